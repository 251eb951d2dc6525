package ru.raltezo.common.ui.buttons;

import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Редактирование выбранной строки списка формы в отдельной форме.
 */
public class EditorButton extends BeanViewerAction.Editor {
}
