package lynk.oneblock.dungeon;

import java.util.*;

import lynk.oneblock.server.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;

/** Dungeons: OneBlocks turned spawner, only while the dungeons pack is selected. */
public class DungeonManager {
    /** The spawner of each level's active dungeon. */
    private static final Map<ServerLevel, BlockPos> ACTIVE = new HashMap<>();

    public static void clear() { ACTIVE.clear(); }

    public static boolean enabled(MinecraftServer server) {
        return server.getPackRepository().getSelectedIds().contains("oneblock:oneblock_dungeons");
    }

    public static void start(ServerLevel level, BlockPos pos) {
        ACTIVE.put(level, pos);
        level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("A dungeon has opened!"), false);
    }

    public static boolean blocksPlacement(ServerLevel level, ServerPlayer player, BlockPos pos) {
        if (!ACTIVE.containsKey(level) || ACTIVE.get(level).distSqr(pos) > 16) return false;
        player.sendSystemMessage(Component.literal("Too close to a dungeon."));
        return true;
    }

    public static void tick(MinecraftServer server) {
        if (server.getTickCount() % 20 == 0 && ACTIVE.entrySet().removeIf(dungeon -> !dungeon.getKey().getBlockState(dungeon.getValue()).is(Blocks.SPAWNER)))
            server.getPlayerList().broadcastSystemMessage(Component.literal("A dungeon is cleared!"), false);
    }

    /** A OneBlock that is a spawner is an active dungeon. */
    public static void verifyOnStart(MinecraftServer server) {
        clear();
        if (!enabled(server)) return;
        for (ServerLevel level : server.getAllLevels())
            if (DimensionOneBlocks.hasOneBlock(server, level.dimension())
                && level.getBlockState(DimensionOneBlocks.POS).is(Blocks.SPAWNER)) ACTIVE.put(level, DimensionOneBlocks.POS);
    }
}
