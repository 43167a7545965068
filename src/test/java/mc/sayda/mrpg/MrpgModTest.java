/*
 * Each test feeds text lines to Game through play, which captures everything printed to standard
 * output so the assertions can match the exact lines the mod produced. It then reads the variables
 * on both the server player and the client player to check that syncing reached the client. Config
 * values that cases change are reset before each case, because the config is shared by all of
 * them.
 */
package mc.sayda.mrpg;

import static mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration.ACHIEVEMENTXP;
import static mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration.BREAKXP;
import static mc.sayda.mrpg.configuration.MoonlitrpgCommonConfiguration.CRAFTINGXP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import mc.sayda.mrpg.network.MrpgModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/**
 * Drives the mod through the start, standin.Game, loaded once with config/mrpg-common.toml setting
 * PlaceXP; each case has a player of its own.
 */
class MrpgModTest {
	/**
	 * Counts joins so players are named P1, P2 and so on, and no case starts with another's
	 * variables.
	 */
	private static int players;

	@BeforeAll
	static void load() throws Exception {
		Files.createDirectories(Path.of("config"));
		// Written before Game.load so the config is read with PlaceXP = 3.0, which the
		// crafting-and-placing case expects.
		Files.writeString(Path.of("config/mrpg-common.toml"), "[\"Experience Gains\"]\nPlaceXP = 3.0\n");
		Game.load();
	}

	@BeforeEach
	void join() {
		Game.join("P" + ++players);
		// Reset before every case because cases change these values; ACHIEVEMENTXP 0 keeps the
		// class command from printing a gain unless a case sets it.
		BREAKXP.set(2.0);
		CRAFTINGXP.set(2.0);
		ACHIEVEMENTXP.set(0.0);
	}

	private static String play(String... lines) {
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush with UTF-8 keeps the § colour codes in the hints byte-exact in the captured
		// text.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines)
				Game.run(line);
		} finally {
			// Restored in finally so a line that throws does not leave later tests writing into
			// this buffer.
			System.setOut(original);
		}
		// Carriage returns are stripped so expected strings using \n match on any platform.
		return out.toString(StandardCharsets.UTF_8).replace("\r", "");
	}

	private static MrpgModVariables.PlayerVariables vars(Entity entity) {
		// orElse(null) makes a missing capability fail the test with an exception, instead of
		// letting it compare against a fresh default set.
		return entity.getCapability(MrpgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private static MrpgModVariables.PlayerVariables client() {
		return vars(Minecraft.m_91087_().f_91074_);
	}

	@Test
	void hintsCommandTogglesHintsOnBothSides() {
		// Hints start enabled, so the first toggle disables them and the second enables them
		// again.
		assertEquals("[actionbar] MRPG Hints §cDisabled§f!\n", play("/mrpghints"));
		assertFalse(vars(Game.player).useHints);
		assertFalse(client().useHints);
		assertEquals("[actionbar] MRPG Hints §aEnabled§f!\n", play("/mrpghints"));
		assertTrue(client().useHints);
	}

	@Test
	void breakingStoneGivesExperienceButPlantsDoNot() {
		// Experience starts at 0, so one stone break at BREAKXP 2 shows 2 in the hint; grass and
		// flowers print nothing and add nothing.
		assertEquals("[actionbar] Gained +2 experience (2/175)\n", play("break stone"));
		assertEquals("", play("break grass", "break flower"));
		assertEquals(2, vars(Game.player).classExperience);
		assertEquals(2, client().classExperience);
	}

	@Test
	void craftingAndPlacingGiveTheirConfiguredExperience() {
		// Gains add up: 2 from crafting and then 3 from placing give the 5 shown in the second
		// hint.
		assertEquals("[actionbar] Gained +2 experience (2/175)\n", play("craft"));
		// PlaceXP is 0 by default: 3 comes from the config file.
		assertEquals("[actionbar] Gained +3 experience (5/175)\n", play("place"));
	}

	@Test
	void gainOfZeroIsOffAndHintsOffHideTheHint() {
		BREAKXP.set(0.0);
		// A gain of 0 prints no hint and leaves experience at 0.
		assertEquals("", play("break stone"));
		assertEquals(0, vars(Game.player).classExperience);
		// Turns hints off, so the crafting below gains 2 silently, as the next assertion checks.
		play("/mrpghints");
		assertEquals("", play("craft"));
		assertEquals(2, vars(Game.player).classExperience);
	}

	@Test
	void tickRaisesOneLevelAndResetsExperience() {
		// A gain of 400 is enough for a level-up. The first tick raises the level to 2 and clears
		// experience, and the second tick prints nothing, so a tick raises at most one level here.
		CRAFTINGXP.set(400.0);
		play("craft");
		assertEquals("[chat] Level up! (Level: 2)\n", play("tick"));
		assertEquals("", play("tick"));
		assertEquals(2, vars(Game.player).classLevel);
		assertEquals(0, client().classExperience);
	}

	@Test
	void skillLockKeyFlipsSkillsOnBothSides() {
		// Skills start enabled, so the first H disables them and the second enables them again.
		assertEquals("[actionbar] Skills §cDisabled§f!\n", play("key H"));
		assertFalse(vars(Game.player).enableSkills);
		assertFalse(client().enableSkills);
		assertEquals("[actionbar] Skills §aEnabled§f!\n", play("key H"));
		assertTrue(client().enableSkills);
	}

	@Test
	void firstSkillKeyGivesStrengthToAnEnabledBarbarianOnly() {
		// Without a class, Z prints nothing. After choosing barbarian it gives strength for 200
		// ticks at amplifier 0. After H turns skills off, Z is silent again.
		assertEquals("", play("key Z"));
		play("/mrpg class @s barbarian");
		assertEquals("[effect] strength 200 0\n", play("key Z"));
		play("key H");
		assertEquals("", play("key Z"));
	}

	@Test
	void otherSkillKeysReachTheirEmptyProcedures() {
		// Keys X, C and V reach the server, but their procedures print nothing.
		assertEquals("", play("key X", "key C", "key V"));
	}

	@Test
	void classTabletOpensTheScreenThatIgnoresKeysUntilEscape() {
		String shown = play("use mrpg:class_tablet");
		assertTrue(shown.contains("[texture] mrpg:textures/screens/classes_background_right.png 224x224\n"), shown);
		assertTrue(shown.contains("[texture] mrpg:textures/screens/classes_background_left.png 224x224\n"), shown);
		assertTrue(shown.contains("[text] Barbarian\n"), shown);
		assertTrue(shown.contains("[button] >>\n[button] <<\n[button] Select\n"), shown);
		// While the screen is open, H prints nothing. ESC clears the current screen, and H then
		// toggles skills again.
		assertEquals("", play("key H"));
		play("key ESC");
		assertNull(Minecraft.m_91087_().f_91080_);
		assertEquals("[actionbar] Skills §cDisabled§f!\n", play("key H"));
	}

	@Test
	void barbarianClassGrantsTheAdvancementAndSurvivesRespawn() {
		ACHIEVEMENTXP.set(5.0);
		// Naming the player directly works like @s. With ACHIEVEMENTXP 5, choosing the class
		// prints a gain of 5.
		assertEquals("[actionbar] Gained +5 experience (5/175)\n", play("/mrpg class " + Game.player.name + " barbarian"));
		assertTrue(play("/mrpg debug @s print").contains("[chat] isClass: 2\n"));
		// The advancement is done already: respawning grants no experience again.
		assertEquals("", play("respawn"));
		// isClass and experience survive the respawn through the clone handler's copy.
		assertEquals(2, vars(Game.player).isClass);
		assertEquals(5, vars(Game.player).classExperience);
	}

	@Test
	void mrpgCommandIgnoresUnknownPlayersAndRefusesLowPermission() {
		// An unknown player name resolves to null, so nothing runs and nothing is printed.
		assertEquals("", play("/mrpg class Nobody barbarian"));
		Game.player.permissionLevel = 3;
		// At permission level 3 the command is refused with an error line, and isClass stays 0.
		assertTrue(play("/mrpg class @s barbarian").startsWith("[error] "));
		assertEquals(0, vars(Game.player).isClass);
	}
}
