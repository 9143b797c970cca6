// Stands in for a Bukkit server with Vault's economy, run by console lines.
package org.bukkit.standin;

import java.io.File;
import java.lang.reflect.*;
import java.util.*;

import net.milkbowl.vault.economy.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager, ServicesManager, Economy {
	private final File folder;
	private final boolean vault;
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;
	private final Map<Method, Listener> handlers = new HashMap<>();
	private final Map<String, StandinPlayer> players = new HashMap<>();

	public StandinServer(File folder, boolean vault) throws Exception {
		this.folder = folder;
		this.vault = vault;
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(folder, name + ".jar"), new File(folder, name));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandinServer server = new StandinServer(new File("plugins"), !Arrays.asList(args).contains("novault"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.console(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	public void console(String line) throws Exception {
		String[] words = line.split(" ");
		if (words.length == 3 && words[1].equals("kills")) {
			StandinPlayer killer = players.computeIfAbsent(words[0], StandinPlayer::new);
			// Every death drops one bone and 5 experience, whatever died, unlike a real server.
			List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.BONE, 1)));
			EntityDeathEvent event;
			try {
				Class<?> type = Class.forName("org.bukkit.entity." + words[2]);
				// This mob answers only getKiller; every other method, getLocation included,
				// returns null.
				Object mob = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
						(proxy, method, args) -> method.getName().equals("getKiller") ? killer : null);
				event = new EntityDeathEvent((LivingEntity) mob, drops, 5);
			} catch (ClassNotFoundException e) {
				StandinPlayer victim = players.computeIfAbsent(words[2], StandinPlayer::new);
				victim.killer = killer;
				event = new PlayerDeathEvent(victim, drops, 5);
			}
			// Handlers run in hash order and EventPriority is ignored, unlike Bukkit, which calls
			// them by priority.
			for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
				if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
					handler.getKey().invoke(handler.getValue(), event);
				}
			}
			System.out.println("Dropped " + drops + " and " + event.getDroppedExp() + " experience");
		} else if (commands.containsKey(words[0])) {
			// The console sender here is a player named CONSOLE, not Bukkit's separate console
			// sender.
			plugin.onCommand(new StandinPlayer("CONSOLE"), new Command(words[0]) {}, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			System.out.println("Unknown command");
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	public File getUpdateFolderFile() {
		return new File(folder, "update");
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return vault && service == Economy.class ? new RegisteredServiceProvider<>(service.cast(this)) : null;
	}

	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		StandinPlayer account = (StandinPlayer) player;
		account.balance += amount;
		System.out.println(account.name + " has " + account.balance);
		return new EconomyResponse();
	}

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		return depositPlayer(player, -amount);
	}

	//A player: prints what he is told, hears and gets.
	static class StandinPlayer implements Player, PlayerInventory {
		final String name;
		Player killer;
		double balance;
		int slots = 36;

		StandinPlayer(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public Player getKiller() {
			return killer;
		}

		public Location getLocation() {
			return new Location();
		}

		public PlayerInventory getInventory() {
			return this;
		}

		public void sendMessage(String message) {
			System.out.println(name + " is told: " + message);
		}

		public void playSound(Location location, Sound sound, float volume, float pitch) {
			System.out.println(name + " hears " + sound);
		}

		public void giveExp(int amount) {
			System.out.println(name + " gets " + amount + " experience");
		}

		public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for (int i = 0; i < stacks.length; i++) {
				// Each stack uses a slot and slots are never freed, so from the 37th stack on,
				// items come back as leftovers; Bukkit merges matching stacks first.
				if (slots-- > 0) {
					System.out.println(name + " gets " + stacks[i]);
				} else {
					left.put(i, stacks[i]);
				}
			}
			return left;
		}
	}
}
