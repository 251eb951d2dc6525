/*
 * Adds no behaviour to ListViewer; the constructor only passes the factory on, giving client forms
 * one table class to name.
 */
package ru.raltezo.common.ui;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.list.ListViewer;

/**
 * Таблица списка в формах клиента (основа таблиц с раскраской и реакцией на выбор строки).
 */
public class ListFrcViewer<T> extends ListViewer<T> {

	public ListFrcViewer(UIFactory<T> factory) {
		super(factory);
	}
}
