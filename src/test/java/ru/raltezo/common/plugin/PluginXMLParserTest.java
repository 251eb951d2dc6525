/*
 * Writes a report template file made of an XML plugin description header followed by a template,
 * then reads it with PluginXMLParser. The header's field, variable and template sections are
 * checked against the resulting description, report tuning and plugin. The write helper builds the
 * header line by line and records its line count, so the template can be cut off after the header.
 * The other tests reuse the same file, once with the header's tabs removed and once with the
 * placeholder texts for version and date.
 */
package ru.raltezo.common.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

/**
 * A report template file as the export writes it (plugin description header, then the BIRT
 * template) is read back into the report tuning, its variables and the plugin, and the template
 * part is cut off intact.
 */
public class PluginXMLParserTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * The cut-off template must match this text byte for byte, including its final line break.
	 */
	private static final String TEMPLATE = "<?xml version=\"1.0\"?>\n<report>шаблон</report>\n";

	/**
	 * The header has 26 lines. The null at index 4 is a placeholder that is filled once the array
	 * length is known.
	 */
	private File write(String version, String date) throws Exception {
		String[] header = { "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>", "<report-plugin>", "\t<xml-data>",
				"\t\t<create-date-time>01.02.2020 10:00:00</create-date-time>", null, "\t</xml-data>", "\t<fields>",
				"\t\t<name>Пробег</name>", "\t\t<report-path>/reports</report-path>", "\t\t<filename-prefix>run</filename-prefix>",
				"\t\t<error-report-path>/errors</error-report-path>", "\t\t<output-format>2</output-format>",
				"\t\t<report-kind>1</report-kind>", "\t\t<confidentiality-level>3</confidentiality-level>", "\t</fields>",
				"\t<variables>", "\t\t<variable index=\"1\" title=\"Начало\" type=\"1\" visibility=\"1\" name=\"dBegin\"/>",
				"\t\t<variable index=\"2\" title=\"Скрытая\" type=\"3\" visibility=\"0\" name=\"hidden\"/>", "\t</variables>",
				"\t<report-template>", "\t\t<title>Отчет о пробеге</title>", "\t\t<main-class>run.rptdesign</main-class>",
				"\t\t<version>" + version + "</version>", "\t\t<version-date>" + date + "</version-date>", "\t</report-template>",
				"</report-plugin>" };
		// 26 lines give a line-count of 25.
		header[4] = "\t\t<line-count>" + (header.length - 1) + "</line-count>";
		File f = dir.newFile("run.rptdesign");
		// Lines are joined with "\n" and written as UTF-8. The header is followed by its own line
		// break and then the template.
		Files.write(f.toPath(), (String.join("\n", header) + "\n" + TEMPLATE).getBytes(StandardCharsets.UTF_8));
		return f;
	}

	@Test
	public void readsTuningVariablesPluginAndTemplate() throws Exception {
		File f = write("1.4", "05.03.2020");
		List<PluginDescription> list = PluginXMLParser.createPluginDescriptions(new File[] { f });

		assertEquals(1, list.size());
		PluginDescription d = list.get(0);
		assertEquals("Пробег", d.getName());
		assertEquals("/reports", d.getReportTuning().getPathToReports());
		assertEquals("/errors", d.getReportTuning().getPathToCatalogOfReport());
		// output-format 2 becomes the report type and confidentiality-level 3 the confidentiality
		// level.
		assertEquals(Integer.valueOf(2), d.getReportTuning().getTypeReport());
		assertEquals(Integer.valueOf(3), d.getReportTuning().getLevelConfidentiality());
		IntegrationTuningVar[] vars = d.getReportTuning().getListVar();
		assertEquals(2, vars.length);
		assertEquals("dBegin", vars[0].getVarname());
		// The second variable is written with visibility="0".
		assertEquals(Integer.valueOf(0), vars[1].getVisible());
		assertEquals("Отчет о пробеге", d.getPlugin().getName());
		assertEquals("run.rptdesign", d.getPlugin().getMainClass());
		assertEquals("1.4", d.getVersion());
		// The date is formatted back with the same pattern it was written in, so only the day,
		// month and year are compared.
		assertEquals("05.03.2020", new SimpleDateFormat("dd.MM.yyyy").format(d.getVersionDate()));

		// The template is written to the same path with RPTDESIGN_EXTENSION added, and the next
		// lines read it back from there.
		PluginParserIOUtils.parseTemplateB(f.getAbsolutePath());
		File template = new File(f.getAbsolutePath() + PluginParserIOUtils.RPTDESIGN_EXTENSION);
		assertArrayEquals(TEMPLATE.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(template.toPath()));
	}

	@Test
	public void headerWithoutIndentationIsCopiedWhole() throws Exception {
		File f = write("1.4", "05.03.2020");
		String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		// Only the report name ends in "Пробег<". The title ends in the lower-case "пробеге<", so
		// it is left unchanged, which lets the next checks tell the two fields apart.
		Files.write(f.toPath(), text.replace("\t", "").replace("Пробег<", "Расход<").getBytes(StandardCharsets.UTF_8));
		PluginDescription d = PluginXMLParser.createPluginDescriptions(new File[] { f }).get(0);
		assertEquals("Расход", d.getName());
		assertEquals("Отчет о пробеге", d.getPlugin().getName());
	}

	@Test
	public void placeholdersMeanNoVersionAndNoDate() throws Exception {
		// The parser's own placeholder texts are written as the version and date.
		File f = write(PluginXMLParser.NULL_VERSION_MESSAGE, PluginXMLParser.NULL_VERSION_DATE_MESSAGE);
		PluginDescription d = PluginXMLParser.createPluginDescriptions(new File[] { f }).get(0);
		// The placeholders turn into an empty version and a null date, not into the placeholder
		// texts.
		assertEquals("", d.getVersion());
		assertNull(d.getVersionDate());
	}
}
