/*
 * Client-only key handling. Five mappings in category key.categories.mrpg are registered during
 * client setup on the mod bus. A nested listener checks each key-input event, and on a match it
 * both sends the corresponding message to the server and calls that message's static pressAction
 * locally with the client player. Every message is built with (0, 0).
 */
package mc.sayda.mrpg.init;

import mc.sayda.mrpg.MrpgMod;
import mc.sayda.mrpg.network.Skill1Message;
import mc.sayda.mrpg.network.Skill2Message;
import mc.sayda.mrpg.network.Skill3Message;
import mc.sayda.mrpg.network.Skill4Message;
import mc.sayda.mrpg.network.ToggleSkillLockMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MrpgModKeyMappings {
	/**
	 * The numbers are only the initial bindings. onKeyInput compares against getKey() at event
	 * time, so a rebinding takes effect without any code change.
	 */
	public static final KeyMapping TOGGLE_SKILL_LOCK = new KeyMapping("key.mrpg.toggle_skill_lock", 72, "key.categories.mrpg");
	public static final KeyMapping SKILL_1 = new KeyMapping("key.mrpg.skill_1", 90, "key.categories.mrpg");
	public static final KeyMapping SKILL_2 = new KeyMapping("key.mrpg.skill_2", 88, "key.categories.mrpg");
	public static final KeyMapping SKILL_3 = new KeyMapping("key.mrpg.skill_3", 67, "key.categories.mrpg");
	public static final KeyMapping SKILL_4 = new KeyMapping("key.mrpg.skill_4", 86, "key.categories.mrpg");

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(TOGGLE_SKILL_LOCK);
		ClientRegistry.registerKeyBinding(SKILL_1);
		ClientRegistry.registerKeyBinding(SKILL_2);
		ClientRegistry.registerKeyBinding(SKILL_3);
		ClientRegistry.registerKeyBinding(SKILL_4);
	}

	/**
	 * Unlike the outer class, this listener uses the default game event bus, which carries the key
	 * input events.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// Nothing fires while f_91080_ is non-null, so any open screen suppresses all five
			// mappings.
			if (Minecraft.m_91087_().f_91080_ == null) {
				// Only action value 1 triggers. The checks are independent ifs rather than
				// else-ifs, so if two mappings share one key, a single event fires both.
				if (event.getKey() == TOGGLE_SKILL_LOCK.getKey().m_84873_() && event.getAction() == 1) {
					MrpgMod.PACKET_HANDLER
							.sendToServer(new ToggleSkillLockMessage(0, 0));
					ToggleSkillLockMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == SKILL_1.getKey().m_84873_() && event.getAction() == 1) {
					MrpgMod.PACKET_HANDLER.sendToServer(new Skill1Message(0, 0));
					Skill1Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == SKILL_2.getKey().m_84873_() && event.getAction() == 1) {
					MrpgMod.PACKET_HANDLER.sendToServer(new Skill2Message(0, 0));
					Skill2Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == SKILL_3.getKey().m_84873_() && event.getAction() == 1) {
					MrpgMod.PACKET_HANDLER.sendToServer(new Skill3Message(0, 0));
					Skill3Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == SKILL_4.getKey().m_84873_() && event.getAction() == 1) {
					MrpgMod.PACKET_HANDLER.sendToServer(new Skill4Message(0, 0));
					Skill4Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			}
		}
	}
}
