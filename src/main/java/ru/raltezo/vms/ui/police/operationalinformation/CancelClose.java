/*
 * Cancel button that closes the flow manager registered for the panel context's key page.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class CancelClose extends PanelContext.CancelButton {
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().getFactory()
			.getFlowManager(getContext().getKeyPage()).close();
	}
}
