// Stands in for the company's web endpoint banco.php (runs the posted SQL on MariaDB, answers JSON rows) and the files it serves for download.
package verbas.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class Endpoint {
	public static final String DB = "jdbc:mariadb://127.0.0.1:3306/";
	public static final int PORT = 8085;
	/** Folder whose files GET /arquivos/<name> serves. */
	public static File files = new File("target/arquivos");
	private static HttpServer server;

	/** Connection to the app's database (root, no password). */
	public static Connection connect() throws SQLException {
		return DriverManager.getConnection(DB + "verbas", "root", "");
	}

	/** Drops the database verbas and runs each statement of src/main/sql/schema.sql (which creates it). */
	public static void resetDatabase() throws IOException, SQLException {
		String sql = new String(Files.readAllBytes(new File("src/main/sql/schema.sql").toPath()), StandardCharsets.UTF_8);
		try (Connection c = DriverManager.getConnection(DB, "root", ""); Statement st = c.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS verbas");
			for (String s : sql.replaceAll("(?m)^\\s*--.*$", "").split(";"))
				if (!s.isBlank()) st.execute(s);
		}
	}

	public static synchronized void start() throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress(PORT), 0);
		server.createContext("/banco.php", Endpoint::banco);
		server.createContext("/arquivos/", Endpoint::arquivo);
		server.start();
	}

	public static synchronized void stop() {
		if (server == null) return;
		server.stop(0);
		server = null;
	}

	private static void banco(HttpExchange ex) throws IOException {
		String sql = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		StringBuilder json = new StringBuilder("[");
		int code = 200;
		if (!"POST".equals(ex.getRequestMethod())) { code = 405; json = new StringBuilder("POST only"); }
		else try (Connection c = connect(); Statement st = c.createStatement()) {
			if (st.execute(sql)) {
				ResultSet rs = st.getResultSet();
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					json.append(json.length() > 1 ? ",{" : "{");
					for (int i = 1; i <= md.getColumnCount(); i++) {
						if (i > 1) json.append(',');
						quote(json, md.getColumnLabel(i)).append(':');
						String v = rs.getString(i);
						if (v == null) json.append("null"); else quote(json, v);
					}
					json.append('}');
				}
			}
		} catch (SQLException e) {
			code = 500;
			json = new StringBuilder(String.valueOf(e.getMessage()));
			System.err.println("banco.php: " + e.getMessage() + " in: " + sql);
		}
		send(ex, code, "application/json; charset=utf-8", (code == 200 ? json.append(']') : json).toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void arquivo(HttpExchange ex) throws IOException {
		File f = new File(files, ex.getRequestURI().getPath().substring("/arquivos/".length()));
		if (f.isFile()) send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
		else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream o = ex.getResponseBody()) { o.write(body); }
	}

	private static StringBuilder quote(StringBuilder b, String s) {
		b.append('"');
		for (char ch : s.toCharArray()) {
			if (ch == '"' || ch == '\\') b.append('\\').append(ch);
			else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
			else b.append(ch);
		}
		return b.append('"');
	}
}
