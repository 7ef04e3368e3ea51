/*
 * Adds or removes the multiplayer data pack so its selection matches the multiplayer config flag.
 */
package lynk.oneblock.datapack;

import lynk.oneblock.server.*;

import net.minecraft.server.*;

public class MultiplayerPackControl {
    public static void refresh(MinecraftServer server) {
        VoidPackControl.select(server, "oneblock:oneblock_multiplayer", "multiplayer");
    }
}
