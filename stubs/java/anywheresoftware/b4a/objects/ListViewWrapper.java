// Stand-in for the Basic4Android runtime's ListViewWrapper: a ListView of two-line rows with a bitmap; a tap raises itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BALayout;

/**
 * Keeps its rows in an Items adapter, which items() puts on the ListView the first time any member
 * needs it, so the row template and the rows share one object. Each getView call builds a new row
 * and never reuses convertView. The row's views copy the template's text size, colours, gravity,
 * typeface, scale type and bounds. A width of -1 is MATCH_PARENT.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	/** Template of the rows: the app sets the positions, sizes, colours and gravity of these three views. */
	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		public ImageViewWrapper ImageView = new ImageViewWrapper();
		private int itemHeight;

		TwoLinesAndBitmapLayout(Context c) {
			float d = c.getResources().getDisplayMetrics().density;
			itemHeight = (int) (60 * d);
			ImageView.setObject(new ImageView(c));
			ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(0, (int) (5 * d), (int) (50 * d), (int) (50 * d)));
			Label.setObject(label(c, 18, new BALayout.LayoutParams((int) (55 * d), 0, -1, (int) (35 * d))));
			SecondLabel.setObject(label(c, 14, new BALayout.LayoutParams((int) (55 * d), (int) (35 * d), -1, (int) (25 * d))));
		}

		private static TextView label(Context c, float sp, BALayout.LayoutParams lp) {
			TextView t = new TextView(c);
			t.setTextSize(sp);
			t.setLayoutParams(lp);
			return t;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		/** A row: new views copying the template's place and look. */
		View row(Context c, Item item) {
			BALayout row = new BALayout(c);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			ImageView img = new ImageView(c);
			img.setScaleType(ImageView.getObject().getScaleType());
			img.setImageBitmap(item.bitmap);
			row.addView(img, copy(ImageView.getObject()));
			row.addView(copy(c, Label.getObject(), item.first), copy(Label.getObject()));
			row.addView(copy(c, SecondLabel.getObject(), item.second), copy(SecondLabel.getObject()));
			return row;
		}

		private static TextView copy(Context c, TextView template, CharSequence text) {
			TextView t = new TextView(c);
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			t.setTextColor(template.getTextColors());
			t.setGravity(template.getGravity());
			t.setTypeface(template.getTypeface());
			t.setText(text);
			return t;
		}

		private static BALayout.LayoutParams copy(View template) {
			int[] b = bounds(template);
			return new BALayout.LayoutParams(b[0], b[1], template.getLayoutParams().width, template.getLayoutParams().height);
		}
	}

	static class Item {
		CharSequence first, second;
		Bitmap bitmap;
		Object value;
	}

	/** The ListView's adapter: the items and the row template. */
	static class Items extends BaseAdapter {
		final ArrayList<Item> items = new ArrayList<Item>();
		final TwoLinesAndBitmapLayout twoLines;

		Items(Context c) {
			twoLines = new TwoLinesAndBitmapLayout(c);
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position).value;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return twoLines.row(parent.getContext(), items.get(position));
		}
	}

	private Items items() {
		ListView l = getObject();
		if (!(l.getAdapter() instanceof Items))
			l.setAdapter(new Items(l.getContext()));
		return (Items) l.getAdapter();
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return items().twoLines;
	}

	/** Adds a row; value is what itemclick gives back. */
	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		Item i = new Item();
		i.first = text1;
		i.second = text2;
		i.bitmap = bitmap;
		i.value = value;
		items().items.add(i);
		items().notifyDataSetChanged();
	}

	public void Clear() {
		items().items.clear();
		items().notifyDataSetChanged();
	}

	public int getSize() {
		return items().getCount();
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}
}
