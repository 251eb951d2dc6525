/*
 * Guards the inherited add action: a link is made only when the parent fleet form passes
 * validation, and an unsaved parent fleet is saved first. An invalid form gets an error dialog
 * with an OK button instead.
 */
package ru.raltezo.vms.ui.vehiclefleet;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.VehicleFleetWSProxy;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;

public class AdderAgriculturePlantsButton 
extends AdderButtonInAsyncList
{
	/**
	 * Proxy for VehicleFleet, fetched per button instance and used only to save an unsaved parent.
	 */
	VehicleFleetWSProxy 			proxy = (VehicleFleetWSProxy) CurrentProxyFactory.getProxy(VehicleFleet.class);
	@Override
	public void actionPerformed(Object o)
	{
		if (!(getContext().getParentContext()).getPanel().isValidate())
		    		 getContext().getPresentator().getViewer().getFactory().runMessageEx(
			 				new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), 
			 				new BeanViewerAction[]{new MessageOKButton()});
		else
		{
			VehicleFleet vf = (VehicleFleet) (getContext().
	 	 			getParentContext()).getObject();
			if (!vf.isStored())
			{
				getContext().getParentContext().getPanel().updateMainObject();
				// The returned saved object replaces vf and is set back on the panel before the
				// inherited add runs.
				vf = (VehicleFleet) ManagerBD.universalSave(proxy, vf);
				getContext().getParentContext().getPanel().setObject(vf);
				getContext().getParentContext().getPanel().updateUI();
			}
			super.actionPerformed(o);
		}
	}
}
