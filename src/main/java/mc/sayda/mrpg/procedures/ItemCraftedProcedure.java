/*
 * Adds the CRAFTINGXP config amount to the player's classExperience for each item-crafted event.
 * When useHints is set, it reports the gain with the new total and the threshold that
 * IfClassProcedure uses to level up. The steps match the advancement handler; only the event and
 * the setting read differ.
 */
package mc.sayda.mrpg.procedures;

import javax.annotation.Nullable;

import mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration;
import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ItemCraftedProcedure {
	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double xpgain = 0;
		// A setting of zero or less disables the reward, leaving classExperience and hints
		// untouched.
		if (MoonlitrpgCommonConfiguration.CRAFTINGXP.get() > 0) {
			xpgain = MoonlitrpgCommonConfiguration.CRAFTINGXP.get();
			// ServerPlayer is a Player, so this test passes for any Player instance.
			if (entity instanceof ServerPlayer || entity instanceof Player) {
				{
					double _setval = (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classExperience
							+ xpgain;
					entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.classExperience = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This is evaluated after the write, so the total shown includes this craft; with
				// CRAFTINGXP 5, experience 40, EXPERIENCEDEFAULT 100, classLevel 0 and
				// EXPERIENCESCALING 1 it reads "Gained +5 experience (45/100)".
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
