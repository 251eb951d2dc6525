package ru.raltezo.common.ui.buttons;

import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Добавление в список формы: новый объект (метод create<Свойство> формы или класс строк)
 * открывается в форме, а в редактируемый список вставляется сразу.
 */
public class AdderButton extends BeanViewerAction.Adder {
}
