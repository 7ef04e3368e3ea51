// Stand-in.
package net.minecraft.network.protocol.game;
import net.minecraft.network.chat.*;
public record ClientboundTabListPacket(Component header, Component footer) {}
