package lynk.oneblock.events;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

/** Levels where no block may be broken until their wave is beaten. */
public class OneBlockLock {
    private static final Set<ServerLevel> LOCKED = new HashSet<>();

    public static void lock(ServerLevel level) { LOCKED.add(level); }
    public static boolean isLocked(ServerLevel level) { return LOCKED.contains(level); }

    public static void tick(ServerLevel level) {
        if (!WaveTracker.isActive(level) && LOCKED.remove(level))
            for (ServerPlayer player : level.players()) player.sendSystemMessage(Component.literal("The OneBlock is unlocked."));
    }
}
