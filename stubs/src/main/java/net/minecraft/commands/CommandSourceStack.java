// Host stand-in.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) {
		this.player = player;
	}

	public boolean m_6761_(int level) {
		return player.permissionLevel >= level;
	}

	public ServerLevel m_81372_() {
		return (ServerLevel) player.f_19853_;
	}

	@Nullable
	public Entity m_81373_() {
		// Never null here, since the source always wraps a player; Minecraft's source has no
		// entity when a command comes from the server console.
		return player;
	}
}
