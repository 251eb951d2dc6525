/*
 * Exports a table's rows to an XML file the user picks; the constructor does the whole job. The
 * file dialog is titled with the action's name, and nothing is written when it returns no file.
 */
package ru.branerix.beanviewer.viewer.list.defaultmenu;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Asks for a file and writes the rows of the table into it as XML.
 */
public class TableDataExportXML {

	public TableDataExportXML(BeanViewerAction<?> action, UIFactory<?> factory, TableWithModel<?> tableWithModel) {
		File file = factory.runFileChooser(null, JFileChooser.FILES_ONLY, new FileNameExtensionFilter("XML (*.xml)", "xml"), action.getName());
		if (file != null) {
			String path = file.getAbsolutePath();
			// The extension is added only when missing, compared without regard to case: "rows"
			// becomes "rows.xml" and "Rows.XML" is kept.
			TableToXMLWriter.write(tableWithModel, path.toLowerCase().endsWith(".xml") ? path : path + ".xml");
		}
	}
}
