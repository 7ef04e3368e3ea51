// Stand-in: also serves as its own player list and pack repository.
package net.minecraft.server;
import java.util.*;
import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public Collection<String> selected = List.of();
    public boolean flightAllowed;
    public int tickCount;
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public MinecraftServer getPlayerList() { return this; }
    public int getPlayerCount() { return levels.values().stream().mapToInt(level -> level.players.size()).sum(); }
    public MinecraftServer getPackRepository() { return this; }
    public Collection<String> getSelectedIds() { return selected; }
    /**
     * Switches the selection at once; the game reloads asynchronously and returns a future.
     */
    public void reloadResources(Collection<String> ids) { selected = List.copyOf(ids); }
    public void setFlightAllowed(boolean allowed) { flightAllowed = allowed; }
    public int getTickCount() { return tickCount; }
}
