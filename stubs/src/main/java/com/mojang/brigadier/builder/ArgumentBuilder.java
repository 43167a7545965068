// Host stand-in.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

/** A literal (no type) or a required argument, with its children. */
public class ArgumentBuilder<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<ArgumentBuilder<S>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	public ArgumentBuilder(String name, @Nullable ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	/** A node whose requirement refuses the source is not there for it. */
	public int execute(String[] words, int index, CommandContext<S> context) throws CommandSyntaxException {
		if (index == words.length) {
			if (command == null)
				throw new CommandSyntaxException("Incomplete command");
			return command.run(context);
		}
		for (ArgumentBuilder<S> child : children) {
			if (!child.requirement.test(context.getSource()))
				continue;
			// Uses the first typed child it reaches and never backtracks, even when a later
			// literal matches the word; Brigadier prefers a matching literal and tries the other
			// branches.
			if (child.type != null) {
				context.arguments.put(child.name, child.type.parse(words[index]));
				return child.execute(words, index + 1, context);
			}
			if (child.name.equals(words[index]))
				return child.execute(words, index + 1, context);
		}
		throw new CommandSyntaxException("Unknown or incomplete command at '" + words[index] + "'");
	}
}
