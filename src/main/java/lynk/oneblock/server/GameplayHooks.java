package lynk.oneblock.server;

import lynk.oneblock.dungeon.*;
import lynk.oneblock.events.*;
import lynk.oneblock.persit.*;
import lynk.oneblock.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class GameplayHooks {
    /** Allows flight, so that players at the edge of the void are not kicked for flying. */
    public static void applyServerPropertiesOverridesStatic() {
        if (ServerReference.get() != null) ServerReference.get().setFlightAllowed(true);
    }

    public static void onPlayerJoin(MinecraftServer server, ServerPlayer player) {
        if (!WorldTypeValidator.isOneBlockWorld(server.overworld())) return;
        DimensionOneBlocks.ensure(server.overworld());
        if (overVoid(player)) DimensionOneBlocks.putOnTop(player, server.overworld());
        player.sendSystemMessage(Component.literal("OneBlock count: " + StateSaverAndLoader.getServerState(server).getGlobalCount()));
    }

    public static void onPlayerRespawn(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        MinecraftServer server = level.getServer();
        if (WorldTypeValidator.isOneBlockWorld(server.overworld()) && overVoid(player))
            DimensionOneBlocks.putOnTop(player, DimensionOneBlocks.hasOneBlock(server, level.dimension()) ? level : server.overworld());
    }

    public static void onPlayerChangedDimension(MinecraftServer server, ServerPlayer player, ResourceKey<Level> to) {
        if (Level.OVERWORLD.equals(to) || !DimensionOneBlocks.hasOneBlock(server, to)) return;
        DimensionOneBlocks.ensure(server.getLevel(to));
        DimensionOneBlocks.putOnTop(player, server.getLevel(to));
    }

    public static boolean canBreakBlock(ServerLevel level, ServerPlayer player, BlockPos pos) {
        if (!OneBlockLock.isLocked(level)) return true;
        player.sendSystemMessage(Component.literal("Beat the wave first."));
        return false;
    }

    public static boolean isManagedOneBlock(ServerLevel level, ServerPlayer player, BlockPos pos) {
        return DimensionOneBlocks.POS.equals(pos) && DimensionOneBlocks.hasOneBlock(level.getServer(), level.dimension());
    }

    /** Counts the break; the next block is a dungeon's spawner every 250th with the pack, and every 100th starts a wave. */
    public static void onBlockBroken(ServerLevel level, ServerPlayer player, BlockPos pos) {
        int count = StateSaverAndLoader.getServerState(level.getServer()).incrementGlobalCount();
        boolean dungeon = count % 250 == 0 && DungeonManager.enabled(level.getServer());
        level.setBlock(pos, (dungeon ? Blocks.SPAWNER : RandomItemUtil.randomBlock(level)).defaultBlockState(), 3);
        if (dungeon) DungeonManager.start(level, pos);
        if (count % 100 == 0) WaveTracker.start(level, pos);
        VerboseLogger.log("OneBlock break " + count + " in " + level.dimension().identifier());
    }

    private static boolean overVoid(ServerPlayer player) {
        BlockPos feet = player.blockPosition();
        for (int y = feet.getY(); y >= player.serverLevel().getMinY(); y--)
            if (!player.serverLevel().getBlockState(new BlockPos(feet.getX(), y, feet.getZ())).isAir()) return false;
        return true;
    }
}
