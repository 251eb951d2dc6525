/*
 * Guards the add-link action of a personnel list. The parent panel must first pass validation. If
 * the parent Personnel is not stored yet, it is saved through the personnel service proxy and put
 * back on the panel. Only then does the inherited add run, so that add always starts with a stored
 * parent.
 */
package ru.raltezo.vms.ui.personnel;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PersonnelWSProxy;
import ru.branerix.ws.objects.vms.entities.Personnel;

public class AdderProfessions2PersonnelLink extends AdderButtonInAsyncList {    
	PersonnelWSProxy proxy = (PersonnelWSProxy) CurrentProxyFactory.getProxy(Personnel.class);
	
    @Override
    public void actionPerformed(Object arg0) {
		// When validation fails, an error dialog with a single OK button is shown and the action
		// stops; nothing is saved or added.
		if(!getContext().getParentContext().getPanel().isValidate()) {
			getContext().getPresentator().getViewer().getFactory().runMessageEx(
	        		new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"),new BeanViewerAction[]{new MessageOKButton()});																																								
	        return;
		}
		
		Personnel t = (Personnel) getContext().getParentContext().getObject();
		
		if(!t.isStored()) {
			// Panel edits are pushed into the bound object before saving, and the instance
			// returned by the save replaces the panel's object, so later steps see the stored
			// version.
			getContext().getParentContext().getPanel().updateMainObject();
			t = (Personnel) ManagerBD.universalSave(proxy, t);
			getContext().getParentContext().getPanel().setObject(t);
			getContext().getParentContext().getPanel().updateUI();
		}
        
        super.actionPerformed(arg0);	
    }
}
