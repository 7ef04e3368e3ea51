/*
 * Runs the mod through the in-memory server: each test posts events, runs commands or ticks, then
 * checks blocks, messages, saved state or packs. The helpers switch a flag on, tick, read the last
 * message and read a block at y 64.
 */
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
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import org.junit.jupiter.api.*;

class OneBlockTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh void-world server with the
     * player already logged in.
     */
    ServerPlayer player = start(true);
    MinecraftServer server = player.level.server;
    ServerLevel world = server.overworld(), nether = server.getLevel(Level.NETHER);
    StateSaverAndLoader state = StateSaverAndLoader.getServerState(server);

    void on(String flag) { state.getConfig().set(flag, true); }
    void ticks(int count) { for (int i = 0; i < count; i++) tick(server); }
    String said() { return player.messages.get(player.messages.size() - 1).getString(); }
    Block at(ServerLevel level, int x, int z) { return level.getBlockState(new BlockPos(x, 64, z)).getBlock(); }

    int run(String command, int permission) throws CommandSyntaxException {
        return server.commands.execute(command, new CommandSourceStack(server, permission, player));
    }

    @Test
    void loadHoldsServerFromStartToStop() {
        assertSame(server, ServerReference.get());
        post(new ServerStoppingEvent(server));
        post(new ServerStoppedEvent(server));
        assertNull(ServerReference.get());
    }

    /**
     * Every pack type yields the same five packs in this order, with titles compared as their
     * untranslated keys.
     */
    @Test
    void builtinPacksAreFoundWithTitles() {
        for (PackType type : PackType.values()) {
            AddPackFindersEvent event = new AddPackFindersEvent(type, new ArrayList<>());
            AddPackFindersEvent.BUS.post(event);
            List<String> ids = new ArrayList<>();
            event.sources().forEach(source -> source.loadPacks(pack -> ids.add(pack.location().title().getString())));
            assertEquals(List.of("void_nether", "void_end", "multiplayer", "no_island", "dungeons").stream()
                .map(id -> "pack.oneblock.oneblock_" + id).toList(), ids);
        }
    }

    /**
     * start already migrated once, so migrated is removed to rerun it. Of the packs, no_island is
     * dropped and void_nether is appended. The second start ignores its 7 because migrated is set
     * again, so the count is 7, not 14.
     */
    @Test
    void startRefreshesPacksAndMigrates() {
        state.save().remove("migrated");
        server.selected = List.of("oneblock:oneblock_dungeons", "oneblock:oneblock_no_island");
        on("voidNether");
        for (int start = 0; start < 2; start++) {
            state.save().getCompoundOrEmpty("players").putInt("someone", 7);
            post(new ServerStartedEvent(server));
        }
        assertEquals(List.of("oneblock:oneblock_dungeons", "oneblock:oneblock_void_nether"), server.selected);
        assertEquals(7, state.getGlobalCount());
    }

    /**
     * In a layered Overworld only flight is allowed: no block is placed and no saved state is
     * loaded.
     */
    @Test
    void startOnOtherWorldOnlyAllowsFlight() {
        ServerLevel other = start(false).level;
        assertTrue(other.server.flightAllowed && other.blocks.isEmpty() && other.loaded.isEmpty());
    }

    /**
     * Clearing loaded forces a reload from saved, which holds the flag only if a save ran within
     * the 200 ticks.
     */
    @Test
    void stateIsSavedEvery200Ticks() {
        on("multiplayer");
        ticks(200);
        world.loaded.clear();
        assertTrue(StateSaverAndLoader.getServerState(server).getConfig().get("multiplayer"));
    }

    @Test
    void deathKeepsInventoryWhenConfigured() {
        post(new LivingDeathEvent(player));
        assertTrue(world.gameRules.values.isEmpty());
        on("keepInventoryOnDeath");
        post(new LivingDeathEvent(player));
        assertTrue(world.gameRules.values.get("keepInventory"));
    }

    /**
     * Log lines are read from standard error. Ticks 1 to 1200 stay silent with verbose off; after
     * the started event takes up the flag, only tick 2400 logs.
     */
    @Test
    void verboseLogsEveryMinute() {
        var log = new java.io.ByteArrayOutputStream();
        System.setErr(new java.io.PrintStream(log));
        ticks(1200);
        on("verbose");
        post(new ServerStartedEvent(server));
        ticks(1200);
        assertEquals(1, log.toString().split("Tick ").length - 1);
    }

    /**
     * At login the 3x3 grass platform covers (1,1) but not (2,0); with multiplayer on and the
     * blocks cleared, a new login builds the 5x5 out to (2,-2).
     */
    @Test
    void joinBuildsIslandAndTellsCount() {
        assertEquals(List.of(GRASS_BLOCK, AIR, 65.0, "OneBlock count: 0"), List.of(at(world, 1, 1), at(world, 2, 0), player.y, said()));
        world.blocks.clear();
        on("multiplayer");
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(GRASS_BLOCK, at(world, 2, -2));
    }

    /**
     * Breaking the grass OneBlock drops grass at rest at y 65, wears the tool once, counts 1 and
     * places an Overworld-allowed block; a platform block stays broken.
     */
    @Test
    void breakingTheOneBlock() {
        on("gentleItemDropOneBlock");
        player.mainHand = new ItemStack(STONE);
        breakBlock(player, 0);
        ItemEntity drop = (ItemEntity) world.entities.get(0);
        assertEquals(List.of(new BlockItem(GRASS_BLOCK), 65.0, 0.0, 1, 1), List.of(drop.stack().item, drop.y(), drop.motion()[1], player.mainHand.damage, state.getGlobalCount()));
        assertTrue(at(world, 0, 0) != AIR && DimensionBlocks.allowedIn(at(world, 0, 0), Level.OVERWORLD));
        breakBlock(player, 1);
        assertEquals(AIR, at(world, 1, 0));
    }

    /**
     * Only air lies below (5,10,5), so respawn moves the player to y 65.
     */
    @Test
    void respawnOverVoidIsPutOnTop() {
        player.teleportTo(world, 5, 10, 5);
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertEquals(65, player.y);
    }

    /**
     * Without voidNether, arriving builds nothing; with it on, the netherrack platform appears and
     * the player is in the Nether.
     */
    @Test
    void arrivingInNetherBuildsItsOneBlock() {
        post(new PlayerEvent.PlayerChangedDimensionEvent(player, Level.NETHER));
        assertEquals(AIR, at(nether, 0, 0));
        on("voidNether");
        post(new PlayerEvent.PlayerChangedDimensionEvent(player, Level.NETHER));
        assertEquals(List.of(NETHERRACK, nether), List.of(at(nether, -1, 1), player.level));
    }

    /**
     * The check needs only a void Overworld, not voidNether. Only oak log is refused, so the join
     * count plus one refusal make two messages.
     */
    @Test
    void rightClickRefusesOtherDimensionsBlocks() {
        for (Block block : List.of(OAK_LOG, NETHERRACK, STONE))
            post(new PlayerInteractEvent.RightClickBlock(player, nether, new ItemStack(new BlockItem(block)), null, null));
        assertEquals(List.of(2, "minecraft:oak_log can't be placed in the Nether"), List.of(player.messages.size(), said()));
    }

    /**
     * Below -64 counts as fallen: one tick rebuilds the OneBlock and puts the player back at y 65.
     */
    @Test
    void safetyRestoresOneBlockAndFallenPlayer() {
        player.teleportTo(world, 0, -100, 0);
        world.blocks.clear();
        ticks(1);
        assertEquals(List.of(GRASS_BLOCK, 65.0), List.of(at(world, 0, 0), player.y));
    }

    /**
     * Permission 0 may read the count but cannot use oneblockadmin; at level 2 an unknown key such
     * as fly still fails.
     */
    @Test
    void commandsTellCountAndSetConfig() throws CommandSyntaxException {
        run("oneblock", 0);
        assertEquals("OneBlock count: 0", said());
        assertThrows(CommandSyntaxException.class, () -> run("oneblockadmin config", 0));
        assertThrows(CommandSyntaxException.class, () -> run("oneblockadmin config fly true", 2));
        run("oneblockadmin config voidNether true", 2);
        run("oneblockadmin config", 2);
        assertTrue(said().contains("voidNether=true") && state.getConfig().get("voidNether"));
    }
}
