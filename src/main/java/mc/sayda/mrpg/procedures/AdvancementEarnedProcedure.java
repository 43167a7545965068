/*
 * Adds the ACHIEVEMENTXP config amount to the player's classExperience whenever Forge reports an
 * advancement. If the player's useHints flag is set, it then shows the gain, the new total and the
 * level-up threshold. The value is only accumulated here: IfClassProcedure compares it to the
 * threshold on each player tick and raises the level.
 */
package mc.sayda.mrpg.procedures;

import javax.annotation.Nullable;

import mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration;
import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Grants ACHIEVEMENTXP experience for each advancement the player earns.
 */
@Mod.EventBusSubscriber
public class AdvancementEarnedProcedure {
	@SubscribeEvent
	public static void onAdvancement(AdvancementEvent event) {
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double xpgain = 0;
		// A zero or negative setting turns the reward off entirely, so there is no capability
		// write and no message.
		if (MoonlitrpgCommonConfiguration.ACHIEVEMENTXP.get() > 0) {
			xpgain = MoonlitrpgCommonConfiguration.ACHIEVEMENTXP.get();
			if (entity instanceof ServerPlayer || entity instanceof Player) {
				{
					// The sum is read through orElse on a fresh PlayerVariables, but ifPresent
					// below stores it only when the capability is attached, so an entity without
					// it is left unchanged.
					double _setval = (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classExperience
							+ xpgain;
					entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.classExperience = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This runs after the write, so the total shown already includes the gain; with
				// EXPERIENCEDEFAULT 100, classLevel 2, EXPERIENCESCALING 1 and 250 + 10 experience
				// it reads "Gained +10 experience (260/300)".
				if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).useHints
						&& entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent(("Gained +" + Math.round(xpgain) + " experience ("
							+ Math.round(((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MrpgModVariables.PlayerVariables())).classExperience))
							+ "/"
							+ Math.round((MoonlitrpgCommonConfiguration.EXPERIENCEDEFAULT.get())
									* ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MrpgModVariables.PlayerVariables())).classLevel
											+ MoonlitrpgCommonConfiguration.EXPERIENCESCALING.get()))
							+ ")")), (true));
			}
		}
	}
}
