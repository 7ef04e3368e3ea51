package lynk.oneblock.biome;

import java.util.*;

import lynk.oneblock.persit.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

/** The players' biome vote, counted every minute. */
public class BiomeVote {
    public static final List<String> BIOMES = List.of("plains", "forest", "desert", "snowy_plains", "jungle", "swamp");
    private static final Map<UUID, String> VOTES = new HashMap<>();

    public static void vote(ServerPlayer player, String biome) { VOTES.put(player.getUUID(), biome); }

    public static void tick(MinecraftServer server) {
        if (server.getTickCount() % 1200 != 0 || VOTES.isEmpty()) return;
        String biome = Collections.max(BIOMES, Comparator.comparing(name -> Collections.frequency(VOTES.values(), name)));
        StateSaverAndLoader.getServerState(server).setVotedBiome(biome);
        server.getPlayerList().broadcastSystemMessage(Component.literal("The vote chose " + biome + "."), false);
        VOTES.clear();
    }
}
