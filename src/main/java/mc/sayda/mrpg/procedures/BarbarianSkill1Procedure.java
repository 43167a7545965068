package mc.sayda.mrpg.procedures;

import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * The barbarian's first skill: Strength for 200 ticks, while the player's skills are enabled.
 */
public class BarbarianSkill1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A player without variables falls back to a default object whose enableSkills is true, so
		// that player still gets the effect.
		if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).enableSkills) {
			// Effects are applied on the logical server only.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0));
		}
	}
}
