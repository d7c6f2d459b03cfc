// Stand-in for the Basic4Android runtime's DialogResponse: the button a dialog was closed with (Android's BUTTON_* values).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, CANCEL = -3;
}
