package lynk.oneblock.server;

import lynk.oneblock.persit.*;
import lynk.oneblock.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class PlayerTabListUpdater {
    public static void tick(MinecraftServer server) {
        if (server.getTickCount() % 20 != 0 || !WorldTypeValidator.isOneBlockWorld(server.overworld())) return;
        StateSaverAndLoader state = StateSaverAndLoader.getServerState(server);
        ClientboundTabListPacket packet = new ClientboundTabListPacket(Component.literal("OneBlock"),
            Component.literal("Count: " + state.getGlobalCount() + " | Biome: " + state.getVotedBiome()));
        for (ServerPlayer player : server.getPlayerList().getPlayers()) player.connection.send(packet);
    }
}
