// Stand-in.
package net.minecraft.commands;
import com.mojang.brigadier.builder.*;
public class Commands {
    public enum CommandSelection { ALL }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
