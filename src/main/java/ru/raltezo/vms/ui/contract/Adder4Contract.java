/*
 * Adds a linked record to a contract's list after first making sure the contract itself is valid
 * and stored. An invalid panel stops the action with an error message. An unsaved contract is
 * saved, and the stored copy replaces the old one in the panel and the context before the standard
 * add runs.
 */
package ru.raltezo.vms.ui.contract;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ContractWSProxy;
import ru.branerix.ws.objects.vms.entities.Contract;

public class Adder4Contract extends AdderButtonInAsyncList {
	/**
	 * The proxy is taken once, when the button instance is created.
	 */
	ContractWSProxy proxy = (ContractWSProxy)CurrentProxyFactory.getProxy(Contract.class);
	public Adder4Contract() {
		super();
	}

	@Override
	public void actionPerformed(Object message) {
		if (!getContext().getParentContext().getPanel().isValidate())
		{
			getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"),new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		Contract contract = (Contract)getContext().getParentContext().getObject();
		if (!contract.isStored())
		{
			// Copies the panel's edited values into the object before it is saved.
			getContext().getParentContext().getPanel().updateMainObject();
			contract = (Contract)ManagerBD.universalSave(proxy, contract);
			// Both the panel and the context are pointed at the returned object, so later reads
			// see the stored copy.
			getContext().getParentContext().getPanel().setObject(contract);
			getContext().getParentContext().setObject(contract);
			getContext().getParentContext().getPanel().updateUI();
		}
		super.actionPerformed(message);
	}
}
