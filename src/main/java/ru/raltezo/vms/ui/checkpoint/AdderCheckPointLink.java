/*
 * Handles the button that adds a route link to a check point. It checks the parent form and saves
 * an unsaved check point first. It then lets the base adder create the link and gives the new
 * link's fact and regularity one offset entry per hour of the day.
 */
package ru.raltezo.vms.ui.checkpoint;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ContractorWSProxy;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;
import ru.branerix.ws.objects.vms.entities.ext.OffsetInSecExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class AdderCheckPointLink extends AdderButtonInAsyncList {
	
	/**
	 * Sets the length of the fact and regularity arrays, so the hours numbered 1 to 24 each get
	 * one entry.
	 */
	public int COUNT_HOURS_IN_DAY = 24;
	ContractorWSProxy proxy = (ContractorWSProxy) CurrentProxyFactory.getProxy(Contractor.class);
	
	@Override
	public void actionPerformed(Object parameter) {
		
		// If the parent form has invalid required fields, an error message is shown and the action
		// stops before anything is saved or created.
		if(!getContext().getParentContext().getPanel().isValidate()) {
			getContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями")
					, new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		
		// Copies the form's edited values into the object first, so that the check point read and
		// saved below includes unsaved edits.
		getContext().getParentContext().getPanel().updateMainObject();
		CheckPointExt checkPoint =  (CheckPointExt) getContext().getParentContext().getObject();
		if(!checkPoint.isStored()) {
			
			// A link needs a stored check point, so a new check point is saved first; a null
			// result ends the action on the next line.
			checkPoint = OkSaveCheckPoint.saveCheckPoint(checkPoint, getContext().getParentContext());
			
			
			if(checkPoint == null) return;
		}
			
		 // Puts the saved instance back into the parent panel and refreshes it, so the form shows
		 // the stored object.
		 getContext().getParentContext().getPanel().setObject(checkPoint);
		 getContext().getParentContext().getPanel().updateUI();
		 
		// The base adder runs first; the code then reads the current panel for this page key and
		// casts its object to the new link.
		super.actionPerformed(parameter);
		UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
		Route2CheckPointLinkExt link = (Route2CheckPointLinkExt) panel.getObject();
		
		// устанавливаем по умолчанию факт и регулярность
		OffsetInSecExt[] fact = new OffsetInSecExt[COUNT_HOURS_IN_DAY];
		OffsetInSecExt[] regularity = new OffsetInSecExt[COUNT_HOURS_IN_DAY];
		// Index i gets hour i+1, so index 0 is hour 1 and index 23 is hour 24. Fact and regularity
		// get separate instances for each hour.
		for(int i = 0; i < COUNT_HOURS_IN_DAY; i++) {
			fact[i] = new OffsetInSecExt();
			fact[i].setHour(i + 1);
			regularity[i] = new OffsetInSecExt();
			regularity[i].setHour(i + 1);
		}
		link.setFact(fact);
		link.setRegularity(regularity);
	}
}
