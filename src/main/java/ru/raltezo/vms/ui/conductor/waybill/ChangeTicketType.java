/*
 * When the ticket type of a roll is changed, copies the chosen type into the roll, restarts its
 * numbering at 1 and rebinds the roll to the panel.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.TicketType;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

/**
 * Обнаружение изменения данных о типе билета рулона
 * для табличной формы
 */
public class ChangeTicketType extends ActionCalculatedObject{
	
	/* (non-Javadoc)
	 * @see ru.branerix.beanviewer.core.ActionCalculatedObject
	 * 			#actionPerformed(java.lang.Object)
	 */
	@Override
	public void actionPerformed(Object message) {
		if (initializing)
			return;
		
		FieldPresentation fp = getContext().getPresentator();
		UISetter panel = getContext().getParentContext().getPanel();
		panel.updateField(fp);
		TicketRollExt tr = (TicketRollExt) getContext().getParentContext().getObject();
		tr.setType((TicketType) fp.getViewer().getValue());
		tr.setFirstNum(1);
		// Rebinding with setObject makes the panel redisplay every field of the roll, including
		// the reset first number.
		panel.setObject(tr);
	}

}
