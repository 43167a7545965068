package mc.sayda.mrpg.procedures;

import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Sets the player's class to value 2, the barbarian, and grants the matching advancement.
 */
public class MakeBarbarianProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// isClass is a double; 2 is the barbarian, as UpdateClassProcedure and Skill1UseProcedure
			// read it.
			double _setval = 2;
			entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.isClass = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Advancements exist only on the server, so client-side entities skip this.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mrpg:chose_barbarian"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			// Each criterion is awarded only if the advancement is not yet done, so repeat calls
			// do not re-grant it.
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
	}
}
