// Stand-in for B4A's Net library FTP object, on Apache Commons Net: uploads on a background thread, events back on the main thread.
package anywheresoftware.b4a.net;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.io.CopyStreamAdapter;

import anywheresoftware.b4a.BA;

public class FTPWrapper {
	private BA ba;
	private String eventName, host, user, password;
	private int port;
	private boolean passive;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	public void setPassiveMode(boolean passive) {
		this.passive = passive;
	}

	/**
	 * Sends localDir/localFile to serverPath, creating the missing remote folders of that path. Raises
	 * <event>_uploadprogress(serverPath, sent, total) and then <event>_uploadcompleted(serverPath, success), both with
	 * the returned object as sender (the filter of a Wait For).
	 */
	public Object UploadFile(BA callerBA, final String localDir, final String localFile, final boolean asciiFile, final String serverPath) {
		final Object task = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean success = false;
				FTPClient ftp = new FTPClient();
				java.io.File file = new java.io.File(localDir, localFile);
				final long total = file.length();
				try (InputStream in = new FileInputStream(file)) {
					ftp.connect(host, port);
					if (ftp.login(user, password)) {
						ftp.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
						if (passive)
							ftp.enterLocalPassiveMode();
						for (int slash = serverPath.indexOf('/', 1); slash > 0; slash = serverPath.indexOf('/', slash + 1))
							ftp.makeDirectory(serverPath.substring(0, slash)); // false when it exists already
						ftp.setBufferSize(64 * 1024);
						ftp.setCopyStreamListener(new CopyStreamAdapter() {
							@Override
							public void bytesTransferred(long sent, int bytes, long streamSize) {
								raise(task, "_uploadprogress", serverPath, sent, total);
							}
						});
						success = ftp.storeFile(serverPath, in);
						if (!success)
							Log.w("B4A", "FTP upload of " + serverPath + " failed: " + ftp.getReplyString());
						ftp.logout();
					} else
						Log.w("B4A", "FTP login failed: " + ftp.getReplyString());
				} catch (IOException e) {
					Log.e("B4A", "FTP upload of " + serverPath + " failed", e);
				} finally {
					try {
						if (ftp.isConnected())
							ftp.disconnect();
					} catch (IOException e) {
					}
				}
				raise(task, "_uploadcompleted", serverPath, success);
			}
		}).start();
		return task;
	}

	private void raise(Object sender, String event, Object... params) {
		ba.raiseEventFromDifferentThread(sender, null, 0, eventName + event, false, params);
	}
}
