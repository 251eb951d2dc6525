/*
 * An action that lets the user pick a .txt file and loads it into a TransportList. The list is the
 * parent panel's object when that object is a TransportList, otherwise a new list for the parent's
 * key page. The parent panel is refreshed after an approved choice, even if loading fails.
 */
package ru.raltezo.vms.ui.transport;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportTransportFromFile extends BeanViewerAction<ViewerContext>{
	
	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object message) {
		FileFilter ff = new FileFilter(){

			@Override
			public boolean accept(File f) {
				// Directories are accepted so the user can browse into them; files match only by a
				// case-sensitive .txt suffix.
				if (f.isDirectory()) return true;
				if (f.getName().endsWith(".txt")) return true;
				return false;
			}

			@Override
			public String getDescription() {
				return null;
			}
			
		};
		
		// The parent panel's input is pushed into its object before the dialog opens.
		getContext().getParentContext().getPanel().updateMainObject();
		
		int FILE_SELECTION_MODE = JFileChooser.FILES_ONLY;
		JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode(FILE_SELECTION_MODE);
		jfc.setFileFilter(ff);
		
		// A null parent centers the dialog on screen rather than on this window.
		int result =jfc.showDialog(null, "Выбор файла");
		if (result == JFileChooser.APPROVE_OPTION) {
			
			File f = jfc.getSelectedFile();
			if (f!= null){
				PanelContext pc = getContext().getParentContext();
				try {
					(pc.getObject() instanceof TransportList ? (TransportList) pc.getObject() : new TransportList(pc.getKeyPage())).loadFromFile(f);
				} catch (ExceptionInConstructor e) {
					// A failure to build the list is reported through ErrorHandler; the panel is
					// still refreshed below.
					ErrorHandler.error(e);
				}
			}
			
			getContext().getParentContext().getPanel().updateUI();
		}
	}

	@Override
	public String getHint() {
		return "Добавить транспорт из файла";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}

}
