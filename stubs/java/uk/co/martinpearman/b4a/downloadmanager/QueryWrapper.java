// Stand-in for the DownloadManager library's QueryWrapper: which downloads B4ADownloadManager.Query reports (the ids; none = all).
package uk.co.martinpearman.b4a.downloadmanager;

import anywheresoftware.b4a.AbsObjectWrapper;

public class QueryWrapper extends AbsObjectWrapper<long[]> {
	public void Initialize() {
		setObject(new long[0]);
	}

	public void SetFilterById(long id) {
		setObject(new long[] {id});
	}
}
