/*
 * Cancel-button action that closes the flow for the current page key instead of running the
 * inherited cancel handling.
 */
package ru.raltezo.vms.ui.controlddh;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class CloseTsInfo extends PanelContext.CancelButton {

	public CloseTsInfo() {
		super();
	}

	@Override
	public void actionPerformed(Object arg) {
		this.getContext().getPanel().getFactory().getFlowManager(this.getContext().getKeyPage()).close();
	}
}
