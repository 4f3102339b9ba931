// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
  public File configFile;
  private FileConfiguration config;

  public void onEnable() {}

  public Command getCommand(String name) { return Bukkit.commands.get(name); }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  /**
   * Does not load the jar's config.yml as defaults, which Bukkit's reloadConfig does.
   */
  public void reloadConfig() {
    try { config = new FileConfiguration(configFile); } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  public void saveConfig() {
    try { getConfig().save(); } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
