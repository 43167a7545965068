// Host stand-in.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	/**
	 * Every player starts at level 4 here; Minecraft gives non-operators 0.
	 */
	public int permissionLevel = 4;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
	}

	/** Kept by the server per player name, so they outlive a death. */
	public PlayerAdvancements m_8960_() {
		PlayerAdvancements advancements = f_8924_.playerAdvancements.computeIfAbsent(name, key -> new PlayerAdvancements());
		advancements.player = this;
		return advancements;
	}
}
