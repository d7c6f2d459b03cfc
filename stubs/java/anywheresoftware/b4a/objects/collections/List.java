// Stand-in for B4A's collections.List: wraps a java.util.List<Object>; the generated For Each loops read it as BA.IterableList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	/** Numbers by value when all items are numbers, else by their text. */
	public void Sort(boolean ascending) {
		boolean numbers = true;
		for (Object o : getObject())
			numbers &= o instanceof Number;
		final boolean byValue = numbers;
		Comparator<Object> c = new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return byValue ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
						: String.valueOf(a).compareTo(String.valueOf(b));
			}
		};
		Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
	}
}
