/*
 * Exports the rows of the list table that opened the popup to an Excel workbook. The constructor
 * asks for a target file and, if one is chosen, passes the viewer's table to write. The
 * constructor always ends by throwing ExpectedException, whether or not a file was chosen.
 */
package ru.raltezo.common.ui.popup;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import ru.raltezo.common.utils.UploadTableModel;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

/**
 * Приложение контекстного меню таблиц: выгружает таблицу, из которой вызвано, в XLS. Своей формы
 * нет, поэтому после выгрузки бросает ExpectedException, и страница не открывается.
 */
public class TableDataExport {

	public TableDataExport(BeanViewerAction<?> bva) throws ExpectedException {
		// The context must be a ViewerContext, and below the viewer must be a ListViewer, or the
		// casts fail.
		FieldViewer<?> viewer = ((ViewerContext) bva.getContext()).getPresentator().getViewer();
		File file = viewer.getFactory().runFileChooser(null, JFileChooser.FILES_ONLY,
				new FileNameExtensionFilter("Книга Excel (*.xls)", "xls"), bva.getName());
		if (file != null)
			write(((ListViewer<?>) viewer).getTM(), file.getAbsolutePath());
		// Thrown on every path, including a cancelled chooser, so constructing this object never
		// returns normally.
		throw new ExpectedException();
	}

	/** Строки таблицы в файл path (.xls добавляется, если его нет); пустые значения - пустые ячейки. */
	public static void write(TableWithModel<?> table, String path) {
		UploadTableModel model = new UploadTableModel();
		for (int c = 0; c < table.getColumnCount(); c++)
			model.addColumn(table.getColumnName(c));
		for (int r = 0; r < table.getRowCount(); r++) {
			Object[] row = new Object[table.getColumnCount()];
			for (int c = 0; c < row.length; c++)
				row[c] = table.getValueAt(r, c) == null ? "" : table.getValueAt(r, c);
			model.addRow(row);
		}
		// The extension check ignores case: "out.XLS" is kept as it is, while "out" becomes
		// "out.xls". The sheet is named Данные.
		JExcelWriter.write(model, path.toLowerCase().endsWith(".xls") ? path : path + ".xls", "Данные");
	}
}
