/*
 * Lets the user pick a text file and loads runs from it into the first selected schedule. The main
 * object is updated from the panel first. A chooser limited to files and filtered to names ending
 * in ".txt" is then shown. On approval, the parent's RouteScheduleList does the loading and the
 * panel is redrawn.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;

/**
 * Загрузка выходов в расписание из файла
 * 
 *
 */
public class ImportRouteScheduleRunFromFile extends
		BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {

		FileFilter ff = new FileFilter() {

			@Override
			public boolean accept(File f) {
				// Directories are accepted so the chooser can still browse into them. The
				// extension check is case sensitive.
				if (f.isDirectory()) {
					return true;
				}
				if (f.getName().endsWith(".txt")) {
					return true;
				}
				return false;
			}

			@Override
			public String getDescription() {
				return null;
			}
		};

		this.getContext().getParentContext()
				.getPanel().updateMainObject();
		List<?> list = getContext().getPresentator()
				.getSelectedItems();

		if (list != null && list.size() > 0) {
			int type = JFileChooser.FILES_ONLY;
			JFileChooser jfc = new JFileChooser();
			jfc.setFileSelectionMode(type);
			jfc.setFileFilter(ff);
			int result = jfc.showDialog(null, "Выбор файла");
			if (result == JFileChooser.APPROVE_OPTION) {
				File f = jfc.getSelectedFile();
				if (f != null) {
					((RouteScheduleList) this
							.getContext().getParentContext().getObject())
							.loadFromFile(f, (RouteSchedule) (list.get(0)));
				}

				this.getContext()
						.getParentContext().getPanel().updateUI();
			}

		}

	}

	@Override
	public String getHint() {
		return "Добавить выхода в выбранное расписание из файла";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}
}
