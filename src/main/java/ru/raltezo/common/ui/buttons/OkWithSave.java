/*
 * actionPerformed commits the panel, then update saves through ManagerBD. For a page opened from a
 * list, update also passes the object the server returned to the inherited update and selects it
 * there. close runs only if no exception escaped.
 */
package ru.raltezo.common.ui.buttons;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.UniversalProxyException;

/**
 * ОК формы с записью объекта на сервер через прокси его класса; сохраненный объект передается в
 * список, из которого форма открыта (если она открыта из списка), и выделяется в нем. При ошибке
 * записи форма не закрывается.
 */
public class OkWithSave extends PanelContext.OKButton {

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		try {
			// The save happens inside update, so any proxy error lands here and keeps the form
			// open.
			update(getObject());
		} catch (Exception e) {
			ErrorHandler.error(e);
			return;
		}
		close();
	}

	@Override
	public void update(Object object) {
		String keyPage = getContext().getKeyPage();
		// The proxy is chosen by the object's runtime class and the page key.
		UniversalProxy<?, ?> proxy = CurrentProxyFactory.getProxy(object.getClass(), keyPage);
		Object saved = ManagerBD.universalSave(proxy, object, keyPage);
		ViewerContext vc = getContext().getParentContext();
		if (vc != null && vc.getPresentator() != null) {
			// The list receives the object returned by the save, not the edited one.
			super.update(saved);
			setSelection(saved);
		}
	}

	/**
	 * Выделение объекта в списке, из которого открыта форма (если это список с сервера); сервис,
	 * не умеющий найти номер строки, оставляет объект невыделенным.
	 */
	public void setSelection(Object object) {
		ViewerContext vc = getContext().getParentContext();
		// Only an ObjectUIList can find the row. A UniversalProxyException from it is swallowed,
		// and the row stays unselected.
		if (object != null && vc != null && vc.getPresentator() != null && vc.getPresentator().getViewer().getValue() instanceof ObjectUIList)
			try {
				((ObjectUIList<?>) vc.getPresentator().getViewer().getValue()).setSelection(object);
			} catch (UniversalProxyException e) {
			}
	}

	@Override
	public boolean isFormValidatorAcceptor() {
		return true;
	}
}
