/*
 * Lets the user pick a text file and loads drivers from it into the driver list of the enclosing
 * panel. The panel's edits are pushed into its object before the dialog opens. After an approved
 * choice the panel is redrawn, even when loading failed and the error was reported.
 */
package ru.raltezo.vms.ui.driver;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportDriverFromFile extends BeanViewerAction<ViewerContext> {
	public void actionPerformed(Object message) {
		// Directories stay visible so the user can move between folders. Only file names ending in
		// lowercase .txt are offered.
		FileFilter ff = new FileFilter() {
			public boolean accept(File f) {
				if (f.isDirectory()) return true;
				if (f.getName().endsWith(".txt")) return true;
				return false;
			}
			public String getDescription() {
				return null;
			}
		};
		PanelContext pc = getContext().getParentContext();
		pc.getPanel().updateMainObject();
		JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		jfc.setFileFilter(ff);      
		int i = jfc.showDialog(null, "Выбор файла");
		if (i == JFileChooser.APPROVE_OPTION) {
			File f = jfc.getSelectedFile();
			if (f != null) {
				try {
					// The panel's own object is used when it is a DriverList. Otherwise the file
					// is loaded into a new DriverList built for the panel's key page.
					DriverList dr = pc.getObject() instanceof DriverList ? (DriverList) pc.getObject() : new DriverList(pc.getKeyPage());
					dr.loadFromFile(f);
				} catch (ExceptionInConstructor e) {
					ErrorHandler.error(e);
				}
			}
			pc.getPanel().updateUI();
		}
	}
	
	public String getHint() {
		return "Добавить водителей из файла";
	}
	
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}
	
}
