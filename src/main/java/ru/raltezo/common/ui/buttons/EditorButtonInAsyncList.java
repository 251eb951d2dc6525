package ru.raltezo.common.ui.buttons;

import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Редактирование выбранной строки списка, загружаемого с сервера: объект (или то, что вернет метод
 * edit<Свойство> формы) открывается в форме, список перечитывается после сохранения.
 */
public class EditorButtonInAsyncList extends BeanViewerAction.Editor {
}
