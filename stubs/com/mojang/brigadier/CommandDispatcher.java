// Replacement for Brigadier.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
    /** Walks the words down the literal nodes and runs the last one's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        // Only literal words split on single spaces match here; Brigadier also parses argument
        // nodes.
        for (String word : input.split(" "))
            if ((node = node.children.get(word)) == null || !node.requirement.test(source)) throw new CommandSyntaxException("Unknown command: " + input);
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source));
    }
}
