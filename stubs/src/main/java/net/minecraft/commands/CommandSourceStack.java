// Host stand-in.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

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

	public Vec3 m_81371_() {
		BlockPos pos = player.m_142538_();
		return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Nullable
	public Entity m_81373_() {
		return player;
	}
}
