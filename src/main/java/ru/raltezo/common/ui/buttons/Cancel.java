package ru.raltezo.common.ui.buttons;

import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Отмена редактирования формы: старые значения восстанавливаются, форма закрывается.
 */
public class Cancel extends PanelContext.CancelButton {
}
