/*
 * Keeps each OneBlock data pack selected exactly when its config flag is on; refresh covers the
 * void Nether and void End packs.
 */
package lynk.oneblock.server;

import java.util.*;

import lynk.oneblock.persit.*;

import net.minecraft.server.*;

public class VoidPackControl {
    public static void refresh(MinecraftServer server) {
        select(server, "oneblock:oneblock_void_nether", "voidNether");
        select(server, "oneblock:oneblock_void_end", "voidEnd");
    }

    /** Selects the pack exactly when the config flag is on; a change reloads the packs. */
    public static void select(MinecraftServer server, String pack, String flag) {
        boolean on = StateSaverAndLoader.getServerState(server).getConfig().get(flag);
        List<String> ids = new ArrayList<>(server.getPackRepository().getSelectedIds());
        // A pack that already matches its flag means no reload, e.g. when the flag is on and the
        // pack is selected.
        if (ids.contains(pack) == on) return;
        if (on) ids.add(pack);
        else ids.remove(pack);
        server.reloadResources(ids);
    }
}
