// Stand-in.
package net.minecraftforge.event.level;
import net.minecraft.core.*;
import net.minecraftforge.common.util.*;
public class BlockEvent {
    public record BreakEvent(Object getLevel, BlockPos getPos, Object getPlayer) {
        public void setResult(Result result) {}
    }
}
