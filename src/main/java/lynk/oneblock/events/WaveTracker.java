package lynk.oneblock.events;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;

/** Waves of zombies on the OneBlock, which lock the level while they live. */
public class WaveTracker {
    private static final Map<ServerLevel, List<Entity>> WAVES = new HashMap<>();

    public static boolean isActive(ServerLevel level) { return WAVES.containsKey(level); }

    public static void start(ServerLevel level, BlockPos pos) {
        List<Entity> mobs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Zombie zombie = new Zombie(level);
            zombie.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
            level.addFreshEntity(zombie);
            mobs.add(zombie);
        }
        WAVES.put(level, mobs);
        OneBlockLock.lock(level);
        level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("A wave of zombies!"), false);
    }

    public static void tick(ServerLevel level) {
        List<Entity> mobs = WAVES.get(level);
        if (mobs == null) return;
        mobs.removeIf(mob -> !mob.isAlive());
        if (!mobs.isEmpty()) return;
        WAVES.remove(level);
        level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("The wave is beaten!"), false);
    }
}
