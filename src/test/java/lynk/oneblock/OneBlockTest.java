package lynk.oneblock;

import static net.minecraft.server.Main.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import com.mojang.brigadier.exceptions.*;
import lynk.oneblock.persit.*;
import lynk.oneblock.server.*;
import lynk.oneblock.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.event.server.*;
import org.junit.jupiter.api.*;

/** Each job as the game drives it: events posted on the stand-in buses, commands typed by a player. */
class OneBlockTest {
    ServerPlayer player = start(true);
    MinecraftServer server = player.serverLevel().server;
    ServerLevel world = server.overworld(), nether = server.getLevel(Level.NETHER), end = server.getLevel(Level.END);
    StateSaverAndLoader state = StateSaverAndLoader.getServerState(server);

    void on(String flag) { state.getConfig().set(flag, true); }
    void ticks(int count) { for (int i = 0; i < count; i++) tick(server); }
    String said() { return player.messages.get(player.messages.size() - 1).getString(); }
    Block at(ServerLevel level, int x, int z) { return level.getBlockState(new BlockPos(x, 64, z)).getBlock(); }
    void count(int count) { while (state.getGlobalCount() < count) state.incrementGlobalCount(); }
    boolean place(int x) { return post(new BlockEvent.EntityPlaceEvent(player, world, new BlockPos(x, 64, 0))); }

    int run(String command, int permission) throws CommandSyntaxException {
        return server.commands.execute(command, new CommandSourceStack(server, permission < 0 ? null : player, permission, player.messages));
    }

    Result breakAt(int x) {
        Result[] result = {Result.DEFAULT};
        post(new BlockEvent.BreakEvent(world, new BlockPos(x, 64, 0), player, result));
        return result[0];
    }

    void arrive(ServerLevel level) {
        player.teleportTo(level, 9, 9, 9);
        post(new PlayerEvent.PlayerChangedDimensionEvent(player, level.dimension()));
    }

    @Test
    void loadHoldsServerFromStartToStop() {
        assertTrue(server.flightAllowed && ServerReference.get() == server);
        post(new ServerStoppedEvent(server));
        assertNull(ServerReference.get());
    }

    @Test
    void builtinPacksAreFoundWithTitles() {
        for (PackType type : PackType.values()) {
            AddPackFindersEvent event = new AddPackFindersEvent(type, new ArrayList<>());
            AddPackFindersEvent.BUS.post(event);
            List<String> titles = new ArrayList<>();
            event.sources().forEach(source -> source.loadPacks(pack -> titles.add(pack.location().title().getString())));
            assertEquals(List.of("pack.oneblock.oneblock_void_nether", "pack.oneblock.oneblock_void_end", "pack.oneblock.oneblock_multiplayer",
                "pack.oneblock.oneblock_no_island", "pack.oneblock.oneblock_dungeons"), titles);
        }
    }

    @Test
    void startRefreshesPacksRunsResetsAndMigrates() {
        state.save().remove("migrated");
        state.save().getCompoundOrEmpty("players").putInt("someone", 7);
        server.packRepository.selected = List.of("oneblock:oneblock_dungeons", "oneblock:oneblock_no_island");
        world.setBlock(DimensionOneBlocks.POS, SPAWNER.defaultBlockState(), 3);
        on("voidNether");
        state.addPendingReset("minecraft:the_nether");
        post(new ServerStartedEvent(server));
        post(new ServerStartedEvent(server));
        assertEquals(List.of("oneblock:oneblock_dungeons", "oneblock:oneblock_void_nether"), server.packRepository.selected);
        assertEquals(List.of(NETHERRACK, 7), List.of(at(nether, 1, 1), state.getGlobalCount()));
        assertTrue(place(1));
    }

    @Test
    void startOnOtherWorldOnlyAllowsFlight() {
        ServerLevel other = start(false).serverLevel();
        assertTrue(other.server.flightAllowed && other.blocks.isEmpty() && other.dataStorage.loaded.isEmpty());
    }

    @Test
    void stateIsSavedEvery200Ticks() {
        on("multiplayer");
        ticks(200);
        world.dataStorage.loaded.clear();
        assertTrue(StateSaverAndLoader.getServerState(server).getConfig().get("multiplayer"));
    }

    @Test
    void stopForgetsDungeonsAndPortals() {
        server.packRepository.selected = List.of("oneblock:oneblock_dungeons");
        count(249);
        breakAt(0);
        on("voidEnd");
        arrive(end);
        post(new ServerStoppingEvent(server));
        player.teleportTo(end, 2.5, 64, 0.5);
        ticks(1);
        assertFalse(place(1) || player.level() != end);
    }

    @Test
    void deathKeepsInventoryWhenConfigured() {
        post(new LivingDeathEvent(player));
        assertTrue(world.gameRules.values.isEmpty());
        on("keepInventoryOnDeath");
        post(new LivingDeathEvent(player));
        assertTrue(world.gameRules.values.get("keepInventory"));
    }

    @Test
    void verboseLogsEveryMinute() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.io.PrintStream err = System.err;
        System.setErr(new java.io.PrintStream(out));
        ticks(1200);
        on("verbose");
        post(new ServerStartedEvent(server));
        ticks(1200);
        System.setErr(err);
        assertEquals(1, out.toString().split("Tick ").length - 1);
    }

    @Test
    void joinBuildsIslandAndTellsCount() {
        assertEquals(List.of(GRASS_BLOCK, AIR, 65.0, "OneBlock count: 0"), List.of(at(world, 1, 1), at(world, 2, 0), player.y, said()));
        world.blocks.clear();
        on("multiplayer");
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(GRASS_BLOCK, at(world, 2, -2));
    }

    @Test
    void breakingTheOneBlock() {
        on("gentleItemDropOneBlock");
        player.mainHand = new ItemStack(STONE);
        assertEquals(Result.DENY, breakAt(0));
        ItemEntity drop = (ItemEntity) world.entities.get(0);
        assertEquals(List.of(new BlockItem(GRASS_BLOCK), 65.0, 1, 1), List.of(drop.stack.item, drop.y, player.mainHand.damage, state.getGlobalCount()));
        assertArrayEquals(new double[3], drop.motion);
        assertTrue(at(world, 0, 0) != AIR && DimensionBlocks.allowedIn(at(world, 0, 0), Level.OVERWORLD));
        assertEquals(Result.DEFAULT, breakAt(1));
    }

    @Test
    void respawnOverVoidIsPutOnTop() {
        player.teleportTo(world, 5, 10, 5);
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertEquals(65, player.y);
    }

    @Test
    void arrivingInNetherOrEndBuildsItsOneBlock() {
        arrive(nether);
        assertEquals(AIR, at(nether, 0, 0));
        on("voidNether");
        on("voidEnd");
        arrive(nether);
        assertEquals(List.of(NETHERRACK, 65.0), List.of(at(nether, -1, 1), player.y));
        arrive(end);
        assertEquals(END_PORTAL, at(end, 2, 0));
        player.teleportTo(end, 2.5, 64, 0.5);
        ticks(1);
        assertEquals(world, player.level());
    }

    @Test
    void rightClickRefusesOtherDimensionsBlocks() {
        for (Block block : List.of(OAK_LOG, NETHERRACK))
            post(new PlayerInteractEvent.RightClickBlock(player, nether, new ItemStack(new BlockItem(block)), null, null));
        assertEquals("minecraft:oak_log can't be placed in the Nether", said());
        assertEquals(2, player.messages.size());
    }

    @Test
    void safetyRestoresOneBlockAndFallenPlayer() {
        player.teleportTo(world, 0, -100, 0);
        world.setBlock(DimensionOneBlocks.POS, AIR.defaultBlockState(), 3);
        ticks(1);
        assertEquals(List.of(GRASS_BLOCK, 65.0), List.of(at(world, 0, 0), player.y));
    }

    @Test
    void allowedInRules() {
        Block crimson = BuiltInRegistries.BLOCK.register(new Identifier("other", "crimson_planks"), new Block("crimson_planks", 1));
        assertTrue(DimensionBlocks.allowedIn(crimson, Level.NETHER) && !DimensionBlocks.allowedIn(crimson, Level.OVERWORLD));
        assertTrue(DimensionBlocks.allowedIn(STONE, Level.END) && !DimensionBlocks.allowedIn(OAK_LOG, Level.END));
    }

    @Test
    void waveLocksBreakingUntilBeaten() {
        count(99);
        breakAt(0);
        assertEquals(Result.DENY, breakAt(1));
        world.entities.forEach(mob -> ((Entity) mob).removed = true);
        ticks(2);
        assertEquals("The OneBlock is unlocked.", said());
        assertEquals(Result.DEFAULT, breakAt(1));
    }

    @Test
    void dungeonOnlyWithItsPack() {
        count(249);
        breakAt(0);
        assertFalse(place(0));
        server.packRepository.selected = List.of("oneblock:oneblock_dungeons");
        count(499);
        breakAt(0);
        assertTrue(place(4) && !place(5));
        world.setBlock(DimensionOneBlocks.POS, STONE.defaultBlockState(), 3);
        ticks(20);
        assertFalse(place(4));
    }

    @Test
    void tickTellsMilestoneOnceAndTabList() {
        count(500);
        ticks(20);
        assertEquals(1, player.messages.stream().filter(message -> message.getString().contains("500")).count());
        assertEquals(new ClientboundTabListPacket(Component.literal("OneBlock"), Component.literal("Count: 500 | Biome: none")), player.connection.sent.get(0));
    }

    @Test
    void oneblockCommandAndBiomeVote() throws CommandSyntaxException {
        run("oneblock", 0);
        assertEquals("OneBlock count: 0, voted biome: none", said());
        run("oneblock vote jungle", 0);
        ticks(1200);
        assertEquals("jungle", state.getVotedBiome());
        assertThrows(CommandSyntaxException.class, () -> run("oneblock vote mars", 0));
        assertEquals(0, run("oneblock vote desert", -1));
    }

    @Test
    void adminConfigAndReset() throws CommandSyntaxException {
        assertThrows(CommandSyntaxException.class, () -> run("oneblockadmin config", 0));
        run("oneblockadmin config voidNether true", 2);
        run("oneblockadmin config", 2);
        assertTrue(said().contains("voidNether=true"));
        nether.setBlock(DimensionOneBlocks.POS, STONE.defaultBlockState(), 3);
        run("oneblockadmin reset the_nether", 2);
        post(new ServerStartedEvent(server));
        assertEquals(NETHERRACK, at(nether, 0, 0));
    }
}
