// Stand-in for the Basic4Android runtime's ViewWrapper: base of the view wrappers (position, size, visibility, colour, tag).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

/**
 * Reads and writes a view's place and size through its LayoutParams, not its laid-out geometry, so
 * values set before layout read back at once. bounds takes left and top from BALayout or
 * AbsoluteLayout params. It takes width and height from the params when they are not negative.
 * MATCH_PARENT (-1) and WRAP_CONTENT (-2) fall back to the view's current size. A view with no
 * params gets WRAP_CONTENT params of its parent's kind.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Reset by each activity before its layouts load. */
	public static int lastId;

	// ---- position and size: kept in the view's LayoutParams (BALayout's or AbsoluteLayout's) ----
	public static int[] bounds(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int[] b = {v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()};
		if (lp instanceof BALayout.LayoutParams) {
			b[0] = ((BALayout.LayoutParams) lp).left;
			b[1] = ((BALayout.LayoutParams) lp).top;
		} else if (lp instanceof AbsoluteLayout.LayoutParams) {
			b[0] = ((AbsoluteLayout.LayoutParams) lp).x;
			b[1] = ((AbsoluteLayout.LayoutParams) lp).y;
		}
		if (lp != null && lp.width >= 0)
			b[2] = lp.width;
		if (lp != null && lp.height >= 0)
			b[3] = lp.height;
		return b;
	}

	/** LayoutParams of the kind the parent container keeps. */
	public static ViewGroup.LayoutParams newParams(ViewGroup parent, int left, int top, int width, int height) {
		if (parent instanceof AbsoluteLayout)
			return new AbsoluteLayout.LayoutParams(width, height, left, top);
		return new BALayout.LayoutParams(left, top, width, height);
	}

	/** The view's LayoutParams, made (for the parent's kind) if it has none yet. */
	private ViewGroup.LayoutParams params() {
		View v = getObject();
		if (v.getLayoutParams() == null)
			v.setLayoutParams(newParams((ViewGroup) v.getParent(), 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v.getLayoutParams();
	}

	private void position(Integer left, Integer top) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams) {
			BALayout.LayoutParams b = (BALayout.LayoutParams) lp;
			b.left = left != null ? left : b.left;
			b.top = top != null ? top : b.top;
		} else if (lp instanceof AbsoluteLayout.LayoutParams) {
			AbsoluteLayout.LayoutParams a = (AbsoluteLayout.LayoutParams) lp;
			a.x = left != null ? left : a.x;
			a.y = top != null ? top : a.y;
		}
		getObject().setLayoutParams(lp);
	}

	public int getLeft() {
		return bounds(getObject())[0];
	}

	public void setLeft(int left) {
		position(left, null);
	}

	public int getTop() {
		return bounds(getObject())[1];
	}

	public void setTop(int top) {
		position(null, top);
	}

	public int getWidth() {
		return bounds(getObject())[2];
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = params();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public int getHeight() {
		return bounds(getObject())[3];
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = params();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	// ---- state ----
	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
