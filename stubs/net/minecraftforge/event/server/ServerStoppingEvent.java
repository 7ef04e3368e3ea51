// Stand-in.
package net.minecraftforge.event.server;
import net.minecraft.server.*;
public record ServerStoppingEvent(MinecraftServer getServer) {}
