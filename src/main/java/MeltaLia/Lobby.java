/*
 * Runs the lobby command. A console sender or a player without meltalia.use gets a configured
 * refusal. Any other player is teleported to the world and X/Y/Z stored under MeltaLia.Location
 * and greeted. Every reply is the configured Prefix joined to a message text.
 */
package MeltaLia;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Lobby implements CommandExecutor{
  private final MeltaLia_2 plugin;

  public Lobby(MeltaLia_2 plugin){
    this.plugin = plugin;
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    // The config is fetched on every call, so a reload or a newly saved lobby takes effect on the
    // next use without rebuilding this executor.
    FileConfiguration cfg = plugin.getConfig();
    if (!(sender instanceof Player))
    {
      sender.sendMessage(cfg.getString("MeltaLia.Messages.Prefix") + cfg.getString("MeltaLia.Messages.Console"));
      // Returning true even for a refusal keeps Bukkit from also sending the command's usage text.
      return true;
    }
    Player player = (Player)sender;
    if (!player.hasPermission("meltalia.use"))
    {
      player.sendMessage(cfg.getString("MeltaLia.Messages.Prefix") + cfg.getString("MeltaLia.Messages.NoPermissionsLobby"));
      return true;
    }
    // The location is rebuilt from config on each call, with yaw and pitch left at 0. Coordinates
    // missing from the config read as 0.
    player.teleport(new Location(Bukkit.getWorld(cfg.getString("MeltaLia.Location.World")), cfg.getDouble("MeltaLia.Location.X"), cfg.getDouble("MeltaLia.Location.Y"), cfg.getDouble("MeltaLia.Location.Z")));
    player.sendMessage(cfg.getString("MeltaLia.Messages.Prefix") + cfg.getString("MeltaLia.Messages.Welcome"));
    return true;
  }
}
