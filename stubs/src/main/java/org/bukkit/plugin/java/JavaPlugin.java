// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Map<String, Object> description;
	private FileConfiguration config;

	/**
	 * Bukkit's JavaPlugin has no such method; Server.main calls it with the parsed plugin.yml
	 * before enabling.
	 */
	public final void init(Map<String, Object> description) {
		this.description = description;
	}

	public Map<String, Object> getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File("plugins", (String) description.get("name"));
	}

	public Logger getLogger() {
		return Logger.getLogger((String) description.get("name"));
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(new File(getDataFolder(), "config.yml"), getClass().getResourceAsStream("/config.yml"));
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
