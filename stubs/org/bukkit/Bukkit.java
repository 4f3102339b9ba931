// Stand-in for the Bukkit API and server, which no registry serves: enables plugin.yml's plug-in, then runs lines
// "<sender> /<command> [args]" typed for "console" or a player given as an argument (see Player).
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
  public static final Map<String, Command> commands = new HashMap<>();

  /**
   * Builds a World for any name, even one no server has, whereas Bukkit returns null for a world
   * that is not loaded.
   */
  public static World getWorld(String name) { return new World(name); }

  public static void enable() throws ReflectiveOperationException {
    Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
    plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
    ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name, plugin)));
    plugin.onEnable();
  }

  public static void dispatch(CommandSender sender, String line) {
    String[] words = line.substring(1).split(" ");
    commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    enable();
    Map<String, CommandSender> senders = new HashMap<>(Map.of("console", message -> System.out.println("console <- " + message)));
    for (String spec : args) senders.put(spec.split(",")[0], new Player(spec));
    Scanner input = new Scanner(System.in);
    while (input.hasNextLine()) {
      String[] line = input.nextLine().split(" ", 2);
      dispatch(senders.get(line[0]), line[1]);
    }
  }
}
