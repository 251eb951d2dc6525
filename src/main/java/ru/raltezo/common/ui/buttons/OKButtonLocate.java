/*
 * Always closes the list page, handing the selection back first when possible.
 */
package ru.raltezo.common.ui.buttons;

import ru.branerix.beanviewer.viewer.OKDirectoryList;

/**
 * ОК страницы-списка: выбранная строка передается полю, из которого страница открыта (выбор из
 * справочника); без выбора (или если страница открыта из меню) страница просто закрывается.
 */
public class OKButtonLocate extends OKDirectoryList {

	@Override
	public void actionPerformed(Object message) {
		// The cell edit is committed before the selection is read, so a value still being typed is
		// not lost.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		Object selected = getObject();
		// update is skipped with no selection or with no parent presenter, which is the case when
		// the page was opened from a menu.
		if (selected != null && getContext().getParentContext() != null && getContext().getParentContext().getPresentator() != null)
			update(selected);
		close();
	}
}
