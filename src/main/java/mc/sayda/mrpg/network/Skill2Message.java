/*
 * A key message carrying type and pressedms as two ints, written and read back in that order. The
 * handler queues the work on the receiving side's main thread. For type 0 it calls
 * Skill2UseProcedure.execute, which takes no arguments. The class registers itself during common
 * setup through MrpgMod.addNetworkMessage.
 */
package mc.sayda.mrpg.network;

import java.util.function.Supplier;

import mc.sayda.mrpg.MrpgMod;
import mc.sayda.mrpg.procedures.Skill2UseProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Skill2Message {
	int type, pressedms;

	public Skill2Message(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public Skill2Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(Skill2Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(Skill2Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The entity and pressedms arguments are not passed on; type 0 is the only value that triggers
	 * the procedure.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			Skill2UseProcedure.execute();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Shares MrpgMod's ID counter with the other messages, so the order in which setup
		// handlers run decides this message's ID.
		MrpgMod.addNetworkMessage(Skill2Message.class, Skill2Message::buffer, Skill2Message::new, Skill2Message::handler);
	}
}
