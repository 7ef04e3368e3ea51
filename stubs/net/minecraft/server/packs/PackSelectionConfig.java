// Stand-in.
package net.minecraft.server.packs;
public record PackSelectionConfig(boolean required, Object defaultPosition, boolean fixedPosition) {}
