package ru.raltezo.vms.ui.controlddh;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class CloseTsInfo extends PanelContext.CancelButton {

	public CloseTsInfo() {
		super();
	}

	@Override
	public void actionPerformed(Object arg) {
		((PanelContext)this.getContext()).getPanel().getFactory().getFlowManager(((PanelContext)this.getContext()).getKeyPage()).close();
	}
}
