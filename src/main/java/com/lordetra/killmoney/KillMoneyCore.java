package com.lordetra.killmoney;

import java.io.File;
import java.util.List;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The Main Class Of KillMoney
 *
 */
public class KillMoneyCore extends JavaPlugin implements Listener, CommandExecutor{
	
	//Hook into other plugins.
	public static Permission permission = null;
	public static Economy economy = null;
	public static Chat chat = null;
	
	//Check if "vault" has been hooked into the plugin. Will set as null if not.
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(
	Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
 
		return (economy != null);
	}
	
	//When the plugin is enabled, do this.
	@Override
	public void onEnable(){
		
	//Register plugin events.
	getServer().getPluginManager().registerEvents(this, this);
	
	//Create the config file to edit with messages and money values.
	File file = new File(this.getDataFolder(), "config.yml");
	if (!file.exists()){
		saveDefaultConfig();
	}
	
	//Checks for vault. Prints message if not found.
	if (!setupEconomy()) {
	System.out.println(
			"[KillMoney] Could not link with vault!"
			);
	}
}

	//When plugin is disabled - absolutely nothing happens.
	@Override
	public void onDisable(){
	}
	
	//The mobs we support.
	@EventHandler(priority = EventPriority.HIGHEST)
	public void playerKillSomething(EntityDeathEvent event){
		
	//Grabs the entity that died.
	LivingEntity entity = event.getEntity();
	
	//If the killer is a player, do this.
	if(event.getEntity().getKiller() instanceof Player){
			
			//The player who killed the entity.
			Player killer = event.getEntity().getKiller();
			
			//The amount of money we are going to give to the killer. Initially set to 0.
			double money = 0;
			
			//Grabs the mobs name for sending it to the killer.
			String mob = "";
			
			if(entity instanceof Ocelot){
				mob = "Ocelot";
				money = getConfig().getDouble("Ocelot");
			}else if(entity instanceof Horse){
				mob = "Horse";
				money = getConfig().getDouble("Horse");
			}else if(entity instanceof Wolf){
				mob = "Wolf";
				money = getConfig().getDouble("Wolf");
			}else if(entity instanceof IronGolem){
				mob = "Iron Golem";
				money = getConfig().getDouble("Iron-Golem");
			}else if(entity instanceof Snowman){
				mob = "Snow Golem";
				money = getConfig().getDouble("Snow-Golem");
			}else if(entity instanceof EnderDragon){
				mob = "Ender Dragon";
				money = getConfig().getDouble("Ender-Dragon");
			}else if(entity instanceof Wither){
				mob = "Wither";
				money = getConfig().getDouble("Wither");
				//Passive mobs.
			}else if(entity instanceof Bat){
				mob = "Bat";
				money = getConfig().getDouble("Bat");
			}else if(entity instanceof Chicken){
				mob = "Chicken";
				money = getConfig().getDouble("Chicken");
			}else if(entity instanceof MushroomCow){
				mob = "Mooshroom";
				money = getConfig().getDouble("Mooshroom");
			}else if(entity instanceof Cow){
				mob = "Cow";
				money = getConfig().getDouble("Cow");
			}else if(entity instanceof Pig){
				mob = "Pig";
				money = getConfig().getDouble("Pig");
			}else if(entity instanceof Rabbit){
				mob = "Rabbit";
				money = getConfig().getDouble("Rabbit");
			}else if(entity instanceof Sheep){
				mob = "Sheep";
				money = getConfig().getDouble("Sheep");
			}else if(entity instanceof Squid){
				mob = "Squid";
				money = getConfig().getDouble("Squid");
			}else if(entity instanceof Villager){
				mob = "Villager";
				money = getConfig().getDouble("Villager");
				//Hostile mobs.
			}else if(entity instanceof CaveSpider){
				mob = "Cave Spider";
				money = getConfig().getDouble("Cave-Spider");
			}else if(entity instanceof Creeper){
				mob = "Creeper";
				money = getConfig().getDouble("Creeper");
			}else if(entity instanceof Enderman){
				mob = "Enderman";
				money = getConfig().getDouble("Enderman");
			}else if(entity instanceof Spider){
				mob = "Spider";
				money = getConfig().getDouble("Spider");
			}else if(entity instanceof PigZombie){
				mob = "Zombie Pigman";
				money = getConfig().getDouble("Zombie-Pigman");
			}else if(entity instanceof Blaze){
				mob = "Blaze";
				money = getConfig().getDouble("Blaze");
			}else if(entity instanceof Endermite){
				mob = "Endermite";
				money = getConfig().getDouble("Endermite");
			}else if(entity instanceof Ghast){
				mob = "Ghast";
				money = getConfig().getDouble("Ghast");
			}else if(entity instanceof Guardian){
				mob = "Guardian";
				money = getConfig().getDouble("Guardian");
			}else if(entity instanceof MagmaCube){
				mob = "Magma Cube";
				money = getConfig().getDouble("Magma-Cube");
			}else if(entity instanceof Silverfish){
				mob = "Silverfish";
				money = getConfig().getDouble("Silverfish");
			}else if(entity instanceof Skeleton){
				mob = "Skeleton";
				money = getConfig().getDouble("Skeleton");
			}else if(entity instanceof Slime){
				mob = "Slime";
				money = getConfig().getDouble("Slime");
			}else if(entity instanceof Witch){
				mob = "Witch";
				money = getConfig().getDouble("Witch");
			}else if(entity instanceof Zombie){
				mob = "Zombie";
				money = getConfig().getDouble("Zombie");
			}
				
				//Check if the attacked mob wasn't a player.
				if (!(entity instanceof Player) && economy != null){
					
				//Fill the [money] and [mob] placeholders of the message.
				String mobmessage = getConfig().getString("Kill-Mob").replace("[money]", Double.toString(money));
				mobmessage = mobmessage.replace("[mob]", mob);
					
				//Add the chat colour.
				killer.sendMessage(ChatColor.GREEN + mobmessage);
				
	    		//Play a sound to the killer.
				killer.playSound(killer.getLocation(), Sound.ANVIL_LAND, 1.0F, 1.0F);
				
				//Give the killer the amount of money we set.
				economy.depositPlayer(killer, money);
		}
				//If automatically transfer drops option is set, do that.
				if(getConfig().getBoolean("Automatically-transfer-drops-to-killer")){
					List<ItemStack> drops = event.getDrops();
					for(ItemStack drop : drops){
						if(killer.getInventory().addItem(drop).isEmpty()){
							drop.setType(Material.AIR);
						}
					}
					drops.removeIf(drop -> drop.getType() == Material.AIR);
				}
					
				//If automatically transfer experience is set, do that.
				if(getConfig().getBoolean("Automatically-transfer-experience-to-killer")){
					killer.giveExp(event.getDroppedExp());
					event.setDroppedExp(0);
				}
		}
	}
	
	//If a player kills another player, do this.
	@EventHandler(priority = EventPriority.HIGHEST)
	public void playerKillPlayer(PlayerDeathEvent event){
		
	//Check if there is a killer in play.
	if(event.getEntity().getKiller() instanceof Player && economy != null){
			
		//The player who did the killing.
		Player killer = event.getEntity().getKiller();
		
		//The player that was killed.
		Player killed = event.getEntity();
		
		//Replace the [money] placeholder with an actual amount.
		String killermessage = getConfig().getString("Kill-Player").replace("[money]", Double.toString(getConfig().getDouble("Money-To-Give")));
			
		//Replace the [player] placeholder with the player's name.
		killermessage = killermessage.replace("[player]", killed.getName());
			
		//Replace the [money] placeholder with an actual amount.
		String killedmessage = getConfig().getString("Killed-By-Player").replace("[money]", Double.toString(getConfig().getDouble("Money-To-Lose")));
			
		//Replace the [killer] placeholder with the killer's name.
		killedmessage = killedmessage.replace("[killer]", killer.getName());
				
		//Add the chat colour to the killer's message.
		killer.sendMessage(ChatColor.GREEN + killermessage);

		//A sound to let the killer know they killed a player.
		killer.playSound(killer.getLocation(), Sound.ANVIL_LAND, 1.0F, 1.0F);
		
		//Give the killer the amount of money we set.
		economy.depositPlayer(killer, getConfig().getDouble("Money-To-Give"));
			
		//Add the chat colour to the killed player's message.
		killed.sendMessage(ChatColor.RED + killedmessage);
			
		//A sound to let the person who was killed know they died.
		killed.playSound(killed.getLocation(), Sound.VILLAGER_DEATH, 1.0F, 1.0F);
			
		//Take the set amount of money from the killed player.
		economy.withdrawPlayer(killed, getConfig().getDouble("Money-To-Lose"));
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("killupdate")){
			new Updater(this, 90499, this.getFile(), Updater.UpdateType.NO_VERSION_CHECK, true);
			return true;
		}
		return false;
	}

}
