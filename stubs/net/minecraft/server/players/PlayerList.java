// Stand-in.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    public List<ServerPlayer> getPlayers() { return players; }
    public int getPlayerCount() { return players.size(); }
    public void broadcastSystemMessage(Component message, boolean overlay) { players.forEach(player -> player.sendSystemMessage(message)); }
}
