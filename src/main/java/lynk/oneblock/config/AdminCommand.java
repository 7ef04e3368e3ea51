package lynk.oneblock.config;

import java.util.*;

import lynk.oneblock.commands.*;
import lynk.oneblock.persit.*;
import lynk.oneblock.server.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

/** /oneblockadmin, for operators: the config flags and dimension resets. */
public class AdminCommand {
    public static void onRegister(CommandDispatcher<CommandSourceStack> dispatcher, Object buildContext, Object selection) {
        LiteralArgumentBuilder<CommandSourceStack> config = Commands.literal("config").executes(ctx -> OneBlockCommand.reply(
            ctx.getSource(), OneBlockConfig.KEYS.stream().map(key -> key + "=" + config(ctx.getSource()).get(key)).toList().toString()));
        for (String key : OneBlockConfig.KEYS) {
            LiteralArgumentBuilder<CommandSourceStack> flag = Commands.literal(key);
            for (boolean value : new boolean[] {true, false}) flag.then(Commands.literal("" + value).executes(ctx -> {
                config(ctx.getSource()).set(key, value);
                return OneBlockCommand.reply(ctx.getSource(), key + " set to " + value);
            }));
            config.then(flag);
        }
        LiteralArgumentBuilder<CommandSourceStack> reset = Commands.literal("reset");
        for (ResourceKey<Level> dim : List.of(Level.OVERWORLD, Level.NETHER, Level.END))
            reset.then(Commands.literal(dim.identifier().getPath()).executes(ctx -> {
                DimensionResetManager.schedule(ctx.getSource().getServer(), dim);
                return OneBlockCommand.reply(ctx.getSource(), dim.identifier() + " will be reset at the next start.");
            }));
        dispatcher.register(Commands.literal("oneblockadmin").requires(source -> source.hasPermission(2)).then(config).then(reset));
    }

    private static OneBlockConfig config(CommandSourceStack source) {
        return StateSaverAndLoader.getServerState(source.getServer()).getConfig();
    }
}
