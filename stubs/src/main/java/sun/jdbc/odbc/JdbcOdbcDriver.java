/*
 * Stand-in of the JDBC-ODBC bridge (gone from the JDK) with the ODBC dBase driver behind it, as
 * ru.raltezo.dbf.ConnectionDBF opens them: in jdbc:odbc:Driver={Microsoft dBase Driver (*.dbf)};DBQ=FOLDER
 * the tables are the NAME.dbf files of FOLDER, read and rewritten with javadbf in the "charset"
 * property (CP866 by default). It runs the statements the old version's link sends (ReaderDBF):
 * SELECT * FROM t, INSERT INTO t(cols) VALUES (...), INSERT INTO t SELECT * FROM u and DELETE FROM t,
 * with WHERE (1=1) AND (col=value)...; others are refused. The route import also asks
 * SELECT MAX(col) AS name FROM t WHERE ... (WriterDBaseFile.selectData).
 */
package sun.jdbc.odbc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;
import com.linuxense.javadbf.DBFWriter;

/**
 * Each call to connect binds a new driver instance to one folder and charset, and dynamic proxies
 * send the prepared statement's executeQuery and executeUpdate to query and update. Those methods
 * load the whole table through Table, keep the rows that matches accepts, and for updates rewrite
 * the entire .dbf file.
 */
public class JdbcOdbcDriver implements Driver {

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private static final Pattern URL = Pattern.compile("(?i)jdbc:odbc:.*DBQ=(.*)");
	private static final Pattern SELECT = Pattern.compile("(?is)select\\s+\\*\\s+from\\s+(\\S+?)(?:\\s+where\\s+(.*))?");
	private static final Pattern DELETE = Pattern.compile("(?is)delete\\s+from\\s+(\\S+)\\s+where\\s+(.*)");
	private static final Pattern COPY = Pattern.compile("(?is)insert\\s+into\\s+(\\S+)\\s+select\\s+\\*\\s+from\\s+(\\S+)");
	private static final Pattern INSERT = Pattern.compile("(?is)insert\\s+into\\s+(\\S+?)\\s*\\((.*?)\\)\\s*values\\s*\\((.*)\\)");
	private static final Pattern CONDITION = Pattern.compile("\\(\\s*(\\w+)\\s*=\\s*('[^']*'|[^)]*?)\\s*\\)");
	private static final Pattern VALUE = Pattern.compile("'[^']*'|[^,]+");
	private static final Pattern MAX = Pattern.compile("(?is)select\\s+max\\s*\\(\\s*(\\w+)\\s*\\)(?:\\s+as\\s+\\w+)?\\s+from\\s+(\\S+?)(?:\\s+where\\s+(.*))?");

	private final File dir;
	private final Charset charset;

	public JdbcOdbcDriver() {
		this(null, null);
	}

	private JdbcOdbcDriver(File dir, Charset charset) {
		this.dir = dir;
		this.charset = charset;
	}

	public Connection connect(String url, Properties info) throws SQLException {
		Matcher m = URL.matcher(url);
		if (!m.matches())
			return null;
		File folder = new File(m.group(1).trim());
		if (!folder.isDirectory())
			throw new SQLException("Data source not found: " + folder);
		JdbcOdbcDriver c = new JdbcOdbcDriver(folder, Charset.forName(info == null ? "CP866" : info.getProperty("charset", "CP866")));
		// Only prepareStatement and close are answered here, and close does nothing. Every other
		// Connection method, and every PreparedStatement method but the two executes and close,
		// throws SQLFeatureNotSupportedException; this includes the parameter setters, so
		// placeholders cannot be bound as a real ODBC connection allows.
		return proxy(Connection.class, (p, method, a) -> method.getName().equals("close") ? null
				: method.getName().equals("prepareStatement") ? proxy(PreparedStatement.class, (q, s, b) -> s.getName().equals("executeQuery")
						? c.query((String) a[0]) : s.getName().equals("executeUpdate") ? c.update((String) a[0]) : s.getName().equals("close") ? null : refuse(s))
				: refuse(method));
	}

	private ResultSet query(String sql) throws SQLException {
		Matcher g = MAX.matcher(sql.trim());
		if (g.matches()) // SELECT MAX(col) [AS name] FROM t [WHERE ...]: one row, 0 over no values
			return max(g.group(1), new Table(g.group(2)), g.group(3));
		Matcher m = SELECT.matcher(sql.trim());
		if (!m.matches())
			throw new SQLException("Not supported: " + sql);
		Table t = new Table(m.group(1));
		List<Object[]> rows = new ArrayList<>();
		for (Object[] r : t.rows)
			if (t.matches(r, m.group(2)))
				rows.add(r);
		int[] at = { -1 };
		return proxy(ResultSet.class, (p, method, a) -> {
			switch (method.getName()) {
			case "next":
				return ++at[0] < rows.size();
			case "close":
				return null;
			case "getMetaData":
				return proxy(ResultSetMetaData.class, (q, s, b) -> s.getName().equals("getColumnCount") ? t.fields.length
						: s.getName().matches("getColumn(Name|Label)") ? t.fields[(Integer) b[0] - 1].getName() : refuse(s));
			case "getString":
			case "getObject":
				Object v = rows.get(at[0])[a[0] instanceof Integer ? (Integer) a[0] - 1 : t.column((String) a[0])];
				return v == null || method.getName().equals("getObject") ? v : v.toString().trim();
			default:
				return refuse(method);
			}
		});
	}

	private ResultSet max(String column, Table t, String where) throws SQLException {
		double max = 0;
		for (Object[] r : t.rows) {
			Object v = r[t.column(column)];
			if (t.matches(r, where) && v != null && !v.toString().trim().isEmpty())
				max = Math.max(max, Double.parseDouble(v.toString().trim()));
		}
		double value = max;
		int[] at = { -1 };
		return proxy(ResultSet.class, (p, method, a) -> {
			switch (method.getName()) {
			case "next":
				return ++at[0] < 1;
			case "close":
				return null;
			case "getDouble":
				return value;
			default:
				return refuse(method);
			}
		});
	}

	private int update(String sql) throws SQLException {
		Matcher m;
		Table t;
		int before;
		if ((m = DELETE.matcher(sql.trim())).matches()) {
			t = new Table(m.group(1));
			before = t.rows.size();
			for (Object[] r : new ArrayList<>(t.rows))
				if (t.matches(r, m.group(2)))
					t.rows.remove(r);
			t.write();
			return before - t.rows.size();
		}
		if ((m = COPY.matcher(sql.trim())).matches()) {
			t = new Table(m.group(1));
			before = t.rows.size();
			t.rows.addAll(new Table(m.group(2)).rows);
		} else if ((m = INSERT.matcher(sql.trim())).matches()) {
			t = new Table(m.group(1));
			before = t.rows.size();
			Object[] row = new Object[t.fields.length];
			String[] columns = m.group(2).split(",");
			Matcher v = VALUE.matcher(m.group(3));
			for (String c : columns) {
				if (!v.find())
					throw new SQLException("Fewer values than columns: " + sql);
				int i = t.column(c.trim());
				row[i] = t.value(i, v.group().trim());
			}
			t.rows.add(row);
		} else
			throw new SQLException("Not supported: " + sql);
		t.write();
		return t.rows.size() - before;
	}

	/** A .dbf file of the folder, read whole. */
	private class Table {
		final File file;
		DBFField[] fields;
		final List<Object[]> rows = new ArrayList<>();

		Table(String name) throws SQLException {
			File f = new File(name.toLowerCase().endsWith(".dbf") ? name : name + ".dbf");
			if (!f.isAbsolute()) {
				f = new File(dir, f.getPath());
				for (File g : dir.listFiles())
					if (g.getName().equalsIgnoreCase(f.getName()))
						f = g;
			}
			file = f;
			try (InputStream in = new FileInputStream(file)) {
				DBFReader r = new DBFReader(in, charset);
				fields = new DBFField[r.getFieldCount()];
				for (int i = 0; i < fields.length; i++)
					fields[i] = r.getField(i);
				for (Object[] row; (row = r.nextRecord()) != null;)
					rows.add(row);
			} catch (Exception e) {
				throw new SQLException("Table not found or unreadable: " + file, e);
			}
		}

		int column(String name) throws SQLException {
			for (int i = 0; i < fields.length; i++)
				if (fields[i].getName().equalsIgnoreCase(name))
					return i;
			throw new SQLException("No column " + name + " in " + file.getName());
		}

		Object value(int i, String literal) {
			String s = literal.startsWith("'") ? literal.substring(1, literal.length() - 1) : literal;
			DBFDataType type = fields[i].getType();
			if (type == DBFDataType.NUMERIC || type == DBFDataType.FLOATING_POINT)
				return new BigDecimal(s);
			if (type == DBFDataType.LOGICAL)
				return s.matches("(?i)t|y|true|1");
			return type == DBFDataType.DATE ? java.sql.Date.valueOf(s) : s;
		}

		/** The row meets every (column=value) of the where text; (1=1) and the like hold. */
		boolean matches(Object[] row, String where) throws SQLException {
			Matcher c = CONDITION.matcher(where == null ? "" : where);
			// Only parenthesised col=value terms count, and all of them must hold whatever joins
			// them. So OR acts as AND here, and an unparenthesised col=value is ignored and
			// matches every row, unlike SQL.
			while (c.find()) {
				if (c.group(1).matches("\\d+"))
					continue;
				int i = column(c.group(1));
				Object want = value(i, c.group(2)), have = row[i];
				if (have == null || (want instanceof BigDecimal ? ((BigDecimal) want).compareTo(new BigDecimal(have.toString().trim())) != 0
						: !want.toString().trim().equals(have.toString().trim())))
					return false;
			}
			return true;
		}

		void write() throws SQLException {
			try (FileOutputStream out = new FileOutputStream(file)) {
				DBFWriter w = new DBFWriter(out, charset);
				w.setFields(fields);
				for (Object[] r : rows)
					w.addRecord(r);
				w.close();
			} catch (Exception e) {
				throw new SQLException("Can't write " + file, e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler h) {
		return (T) Proxy.newProxyInstance(JdbcOdbcDriver.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> m.getDeclaringClass() == Object.class ? (m.getName().equals("equals") ? p == a[0]
						: m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName()) : h.invoke(p, m, a));
	}

	private static Object refuse(Method m) throws SQLException {
		throw new SQLFeatureNotSupportedException(m.getName());
	}

	public boolean acceptsURL(String url) {
		return URL.matcher(url).matches();
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[] { new DriverPropertyInfo("charset", info == null ? "CP866" : info.getProperty("charset", "CP866")) };
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
