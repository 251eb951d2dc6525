/*
 * Handles a change to a date field in the call-card search form and stores the date in the search
 * criteria. The field is picked by getFiledName, which subclasses override. For
 * "startCallingCardsFrom" the date is moved to the beginning of its day, and any other name moves
 * it to the end of the day as the till bound. A null date leaves the criteria as they were rather
 * than clearing them.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import java.util.Date;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;

public  class StartCallingCardsFromChange extends ActionCalculatedObject {

	public String getFiledName() {
		return "startCallingCardsFrom";
	}

	@Override
	public void actionPerformed(Object message) {
		// Changes fired while the form is still being set up are ignored, so the criteria are not
		// overwritten during loading.
		if (initializing)
			return;
		FieldPresentation fp = getContext().getPresentator();
		// Both the field that fired the event and the named date field are updated before the
		// named field's value is read.
		getContext().getParentContext().getPanel().updateField(fp);
		FieldPresentation fpStartCallingCards = getContext()
				.getParentContext().getPanel().getPresentatorForName(getFiledName());
		getContext().getParentContext().getPanel().updateField(
				fpStartCallingCards);
		EmergancyCallCardSearchCriteria sc = (EmergancyCallCardSearchCriteria) getContext()
				.getParentContext().getPanel().getObject();
		Date dat = (Date) (fpStartCallingCards.getViewer().getValue());
		if (dat != null) {
			// The name test lets a subclass that returns "startCallingCardsTill" reuse this method
			// and get end-of-day dates stored in the till field.
			if (getFiledName().equals("startCallingCardsFrom")) {
				dat = CommonSearchCriteria.beginOfDay(dat);
				sc.setStartCallingCardsFrom(dat);
			}
			else {
				dat = CommonSearchCriteria.endOfDay(dat);
				sc.setStartCallingCardsTill(dat);

			}
		}
		getContext().getParentContext().getPanel()
				.updateUIForPresentatorName(getFiledName());

	}

}
