// Stand-in.
package net.minecraftforge.event.level;
import net.minecraft.core.*;
import net.minecraftforge.common.util.*;
public class BlockEvent {
    public record BreakEvent(Object getLevel, BlockPos getPos, Object getPlayer, Result[] result) {
        public void setResult(Result result) { this.result[0] = result; }
    }
}
