// Stand-in for B4A's XUI library's B4XViewWrapper; only its XUI part (the default folder) is used.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper {
	public static class XUI {
		/** A folder the app can always write to: the internal files dir. */
		public static String getDefaultFolder() {
			return File.getDirInternal();
		}
	}
}
