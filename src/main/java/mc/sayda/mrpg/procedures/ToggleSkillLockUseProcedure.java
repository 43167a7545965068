/*
 * Flips the player's enableSkills flag in the player-variables capability, syncs it, and then
 * sends a Skills Disabled or Skills Enabled message.
 */
package mc.sayda.mrpg.procedures;

import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ToggleSkillLockUseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The current value is read with a fresh PlayerVariables as fallback. If the capability is
		// absent, ifPresent skips the write but the message is still sent.
		if ((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).enableSkills) {
			boolean _setval = false;
			entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.enableSkills = _setval;
				capability.syncPlayerVariables(entity);
			});
			// The § sequences are Minecraft formatting codes: they colour the state word and then
			// reset the colour.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("Skills §cDisabled§f!"), (true));
		} else {
			boolean _setval = true;
			entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.enableSkills = _setval;
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("Skills §aEnabled§f!"), (true));
		}
	}
}
