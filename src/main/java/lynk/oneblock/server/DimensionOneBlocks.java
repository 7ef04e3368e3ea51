/*
 * Decides which dimensions hold a OneBlock at 0,64,0. In a void-flat Overworld the Overworld
 * always does, and the Nether and End do only with voidNether or voidEnd on. ensure builds only
 * when that centre is air: first a square of the dimension's platform block, then the starter
 * block at the centre. handleRightClick refuses, with a message, block items not allowed in the
 * given level's dimension.
 */
package lynk.oneblock.server;

import lynk.oneblock.config.*;
import lynk.oneblock.persit.*;
import lynk.oneblock.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** The OneBlock and its island, in each dimension that has one. */
public class DimensionOneBlocks {
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    public static boolean hasOneBlock(MinecraftServer server, ResourceKey<Level> dim) {
        OneBlockConfig config = StateSaverAndLoader.getServerState(server).getConfig();
        return WorldTypeValidator.isOneBlockWorld(server.overworld()) && (Level.OVERWORLD.equals(dim)
            || Level.NETHER.equals(dim) && config.get("voidNether") || Level.END.equals(dim) && config.get("voidEnd"));
    }

    /** Builds the OneBlock and its island where the OneBlock is air. */
    public static void ensure(ServerLevel level) {
        if (!level.getBlockState(POS).isAir()) return;
        OneBlockConfig config = StateSaverAndLoader.getServerState(level.getServer()).getConfig();
        // noIsland gives radius 0 (the lone block), multiplayer gives 2 (a 5x5 square), and
        // otherwise it is 1 (3x3).
        int radius = config.get("noIsland") ? 0 : config.get("multiplayer") ? 2 : 1;
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                level.setBlock(POS.offset(x, 0, z), DimensionBlocks.platformBlock(level.dimension()).defaultBlockState(), 3);
        level.setBlock(POS, DimensionBlocks.starterBlock(level.dimension()).defaultBlockState(), 3);
    }

    /**
     * y 65 is the top face of the block at y 64, and the 0.5 offsets centre the player on it.
     */
    public static void putOnTop(ServerPlayer player, ServerLevel level) { player.teleportTo(level, 0.5, 65, 0.5, 0, 0); }

    public static boolean handleRightClick(ServerPlayer player, ServerLevel level, ItemStack stack, BlockPos pos, Object face) {
        if (!WorldTypeValidator.isOneBlockWorld(level.getServer().overworld()) || !(stack.getItem() instanceof BlockItem item)
            || DimensionBlocks.allowedIn(item.getBlock(), level.dimension())) return false;
        player.sendSystemMessage(Component.literal(BuiltInRegistries.BLOCK.getKey(item.getBlock()) + " can't be placed in "
            + DimensionBlocks.displayName(level.dimension())));
        // true tells the caller the placement was refused; false lets it go ahead, including for
        // items that are not blocks.
        return true;
    }
}
