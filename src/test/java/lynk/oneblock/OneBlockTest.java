package lynk.oneblock;

import static net.minecraft.server.Main.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import com.mojang.brigadier.exceptions.*;
import lynk.oneblock.dungeon.*;
import lynk.oneblock.forge.*;
import lynk.oneblock.persit.*;
import lynk.oneblock.server.*;
import lynk.oneblock.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.util.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.event.server.*;
import org.junit.jupiter.api.*;

/** Each job as the game drives it: events posted on the stand-in buses, commands typed by a player. */
class OneBlockTest {
    BlockPos pos = DimensionOneBlocks.POS;
    MinecraftServer server = start(true);
    ServerLevel world = server.overworld(), nether = server.getLevel(Level.NETHER), end = server.getLevel(Level.END);
    StateSaverAndLoader state = StateSaverAndLoader.getServerState(server);
    ServerPlayer player = join(server);

    void restart() { post(new ServerStartedEvent(server)); }
    void on(String flag) { state.getConfig().set(flag, true); }
    void ticks(int count) { for (int i = 0; i < count; i++) tick(server); }
    String said() { return player.messages.get(player.messages.size() - 1).getString(); }
    Block at(ServerLevel level, int x, int z) { return level.getBlockState(new BlockPos(x, 64, z)).getBlock(); }
    void count(int count) { while (state.getGlobalCount() < count) state.incrementGlobalCount(); }
    void run(String command) throws CommandSyntaxException { server.commands.execute(command, player.createCommandSourceStack()); }
    boolean place(Item item) { return post(new PlayerInteractEvent.RightClickBlock(player, server.getLevel(Level.NETHER), new ItemStack(item), pos, Direction.UP)); }
    boolean build(int x) { return post(new BlockEvent.EntityPlaceEvent(player, world, pos.offset(x, 0, 0))); }

    Result breakAt(int x) {
        Result[] result = {Result.DEFAULT};
        post(new BlockEvent.BreakEvent(world, pos.offset(x, 0, 0), player, result));
        return result[0];
    }

    void arrive(ServerLevel level) {
        player.teleportTo(level, 9, 9, 9);
        post(new PlayerEvent.PlayerChangedDimensionEvent(player, level.dimension()));
    }

    @Test
    void loadHoldsServerFromStartToStop() {
        assertEquals(List.of(OneBlockForge.class, ForgeEvents.class), List.of(MinecraftForge.EVENT_BUS.targets.get(0).getClass(), MinecraftForge.EVENT_BUS.targets.get(1)));
        assertTrue(server.flightAllowed);
        post(new ServerStoppedEvent(server));
        assertNull(ServerReference.get());
    }

    @Test
    void builtinPacksAreTitledByLangKeys() throws IOException {
        String lang = new String(getClass().getResourceAsStream("/assets/oneblock/lang/en_us.json").readAllBytes());
        for (PackType type : PackType.values()) {
            AddPackFindersEvent event = new AddPackFindersEvent(type, new ArrayList<>());
            AddPackFindersEvent.BUS.post(event);
            List<String> titles = new ArrayList<>();
            event.sources().forEach(source -> source.loadPacks(pack -> titles.add('"' + pack.location().title().getString() + '"')));
            assertEquals(5, titles.stream().filter(lang::contains).count());
        }
    }

    @Test
    void startOnOneBlockWorld() {
        state.save().remove("migrated");
        state.save().getCompoundOrEmpty("players").putInt("someone", 7);
        server.packRepository.selected = List.of("oneblock:oneblock_dungeons", "oneblock:oneblock_no_island");
        world.setBlock(pos, SPAWNER.defaultBlockState(), 3);
        on("voidNether");
        state.addPendingReset("minecraft:the_nether");
        restart();
        restart();
        assertEquals(List.of("oneblock:oneblock_dungeons", "oneblock:oneblock_void_nether"), server.packRepository.selected);
        assertEquals(2, server.reloads);
        assertEquals(NETHERRACK, at(nether, 1, 1));
        assertTrue(state.takePendingResets().isEmpty());
        assertEquals(7, state.getGlobalCount());
        assertTrue(build(1));
    }

    @Test
    void startOnOtherWorldOnlyAllowsFlight() {
        server = start(false);
        join(server);
        assertTrue(server.flightAllowed && server.overworld().getDataStorage().loaded.isEmpty() && server.overworld().blocks.isEmpty());
    }

    @Test
    void stateSurvivesSave() {
        state.incrementGlobalCount();
        on("multiplayer");
        state.setVotedBiome("jungle");
        state.setLastMilestone(500);
        state.addPendingReset("minecraft:the_end");
        ticks(200);
        world.getDataStorage().loaded.clear();
        assertEquals(state.save(), StateSaverAndLoader.getServerState(server).save());
    }

    @Test
    void stopDropsDungeonsAndPortalLinks() {
        on("voidEnd");
        arrive(end);
        DungeonManager.start(world, pos);
        post(new ServerStoppingEvent(server));
        assertFalse(build(0));
        player.teleportTo(end, 2.5, 64, 0.5);
        ticks(1);
        assertEquals(end, player.level());
        DimensionOneBlocks.ensure(end);
        ticks(1);
        assertEquals(world, player.level());
    }

    @Test
    void deathKeepsInventoryWhenConfigured() {
        post(new LivingDeathEvent(player));
        assertTrue(server.gameRules.values.isEmpty());
        on("keepInventoryOnDeath");
        post(new LivingDeathEvent(player));
        assertTrue(server.gameRules.values.get("keepInventory"));
    }

    @Test
    void verboseLogsEveryMinute() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out));
        ticks(1200);
        on("verbose");
        restart();
        ticks(1200);
        System.setErr(err);
        assertEquals(1, out.toString().split("Tick ").length - 1);
    }

    @Test
    void joinBuildsIslandAndTellsCount() {
        assertEquals(List.of(GRASS_BLOCK, AIR), List.of(at(world, 1, 1), at(world, 2, 0)));
        assertEquals(65, player.y);
        assertEquals("OneBlock count: 0", said());
        world.blocks.clear();
        on("multiplayer");
        join(server);
        assertEquals(GRASS_BLOCK, at(world, 2, -2));
        world.blocks.clear();
        on("noIsland");
        join(server);
        assertEquals(AIR, at(world, 1, 0));
    }

    @Test
    void breakingTheOneBlock() {
        on("gentleItemDropOneBlock");
        player.mainHand = new ItemStack(new Item());
        assertEquals(Result.DENY, breakAt(0));
        ItemEntity drop = (ItemEntity) world.entities.get(0);
        assertEquals(GRASS_BLOCK.asItem(), drop.stack.item);
        assertEquals(65, drop.y);
        assertArrayEquals(new double[3], drop.motion);
        assertEquals(1, player.mainHand.damage);
        assertEquals(1, state.getGlobalCount());
        assertTrue(at(world, 0, 0) != AIR && DimensionBlocks.allowedIn(at(world, 0, 0), Level.OVERWORLD));
        state.getConfig().set("gentleItemDropOneBlock", false);
        breakAt(0);
        assertNotEquals(0, ((ItemEntity) world.entities.get(1)).motion[1]);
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
        assertEquals(NETHERRACK, at(nether, -1, 1));
        assertEquals(65, player.y);
        arrive(end);
        assertEquals(List.of(END_STONE, END_PORTAL), List.of(at(end, 0, 0), at(end, 2, 0)));
    }

    @Test
    void rightClickRefusesOtherDimensionsBlocks() {
        assertTrue(place(OAK_LOG.asItem()));
        assertEquals("minecraft:oak_log can't be placed in the Nether", said());
        assertFalse(place(NETHERRACK.asItem()) || place(null));
        server = start(false);
        assertFalse(place(OAK_LOG.asItem()));
    }

    @Test
    void safetyRestoresOneBlockAndFallenPlayer() {
        player.teleportTo(world, 0, -100, 0);
        world.setBlock(pos, AIR.defaultBlockState(), 3);
        ticks(1);
        assertEquals(GRASS_BLOCK, at(world, 0, 0));
        assertEquals(65, player.y);
    }

    @Test
    void allowedInRules() {
        Block crimson = new Block(new Identifier("other", "crimson_planks"), 1);
        assertTrue(DimensionBlocks.allowedIn(OAK_LOG, Level.OVERWORLD) && !DimensionBlocks.allowedIn(OAK_LOG, Level.END));
        assertTrue(DimensionBlocks.allowedIn(crimson, Level.NETHER) && !DimensionBlocks.allowedIn(crimson, Level.OVERWORLD));
        assertTrue(DimensionBlocks.allowedIn(STONE, Level.END));
        assertTrue(DimensionBlocks.allowedIn(NETHERRACK, new ResourceKey<>(new Identifier("other", "sky"))));
    }

    @Test
    void waveLocksBreakingUntilBeaten() {
        count(99);
        breakAt(0);
        List<?> zombies = world.entities.stream().filter(Zombie.class::isInstance).toList();
        assertEquals(3, zombies.size());
        assertEquals(Result.DENY, breakAt(1));
        assertEquals("Beat the wave first.", said());
        zombies.forEach(zombie -> ((Zombie) zombie).removed = true);
        ticks(1);
        assertEquals("The wave is beaten!", said());
        ticks(1);
        assertEquals("The OneBlock is unlocked.", said());
        assertEquals(Result.DEFAULT, breakAt(1));
    }

    @Test
    void dungeonOnlyWithItsPack() {
        count(249);
        breakAt(0);
        assertFalse(build(0));
        server.packRepository.selected = List.of("oneblock:oneblock_dungeons");
        count(499);
        breakAt(0);
        assertEquals(SPAWNER, at(world, 0, 0));
        assertTrue(build(4));
        assertEquals("Too close to a dungeon.", said());
        assertFalse(build(5));
        world.setBlock(pos, STONE.defaultBlockState(), 3);
        ticks(20);
        assertTrue(player.messages.stream().anyMatch(message -> message.getString().equals("A dungeon is cleared!")));
    }

    @Test
    void milestoneToldOnce() {
        count(500);
        ticks(2);
        assertEquals(1, player.messages.stream().filter(message -> message.getString().contains("500")).count());
    }

    @Test
    void tabListEverySecond() {
        state.setVotedBiome("desert");
        ticks(20);
        assertEquals(new ClientboundTabListPacket(Component.literal("OneBlock"), Component.literal("Count: 0 | Biome: desert")), player.connection.sent.get(0));
    }

    @Test
    void oneblockCommandTellsCountAndBiome() throws CommandSyntaxException {
        run("oneblock");
        assertEquals("OneBlock count: 0, voted biome: none", said());
    }

    @Test
    void biomeVote() throws CommandSyntaxException {
        for (int i = 0; i < 3; i++) run("oneblock vote plains");
        for (int i = 0; i < 2; i++) server.commands.execute("oneblock vote jungle", join(server).createCommandSourceStack());
        ticks(1200);
        assertEquals("The vote chose jungle.", said());
        assertEquals("jungle", state.getVotedBiome());
        assertThrows(CommandSyntaxException.class, () -> run("oneblock vote mars"));
        CommandSourceStack console = new CommandSourceStack(server, null, 4, new ArrayList<>());
        assertEquals(0, server.commands.execute("oneblock vote desert", console));
        assertEquals("Only a player can vote.", console.messages().get(0).getString());
    }

    @Test
    void adminConfig() throws CommandSyntaxException {
        assertThrows(CommandSyntaxException.class, () -> run("oneblockadmin config"));
        player.permissionLevel = 2;
        run("oneblockadmin config voidNether true");
        run("oneblockadmin config");
        assertTrue(said().contains("voidNether=true"));
        assertThrows(CommandSyntaxException.class, () -> run("oneblockadmin config flying true"));
        restart();
        assertTrue(server.packRepository.selected.contains("oneblock:oneblock_void_nether"));
    }

    @Test
    void adminResetRebuildsAtNextStart() throws CommandSyntaxException {
        player.permissionLevel = 2;
        nether.setBlock(pos, STONE.defaultBlockState(), 3);
        run("oneblockadmin reset the_nether");
        restart();
        assertEquals(List.of(NETHERRACK, NETHERRACK), List.of(at(nether, 0, 0), at(nether, 1, -1)));
        assertTrue(state.takePendingResets().isEmpty());
    }
}
