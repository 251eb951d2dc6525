/*
 * Cancel-button action that steps the current page's flow backward, overriding the inherited
 * cancel handling without calling it.
 */
package ru.raltezo.vms.ui.controlddh;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class CloseTrackAll extends  PanelContext.CancelButton{

	public CloseTrackAll() {
		super();
	}

	@Override
	public void actionPerformed(Object arg) {
			this.getContext().getPanel().getFactory().getFlowManager(this.getContext().getKeyPage()).backward();
	}
}
