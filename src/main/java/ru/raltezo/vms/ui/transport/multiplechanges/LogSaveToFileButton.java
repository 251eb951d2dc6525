/*
 * Button that saves the multiple-changes form's local log to a text file chosen by the user,
 * adding a .txt extension when the name has none.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class LogSaveToFileButton extends BeanViewerAction<ViewerContext> {
	
	final String fileNameExt = ".txt";

	@Override
	public void actionPerformed(Object message) {

		// The dialog lists directories and files ending in .txt. getDescription returns null.
		FileFilter ff = new FileFilter() {
			public boolean accept( File f ) {
				if ( f.isDirectory() ) {
					return true;
				}
				if ( f.getName().endsWith( fileNameExt ) ) {
					return true;
				}
				return false;
			}

			public String getDescription() {
				return null;
			}
		};

		final int type = JFileChooser.FILES_ONLY;

		final JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode( type );
		jfc.setFileFilter( ff );

		// The dialog has no parent component. Only APPROVE_OPTION with a selected file leads to
		// saving.
		final int i = jfc.showDialog(null, "Выбор файла");
		if ( i == JFileChooser.APPROVE_OPTION ) {
			final File file = jfc.getSelectedFile();
			if ( file != null ) {
				String fileName = file.getAbsolutePath();
				// Example: "run" has no dot, so fileExt is "" and the name becomes "run.txt".
				// "run." gives ".", which also becomes "run.txt". "run.log" is kept as it is.
				int index = fileName.lastIndexOf('.');
				String fileExt = index > 0 ? fileName.substring( index ) : "";
				if ( fileExt.isEmpty() || fileExt.equals(".") ) {
					fileExt = fileNameExt;
					fileName = changeFileExtention(fileName, fileExt);
				}
				final TransportMultipleChangesForm form = (TransportMultipleChangesForm)getContext().getParentContext().getObject();
				stringSaveToFile(form.getLocalLog(), fileName);
			}
		}
	}

	@Override
	public String getName() {
		return "Сохранить лог";
	}

	/**
	 * Overwrites the file with the text plus one platform line separator. An IOException is
	 * printed and not passed to the caller. The inner finally closes the writer even when writing
	 * fails.
	 */
	public static void stringSaveToFile(String sline, String fileNameFull) {
		final String line_separator = System.getProperty("line.separator");

		BufferedWriter outputStream = null;
		try {
			try {
				outputStream =
					new BufferedWriter(new FileWriter(fileNameFull, false));
				outputStream.write( sline + line_separator );
				
			} finally {
				if ( outputStream!=null) outputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the part after the last dot of the file name with the extension, adding a leading
	 * dot if needed. Example: "/tmp/log." with "txt" gives "/tmp/log.txt"; "/tmp/log" gives
	 * "/tmp/log.txt". An empty extension throws on charAt.
	 */
	public static String changeFileExtention(String fullPath, String extension) {
		String fPath = fullPath;
		if ( extension.charAt(0) != '.' ) {
			extension = "." + extension;
		}

		int sepPos = fPath.lastIndexOf(File.separator);
		String nameAndExt  = fPath.substring(sepPos + 1, fPath.length());
		int dotPos = nameAndExt.lastIndexOf(".");
		fPath = dotPos == -1 ? fPath : fPath.substring(0, sepPos + 1) + nameAndExt.substring(0, dotPos);
		fPath += extension;
		return fPath;
	}
}
