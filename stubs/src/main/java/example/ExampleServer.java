package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Example server (stubs/), not a Minecraft server: it plays a server's part for one plug-in.
 * The arguments are the online players' names. It enables the plug-in that plugin.yml names,
 * with PlaceholderAPI installed, runs each line typed at standard input as the console, prints
 * what the players and the console are sent, and disables the plug-in at the end of input.
 */
public class ExampleServer {
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			console(line);
		}
		plugin.onDisable();
	}

	/** Puts the players online (they hold no permissions), then creates and enables the plug-in. */
	public static JavaPlugin start(String... players) throws ReflectiveOperationException {
		Bukkit.onlinePlayers.clear();
		for (String name : players) {
			Bukkit.onlinePlayers.add(new Player() {
				public String getName() {
					return name;
				}

				public void sendMessage(String message) {
					System.out.println("[" + name + "] " + message);
				}

				public boolean hasPermission(String permission) {
					return false;
				}
			});
		}
		// PlaceholderAPI is installed: a plug-in of that name, with no files of its own
		Bukkit.getPluginManager().plugins.put("PlaceholderAPI", filename -> null);
		PluginDescriptionFile description = new PluginDescriptionFile(ExampleServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** Runs a console line: PlaceholderAPI's "papi parse &lt;text&gt;", or else a command. */
	public static void console(String line) {
		if (line.startsWith("papi parse ")) {
			Bukkit.getConsoleSender().sendMessage(PlaceholderAPI.setPlaceholders(null, line.substring(11)));
		} else if (!line.isBlank()) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		}
	}
}
