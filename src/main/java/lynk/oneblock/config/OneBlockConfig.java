package lynk.oneblock.config;

import java.util.*;

import net.minecraft.nbt.*;

/** OneBlock flags by name, kept in a tag of the world state; all off until set. */
public final class OneBlockConfig {
    public static final List<String> KEYS = List.of("gentleItemDropOneBlock", "keepInventoryOnDeath", "multiplayer",
        "noIsland", "voidNether", "voidEnd", "verbose");
    private final CompoundTag tag;
    private final Runnable onChange;

    public OneBlockConfig(CompoundTag tag, Runnable onChange) {
        this.tag = tag;
        this.onChange = onChange;
    }

    public boolean get(String key) { return tag.getBooleanOr(key, false); }
    public boolean isGentleItemDropOneBlock() { return get("gentleItemDropOneBlock"); }
    public boolean isKeepInventoryOnDeath() { return get("keepInventoryOnDeath"); }

    public void set(String key, boolean value) {
        tag.putBoolean(key, value);
        onChange.run();
    }
}
