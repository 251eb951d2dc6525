/*
 * Button action that lets the user pick an Excel file and loads it into the enclosing import form.
 * It reads the file through ExcelRead with the form's row width and check column, then runs the
 * form's fillList, dataCheck and setStatAllRec in that order.
 */
package ru.raltezo.vms.ui.importutils;

import java.awt.Cursor;
import java.io.File;

import javax.swing.JPanel;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class PreImport extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		
		getContext().getParentContext().getPanel().updateMainObject();
		File file = ImportUtils.dialogExcelFileSelect();		
		// Cancelling the dialog leaves the form unchanged.
		if (file == null) {
			return;
		}
		JPanel panel = (JPanel) ((BeanPanel) (Object) InitializedVariable.getFactory(
				getContext().getKeyPage()).getCurrentPanel(
				getContext().getKeyPage())).getPanel();
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		Frm4Import form = (Frm4Import) getContext()
				.getParentContext().getObject();
		
		// Stored before reading, so warningsToFile later builds its .txt name from this path.
		form.setImportFileName(file.getAbsolutePath());
		try {
			
			CellData[][] data = ExcelRead.processFileExcel(file.getAbsolutePath(), form.getCellCount(), form.getNumCheckField()); 			
			// A null result, from an unsupported extension or a read error, or a result with no
			// data rows leaves the previous list in place.
			if (data != null && data.length > 0) {
				//обработка полученных данных: преобразование строк и заполнение выходного списка
				form.fillList(data);				
				//проверка данных
				form.dataCheck();				
				// установка признака для импорта всех строк
				form.setStatAllRec();				
			}
		} finally {
			// The wait cursor is restored even if reading or checking throws.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	@Override
	public String getHint() {
		return "Прочитать файл";
	}

	@Override
	public String getName() {
		return "Прочитать файл";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPageExcel;
	}
}
