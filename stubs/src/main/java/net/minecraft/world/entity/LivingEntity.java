// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public ItemStack held = ItemStack.EMPTY;

	public LivingEntity(Level level) {
		super(level);
	}

	/**
	 * The hand is ignored, so both hands hold the same stack, unlike Minecraft, which keeps a
	 * separate stack for each hand.
	 */
	public ItemStack m_21120_(InteractionHand hand) {
		return held;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		System.out.println("[effect] " + effect.effect().name() + " " + effect.duration() + " " + effect.amplifier());
		return true;
	}
}
