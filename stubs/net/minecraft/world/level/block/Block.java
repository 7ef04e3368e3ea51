// Stand-in: a block drops its own item; a negative destroy time makes it unbreakable.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
public class Block {
    private final BlockItem item = new BlockItem(this);
    private final float destroyTime;
    public Block(Identifier id, float destroyTime) {
        this.destroyTime = destroyTime;
        BuiltInRegistries.BLOCK.register(id, this);
    }
    public BlockState defaultBlockState() { return new BlockState(this); }
    public float defaultDestroyTime() { return destroyTime; }
    public BlockItem asItem() { return item; }
    public static List<ItemStack> getDrops(BlockState state, Object... context) { return List.of(new ItemStack(state.getBlock().item)); }
    public void playerDestroy(ServerLevel level, Object player, BlockPos pos, BlockState state, Object... context) {
        for (ItemStack drop : getDrops(state))
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop, 0.1, 0.2, 0.1));
    }
    public String toString() { return BuiltInRegistries.BLOCK.getKey(this).toString(); }
}
