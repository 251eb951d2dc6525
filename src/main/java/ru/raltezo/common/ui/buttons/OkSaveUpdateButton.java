/*
 * OK for UpdatePriorityGroupForm. It commits the edits and checks that a new user was chosen. It
 * then reloads each listed object from the server, sets its creator, and saves it. Finally it
 * makes the parent list read its data again and closes. A server error stops the loop, is
 * reported, and leaves the form open; objects saved before the error stay saved.
 */
package ru.raltezo.common.ui.buttons;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.entities.ChangerInfo;
import ru.branerix.ws.objects.core.entities.ChangerInfoThin;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * ОК формы смены приоритетной группы: создателем каждого объекта становится выбранный
 * пользователь, объекты сохраняются, список перечитывается.
 */
public class OkSaveUpdateButton extends PanelContext.OKButton {

	@Override
	@SuppressWarnings("rawtypes")
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		// The cast is unchecked, so this button works only on pages whose object is an
		// UpdatePriorityGroupForm.
		UpdatePriorityGroupForm form = (UpdatePriorityGroupForm) getObject();
		// Without a user, an error message appears and the form stays open.
		if (form.getUser() == null) {
			getContext().getPanel().getFactory().runMessageEx(new ErrorMessage("Не выбран новый пользователь"), new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		String keyPage = getContext().getKeyPage();
		try {
			// Each object gets its own proxy by runtime class, so the list may mix classes.
			for (Object o : form.getObjects())
				saveUpdateObject(InitializedVariable.getContext(keyPage), (UniversalProxy) CurrentProxyFactory.getProxy(o.getClass(), keyPage), form.getUser(), o);
		} catch (Exception e) {
			ErrorHandler.error(e);
			return;
		}
		// Only an AsyncList parent is refreshed. A page with no parent context skips the refresh.
		Object list = getContext().getParentContext() == null ? null : getContext().getParentContext().getPresentator().getViewer().getValue();
		if (list instanceof AsyncList)
			((AsyncList<?>) list).compromateAllData();
		close();
	}

	/**
	 * Смена создателя объекта: копия объекта с сервера получает создателя user (у владельцев прав -
	 * его id) и сохраняется.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void saveUpdateObject(InvocationContext context, UniversalProxy proxy, User user, Object obj) {
		// The server's current copy, found by the row's id, is what gets changed and saved, not
		// the row object.
		Object o = proxy._universalGetCurrentObject(context, proxy._universalGetId(obj));
		// Objects that are neither ChangerInfo nor ChangerInfoThin are skipped without saving.
		if (o instanceof ChangerInfo)
			((ChangerInfo) o).setCreatedBy(user);
		else if (o instanceof ChangerInfoThin)
			((ChangerInfoThin) o).setCreatedById(user.getId());
		else
			return;
		proxy._universalSave(context, o);
	}
}
