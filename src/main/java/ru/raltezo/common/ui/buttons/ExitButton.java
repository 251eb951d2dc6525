/*
 * Closes the page by moving the factory back from the context's page key.
 */
package ru.raltezo.common.ui.buttons;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Выход из формы без передачи ее объекта (форма закрывается, если это разрешено).
 */
public class ExitButton extends BeanViewerAction<PanelContext> {

	@Override
	public void actionPerformed(Object message) {
		// When canClosed returns false, the click does nothing and the page stays open.
		if (getContext().getPanel().canClosed())
			getContext().getPanel().getFactory().backward(getContext().getKeyPage());
	}

	@Override
	public String getName() {
		return "Выход";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btExitImage;
	}
}
