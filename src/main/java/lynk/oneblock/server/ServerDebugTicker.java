/*
 * Every 1200 server ticks, a minute at 20 ticks per second, logs the tick, player count and global
 * count; the line appears only with verbose on.
 */
package lynk.oneblock.server;

import lynk.oneblock.persit.*;
import lynk.oneblock.util.*;

import net.minecraft.server.*;

public class ServerDebugTicker {
    public static void onTick(MinecraftServer server) {
        if (server.getTickCount() % 1200 == 0) VerboseLogger.log("Tick " + server.getTickCount() + ": "
            + server.getPlayerList().getPlayerCount() + " players, count " + StateSaverAndLoader.getServerState(server).getGlobalCount());
    }
}
