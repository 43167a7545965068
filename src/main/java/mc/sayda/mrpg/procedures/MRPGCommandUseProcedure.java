/*
 * Reads the "command" and "action" word arguments from a Brigadier context and hands off to
 * MakeBarbarianProcedure or PrintDebugProcedure. The target player comes from the "player"
 * argument.
 */
package mc.sayda.mrpg.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * Runs /mrpg <command> <player> <action>: "class ... barbarian" and "debug ... print"; other words
 * do nothing.
 */
public class MRPGCommandUseProcedure {
	/**
	 * entity is only checked for null; the procedures act on the player named in the command,
	 * which can be someone other than the source.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Matching is exact and case-sensitive, so "Class" or "BARBARIAN" do nothing and report no
		// error.
		if ((StringArgumentType.getString(arguments, "command")).equals("class")) {
			if ((StringArgumentType.getString(arguments, "action")).equals("barbarian")) {
				MakeBarbarianProcedure.execute(getPlayer(arguments));
			}
		} else if ((StringArgumentType.getString(arguments, "command")).equals("debug")) {
			if ((StringArgumentType.getString(arguments, "action")).equals("print")) {
				PrintDebugProcedure.execute(getPlayer(arguments));
			}
		}
	}

	/**
	 * A player that matches nobody gives null, which the procedures ignore.
	 */
	private static Entity getPlayer(CommandContext<CommandSourceStack> arguments) {
		try {
			return EntityArgument.m_91474_(arguments, "player");
		} catch (CommandSyntaxException e) {
			return null;
		}
	}
}
