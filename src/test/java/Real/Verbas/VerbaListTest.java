/*
 * Tests the verba list and its detail screen over ten verbas, which are seeded before each test
 * along with two more users. The list is read as "O<id> icon" items followed by the four legend
 * counts. Icons are found by comparing a row's bitmap with asset images. A detail screen is opened
 * by clicking the row whose item text matches, and its status icon, visible action buttons, four
 * pager pages, delete, approve, reject, resend and comprovante download are checked. list() clears
 * the statics of each class in MODULES before logging in, so every list starts as if in a new
 * process.
 */
package Real.Verbas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import verbas.stubs.Endpoint;

/** [verba-list]: the verba list (actverbasseleciona) and the verba detail (actvisualizaverbas), from login on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerbaListTest extends AppHarness {
	/**
	 * Verba 6's comprovante URL. The file behind it is comp6.pdf in Endpoint.files, which the
	 * download test writes and deletes.
	 */
	static final String URL = "http://servidor.verbas.example:8085/arquivos/comp6.pdf";

	/** Verbas 1-10: {rca, supervisor, status, days ago, comprovante}. */
	@Before
	public void verbas() throws Exception {
		// These are the two extra users whose headers and log messages the approve test checks.
		user(3, "adm@verbas.example", "1111", 1, "Admin", 0, 201);
		user(4, "ggv@verbas.example", "2222", 2, "Gerente", 0, 201);
		// Entry i is verba i + 1. Verba 7 is 90 days old, verbas 8 and 10 belong to seller 102,
		// verba 9 belongs to supervisor 202, and only verba 6 has a comprovante.
		Object[][] v = {{101, 201, 0, 1, ""}, {101, 201, 1, 2, ""}, {101, 201, 2, 3, ""}, {101, 201, 3, 4, ""}, {101, 201, 11, 5, ""},
				{101, 201, 1, 6, URL}, {101, 201, 0, 90, ""}, {102, 201, 0, 1, ""}, {103, 202, 0, 1, ""}, {102, 201, 0, 2, ""}};
		// Ids are given explicitly so tests can name verbas 1 to 10 and match items "O1" to "O10".
		for (int i = 0; i < v.length; i++)
			sql("insert into tbl_pedverbas (id, rca, supervisor, status, data, comprovante, cod_cli, razao, tp_verba, cnpj, Inscricao, NomeRep, RGRep,"
					+ " CPFRep, banco, agencia, conta, periodo, vl_verba, procent, vl_total_vb, negociacao, neg_realizada, n_pdido, prod_envolv, motivo)"
					+ " values (?, ?, ?, ?, now() - interval ? day, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					i + 1, v[i][0], v[i][1], v[i][2], v[i][3], v[i][4], "C" + (i + 1), "Cliente " + (i + 1), "Compras", "11222333000181", "IE9", "Rep Um", "RG7",
					"11122233344", "Banco Um", "0001", "123-4", "01/06/2024 ATE 30/06/2024", "10000.00", "5.00", "1234.56", "Industria A", "Desconto", "555", "Produto X", "Sem margem");
	}

	@Test
	public void filterListsTheUsersVerbasWithIconsAndLegend() throws Exception {
		actverbasseleciona a = list("rca@verbas.example", "1234");
		assertEquals("RCA CÓD.: 101|REP.: Rca Um|SUP.: 201", header(a));
		// Seller 101 sees six verbas by descending id, and the 90-day-old verba 7 is absent.
		// Statuses 1 and 3 count as approved, 2 as rejected, 11 and the status-1 verba with a
		// comprovante as paid, and 0 as pending.
		assertEquals("O6 azul, O5 azul, O4 verde, O3 vermelho, O2 verde, O1 amarelo | 02 Aprovados 01 Reprovados 02 Pagos 01 Pendentes", listed(a));
		// Position 5, the last row, is verba 1.
		ViewGroup row = row(a, 5);
		assertEquals("C1 - Cliente 1", ((TextView) row.getChildAt(1)).getText().toString());
		// The second line joins the type, the formatted date and the total, written with a comma
		// thousands separator.
		assertEquals("Compras - " + one("select date_format(data, '%d/%m/%Y %H:%i') from tbl_pedverbas where id = ?", 1) + " - R$ 1,234.56",
				((TextView) row.getChildAt(2)).getText().toString());
		// "Aprovadas" fetches status 1 only (verba 4, status 3, counts as approved in "Todas" but is not listed)
		String[] filtered = {"O1 amarelo | 00 Aprovados 00 Reprovados 00 Pagos 01 Pendentes", "O6 azul, O2 verde | 01 Aprovados 00 Reprovados 01 Pagos 00 Pendentes",
				"O3 vermelho | 00 Aprovados 01 Reprovados 00 Pagos 00 Pendentes", "O6 azul, O5 azul, O4 verde, O3 vermelho, O2 verde, O1 amarelo | 02 Aprovados 01 Reprovados 02 Pagos 01 Pendentes"};
		for (int i = 0; i < 4; i++) {
			((Spinner) view(a, "cmbfiltro")).setSelection((i + 1) % 4);
			assertEquals(filtered[i], listed(loaded(a)));
		}
		// The supervisor's list drops verba 9 (supervisor 202) and verba 7, and adds seller 102's
		// verbas 8 and 10. The header starts with "|" because lblrca is hidden.
		a = list("sup@verbas.example", "4321"); // the supervisor sees every verba of supervisor 201
		assertEquals("|Supervisor Um|SUP.: 201", header(a));
		assertEquals("O10 amarelo, O8 amarelo, O6 azul, O5 azul, O4 verde, O3 vermelho, O2 verde, O1 amarelo | 02 Aprovados 01 Reprovados 02 Pagos 03 Pendentes", listed(a));
	}

	@Test
	public void openShowsTheVerbaOnFourPages() throws Exception {
		actverbasseleciona a = list("rca@verbas.example", "1234");
		actvisualizaverbas d = open(a, 1);
		assertEquals("pendente", icon(d));
		assertEquals("btnexcluirverba", buttons(d)); // level 5 neither approves nor rejects
		// Values appear as stored, with "R$ " and "%" added on page 2.
		String[][] pages = {{"txtcodcliente", "C1", "txtrazaosocial", "Cliente 1", "txtcnpj", "11222333000181", "txtinscricao", "IE9", "txtbanco", "Banco Um", "txtagencia", "0001", "txtconta", "123-4"},
				{"txttipovenda", "Compras", "lblperiodo", "01/06/2024 ATE 30/06/2024", "txtvalorvenda", "R$ 10000.00", "txtporcentagem", "5.00%", "txtvalortotalverba", "R$ 1234.56"},
				{"txtnegociacao", "Industria A", "txtnegociacaorealizada", "Desconto", "txtnumpedido", "555", "txtprodenvolvidos", "Produto X"},
				{"txtnomerep", "Rep Um", "txtrg", "RG7", "txtcpf", "11122233344"}};
		String[] next = {"btnproximo", "btnproximo1", "btnproximo2"}, back = {"btnanterior1", "btnanterior2", "btnanterior3"};
		for (int p = 0; p < 4; p++) {
			// The page index comes from the pager's scroll offset, so each next or back click must
			// move exactly one page.
			assertEquals(p, page(d));
			for (int f = 0; f < pages[p].length; f += 2)
				assertEquals(pages[p][f], pages[p][f + 1], ((TextView) view(d, pages[p][f])).getText().toString());
			if (p < 3) click(d, next[p]);
		}
		for (int p = 2; p >= 0; p--) {
			click(d, back[p]);
			assertEquals(p, page(d));
		}
		d.finish();
		d = open(a, 4); // status 3: approved, nothing to do
		assertEquals("aprovada", icon(d));
		// An approved verba, status 3, shows no action buttons.
		assertEquals("", buttons(d));
	}

	@Test
	public void deleteRemovesThePendingVerbaOnly() throws Exception {
		actverbasseleciona a = list("rca@verbas.example", "1234");
		actvisualizaverbas d = open(a, 1);
		sql("update tbl_pedverbas set status = ? where id = ?", 1, 1); // approved meanwhile: the delete keeps it
		click(d, "btnexcluirverba");
		assertEquals("Confirma a Exclusão da Verba OnLine ?", dialog());
		ok();
		// The screen finishes even though the delete kept the approved row.
		until("finish", d::isFinishing);
		assertEquals("1", one("select status from tbl_pedverbas where id = ?", 1));
		sql("update tbl_pedverbas set status = ? where id = ?", 0, 1);
		d = open(a, 1);
		click(d, "btnexcluirverba");
		// Declining the confirmation keeps the row and leaves the screen open for the next try.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("1", one("select count(*) from tbl_pedverbas where id = ?", 1));
		click(d, "btnexcluirverba");
		ok();
		until("finish", d::isFinishing);
		assertEquals("Registro excluído com sucesso !", ShadowToast.getTextOfLatestToast());
		assertEquals("0", one("select count(*) from tbl_pedverbas where id = ?", 1));
	}

	@Test
	public void approveSetsTheStatusOfTheUsersLevelAndLogs() throws Exception {
		// Each case gives email, password, expected header, verba id, the expected "status Email
		// dtAcaoInternos dtAcaoSupervisor" summary and the log message. A supervisor sets status 1
		// with the supervisor date. The two other levels set status 3 with the internal date.
		Object[][] cases = {{"sup@verbas.example", "4321", "|Supervisor Um|SUP.: 201", 1, "1 0 null set", "O SUP: 201 - Supervisor Um aprovou a verba de N: 1"},
				{"ggv@verbas.example", "2222", "|Gerente|GGV.: 201", 8, "3 1 set null", "O : Gerente aprovou a verba de N: 8"},
				{"adm@verbas.example", "1111", "|Admin|", 10, "3 0 set null", "O : Admin aprovou a verba de N: 10"}};
		for (Object[] c : cases) {
			actverbasseleciona a = list((String) c[0], (String) c[1]);
			assertEquals(c[2], header(a));
			actvisualizaverbas d = open(a, (Integer) c[3]);
			assertEquals("btnaprovar btnreprovar btnexcluirverba", buttons(d));
			click(d, "btnaprovar");
			assertEquals("Confirma a Aprovação da Verba ?", dialog());
			ok();
			until("finish", d::isFinishing);
			assertEquals("Verba aprovada com sucesso !", ShadowToast.getTextOfLatestToast());
			assertEquals(c[4], one("select concat_ws(' ', status, Email, if(dtAcaoInternos is null, 'null', 'set'), if(dtAcaoSupervisor is null, 'null', 'set'))"
					+ " from tbl_pedverbas where id = ?", c[3]));
			// Logs pile up across cases, so only the newest row carrying a time is compared. Its
			// ip is "Mobile".
			assertEquals(Arrays.asList("Mobile", c[5]), rows("select ip, mensagem from logs where hora is not null order by id desc").get(0));
		}
	}

	@Test
	public void rejectAsksTheMotiveSetsStatus4AndLogs() throws Exception {
		actverbasseleciona a = list("sup@verbas.example", "4321");
		actvisualizaverbas d = open(a, 8);
		click(d, "btnreprovar");
		assertEquals("Deseja Reprovar a verba ?", dialog());
		// A blank motive cancels the rejection and leaves status 0.
		motive("  ");
		assertEquals("Motivo não informado ! Reprovação Cancelada !", dialog());
		ok();
		assertEquals("0", one("select status from tbl_pedverbas where id = ?", 8));
		click(d, "btnreprovar");
		// The apostrophe must come through unchanged, both in the confirmation and in the stored
		// motive.
		motive("Preço d'oeste");
		assertEquals("Confirma a Reprovação da Verba pelo Motivo (Preço d'oeste) ?", dialog());
		ok();
		until("finish", d::isFinishing);
		assertEquals("Verba reprovada com sucesso !", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("4", "Preço d'oeste"), rows("select status, motivo from tbl_pedverbas where id = ?", 8).get(0));
		assertEquals("O SUP: 201 - Supervisor Um reprovou a verba de N: 8", one("select mensagem from logs where ip = ? and hora is not null", "Mobile"));
	}

	@Test
	public void resendOpensTheRejectedVerbaInTheForm() throws Exception {
		actvisualizaverbas d = open(list("rca@verbas.example", "1234"), 3);
		assertEquals("reprovada", icon(d));
		assertEquals("btnreenviarverba", buttons(d));
		assertEquals("Reenviar", ((TextView) view(d, "btnreenviarverba")).getText().toString());
		assertEquals("Sem margem", ((TextView) view(d, "lblmotivo")).getText().toString());
		assertTrue(view(d, "pnmotivo").isShown());
		click(d, "btnreenviarverba");
		// Reenviar starts the form with the verba's id in actverbas._verbaid and finishes the
		// detail screen.
		assertEquals(actverbas.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		assertEquals(3, actverbas._verbaid);
		assertTrue(d.isFinishing());
	}

	@Test
	public void comprovanteDownloadsThePdfThenOpensIt() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with external storage
		actvisualizaverbas d = open(list("rca@verbas.example", "1234"), 6);
		assertEquals("comprovante", icon(d));
		assertEquals("btncomprovante", buttons(d));
		// The download target is Comprovantes/6.pdf under the app's external files directory. The
		// served file is deleted first so the first click fails.
		File pdf = new File(app().getExternalFilesDir(null), "Comprovantes/6.pdf"), served = new File(Endpoint.files, "comp6.pdf");
		served.delete();
		click(d, "btncomprovante"); // not on the server: nothing saved
		// The wait ends once no progress dialog is showing, meaning the failed download has ended.
		until("download failed", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
		// A failed download neither saves the file nor sets the success flag.
		assertFalse(pdf.exists() || main._comprovanteok);
		byte[] bytes = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n".getBytes("ISO-8859-1");
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), bytes);
		click(d, "btncomprovante");
		until("download", () -> main._comprovanteok);
		assertArrayEquals(bytes, Files.readAllBytes(pdf.toPath()));
		// A successful download saves the PDF but opens nothing. Only the next click opens it.
		assertNull(shadowOf(app()).getNextStartedActivity());
		click(d, "btncomprovante"); // now on the phone: opened
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The file is opened through a content URI that has read permission granted, and it must
		// return the downloaded bytes.
		assertEquals("content://Real.Verbas.provider/files/shared/6.pdf", String.valueOf(i.getData()));
		assertEquals("application/pdf", i.getType());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertArrayEquals(bytes, app().getContentResolver().openInputStream(i.getData()).readAllBytes());
	}

	@Test
	public void listThatCannotBeFetchedStillEnds() throws Exception {
		// Renaming the table makes the list query fail. The list must still end with no rows, zero
		// counts and no progress showing.
		sql("rename table tbl_pedverbas to fora");
		actverbasseleciona a = list("rca@verbas.example", "1234");
		assertEquals(" | 00 Aprovados 00 Reprovados 00 Pagos 00 Pendentes", listed(a));
		assertFalse(view(a, "pgprogresso").isShown() || ShadowDialog.getLatestDialog().isShowing());
	}

	/** Starts the app anew (a new process), logs in, taps the menu tile "acompanhar verbas" and waits for the list. */
	static actverbasseleciona list(String email, String password) throws Exception {
		// Static fields of every class named in MODULES are cleared, so nothing from an earlier
		// login carries over.
		for (String m : MODULES) resetStatics(Class.forName("Real.Verbas." + m));
		click(loginToMenu(email, password), "pnacompanharverbas");
		return loaded(next(actverbasseleciona.class));
	}

	static actverbasseleciona loaded(actverbasseleciona a) {
		idle();
		until("the list", () -> view(a, "pnlegenda").getVisibility() == View.VISIBLE);
		return a;
	}

	static String header(actverbasseleciona a) {
		TextView rca = (TextView) view(a, "lblrca");
		// lblrca's text counts only when visible. Otherwise the header begins with "|".
		return (rca.getVisibility() == View.VISIBLE ? rca.getText() : "") + "|" + ((TextView) view(a, "lblrepresentante")).getText() + "|"
				+ ((TextView) view(a, "lblsupervisor")).getText();
	}

	static ViewGroup row(actverbasseleciona a, int position) {
		ListView l = (ListView) view(a, "lstverbas");
		return (ViewGroup) l.getAdapter().getView(position, null, l);
	}

	/** The rows (value and icon) and the legend. */
	static String listed(actverbasseleciona a) {
		ListView l = (ListView) view(a, "lstverbas");
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			b.append(i > 0 ? ", " : "").append(l.getAdapter().getItem(i)).append(' ').append(icon((ImageView) row(a, i).getChildAt(0), "verde", "vermelho", "azul", "amarelo"));
		b.append(" |");
		for (String id : new String[] {"lblaprovados", "lblreprovados", "lblpagos", "lblpendentes"})
			b.append(' ').append(((TextView) view(a, id)).getText());
		return b.toString();
	}

	/** Taps the row of verba id and waits for its detail. */
	static actvisualizaverbas open(actverbasseleciona a, int id) {
		ListView l = (ListView) view(a, "lstverbas");
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			if (l.getAdapter().getItem(i).equals("O" + id)) l.performItemClick(row(a, i), i, i);
		idle();
		actvisualizaverbas d = next(actvisualizaverbas.class);
		// The wait ends once the detail shows client code "C" + id, which the seed gives every
		// verba.
		until("the verba", () -> ((TextView) view(d, "txtcodcliente")).getText().toString().equals("C" + id));
		return d;
	}

	static String icon(actvisualizaverbas d) {
		return icon((ImageView) view(d, "imgstatus"), "aprovada", "comprovante", "pendente", "reprovada");
	}

	/** Which of the named asset images the view shows. */
	static String icon(ImageView v, String... names) {
		Bitmap shown = ((BitmapDrawable) v.getDrawable()).getBitmap();
		for (String n : names)
			try {
				// Returns the first asset whose pixels equal the shown bitmap, or "?" if none
				// match. The IOException is rethrown unchecked, so callers need no throws clause.
				if (shown.sameAs(BitmapFactory.decodeStream(app().getAssets().open(n + ".png")))) return n;
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		return "?";
	}

	/** The action buttons on screen. */
	static String buttons(actvisualizaverbas d) {
		StringBuilder b = new StringBuilder();
		// Visible buttons are listed in a fixed order, space-separated. An empty string means none
		// show.
		for (String id : new String[] {"btnaprovar", "btnreprovar", "btnexcluirverba", "btnreenviarverba", "btncomprovante"})
			if (view(d, id).getVisibility() == View.VISIBLE) b.append(b.length() > 0 ? " " : "").append(id);
		return b.toString();
	}

	static int page(actvisualizaverbas d) {
		View pager = actvisualizaverbas.mostCurrent._vp.AsView().getObject();
		// The page is the horizontal scroll divided by the pager width. For example, width 480 and
		// scroll 960 give page 2.
		return pager.getScrollX() / pager.getWidth();
	}

	/** Answers "Sim" to the question on screen and types the motive into the modal InputDialog that follows. */
	static void motive(String text) {
		answerInput(text);
		ok();
	}
}
