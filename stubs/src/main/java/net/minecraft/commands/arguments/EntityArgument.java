// Host stand-in.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** A player by name, or @p / @s for the source's own player. */
public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	@Override
	public String parse(String word) {
		return word;
	}

	public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String selector = context.getArgument(name, String.class);
		CommandSourceStack source = context.getSource();
		// Both @p and @s give the source's own player, whereas Minecraft's @p picks the nearest
		// player; other selectors such as @a are matched as literal, case-sensitive names.
		if ((selector.equals("@p") || selector.equals("@s")) && source.m_81373_() instanceof ServerPlayer player)
			return player;
		for (ServerPlayer player : source.m_81372_().server.players) {
			if (player.name.equals(selector))
				return player;
		}
		throw new CommandSyntaxException("No player was found");
	}
}
