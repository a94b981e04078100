/*
 * Handles right-clicks on blocks. A player whose name is in the shared static players list, and
 * who has enough levels, turns a clicked stone, cobblestone or stone-brick block into type id 97
 * and pays the configured level cost. The plugin's commands fill that list, and IO saves and loads
 * it.
 */
package elralin.project.SilverfishInfuse;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EntityListener implements Listener {

	private SilverfishInfuse plugin;

	public EntityListener(SilverfishInfuse silverfishinfuse) {
		this.plugin = silverfishinfuse;
	}
	/**
	 * Every class uses this list: the commands add and remove names, and IO serializes it and
	 * replaces the whole reference on load. Matching uses String.equals, so a stored name must
	 * have the same case as player.getName().
	 */
	static ArrayList<String> players = new ArrayList<String>();

	// right-clicking stone, cobblestone or stone brick with an empty hand turns it into a silverfish block
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.NORMAL)
	public void onClick(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Bukkit's getInt gives 0 for a missing key, and then every listed player passes the level
		// check and loses nothing.
		int levelCost = plugin.getConfig().getInt("lvl-used");

			// The action test comes first, so getClickedBlock(), which is null for clicks on air,
			// is only read for block clicks.
			if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
					&& player.getItemInHand().getType() == Material.AIR
					&& (event.getClickedBlock().getType() == Material.STONE
					|| event.getClickedBlock().getType() == Material.COBBLESTONE
					|| event.getClickedBlock().getType() == Material.SMOOTH_BRICK)) {
				if (players.contains(player.getName())) {
					if (player.getLevel() >= levelCost) {
						player.sendMessage(ChatColor.DARK_GREEN + "You successfully infused the rock!");
						// All three types get id 97, and the data value then records the source:
						// stone sets none, cobblestone sets 1 and stone brick sets 2.
						if (event.getClickedBlock().getType() == Material.STONE) {

							event.getClickedBlock().setTypeId(97);
						} else if (event.getClickedBlock().getType() == Material.COBBLESTONE) {
							event.getClickedBlock().setTypeId(97);
							event.getClickedBlock().setData((byte) 1);
						} else if (event.getClickedBlock().getType() == Material.SMOOTH_BRICK) {
							event.getClickedBlock().setTypeId(97);
							event.getClickedBlock().setData((byte) 2);

						}
						// Example: level 12 with lvl-used 5 leaves level 7. For a non-negative
						// cost, the check above keeps the result at zero or more.
						player.setLevel(player.getLevel() - levelCost);
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Sorry but you don't have enough xp!");
					}

				} else {
					player.sendMessage(ChatColor.DARK_RED + "Sorry you don't have the rights!");
				}
			}
	}

}
