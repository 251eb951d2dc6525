/*
 * Lets the user pick a .txt file and hands it to the CheckPointList held by the parent context,
 * which loads check points from it. The parent panel's edits are copied into its object before the
 * dialog opens. The UI is refreshed only when the dialog is approved.
 */
package ru.raltezo.vms.ui.checkpoint;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportCheckPointFromFile extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object arg0) {
		FileFilter ff = new FileFilter() {
			
			@Override
			public String getDescription() {
				return null;
			}
			
			@Override
			public boolean accept(File f) {
				// Directories are accepted so the chooser can navigate into them. The suffix test
				// is case sensitive, so a name ending in ".TXT" is hidden.
				if(f.isDirectory()) return true;
				if(f.getName().endsWith(".txt")) return true;
				return false;
			}
		};
		
		getContext().getParentContext().getPanel().updateMainObject();
		int type=JFileChooser.FILES_ONLY;
		JFileChooser jfc = new JFileChooser();	
		jfc.setFileSelectionMode(type);
		jfc.setFileFilter(ff);
		// With a null parent the chooser is not tied to any window; any result other than approve
		// leaves everything unchanged.
		int i=jfc.showDialog(null,"Выбор файла");
		if(i==JFileChooser.APPROVE_OPTION) {
			File f= jfc.getSelectedFile();
			if(f != null) {

				((CheckPointList)getContext().getParentContext().getObject()).loadFromFile(f);
			}		
			getContext().getParentContext().getPanel().updateUI();
		}
	}

	@Override
	public String getHint() {
		return "Добавить контрольные точки из файла";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}


}
