/*
 * Extends the list remover for a power line's items: after the base removal, it reads the items
 * from the parent panel's itemsList field, renumbers them, writes the list back and redraws the
 * panel.
 */
package ru.raltezo.vms.ui.powerline;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineItemsExt;

public class RemoverPowerLineItems extends  RemoverButtonInAsyncList {
	
	@Override
	public void actionPerformed(Object message) {
		// Runs first so the indexes below are assigned to the list as the base removal leaves it.
		super.actionPerformed(message);
		
		PowerLineExt object = (PowerLineExt) getContext().getParentContext().getObject();
		FieldPresentation fpPlugin = getContext().getParentContext().getPanel().getPresentatorForName("itemsList");
		List<PowerLineItemsExt> itemsList = (List<PowerLineItemsExt>)fpPlugin.getViewer().getValue();
		// After the base removal, the remaining items are renumbered 1..n in list order, so
		// indexes stay contiguous for sorting and length.
		for (int i=0; i<itemsList.size(); i++) {
			itemsList.get(i).setIndex(i+1);
		}
		// Writing the list back and updating the panel makes the new indexes show in the form.
		fpPlugin.getViewer().setValue(itemsList);
		getContext().getParentContext().getPanel().updateUI();
	}
	
	
}
