/*
 * Builds /oneblockadmin config for sources with permission level 2 or more. Run bare, it lists
 * every config key with its value, as in [gentleItemDropOneBlock=false, ...]. Followed by a key
 * and true or false, it sets that flag in the saved config, whose change callback marks the state
 * dirty.
 */
package lynk.oneblock.config;

import lynk.oneblock.commands.*;
import lynk.oneblock.persit.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import net.minecraft.commands.*;

/** /oneblockadmin config, for operators: lists the flags or sets one. */
public class AdminCommand {
    public static void onRegister(CommandDispatcher<CommandSourceStack> dispatcher, Object buildContext, Object selection) {
        LiteralArgumentBuilder<CommandSourceStack> config = Commands.literal("config").executes(ctx -> OneBlockCommand.reply(
            ctx.getSource(), OneBlockConfig.KEYS.stream().map(key -> key + "=" + config(ctx.getSource()).get(key)).toList().toString()));
        for (String key : OneBlockConfig.KEYS) {
            LiteralArgumentBuilder<CommandSourceStack> flag = Commands.literal(key);
            // One literal per boolean means only true and false are accepted after a key; each
            // lambda captures its own key and value.
            for (boolean value : new boolean[] {true, false}) flag.then(Commands.literal("" + value).executes(ctx -> {
                config(ctx.getSource()).set(key, value);
                return OneBlockCommand.reply(ctx.getSource(), key + " set to " + value);
            }));
            config.then(flag);
        }
        dispatcher.register(Commands.literal("oneblockadmin").requires(source -> source.hasPermission(2)).then(config));
    }

    private static OneBlockConfig config(CommandSourceStack source) {
        return StateSaverAndLoader.getServerState(source.getServer()).getConfig();
    }
}
