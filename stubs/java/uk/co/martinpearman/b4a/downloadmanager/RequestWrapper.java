// Stand-in for the DownloadManager library's RequestWrapper: what to download and where to put it.
package uk.co.martinpearman.b4a.downloadmanager;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RequestWrapper extends AbsObjectWrapper<RequestWrapper.Request> {
	/** A download request, as B4ADownloadManager.Enqueue takes it. */
	public static class Request {
		public String url, destinationUri, title, description;
		public boolean visibleInDownloadsUi;
	}

	public void Initialize(String url) {
		Request r = new Request();
		r.url = url;
		setObject(r);
	}

	/** A file: URI of the file to write. */
	public void setDestinationUri(String uri) {
		getObject().destinationUri = uri;
	}

	public void setTitle(String title) {
		getObject().title = title;
	}

	public void setDescription(String description) {
		getObject().description = description;
	}

	public void setVisibleInDownloadsUi(boolean visible) {
		getObject().visibleInDownloadsUi = visible;
	}
}
