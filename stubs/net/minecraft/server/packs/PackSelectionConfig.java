// Stand-in.
package net.minecraft.server.packs;
public record PackSelectionConfig(Object... options) {}
