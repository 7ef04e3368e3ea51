// Stand-in.
package net.minecraft.server.packs.repository;
public interface PackSource {
    /**
     * Always returns null here, unlike Minecraft, which builds a pack source.
     */
    static PackSource create(Object... decoration) { return null; }
}
