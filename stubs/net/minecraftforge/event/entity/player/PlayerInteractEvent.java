// Stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class PlayerInteractEvent {
    public record RightClickBlock(Entity getEntity, Level getLevel, ItemStack getItemStack, BlockPos getPos, Object getFace) {}
}
