/*
 * Dumps one player's state as text lines sent through m_5661_, each with a false argument. The
 * static MrpgModVariables.onStartup flag comes first, then fields of the player-variables
 * capability in a fixed order. Every line is guarded by the same check, so nothing is sent unless
 * the entity is a Player whose f_19853_.m_5776_() returns false.
 */
package mc.sayda.mrpg.procedures;

import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PrintDebugProcedure {
	/**
	 * A null entity prints nothing. A non-Player entity gets past this check, but every send below
	 * is skipped.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// onStartup is read from MrpgModVariables itself rather than from the capability, so it is
		// one value for all players, not a per-player field.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("onStartup: " + MrpgModVariables.onStartup), false);
		// Each capability read falls back to a new PlayerVariables when the entity lacks the
		// capability. A missing capability therefore prints that object's default values rather
		// than failing.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(
					"isClass: " + Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MrpgModVariables.PlayerVariables())).isClass)),
					false);
		// enableSkills, bossbarActive and useHints are appended to the text as they are. The
		// numeric fields go through Math.round before printing.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("enableSkills: " + (entity
					.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).enableSkills),
					false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("bossbarActive: " + (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MrpgModVariables.PlayerVariables())).bossbarActive), false);
		// useHints controls whether the experience procedures show their gain messages.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(
					new TextComponent(
							"useHints: " + (entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).useHints),
					false);
		// Math.round turns the value into the nearest whole number for display, so a classResource
		// of 12.5 shows as 13 and 12.4 shows as 12.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(
					new TextComponent("classResource: " + Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MrpgModVariables.PlayerVariables())).classResource)),
					false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("classLevel: "
					+ Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classLevel)),
					false);
		// This is the total that block placement adds PLACEXP to. Any fractional part of it is
		// hidden here by the rounding.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(
					"classExperience: " + Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MrpgModVariables.PlayerVariables())).classExperience)),
					false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("classSkillpoints: "
					+ Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classSkillpoints)),
					false);
		// The four skill slots are printed one after another, and each is read afresh from the
		// capability.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("classSkill1: "
					+ Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classSkill1)),
					false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("classSkill2: "
					+ Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classSkill2)),
					false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("classSkill3: "
					+ Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classSkill3)),
					false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("classSkill4: "
					+ Math.round((entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).classSkill4)),
					false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("bossbarTimer: " + Math.round((entity
					.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MrpgModVariables.PlayerVariables())).bossbarTimer)),
					false);
	}
}
