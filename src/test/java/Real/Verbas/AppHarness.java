/*
 * Base class for the app's Robolectric tests, which runs the app the way the phone would. Before
 * each test it starts the Endpoint and Ftp servers, resets the database, seeds one version row and
 * two users, and clears the mutable statics of every module in MODULES. Helpers then drive the app
 * by view id: startMain and login build the launcher activity, and next builds whichever activity
 * the app started last. until is the loop everything waits in: it starts pending services, pumps
 * the main looper and checks a condition. The dialog helpers read and press the latest
 * AlertDialog, while answerModal queues its answer ahead of time.
 */
package Real.Verbas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import verbas.stubs.Endpoint;
import verbas.stubs.Ftp;

/** Runs the app as the phone would: starts main, plays the OS for started services and activities. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	/**
	 * Simple class names under Real.Verbas whose statics are cleared before each test. A module
	 * left out keeps state from an earlier test in the same JVM, and a name with no class makes
	 * Class.forName throw in upServers.
	 */
	static final String[] MODULES = {"main", "actprincipal", "actverbas", "actverbasseleciona", "actvisualizaverbas",
			"actsolicitacao", "actsolicitacaoseleciona", "actupdate", "actclientes", "ini", "starter", "scale", "httputils2service"};

	/**
	 * Gives every test the same data: version 3.4; user 1 at level 5 with RCA 101 and supervisor
	 * 201; user 2 at level 3 with RCA 0 and supervisor 201.
	 */
	@Before
	public void upServers() throws Exception {
		Endpoint.start();
		Ftp.start();
		// The reset comes after both servers are up and before the seed inserts, so the seed rows
		// are not wiped.
		Endpoint.resetDatabase();
		sql("insert into versaosistema (versaorealdec) values (?)", "3.4");
		user(1, "rca@verbas.example", "1234", 5, "Rca Um", 101, 201);
		user(2, "sup@verbas.example", "4321", 3, "Supervisor Um", 0, 201);
		for (String m : MODULES) resetStatics(Class.forName("Real.Verbas." + m));
	}

	/** The app's modules keep their process state in statics; a new test is a new process. */
	static void resetStatics(Class<?> c) throws Exception {
		for (Field f : c.getDeclaredFields()) {
			int mod = f.getModifiers();
			if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
			f.setAccessible(true);
			Class<?> t = f.getType();
			// Clears only non-final statics. A boolean becomes false, except a field named
			// isFirst, which becomes true. int, long, double and float become zero. Other
			// primitives such as char, byte and short keep their value, and every reference type
			// becomes null.
			f.set(null, t == boolean.class ? (Object) f.getName().equals("isFirst") : t == int.class ? (Object) 0
					: t == long.class ? (Object) 0L : t == double.class ? (Object) 0d : t == float.class ? (Object) 0f : t.isPrimitive() ? f.get(null) : null);
		}
	}

	static void user(int id, String email, String code, int nivel, String nome, int rca, int supervisor) throws Exception {
		// Every seeded user gets status 1.
		sql("insert into tbl_usuarios (id, email, code, nivel, nome, rca, supervisor, status) values (?, ?, ?, ?, ?, ?, ?, 1)", id, email, code, nivel, nome, rca, supervisor);
	}

	static void sql(String statement, Object... values) throws Exception {
		try (Connection c = Endpoint.connect(); PreparedStatement p = c.prepareStatement(statement)) {
			// JDBC parameters are 1-based, so values[0] binds the first placeholder.
			for (int i = 0; i < values.length; i++) p.setObject(i + 1, values[i]);
			p.execute();
		}
	}

	/** Rows of a query, each column as its text. */
	static List<List<String>> rows(String query, Object... values) throws Exception {
		// Each column is read with getString, so numbers come back as the database formats them
		// (for example "15000.00"), and SQL NULL becomes a null element.
		List<List<String>> out = new ArrayList<>();
		try (Connection c = Endpoint.connect(); PreparedStatement p = c.prepareStatement(query)) {
			for (int i = 0; i < values.length; i++) p.setObject(i + 1, values[i]);
			try (ResultSet r = p.executeQuery()) {
				while (r.next()) {
					List<String> row = new ArrayList<>();
					for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) row.add(r.getString(i));
					out.add(row);
				}
			}
		}
		return out;
	}

	static String one(String query, Object... values) throws Exception {
		List<List<String>> r = rows(query, values);
		// Returns null both when there is no row and when the first value is SQL NULL, so callers
		// cannot tell these apart.
		return r.isEmpty() ? null : r.get(0).get(0);
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Idles the main looper until the condition holds (network answers come from other threads). */
	static void until(String what, BooleanSupplier condition) {
		// The deadline is 20 seconds of wall-clock time. Inside the loop the condition is tested
		// before the deadline, so a condition that already holds returns after a single pass.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			runServices();
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			SystemClock.sleep(0);
			// The real sleep gives server and worker threads time to answer. Moving the looper
			// clock on by 20 ms then lets postDelayed work and timers fire.
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}
	}

	static void idle() {
		// The condition is always true, so this is exactly one pass: start pending services, then
		// run what is queued on the main looper.
		until("idle", () -> true);
	}

	/** Creates each service the app started, as Android would. */
	static void runServices() {
		Intent i;
		// Drains the queue of started services. Services that are started while another is being
		// created are picked up by the same loop, because it polls again after each one. Each
		// service is created and then given onStartCommand with flags 0 and startId 0.
		while ((i = shadowOf(app()).getNextStartedService()) != null) {
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
				Robolectric.buildService(c, i).create().startCommand(0, 0);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the launcher activity and waits for its layout. */
	static main startMain() {
		// setup() takes the activity through create, start and resume. The wait then ends once
		// main.mostCurrent has an initialized email field.
		main a = Robolectric.buildActivity(main.class).setup().get();
		until("login screen", () -> main.mostCurrent != null && main.mostCurrent._txtemail != null && main.mostCurrent._txtemail.IsInitialized());
		return a;
	}

	/** Opens the activity the app started last, checking its class, and waits until it created its layout. */
	static <T extends Activity> T next(Class<T> expected) {
		// Consumes the intent, so a second call with no new start fails the assertNotNull. The
		// activity is built with that intent, so it sees the extras the app put in it.
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertNotNull("no activity started, expected " + expected.getSimpleName(), i);
		assertEquals(expected.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(expected, i).setup().get();
		idle();
		return a;
	}

	/**
	 * Does not wait for the outcome: callers follow with dialog() or until().
	 */
	static main login(String email, String password) {
		main m = startMain();
		type(m, "txtemail", email);
		type(m, "txtsenha", password);
		click(m, "imglogin");
		return m;
	}

	static actprincipal loginToMenu(String email, String password) {
		login(email, password);
		// peek leaves the intent in the queue so that next() can consume and check it.
		until("menu", () -> shadowOf(app()).peekNextStartedActivity() != null);
		return next(actprincipal.class);
	}

	static View view(Activity a, String id) {
		// Looks the id up by resource name. An unknown name gives 0, findViewById then returns
		// null, and the assertion names the missing id.
		int res = a.getResources().getIdentifier(id, "id", "Real.Verbas");
		View v = a.findViewById(res);
		assertNotNull("no view " + id, v);
		return v;
	}

	/**
	 * Sets the text directly, with no key events and no change of focus.
	 */
	static void type(Activity a, String id, String text) {
		((TextView) view(a, id)).setText(text);
	}

	static void click(Activity a, String id) {
		view(a, id).performClick();
		idle();
	}

	/** The message of the dialog on screen, waiting for it to appear. */
	static String dialog() {
		// A ProgressDialog is an AlertDialog, so it is excluded here to avoid returning a wait
		// spinner's text. String.valueOf turns a null message into "null".
		until("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** Presses a button of the dialog on screen (AlertDialog.BUTTON_POSITIVE ...). */
	static void answer(int which) {
		// Waiting through dialog() first makes sure the button exists before it is pressed.
		dialog();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(which).performClick();
		idle();
	}

	static void ok() {
		answer(AlertDialog.BUTTON_POSITIVE);
	}

	static String text(Activity a, String id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/** A modal dialog (InputDialog, DateDialog) runs the looper itself: queue the answer before the tap that opens it. */
	static void answerModal(java.util.function.Consumer<android.app.Dialog> fill) {
		// The dialog showing now is remembered so that only a newer one is answered. The runnable
		// posts itself again every 50 ms until a new dialog is showing, then fills it and presses
		// the positive button. It must be queued before the tap, because that tap does not return
		// until the modal dialog closes.
		android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			public void run() {
				android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
				if (d == null || d == before || !d.isShowing()) { h.postDelayed(this, 50); return; }
				fill.accept(d);
				((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		});
	}

	/** Queues the text typed into the next InputDialog. */
	static void answerInput(String text) {
		// Fills the EditText with id android.R.id.edit inside the dialog.
		answerModal(d -> ((android.widget.EditText) d.findViewById(android.R.id.edit)).setText(text));
	}
}
