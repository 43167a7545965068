// Host stand-in.
package net.minecraft.world.item;

import javax.annotation.Nullable;

public record ItemStack(@Nullable Item item) {
	/**
	 * EMPTY holds a null item here, whereas Minecraft's empty stack reports air as its item.
	 */
	public static final ItemStack EMPTY = new ItemStack(null);
}
