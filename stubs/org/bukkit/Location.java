// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ) {}
