/*
 * Lets the user pick a .csv file, reads it as windows-1251 text and fills the parent form's
 * preview list with InputCrashData rows. Header lines are dropped. Rows that are too short or have
 * an empty column 4 are skipped, and rows missing date, time or type borrow those from the last
 * complete row. A wait cursor shows while the file is read, and an info message appears when
 * nothing follows the header or reading fails before the count.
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

public class PreimportCrashData extends BeanViewerAction<ViewerContext> {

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
		
		// Pushes the parent panel's edits into its object before that object is read below as the
		// form.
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
					int rowToSkip = 7;
					List<String> rows = Files.lines(Paths.get(file.getAbsolutePath()), Charset.forName("windows-1251")).collect(Collectors.toList());

					while (--rowToSkip >= 0)				
						rows.remove(0);
					
					// Counts every line after the header, empty and skipped ones included, so a
					// file with only blank rows does not trigger the message.
					totalRecords = rows.size();
					
					// формирование списка для предпросмотра перед импортом
						CrashDataImportForm form = (CrashDataImportForm) getContext().getParentContext().getObject();
						List<InputCrashData> items = new ArrayList<InputCrashData>();

						String[] fields2 = null;
					for (Iterator<String> iterator = rows.iterator(); iterator.hasNext();) {
						
						String rowdata = iterator.next();
						if (rowdata.isEmpty())
							continue;
						
						// String.split drops trailing empty strings, so a row whose last columns
						// are empty can fall below getFieldCount() and be skipped.
						String[] values = rowdata.split(separator);

						if (values.length < InputCrashData.getFieldCount() || values[4].isEmpty()) {
							continue;
						} else {
							// continuation rows of the same crash take date, time and type from the previous full row
							if (values[1].isEmpty() || values[2].isEmpty() || values[3].isEmpty()) {
								// fields2 holds the last row that had all three values, so a run
								// of continuation rows all copy from that same row.
								values[1] = fields2[1];
								values[2] = fields2[2];
								values[3] = fields2[3];
							} else {
								fields2 = values;
							}
						}

						items.add(new InputCrashData(values));
					}

					// Replaces the form's items with the new list, and the parent panel is then
					// redrawn.
					form.setItems(items);
					getContext().getParentContext().getPanel().updateUI();
					
				} catch (Exception ex) {
					// Failures such as bytes that are invalid in windows-1251 are only printed,
					// and the form keeps its previous items.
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
