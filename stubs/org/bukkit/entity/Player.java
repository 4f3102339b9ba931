// Stand-in for the Bukkit API, which no registry serves: a player given as "name,world,x,y,z[,op][,permission...]".
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  public final List<String> messages = new ArrayList<>();
  private final String name;
  private final List<String> flags;
  private Location location;

  public Player(String spec) {
    String[] parts = spec.split(",");
    name = parts[0];
    flags = Arrays.asList(parts).subList(5, parts.length);
    location = new Location(Bukkit.getWorld(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Double.parseDouble(parts[4]));
  }

  public boolean isOp() { return flags.contains("op"); }

  public boolean hasPermission(String permission) { return isOp() || flags.contains(permission); }

  public World getWorld() { return location.getWorld(); }

  public Location getLocation() { return location; }

  /**
   * Returns nothing and always moves the player, whereas Bukkit's teleport returns whether the
   * teleport happened.
   */
  public void teleport(Location location) {
    this.location = location;
    System.out.println(name + " -> " + location);
  }

  public void sendMessage(String message) {
    messages.add(message);
    System.out.println(name + " <- " + message);
  }
}
