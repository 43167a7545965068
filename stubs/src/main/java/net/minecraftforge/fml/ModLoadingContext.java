// Host stand-in.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	/** The mod being loaded, set by the loader. */
	public String modId;

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/** Reads config/<modid>-<type>.toml under the working directory, when present. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		spec.load(Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
	}
}
