package ru.raltezo.vms.ui.controlddh;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class CloseTrackAll extends  PanelContext.CancelButton{

	public CloseTrackAll() {
		super();
	}

	@Override
	public void actionPerformed(Object arg) {
			((PanelContext)this.getContext()).getPanel().getFactory().getFlowManager(((PanelContext)this.getContext()).getKeyPage()).backward();
	}
}
