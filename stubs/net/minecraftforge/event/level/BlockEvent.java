// Stand-in.
package net.minecraftforge.event.level;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.util.*;
public class BlockEvent {
    public record BreakEvent(Level getLevel, BlockPos getPos, Entity getPlayer, Result[] result) {
        public void setResult(Result result) { this.result[0] = result; }
    }
    public record EntityPlaceEvent(Entity getEntity, Level getLevel, BlockPos getPos) {}
}
