/*
 * Registers the argument-free /mrpghints command, with no permission gate. It hands the executing
 * entity, or the level's Forge fake player when the source has none, to MRPGHintsToggleProcedure
 * and always returns 0.
 */
package mc.sayda.mrpg.command;

import mc.sayda.mrpg.procedures.MRPGHintsToggleProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MrpgHintsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("mrpghints").executes(arguments -> {
			ServerLevel world = arguments.getSource().m_81372_();
			Entity entity = arguments.getSource().m_81373_();
			if (entity == null)
				entity = FakePlayerFactory.getMinecraft(world);

			MRPGHintsToggleProcedure.execute(entity);
			return 0;
		}));
	}
}
