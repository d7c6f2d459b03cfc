/*
 * Tests of the menu (actprincipal) reached through loginToMenu: the header labels for each user
 * level, the tiles that open the other screens, and the exit that also closes main. They also
 * cover the notifications that the ini service posts after login. Each notification row is
 * inserted in the database, the looper clock is moved on, and until waits for DtNotificado to be
 * filled; the test then checks what the NotificationManager shadow holds.
 */
package Real.Verbas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNotificationManager;

/** The menu (actprincipal) after login: header, tiles, exit; and the notification service ini it starts. */
public class MenuTest extends AppHarness {
	@Test
	public void tilesOpenTheirScreens() throws Exception {
		actprincipal menu = loginToMenu("rca@verbas.example", "1234");
		// The header values come from user 1's seeded RCA 101, name and supervisor 201.
		assertEquals("RCA CÓD.: 101", text(menu, "lblrca"));
		assertEquals("REP.: Rca Um", text(menu, "lblrepresentante"));
		assertEquals("SUP.: 201", text(menu, "lblsupervisor"));
		assertNotNull("ini runs after login", ini.mostCurrent);
		// The id is preset to 7 so the test can see the tile reset it to 0 for a new entry; the
		// same is done for the request tile below.
		actverbas._verbaid = 7;
		click(menu, "pncadastroverbas");
		next(actverbas.class);
		assertEquals(0, actverbas._verbaid);
		click(menu, "pnacompanharverbas");
		next(actverbasseleciona.class);
		actsolicitacao._idsolicitacao = 7;
		click(menu, "pnsolicitacao");
		next(actsolicitacao.class);
		assertEquals(0, actsolicitacao._idsolicitacao);
		click(menu, "pnacompanharsolicitacao");
		next(actsolicitacaoseleciona.class);
	}

	@Test
	public void exitAsksThenMainCloses() throws Exception {
		actprincipal menu = loginToMenu("rca@verbas.example", "1234");
		// Captured before exiting, so the test can later resume this instance.
		main login = main.mostCurrent;
		click(menu, "pnsairsistema");
		assertEquals("Deseja Sair do Sistema?", dialog());
		// Declining leaves _fecharapp false and the menu open.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main._fecharapp);
		assertFalse(menu.isFinishing());
		click(menu, "pnsairsistema");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main._fecharapp);
		assertTrue(menu.isFinishing());
		// Resuming main after _fecharapp is set is expected to make it finish as well.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(login);
		idle();
		assertTrue("main exits when it comes back", login.isFinishing());
	}

	static ShadowNotificationManager notifications() {
		return shadowOf(manager());
	}

	static NotificationManager manager() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	static int notificacao(int rca, int supervisor, String titulo) throws Exception {
		sql("insert into Notificacoes (Rca, Supervisor, Titulo, Descricao) values (?, ?, ?, ?)", rca, supervisor, titulo, titulo + " (texto)");
		// Returns the id of the row just inserted, read as max(Id).
		return Integer.parseInt(one("select max(Id) from Notificacoes"));
	}

	static String stamped(int id) throws Exception {
		return one("select DtNotificado from Notificacoes where Id = ?", id);
	}

	/** Idles (timer, endpoint answers) until ini stamped the row as notified. */
	static void untilStamped(int id) {
		// The supplier cannot throw checked exceptions, so the database error is wrapped.
		until("row " + id + " stamped", () -> { try { return stamped(id) != null; } catch (Exception e) { throw new RuntimeException(e); } });
	}

	/** Level 5 (RCA 101): its own row is posted once, opening the menu, and stamped; another RCA's row stays. */
	@Test
	public void pendingNotificationIsPostedOnceAndStamped() throws Exception {
		int mine = notificacao(101, 201, "Verba aprovada");
		int other = notificacao(102, 201, "Outra");
		loginToMenu("rca@verbas.example", "1234");
		// Moves the looper clock on two seconds so that work ini has delayed can run before the
		// wait starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		untilStamped(mine);
		assertEquals(1, notifications().size());
		Notification n = notifications().getNotification(mine);
		assertEquals("Verba aprovada", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Verba aprovada (texto)", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the notification opens actprincipal with Notification_Tag set to the row id as
		// text.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(actprincipal.class.getName(), tap.getComponent().getClassName());
		assertEquals(String.valueOf(mine), tap.getStringExtra("Notification_Tag"));
		assertNull(stamped(other));
		// the next check, five minutes on, posts only what is new
		manager().cancelAll();
		int later = notificacao(101, 0, "Nova");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		untilStamped(later);
		// Exactly one: the row stamped earlier is not posted again, and the other RCA's row stays
		// unstamped.
		assertEquals(1, notifications().size());
		assertNotNull(notifications().getNotification(later));
		assertNull(stamped(other));
	}

	/** Level 3 (supervisor 201): header without RCA; its rows are those of Supervisor = 201, whatever the RCA. */
	@Test
	public void supervisorGetsTheTeamsNotifications() throws Exception {
		// Level 3 matches on Supervisor alone: row (102, 201) is expected and row (101, 202) is
		// not.
		int team = notificacao(102, 201, "Verba da equipe");
		int other = notificacao(101, 202, "Outra equipe");
		actprincipal menu = loginToMenu("sup@verbas.example", "4321");
		// The RCA label is hidden for the supervisor, and the name is shown without the "REP.: "
		// prefix.
		assertEquals(View.GONE, view(menu, "lblrca").getVisibility());
		assertEquals("Supervisor Um", text(menu, "lblrepresentante"));
		assertEquals("SUP.: 201", text(menu, "lblsupervisor"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		untilStamped(team);
		assertEquals(1, notifications().size());
		assertNotNull(notifications().getNotification(team));
		assertNull(stamped(other));
	}
}
