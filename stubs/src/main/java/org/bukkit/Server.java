// Stand-in for a Bukkit game server: it runs the plug-ins and acts out console lines.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this stub is a class whose main loads every jar in plugins,
 * enables each plug-in, acts out console lines until stop, then disables them.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		new File("plugins").mkdirs();
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
			Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor()
					.newInstance();
			plugin.init(description);
			server.pluginManager.enablePlugin(plugin);
		}
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");)
			try {
				server.act(line.split(" "));
			} catch (Exception e) {
				System.out.println(e);
			}
		for (JavaPlugin plugin : List.copyOf(server.pluginManager.getPlugins()))
			server.pluginManager.disablePlugin(plugin);
	}

	private void act(String[] words) throws Exception {
		if (words[0].startsWith("/")) {
			dispatchCommand(System.out::println, words);
			return;
		}
		Player player = players.computeIfAbsent(words[0], Player::new);
		switch (words[1]) {
		case "level" -> player.setLevel(Integer.parseInt(words[2]));
		case "hold" -> player.setItemInHand(new ItemStack(Material.valueOf(words[2])));
		case "click" -> {
			Block block = new Block(Material.valueOf(words[2]));
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
			System.out.println(block.getType() + ":" + block.getData());
		}
		default -> dispatchCommand(player, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	@SuppressWarnings("unchecked")
	private void dispatchCommand(CommandSender sender, String[] words) {
		// Commands are matched by name only, so plugin.yml aliases are ignored here, unlike
		// Bukkit.
		String label = words[0].replaceFirst("^/", ""), name = label.toLowerCase();
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Map<String, Object> command = ((Map<String, Map<String, Object>>) plugin.getDescription().get("commands"))
					.get(name);
			if (command != null) {
				if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length)))
					sender.sendMessage((String) command.get("usage"));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}
}
