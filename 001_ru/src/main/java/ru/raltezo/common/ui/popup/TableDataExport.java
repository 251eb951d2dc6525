package ru.raltezo.common.ui.popup;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

/**
 * Приложение контекстного меню таблиц: выгружает таблицу, из которой вызвано, в XLS. Своей формы
 * нет, поэтому после выгрузки бросает ExpectedException, и страница не открывается.
 */
public class TableDataExport extends ru.branerix.beanviewer.viewer.list.defaultmenu.TableDataExport {

	public TableDataExport(BeanViewerAction<?> bva) throws ExpectedException {
		super(bva, viewer(bva).getFactory(), ((ListViewer<?>) viewer(bva)).getTM());
		throw new ExpectedException();
	}

	private static FieldViewer<?> viewer(BeanViewerAction<?> bva) {
		return ((ViewerContext) bva.getContext()).getPresentator().getViewer();
	}
}
