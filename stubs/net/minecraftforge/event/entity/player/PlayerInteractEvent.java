// Stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
public class PlayerInteractEvent {
    public record RightClickBlock(Object getEntity, Object getLevel, ItemStack getItemStack, BlockPos getPos, Object getFace) {}
}
