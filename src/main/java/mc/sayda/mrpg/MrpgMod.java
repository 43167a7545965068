/*
 * Sets up the mod "mrpg". The constructor attaches the item and menu deferred registers to the mod
 * event bus and registers the common config spec. The class also owns the one network channel that
 * every message type in this document is registered on. addNetworkMessage hands out message IDs in
 * the order it is called, so client and server must register the same messages in the same order
 * for the IDs to match.
 */
package mc.sayda.mrpg;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration;
import mc.sayda.mrpg.init.MrpgModItems;
import mc.sayda.mrpg.init.MrpgModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("mrpg")
public class MrpgMod {
	public static final String MODID = "mrpg";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both version predicates accept only the exact string "1", so peers whose PROTOCOL_VERSION
	 * differs reject each other's channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public MrpgMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MrpgModItems.REGISTRY.register(bus);
		MrpgModMenus.REGISTRY.register(bus);
		// Read from config/mrpg-common.toml.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MoonlitrpgCommonConfiguration.SPEC);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		// The counter only grows, so a message type registered twice would take two IDs.
		messageID++;
	}
}
