/*
 * Duplicates each selected check point. Each one is reloaded from the server, its id is cleared so
 * that save stores a new record, " 2" is appended to its name, and it gets a fresh code from the
 * server, or 1 when none is returned. The parent panel is refreshed afterwards, even when nothing
 * was selected.
 */
package ru.raltezo.vms.ui.checkpoint;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.entities.CheckPoint;

public class CopyCheckPointButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object arg0) {
		List<?> list = getContext().getPresentator().getSelectedItems();
		if(list != null && !list.isEmpty()) {
			CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
			for(int i = 0; i < list.size(); i++) {
				CheckPoint cp = (CheckPoint) list.get(i);
				// Reloading gives the full current object rather than the list row. For example,
				// "Gate" with a next code of 15 is saved as "Gate 2" with code "15".
				cp = (CheckPoint) proxy._universalGetCurrentObject(InitializedVariable.context, cp.getId());
				cp.setId(null);
				cp.setName(cp.getName() + " 2");
				Long code = proxy.getNextCheckPointCode(InitializedVariable.context);
				if(code == null) code = 1l;
				cp.setCode(code.toString());
				cp = proxy.save(InitializedVariable.context, cp);
			}

		}
		getContext().getParentContext().getPanel().updateUI();		
	}

	@Override
	public String getHint() {
		return "Скопировать контрольную точку";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddExtClass;
	}

}
