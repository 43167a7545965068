/*
 * Takes no arguments and does nothing when called.
 */
package mc.sayda.mrpg.procedures;

public class Skill3UseProcedure {
	public static void execute() {
	}
}
