// Stand-in for the DownloadManager library: fetches a URL into a file on a background thread and reports it like android.app.DownloadManager.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class B4ADownloadManager {
	/** Every download of the process: id -> {status, reason}, with android.app.DownloadManager's codes. */
	private static final Map<Long, int[]> downloads = new ConcurrentHashMap<Long, int[]>();
	private static final AtomicLong lastId = new AtomicLong();
	private BA ba;
	private String eventName;

	/** From now on a finished download of this manager raises <eventName>_downloadcomplete(id) on ba. */
	public void RegisterReceiver(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Starts the download of request (RequestWrapper.getObject()) and returns its id. */
	public long Enqueue(BA callerBA, Object request) {
		final RequestWrapper.Request r = (RequestWrapper.Request) request;
		final long id = lastId.incrementAndGet();
		final int[] state = {DownloadManager.STATUS_PENDING, 0};
		downloads.put(id, state);
		new Thread(new Runnable() {
			public void run() {
				state[0] = DownloadManager.STATUS_RUNNING;
				java.io.File target = new java.io.File(Uri.parse(r.destinationUri).getPath());
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
					int code = c.getResponseCode();
					if (code / 100 != 2) {
						state[1] = code;
						throw new IOException("HTTP " + code + " for " + r.url);
					}
					try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
						byte[] buf = new byte[8192];
						for (int n; (n = in.read(buf)) > 0;)
							out.write(buf, 0, n);
					}
					state[0] = DownloadManager.STATUS_SUCCESSFUL;
				} catch (IOException e) {
					Log.w("B4A", "Download of " + r.url + " failed", e);
					target.delete();
					if (state[1] == 0)
						state[1] = DownloadManager.ERROR_UNKNOWN;
					state[0] = DownloadManager.STATUS_FAILED;
				}
				if (eventName != null)
					ba.raiseEventFromDifferentThread(B4ADownloadManager.this, null, 0, eventName + "_downloadcomplete", false, new Object[] {id});
			}
		}).start();
		return id;
	}

	/** A cursor with the columns _id, status and reason, one row per download that query (QueryWrapper.getObject()) names. */
	public SQL.CursorWrapper Query(BA callerBA, Object query) {
		long[] ids = (long[]) query;
		MatrixCursor c = new MatrixCursor(new String[] {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON});
		for (Map.Entry<Long, int[]> e : downloads.entrySet())
			if (ids.length == 0 || contains(ids, e.getKey()))
				c.addRow(new Object[] {e.getKey(), e.getValue()[0], e.getValue()[1]});
		SQL.CursorWrapper w = new SQL.CursorWrapper();
		w.setObject(c);
		return w;
	}

	private static boolean contains(long[] ids, long id) {
		for (long i : ids)
			if (i == id)
				return true;
		return false;
	}
}
