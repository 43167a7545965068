/*
 * Once per player tick, in the END phase, checks whether classExperience has reached the level
 * threshold. If so, it raises classLevel by one, resets classExperience to zero and tells the
 * player the new level. The experience it tests is filled by the crafting, advancement and
 * block-break handlers, which show the same threshold in their hints. Each step writes through the
 * player-variables capability and syncs it, so the updates happen in a fixed order: level first,
 * then experience, then the message that reads the new level.
 */
package mc.sayda.mrpg.procedures;

import javax.annotation.Nullable;

import mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration;
import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class IfClassProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases; filtering to END keeps the check
		// to one run per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MrpgModVariables.PlayerVariables())).isClass == 1
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 2
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 3
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 4
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 5
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 6
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 7
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 8
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 9
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 10
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 11
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 12
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 13
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 14
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 15
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 16
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 17
				|| (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).isClass == 18) {

		}
		// Level-up threshold: EXPERIENCEDEFAULT * (classLevel + EXPERIENCESCALING)
		if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MrpgModVariables.PlayerVariables())).classExperience >= ((MoonlitrpgCommonConfiguration.EXPERIENCEDEFAULT.get() * ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).classLevel + MoonlitrpgCommonConfiguration.EXPERIENCESCALING.get())))) {
			{
				// With EXPERIENCEDEFAULT 100, EXPERIENCESCALING 1 and classLevel 2 the threshold
				// is 100 * (2 + 1) = 300, so 320 experience raises the level to 3.
				double _setval = (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).classLevel + 1;
				// When the capability is absent, _setval comes from a default PlayerVariables and
				// ifPresent skips the write, so nothing changes.
				entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.classLevel = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Experience goes back to zero rather than to the excess, so the 20 left over in
				// the example is dropped. At most one level is gained per tick, and the next
				// threshold is then approached from zero.
				double _setval = 0;
				entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.classExperience = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// classLevel is read again after both writes, so the message shows the level just
			// reached, e.g. "Level up! (Level: 3)". Its false flag differs from the true passed by
			// the experience hints.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(("Level up! (Level: " + Math.round(((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).classLevel)) + ")")), false);
		}
	}
}
