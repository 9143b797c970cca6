// Stands in for Bukkit's LivingEntity.
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity {
	Player getKiller();
	Location getLocation();
}
