/*
 * Lets the user pick a text file of warrants and uses it to fill the warrant list in the parent
 * context. The panel is first saved into its main object. A file chooser that shows folders and
 * .txt files then opens. Only an approved selection reaches WarrantList.fillingWarrantFromFile,
 * and the panel is repainted after that.
 */
package ru.raltezo.vms.ui.warrant;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Выбирается файл с нарядами и заполняются существующие наряды
 */
public class FillingWarrantFromFile extends BeanViewerAction<ViewerContext> {
		
	@Override
	public void actionPerformed(Object message) {
		
		// Folders must be accepted so the user can browse into them; any file is accepted only
		// when its name ends in ".txt" (case-sensitive).
		FileFilter fileFilter = new FileFilter() {
			
			@Override
			public String getDescription() {
				return null;
			}
			
			@Override
			public boolean accept(File f) {
				if(f.isDirectory()) return true;
				if(f.getName().endsWith(".txt")) return true;
				return false;
			}
		};
		
		// Saves the panel's edits into the warrant list before filling, so the filled data is
		// based on what is on screen.
		getContext().getParentContext().getPanel().updateMainObject();
		
		{
			int selectionMode = JFileChooser.FILES_ONLY;
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setFileSelectionMode(selectionMode);
			fileChooser.setFileFilter(fileFilter);
			int result = fileChooser.showDialog(null, "Выбор файла");
			// Cancel or close returns without repainting.
			if(result == JFileChooser.APPROVE_OPTION) {
				File file = fileChooser.getSelectedFile();
				if(file != null) {
					((WarrantList)getContext().getParentContext().getObject()).fillingWarrantFromFile(file);
				}
				// The repaint runs after any approval, even when no file was selected.
				getContext().getParentContext().getPanel().updateUI();
			}
		}
		
	}

	@Override
	public String getHint() {
		return "Заполнение существующих нарядов из файла";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}
	
}
