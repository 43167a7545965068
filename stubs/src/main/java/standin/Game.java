// Host stand-in.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The start: loads the mod as the host does, makes the player Dev, then runs each line of standard
 * input as the host would.
 */
public class Game {
	private static final Map<String, Material> MATERIALS = Map.of("stone", Material.f_76278_, "grass", Material.f_76302_, "flower", Material.f_76300_);
	private static final Level CLIENT_LEVEL = new Level(true);
	public static MinecraftServer server;
	public static ServerPlayer player;

	public static void main(String[] args) throws Exception {
		load();
		join("Dev");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			run(line.trim());
	}

	/** Loads the mod named by META-INF/mods.toml, once per JVM: the host's buses are static. */
	public static synchronized void load() throws Exception {
		if (server != null)
			return;
		URL modsToml = Game.class.getClassLoader().getResource("META-INF/mods.toml");
		List<Config> mods = new TomlParser().parse(modsToml).get("mods");
		String modId = mods.get(0).get("modId");
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader());
				if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
					modClass = type;
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					subscribers.add(type);
			}
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class for " + modId);
		ModLoadingContext.get().modId = modId;
		modClass.getDeclaredConstructor().newInstance();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : subscribers)
			(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		// Client setup follows common setup in the same JVM, whereas Forge posts
		// FMLClientSetupEvent only on a physical client.
		modBus.post(new FMLClientSetupEvent());
		server = new MinecraftServer();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
	}

	/** A player joins: its server self, and the client's player. */
	public static void join(String name) {
		player = new ServerPlayer(server, server.level, name);
		server.players.clear();
		server.players.add(player);
		Minecraft.m_91087_().m_91152_(null);
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(CLIENT_LEVEL, name);
		Minecraft.m_91087_().f_91074_.connection = player;
	}

	public static void run(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
			case "key" -> key(words[1].equals("ESC") ? 256 : Character.toUpperCase(words[1].charAt(0)));
			case "break" -> post(new BlockEvent.BreakEvent(new BlockState(MATERIALS.get(words[1])), player));
			case "place" -> post(new BlockEvent.EntityPlaceEvent(new BlockState(Material.f_76278_), player));
			case "craft" -> post(new PlayerEvent.ItemCraftedEvent(player));
			case "tick" -> {
				post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
				post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			}
			case "respawn" -> respawn();
			case "use" -> use(words[1]);
			default -> {
				if (line.startsWith("/"))
					command(line.substring(1));
				else if (!line.isEmpty())
					System.out.println("[error] Unknown line: " + line);
			}
		}
		SimpleChannel.flush();
	}

	private static void post(Event event) {
		MinecraftForge.EVENT_BUS.post(event);
	}

	private static void key(int code) {
		if (Minecraft.m_91087_().f_91080_ != null)
			Minecraft.m_91087_().f_91080_.m_7933_(code, 0, 0);
		post(new InputEvent.KeyInputEvent(code, 1));
	}

	private static void command(String command) {
		try {
			server.dispatcher.execute(command, new CommandSourceStack(player));
		} catch (CommandSyntaxException e) {
			System.out.println("[error] " + e.getMessage());
		}
	}

	private static void respawn() {
		ServerPlayer original = player;
		original.invalidateCaps();
		player = new ServerPlayer(server, server.level, original.name);
		server.players.set(server.players.indexOf(original), player);
		Minecraft.m_91087_().f_91074_.connection = player;
		// wasDeath is always true here: leaving the End, which Forge reports as a clone with
		// wasDeath false, is not modelled.
		post(new PlayerEvent.Clone(player, original, true));
		post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	private static void use(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null) {
			System.out.println("[error] Unknown item " + id);
			return;
		}
		player.held = new ItemStack(item);
		item.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
		if (Minecraft.m_91087_().f_91080_ != null)
			Minecraft.m_91087_().f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
	}
}
