/*
 * Lets the user pick a .csv file, reads it as windows-1251 text and fills the parent form's
 * preview list with InputCrashData4Stationing rows. After the header lines are dropped, each
 * non-empty line is split on ";" and becomes its own item when it has enough values. A wait cursor
 * shows while the file is read, and an info message appears when nothing follows the header or
 * reading fails before the count.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import java.awt.Cursor;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class PreimportCrashData4Stationing extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		
		String separator= ";";
		FileFilter filter = new FileFilter() {
			@Override
			public String getDescription() {
				return null;
			}
			
			@Override
			public boolean accept(File path) {
				if (path.isDirectory())
					return true;
				
				if (path.getName().endsWith(".csv"))
					return true;
				
				return false;
				
			}
		};
		
		getContext().getParentContext().getPanel().updateMainObject();
		
		JFileChooser filechooser = new JFileChooser();
		filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		filechooser.setFileFilter(filter);
		int ret = filechooser.showDialog(null, "Выбор файла");
		
		if (ret == JFileChooser.APPROVE_OPTION) {
			File file = filechooser.getSelectedFile();
            if(file!=null) {
            	
            	BeanPanel<?> beanPanel = (BeanPanel<?>) (Object) InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
				JPanel panel = (JPanel) beanPanel.getPanel();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				int totalRecords = 0;
				try {
					int rowToSkip = 4;
					List<String> rows = Files.lines(Paths.get(file.getAbsolutePath()), Charset.forName("windows-1251")).collect(Collectors.toList());

					while (--rowToSkip >= 0)				
						rows.remove(0);
					
					// Counts every line after the header, empty and short ones included.
					totalRecords = rows.size();
					
					// формирование списка для предпросмотра перед импортом
						CrashDataImportForm4Stationing form = (CrashDataImportForm4Stationing) getContext().getParentContext().getObject();
						List<InputCrashData4Stationing> items = new ArrayList<InputCrashData4Stationing>();

					for (Iterator<String> iterator = rows.iterator(); iterator.hasNext();) {
						
						String rowdata = iterator.next();
						if (rowdata.isEmpty())
							continue;
						
						// String.split drops trailing empty strings, so a row ending in empty
						// columns can have fewer than 40 values and be skipped.
						String[] values = rowdata.split(separator);

						// Unlike PreimportCrashData, no column has to be non-empty and no values
						// are copied from earlier rows; each row stands alone.
						if (values.length < InputCrashData4Stationing.getFieldCount()) {
							continue;
						}
						
						items.add(new InputCrashData4Stationing(values));
					}

					// Replaces the form's items with the new list, and the parent panel is then
					// redrawn.
					form.setItems(items);
					getContext().getParentContext().getPanel().updateUI();
					
				} catch (Exception ex) {
					// Read and decoding errors are only printed, and the form keeps its previous
					// items.
					ex.printStackTrace();
				} finally {
					// Restores the normal cursor whether reading succeeded or failed.
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

				if (totalRecords == 0)
					InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ", new String[] { " Нет данных в файле " + file.getAbsolutePath() + " или неверная кодировка (требуется 1251)" }), new BeanViewerAction[] { new MessageOKButton() });
            }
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
