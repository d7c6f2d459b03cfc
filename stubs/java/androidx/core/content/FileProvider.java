// Stand-in for androidx's FileProvider (not on Maven Central): content://<authority>/<root>/<path> URIs for the app's files, served read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

/** Roots: "files" = the app's files dir, "external" = its external files dir. */
public class FileProvider extends ContentProvider {
	/**
	 * Roots are fixed here, while the androidx class reads them from the XML paths resource named
	 * in the provider's meta-data; its attachInfo also throws SecurityException for an exported
	 * provider or one without grantUriPermissions, which this stub never checks.
	 */
	private static final String[] ROOTS = {"files", "external"};

	private static java.io.File root(Context context, String name) {
		java.io.File dir = name.equals("files") ? context.getFilesDir() : name.equals("external") ? context.getExternalFilesDir(null) : null;
		try {
			return dir == null ? null : dir.getCanonicalFile();
		} catch (IOException e) {
			return null;
		}
	}

	public static Uri getUriForFile(Context context, String authority, java.io.File file) {
		String path;
		try {
			path = file.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to resolve " + file, e);
		}
		for (String name : ROOTS) {
			java.io.File root = root(context, name);
			if (root != null && path.startsWith(root.getPath() + "/"))
				return new Uri.Builder().scheme("content").authority(authority)
						.encodedPath("/" + name + "/" + Uri.encode(path.substring(root.getPath().length() + 1), "/")).build();
		}
		throw new IllegalArgumentException("Failed to find configured root that contains " + path);
	}

	/** The file a URI of this provider names; only files under its roots. */
	private java.io.File fileFor(Uri uri) throws FileNotFoundException {
		List<String> segments = uri.getPathSegments();
		java.io.File root = segments.size() < 2 ? null : root(getContext(), segments.get(0));
		if (root != null)
			try {
				java.io.File f = new java.io.File(root, uri.getPath().substring(segments.get(0).length() + 2)).getCanonicalFile();
				if (f.getPath().startsWith(root.getPath() + "/"))
					return f;
			} catch (IOException e) {
			}
		throw new FileNotFoundException("No shared file for " + uri);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Only "r" is accepted, whereas the androidx class also opens files for writing in modes
		// such as "w" and "rw".
		if (!mode.equals("r"))
			throw new SecurityException("Files of " + uri.getAuthority() + " are read-only");
		return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		java.io.File f;
		try {
			f = fileFor(uri);
		} catch (FileNotFoundException e) {
			return null;
		}
		String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
		Object[] row = new Object[columns.length];
		for (int i = 0; i < columns.length; i++)
			row[i] = columns[i].equals(OpenableColumns.DISPLAY_NAME) ? f.getName() : columns[i].equals(OpenableColumns.SIZE) ? (Object) f.length() : null;
		MatrixCursor c = new MatrixCursor(columns, 1);
		c.addRow(row);
		return c;
	}

	@Override
	public String getType(Uri uri) {
		String name = uri.getLastPathSegment();
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		if (type == null)
			type = URLConnection.guessContentTypeFromName(name);
		return type != null ? type : "application/octet-stream";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// The androidx class deletes the named file here and returns 1 or 0 instead of throwing.
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read-only");
	}
}
