// Stand-in for B4A's collections.Map: wraps a Map.MyMap (an insertion-ordered map; the JSON parser's object type).
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	/** The value of key, null if absent. */
	public Object Get(Object key) {
		return getObject().get(key);
	}
}
