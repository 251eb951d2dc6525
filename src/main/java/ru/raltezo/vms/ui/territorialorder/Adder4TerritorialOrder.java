/*
 * Add button for records linked to a territorial order. It first checks the parent form, and when
 * the parent order has not been stored yet it saves the order before the normal add runs.
 */
package ru.raltezo.vms.ui.territorialorder;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TerritorialOrderWSProxy;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder;

public class Adder4TerritorialOrder extends AdderButtonInAsyncList{
	
	TerritorialOrderWSProxy proxy=(TerritorialOrderWSProxy)CurrentProxyFactory.getProxy(TerritorialOrder.class);
	@SuppressWarnings("rawtypes")
	@Override
	public void actionPerformed(Object arg0) {
		// An invalid parent form stops here with an error dialog, so nothing is saved or added.
		if (!getContext().getParentContext().getPanel().isValidate()){
			getContext().getPresentator().getViewer().getFactory().
			runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"),
					new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		TerritorialOrder to=(TerritorialOrder)getContext().getParentContext().getObject();
		if (!to.isStored()){
			// The form is copied into the object before saving. The saved instance then replaces
			// the old one in both the panel and the context, so the add works against the stored
			// order.
			getContext().getParentContext().getPanel().updateMainObject();
			to=(TerritorialOrder)ManagerBD.universalSave(proxy, to);
			getContext().getParentContext().getPanel().setObject(to);
			getContext().getParentContext().setObject(to);
			getContext().getParentContext().getPanel().updateUI();
		}
		super.actionPerformed(arg0);
	}

}
