// Stand-in, also its own chunk source and data storage: keeps blocks, entities, players and saved data in memory.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.level.saveddata.*;
public class ServerLevel extends Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Object> entities = new ArrayList<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public final Map<String, CompoundTag> saved = new HashMap<>();
    public final Map<String, SavedData> loaded = new HashMap<>();
    public final GameRules gameRules = new GameRules();
    public final MinecraftServer server;
    public final ResourceKey<Level> dimension;
    public final Object generator;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Object generator) {
        this.server = server;
        this.dimension = dimension;
        this.generator = generator;
        server.levels.put(dimension, this);
    }
    public MinecraftServer getServer() { return server; }
    public ResourceKey<Level> dimension() { return dimension; }
    public ServerLevel getChunkSource() { return this; }
    public Object getGenerator() { return generator; }
    public List<ServerPlayer> players() { return players; }
    public long getGameTime() { return server.tickCount; }
    public GameRules getGameRules() { return gameRules; }
    /**
     * Returns a new Random on each call, unlike the game's single per-level random source.
     */
    public Random getRandom() { return new Random(); }
    /**
     * This is fixed for every dimension; in the game the Nether and End start at 0.
     */
    public int getMinY() { return -64; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Flags are ignored here, with no neighbour updates or block entity handling as in the game.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }
    public Object getBlockEntity(BlockPos pos) { return null; }
    public void addFreshEntity(Object entity) { entities.add(entity); }
    public ServerLevel getDataStorage() { return this; }
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, String id) {
        return (T) loaded.computeIfAbsent(id, key -> load.apply(saved.getOrDefault(key, new CompoundTag())));
    }
    public void scheduleSave() { loaded.forEach((id, data) -> { if (data.dirty) saved.put(id, data.save()); data.dirty = false; }); }
}
