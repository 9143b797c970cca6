// Stands in for Bukkit's Server.
package org.bukkit;

import java.io.File;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Exposes the plugin manager, services manager and update folder, a small part of Bukkit's Server.
 */
public interface Server {
	PluginManager getPluginManager();
	ServicesManager getServicesManager();
	File getUpdateFolderFile();
}
