// Stand-in: keeps its blocks, entities and players in memory; its clock is the server's.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.level.storage.*;
public class ServerLevel extends Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Object> entities = new ArrayList<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public final DimensionDataStorage dataStorage = new DimensionDataStorage();
    public final GameRules gameRules = new GameRules();
    public final MinecraftServer server;
    public final ResourceKey<Level> dimension;
    public final ServerChunkCache chunkSource;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Object generator) {
        this.server = server;
        this.dimension = dimension;
        chunkSource = new ServerChunkCache(generator);
        server.levels.put(dimension, this);
    }
    public MinecraftServer getServer() { return server; }
    public ResourceKey<Level> dimension() { return dimension; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public List<ServerPlayer> players() { return players; }
    public long getGameTime() { return server.tickCount; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public GameRules getGameRules() { return gameRules; }
    public Random getRandom() { return new Random(); }
    public int getMinY() { return -64; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }
    public Object getBlockEntity(BlockPos pos) { return null; }
    public void addFreshEntity(Object entity) { entities.add(entity); }
}
