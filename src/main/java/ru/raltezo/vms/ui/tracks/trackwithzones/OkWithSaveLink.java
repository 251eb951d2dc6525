/*
 * OK button that saves an edited object through the universal proxy for its class. It then
 * refreshes the "links" and "value" presentators two context levels up, so the zone's transport
 * list and the map show the saved link.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkWithSaveLink extends OkWithSave{


	  @Override
	  public void update(Object object) {
		 UniversalProxy proxy =  CurrentProxyFactory.getProxy(object.getClass());
		 object = ManagerBD.universalSave(proxy, object);
	    

		 getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("links");
		 getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("value");
		 
	  }
	}
