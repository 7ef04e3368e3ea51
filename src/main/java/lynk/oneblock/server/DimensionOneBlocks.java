package lynk.oneblock.server;

import lynk.oneblock.config.*;
import lynk.oneblock.persit.*;
import lynk.oneblock.portal.*;
import lynk.oneblock.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

/** The OneBlock and its island, in each dimension that has one. */
public class DimensionOneBlocks {
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    public static boolean hasOneBlock(MinecraftServer server, ResourceKey<Level> dim) {
        OneBlockConfig config = StateSaverAndLoader.getServerState(server).getConfig();
        return WorldTypeValidator.isOneBlockWorld(server.overworld()) && (Level.OVERWORLD.equals(dim)
            || Level.NETHER.equals(dim) && config.get("voidNether") || Level.END.equals(dim) && config.get("voidEnd"));
    }

    /** Builds the island where the OneBlock is air; in the End, also keeps the linked return portal. */
    public static void ensure(ServerLevel level) {
        if (level.getBlockState(POS).isAir()) build(level);
        if (!Level.END.equals(level.dimension())) return;
        BlockPos portal = POS.offset(radius(level.getServer()) + 1, 0, 0);
        level.setBlock(portal, Blocks.END_PORTAL.defaultBlockState(), 3);
        EndPortalLink.link(level, portal);
    }

    public static void build(ServerLevel level) {
        int radius = radius(level.getServer());
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                level.setBlock(POS.offset(x, 0, z), DimensionBlocks.platformBlock(level.dimension()).defaultBlockState(), 3);
        level.setBlock(POS, DimensionBlocks.starterBlock(level.dimension()).defaultBlockState(), 3);
    }

    private static int radius(MinecraftServer server) {
        OneBlockConfig config = StateSaverAndLoader.getServerState(server).getConfig();
        return config.get("noIsland") ? 0 : config.get("multiplayer") ? 2 : 1;
    }

    public static void putOnTop(ServerPlayer player, ServerLevel level) { player.teleportTo(level, 0.5, 65, 0.5, 0, 0); }

    public static boolean handleRightClick(ServerPlayer player, ServerLevel level, ItemStack stack, BlockPos pos, Object face) {
        if (!WorldTypeValidator.isOneBlockWorld(level.getServer().overworld()) || !(stack.getItem() instanceof BlockItem item)
            || DimensionBlocks.allowedIn(item.getBlock(), level.dimension())) return false;
        player.sendSystemMessage(Component.literal(BuiltInRegistries.BLOCK.getKey(item.getBlock()) + " can't be placed in "
            + DimensionBlocks.displayName(level.dimension())));
        return true;
    }
}
