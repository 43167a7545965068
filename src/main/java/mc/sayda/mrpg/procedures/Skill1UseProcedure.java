/*
 * Routes a skill-slot-1 use to the handler for the player's class, chosen by the isClass value in
 * the player-variables capability. Only isClass 2 does anything, by calling
 * BarbarianSkill1Procedure. Values 1 and 3 through 18 have branches that take no action, and any
 * other value matches no branch.
 */
package mc.sayda.mrpg.procedures;

import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.world.entity.Entity;

public class Skill1UseProcedure {
	public static void execute(Entity entity) {
		// A null entity returns before any capability read.
		if (entity == null)
			return;
		// The capability is re-read for every comparison. When it is absent, each read yields a
		// fresh PlayerVariables, so the choice rests on that default isClass. For isClass 7 the
		// third branch matches and nothing happens; for 0 or 19 no branch matches, with the same
		// result.
		if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 1) {
			// Do nothing
		} else if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 2) {
			// BarbarianSkill1Procedure gets the same entity. Because the branches are exclusive,
			// nothing else in this method runs afterwards.
			BarbarianSkill1Procedure.execute(entity);
		} else if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 3
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 4
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 5
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 6
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 7
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 8
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 9
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 10
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 11
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 12
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 13
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 14
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 15
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 16
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 17
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).isClass == 18) {
			// Do nothing
		}
	}
}
