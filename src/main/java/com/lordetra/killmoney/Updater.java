package com.lordetra.killmoney;

import java.io.*;
import java.net.URL;
import java.nio.file.*;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.*;

//Downloads a project's newest file into the update folder.
public class Updater {
	
	public enum UpdateType {
		NO_VERSION_CHECK
	}
	
	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce){
		String host = System.getProperty("killmoney.updater.host", "https://api.curseforge.com");
		try {
			//The project's files, oldest first.
			JSONArray files;
			try (InputStream in = new URL(host + "/servermods/files?projectIds=" + id).openStream()){
				files = (JSONArray) JSONValue.parse(new InputStreamReader(in, "UTF-8"));
			}
			if (files.isEmpty()){
				System.out.println("[KillMoney] No files found for project " + id + ".");
				return;
			}
			
			//Under our jar's name, the server swaps it in at its next start.
			JSONObject newest = (JSONObject) files.get(files.size() - 1);
			File saved = new File(plugin.getServer().getUpdateFolderFile(), file.getName());
			saved.getParentFile().mkdirs();
			try (InputStream in = new URL((String) newest.get("downloadUrl")).openStream()){
				Files.copy(in, saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			if (announce){
				System.out.println("[KillMoney] Downloaded " + newest.get("name") + " to " + saved);
			}
		} catch (IOException e){
			System.out.println("[KillMoney] Could not reach " + host + ": " + e);
		}
	}
}
