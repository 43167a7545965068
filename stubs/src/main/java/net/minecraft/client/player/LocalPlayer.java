// Host stand-in.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	/** The player's own self on the server, where its messages go. */
	public ServerPlayer connection;

	public LocalPlayer(Level level, String name) {
		super(level, name);
	}

	public void m_6915_() {
		// Clears the screen only; nothing is sent to the server.
		Minecraft.m_91087_().m_91152_(null);
	}
}
