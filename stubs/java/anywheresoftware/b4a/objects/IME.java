// Stand-in for the Basic4Android IME library: shows/hides the soft keyboard and restricts what an EditText accepts.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
	/** The stand-in raises no IME events, so the event name is not kept. */
	public void Initialize(String eventName) {
	}

	private static InputMethodManager imm() {
		return (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		imm().showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public void HideKeyboard(BA ba) {
		Activity a = ba.currentActivity();
		View focused = a.getCurrentFocus();
		imm().hideSoftInputFromWindow(focused != null ? focused.getWindowToken() : a.getWindow().getDecorView().getWindowToken(), 0);
	}

	/** The keyboard opens in inputType mode and only the accepted characters can be typed (text set by code is kept). */
	public void SetCustomFilter(EditText editText, final int inputType, final String acceptedCharacters) {
		NumberKeyListener listener = new NumberKeyListener() {
			public int getInputType() {
				return inputType;
			}

			protected char[] getAcceptedChars() {
				return acceptedCharacters.toCharArray();
			}
		};
		editText.setKeyListener(listener);
	}
}
