/*
 * Reads the selection from this viewer's presenter but repaints the parent context's panel, since
 * the rolls are shown there; 1 minus the old value turns 1 into 0 and 0 into 1, and an unset value
 * becomes 1.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.util.List;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

/**
 * Toggles the in-cash flag of every selected ticket roll.
 */
public class TicketInCashButton extends
		BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {

		//Отвечающая панель
		UISetter panel = getContext().getParentContext().getPanel();
		List<?> list = getContext().getPresentator().getSelectedItems();
		if(list != null && !list.isEmpty()){

				for (Object object : list) {
					try {
						// An item that is not a ticket roll fails this cast and is skipped by the
						// empty catch; the remaining items still toggle.
						TicketRollExt tr = (TicketRollExt)object;
						//Инвертировать старое значение
						if(tr.getTicketInCash()==null)
							tr.setTicketInCash(1);
						else
							tr.setTicketInCash(1-tr.getTicketInCash());
					} catch (Exception e) {
					}
				}
		}
		// The repaint runs even when nothing was selected.
		panel.updateUI();

	}

	@Override
	public String getHint() {

		return "Инвертировать признак сдачи катушки в кассу";
	}
	
	@Override
	public String getIcon() {

		return ResourceStrings.btNoMarkAll;
	}

}
