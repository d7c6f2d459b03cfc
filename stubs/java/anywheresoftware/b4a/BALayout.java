// Stand-in for the Basic4Android runtime's BALayout: the ViewGroup that places each child at an absolute left/top with a fixed size.
package anywheresoftware.b4a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	/** Lets layout files use the tag anywheresoftware.b4a.BALayout. */
	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Common.DipToCurrent reads the density from the display metrics itself, so the scale is not kept. */
	public static void setDeviceScale(float scale) {
	}

	/** Position and size in pixels; a negative width/height (MATCH_PARENT) fills up to the right/bottom edge. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}

		/** Reads android:layout_x / layout_y (and layout_width / layout_height) of a layout file. */
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			left = dimension(c, attrs, android.R.attr.layout_x);
			top = dimension(c, attrs, android.R.attr.layout_y);
		}

		private static int dimension(Context c, AttributeSet attrs, int attr) {
			TypedArray a = c.obtainStyledAttributes(attrs, new int[] {attr});
			int v = a.getDimensionPixelOffset(0, 0);
			a.recycle();
			return v;
		}
	}

	private static int spec(int size, int start, int parentSize, int parentMode) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		if (parentMode == MeasureSpec.UNSPECIFIED)
			return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int room = Math.max(0, parentSize - start);
		return MeasureSpec.makeMeasureSpec(room, size == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int pw = MeasureSpec.getSize(widthSpec), ph = MeasureSpec.getSize(heightSpec);
		int right = 0, bottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.measure(spec(lp.width, lp.left, pw, MeasureSpec.getMode(widthSpec)), spec(lp.height, lp.top, ph, MeasureSpec.getMode(heightSpec)));
			right = Math.max(right, lp.left + child.getMeasuredWidth());
			bottom = Math.max(bottom, lp.top + child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(right, widthSpec), resolveSize(bottom, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		if (p instanceof AbsoluteLayout.LayoutParams) {
			AbsoluteLayout.LayoutParams a = (AbsoluteLayout.LayoutParams) p;
			return new LayoutParams(a.x, a.y, a.width, a.height);
		}
		return new LayoutParams(0, 0, p.width, p.height);
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}
}
