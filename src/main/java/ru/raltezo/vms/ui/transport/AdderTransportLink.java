/*
 * Adds a link row under a transport, making sure the transport is stored first. If the parent
 * panel fails validation, it shows an error and stops. If the transport was never stored, it
 * copies panel edits into it, saves it through the transport proxy and puts the saved copy back on
 * the panel. Only then does the inherited add run, after which the OkWithSave action is shown on
 * the current page.
 */
package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.Transport;

public class AdderTransportLink extends AdderButtonInAsyncList {
	
	TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
	
	@Override
	public void actionPerformed(Object arg0) {
	
		if(!this.getContext().getParentContext()
			.getPanel().isValidate()){
			this.getContext().getPresentator().getViewer().getFactory().
			    runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), 
			             new BeanViewerAction[]{new MessageOKButton()} );
			return;
		}
	
		Transport t = (Transport) this.getContext()
				                     .getParentContext().getObject();
		if(!t.isStored()){
			// Panel edits are pulled into the object before saving, so unsaved field values are
			// part of the save.
			this.getContext()
	                     .getParentContext().getPanel().updateMainObject();
			
			//если объект не сохранялся, значит его сохраним
			t = (Transport)ManagerBD.universalSave(proxy, t);
			
			// The saved instance replaces the panel object so the inherited add works against the
			// stored transport.
			this.getContext()
			        .getParentContext().getPanel().setObject(t);
			this.getContext()
			                     .getParentContext().getPanel().updateUI();
			
		}
		
		// The inherited add runs only after the parent is known to be valid and stored.
		super.actionPerformed(arg0);
		//Чтобы при создании связи сразу включалась кнопка Записать на уровне главного объекта
		UISetter panel = InitializedVariable.factory.getCurrentPanel(this.getContext().getKeyPage());
		panel.setVisibleToAction(OkWithSave.class, true);
	}

}
