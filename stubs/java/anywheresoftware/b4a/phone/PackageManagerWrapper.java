// Stand-in for the Basic4Android Phone library's PackageManagerWrapper: asks Android's PackageManager about installed apps.
package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	/** The activities that can handle intent, each as "package/.Class" (ComponentName short form). */
	public List QueryIntentActivities(Intent intent) {
		List l = new List();
		l.Initialize();
		for (ResolveInfo ri : BA.applicationContext.getPackageManager().queryIntentActivities(intent, 0))
			l.Add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToShortString());
		return l;
	}
}
