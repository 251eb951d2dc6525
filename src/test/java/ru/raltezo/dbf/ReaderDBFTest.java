package ru.raltezo.dbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.ResultSet;

import org.junit.Test;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

/**
 * A table of the old version ("Связь со старой версией программы") through ReaderDBF: a row
 * inserted as LinkWithOld inserts it is read back, and a row is deleted by its value.
 */
public class ReaderDBFTest {

	@Test
	public void insertReadDelete() throws Exception {
		File dir = Files.createTempDirectory("old").toFile();
		try (FileOutputStream o = new FileOutputStream(new File(dir, "111.DBF"))) {
			// The table is written in CP866. Its Cyrillic values read back only if ReaderDBF
			// decodes in the same charset.
			DBFWriter w = new DBFWriter(o, Charset.forName("CP866"));
			w.setFields(new DBFField[] { new DBFField("CHAR1", DBFDataType.CHARACTER, 20), new DBFField("NUM1", DBFDataType.NUMERIC, 10, 1) });
			w.addRecord(new Object[] { "первая 1", new BigDecimal("1.5") });
			w.close();
		}
		ReaderDBF reader = new ReaderDBF(dir.getPath() + "\\");
		// Tables are named without the extension: "111" stands for 111.DBF. Values go in as SQL
		// literals, with strings quoted and numbers bare. The lower-case field names match the
		// upper-case ones in the file.
		assertEquals(1, reader.insertData("111", new String[] { "char1", "num1" }, new String[] { "'проба 88'", "36.3" }));
		assertEquals(1, reader.deleteRecords("111", new String[] { "char1" }, new String[] { "'первая 1'" }));
		ResultSet rs = reader.getData("111");
		// Column names come back in the case the file holds.
		assertEquals("NUM1", rs.getMetaData().getColumnName(2));
		rs.next();
		// After the delete only the inserted row is left, and its NUM1 of 36.3 reads as "36.3".
		assertEquals("проба 88 36.3", rs.getString("char1") + " " + rs.getString(2));
		assertFalse(rs.next());
	}
}
