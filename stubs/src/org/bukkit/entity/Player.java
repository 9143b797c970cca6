// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Joins the entity, sender and offline-player views with inventory, experience and sound calls,
 * far fewer than Bukkit's Player.
 */
public interface Player extends LivingEntity, CommandSender, OfflinePlayer {
	PlayerInventory getInventory();
	void giveExp(int amount);
	void playSound(Location location, Sound sound, float volume, float pitch);
}
