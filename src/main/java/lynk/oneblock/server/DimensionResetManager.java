package lynk.oneblock.server;

import java.util.*;

import lynk.oneblock.*;
import lynk.oneblock.persit.*;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

/** Resets of a dimension's OneBlock and island, done at the next server start. */
public class DimensionResetManager {
    public static void schedule(MinecraftServer server, ResourceKey<Level> dimensionKey) {
        StateSaverAndLoader.getServerState(server).addPendingReset(dimensionKey.identifier().toString());
    }

    public static void runPending(MinecraftServer server) {
        Set<String> pending = StateSaverAndLoader.getServerState(server).takePendingResets();
        for (ServerLevel level : server.getAllLevels()) {
            if (!pending.contains(level.dimension().identifier().toString())) continue;
            DimensionOneBlocks.build(level);
            OneBlockMod.LOGGER.info("Reset the OneBlock of {}", level.dimension().identifier());
        }
    }
}
