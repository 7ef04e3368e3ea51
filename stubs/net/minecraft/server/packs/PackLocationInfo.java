// Stand-in.
package net.minecraft.server.packs;
import net.minecraft.network.chat.*;
public record PackLocationInfo(String id, Component title, Object... source) {}
