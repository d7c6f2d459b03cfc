// Stand-in for the Basic4Android Phone library: screen orientation, the content chooser and the wake-state holder.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Phone {
	/** orientation: 0 landscape, 1 portrait, -1 both (Android's ActivityInfo.SCREEN_ORIENTATION_* values). */
	public static void SetScreenOrientation(BA ba, int orientation) {
		ba.currentActivity().setRequestedOrientation(orientation);
	}

	/** Lets the user pick a content item; raises <eventname>_result(success, dir, filename). */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** On success dir is "ContentDir" and filename the content URI (File opens it through the ContentResolver). */
		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType(mimeType);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
						ba.raiseEvent(ContentChooser.this, eventName + "_result", true, "ContentDir", data.getData().toString());
					else
						ba.raiseEvent(ContentChooser.this, eventName + "_result", false, "", "");
				}
			}, Intent.createChooser(i, title));
		}
	}

	/** Keeps the screen/CPU awake on request; the app only creates it. */
	public static class PhoneWakeState {
	}
}
