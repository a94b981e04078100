// Stand-in for the Bukkit API's PluginManager: the enabled plug-ins and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method, JavaPlugin plugin) {
	}

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Runs onDisable once; the plug-in then gets no more commands or events. */
	public void disablePlugin(JavaPlugin plugin) {
		if (plugins.remove(plugin))
			plugin.onDisable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new Handler(listener, method, plugin));
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		// Handlers run in registration order, with priority ignored, and a handler's exception
		// propagates instead of being logged as in Bukkit.
		for (Handler handler : handlers)
			if (plugins.contains(handler.plugin) && handler.method.getParameterTypes()[0].isInstance(event))
				handler.method.invoke(handler.listener, event);
	}
}
