/*
 * Shows or hides the four flag fields named in FLAGS on the parent panel, inverting the previous
 * state on every call.
 */
package ru.raltezo.vms.ui.police.operationalinformation.uivisible;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Shows or hides the flags that choose the parts of the screen.
 */
public class ShowSet extends BeanViewerAction<ViewerContext> {

	static final String[] FLAGS = { "showTree", "showTask", "showU", "showWarrant" };

	/**
	 * Starts true, so the first press hides the flags and the second shows them again.
	 */
	private boolean shown = true;

	@Override
	public void actionPerformed(Object message) {
		shown = !shown;
		ChangeTr.setVisible(getContext().getParentContext().getPanel(), FLAGS, shown);
	}

	@Override
	public String getName() {
		return "Настройки";
	}

	@Override
	public String getHint() {
		return "Показать или скрыть выбор частей экрана";
	}
}
