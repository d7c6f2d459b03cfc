/*
 * Tests the request-tracking list by driving its UI. Each test seeds Credito rows through SQL,
 * logs in, opens the list from the menu tile and reads back every row as its id, an icon (found by
 * matching the row's bitmap against asset images) and two text lines, along with the six legend
 * counts. A filter is changed by spinner position. The list is then read again once the legend
 * panel shows. One test covers a seller's own requests under the twelve non-default filters, and
 * one covers a supervisor seeing only the requests of supervisor 201's team.
 */
package Real.Verbas;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** [request-list]: the menu's "acompanhar solicitações" tile and its filters (opening a request: RequestFormTest). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestListTest extends AppHarness {
	/** A request of rca/supervisor with this Situacao, asked for `days` days ago; returns its id. */
	static String request(int rca, int sup, String cod, int situacao, int days) throws Exception {
		// DtSolicitacao is set `days` days plus one hour back, so days = 2 gives a request 49
		// hours old. DtAcaoSupervisor is one day back for every seeded row.
		sql("insert into Credito (Rca, Supervisor, TipoSolicitacao, Cod_Cli, Razao, Situacao, DtSolicitacao, DtAcaoSupervisor)"
				+ " values (?, ?, ?, ?, ?, ?, NOW() - interval ? day - interval 1 hour, NOW() - interval 1 day)", rca, sup, "LIMITE", cod, "CLIENTE " + cod, situacao, days);
		// The new row's id is taken as the largest id in the table, so it relies on ids growing
		// with each insert.
		return one("select max(id) from Credito");
	}

	static actsolicitacaoseleciona openList(String email, String pw) {
		click(loginToMenu(email, pw), "pnacompanharsolicitacao");
		actsolicitacaoseleciona a = next(actsolicitacaoseleciona.class);
		// The legend panel turning visible is the signal that the list has finished loading.
		until("the list", () -> view(a, "pnlegenda").getVisibility() == View.VISIBLE);
		return a;
	}

	/** Each row as "id icon | line 1 | line 2", its icon named by the asset it shows. */
	static List<String> rowsShown(actsolicitacaoseleciona a) throws Exception {
		ListView l = (ListView) view(a, "lstsolicitacoes");
		List<String> out = new ArrayList<>();
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			// Each row is expected to hold an ImageView at child 0 and TextViews at children 1 and
			// 2. A null convertView makes the adapter build a fresh row.
			ViewGroup row = (ViewGroup) l.getAdapter().getView(i, null, l);
			Bitmap b = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
			// The icon stays "?" when no asset matches. If several matched, the last name in the
			// loop would win.
			String icon = "?";
			for (String c : new String[] {"amarelo", "verde", "vermelho", "azul", "roxo"})
				if (b.sameAs(BitmapFactory.decodeStream(app().getAssets().open("solicitacao." + c + ".png")))) icon = c;
			out.add(l.getAdapter().getItem(i) + " " + icon + " | " + ((TextView) row.getChildAt(1)).getText() + " | " + ((TextView) row.getChildAt(2)).getText());
		}
		return out;
	}

	static String legend(actsolicitacaoseleciona a) {
		StringBuilder s = new StringBuilder();
		// The first two characters of each of the six labels are joined into a 12-character
		// string. For example, "010000000100" reads as 01 pending, 00, 00, 00, 01 rejected by the
		// supervisor, 00.
		for (String id : new String[] {"lblpendentes", "lblaprovadossup", "lblaprovadosfin", "lblaprovadosparcial", "lblreprovados", "lblreprovadosfin"})
			s.append(((TextView) view(a, id)).getText().toString().substring(0, 2));
		return s.toString();
	}

	/** Ids (newest first) with their icons, as listed after picking filter `index`. */
	static String pick(actsolicitacaoseleciona a, int index) throws Exception {
		((Spinner) view(a, "cmbfiltro")).setSelection(index);
		// Idling lets the spinner's selection handler run before the test waits for the legend
		// again.
		idle();
		until("the list", () -> view(a, "pnlegenda").getVisibility() == View.VISIBLE);
		StringBuilder s = new StringBuilder();
		// Only the "id icon" part before " |" is kept, and rows are joined by commas.
		for (String r : rowsShown(a)) s.append(s.length() > 0 ? "," : "").append(r.substring(0, r.indexOf(" |")));
		return s.toString();
	}

	@Test
	public void filtersListOwnRequests() throws Exception {
		// Request #i gets situacao sit[i] and is dated days[i] days back. For example, #4 is
		// situacao 4, asked 20 days ago.
		int[] sit = {0, 1, 3, 2, 4, 5}, days = {1, 10, 5, 2, 20, 6};
		String[] id = new String[6];
		for (int i = 0; i < 6; i++) id[i] = request(101, 201, "C" + i, sit[i], days[i]);
		// A request from another seller under the same supervisor must stay out of seller 101's
		// list.
		request(102, 201, "X1", 0, 1);
		actsolicitacaoseleciona a = openList("rca@verbas.example", "1234");
		Spinner f = (Spinner) view(a, "cmbfiltro");
		assertEquals(13, f.getCount());
		assertEquals("Todas últimos 3 dias", f.getSelectedItem());
		List<String> shown = rowsShown(a);
		// The expected date is formatted by the database, so the assertion does not depend on the
		// test's own clock.
		String d3 = one("select date_format(DtSolicitacao, '%d/%m/%Y %H:%i') from Credito where id = ?", id[3]);
		// Rows come by descending id, not by date. #3 (2 days old) is listed before #0 (1 day
		// old), and the 5-day and older requests fall outside the default 3-day filter.
		assertEquals("[" + id[3] + " vermelho | C3 - CLIENTE C3 | LIMITE - " + d3 + ", " + id[0] + " amarelo | C0 - CLIENTE C0 | LIMITE - "
				+ one("select date_format(DtSolicitacao, '%d/%m/%Y %H:%i') from Credito where id = ?", id[0]) + "]", shown.toString());
		assertEquals("010000000100", legend(a));
		String[] expect = { // the seeded requests #0..#5, newest first, for filters 1..12
				"#5 roxo,#3 vermelho,#2 azul,#0 amarelo",                   // Todas últimos 7 dias
				"#5 roxo,#4 vermelho,#3 vermelho,#2 azul,#1 verde,#0 amarelo", // Todas últimos 30 dias
				"#0 amarelo", "#1 verde",                                 // Pendente, Aprovadas Supervisor (any date)
				"", "#3 vermelho", "", "",                                // Aprov. Fin., Reprov. Sup., Reprov. Fin., Aprov. Parcial: 3 dias
				"#2 azul", "#3 vermelho", "", "#5 roxo"};                 // the same, 7 dias
		for (int i = 0; i < expect.length; i++) {
			String want = expect[i];
			// Each "#k " placeholder is swapped for the real id. The trailing space keeps a marker
			// from matching inside a longer one.
			for (int k = 0; k < 6; k++) want = want.replace("#" + k + " ", id[k] + " ");
			// The filter's label is the assertion message, so a failure names the filter that
			// listed the wrong rows.
			assertEquals(f.getItemAtPosition(i + 1).toString(), want, pick(a, i + 1));
			// Only the 30-day filter (position 2) lists all six requests, one per situacao, so
			// every legend count is 01.
			if (i == 1) assertEquals("010101010101", legend(a));
		}
	}

	@Test
	public void supervisorSeesTheTeamsRequests() throws Exception {
		String own = request(101, 201, "A", 0, 1), other = request(102, 201, "B", 1, 2);
		// A request under supervisor 202 must not reach supervisor 201's list.
		request(103, 202, "C", 0, 1);
		actsolicitacaoseleciona a = openList("sup@verbas.example", "4321");
		// For the request at situacao 1, the second line shows DtAcaoSupervisor. For the pending
		// one, it shows DtSolicitacao.
		assertEquals("[" + other + " verde | B - CLIENTE B | LIMITE - " + one("select date_format(DtAcaoSupervisor, '%d/%m/%Y %H:%i') from Credito where id = ?", other)
				+ ", " + own + " amarelo | A - CLIENTE A | LIMITE - " + one("select date_format(DtSolicitacao, '%d/%m/%Y %H:%i') from Credito where id = ?", own) + "]",
				rowsShown(a).toString());
		assertEquals("010100000000", legend(a));
	}
}
