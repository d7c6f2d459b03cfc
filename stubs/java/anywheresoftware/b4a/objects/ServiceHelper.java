// Stand-in for the Basic4Android runtime's ServiceHelper: service bookkeeping and the "Starter service first" rule of the generated activities and services.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	/** How the service is put in the foreground when started from the background (kept, not acted on). */
	public int AutomaticForegroundMode;

	public ServiceHelper(Service service) {
	}

	/** Process-wide service setup; nothing is needed here. */
	public static void init() {
	}

	/**
	 * The app's module `starter` must be created before any other module runs: activities and services that
	 * come first start it and keep their start-up code, which runs (posted) once starter's onCreate has run.
	 */
	public static class StarterHelper {
		/** The application in which starter was created (a new Application is a new process). */
		private static WeakReference<Context> starterApp;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
		private static Runnable waitForLayout;

		private static Class<?> starterClass() {
			try {
				return Class.forName(BA.packageName + ".starter");
			} catch (ClassNotFoundException e) {
				return null;
			}
		}

		private static boolean starterReady(Context context) {
			return starterClass() == null || (starterApp != null && starterApp.get() == context.getApplicationContext());
		}

		private static void startStarter(Context context) {
			context.startService(new Intent(context, starterClass()));
		}

		/** True if starter already runs (the caller goes on); else starts it, keeps runnable and returns false. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable runnable, boolean isService) {
			BA.applicationContext = activity.getApplicationContext();
			if (starterReady(activity))
				return true;
			waiting.add(runnable);
			startStarter(activity);
			return false;
		}

		/** Called from every service's onCreate: true if the service may raise service_create now. */
		public static boolean startFromServiceCreate(BA processBA, boolean isSticky) {
			if (processBA.className.equals(BA.packageName + ".starter")) {
				starterApp = new WeakReference<Context>(processBA.context.getApplicationContext());
				for (Runnable r : waiting)
					BA.handler.post(r);
				waiting.clear();
				if (waitForLayout != null)
					BA.handler.post(waitForLayout);
				return true;
			}
			if (starterReady(processBA.context))
				return true;
			startStarter(processBA.context);
			return false;
		}

		/** True (and runs the start code) if starter already runs; else the service keeps it with addWaitForLayout. */
		public static boolean onStartCommand(BA processBA, Runnable runnable) {
			if (!starterReady(processBA.context))
				return false;
			runnable.run();
			return true;
		}

		public static void addWaitForLayout(Runnable runnable) {
			waitForLayout = runnable;
		}

		public static void removeWaitForLayout() {
			waitForLayout = null;
		}

		/** The intent that started the service; for one started by a receiver, the intent the receiver got. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(inner != null ? inner : intent);
			return w;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
			if (foreground)
				context.startForegroundService(intent);
			else
				context.startService(intent);
		}
	}
}
