/*
 * Exports a table of integration settings to XLS and to XML, and reads each result back. The
 * Tunings bean is shown through a bean panel, whose items presentator yields a ListViewer. Its
 * table model is passed to TableDataExport.write or TableToXMLWriter.write. The XLS sheet is then
 * checked cell by cell, and the XML is parsed with DOM.
 */
package ru.raltezo.common.ui.popup;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import jxl.Sheet;
import jxl.Workbook;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.list.defaultmenu.TableToXMLWriter;
import ru.branerix.ws.objects.core.entities.IntegrationTuning;
import standin.services.StandInSession;

/**
 * "Выгрузка данных в XLS" of a table: header, one row per table row (an empty value an empty
 * cell), then the export date, written by this package's JExcelWriter.
 */
public class TableDataExportTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * The ListField annotation on getItems makes the panel present the items as a ListViewer of
	 * IntegrationTuning rows. The list helper below relies on this.
	 */
	public static class Tunings {
		private List<IntegrationTuning> items = new ArrayList<IntegrationTuning>();

		@ListField(fields = @Field(title = "", viewer = ListViewer.class, content = IntegrationTuning.class))
		public List<IntegrationTuning> getItems() {
			return items;
		}

		public void setItems(List<IntegrationTuning> items) {
			this.items = items;
		}
	}

	/** The settings' list as its screen shows it. */
	static ListViewer<?> list(Tunings tunings) {
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, Tunings.class, tunings, new ViewerContext(), "");
		page.setObject(tunings);
		return (ListViewer<?>) page.getPresentatorForName("items").getViewer();
	}

	@Test
	public void writesTheRowsOfTheTable() throws Exception {
		Tunings tunings = new Tunings();
		for (String name : new String[] { "Загрузка путевых листов", "Выгрузка пробега" }) {
			IntegrationTuning t = new IntegrationTuning();
			t.setName(name);
			// Only the first name starts with "З", so the second row has a null class name, which
			// must come out as an empty cell.
			t.setClassName(name.startsWith("З") ? "WaybillImport" : null);
			tunings.getItems().add(t);
		}
		ListViewer<?> list = list(tunings);

		File file = new File(dir.getRoot(), "tunings");
		// The path is given without an extension, and ".xls" is added to it, as the file opened
		// below shows.
		TableDataExport.write(list.getTM(), file.getPath());

		Sheet sheet = Workbook.getWorkbook(new File(file.getPath() + ".xls")).getSheet(0);
		// The column titles come from the table model, with column 0 for the name and column 1 for
		// the plugin.
		assertEquals("Наименование", sheet.getCell(0, 0).getContents());
		assertEquals("Плагин", sheet.getCell(1, 0).getContents());
		assertEquals("Загрузка путевых листов", sheet.getCell(0, 1).getContents());
		assertEquals("WaybillImport", sheet.getCell(1, 1).getContents());
		assertEquals("Выгрузка пробега", sheet.getCell(0, 2).getContents());
		assertEquals("", sheet.getCell(1, 2).getContents());
		// Row 0 is the header, rows 1 and 2 are the data, and row 3 stays empty, so the export
		// date text is in row 4.
		assertEquals("Дата выгрузки ", sheet.getCell(0, 4).getContents());
	}

	/** "Выгрузка данных в XML" of the same table: a well-formed document with its column names and rows. */
	@Test
	public void writesTheTableAsXml() throws Exception {
		Tunings tunings = new Tunings();
		IntegrationTuning t = new IntegrationTuning();
		t.setName("Загрузка путевых листов");
		tunings.getItems().add(t);
		ListViewer<?> list = list(tunings);

		File file = new File(dir.getRoot(), "tunings.xml");
		TableToXMLWriter.write(list.getTM(), file.getPath());

		Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		// The column names are attributes of the columnnames element, where n1 is the first
		// column. Each row repeats n1 as an element holding its value.
		assertEquals("Наименование", ((Element) xml.getElementsByTagName("columnnames").item(0)).getAttribute("n1"));
		assertEquals("Загрузка путевых листов", xml.getElementsByTagName("n1").item(0).getTextContent().trim());
	}
}
