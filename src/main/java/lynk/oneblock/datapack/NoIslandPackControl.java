/*
 * Adds or removes the no-island data pack so its selection matches the noIsland config flag.
 */
package lynk.oneblock.datapack;

import lynk.oneblock.server.*;

import net.minecraft.server.*;

public class NoIslandPackControl {
    public static void refresh(MinecraftServer server) {
        VoidPackControl.select(server, "oneblock:oneblock_no_island", "noIsland");
    }
}
