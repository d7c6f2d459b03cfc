// Stand-in for the Basic4Android runtime's PanelWrapper: a container (BALayout, or AbsoluteLayout from a layout file) that can load a layout.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/** Loads layout file name into this panel (see LayoutBuilder.loadLayout); its script sees the panel's size. */
	public void LoadLayout(String name, BA ba) {
		LayoutBuilder.loadLayout(name, ba, getObject());
	}
}
