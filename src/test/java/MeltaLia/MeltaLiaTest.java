/*
 * Drives the plug-in end to end against the stub server. Before each test, a config.yml holding
 * only message texts is written and the plug-in is enabled. Commands then go through
 * Bukkit.dispatch, and the tests check the replies each sender collected, the rewritten file, and
 * where players end up.
 */
package MeltaLia;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class MeltaLiaTest {
  Path file = Paths.get("plugins/MeltaLia/config.yml");
  /**
   * Spec fields are name, world, x, y, z, then flags. The op flag grants every permission in the
   * stub.
   */
  Player op = new Player("op,nether,1,64,2,op");
  Player user = new Player("user,world,0,64,0");
  /**
   * Console replies land here, because a method reference to add serves as the CommandSender.
   */
  List<String> console = new ArrayList<>();

  @Before
  public void enable() throws Exception {
    Files.createDirectories(file.getParent());
    // The file has no Location keys, so enabling has to add its defaults without dropping these
    // messages.
    Files.writeString(file, "MeltaLia:\n  Messages: {Prefix: '[M] ', Console: C, Reload: R, NoPermissionsReload: NR, SetLobby: S, NoPermissionsSet: NS, NoPermissionsLobby: NL, Welcome: W}\n");
    Bukkit.enable();
  }

  @Test
  public void enableKeepsEditsAndVipAnswers() throws Exception {
    String text = Files.readString(file);
    // The enabled plug-in must have saved a header line, kept the user's Welcome text and added
    // the Z: z entry.
    assertTrue(text.startsWith("# Please don't remove this line") && text.contains("Welcome: W") && text.contains("Z: z"));
    Bukkit.dispatch(user, "/vip");
    Bukkit.dispatch(console::add, "/vip");
    Bukkit.dispatch(console::add, "/meltalia");
    assertEquals(5, user.messages.size());
    assertEquals(List.of("[M] C", "[M] C"), console);
  }

  @Test
  public void opsReloadAndSetTheLobbyThatMeltaliaTeleportsTo() throws Exception {
    Player member = new Player("member,world,5,5,5,meltalia.use");
    // The prefix is changed on disk only. Replies switch to [R] after the op's first reload, so
    // the user's first refusal still shows [M].
    Files.writeString(file, Files.readString(file).replace("[M]", "[R]"));
    for (String line : List.of("/vip reload", "/vip setlobby", "/vip reload")) {
      Bukkit.dispatch(user, line);
      Bukkit.dispatch(op, line);
    }
    Bukkit.dispatch(user, "/meltalia");
    Bukkit.dispatch(member, "/meltalia");
    // The user lacks both rights: reload is refused with the old and then the new prefix, setlobby
    // is refused, and /meltalia gives NL.
    assertEquals(List.of("[M] NR", "[R] NS", "[R] NR", "[R] NL"), user.messages);
    assertEquals("[R] R", op.messages.get(0));
    assertEquals("[R] S", op.messages.get(9));
    assertEquals("[R] W", member.messages.get(0));
    // Locations are records, so this compares world name and x, y, z. The member, who started at
    // world 5,5,5, must now stand where the op was when setlobby ran.
    assertEquals(op.getLocation(), member.getLocation());
  }
}
