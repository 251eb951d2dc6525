/*
 * Inserts a reference to the selected reference field into the "description" text at the cursor,
 * as " _p_" followed by the field's id.
 */
package ru.raltezo.vms.ui.helpdesigner;

import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.ext.ReferenceFieldsExt;

public class SelectMetaField extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return ">>>";
	}

	@Override
	public void actionPerformed(Object message) {

		List<?> l = ((ListViewer)getContext().getParentContext().getPanel()
				.getPresentatorForName("referenceFields").getViewer()).getSelectedItems();
		
		// Does nothing when no reference field is selected. Otherwise only the first is used: id 7
		// inserts " _p_7".
		if(l!=null && l.size()>0 ){
			ReferenceFieldsExt e = (ReferenceFieldsExt)l.get(0);
		((TextViewer)getContext().getParentContext().getPanel()
				.getPresentatorForName("description").getViewer()).insertTextFromCurcor(" _p_"+e.getId());
		}
		
	}

}
