/*
 * A directory list presentation for parameters. It reuses FRCDirectoryListPresentation with one
 * view whose actions are OKButtonSelect and Cancel, and its constructor only forwards its
 * arguments.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.List;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCDirectoryListPresentation;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = { @View(title = "Список параметров", actions = {
		@ActionViewer(clazz = OKButtonSelect.class),
		@ActionViewer(clazz = Cancel.class) }) })
public class DirectoryListPresentation extends FRCDirectoryListPresentation {

	public DirectoryListPresentation(Class<?> directoryClass, List<?> items) {
		super(directoryClass, items);
	}

}
