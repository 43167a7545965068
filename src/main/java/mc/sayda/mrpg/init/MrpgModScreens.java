/*
 * During client setup, links the menu type MrpgModMenus.BARBARIAN_CLASS_SELECTION to
 * BarbarianClassSelectionScreen through MenuScreens.m_96206_. The call runs inside enqueueWork,
 * which defers it to the main thread instead of the parallel setup thread. The constructor
 * reference fits because that constructor takes the menu, the inventory and a Component.
 */
package mc.sayda.mrpg.init;

import mc.sayda.mrpg.client.gui.BarbarianClassSelectionScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MrpgModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(MrpgModMenus.BARBARIAN_CLASS_SELECTION, BarbarianClassSelectionScreen::new);
		});
	}
}
