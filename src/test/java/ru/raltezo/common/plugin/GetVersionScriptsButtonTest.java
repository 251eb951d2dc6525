/*
 * Writes an SQL file into a temporary folder and runs getVersion on it, which fills a list with
 * one ScriptInfoPl per function. It then saves that list to scripts_versions.xml with
 * saveScriptsInfoToFile and reads it back with loadScriptsInfoFromFile. The round trip must keep
 * the author and the hash.
 */
package ru.raltezo.common.plugin;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Script versions: a function whose argument list spans two lines gets its input argument count,
 * the version line gives version, date and author, a function without one gets "none", and the
 * result survives the scripts_versions.xml round trip.
 */
public class GetVersionScriptsButtonTest {

	/**
	 * The TemporaryFolder rule gives each test its own folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void readsFunctionsAndVersions() throws Exception {
		// The first function has three arguments over two lines; one is OUT, and the count
		// asserted is 2. Its version line gives "1.2", a date, and the remaining two words as the
		// author. The second function is unqualified and has no version line.
		String sql = "CREATE OR REPLACE FUNCTION public.infor_run(p_id bigint,\n"
				+ "  p_from timestamp, OUT p_res integer)\n"
				+ "RETURNS SETOF record AS\n$BODY$ select 1; $BODY$\nLANGUAGE sql;\n"
				+ "-- ver. 1.2 05.03.2020 Иванов правка\n"
				+ "CREATE OR REPLACE FUNCTION infor_other()\nRETURNS integer AS $BODY$ select 2; $BODY$ LANGUAGE sql;\n";
		// The file is written as UTF-8 so the Cyrillic author text reads back as written.
		Files.write(new File(dir.getRoot(), "f.sql").toPath(), sql.getBytes(StandardCharsets.UTF_8));
		ArrayList<ScriptInfoPl> vers = new ArrayList<ScriptInfoPl>();
		// getVersion takes the folder and file name apart and appends to the list it is given.
		new GetVersionScriptsButton().getVersion(dir.getRoot().getAbsolutePath(), "f.sql", vers);

		assertEquals(2, vers.size());
		ScriptInfoPl run = vers.get(0);
		assertEquals("infor_run", run.getFuncName());
		assertEquals(2, run.getArgCount());
		assertEquals("1.2", run.getVer());
		assertEquals("05.03.2020", run.getSdate());
		assertEquals("Иванов правка", run.getAuthor());
		assertEquals("infor_other", vers.get(1).getFuncName());
		assertEquals("none", vers.get(1).getVer());

		File xml = new File(dir.getRoot(), "scripts_versions.xml");
		GetVersionScriptsButton.saveScriptsInfoToFile(vers, xml);
		List<ScriptInfoPl> back = GetVersionScriptsButton.loadScriptsInfoFromFile(xml);
		assertEquals(2, back.size());
		assertEquals("Иванов правка", back.get(0).getAuthor());
		assertEquals(run.getHash(), back.get(0).getHash());
	}
}
