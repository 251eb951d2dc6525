/*
 * Lets the user pick a text file and hands it to the panel's RouteList to load routes from.
 * Pending edits are committed before the dialog opens, and the panel is refreshed afterwards.
 */
package ru.raltezo.vms.ui.route;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportRouteFromFile extends BeanViewerAction<ViewerContext> {

	public void actionPerformed(Object object){
		FileFilter ff=new FileFilter(){
			public boolean accept(File f) {
				// Directories pass so the user can browse into them. Files pass only if the name
				// ends in ".txt", case-sensitively, so ".TXT" files are hidden.
				if(f.isDirectory()) return true;
				if(f.getName().endsWith(".txt")) return true;
				return false;
			}
			public String getDescription() {
				return null;
			}};
		getContext().getParentContext().getPanel().updateMainObject();
		int type=JFileChooser.FILES_ONLY;
		JFileChooser jfc=new JFileChooser();
		jfc.setFileSelectionMode(type);
		jfc.setFileFilter(ff);
		int i=jfc.showDialog(null, "Выбор файла");
		// Cancelling the dialog leaves both the list and the panel untouched.
		if(i==JFileChooser.APPROVE_OPTION){
			File f=jfc.getSelectedFile();
			if(f!=null){
				((RouteList)getContext().getParentContext().getObject()).loadFromFile(f);
			}
			getContext().getParentContext().getPanel().updateUI();
		}
	}
	
	public String getHint(){
		return "Добавить маршруты из файла";
	}
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}

}
