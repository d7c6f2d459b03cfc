/*
 * Drives actverbas, the multi-page verba form, through typing, focus changes, dialogs and
 * spinners, then checks the database rows and log rows it writes. The seed adds one bank, two
 * entities with the same CNPJ (one whose bank number is absent from tbl_bancos and whose Inscricao
 * is empty) and two industries. The form formats numbers and checks CNPJ and CPF when a field
 * loses focus. Helpers therefore move focus before and after typing, while type alone leaves
 * handlers unfired. Validation messages appear one at a time, so each step must fix only the first
 * failing check. Edits reach the form through the detail screen's Reenviar for both seller and
 * supervisor.
 */
package Real.Verbas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** [verba-form]: actverbas, from the menu (new verba) or from a rejected verba's Reenviar (edit, supervisor). */
public class VerbaFormTest extends AppHarness {
	/**
	 * CNPJ and CPF are digit-only values that the form accepts. BANK is the send-time message. The
	 * lookup-time variant differs in one sentence, as seen in formChecksEachFieldBeforeSending.
	 */
	static final String CNPJ = "11222333000181", CPF = "52998224725",
			BANK = "Na Base da Acme não consta as Informações Bancarias desse Cliente.\nEntre em contato com o Departamento Financeiro para Cadastrar.\nNão será permitido Enviar a Verba para o Cliente !";

	static void seed() throws Exception {
		sql("insert into tbl_bancos (numero, nomebanco) values (?, ?)", "341", "ITAU");
		String q = "insert into Entidades (CodEnt, CNPJ, RazaoSocial, Banco, Agencia, Conta, Inscricao) values (?, ?, ?, ?, ?, ?, ?)";
		sql(q, "100", CNPJ, "Mercado Bom Preco Ltda", "341", "1234", "56789-0", "123456789");
		// Entity 200's bank number 999 has no tbl_bancos row and its Inscricao is empty, which
		// makes the lookup report missing bank data.
		sql(q, "200", CNPJ, "Sem Banco Ltda", "999", "1", "2", "");
		sql("insert into Industrias (NomeIndustria) values (?), (?)", "Unilever", "Nestle");
	}

	/** A verba as the app stores it, with the given status. */
	static int verba(int status) throws Exception {
		// Values are stored in the app's own formats: dot-decimal amounts, a formatted CNPJ, a
		// "dd/mm/yyyy ATE dd/mm/yyyy" period, supervisor 201 and seller 101, with the current time
		// as data.
		sql("insert into tbl_pedverbas (supervisor, rca, tp_verba, cod_cli, periodo, vl_verba, procent, vl_total_vb, cnpj, banco, agencia, conta, razao,"
				+ " negociacao, neg_realizada, n_pdido, prod_envolv, status, data, Inscricao, NomeRep, RGRep, CPFRep)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, now(), ?, ?, ?, ?)", 201, 101, "GERENCIAL", "100", "01/06/2024 ATE 30/06/2024",
				"10000.00", "5.00", "500.00", "11.222.333/0001-81", "ITAU", "1234", "56789-0", "Mercado Bom Preco Ltda", "Nestle", "Bonificacao", "PED-1", "Cafe",
				status, "123456789", "Joao Silva", "12345678", CPF);
		// Returns the largest id, which is the row just inserted.
		return Integer.parseInt(one("select max(id) from tbl_pedverbas"));
	}

	static actverbas newForm() throws Exception {
		seed();
		click(loginToMenu("rca@verbas.example", "1234"), "pncadastroverbas");
		return next(actverbas.class);
	}

	/** Logs in and opens the verba's detail as the list does, then its Reenviar. */
	static actverbas reenviar(String email, String password, int id) throws Exception {
		loginToMenu(email, password);
		// The detail screen is pointed at the verba through its static _verbaid, which must be set
		// before the activity is built.
		actvisualizaverbas._verbaid = String.valueOf(id);
		actvisualizaverbas v = Robolectric.buildActivity(actvisualizaverbas.class).setup().get();
		until("Reenviar", () -> view(v, "btnreenviarverba").getVisibility() == View.VISIBLE);
		click(v, "btnreenviarverba");
		actverbas a = next(actverbas.class);
		// The wait ends only once client code 100, which verba() always stores, has been loaded
		// into the form.
		until("the verba loaded", () -> text(a, "txtcodcliente").equals("100"));
		return a;
	}

	/** Focuses the field (the one before loses focus) and types into it. */
	static void fill(android.app.Activity a, String id, String value) {
		// Requesting focus takes it from the previously focused field and fires that field's
		// focus-loss handler. The idle calls let those handlers run before typing and after it.
		view(a, id).requestFocus();
		idle();
		type(a, id, value);
		idle();
	}

	static void pick(android.app.Activity a, String id, int position) {
		((Spinner) view(a, id)).setSelection(position);
		idle();
	}

	static void lookUp(actverbas a, String code) {
		type(a, "txtcodcliente", code);
		((EditText) view(a, "txtcodcliente")).onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
	}

	/** Taps the date view and answers the modal DateDialog. */
	static void date(actverbas a, String id, int y, int m, int d) {
		// The answer is registered before the click because the dialog is modal. DatePicker months
		// start at zero, so June is passed as 5.
		answerModal(dl -> picker(dl.getWindow().getDecorView()).updateDate(y, m - 1, d));
		click(a, id);
	}

	/**
	 * Searches depth-first and returns the first DatePicker found, or null when the tree has none.
	 */
	static DatePicker picker(View v) {
		if (v instanceof DatePicker) return (DatePicker) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				DatePicker p = picker(((ViewGroup) v).getChildAt(i));
				if (p != null) return p;
			}
		return null;
	}

	/** Aprovar's and Reprovar's texts, whether Editar shows, whether the fields are enabled. */
	static List<Object> buttons(actverbas a) {
		// In edit mode this returns "Salvar", "Cancelar", false, true. In view mode it returns
		// "Aprovar", "Reprovar", true, false.
		return Arrays.asList(text(a, "btnaprovar"), text(a, "btnreprovar"), view(a, "btneditar").getVisibility() == View.VISIBLE, view(a, "txtnumpedido").isEnabled());
	}

	static String toast() {
		// String.valueOf turns an absent toast into "null", so the equals calls inside until never
		// meet a null receiver.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The columns match the order of the expected lists. Id and data are left out because they
	 * vary between runs.
	 */
	static final String COLS = "select supervisor, rca, tp_verba, cod_cli, periodo, vl_verba, procent, vl_total_vb, cnpj, banco, agencia, conta, razao,"
			+ " negociacao, neg_realizada, n_pdido, prod_envolv, status, Inscricao, NomeRep, RGRep, CPFRep from tbl_pedverbas";

	@Test
	public void rcaRegistersANewVerba() throws Exception {
		actverbas a = newForm();
		// Looking up client 100 fills the client fields and turns bank number 341 into its name
		// from tbl_bancos.
		lookUp(a, "100");
		until("the client", () -> !text(a, "txtrazaosocial").isEmpty());
		assertEquals(Arrays.asList("Mercado Bom Preco Ltda", CNPJ, "123456789", "ITAU", "1234", "56789-0"), Arrays.asList(text(a, "txtrazaosocial"),
				text(a, "txtcnpj"), text(a, "txtinscricao"), text(a, "cmbbanco"), text(a, "txtagencia"), text(a, "txtconta")));
		click(a, "btnproximo");
		// Position 1 of the type spinner is stored as COMPRAS.
		pick(a, "cmbtipoverba", 1);
		date(a, "imgcalini", 2024, 6, 1);
		date(a, "lbldtfim", 2024, 6, 30);
		fill(a, "txtvalorvenda", "10000");
		// Typed with a comma, the percentage is reformatted once focus moves to the next field.
		// The total then becomes 10000 × 2.5% = 250, shown as "250,00".
		fill(a, "txtporcentagem", "2,5");
		fill(a, "txtnegociacaorealizada", "Bonificação");
		assertEquals(Arrays.asList("2.50", "250,00"), Arrays.asList(text(a, "txtporcentagem"), text(a, "txtvalortotalverba")));
		// Changing the percentage to 5 recomputes the total as 500, shown as "500,00", once focus
		// leaves.
		fill(a, "txtporcentagem", "5");
		fill(a, "txtnegociacaorealizada", "Bonificação");
		assertEquals(Arrays.asList("01/06/2024", "30/06/2024", "5.00", "500,00"), Arrays.asList(text(a, "lbldtinicio"), text(a, "lbldtfim"),
				text(a, "txtporcentagem"), text(a, "txtvalortotalverba")));
		click(a, "btnproximo1");
		pick(a, "cmbnegociacao", 1);
		fill(a, "txtnumpedido", "PED-7");
		fill(a, "txtprodenvolvidos", "Cafe e leite");
		click(a, "btnproximo2");
		fill(a, "txtnomerep", "Joao Silva");
		fill(a, "txtrg", "12345678");
		fill(a, "txtcpf", CPF);
		fill(a, "txtrg", "12345678"); // leaving the CPF checks it: valid, no message
		click(a, "btnenviarverba");
		assertEquals("Deseja salvar a Verba ?", dialog());
		ok();
		until("saved", () -> toast().equals("Registro cadastrado com sucesso !"));
		// A new verba is saved with status 0 and dot-decimal amounts. The negotiation text typed
		// as "Bonificação" is stored without its accent.
		assertEquals(Arrays.asList(Arrays.asList("201", "101", "COMPRAS", "100", "01/06/2024 ATE 30/06/2024", "10000.00", "5.00", "500.00", CNPJ, "ITAU",
				"1234", "56789-0", "Mercado Bom Preco Ltda", "Nestle", "Bonificacao", "PED-7", "Cafe e leite", "0", "123456789", "Joao Silva", "12345678", CPF)),
				rows(COLS));
		String id = one("select id from tbl_pedverbas");
		// Exactly one log row is written, naming the seller and the new verba's id.
		assertEquals(Arrays.asList(Arrays.asList("O RCA: 101 - Rca Um incluiu a verba de N: " + id, id, "201", "101", "100", "500.00")),
				rows("select mensagem, IdVerba, supervisor, rca, cod_cli, vl_total_vb from logs"));
		// After a successful save the form is cleared and the type spinner is back on "Escolha".
		assertEquals(Arrays.asList("", "", "", "Escolha"), Arrays.asList(text(a, "txtcodcliente"), text(a, "txtrazaosocial"), text(a, "txtcpf"),
				((Spinner) view(a, "cmbtipoverba")).getSelectedItem()));
	}

	@Test
	public void formChecksEachFieldBeforeSending() throws Exception {
		actverbas a = newForm();
		// Each step gives the expected message, then a field and a value that get past that check
		// on the next send. A null field means nothing is typed, and the last step stops on BANK
		// because no bank is filled yet.
		List<String[]> steps = Arrays.asList(new String[][] {
				{"Informe o Código do Cliente !", "txtcodcliente", "999"}, {"Informe o campo CNPJ !", "txtcnpj", CNPJ},
				{"Informe a Razão Social !", "txtrazaosocial", "X"}, {BANK, null, null}});
		for (String[] s : steps) {
			click(a, "btnenviarverba");
			assertEquals(s[0], dialog());
			ok();
			if (s[1] != null) type(a, s[1], s[2]);
		}
		// An unknown code shows the not-found message and leaves the razão social empty.
		lookUp(a, "999");
		assertEquals("Cliente não localizado !", dialog());
		ok();
		assertEquals("", text(a, "txtrazaosocial"));
		// Client 200 fills its name but leaves all three bank fields blank, because its bank
		// number has no name.
		lookUp(a, "200");
		assertEquals("Na Base da Acme não consta as Informações Bancarias desse Cliente.\nEntre em contato com o Supervisor para Cadastrar.\nNão será permitido Enviar a Verba para o Cliente !", dialog());
		ok();
		assertEquals(Arrays.asList("Sem Banco Ltda", "", "", ""), Arrays.asList(text(a, "txtrazaosocial"), text(a, "cmbbanco"), text(a, "txtagencia"), text(a, "txtconta")));
		lookUp(a, "100");
		until("the client", () -> text(a, "cmbbanco").equals("ITAU"));
		// Each field is blanked to get its message, then restored to its old value. If it was
		// empty, txtcpf gets the valid CPF and any other field gets "1". Agência and conta both
		// answer with BANK.
		steps = Arrays.asList(new String[][] {
				{"txtinscricao", "Informe a Inscrição Estadual do Cliente !"}, {"txtagencia", BANK}, {"txtconta", BANK},
				{"txtnomerep", "Informe o nome do representante legal que sairá no contrato !"},
				{"txtrg", "Informe o RG do representante legal que sairá no contrato !"},
				{"txtcpf", "Informe o CPF do representante legal que sairá no contrato !"}});
		for (String[] s : steps) {
			String kept = text(a, s[0]);
			type(a, s[0], "");
			click(a, "btnenviarverba");
			assertEquals(s[1], dialog());
			ok();
			type(a, s[0], kept.isEmpty() ? s[0].equals("txtcpf") ? CPF : "1" : kept);
		}
		// CNPJ and CPF are checked when the field is left
		fill(a, "txtcnpj", "11222333000182");
		fill(a, "txtrazaosocial", "Mercado Bom Preco Ltda");
		assertEquals("CNPJ Inválido ! Confirme o CNPJ e digite novamente !", dialog());
		ok();
		assertEquals("", text(a, "txtcnpj"));
		// A punctuated valid CNPJ is accepted and kept exactly as typed.
		fill(a, "txtcnpj", "11.222.333/0001-81");
		fill(a, "txtrazaosocial", "Mercado Bom Preco Ltda");
		assertEquals("11.222.333/0001-81", text(a, "txtcnpj"));
		// type sets the text without moving focus, so no check runs here.
		type(a, "txtcnpj", CNPJ);
		// Both CPFs are rejected on leaving the field: one is a digit short, the other has a wrong
		// check digit. Each time the field is cleared.
		for (String cpf : new String[] {"5299822472", "52998224726"}) {
			fill(a, "txtcpf", cpf);
			fill(a, "txtrg", "1");
			assertEquals("CPF Inválido ! Confirme o CPF e digite novamente !", dialog());
			ok();
			assertEquals("", text(a, "txtcpf"));
		}
		type(a, "txtcpf", CPF);
		// The values chain through the checks. A total of 0 still reads as missing, so 50,00 is
		// set. The sale is still 0, so 40,00 is set. Then 50 over 40 gives the "superior" message,
		// and a sale of 100,00 passes.
		String[][] page2 = {{"Informe o tipo de verba !", null, null}, {"Informe a data de inicio !", "lbldtinicio", "01/06/2024"},
				{"Informa a data final !", "lbldtfim", "30/06/2024"}, {"Informe o valor da venda !", "txtvalorvenda", "0"},
				{"Informe a porcentagem !", "txtporcentagem", "5"}, {"Informe o valor da verba !", "txtvalortotalverba", "0"},
				{"Informe o valor da verba !", "txtvalortotalverba", "50,00"}, {"Informe o valor da venda !", "txtvalorvenda", "40,00"},
				{"O Valor da Verba não pode ser superior ao valor da Venda !", "txtvalorvenda", "100,00"},
				{"Escolha a Industria da Negociação (Verba) !", null, null}, {"Informe que tipo de negociação foi realizada !", "txtnegociacaorealizada", "N"},
				{"Informe o número do pedido !", "txtnumpedido", "1"}, {"Informe os produtos envolvidos !", "txtprodenvolvidos", "P"}};
		for (String[] s : page2) {
			click(a, "btnenviarverba");
			assertEquals(s[0], dialog());
			ok();
			if (s[1] != null) type(a, s[1], s[2]);
			else pick(a, s[0].contains("tipo") ? "cmbtipoverba" : "cmbnegociacao", 1);
		}
		click(a, "btnenviarverba");
		assertEquals("Deseja salvar a Verba ?", dialog());
		// Declining the save prompt leaves tbl_pedverbas empty.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("0", one("select count(*) from tbl_pedverbas"));
	}

	@Test
	public void rcaEditsARejectedVerba() throws Exception {
		seed();
		// Status 4 is the rejected state that supervisorRejectsWithAMotive sets.
		int id = verba(4);
		actverbas a = reenviar("rca@verbas.example", "1234", id);
		// Stored values come back formatted for the screen. 10000.00 shows as "10.000,00", the
		// total as "500,00" and GERENCIAL as "Gerencial".
		assertEquals(Arrays.asList("Mercado Bom Preco Ltda", CNPJ, "ITAU", "1234", "56789-0", "Gerencial", "01/06/2024", "30/06/2024", "10.000,00", "5.00",
				"500,00", "Nestle", "Bonificacao", "PED-1", "Cafe", "123456789", "Joao Silva", "12345678", CPF),
				Arrays.asList(text(a, "txtrazaosocial"), text(a, "txtcnpj"), text(a, "cmbbanco"), text(a, "txtagencia"), text(a, "txtconta"),
						((Spinner) view(a, "cmbtipoverba")).getSelectedItem(), text(a, "lbldtinicio"), text(a, "lbldtfim"), text(a, "txtvalorvenda"),
						text(a, "txtporcentagem"), text(a, "txtvalortotalverba"), ((Spinner) view(a, "cmbnegociacao")).getSelectedItem(),
						text(a, "txtnegociacaorealizada"), text(a, "txtnumpedido"), text(a, "txtprodenvolvidos"), text(a, "txtinscricao"),
						text(a, "txtnomerep"), text(a, "txtrg"), text(a, "txtcpf")));
		// A seller editing gets the send button, not the approve button.
		assertTrue(view(a, "btnenviarverba").getVisibility() == View.VISIBLE && view(a, "btnaprovar").getVisibility() != View.VISIBLE);
		// The new total is 20000 × 4% = 800, stored as 800.00. The status stays 4.
		fill(a, "txtvalorvenda", "20000");
		fill(a, "txtporcentagem", "4");
		fill(a, "txtnumpedido", "PED-2");
		click(a, "btnenviarverba");
		assertEquals("Deseja salvar a alteração da verba ?", dialog());
		ok();
		until("saved", () -> toast().equals("Registro alterado com sucesso !"));
		assertEquals(Arrays.asList("20000.00", "4.00", "800.00", "PED-2", "4"), rows("select vl_verba, procent, vl_total_vb, n_pdido, status from tbl_pedverbas").get(0));
		assertEquals(Arrays.asList(Arrays.asList("O RCA: 101 - Rca Um alterou a verba de N: " + id, "" + id)), rows("select mensagem, IdVerba from logs"));
		assertEquals("", text(a, "txtcodcliente"));
		assertFalse("the progress is left on screen", ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void supervisorEditsAndApproves() throws Exception {
		seed();
		int id = verba(2);
		actverbas a = reenviar("sup@verbas.example", "4321", id);
		assertTrue(view(a, "btnenviarverba").getVisibility() != View.VISIBLE && view(a, "btnaprovar").getVisibility() == View.VISIBLE);
		// In the supervisor's view of a loaded verba, the client code field is disabled.
		assertFalse(view(a, "txtcodcliente").isEnabled());
		// On the first pass, edit mode is entered and then left through Reprovar, which reads
		// "Cancelar" there. On the second pass, edit mode is kept for the save below.
		for (boolean cancel : new boolean[] {true, false}) {
			click(a, "btneditar");
			assertEquals("Deseja editar a verba ?", dialog());
			ok();
			assertEquals(Arrays.asList("Salvar", "Cancelar", false, true), buttons(a));
			if (cancel) {
				click(a, "btnreprovar");
				assertEquals(Arrays.asList("Aprovar", "Reprovar", true, false), buttons(a));
			}
		}
		// Focus is taken from the loaded sale value without retyping it. The formatted "10.000,00"
		// must survive that, and the save must still store 10000.00 with a total of 500.00.
		view(a, "txtvalorvenda").requestFocus();
		fill(a, "txtnumpedido", "PED-9"); // the loaded sale value loses focus
		assertEquals("10.000,00", text(a, "txtvalorvenda"));
		// In edit mode, Aprovar reads "Salvar", so this click saves instead of approving.
		click(a, "btnaprovar");
		assertEquals("Deseja salvar a alteração da verba ?", dialog());
		ok();
		until("saved", () -> toast().equals("Registro alterado com sucesso !"));
		assertEquals(Arrays.asList("PED-9", "10000.00", "5.00", "500.00"), rows("select n_pdido, vl_verba, procent, vl_total_vb from tbl_pedverbas").get(0));
		assertEquals(Arrays.asList("Aprovar", "Reprovar", true, false), buttons(a));
		// Back in view mode, the same button approves, sets status 1 and finishes the screen.
		click(a, "btnaprovar");
		assertEquals("Confirma a Aprovação da Verba ?", dialog());
		ok();
		until("approved", () -> a.isFinishing());
		assertEquals("Verba aprovada com sucesso !", toast());
		assertEquals("1", one("select status from tbl_pedverbas"));
		// Logs are ordered by id: the edit comes first and the approval last.
		assertEquals(Arrays.asList("O SUP: 201 - Supervisor Um alterou a verba de N: " + id, "O SUP: 201 - Supervisor Um aprovou a verba de N: " + id),
				Arrays.asList(one("select mensagem from logs order by id"), one("select mensagem from logs order by id desc")));
	}

	@Test
	public void approvalWhoseLogFailsSaysSo() throws Exception {
		seed();
		int id = verba(2);
		actverbas a = reenviar("sup@verbas.example", "4321", id);
		// Renaming the table makes the log insert fail, which must surface as the database error
		// message.
		sql("rename table logs to logs_fora");
		click(a, "btnaprovar");
		ok();
		assertEquals("Erro ao alterar o registro no banco de dados !", dialog());
		// No progress dialog may stay showing after the failure.
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
	}

	@Test
	public void supervisorRejectsWithAMotive() throws Exception {
		seed();
		int id = verba(2);
		actverbas a = reenviar("sup@verbas.example", "4321", id);
		assertFalse(view(a, "pnmotivoreprovado").getVisibility() == View.VISIBLE);
		// The first Reprovar only reveals the motive panel, hides Aprovar and shows a toast asking
		// for the motive.
		click(a, "btnreprovar");
		assertEquals("Deseja Reprovar a verba ?", dialog());
		ok();
		assertEquals(Arrays.asList(View.VISIBLE, true, "Informe o Motivo e clique novamente no botão reprovar!"),
				Arrays.asList(view(a, "pnmotivoreprovado").getVisibility(), view(a, "btnaprovar").getVisibility() != View.VISIBLE, toast()));
		type(a, "txtmotivoreprovado", "Valor acima do acordado");
		// With a motive typed, Reprovar asks for confirmation quoting it, then stores status 4 and
		// the motive.
		click(a, "btnreprovar");
		assertEquals("Confirma a Reprovação da Verba pelo Motivo (Valor acima do acordado) ?", dialog());
		ok();
		until("rejected", () -> a.isFinishing());
		assertEquals("Verba reprovada com sucesso !", toast());
		assertEquals(Arrays.asList("4", "Valor acima do acordado"), rows("select status, motivo from tbl_pedverbas").get(0));
		assertEquals("O SUP: 201 - Supervisor Um reprovou a verba de N: " + id, one("select mensagem from logs"));
	}
}
