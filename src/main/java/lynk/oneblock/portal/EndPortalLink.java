package lynk.oneblock.portal;

import java.util.*;

import lynk.oneblock.server.*;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

/** Linked return portals, which take a player to the Overworld OneBlock. */
public class EndPortalLink {
    private static final Set<Map.Entry<ServerLevel, BlockPos>> LINKS = new HashSet<>();

    public static void link(ServerLevel level, BlockPos pos) { LINKS.add(Map.entry(level, pos)); }
    public static void clear() { LINKS.clear(); }

    public static void tick(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels())
            for (ServerPlayer player : List.copyOf(level.players()))
                if (LINKS.contains(Map.entry(level, player.blockPosition()))) DimensionOneBlocks.putOnTop(player, server.overworld());
    }
}
