/*
 * Logs only while verbose is on, using a static copy of the flag that changes only when
 * updateState rereads the config.
 */
package lynk.oneblock.util;

import lynk.oneblock.*;
import lynk.oneblock.persit.*;

import net.minecraft.server.*;

public class VerboseLogger {
    private static boolean verbose;

    public static void updateState(MinecraftServer server) {
        verbose = StateSaverAndLoader.getServerState(server).getConfig().get("verbose");
    }

    public static void log(String message) {
        if (verbose) OneBlockMod.LOGGER.info(message);
    }
}
