/*
 * Handles game events in a OneBlock world. On join, the Overworld OneBlock is built, a player with
 * only air beneath is moved onto it, and the count is sent. On respawn, a player over the void is
 * moved onto a OneBlock. Entering the Nether or End with its flag on builds that OneBlock and puts
 * the player on it. onBlockBroken counts a break and refills the spot with a random block, and
 * isManagedOneBlock tells whether a position is a dimension's OneBlock.
 */
package lynk.oneblock.server;

import lynk.oneblock.persit.*;
import lynk.oneblock.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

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
        // If the respawn dimension has no OneBlock, the player goes to the Overworld's instead.
        if (WorldTypeValidator.isOneBlockWorld(server.overworld()) && overVoid(player))
            DimensionOneBlocks.putOnTop(player, DimensionOneBlocks.hasOneBlock(server, level.dimension()) ? level : server.overworld());
    }

    public static void onPlayerChangedDimension(MinecraftServer server, ServerPlayer player, ResourceKey<Level> to) {
        // Arrivals in the Overworld keep their position; its OneBlock is built at join.
        if (Level.OVERWORLD.equals(to) || !DimensionOneBlocks.hasOneBlock(server, to)) return;
        DimensionOneBlocks.ensure(server.getLevel(to));
        DimensionOneBlocks.putOnTop(player, server.getLevel(to));
    }

    public static boolean isManagedOneBlock(ServerLevel level, ServerPlayer player, BlockPos pos) {
        return DimensionOneBlocks.POS.equals(pos) && DimensionOneBlocks.hasOneBlock(level.getServer(), level.dimension());
    }

    /** Counts the break and puts a random block in the OneBlock's place. */
    public static void onBlockBroken(ServerLevel level, ServerPlayer player, BlockPos pos) {
        // The break is counted before the block is replaced, so the log shows this break's number,
        // e.g. 5 for the fifth.
        int count = StateSaverAndLoader.getServerState(level.getServer()).incrementGlobalCount();
        level.setBlock(pos, RandomItemUtil.randomBlock(level).defaultBlockState(), 3);
        VerboseLogger.log("OneBlock break " + count + " in " + level.dimension().identifier());
    }

    private static boolean overVoid(ServerPlayer player) {
        BlockPos feet = player.blockPosition();
        // Scans from the feet down to the lowest y, and any non-air block means the player is not
        // over the void; a player standing at y 65 finds the OneBlock at y 64.
        for (int y = feet.getY(); y >= player.serverLevel().getMinY(); y--)
            if (!player.serverLevel().getBlockState(new BlockPos(feet.getX(), y, feet.getZ())).isAir()) return false;
        return true;
    }
}
