/*
 * Keeps the players name list across restarts by writing it to map.bin in the plugin's data folder
 * with Java serialization. loadData runs from onEnable and replaces EntityListener.players with
 * the stored list, and saveData runs from onDisable and writes it back. The static loadFailed flag
 * links the two: after a failed load the next save is skipped, so an unreadable file is not
 * replaced by the empty list.
 */
package elralin.project.SilverfishInfuse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.bukkit.Bukkit;

public class IO {
  static boolean loadFailed;

  /**
   * Serializes the whole name list into map.bin, overwriting the previous file if it loaded. Errors
   * are logged, not rethrown.
   */
  public static void saveData() {
    // getInstance() is only set in onEnable, so this works only after the plugin has been enabled.
    File f = new File(SilverfishInfuse.getInstance().getDataFolder().getAbsolutePath(), "map.bin");
    if (loadFailed) return;

    try {
      // FileOutputStream would create the file by itself but not the folder, so the folder is made
      // here when the file is missing.
      if (!f.exists()) {
    	  SilverfishInfuse.getInstance().getDataFolder().mkdirs();
        f.createNewFile();
      }

      ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));

      oos.writeObject(EntityListener.players);
      

      oos.flush();
      oos.close();

      SilverfishInfuse.getInstance().getLogger().info("Saved data successfully.");
    }
    catch(Exception e) {
    	SilverfishInfuse.getInstance().getLogger().info("Failed to save data.");
      e.printStackTrace();
    }
  }

  @SuppressWarnings("unchecked")
  public static void loadData() {
	File f = new File(SilverfishInfuse.getInstance().getDataFolder().getAbsolutePath(), "map.bin");
    // Reset first, so that a successful load lets saving happen again.
    loadFailed = false;
    // With no file, the list stays as initialised, which is empty on a first run.
    if (f.exists()) {
      try {
        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
        // The cast is unchecked: a stored object that is not an ArrayList throws
        // ClassCastException here, and the catch below handles it like any other read error.
        EntityListener.players = (ArrayList<String>) ois.readObject();
        ois.close();
       

        SilverfishInfuse.getInstance().getLogger().info("Loaded data successfully.");
      }
    catch(Exception e) {
    	SilverfishInfuse.getInstance().getLogger().info("Failed to load data.");
      e.printStackTrace();

      loadFailed = true;
      // Disabling runs onDisable, whose save keeps map.bin.
      Bukkit.getServer().getPluginManager().disablePlugin(SilverfishInfuse.getInstance());
        }
      }
    
  }
}
