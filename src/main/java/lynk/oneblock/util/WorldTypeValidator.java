package lynk.oneblock.util;

import net.minecraft.server.level.*;
import net.minecraft.world.level.levelgen.*;

public class WorldTypeValidator {
    /** A flat world with no layers: the void. */
    public static boolean isOneBlockWorld(ServerLevel overworld) {
        return overworld.getChunkSource().getGenerator() instanceof FlatLevelSource flat && flat.settings().getLayersInfo().isEmpty();
    }
}
