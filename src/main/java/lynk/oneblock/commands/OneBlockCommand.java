package lynk.oneblock.commands;

import lynk.oneblock.biome.*;
import lynk.oneblock.persit.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;

/** /oneblock tells the count and the voted biome; /oneblock vote <biome> votes. */
public class OneBlockCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> vote = Commands.literal("vote");
        for (String biome : BiomeVote.BIOMES) vote.then(Commands.literal(biome).executes(ctx -> {
            if (ctx.getSource().getPlayer() == null) {
                ctx.getSource().sendFailure(Component.literal("Only a player can vote."));
                return 0;
            }
            BiomeVote.vote(ctx.getSource().getPlayer(), biome);
            return reply(ctx.getSource(), "You voted for " + biome + ".");
        }));
        dispatcher.register(Commands.literal("oneblock").executes(ctx -> {
            StateSaverAndLoader state = StateSaverAndLoader.getServerState(ctx.getSource().getServer());
            return reply(ctx.getSource(), "OneBlock count: " + state.getGlobalCount() + ", voted biome: " + state.getVotedBiome());
        }).then(vote));
    }

    public static int reply(CommandSourceStack source, String text) {
        source.sendSuccess(() -> Component.literal(text), false);
        return 1;
    }
}
