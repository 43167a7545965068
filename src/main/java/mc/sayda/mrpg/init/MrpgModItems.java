/*
 * Deferred item register for the "mrpg" namespace holding one entry, "class_tablet". Because the
 * supplier is a lambda, ClassTabletItem is constructed when the register processes its entries,
 * not when this class loads.
 */
package mc.sayda.mrpg.init;

import mc.sayda.mrpg.item.ClassTabletItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MrpgModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mrpg");

	//Items
	public static final RegistryObject<Item> CLASS_TABLET = REGISTRY.register("class_tablet", () -> new ClassTabletItem());
}
