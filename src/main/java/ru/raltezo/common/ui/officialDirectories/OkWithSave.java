/*
 * Saves the edited object through its class's proxy before the OK action completes.
 */
package ru.raltezo.common.ui.officialDirectories;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkWithSave extends PanelContext.OKButton{

	
	
	
	@Override
	public void update(Object object) {
		 UniversalProxy proxy = (UniversalProxy)CurrentProxyFactory.getProxy(object.getClass());
		 object = ManagerBD.universalSave(proxy, object);
		((OfficialDirectoryPresentator) ((PanelContext)((ViewerContext)((PanelContext)getContext()).getParentContext()).getParentContext()).getObject()).getCurrent().setRealObject(object);
		super.update(((OfficialDirectoryPresentator) ((PanelContext)((ViewerContext)((PanelContext)getContext()).getParentContext()).getParentContext()).getObject()).getCurrent());
	}
	public boolean isFormValidatorAcceptor()
	{
		return true;
	}
}
