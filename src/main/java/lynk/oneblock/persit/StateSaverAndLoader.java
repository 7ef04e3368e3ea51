/*
 * Holds all of a world's OneBlock state in one CompoundTag, loaded once per server from the
 * Overworld's data storage under the mod id. Config flags sit in the config subtag and the break
 * count under count. Every change calls setDirty, and save hands back that same tag.
 */
package lynk.oneblock.persit;

import lynk.oneblock.*;
import lynk.oneblock.config.*;

import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.world.level.saveddata.*;

/** A world's OneBlock state, all in one tag: what gets saved and what a load hands back. */
public class StateSaverAndLoader extends SavedData {
    private final CompoundTag tag;
    private final OneBlockConfig config;

    private StateSaverAndLoader(CompoundTag tag) {
        this.tag = tag;
        config = new OneBlockConfig(sub("config"), this::setDirty);
    }

    public static StateSaverAndLoader getServerState(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(StateSaverAndLoader::new, OneBlockMod.MOD_ID);
    }

    private CompoundTag sub(String key) {
        CompoundTag sub = tag.getCompoundOrEmpty(key);
        // Putting the subtag back attaches it, so writes through it reach the saved tag even when
        // the key was missing.
        tag.put(key, sub);
        return sub;
    }

    @Override
    public CompoundTag save() { return tag; }
    public OneBlockConfig getConfig() { return config; }
    public int getGlobalCount() { return tag.getIntOr("count", 0); }

    public int incrementGlobalCount() {
        tag.putInt("count", getGlobalCount() + 1);
        setDirty();
        return getGlobalCount();
    }

    /** The first time only, adds the legacy per-player counts to the global count. */
    public void migratePerPlayerIntoGlobalIfNeeded() {
        if (tag.getBooleanOr("migrated", false)) return;
        CompoundTag players = sub("players");
        // For example, stored counts 3 and 4 on a global 10 give 17; players is then emptied and
        // migrated is set.
        for (String uuid : players.keySet()) tag.putInt("count", getGlobalCount() + players.getIntOr(uuid, 0));
        tag.put("players", new CompoundTag());
        tag.putBoolean("migrated", true);
        setDirty();
    }
}
