/*
 * Awards class experience for placing a block: the Forge subscriber hands the placing entity to
 * the private execute, which reads the PLACEXP config value, adds it to the player's
 * classExperience in the player-variables capability and syncs it. When useHints is set it also
 * reports the gain and the progress target. The public execute(Entity) reaches the same path
 * without an event.
 */
package mc.sayda.mrpg.procedures;

import javax.annotation.Nullable;

import mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration;
import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlaceBlockProcedure {
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		// The entity passed on may be null, and the private execute returns early in that case.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double xpgain = 0;
		// A zero or negative PLACEXP turns the reward off, since nothing after this check runs.
		if (MoonlitrpgCommonConfiguration.PLACEXP.get() > 0) {
			xpgain = MoonlitrpgCommonConfiguration.PLACEXP.get();
			if (entity instanceof ServerPlayer || entity instanceof Player) {
				// The new total is computed from a read that falls back to a fresh
				// PlayerVariables, but the ifPresent below writes it only when the capability
				// exists.
				double _setval = (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).classExperience + xpgain;
				entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.classExperience = _setval;
					capability.syncPlayerVariables(entity);
				});
				if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MrpgModVariables.PlayerVariables())).useHints) {
					// The hint reads the capability again after the write, so it shows the new
					// total. The target is EXPERIENCEDEFAULT times (classLevel +
					// EXPERIENCESCALING), rounded. With PLACEXP 5, a new total of 45,
					// EXPERIENCEDEFAULT 100, classLevel 2 and EXPERIENCESCALING 1, it reads
					// "Gained +5 experience (45/300)".
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("Gained +" + Math.round(xpgain) + " experience ("
								+ Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MrpgModVariables.PlayerVariables())).classExperience)
								+ "/" + (Math.round(MoonlitrpgCommonConfiguration.EXPERIENCEDEFAULT.get()
										* ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MrpgModVariables.PlayerVariables())).classLevel
												+ MoonlitrpgCommonConfiguration.EXPERIENCESCALING.get())))
										+ ")"),
								(true));
				}
			}
		}
	}
}
