package lynk.oneblock.config;

import java.util.*;

import net.minecraft.nbt.*;

/** OneBlock flags by name, kept in a tag of the world state; all off until set. */
public record OneBlockConfig(CompoundTag tag, Runnable onChange) {
    public static final List<String> KEYS = List.of("gentleItemDropOneBlock", "keepInventoryOnDeath", "multiplayer",
        "noIsland", "voidNether", "voidEnd", "verbose");

    public boolean get(String key) { return tag.getBooleanOr(key, false); }
    public boolean isGentleItemDropOneBlock() { return get("gentleItemDropOneBlock"); }
    public boolean isKeepInventoryOnDeath() { return get("keepInventoryOnDeath"); }

    public void set(String key, boolean value) {
        tag.putBoolean(key, value);
        onChange.run();
    }
}
