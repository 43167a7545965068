/*
 * Registers /mrpg, gated by passing 4 to the source's m_6761_. Only the full form "mrpg <command
 * word> <player> <action word>" has an executes handler. That handler passes the whole argument
 * context and the source entity to MRPGCommandUseProcedure, which reads the arguments itself.
 */
package mc.sayda.mrpg.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import mc.sayda.mrpg.procedures.MRPGCommandUseProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MRPGCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("mrpg").requires(s -> {
			return s.m_6761_(4);
		}).then(Commands.m_82129_("command", StringArgumentType.word())

				.then(Commands.m_82129_("player", EntityArgument.m_91466_())

						.then(Commands.m_82129_("action", StringArgumentType.word()).executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							// Sources without an entity get the level's Forge fake player instead,
							// so the procedure is never handed null.
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);

							MRPGCommandUseProcedure.execute(arguments, entity);
							// Returns 0 whatever the procedure did.
							return 0;
						})))));
	}
}
