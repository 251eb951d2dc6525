/*
 * Keeps the inherited cancel behaviour but shows the exit caption "Выход" and the exit icon.
 */
package ru.raltezo.common.ui.buttons;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Отмена формы, показанная как выход (для форм, изменения в которых записываются сразу).
 */
public class CancelLikeExitButton extends PanelContext.CancelButton {

	@Override
	public String getName() {
		return "Выход";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btExitImage;
	}
}
