package ru.branerix.beanviewer.viewer.list;

import java.util.List;

import ru.branerix.beanviewer.core.table.ObjectSortKey;

public interface AsynListProvider<T> {

	/**
	 * Добавляет элеммент в список, провайдер должен знать как и куда его добавить
	 * например, в БД. После правильного добавления возвращаете true!
	 */
	boolean add(T t);

	/**
	 * Данный метод должен вернуть актуальное значение количества элементов в списке.
	 */
	int getCount();

	/**
	 * Если возвращает true, размер списка кешируется; если false, количество элементов
	 * запрашивается через getCount при каждом обращении к размеру.
	 */
	boolean isCountActual();

	/**
	 * Возвращает фрагмент списка.
	 * @param index - есть индекс, с которого вам нужно вернуть данные
	 * @param card - количество данных которые вы должны вернуть из начиная с указанного индекса
	 */
	List<T> getValues(int index, int card);

	/**
	 * Called by AsyncList from its constructor and setProvider so the provider can keep a
	 * reference back to the list.
	 */
	void setAsyncList(AsyncList<T> asynList);

	/**
	 * метод устанавливает сортировку колонок, те которые вы должны учесть при дальнейших считываниях
	 */
	void setSortKeys(List<ObjectSortKey> sortKeys);

	T set(int i, T object);

}
