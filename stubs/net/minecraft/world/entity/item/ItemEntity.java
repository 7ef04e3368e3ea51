// Stand-in.
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntity extends Entity {
    public final ItemStack stack;
    public final double[] motion;
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double... motion) {
        super(level);
        setPos(x, y, z);
        this.stack = stack;
        this.motion = motion;
    }
}
