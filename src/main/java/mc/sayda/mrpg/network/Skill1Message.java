/*
 * A key message carrying two ints, type and pressedms, written and read back in that order. The
 * handler queues the work on the receiving side's main thread with the sending player. For type 0
 * it runs Skill1UseProcedure for that player. The class registers itself on common setup through
 * MrpgMod.addNetworkMessage.
 */
package mc.sayda.mrpg.network;

import java.util.function.Supplier;

import mc.sayda.mrpg.MrpgMod;
import mc.sayda.mrpg.procedures.Skill1UseProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Skill1Message {
	int type, pressedms;

	public Skill1Message(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public Skill1Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(Skill1Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(Skill1Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// context.getSender() is the sending player only when the message reaches the server;
			// it is passed on unchecked.
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Only type 0 acts; every other type, and pressedms in all cases, are ignored.
		if (type == 0) {
			Skill1UseProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Takes the next ID from MrpgMod's shared counter, so it must be registered in the same
		// order on both sides.
		MrpgMod.addNetworkMessage(Skill1Message.class, Skill1Message::buffer, Skill1Message::new, Skill1Message::handler);
	}
}
