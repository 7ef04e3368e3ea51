// Stand-in.
package net.minecraft.server;
import java.util.*;
import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.repository.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public final PlayerList playerList = new PlayerList();
    public final PackRepository packRepository = new PackRepository();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public boolean flightAllowed;
    public int tickCount;
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public PlayerList getPlayerList() { return playerList; }
    public PackRepository getPackRepository() { return packRepository; }
    public void reloadResources(Collection<String> selected) { packRepository.selected = List.copyOf(selected); }
    public void setFlightAllowed(boolean allowed) { flightAllowed = allowed; }
    public int getTickCount() { return tickCount; }
}
