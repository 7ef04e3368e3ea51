package lynk.oneblock.server;

import java.util.*;

import lynk.oneblock.persit.*;

import net.minecraft.server.*;

public class VoidPackControl {
    public static void refresh(MinecraftServer server) {
        select(server, "oneblock_void_nether", "voidNether");
        select(server, "oneblock_void_end", "voidEnd");
    }

    /** Selects pack oneblock:{@code pack} exactly when the config flag is on; a change reloads the packs. */
    public static void select(MinecraftServer server, String pack, String flag) {
        boolean on = StateSaverAndLoader.getServerState(server).getConfig().get(flag);
        List<String> ids = new ArrayList<>(server.getPackRepository().getSelectedIds());
        if (ids.contains("oneblock:" + pack) == on) return;
        if (on) ids.add("oneblock:" + pack);
        else ids.remove("oneblock:" + pack);
        server.reloadResources(ids);
    }
}
