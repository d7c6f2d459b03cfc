// Stand-in for the Basic4Android runtime's ImageViewWrapper: an ImageView showing a Bitmap, placed by a Gravity.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** FILL stretches the bitmap, CENTER centres it, BOTTOM / RIGHT and TOP / LEFT pin it to that edge. */
	public void setGravity(int gravity) {
		getObject().setScaleType(scaleType(gravity));
	}

	static ImageView.ScaleType scaleType(int gravity) {
		int v = gravity & Gravity.VERTICAL_GRAVITY_MASK, h = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		if (gravity == Gravity.FILL)
			return ImageView.ScaleType.FIT_XY;
		if (v == Gravity.BOTTOM || h == Gravity.RIGHT)
			return ImageView.ScaleType.FIT_END;
		if (v == Gravity.TOP || h == Gravity.LEFT)
			return ImageView.ScaleType.FIT_START;
		return ImageView.ScaleType.FIT_CENTER;
	}
}
