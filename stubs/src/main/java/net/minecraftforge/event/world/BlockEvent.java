// Host stand-in.
package net.minecraftforge.event.world;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

/**
 * This stub holds only the block state; Forge's BlockEvent also carries the level and the
 * position.
 */
public class BlockEvent extends Event {
	private final BlockState state;

	public BlockEvent(BlockState state) {
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}

	public static class BreakEvent extends BlockEvent {
		private final Player player;

		public BreakEvent(BlockState state, Player player) {
			super(state);
			this.player = player;
		}

		public Player getPlayer() {
			return player;
		}
	}

	public static class EntityPlaceEvent extends BlockEvent {
		private final Entity entity;

		public EntityPlaceEvent(BlockState state, Entity entity) {
			super(state);
			this.entity = entity;
		}

		public Entity getEntity() {
			return entity;
		}
	}
}
