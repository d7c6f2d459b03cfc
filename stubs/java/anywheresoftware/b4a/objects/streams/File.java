// Stand-in for B4A's streams.File: the app's folders (files dir, external files dir, assets) and file helpers on java.io.
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Two folder names are markers, not paths: "AssetsDir" (getDirAssets) reads the app's assets, and "ContentDir"
 * (the content chooser's folder) reads the file name as a content: URI through the ContentResolver.
 * Asset names are packaged in lower case, so a name read from the assets is lower-cased.
 */
public class File {
	private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

	private static Context context() {
		return BA.applicationContext;
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return context().getFilesDir().toString();
	}

	/** The app's folder on external storage; the internal one when there is none. */
	public static String getDirDefaultExternal() {
		java.io.File f = context().getExternalFilesDir(null);
		return f != null ? f.toString() : getDirInternal();
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir) && !CONTENT.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try {
			open(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(open(dir, fileName));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return w;
	}

	public static String GetText(String dir, String fileName) throws IOException {
		StringBuilder sb = new StringBuilder();
		try (BufferedReader r = reader(dir, fileName)) {
			char[] buf = new char[4096];
			for (int n; (n = r.read(buf)) > 0;)
				sb.append(buf, 0, n);
		}
		return sb.toString();
	}

	/** The lines of a text file. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.Initialize();
		try (BufferedReader r = reader(dir, fileName)) {
			for (String line; (line = r.readLine()) != null;)
				l.Add(line);
		}
		return l;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = open(dirSource, fileSource);
				OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
	}

	private static BufferedReader reader(String dir, String fileName) throws IOException {
		return new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8));
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return context().getAssets().open(fileName.toLowerCase(BA.cul));
		if (CONTENT.equals(dir)) {
			InputStream in = context().getContentResolver().openInputStream(Uri.parse(fileName));
			if (in == null)
				throw new FileNotFoundException(fileName);
			return in;
		}
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	/** Writes text lines (UTF-8, "\n" ended) to a stream. */
	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
		}

		public void WriteLine(String text) throws IOException {
			getObject().write(text + "\n");
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
