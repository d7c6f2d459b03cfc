// Stand-in for the StdActionBar library: only its StdViewPager, a row of panel pages shown one at a time.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class StdActionBar {
	/** Pages side by side in a BALayout scrolled to the current one; ScrollTo or a horizontal fling moves it and raises pageselected(position). */
	public static class StdViewPager {
		public PanelWrapper[] Panels;
		private Pager pager;
		private BA ba;
		private String eventName;
		private int current, pageWidth;

		private class Pager extends BALayout {
			final GestureDetector flings;

			Pager(Context c) {
				super(c);
				flings = new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
						if (Math.abs(vx) <= Math.abs(vy))
							return false;
						int next = current + (vx < 0 ? 1 : -1);
						if (next < 0 || next >= Panels.length)
							return false;
						ScrollTo(next, true);
						return true;
					}
				});
			}

			@Override
			public boolean onInterceptTouchEvent(MotionEvent ev) {
				return flings.onTouchEvent(ev);
			}

			@Override
			public boolean onTouchEvent(MotionEvent ev) {
				flings.onTouchEvent(ev);
				return true;
			}
		}

		public void Initialize(BA ba, String eventName, int pageCount, int width, int height) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			pager = new Pager(ba.context);
			pageWidth = width;
			Panels = new PanelWrapper[pageCount];
			for (int i = 0; i < pageCount; i++) {
				BALayout page = new BALayout(ba.context);
				pager.addView(page, new BALayout.LayoutParams(i * width, 0, width, height));
				Panels[i] = new PanelWrapper();
				Panels[i].setObject(page);
			}
		}

		public ViewWrapper<View> AsView() {
			ViewWrapper<View> w = new ViewWrapper<View>();
			w.setObject(pager);
			return w;
		}

		/** Shows page index (at once: there is no animation). */
		public void ScrollTo(int index, boolean smooth) {
			pager.scrollTo(index * pageWidth, 0);
			if (index != current) {
				current = index;
				ba.raiseEventFromUI(this, eventName + "_pageselected", index);
			}
		}
	}
}
