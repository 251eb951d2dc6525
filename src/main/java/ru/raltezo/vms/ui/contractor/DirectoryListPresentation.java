/*
 * Selection page over a directory list, titled as a list of activity kinds. Its OK button is
 * OKButtonSelect, which merges the chosen CommerceType rows into the calling field, and there is
 * also a Cancel button. The constructor passes the directory class and items to the base
 * presentation.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.List;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCDirectoryListPresentation;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView( views = @View (
		title="Список видов деятельности",
		actions = {
    	@ActionViewer(clazz = OKButtonSelect.class),
    	@ActionViewer(clazz = Cancel.class)
    })
)
public class DirectoryListPresentation extends FRCDirectoryListPresentation {
	
    public DirectoryListPresentation(Class<?> directoryClass, List<?> items) {
		super(directoryClass, items);
	}

}
