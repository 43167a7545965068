// Host stand-in.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
	public ServerPlayer player;

	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement, key -> new AdvancementProgress(advancement.criteria()));
	}

	/** Marks a criterion; when the last one is done, the advancement event is posted. */
	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress done = m_135996_(advancement);
		if (!done.grant(criterion))
			return false;
		// Minecraft also grants the rewards and may announce the advancement in chat; here only
		// the event is posted, and it carries the player but not the advancement.
		if (done.m_8193_())
			MinecraftForge.EVENT_BUS.post(new AdvancementEvent(player));
		return true;
	}
}
