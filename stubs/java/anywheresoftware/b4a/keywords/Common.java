// Stand-in for the Basic4Android runtime's Common keywords (dialogs, Wait For / resumable subs, conversions, starting activities), written from the app's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Keeps the resumable-sub state in static lists. WaitFor registers a waiting sub and drops any
 * earlier wait by the same sub, or an unfiltered wait for the same event in the same process BA.
 * resumeWaiting removes and resumes the first matching wait; it compares event names as given,
 * while WaitFor lowercases them, so callers pass lowercase names. ReturnFromResumableSub either
 * resumes a "complete" waiter or stores the result, and a later WaitFor posts that result through
 * BA.handler. Dialogs, and ExitApplication, fall back to activities that were recorded by
 * registerActivity.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Bit Bit = new Bit();
	public static final Gravity Gravity = new Gravity();
	public static final B4AApplication Application = new B4AApplication();

	/** The last activity a BA was made for, and every activity of the app a BA was made for (ExitApplication). */
	public static WeakReference<Activity> currentActivity;
	static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static void registerActivity(Activity a) {
		currentActivity = new WeakReference<Activity>(a);
		activities.add(currentActivity);
	}

	// ---- Wait For / resumable subs ----
	private static class Wait {
		String event;
		BA ba;
		BA.ResumableSub rs;
		Object filter;
	}

	private static final ArrayList<Wait> waits = new ArrayList<Wait>();
	/** Subs that returned before anyone waited for their "complete": sub -> its result. */
	private static final WeakHashMap<BA.ResumableSub, Object[]> completed = new WeakHashMap<BA.ResumableSub, Object[]>();

	/** Wraps a running resumable sub; it is the sender filter of WaitFor("complete", ...). */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void WaitFor(String event, final BA ba, BA.ResumableSub rs, Object senderFilter) {
		Wait w = new Wait();
		w.event = event.toLowerCase(BA.cul);
		w.ba = ba;
		w.rs = rs;
		w.filter = senderFilter;
		for (int i = waits.size() - 1; i >= 0; i--) {
			Wait o = waits.get(i);
			if (o.rs == rs || (o.event.equals(w.event) && o.filter == senderFilter && senderFilter == null
					&& o.ba.sharedProcessBA == ba.sharedProcessBA))
				waits.remove(i);
		}
		waits.add(w);
		if (w.event.equals("complete") && senderFilter != null) {
			final Object target = unwrap(senderFilter);
			final Object[] result = completed.remove(target);
			if (result != null)
				BA.handler.post(new Runnable() {
					public void run() {
						resumeWaiting(null, target, "complete", result);
					}
				});
		}
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		Object[] result = new Object[] {value};
		if (!resumeWaiting(null, rs, "complete", result))
			completed.put(rs, result);
	}

	/**
	 * Resumes the sub waiting for this event: one whose sender filter is this sender (or, with a null sender,
	 * the first parameter), or one without filter that waits in the raising BA's module. Returns false if none.
	 */
	public static boolean resumeWaiting(BA raiser, Object sender, String event, Object[] params) {
		for (int i = 0; i < waits.size(); i++) {
			Wait w = waits.get(i);
			if (!w.event.equals(event))
				continue;
			boolean match;
			if (w.filter != null) {
				Object f = unwrap(w.filter);
				match = f == unwrap(sender) || (sender == null && params != null && params.length > 0 && f == unwrap(params[0]));
			} else
				match = raiser != null && w.ba.sharedProcessBA == raiser.sharedProcessBA;
			if (match) {
				waits.remove(i);
				try {
					w.rs.resume(w.ba, params == null ? new Object[0] : params);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				return true;
			}
		}
		return false;
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(BA.getLastException());
		return e;
	}

	// ---- dialogs ----
	private static ProgressDialog progressDialog;

	private static Activity activityOf(BA ba) {
		Activity a = ba == null ? null : ba.currentActivity();
		if (a == null && currentActivity != null)
			a = currentActivity.get();
		return a;
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Shows a dialog with a button for each non-empty text; raises msgbox_result(DialogResponse) on ba. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(dialog, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setTitle(title).setMessage(message).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new android.graphics.drawable.BitmapDrawable(activityOf(ba).getResources(), icon.getObject()));
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ba.raiseEvent(dialog, "msgbox_result", DialogResponse.CANCEL);
			}
		});
		AlertDialog d = b.create();
		d.show();
		return d;
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(activityOf(ba));
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
		Msgbox.track(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	// ---- activities and services ----
	private static Intent intentFor(Context context, Object o) {
		if (o instanceof Intent)
			return (Intent) o;
		if (o instanceof AbsObjectWrapper)
			return (Intent) ((AbsObjectWrapper<?>) o).getObject();
		Class<?> cls;
		if (o instanceof Class)
			cls = (Class<?>) o;
		else {
			try {
				cls = Class.forName(BA.packageName + "." + o.toString().toLowerCase(BA.cul));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		return new Intent(context, cls);
	}

	private static Context contextOf(BA ba) {
		Activity a = ba == null ? null : ba.currentActivity();
		return a != null ? a : BA.applicationContext;
	}

	public static void StartActivity(BA ba, Object activity) {
		Context c = contextOf(ba);
		Intent i = intentFor(c, activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		Context c = contextOf(ba);
		c.startService(intentFor(c, service));
	}

	public static void StopService(BA ba, Object service) {
		Context c = contextOf(ba);
		c.stopService(intentFor(c, service));
	}

	/** Finishes every activity of the app that is still open (the process itself is left running). */
	public static void ExitApplication() {
		for (WeakReference<Activity> r : activities) {
			Activity a = r.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
		activities.clear();
	}

	// ---- conversions and helpers ----
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static boolean IsNumber(String s) {
		return s != null && s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static List ArrayToList(Object array) {
		List l = new List();
		l.Initialize();
		for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++)
			l.Add(java.lang.reflect.Array.get(array, i));
		return l;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int length) {
		return (int) (length * metrics().density);
	}

	private static View layoutOf(BA ba) {
		BA a = ba.getActivityBA();
		return a.vg != null && a.vg.getWidth() > 0 ? a.vg : null;
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		View v = layoutOf(ba);
		return (int) (percentage / 100 * (v != null ? v.getWidth() : metrics().widthPixels));
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		View v = layoutOf(ba);
		return (int) (percentage / 100 * (v != null ? v.getHeight() : metrics().heightPixels));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
		CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
		Bitmap bm = b.getObject();
		if (keepAspectRatio) {
			float r = Math.min((float) width / bm.getWidth(), (float) height / bm.getHeight());
			width = Math.max(1, Math.round(bm.getWidth() * r));
			height = Math.max(1, Math.round(bm.getHeight() * r));
		}
		b.setObject(Bitmap.createScaledBitmap(bm, width, height, true));
		return b;
	}
}
