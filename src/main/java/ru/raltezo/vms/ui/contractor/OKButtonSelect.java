/*
 * OK button for the selection page that adds the chosen CommerceType rows to the calling list
 * field instead of replacing its content. getObject returns the selected rows as an array. update
 * merges them into the field's current array, keeping the existing order and appending only new
 * items. It writes the result back through the base update, then selects the row of the first
 * chosen item.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.CommerceType;

public class OKButtonSelect extends PanelContext.OKButton{

	
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
	}

	public void update(Object object) {

		List<CommerceType> listId = new ArrayList<CommerceType>();
		
		PanelContext pmc = (PanelContext) getContext();
		
		// The field's current value must be a non-null CommerceType[]; object must also be a
		// non-null CommerceType[].
		CommerceType[] list = (CommerceType[]) ((ViewerContext)pmc.getParentContext()).getPresentator().getViewer().getValue();
		
		for(int i=0;i<list.length;i++) listId.add(list[i]);
		
		CommerceType[] newListId = (CommerceType[]) object;
		
		CommerceType t = null;
		
		// For example, current {A, B} and chosen {B, C} give {A, B, C}, with t = B, so row 1 is
		// selected.
		if (newListId.length>0) t = newListId[0];
		
		for(int i=0;i<newListId.length;i++)
			if (!listId.contains(newListId[i])) listId.add(newListId[i]);
		
		super.update( (Object)( listId.toArray(new CommerceType[0] ) ) );

		if (t!=null) {
			ListViewer listViewer = (ListViewer) ((ViewerContext)pmc.getParentContext()).getPresentator().getViewer();
			listViewer.getTM().setSelectedRows(new int[]{listId.indexOf(t)});
		}
	}
	
	
	public Object getObject() {
		List<?> l = ((PanelContext) getContext()).getPanel().getSelectedItems();
		
		// Returns null when no row is selected, otherwise the selected rows as a CommerceType[].
		if (l == null || l.size() == 0)
            return null;
        return l.toArray(new CommerceType[0]);

	}


	
}
