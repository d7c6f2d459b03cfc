/*
 * Tests of the login screen (main). Each test drives the screen through the AppHarness helpers and
 * then checks several results: the dialog messages, the statics main fills in, the UltimoAcesso
 * column, the Usuario.txt file in the app's files directory, the permission requests made from the
 * logo, and the exit confirmation with the services it stops.
 */
package Real.Verbas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/** [login]: log in, remembered credentials, permissions and exit, from the login screen (main). */
public class LoginTest extends AppHarness {
	/**
	 * Sets the two remember boxes, for the email and for the password.
	 */
	static void check(Activity a, boolean email, boolean senha) {
		((CheckBox) view(a, "chsalvaremail")).setChecked(email);
		((CheckBox) view(a, "chsalvarsenha")).setChecked(senha);
	}

	static String usuarioTxt() throws Exception {
		// Reads the whole remembered-credentials file as UTF-8; it throws if the file was never
		// written.
		return new String(Files.readAllBytes(new File(app().getFilesDir(), "Usuario.txt").toPath()), "UTF-8");
	}

	@Test
	public void loginChecks() throws Exception {
		// The checks come in order: an empty email, a password that is only a space (sent through
		// the label instead of the image), an unknown email, which clears the email field, and a
		// wrong password, which clears the password field.
		main m = login("", "1234");
		assertEquals("Informe o email de acesso !", dialog());
		ok();
		type(m, "txtemail", "rca@verbas.example");
		type(m, "txtsenha", " ");
		click(m, "lblacessar");
		assertEquals("Informe a senha de acesso !", dialog());
		ok();
		type(m, "txtemail", "ninguem@verbas.example");
		type(m, "txtsenha", "1234");
		click(m, "imglogin");
		assertEquals("Login/Email Incorreto !", dialog());
		ok();
		assertEquals("", text(m, "txtemail"));
		// The email differs from the seeded one only in case, yet the test expects the password
		// error and not the email error.
		type(m, "txtemail", "RCA@verbas.example");
		type(m, "txtsenha", "4321");
		click(m, "imglogin");
		assertEquals("Senha Incorreta !", dialog());
		ok();
		assertEquals("", text(m, "txtsenha"));
		// A failed login starts no activity and writes no credentials file.
		assertNull(shadowOf(app()).getNextStartedActivity());
		assertFalse(new File(app().getFilesDir(), "Usuario.txt").exists());
	}

	@Test
	public void criptGivesTheTextBack() throws Exception {
		startMain();
		// An encrypt-then-decrypt round trip must return the text unchanged, including the space
		// and the mixed case.
		assertEquals("senha55 Xyz", main._cript._decrypt(main._cript._encrypt("senha55 Xyz")));
	}

	@Test
	public void loginOpensMenu() throws Exception {
		sql("update tbl_usuarios set realdecA = ? where id = ?", "1500,00", 1);
		main m = startMain();
		// Mixed case and a trailing space are still expected to match user 1.
		type(m, "txtemail", "Rca@Verbas.example ");
		type(m, "txtsenha", "1234");
		check(m, true, false);
		click(m, "imglogin");
		until("menu", () -> shadowOf(app()).peekNextStartedActivity() != null);
		next(actprincipal.class);
		// _idusuario holds the RCA code (101), while _idregistro holds the table id (1).
		assertEquals("Rca Um", main._nomeusuario);
		assertEquals(101, main._idusuario);
		assertEquals(201, main._supervisor);
		assertEquals(5, main._nivel);
		assertEquals(1, main._idregistro);
		assertEquals("1500,00", main._realdeca);
		assertNotNull(one("select UltimoAcesso from tbl_usuarios where id = ?", 1));
		// Only the user who logged in gets a last-access stamp.
		assertNull(one("select UltimoAcesso from tbl_usuarios where id = ?", 2));
		// With only the email box ticked, the file holds the email line and then a line of two
		// spaces in place of the password.
		assertEquals("rca@verbas.example\n  \n", usuarioTxt());
	}

	@Test
	public void nextStartRemembersCredentials() throws Exception {
		main m = startMain();
		type(m, "txtemail", "sup@verbas.example");
		type(m, "txtsenha", "4321");
		check(m, true, true);
		click(m, "imglogin");
		until("menu", () -> shadowOf(app()).peekNextStartedActivity() != null);
		m.finish();
		// Finishing main and clearing statics stands in for a new process, while Usuario.txt
		// remains in the files directory.
		for (String mod : MODULES) resetStatics(Class.forName("Real.Verbas." + mod));
		m = startMain();
		assertEquals("sup@verbas.example", text(m, "txtemail"));
		assertEquals("4321", text(m, "txtsenha"));
		// When both values are remembered, the focus is expected in the password field.
		assertTrue(view(m, "txtsenha").hasFocus());
	}

	@Test
	public void logoAsksEachPermission() throws Exception {
		String[] asked = {"READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "READ_PHONE_STATE", "READ_SMS", "CALL_PHONE",
				"ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION"};
		// READ_EXTERNAL_STORAGE is granted up front, so the loop starts at index 1.
		shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
		main m = startMain();
		click(m, "imglogo");
		for (int i = 1; i < asked.length; i++) {
			String p = "android.permission." + asked[i];
			assertEquals(Arrays.asList(p), Arrays.asList(shadowOf(m).getLastRequestedPermission().requestedPermissions));
			// Result 0 (granted) for every permission but the last, which gets -1 (denied). Only
			// that denial is expected to finish main and show the denial dialog.
			m.onRequestPermissionsResult(1, new String[] {p}, new int[] {i < asked.length - 1 ? 0 : -1});
			idle();
			assertEquals(i == asked.length - 1, m.isFinishing());
		}
		assertEquals("Permissão Negada !", dialog());
	}

	@Test
	public void exitImageLabelAndBackKey() throws Exception {
		// Each round builds a fresh main after clearing statics. After the exit is confirmed, ini
		// and then starter must be stopped, in that order, before main finishes.
		for (String id : new String[] {"imgsairsistema", "lblsairsistema", "back"}) {
			for (String mod : MODULES) resetStatics(Class.forName("Real.Verbas." + mod));
			main m = startMain();
			if (id.equals("back")) m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			else view(m, id).performClick();
			idle();
			assertEquals("Deseja Sair do Sistema?", dialog());
			assertFalse(m.isFinishing());
			ok();
			assertEquals(ini.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
			assertEquals(starter.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
			assertTrue(m.isFinishing());
		}
	}
}
