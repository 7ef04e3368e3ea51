/*
 * Chooses the block that replaces a broken OneBlock and spawns gentle drops. randomBlock draws
 * uniformly from registered blocks that are not air, not unbreakable (destroy time -1) and allowed
 * in the level's dimension. The drops appear centred one block above the broken block with zero
 * velocity.
 */
package lynk.oneblock.util;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class RandomItemUtil {
    /** The drops rest on top of the block, so nothing is flung into the void. */
    public static void spawnGentleBlockDrops(ServerLevel level, BlockPos pos, BlockState state, Object blockEntity,
            ServerPlayer player, ItemStack tool) {
        for (ItemStack drop : Block.getDrops(state, level, pos, blockEntity, player, tool))
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, drop, 0, 0, 0));
    }

    public static Block randomBlock(ServerLevel level) {
        List<Block> blocks = BuiltInRegistries.BLOCK.stream().filter(block -> !block.defaultBlockState().isAir()
            && block.defaultDestroyTime() >= 0 && DimensionBlocks.allowedIn(block, level.dimension())).toList();
        // An empty candidate list makes nextInt(0) throw.
        return blocks.get(level.getRandom().nextInt(blocks.size()));
    }
}
