// Stand-in.
package net.minecraftforge.event;
import net.minecraft.server.*;
public class TickEvent {
    public static class ServerTickEvent {
        public record Post(MinecraftServer server) {}
    }
}
