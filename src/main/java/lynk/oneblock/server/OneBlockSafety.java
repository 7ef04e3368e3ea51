/*
 * When ticked for a level with players and a OneBlock, rebuilds a missing OneBlock and returns
 * players who fell below the bottom to its top.
 */
package lynk.oneblock.server;

import net.minecraft.server.level.*;

public class OneBlockSafety {
    public static void tick(ServerLevel level) {
        if (level.players().isEmpty() || !DimensionOneBlocks.hasOneBlock(level.getServer(), level.dimension())) return;
        DimensionOneBlocks.ensure(level);
        for (ServerPlayer player : level.players())
            if (player.getY() < level.getMinY()) DimensionOneBlocks.putOnTop(player, level);
    }
}
