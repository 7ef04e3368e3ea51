// Stand-in: a block drops its own item.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
public record Block(String name, float defaultDestroyTime) {
    public BlockState defaultBlockState() { return new BlockState(this); }
    /**
     * Always drops the block itself here; Minecraft rolls the block's loot table.
     */
    public static List<ItemStack> getDrops(BlockState state, Object... context) { return List.of(new ItemStack(new BlockItem(state.getBlock()))); }
    public void playerDestroy(ServerLevel level, Object player, BlockPos pos, BlockState state, Object... context) {
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, getDrops(state).get(0), 0.1, 0.2, 0.1));
    }
}
