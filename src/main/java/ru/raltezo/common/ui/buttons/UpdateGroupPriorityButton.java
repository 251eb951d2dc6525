/*
 * For the selected rows of a BigContentViewer, finds on the server the user who created the first
 * row and reads that user's primary group. It then opens an UpdatePriorityGroupForm listing all
 * selected rows with that group. The form's OK button then changes the creator. Errors from proxy
 * lookup or server calls are reported, and no form opens.
 */
package ru.raltezo.common.ui.buttons;

import java.util.List;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.ChangerInfo;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Смена приоритетной группы выбранных объектов списка: приоритетная группа объекта - основная
 * группа создавшего его пользователя; открывается форма выбора нового пользователя-создателя.
 */
public class UpdateGroupPriorityButton extends BeanViewerAction<ViewerContext> {

	@Override
	@SuppressWarnings("rawtypes")
	public void actionPerformed(Object message) {
		if (!(getContext().getPresentator().getViewer() instanceof BigContentViewer))
			return;
		BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
		List<Object> selected = bg.getSelectedItems();
		if (selected == null || selected.isEmpty())
			return;
		try {
			// Only the first row decides the proxy and the group shown, even when several rows are
			// selected.
			UniversalProxy proxy = getProxy(bg, selected.get(0));
			User user = extractedUser(selected.get(0), proxy);
			// When the creator is unknown, the form opens with a null group.
			viewForm(selected, user == null ? null : user.getPrimaryGroupId());
		} catch (Exception e) {
			ErrorHandler.error(e);
		}
	}

	/** Прокси объектов списка: класса из свойства className списка, иначе класса строки. */
	@SuppressWarnings("rawtypes")
	protected UniversalProxy getProxy(BigContentViewer<?> bg, Object row) throws ClassNotFoundException {
		// A non-empty className on the viewer takes precedence over the row's class. An unknown
		// name throws ClassNotFoundException, which actionPerformed catches.
		Class<?> cls = bg.getClassName() == null || bg.getClassName().isEmpty() ? row.getClass() : Class.forName(bg.getClassName());
		return CurrentProxyFactory.getProxy(cls, getContext().getKeyPage());
	}

	/** Пользователь, создавший объект (по копии объекта с сервера). */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public User extractedUser(Object value, UniversalProxy proxy) {
		String keyPage = getContext().getKeyPage();
		// The creator comes from the server's current copy, found by the row's id.
		Object o = proxy._universalGetCurrentObject(InitializedVariable.getContext(keyPage), proxy._universalGetId(value));
		User created = o instanceof ChangerInfo ? ((ChangerInfo) o).getCreatedBy() : null;
		// An object that is not ChangerInfo, or a creator without an id, gives null.
		if (created == null || created.getId() == null)
			return null;
		// The creator is loaded again through the User proxy, so the returned user carries the
		// values the server holds, including the primary group id read above.
		return ((UniversalProxy<User, ?>) CurrentProxyFactory.getProxy(User.class, keyPage))._universalGetCurrentObject(InitializedVariable.getContext(keyPage), created.getId());
	}

	public void viewForm(List<Object> listObject, Long primaryGroupId) {
		UpdatePriorityGroupForm form = new UpdatePriorityGroupForm(listObject, primaryGroupId);
		// UpdatePriorityGroupForm is both the page class and the layout class. Its annotations set
		// the fields and the OK and cancel buttons.
		getContext().getPresentator().getViewer().getFactory().newPage(UpdatePriorityGroupForm.class, UpdatePriorityGroupForm.class, form, getContext());
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

	@Override
	public String getHint() {
		return "Изменить приоритетную группу";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btGroupLinkPrimary;
	}
}
