// Stand-in.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag extends TreeMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    /**
     * Mismatched types throw; the game converts or falls back.
     */
    public int getIntOr(String key, int fallback) { return (int) getOrDefault(key, fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return (boolean) getOrDefault(key, fallback); }
    public CompoundTag getCompoundOrEmpty(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
