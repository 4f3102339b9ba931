// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public record World(String getName) {}
