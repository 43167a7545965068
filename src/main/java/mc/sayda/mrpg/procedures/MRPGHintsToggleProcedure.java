/*
 * Reads useHints, writes its opposite through the capability, syncs the change and then shows a
 * coloured confirmation.
 */
package mc.sayda.mrpg.procedures;

import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Flips the player's useHints flag, which controls the experience-gain messages sent by the
 * crafting, advancement, block-break and block-place handlers.
 */
public class MRPGHintsToggleProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing capability reads as a fresh PlayerVariables, and because ifPresent then skips
		// the write, the flag cannot change for such an entity.
		if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).useHints) {
			{
				boolean _setval = false;
				entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.useHints = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(("MRPG Hints \u00A7cDisabled\u00A7f!")), (true));
		} else {
			{
				boolean _setval = true;
				entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.useHints = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(("MRPG Hints \u00A7aEnabled\u00A7f!")), (true));
		}
	}
}
