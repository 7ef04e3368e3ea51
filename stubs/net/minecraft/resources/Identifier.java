// Stand-in.
package net.minecraft.resources;
/**
 * Built without checking characters, unlike the game's Identifier, which rejects an invalid
 * namespace or path.
 */
public record Identifier(String getNamespace, String getPath) {
    public String toString() { return getNamespace + ":" + getPath; }
}
