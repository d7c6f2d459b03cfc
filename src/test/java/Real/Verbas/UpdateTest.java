/*
 * Covers the update path and one form's scripted layout. Setting versaorealdec makes login show a
 * new-version prompt, and Ok opens actupdate. actupdate downloads RealVerbas.apk from the
 * directory Endpoint serves, then starts an install intent whose content URI must return the same
 * bytes. When the file is missing, the screen shows the HTTP 404 failure and starts nothing.
 */
package Real.Verbas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;

import verbas.stubs.Endpoint;

public class UpdateTest extends AppHarness {
	/**
	 * Writing or deleting this file decides whether the download succeeds or gets a 404.
	 */
	static final File APK = new File(Endpoint.files, "RealVerbas.apk");

	/** Logs in with version 3.5 on the server and presses Ok on the update prompt. */
	static actupdate update() throws Exception {
		sql("update versaosistema set versaorealdec = ?", "3.5");
		login("rca@verbas.example", "1234");
		assertTrue(dialog(), dialog().startsWith("Existe uma Nova Versão do Sistema ( 3.5)"));
		ok();
		return next(actupdate.class);
	}

	@Test
	public void okOnThePromptDownloadsTheApkAndAsksToInstallIt() throws Exception {
		byte[] apk = new byte[300_000];
		// The fixed seed 7 makes the APK content repeatable between runs.
		new Random(7).nextBytes(apk);
		APK.getParentFile().mkdirs();
		Files.write(APK.toPath(), apk);
		actupdate a = update();
		// The test waits until an activity start is queued, then pops it.
		until("installer", () -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		assertEquals("content", i.getData().getScheme());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// Reading the intent's URI through the content resolver proves the downloaded file is the
		// one handed to the installer.
		try (java.io.InputStream in = app().getContentResolver().openInputStream(i.getData())) {
			assertArrayEquals(apk, in.readAllBytes());
		}
		assertEquals("Download Concluído ! Instalando a Nova Versão ...", text(a, "lblstatus"));
		assertEquals("100%", text(a, "lblpercentual"));
		assertEquals(100, ((ProgressBar) view(a, "pgbar")).getProgress());
	}

	@Test
	public void aMissingApkShowsTheFailure() throws Exception {
		APK.delete();
		actupdate a = update();
		until("failure", () -> text(a, "lblstatus").startsWith("Falha"));
		assertEquals("Falha no Download da Atualização ! HTTP 404", text(a, "lblstatus"));
		assertEquals("0%", text(a, "lblpercentual"));
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void clientFormOpensLaidOutByItsScript() throws Exception {
		loginToMenu("rca@verbas.example", "1234");
		actclientes a = Robolectric.buildActivity(actclientes.class).setup().get();
		idle();
		View b = view(a, "btnsalvar"), p = view(a, "pnemail");
		int w = ((View) b.getParent()).getWidth();
		// Positions are truncated to int. With a parent width of 1000, the button sits at 690 and
		// is 300 wide.
		assertEquals((int) (0.69 * w), b.getLeft());
		assertEquals((int) (0.3 * w), b.getWidth());
		assertEquals((int) (p.getWidth() * 0.96), view(a, "txtemail").getWidth());
		assertTrue(view(a, "txtrazaosocial").isShown());
	}
}
