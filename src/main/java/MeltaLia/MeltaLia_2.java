/*
 * Bukkit plugin main class that registers the Lobby executor, fills config.yml with message and
 * location defaults, and handles the "vip" command. The plugin config is the shared state:
 * onEnable seeds it, "/vip reload" re-reads it from disk, and "/vip setlobby" writes the player's
 * world and coordinates into it and saves. Every reply text is read from the config at send time,
 * so edited messages show after a reload.
 */
package MeltaLia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MeltaLia_2 extends JavaPlugin{
  public void onEnable(){
    // Only "meltalia" is routed to Lobby; "vip" is handled by onCommand below.
    getCommand("meltalia").setExecutor(new Lobby(this));
    // Reloading first means the defaults below sit under the file's current values.
    // copyDefaults(true) followed by saveConfig then writes only the missing keys back to disk and
    // keeps existing ones.
    reloadConfig();
    getConfig().options().header("Please don't remove this line");
    getConfig().addDefault("MeltaLia.Messages.Prefix", "§7[§eMeltaLia§7] ");
    getConfig().addDefault("MeltaLia.Messages.Reload", "§6Successfully reloadet Plugin§7!");
    getConfig().addDefault("MeltaLia.Messages.NoPermissionsReload", "§4You don't have Permissions to reload this Plugin!");
    getConfig().addDefault("MeltaLia.Location.World", "world");
    // The location defaults are placeholder strings. Until "/vip setlobby" overwrites them with
    // doubles, these keys hold text, not numbers.
    getConfig().addDefault("MeltaLia.Location.X", "x");
    getConfig().addDefault("MeltaLia.Location.Y", "y");
    getConfig().addDefault("MeltaLia.Location.Z", "z");
    getConfig().addDefault("MeltaLia.Messages.SetLobby", "§6MeltaLia was set at your Position§7!");
    getConfig().addDefault("MeltaLia.Messages.NoPermissionsSet", "§4You don't have Permissions to set the MeltaLia!");
    getConfig().addDefault("MeltaLia.Messages.Console", "§4This command can not be executed in the console!");
    getConfig().addDefault("MeltaLia.Messages.NoPermissionsLobby", "§cYou don't have Permissions for the MeltaLia. Please buy VIP§7!");
    getConfig().addDefault("MeltaLia.Messages.NameColor", "§7 ");
    getConfig().addDefault("MeltaLia.Messages.Welcome", "§6Welcome to the MeltaLia§7.");
    getConfig().addDefault("MeltaLia.Messages.BossBarWelcome", "§6Welcome to the MeltaLia§7.");
    getConfig().options().copyDefaults(true);
    saveConfig();
    // Prints this fixed text rather than the configured Reload message, so editing that key does
    // not change this startup line.
    System.out.println("§7[§eMeltaLia§7] §6Successfully reloadet Plugin§7!");
  }
  
  /**
   * Only "vip" is handled here. Any other command name returns false, and Bukkit then shows that
   * command's usage text.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    Player player = null; //To Bugfix (Player not initialized)
    if (sender instanceof Player)
    {
      player = (Player)sender;
    }
    if (cmd.getName().equalsIgnoreCase("vip"))
    {
      // Any sender that is not a Player, such as the console, is rejected here, before the
      // arguments are looked at, so it gets the Console message even for "reload" or "setlobby".
      if (player == null)
      {
        sender.sendMessage(getConfig().getString("MeltaLia.Messages.Prefix") + getConfig().getString("MeltaLia.Messages.Console"));
        return true;
      }
      // This early return is what makes the args[0] reads below safe from an out-of-bounds access.
      if (args.length == 0)
      {
        player.sendMessage("§7#---- §7[§eMeltaLia§7] §7----#");
        player.sendMessage("§7- §e/vip : §7To view the MeltaLia Help Page. §cFor all Users");
        player.sendMessage("§7- §e/meltalia : §7For teleportation to MeltaLia. §cPermission : meltalia.use");
        player.sendMessage("§7- §e/vip reload : §7Reloads the MeltaLia config.yml. §cOnly OP");
        player.sendMessage("§7- §e/vip setlobby : §7Sets the position of the MeltaLia. §cOnly OP");
        return true;
        
      }
      
      // Both the op and the non-op branch return true, so a denied reload sends the configured
      // denial message and no usage text.
      if (args[0].equalsIgnoreCase("reload"))
       {
        if (player.isOp())
         {
          reloadConfig();
          player.sendMessage(getConfig().getString("MeltaLia.Messages.Prefix") + getConfig().getString("MeltaLia.Messages.Reload"));
          return true;
        }
              player.sendMessage(getConfig().getString("MeltaLia.Messages.Prefix") + getConfig().getString("MeltaLia.Messages.NoPermissionsReload"));
               return true;

       }
        
        
        // Only the world name and the x, y and z doubles are stored, not yaw or pitch. For
        // example, standing at 100.5, 64.0, -20.3 writes exactly those three values, and
        // saveConfig persists them at once.
        if (args[0].equalsIgnoreCase("setlobby"))
      {
        if (player.isOp())
        {
          FileConfiguration cfg = getConfig();
          String worldName = player.getWorld().getName();
          double x = player.getLocation().getX();
          double y = player.getLocation().getY();
          double z = player.getLocation().getZ();
          cfg.set("MeltaLia.Location.World", worldName);
          cfg.set("MeltaLia.Location.X", x);
          cfg.set("MeltaLia.Location.Y", y);
          cfg.set("MeltaLia.Location.Z", z);
          saveConfig();
          // The eight blank lines push earlier chat up so that the confirmation stands alone.
          player.sendMessage("                                                           ");
          player.sendMessage("                                                           ");
          player.sendMessage("                                                           ");
          player.sendMessage("                                                           ");
          player.sendMessage("                                                           ");
          player.sendMessage("                                                           ");
          player.sendMessage("                                                           ");
          player.sendMessage("                                                           ");
          player.sendMessage(getConfig().getString("MeltaLia.Messages.Prefix") + getConfig().getString("MeltaLia.Messages.SetLobby"));
          return true;
        }
              player.sendMessage(getConfig().getString("MeltaLia.Messages.Prefix") + getConfig().getString("MeltaLia.Messages.NoPermissionsSet"));
              return true;
      }
     // An unrecognised subcommand returns false, so Bukkit shows the usage text.
     return false;
    }
    return false;
  }
}
