// Stand-in for the Basic4Android runtime's SpinnerWrapper: a Spinner of strings; the user's pick raises itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	/** The items and the colours of the closed spinner and of its drop-down list (null: the theme's). */
	static class Items extends ArrayAdapter<String> {
		Integer textColor, dropdownTextColor, dropdownBackgroundColor;

		Items(android.content.Context c) {
			super(c, android.R.layout.simple_spinner_item, new ArrayList<String>());
			setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView t = (TextView) super.getView(position, convertView, parent);
			if (textColor != null)
				t.setTextColor(textColor);
			return t;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			TextView t = (TextView) super.getDropDownView(position, convertView, parent);
			if (dropdownTextColor != null)
				t.setTextColor(dropdownTextColor);
			if (dropdownBackgroundColor != null)
				t.setBackgroundColor(dropdownBackgroundColor);
			return t;
		}
	}

	/** Raises itemclick when the selection moves to another item than the one known (set by code or the last pick). */
	static class Picks implements AdapterView.OnItemSelectedListener {
		final BA ba;
		final Object sender;
		final String event;
		int known;

		Picks(BA ba, Object sender, String eventName) {
			this.ba = ba;
			this.sender = sender;
			this.event = eventName + "_itemclick";
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (position == known)
				return;
			known = position;
			ba.raiseEventFromUI(sender, event, position, parent.getItemAtPosition(position));
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/** The listener LayoutBuilder gives a spinner whose module has the sub [eventName]_itemclick. */
	public static AdapterView.OnItemSelectedListener picks(BA ba, Object sender, String eventName) {
		return new Picks(ba, sender, eventName);
	}

	private Items items() {
		Spinner s = getObject();
		if (!(s.getAdapter() instanceof Items))
			s.setAdapter(new Items(s.getContext()));
		return (Items) s.getAdapter();
	}

	private void known(int position) {
		if (getObject().getOnItemSelectedListener() instanceof Picks)
			((Picks) getObject().getOnItemSelectedListener()).known = position;
	}

	/** The first item added becomes the selected one at once. */
	public void Add(String item) {
		items().add(item);
		if (getSize() == 1)
			setSelectedIndex(0);
	}

	public void Clear() {
		items().clear();
		setSelectedIndex(-1);
		known(0);
	}

	public int getSize() {
		return items().getCount();
	}

	/** Selects without raising itemclick. */
	public void setSelectedIndex(int index) {
		known(index);
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		int i = getObject().getSelectedItemPosition();
		return i < 0 || i >= getSize() ? "" : items().getItem(i);
	}

	public void setTextColor(int color) {
		items().textColor = color;
		items().notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		items().dropdownTextColor = color;
	}

	public void setDropdownBackgroundColor(int color) {
		items().dropdownBackgroundColor = color;
	}
}
