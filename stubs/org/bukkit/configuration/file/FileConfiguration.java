// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
  private final Map<String, Object> root = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private final File file;
  private String header;
  private boolean copyDefaults;

  public FileConfiguration(File file) throws IOException {
    this.file = file;
    if (file.exists()) root.putAll(Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), root));
  }

  public FileConfiguration options() { return this; }

  public void header(String header) { this.header = header; }

  public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

  public void addDefault(String path, Object value) { defaults.put(path, value); }

  /**
   * Reads see only loaded or set values, never addDefault ones, whereas Bukkit falls back to the
   * default for an unset path.
   */
  private Object find(String path) {
    Object node = root;
    for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
    return node;
  }

  public String getString(String path) { return Objects.toString(find(path), null); }

  public double getDouble(String path) { return find(path) instanceof Number number ? number.doubleValue() : 0; }

  public void set(String path, Object value) {
    Map<String, Object> node = root;
    String[] keys = path.split("\\.");
    for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
    node.put(keys[keys.length - 1], value);
  }

  public void save() throws IOException {
    if (copyDefaults) defaults.forEach((path, value) -> { if (find(path) == null) set(path, value); });
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml(options).dump(root));
  }
}
