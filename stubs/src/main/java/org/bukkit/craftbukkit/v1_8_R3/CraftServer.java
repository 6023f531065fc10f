// Stands in for the CraftBukkit v1_8_R3 server: loads each plugin.yml on the class path, runs console lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();

	public CraftServer() throws Exception {
		Bukkit.setServer(this);
		List<JavaPlugin> plugins = new ArrayList<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// Plugins come from every plugin.yml on the class path, each naming its main class and
		// commands; CraftBukkit instead loads plugin jars from its plugins folder.
		for(URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> yml = new Yaml().load(url.openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
			plugins.add(plugin);
			for(String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
				commands.put(name, new Command(name, plugin));
			}
		}
		for(JavaPlugin plugin : plugins) {
			try {
				plugin.setEnabled(true);
			} catch(Exception ex) {
				ex.printStackTrace();
				plugin.setEnabled(false);
			}
		}
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if(command == null || !command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("§cUnknown command, or its plugin is disabled.");
			return false;
		}
		return true;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {method, listener, plugin});
			}
		}
	}

	public void callEvent(Object event) throws Exception {
		for(Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[0];
			JavaPlugin plugin = (JavaPlugin) handler[2];
			// Handlers run in the order they were registered, whereas Bukkit runs them by each
			// handler's EventPriority.
			if(method.getParameterTypes()[0].isInstance(event) && (plugin == null || plugin.isEnabled())) {
				method.invoke(handler[1], event);
			}
		}
	}

	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8))));
	}

	public Player getPlayer(UUID id) {
		return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(new Player(null, id));
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		CommandSender console = new CommandSender("CONSOLE");
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ", 3);
			try {
				if(line.startsWith("/")) {
					server.dispatchCommand(console, line.substring(1));
					continue;
				}
				Player player = server.getPlayer(words[0]);
				if(words[1].startsWith("/")) {
					player.performCommand(line.substring(words[0].length() + 2));
				} else if(words[1].equals("click")) {
					player.click(Integer.parseInt(words[2]));
				} else if(words[1].equals("rename")) {
					player.rename(words[2]);
				}
				Inventory inv = player.getOpenInventory();
				System.out.println(player.getName() + (inv == null ? " has nothing open" : " sees " + inv.getTitle()));
				for(int i = 0; inv != null && i < inv.getSize(); i++) {
					ItemStack item = inv.getItem(i);
					if(item != null) {
						System.out.println("  " + i + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + Objects.toString(item.getItemMeta().getLore(), ""));
					}
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
