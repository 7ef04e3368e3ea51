// Stand-in launcher, the example: loads the mod into a void world as the game would, breaks the OneBlock, runs typed commands.
package net.minecraft.server;
import java.io.*;
import java.util.*;
import com.mojang.brigadier.exceptions.*;
import lynk.oneblock.forge.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.flat.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.server.*;

public class Main {
	/** Loads the mod on fresh buses and starts a server with an Overworld (the void or flat stone), a Nether and an End. */
	public static MinecraftServer start(boolean voidWorld) {
		MinecraftForge.EVENT_BUS.targets.clear();
		AddPackFindersEvent.BUS.targets.clear();
		new OneBlockForge();
		MinecraftServer server = new MinecraftServer();
		for (var dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END))
			new ServerLevel(server, dimension, new FlatLevelSource(new FlatLevelGeneratorSettings(voidWorld ? List.of() : List.of(Blocks.STONE))));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands, null, Commands.CommandSelection.DEDICATED));
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
		return server;
	}
	/** Logs a new player into the Overworld, at its origin. */
	public static ServerPlayer join(MinecraftServer server) {
		ServerPlayer player = new ServerPlayer(server.overworld());
		server.overworld().players.add(player);
		server.playerList.players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}
	public static void tick(MinecraftServer server) {
		server.tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent.Post(server));
	}
	public static void main(String[] args) throws IOException {
		MinecraftServer server = start(true);
		AddPackFindersEvent packs = new AddPackFindersEvent(PackType.SERVER_DATA, new ArrayList<>());
		AddPackFindersEvent.BUS.post(packs);
		packs.sources().forEach(source -> source.loadPacks(pack -> System.out.println("Pack found: " + pack.location().id())));
		ServerPlayer player = join(server);
		player.permissionLevel = 4;
		for (int i = 0; i < 3; i++) {
			MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(server.overworld(), new BlockPos(0, 64, 0), player, new Result[1]));
			System.out.println("Broke the OneBlock: now " + server.overworld().getBlockState(new BlockPos(0, 64, 0)).getBlock()
				+ ", " + server.overworld().entities.size() + " drops");
			run(server, player, "oneblock");
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) run(server, player, line.replaceFirst("^/", ""));
		MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
		MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
	}
	/** Runs the command as the player, ticks the server and prints what the player was told. */
	static void run(MinecraftServer server, ServerPlayer player, String command) {
		try {
			server.commands.execute(command, player.createCommandSourceStack());
		} catch (CommandSyntaxException e) {
			System.out.println(e.getMessage());
		}
		tick(server);
		player.messages.forEach(message -> System.out.println("  told: " + message.getString()));
		player.messages.clear();
	}
}
