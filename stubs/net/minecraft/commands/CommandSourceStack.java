// Stand-in.
package net.minecraft.commands;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
public record CommandSourceStack(MinecraftServer getServer, ServerPlayer getPlayer, int permission, List<Component> messages) {
    public boolean hasPermission(int level) { return permission >= level; }
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { messages.add(message.get()); }
    public void sendFailure(Component message) { messages.add(message); }
}
