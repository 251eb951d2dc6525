package ru.branerix.beanviewer.core.tree;

import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;

/**
 * интерфейс дерева объектов, мета - информация);
 * дерево предназначено для методов дерева и соответствующей структуры данных (группы и подгруппы методов);
 *
 * @param <T> тип компонента дерева
 */
public interface Tree<T> {

    /**
     * Событие изменения дочернего контекста
     *
     * @param changeChildContext действие, вызываемое при изменении значения
     */
    void setChangeValueAction(BeanViewerAction changeChildContext);

    /**
     * Список в соответствии с рассматриваемой структурой данных (поддерживается множественный выбор)
     *
     * @return список
     */
    List<Object> getSelection();

    /**
     * Добавление в список в соответствии с рассматриваемой структурой данных (поддерживается множественный выбор)
     *
     * @param selected список, добавляемый к выделению
     */
    void addToSelection(List<?> selected);

    /**
     * Выделение в соответствии с рассматриваемой структурой данных (поддержка множественного выбора)
     *
     * @param selected список выделения
     */
    void setSelection(Object selected);

    //this is part of UI

    /**
     * Получение компонента дерева
     *
     * @return компонента дерева
     */
    T getTreeComponent();

    /**
     * Выделение и отображение текущего значения в дереве
     *
     * @param value значение
     */
    void setValueAndSelect(Object value);

    /**
     * Получения текущего значения дерева
     *
     * @return значение дерева
     */
    Object getSelected();

    /**
     * Удаление текущего значения из дерева
     *
     * @return список удаляемых значений
     */
    List<Object> removeSelected();

    /**
     * Обновление отображаемого корня дерева
     *
     * @param root корень дерева
     */
    void updateRoot(Object root);

    /**
     * Обновление отображения для выделенного объекта
     */
    void updateUIForSelectedObject();

    /**
     * Получение коренного значения
     *
     * @return текущий коренного значения
     */
    Object getRootValue();

    /**
     * Событие на выделение строки в таблице
     *
     * @param action сигнал, вызываемый на выделение строки в таблице
     */
    void addActionOnSelectionListener(BeanViewerAction<AbstractContext<?>> action);
}
