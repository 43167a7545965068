package mc.sayda.mrpg.init;

import mc.sayda.mrpg.world.inventory.BarbarianClassSelectionMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MrpgModMenus {
	/**
	 * Menus are registered under the "mrpg" namespace; REGISTRY has to be attached to the mod event
	 * bus to take effect.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.CONTAINERS, "mrpg");

	/**
	 * The menu type is built once when the class loads, and the registry supplier returns this
	 * same instance, so the field and the registered entry are one object.
	 */
	public static final MenuType<BarbarianClassSelectionMenu> BARBARIAN_CLASS_SELECTION = IForgeMenuType.create(BarbarianClassSelectionMenu::new);

	static {
		REGISTRY.register("barbarian_class_selection", () -> BARBARIAN_CLASS_SELECTION);
	}
}
