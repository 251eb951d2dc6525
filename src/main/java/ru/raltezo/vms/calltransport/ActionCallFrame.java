/*
 * Menu entry that opens the call window through SystemCall and takes its idle phone icon from
 * there.
 */
package ru.raltezo.vms.calltransport;

import ru.raltezo.common.ui.menu.BeanViewerActionMenu;

/**
 * Menu module that shows the call panel.
 */
public class ActionCallFrame extends BeanViewerActionMenu {

	@Override
	public void actionPerformed(Object message) {
		SystemCall.showFrame();
	}

	@Override
	public String getIcon() {
		return SystemCall.NONEst;
	}
}
