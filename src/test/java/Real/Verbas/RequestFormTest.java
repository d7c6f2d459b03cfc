/*
 * Tests of the credit request screen (actsolicitacao). Entidades and Credito rows are seeded with
 * sql, and the screen is reached either from the menu's request tile or by tapping a row of the
 * request list. Each test fills the form through views, answers its dialogs, and then checks the
 * Credito, logsCredito and Notificacoes rows, as well as the attachments Ftp received. Attachments
 * reach the screen through attach, which plays the content chooser with a FileProvider URI.
 */
package Real.Verbas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import verbas.stubs.Ftp;

/** [request-form]: credit requests in actsolicitacao, new from the menu, opened from the list, decided by the supervisor. */
public class RequestFormTest extends AppHarness {
	static void client(String code, String bloqueio, double aberto1, double aberto3) throws Exception {
		// Every client has limit 15000 and used 4000.5, so 10999.5 is available. aberto1 and
		// aberto3 are the amounts open for more than 1 and 3 days.
		sql("insert into Entidades (CodEnt, CNPJ, RazaoSocial, Bloqueio, CnpjMatriz, Limite, LimiteUtilizado, Prazo, Cobranca, ValorAberto1Dia, ValorAberto3Dias)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", code, "12345678000190", "Mercado Azul", bloqueio, "12345678000100", 15000, 4000.5, "14 DIAS", "237 – BRADESCO", aberto1, aberto3);
	}

	static boolean checked(Activity a, String id) {
		return ((CompoundButton) view(a, id)).isChecked();
	}

	/**
	 * Always logs in as user 1 (RCA 101) before opening a new request.
	 */
	static actsolicitacao newRequest() {
		click(loginToMenu("rca@verbas.example", "1234"), "pnsolicitacao");
		return next(actsolicitacao.class);
	}

	static void pick(Activity a, String id, String item) {
		Spinner s = (Spinner) view(a, id);
		// Selects every item equal to the text, so with duplicates the last one wins. With no
		// match the selection is left as it was.
		for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(item)) s.setSelection(i);
		idle();
	}

	/** Answers the content chooser the app started as Android would, with a content: URI of a small image. */
	static void attach(actsolicitacao a, String name) throws Exception {
		// The chooser result must go back with the same request code the app asked with.
		click(a, "btnincluiranexo");
		int code = shadowOf(a).getNextStartedActivityForResult().requestCode;
		File f = new File(app().getFilesDir(), "fotos/" + name);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Writes a 4 by 4 JPEG into files/fotos, a path the provider authority
			// "Real.Verbas.provider" must be able to serve.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Uri uri = FileProvider.getUriForFile(app(), "Real.Verbas.provider", f);
		a.onActivityResult(code, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
	}

	/** Opens the request list from the menu and taps the row of the given request. */
	static actsolicitacao openFromList(String email, String pw, int id) {
		click(loginToMenu(email, pw), "pnacompanharsolicitacao");
		actsolicitacaoseleciona list = next(actsolicitacaoseleciona.class);
		ListView lv = (ListView) view(list, "lstsolicitacoes");
		// The list fills in asynchronously, so the wait covers the load before the rows are
		// compared with the id as text.
		until("the list", () -> lv.getCount() > 0);
		for (int i = 0; i < lv.getCount(); i++)
			if (String.valueOf(lv.getItemAtPosition(i)).equals(String.valueOf(id))) lv.performItemClick(null, i, i);
		idle();
		actsolicitacao a = next(actsolicitacao.class);
		// The request is loaded after the screen opens, so the test waits for the client code.
		until("the request", () -> text(a, "txtcodcliente").length() > 0);
		return a;
	}

	@Test
	public void newRequestFromMenu() throws Exception {
		client("5001", "S", 0, 0);
		// an older pending request of the client: the save must go on with the new one's id
		sql("insert into Credito (Supervisor, Rca, Cod_Cli, Razao, TipoSolicitacao, DtSolicitacao) values (?, ?, ?, ?, ?, now())", 201, 101, "5001", "Mercado Azul", "PRAZO");
		actsolicitacao a = newRequest();
		type(a, "txtcodcliente", "9999");
		click(a, "btnconsultarcliente");
		assertEquals("Cliente não localizado !", dialog());
		ok();
		type(a, "txtcodcliente", "5001");
		((EditText) view(a, "txtcodcliente")).onEditorAction(EditorInfo.IME_ACTION_DONE);
		until("client", () -> !text(a, "lblrazaosocial").isEmpty());
		// Amounts use Brazilian format: 15000 becomes "15.000,00" and 15000 − 4000.5 = 10999.5
		// becomes "10.999,50". Bloqueio "S" is shown as BLOQUEADO.
		assertEquals(Arrays.asList("Mercado Azul", "12345678000190", "12345678000100", "15.000,00", "4.000,50", "10.999,50", "14 DIAS", "237 – BRADESCO", "BLOQUEADO"),
				Arrays.asList(text(a, "lblrazaosocial"), text(a, "lblcnpj"), text(a, "lblcnpjmatriz"), text(a, "lbllimiteatual"), text(a, "lbllimiteutilizado"),
						text(a, "lbllimitedisponivel"), text(a, "lblprazoatual"), text(a, "lblcobrancaatual"), text(a, "lblclientestatus")));
		click(a, "btnlimpar");
		assertEquals("", text(a, "lblrazaosocial") + text(a, "lbllimiteatual") + text(a, "txtcodcliente"));
		type(a, "txtcodcliente", "5001");
		assertTrue(view(a, "txtcodcliente").isFocused()); // Limpar put the focus there: leaving the field looks the client up
		// Moving the focus away from the code field is what starts the second lookup.
		view(a, "txtobs").requestFocus();
		until("client again", () -> text(a, "lblclientestatus").equals("BLOQUEADO"));

		assertFalse(view(a, "txtlimitesolicitado").isEnabled());
		click(a, "chlimite");
		assertTrue(view(a, "txtlimitesolicitado").isEnabled());
		type(a, "txtlimitesolicitado", "20000");
		((EditText) view(a, "txtlimitesolicitado")).onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		// The done action reformats the typed 20000 as "20.000,00".
		assertEquals("20.000,00", text(a, "txtlimitesolicitado"));
		click(a, "chprazo");
		pick(a, "cmbprazosolicitado", "21 DIAS");
		click(a, "chcobranca");
		pick(a, "cmbcobrancasolicitado", "756 – SICOOB");
		click(a, "chdesbloqueio");
		type(a, "txtobs", "cliente antigo");

		attach(a, "a.jpg");
		attach(a, "b.jpg");
		attach(a, "c.jpg");
		assertEquals("Anexo 01Anexo 02Anexo 03", text(a, "lblanexo1") + text(a, "lblanexo2") + text(a, "lblanexo3"));
		click(a, "btnincluiranexo");
		assertEquals("Só é permitido Enviar 3 Anexos !", dialog());
		ok();
		// Deleting attachment 2 leaves its slot empty and does not renumber the others, so Anexo1
		// and Anexo3 are stored while Anexo2 is "".
		click(a, "btnexcluiranexo2");
		assertEquals("", text(a, "lblanexo2"));
		click(a, "lblanexo1");
		assertEquals("Deseja Visualizar o Anexo 01?", dialog());
		answer(AlertDialog.BUTTON_NEGATIVE);

		click(a, "btnsalvar");
		assertEquals("Deseja Registrar a Solicitação ?", dialog());
		ok();
		assertEquals("Solicitação Registrada com Sucesso !", dialog());
		String id = one("select max(id) from Credito");
		// The database keeps dot decimals and an uppercased note, with Situacao 0. TipoSolicitacao
		// lists LIMITE, DESBLOQUEIO, PRAZO, COBRANÇA in that order, although the boxes were
		// clicked as limite, prazo, cobrança, desbloqueio.
		assertEquals(Arrays.asList(Arrays.asList("201", "101", "LIMITE;DESBLOQUEIO;PRAZO;COBRANÇA", "12345678000190", "12345678000100", "Mercado Azul", "15000.00",
				"20000.00", "4000.50", "10999.50", "14 DIAS", "21 DIAS", "237 – BRADESCO", "756 – SICOOB", "CLIENTE ANTIGO", "0", id + ".Anexo01.jpg", "", id + ".Anexo03.jpg")),
				rows("select Supervisor, Rca, TipoSolicitacao, Cnpj, CnpjMatriz, Razao, LimiteAtual, LimiteSolicitado, LimiteUtilizado, LimiteDisp, PrazoAtual,"
						+ " PrazoSolicitado, CobrancaAtual, CobrancaSolicitada, Obs1, Situacao, Anexo1, Anexo2, Anexo3 from Credito where id = ?", id));
		assertEquals(Arrays.asList(Arrays.asList(id, "101", "201", "5001", "Representante -  Cadastrou Solicitação", "Android")),
				rows("select idSolicitacao, Rca, Supervisor, cod_cli, mensagem, Dispositivo from logsCredito"));
		// A new request notifies the supervisor: Rca is 0 and Supervisor is 201.
		assertEquals(Arrays.asList(Arrays.asList("0", "201", "Nova Solicitação - LIMITE;DESBLOQUEIO;PRAZO;COBRANÇA", "Cliente : Mercado Azul")),
				rows("select Rca, Supervisor, Titulo, Descricao from Notificacoes"));
		assertTrue(Ftp.anexo(id + ".Anexo01.jpg").length() > 0);
		assertTrue(Ftp.anexo(id + ".Anexo03.jpg").length() > 0);
		// The emptied slot uploads no file.
		assertFalse(Ftp.anexo(id + ".Anexo02.jpg").exists());
		ok();
		assertTrue(a.isFinishing());
	}

	@Test
	public void openedFromTheListStaysLocked() throws Exception {
		client("5002", "S", 0, 0);
		// A request that was already rejected (Situacao 2, with a reason) and has one attachment;
		// opening it must show it read-only.
		sql("insert into Credito (Supervisor, Rca, Cod_Cli, Razao, Cnpj, CnpjMatriz, LimiteAtual, LimiteUtilizado, LimiteDisp, PrazoAtual, CobrancaAtual, TipoSolicitacao,"
				+ " LimiteSolicitado, PrazoSolicitado, CobrancaSolicitada, Obs1, Situacao, MotivoReprovado, Anexo1, DtSolicitacao) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, now())",
				201, 101, "5002", "Mercado Azul", "12345678000190", "12345678000100", 15000, 4000.5, 10999.5, "14 DIAS", "237 – BRADESCO", "LIMITE;DESBLOQUEIO;PRAZO;COBRANÇA",
				2500, "7 DIAS", "422 – SAFRA", "URGENTE", 2, "SEM GARANTIA", "1.Anexo01.jpg");
		actsolicitacao a = openFromList("rca@verbas.example", "1234", 1);
		assertEquals(Arrays.asList("5002", "Mercado Azul", "15.000,00", "10.999,50", "BLOQUEADO", "101", "2.500,00", "7 DIAS", "422 – SAFRA", "URGENTE", "SEM GARANTIA", "Anexo 01", ""),
				Arrays.asList(text(a, "txtcodcliente"), text(a, "lblrazaosocial"), text(a, "lbllimiteatual"), text(a, "lbllimitedisponivel"), text(a, "lblclientestatus"),
						text(a, "lblrca"), text(a, "txtlimitesolicitado"), ((Spinner) view(a, "cmbprazosolicitado")).getSelectedItem(),
						((Spinner) view(a, "cmbcobrancasolicitado")).getSelectedItem(), text(a, "txtobs"), text(a, "lblmotivoreprovado"), text(a, "lblanexo1"), text(a, "lblanexo2")));
		assertTrue(checked(a, "chlimite") && checked(a, "chdesbloqueio") && checked(a, "chprazo") && checked(a, "chcobranca") && checked(a, "rdreprovado"));
		// Save is hidden and none of the editing controls are enabled.
		assertFalse(view(a, "btnsalvar").isShown() || view(a, "chlimite").isEnabled() || view(a, "rdaprovado").isEnabled() || view(a, "txtcodcliente").isEnabled()
				|| view(a, "txtlimitesolicitado").isEnabled() || view(a, "cmbprazosolicitado").isEnabled() || view(a, "cmbcobrancasolicitado").isEnabled());
		click(a, "lblcopiarmotivo");
		assertEquals("Motivo da Reprovação : SEM GARANTIA",
				((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Motivo Copiado com Sucesso !", ShadowToast.getTextOfLatestToast());
		click(a, "btnanexos");
		click(a, "lblanexo1");
		assertEquals("Deseja Visualizar o Anexo 01?", dialog());
		ok();
		// Confirming the view opens an ACTION_VIEW intent whose URL ends in the stored attachment
		// name.
		Intent view = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://attachments.example/anexos/1.Anexo01.jpg", view.getDataString());
	}

	@Test
	public void supervisorRejectsAPendingRequest() throws Exception {
		client("5003", "N", 0, 0);
		sql("insert into Credito (Supervisor, Rca, Cod_Cli, Razao, TipoSolicitacao, PrazoSolicitado, DtSolicitacao) values (?, ?, ?, ?, ?, ?, now())", 201, 101, "5003", "Mercado Azul", "PRAZO", "21 DIAS");
		actsolicitacao a = openFromList("sup@verbas.example", "4321", 1);
		// Bloqueio "N" is shown as LIBERADO.
		assertEquals("LIBERADO", text(a, "lblclientestatus"));
		assertTrue(view(a, "btnsalvar").isShown() && view(a, "rdreprovado").isEnabled() && view(a, "txtobs2").isShown());
		click(a, "btnsalvar");
		assertEquals("Informe por Favor a Situação da Solicitação !\nAprovada ou Reprovada !", dialog());
		ok();
		click(a, "rdreprovado");
		// A reason of 2 characters is refused; the minimum is 3.
		motive("ab");
		assertEquals("Motivo da Reprovação deve conter no mínimo 3 caracteres !", dialog());
		ok();
		motive("sem garantia");
		assertEquals("Deseja Registrar a Solicitação ?", dialog());
		ok();
		assertEquals("Solicitação Alterada com Sucesso !", dialog());
		ok();
		until("closed", a::isFinishing);
		// The acted-on row is picked by DtAcaoSupervisor within the last minute. Its reason is
		// stored uppercased and its type and term are unchanged.
		assertEquals(Arrays.asList(Arrays.asList("2", "SEM GARANTIA", "PRAZO", "21 DIAS")),
				rows("select Situacao, MotivoReprovado, TipoSolicitacao, PrazoSolicitado from Credito where DtAcaoSupervisor > now() - interval 1 minute"));
		// A decision notifies the RCA: Rca is 101 and Supervisor is 0.
		assertEquals(Arrays.asList(Arrays.asList("101", "0", "Solicitação - Reprovada Supervisor", "Cliente : Mercado Azul")),
				rows("select Rca, Supervisor, Titulo, Descricao from Notificacoes"));
		assertEquals(Arrays.asList(Arrays.asList("1", "Supervisor -  Alterou Solicitação Reprovada Supervisor")), rows("select idSolicitacao, mensagem from logsCredito"));
	}

	@Test
	public void failedSaveIsShown() throws Exception {
		client("5005", "N", 0, 0);
		actsolicitacao a = newRequest();
		type(a, "txtcodcliente", "5005");
		click(a, "btnconsultarcliente");
		until("client", () -> text(a, "lblclientestatus").equals("LIBERADO"));
		click(a, "chdesbloqueio");
		attach(a, "d.jpg");
		// Renaming the table makes the insert fail. The test then expects an error dialog, no
		// spinner left showing, and the screen still open.
		sql("rename table Credito to Credito_fora"); // the server refuses the insert
		click(a, "btnsalvar");
		ok();
		assertEquals("Erro ao Registrar a Solicitação !", dialog());
		assertFalse(a.isFinishing() || ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
		ok();
		sql("rename table Credito_fora to Credito");
		// On the retry the insert succeeds (count 1), but the upload cannot find the deleted
		// picture, and the error names the file.
		new File(app().getFilesDir(), "fotos/d.jpg").delete(); // the picture is gone before the upload
		click(a, "btnsalvar");
		ok();
		assertTrue(dialog().contains("d.jpg"));
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
		assertEquals("1", one("select count(*) from Credito"));
	}

	/** Clicks Salvar and types the motive into the modal InputDialog it opens. */
	static void motive(String text) {
		// Queued before the click, because Salvar opens a modal InputDialog and the click does not
		// return until that dialog closes.
		answerInput(text);
		click(actsolicitacao.mostCurrent, "btnsalvar");
	}

	@Test
	public void saveChecksEachRule() throws Exception {
		// Amounts of 20 open for more than 1 day and 150 for more than 3 days set off both
		// warnings before the confirmation.
		client("5004", "N", 20, 150);
		actsolicitacao a = newRequest();
		click(a, "btnsalvar");
		assertEquals("Informe o Código do Cliente !", dialog());
		ok();
		type(a, "txtcodcliente", "5004");
		click(a, "btnconsultarcliente");
		until("client", () -> text(a, "lblclientestatus").equals("LIBERADO"));
		// Each step ticks one box without filling its value, expects that box's message on save,
		// and unticks it again.
		String[][] steps = {{"chcobranca", "Escolha a Cobrança Solicitada !"}, {"chprazo", "Escolha o Prazo Solicitado !"}, {"chlimite", "Informe o Limite a Solicitado !"}};
		for (String[] s : steps) {
			click(a, s[0]);
			click(a, "btnsalvar");
			assertEquals(s[1], dialog());
			ok();
			click(a, s[0]);
		}
		click(a, "btnsalvar");
		// With no box ticked, the message only has to start with this text.
		assertTrue(dialog().startsWith("Não foi selecionado nenhum Tipo de Solicitação !"));
		ok();
		click(a, "chdesbloqueio");
		click(a, "btnsalvar");
		assertEquals("Deseja Registrar a Solicitação ?", dialog());
		java.util.List<String> shown = new java.util.ArrayList<>();
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			if (d.isShowing()) shown.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
		// The dialogs are expected stacked in this order: the 3-day warning, the 1-day warning,
		// and then the confirmation.
		assertEquals(Arrays.asList("Cliente com Valor em Aberto a mais de 3 Dias !", "Cliente com Valor em Aberto a mais de 1 Dia !", "Deseja Registrar a Solicitação ?"), shown);
		// Declining the confirmation writes no Credito row.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("0", one("select count(*) from Credito"));
	}
}
