/*
 * Keeps a set of class-progress values for each player as a Forge capability and keeps the
 * client's copy in step with the server's. The provider attaches a fresh PlayerVariables to each
 * real, non-fake Player and saves it through writeNBT and readNBT. The clone handler carries the
 * values over to the new player entity. syncPlayerVariables sends the whole set to one
 * ServerPlayer, whose client then overwrites every field of its own copy. The message is
 * registered during common setup and the capability type during RegisterCapabilitiesEvent.
 */
package mc.sayda.mrpg.network;

import java.util.function.Supplier;

import mc.sayda.mrpg.MrpgMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MrpgModVariables {
	public static boolean onStartup = false;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The sync message takes the next ID from MrpgMod's counter, so its ID depends on the
		// order in which setup handlers register messages.
		MrpgMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Without a bus argument this subscribes to the Forge event bus, which is the bus that posts
	 * player clone events.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The host invalidates a dead player's capabilities; reviving makes them readable.
			event.getOriginal().m_146912_();
			// When a player lacks the capability, orElse gives a fresh default set (isClass 0,
			// classLevel 1, flags useHints and enableSkills true), so the clone would receive
			// defaults.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Copying through NBT moves every field at once, and there is no check on why the
			// clone happened, so values carry over on every clone. If the new player has no
			// capability, the copy lands in a throwaway object and is lost.
			clone.readNBT(original.writeNBT());
		}
	}

	/**
	 * Forge fills this in once PlayerVariables is registered in RegisterCapabilitiesEvent;
	 * getCapability compares against this same instance.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players are skipped, so they get no capability and every lookup on them falls
			// back to the orElse defaults.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("mrpg", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns exactly one PlayerVariables; the LazyOptional hands out that same
		 * object, so edits made through getCapability are what serializeNBT later saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional; the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public double isClass = 0;
		public double classLevel = 1;
		public double classExperience = 0;
		public double classResource = 0;
		public double classSkillpoints = 0;
		public double classSkill1 = 0;
		public double classSkill2 = 0;
		public double classSkill3 = 0;
		public double classSkill4 = 0;
		public double bossbarTimer = 0;
		public boolean useHints = true;
		public boolean enableSkills = true;
		public boolean bossbarActive = false;

		/**
		 * Sends the current values, so it has to run after each change for the client to see it.
		 * It has no effect for an entity that is not a ServerPlayer.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				MrpgMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Stores ten number fields and three flags under keys equal to the field names. readNBT
		 * reads the same keys, so a key renamed here must be renamed there too.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("isClass", isClass);
			nbt.m_128347_("classLevel", classLevel);
			nbt.m_128347_("classExperience", classExperience);
			nbt.m_128347_("classResource", classResource);
			nbt.m_128347_("classSkillpoints", classSkillpoints);
			nbt.m_128347_("classSkill1", classSkill1);
			nbt.m_128347_("classSkill2", classSkill2);
			nbt.m_128347_("classSkill3", classSkill3);
			nbt.m_128347_("classSkill4", classSkill4);
			nbt.m_128347_("bossbarTimer", bossbarTimer);
			nbt.m_128379_("useHints", useHints);
			nbt.m_128379_("enableSkills", enableSkills);
			nbt.m_128379_("bossbarActive", bossbarActive);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast throws ClassCastException when the tag is not a CompoundTag.
			CompoundTag nbt = (CompoundTag) tag;
			isClass = nbt.m_128459_("isClass");
			classLevel = nbt.m_128459_("classLevel");
			classExperience = nbt.m_128459_("classExperience");
			classResource = nbt.m_128459_("classResource");
			classSkillpoints = nbt.m_128459_("classSkillpoints");
			classSkill1 = nbt.m_128459_("classSkill1");
			classSkill2 = nbt.m_128459_("classSkill2");
			classSkill3 = nbt.m_128459_("classSkill3");
			classSkill4 = nbt.m_128459_("classSkill4");
			bossbarTimer = nbt.m_128459_("bossbarTimer");
			useHints = nbt.m_128471_("useHints");
			enableSkills = nbt.m_128471_("enableSkills");
			bossbarActive = nbt.m_128471_("bossbarActive");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decoding constructor: reads the single compound tag that buffer() wrote into a new
		 * PlayerVariables.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * On the client, copies every field into the client player's variables.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy is queued to the client's main thread instead of running on the network
			// thread.
			context.enqueueWork(() -> {
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				// Copies field by field through NBT rather than swapping objects, so the instance
				// the provider holds stays the same. If the client player has no capability, the
				// values go into a throwaway object.
				variables.readNBT(message.data.writeNBT());
			});
			// Marks the packet handled at once, before the queued copy has run.
			context.setPacketHandled(true);
		}
	}
}
