/*
 * Builds a Forge config spec entirely inside the static initializer. Twelve values are defined
 * under two sections, "General" with five and "Experience Gains" with seven, each opened by push
 * and closed by pop. SPEC is built only after the second pop, so it covers all twelve. Each
 * constant is a handle that other code reads at runtime, and the defaults below are the values
 * written when no setting exists yet.
 */
package mc.sayda.mrpg.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class MoonlitrpgCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;

	public static final ForgeConfigSpec.ConfigValue<Double> BORDERDURATION;
	public static final ForgeConfigSpec.ConfigValue<Double> BORDERRANGE;
	public static final ForgeConfigSpec.ConfigValue<Double> BORDERSCALING;
	public static final ForgeConfigSpec.ConfigValue<Double> EXPERIENCESCALING;
	public static final ForgeConfigSpec.ConfigValue<Double> EXPERIENCEDEFAULT;

	public static final ForgeConfigSpec.ConfigValue<Double> BREAKXP;
	public static final ForgeConfigSpec.ConfigValue<Double> MOBXP;
	public static final ForgeConfigSpec.ConfigValue<Double> CRAFTINGXP;
	public static final ForgeConfigSpec.ConfigValue<Double> TAMINGXP;
	public static final ForgeConfigSpec.ConfigValue<Double> PLACEXP;
	public static final ForgeConfigSpec.ConfigValue<Double> FISHINGXP;
	public static final ForgeConfigSpec.ConfigValue<Double> ACHIEVEMENTXP;

	static {
		// Entries defined between push and pop are nested under the section name, so the first
		// key's full path is General.BorderDuration.
		BUILDER.push("General");

		BORDERDURATION = BUILDER.comment("The Timer before the Border starts dealing damage to players").define("BorderDuration", 600.0);
		BORDERRANGE = BUILDER.comment("The Default range of the Border").define("BorderRange", 160.0);
		BORDERSCALING = BUILDER.comment("The scaling value used for increasing the border size").define("BorderScaling", 16.0);
		EXPERIENCESCALING = BUILDER.comment("The scaling value used for the required experience before leveling").define("ExperienceScaling", 2.5);
		EXPERIENCEDEFAULT = BUILDER.comment("The Default value of the experience before leveling").define("ExperienceDefault", 50.0);

		BUILDER.pop();

		BUILDER.push("Experience Gains");

		BREAKXP = BUILDER.comment("Experience gained while mining blocks").define("BreakXP", 2.0);
		MOBXP = BUILDER.comment("Experience gained while killing").define("MobXP", 10.0);
		CRAFTINGXP = BUILDER.comment("Experience gained while crafting").define("CraftingXP", 2.0);
		TAMINGXP = BUILDER.comment("Experience gained while taming").define("TamingXP", 10.0);
		// PlaceXP and AchievementXP default to 0.0, so placing blocks and receiving achievements
		// grant nothing unless the setting is changed.
		PLACEXP = BUILDER.comment("Experience gained while placing blocks").define("PlaceXP", 0.0);
		FISHINGXP = BUILDER.comment("Experience gained while fishing").define("FishingXP", 2.0);
		ACHIEVEMENTXP = BUILDER.comment("Experience gained when receiving an achievement").define("AchievementXP", 0.0);

		BUILDER.pop();

		// build must run last, because a value defined after this point would not be part of SPEC.
		SPEC = BUILDER.build();
	}
}
