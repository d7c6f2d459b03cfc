// Stand-in for the Basic4Android runtime's LayoutBuilder: loads a layout file (res/layout XML here), binds its views and events to the module, runs its designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of the layout being loaded, as its designer script sees it. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<View> vw;

		ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	/** The views of one layout file by name; a name the file lacks is an error. */
	static class Views extends LinkedHashMap<String, ViewWrapperAndAnchor> {
		@Override
		public ViewWrapperAndAnchor get(Object name) {
			ViewWrapperAndAnchor v = super.get(name);
			if (v == null)
				throw new RuntimeException("Cannot find view: " + name);
			return v;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales position, size and text size of the views by 1 + rate * (screen diagonal / 320x480 diagonal - 1), in dip. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
		double w = m.widthPixels / m.density, h = m.heightPixels / m.density;
		double f = 1 + scaleRate * (Math.sqrt(w * w + h * h) / Math.sqrt(320 * 320 + 480 * 480) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<View> vw = a.vw;
			ViewGroup.LayoutParams lp = vw.getObject().getLayoutParams();
			vw.setLeft((int) (vw.getLeft() * f));
			vw.setTop((int) (vw.getTop() * f));
			if (lp.width >= 0)
				vw.setWidth((int) (lp.width * f));
			if (lp.height >= 0)
				vw.setHeight((int) (lp.height * f));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}

	/**
	 * Loads res/layout/[name in lower case].xml into parent. A root without an id only holds the views: its children
	 * move into parent, which takes its background (a root with an id is a panel and is added itself). Each view with an id is bound to the field
	 * _[id] of ba's module and its events to the subs [id]_[event]; then designerscripts.LS_[name].LS_general runs.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) {
		String file = name.toLowerCase(BA.cul);
		Context c = ba.context;
		int id = c.getResources().getIdentifier(file, "layout", BA.packageName != null ? BA.packageName : c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout file not found: " + name);
		int[] size = size(parent);
		View root = LayoutInflater.from(c).inflate(id, parent, false);
		ArrayList<View> loaded = new ArrayList<View>();
		if (root.getId() != View.NO_ID || !isPanel(root)) {
			parent.addView(root);
			loaded.add(root);
		} else {
			ViewGroup holder = (ViewGroup) root;
			if (holder.getBackground() != null)
				parent.setBackground(holder.getBackground());
			while (holder.getChildCount() > 0) {
				View v = holder.getChildAt(0);
				int[] b = ViewWrapper.bounds(v);
				holder.removeViewAt(0);
				parent.addView(v, ViewWrapper.newParams(parent, b[0], b[1], v.getLayoutParams().width, v.getLayoutParams().height));
				loaded.add(v);
			}
		}
		fill(loaded, size[0], size[1]);
		Views views = new Views();
		bind(ba, loaded, views);
		runScript(file, views, size, c.getResources().getDisplayMetrics().density);
	}

	private static boolean isPanel(View v) {
		return v instanceof BALayout || v instanceof AbsoluteLayout;
	}

	private static ArrayList<View> children(View v) {
		ArrayList<View> l = new ArrayList<View>();
		if (isPanel(v))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				l.add(((ViewGroup) v).getChildAt(i));
		return l;
	}

	/** The container's size in pixels: its LayoutParams, else its laid-out size, else the screen's. */
	private static int[] size(View parent) {
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		DisplayMetrics m = parent.getResources().getDisplayMetrics();
		int w = lp != null && lp.width > 0 ? lp.width : parent.getWidth() > 0 ? parent.getWidth() : m.widthPixels;
		int h = lp != null && lp.height > 0 ? lp.height : parent.getHeight() > 0 ? parent.getHeight() : m.heightPixels;
		return new int[] {w, h};
	}

	/** Turns match_parent sizes into fixed ones (up to the parent's right / bottom edge), panels first, then their views. */
	private static void fill(ArrayList<View> views, int pw, int ph) {
		for (View v : views) {
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			int[] b = ViewWrapper.bounds(v);
			if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
				lp.width = Math.max(0, pw - b[0]);
			if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
				lp.height = Math.max(0, ph - b[1]);
			v.setLayoutParams(lp);
			fill(children(v), lp.width, lp.height);
		}
	}

	private static void bind(BA ba, ArrayList<View> views, Views map) {
		for (View v : views) {
			if (v.getTag() == null)
				v.setTag("");
			if (v.getId() != View.NO_ID) {
				String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
				ViewWrapper<View> vw = new ViewWrapper<View>();
				vw.setObject(v);
				map.put(name, new ViewWrapperAndAnchor(vw));
				Object wrapper = bindField(ba, name, v);
				wire(ba, name, v, wrapper != null ? wrapper : vw);
			}
			bind(ba, children(v), map);
		}
	}

	/** Sets the view into the module's field _name (a new wrapper of the field's type if it is null); returns that wrapper. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static Object bindField(BA ba, String name, View v) {
		try {
			Class<?> module = ba.activity != null ? ba.activity.getClass() : Class.forName(ba.className);
			Field f;
			try {
				f = module.getDeclaredField("_" + name);
			} catch (NoSuchFieldException e) {
				return null;
			}
			if (!AbsObjectWrapper.class.isAssignableFrom(f.getType()))
				return null;
			Class<?> viewType = viewType(f.getType());
			if (!viewType.isInstance(v))
				throw new RuntimeException("Cannot convert: " + v.getClass().getName() + " (view " + name + ") to " + viewType.getName());
			f.setAccessible(true);
			Object target = Modifier.isStatic(f.getModifiers()) ? null : ba.activity;
			AbsObjectWrapper w = (AbsObjectWrapper) f.get(target);
			if (w == null) {
				w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
				f.set(target, w);
			}
			w.setObject(v);
			return w;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The view class a wrapper type holds (its ViewWrapper type argument). */
	private static Class<?> viewType(Class<?> wrapper) {
		for (Class<?> c = wrapper; c != null; c = c.getSuperclass()) {
			Type t = c.getGenericSuperclass();
			if (t instanceof ParameterizedType && ((ParameterizedType) t).getActualTypeArguments()[0] instanceof Class)
				return (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
		}
		return View.class;
	}

	/** Wires the events the designer kind of view raises, for the subs the module has; sender is the bound wrapper. */
	private static void wire(final BA ba, String name, View v, final Object sender) {
		final String click = name + "_click", longClick = name + "_longclick", enter = name + "_enterpressed",
				focus = name + "_focuschanged", text = name + "_textchanged", checked = name + "_checkedchange", item = name + "_itemclick";
		if (!(v instanceof AdapterView)) {
			if (ba.subExists(click))
				v.setOnClickListener(x -> ba.raiseEventFromUI(sender, click));
			if (ba.subExists(longClick))
				v.setOnLongClickListener(x -> ba.raiseEventFromUI(sender, longClick));
		}
		if (v instanceof EditText) {
			if (ba.subExists(enter))
				((EditText) v).setOnEditorActionListener((t, action, ev) -> {
					if (ev == null || ev.getAction() == KeyEvent.ACTION_DOWN)
						ba.raiseEventFromUI(sender, enter);
					return ev != null;
				});
			if (ba.subExists(focus))
				v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEventFromUI(sender, focus, hasFocus));
			if (ba.subExists(text))
				((EditText) v).addTextChangedListener(new TextWatcher() {
					String old;

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						old = s.toString();
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					public void afterTextChanged(Editable s) {
						ba.raiseEventFromUI(sender, text, old, s.toString());
					}
				});
		}
		if (v instanceof CompoundButton && (v instanceof RadioButton || ba.subExists(checked))) {
			final boolean raise = ba.subExists(checked);
			((CompoundButton) v).setOnCheckedChangeListener((b, isChecked) -> {
				if (isChecked && b instanceof RadioButton)
					for (View other : children((View) b.getParent()))
						if (other != b && other instanceof RadioButton)
							((RadioButton) other).setChecked(false);
				if (raise)
					ba.raiseEvent(sender, checked, isChecked); // at once: the code that ticks a box relies on its handler having run
			});
		}
		if (v instanceof Spinner && ba.subExists(item))
			((Spinner) v).setOnItemSelectedListener(SpinnerWrapper.picks(ba, sender, name));
		else if (v instanceof ListView && ba.subExists(item))
			((ListView) v).setOnItemClickListener((p, x, position, id) -> ba.raiseEventFromUI(sender, item, position, p.getItemAtPosition(position)));
	}

	/** Runs Real.Verbas.designerscripts.LS_[file].LS_general(views, width, height, scale) if the layout has a script. */
	private static void runScript(String file, Views views, int[] size, float scale) {
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + file);
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, size[0], size[1], scale);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
