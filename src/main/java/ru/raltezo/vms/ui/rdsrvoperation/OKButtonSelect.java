/*
 * An OK button for a selection panel that merges the chosen RDSrvOperationParam items into the
 * array already held by the parent viewer, with no repeats. getObject turns the panel selection
 * into an array. update clears the parent's action ID, appends every selected item not already
 * present, and passes the merged array on to the base update.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;

public class OKButtonSelect extends PanelContext.OKButton {
	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
	}
	/**
	 * Добавляет выбранные параметры к уже имеющимся в поле, без повторов
	 */
	@Override
	public void update(Object object) {
		((ViewerContext)((PanelContext) getContext()).getParentContext()).setActionID(null);
		List<RDSrvOperationParam> listId = new ArrayList<RDSrvOperationParam>();
		// The viewer must already hold an array here, possibly empty. Its order is kept and new
		// items go after it.
		RDSrvOperationParam[] list = (RDSrvOperationParam[]) ((ViewerContext)((PanelContext) getContext()).getParentContext()).getPresentator().getViewer().getValue();
		for(int i =0; i<list.length;i++){
			listId.add(list[i]);
		}
		RDSrvOperationParam[] newListId=(RDSrvOperationParam[]) object;
		for (int i=0;i<newListId.length;i++) {
			// contains relies on equals, and listId grows as items are added. So existing [A,B]
			// and selected [B,C,C] give [A,B,C].
			if(!listId.contains(newListId[i])){
				listId.add(newListId[i]);
			}
		}
		super.update((RDSrvOperationParam[])listId.toArray(new RDSrvOperationParam[0]));
	}

	@Override
	public Object getObject() {
		List<?> l = ((PanelContext) getContext()).getPanel().getSelectedItems();
		if (l == null || l.size() == 0)
			return null;
		// An empty selection yields null rather than an empty array.
		return l.toArray(new RDSrvOperationParam[0]);
	}
}
