/*
 * Plugin entry point. onEnable publishes the static instance, registers the click listener, writes
 * the default config and loads the name list, and onDisable saves the list. The siadd, siremove
 * and silist commands manage the shared list, and they act only when a player sends them.
 */
package elralin.project.SilverfishInfuse;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SilverfishInfuse extends JavaPlugin {
	public Logger 		    logger = Logger.getLogger("Minecraft");
    public EntityListener entityListener = new EntityListener(this);
    /**
     * IO reaches the data folder and the logger through this field, so it is null until onEnable
     * runs.
     */
    public static SilverfishInfuse instance;
    
    public static SilverfishInfuse getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// This must come before IO.loadData, which reads the instance.
		instance = this;
		this.getLogger().info("SilverfishInfuse has been enabled!");

		// start listeners
		PluginManager pluginManager = this.getServer().getPluginManager();
		pluginManager.registerEvents(this.entityListener, this);
		
		  this.getDataFolder().mkdirs(); // create folder if missing
		  // copyDefaults with saveConfig writes default values for missing keys into config.yml,
		  // so they appear there for editing.
		  this.getConfig().options().copyDefaults(true); // grab defaults
		  this.saveConfig(); // save
		  
		// This runs last because a failed load disables the plugin, which calls onDisable during
		// enable.
		IO.loadData();
	}
	
	@Override
	public void onDisable() {
		this.getLogger().info("SilverfishInfuse has been disabled!");
		
		IO.saveData();
	}

	// command system
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console and other non-player senders reach the final return true and get no reply.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("siadd")) {
				if(args.length == 0) {
					player.sendMessage(ChatColor.DARK_RED+"Too few arguments. Usage /SIadd <username>");
				} else if(args.length == 1) {
					if(EntityListener.players.contains(args[0])) {
						player.sendMessage(ChatColor.DARK_RED+"User already in list.");
						// Returning false makes Bukkit also send the command's registered usage
						// text after this error message.
						return false;
					} else {
						EntityListener.players.add(args[0]);
						player.sendMessage("Success!");
					}
				} else if(args.length >= 2) {
					player.sendMessage(ChatColor.DARK_RED+" Too many arguments. Usage /SIadd <username>");
				}
				
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("siremove")) {
				if(args.length == 0) {
					player.sendMessage(ChatColor.DARK_RED+"Too few arguments. Usage /SIremove <username>");
				} else if(args.length == 1) {
					if(!EntityListener.players.contains(args[0])) {
						player.sendMessage(ChatColor.DARK_RED+"User is not in list.");
						return false;
					} else {
						// remove(Object) deletes only the first equal entry, and siadd never adds
						// a duplicate.
						EntityListener.players.remove(args[0]);
						player.sendMessage("Success!");
					}
				} else if(args.length >= 2) {
					player.sendMessage(ChatColor.DARK_RED+" Too many arguments. Usage /SIremove <username>");
				}				
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("silist")) {
				// Sends the list in ArrayList.toString form, for example "[a, b]", or "[]" when it
				// is empty.
				player.sendMessage(EntityListener.players.toString());
			}
			
		}
		return true;
	}
	

}
