// Stand-in for the Basic4Android runtime's Msgbox: closes the runtime's open dialogs when an activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<WeakReference<Dialog>> dialogs = new ArrayList<WeakReference<Dialog>>();

	public static void track(Dialog d) {
		dialogs.add(new WeakReference<Dialog>(d));
	}

	public static void dismiss(boolean includeProgressDialog) {
		isDismissing = true;
		for (WeakReference<Dialog> r : dialogs) {
			Dialog d = r.get();
			if (d != null && d.isShowing())
				d.dismiss();
		}
		dialogs.clear();
	}
}
