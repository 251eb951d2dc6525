package ru.raltezo.vms.ui.navigationdevice;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

/**
 * OK button of a repair-history panel: it saves the navigation device two panel contexts up, runs
 * the inherited OK, then reloads that device and shows the server copy.
 */
public class OKSaveDeviceRepairingHistory extends OkWithSave {

	NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);

	/**
	 * Action на кнопку ОК с сохранением.
	 */
	@Override
	public void actionPerformed(Object message) {
		// The device lives in the grandparent panel context, reached through the parent viewer
		// context; the casts assume exactly that nesting.
		NavigationDeviceExt nd = (NavigationDeviceExt) getContext().getParentContext().getParentContext().getObject();
		getContext().getParentContext().getParentContext().getPanel().updateMainObject();

		 try {
			 // If the save throws, the panel keeps the user's edits and nothing is reloaded.
			 nd = (NavigationDeviceExt) proxy._universalSave(InitializedVariable.context, nd);
			 
		 }catch(Exception e){
			 // save errors are reported and the panel is left as it is
			 ErrorHandler.error(e);
			 return;
		 }
		  
		 super.actionPerformed(message);
		 
		 // The reload comes after the inherited OK so the displayed device reflects whatever that
		 // call persisted.
		 nd = (NavigationDeviceExt) proxy._universalGetCurrentObject(InitializedVariable.context, nd.getId());

		 getContext().getParentContext().getParentContext().setObject(nd);
		 getContext().getParentContext().getParentContext().getPanel().updateMainObject();
	}


}
