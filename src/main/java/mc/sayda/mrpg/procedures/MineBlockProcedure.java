/*
 * Grants BREAKXP config experience to a player for each block broken, taking the broken block's
 * state from the break event. If useHints is set, it then reports the gain with the new total and
 * the level-up threshold. Unlike the crafting and advancement handlers, it filters by block,
 * excluding two Material values. Level-ups are applied by IfClassProcedure, not here.
 */
package mc.sayda.mrpg.procedures;

import javax.annotation.Nullable;

import mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration;
import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MineBlockProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// The event's state is the block being broken, passed on so that its material can be
		// tested.
		execute(event, event.getState(), event.getPlayer());
	}

	public static void execute(BlockState blockstate, Entity entity) {
		execute(null, blockstate, entity);
	}

	private static void execute(@Nullable Event event, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		double xpgain = 0;
		// Zero or a negative BREAKXP disables block-break rewards entirely.
		if (MoonlitrpgCommonConfiguration.BREAKXP.get() > 0) {
			xpgain = MoonlitrpgCommonConfiguration.BREAKXP.get();
			// Blocks whose material is either of the two constants checked give no experience and
			// no hint; any other material earns the full BREAKXP.
			if ((entity instanceof ServerPlayer || entity instanceof Player) && !(blockstate.m_60767_() == Material.f_76300_) && !(blockstate.m_60767_() == Material.f_76302_)) {
				{
					double _setval = (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classExperience
							+ xpgain;
					entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.classExperience = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The hint follows the write: with BREAKXP 1, experience 99, EXPERIENCEDEFAULT
				// 100, classLevel 0 and EXPERIENCESCALING 1 it shows "Gained +1 experience
				// (100/100)", after which IfClassProcedure levels the player up.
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
