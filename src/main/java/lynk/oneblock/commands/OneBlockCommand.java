/*
 * Registers /oneblock, which any source may run and which replies with the world's global break
 * count from the saved state. reply is the shared helper that sends text back to a command's
 * source.
 */
package lynk.oneblock.commands;

import lynk.oneblock.persit.*;

import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;

/** /oneblock tells the global count. */
public class OneBlockCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("oneblock").executes(ctx -> reply(ctx.getSource(),
            "OneBlock count: " + StateSaverAndLoader.getServerState(ctx.getSource().getServer()).getGlobalCount())));
    }

    public static int reply(CommandSourceStack source, String text) {
        source.sendSuccess(() -> Component.literal(text), false);
        // 1 is the success result handed back through the dispatcher.
        return 1;
    }
}
