/*
 * Checks the SQL that WriterDBaseFile.deleteRecords prepares. The writer is given a small DBF file
 * with one character field and a reflective Connection proxy. The proxy records the first argument
 * of each call on the connection (here the SQL text) and hands back a PreparedStatement proxy.
 * That statement records each setString as "index=value" and returns 1 from executeUpdate.
 */
package ru.raltezo.dbf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

/**
 * WriterDBaseFile.deleteRecords: the statement it prepares, seen through a connection that records
 * the SQL text and the values set on it.
 */
public class WriterDBaseFileTest {

	@Test
	public void deleteRecordsSetsValuesAsParameters() throws Exception {
		File dir = Files.createTempDirectory("nar").toFile();
		// The DBF file is created with one 20-character FAM field in CP866 before the writer is
		// built on that folder and file name.
		try (DBFWriter w = new DBFWriter(new FileOutputStream(new File(dir, "PTL.DBF")), Charset.forName("CP866"))) {
			w.setFields(new DBFField[] { new DBFField("FAM", DBFDataType.CHARACTER, 20) });
		}
		WriterDBaseFile writer = new WriterDBaseFile(dir.getPath(), "PTL.DBF");
		List<Object> seen = new ArrayList<>();
		// Any call on this connection records its first argument and returns a new statement
		// proxy.
		writer.connection = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (c, m, a) -> {
			seen.add(a[0]);
			return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PreparedStatement.class }, (s, n, b) -> {
				if (n.getName().equals("setString"))
					seen.add(b[0] + "=" + b[1]);
				// Every statement method other than executeUpdate returns null.
				return n.getName().equals("executeUpdate") ? 1 : null;
			});
		});
		assertEquals(1, writer.deleteRecords("ptl", new String[] { "fam" }, new String[] { "O'Neil" }));
		// The value with a quote is bound as parameter 1, and the SQL text holds only a
		// placeholder, so the quote never enters the statement text.
		assertEquals("[delete from ptl where (1=1)   and (fam=?), 1=O'Neil]", seen.toString());
	}
}
