/*
 * Removes every method right that is linked directly to the owner shown in the parent rights form,
 * then rebuilds that form's method list. The owner's links are read from the permission-method
 * service, their method ids are collected, and all of them are removed in one call. reload is also
 * used by the import action, so both actions refresh the form the same way.
 */
package ru.raltezo.common.ui.permissionmethod.right;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;

/**
 * Удаляет все права на методы, заданные владельцу явно; доступность методов перечитывается.
 */
public class RightsClearButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		MethodListForGroup form = (MethodListForGroup) getContext().getParentContext().getObject();
		PermissionMethodWSProxy proxy = CurrentProxyFactory.getProxy(PermissionMethod.class, getContext().getKeyPage());
		PermissionMethodRightsOwnerLink[] links = proxy.getPermissionMethodRightsOwnerLink(InitializedVariable.getContext(getContext().getKeyPage()), form.getOwner().getId());
		// The ids come from the links' methods. A null array from the server counts as no links.
		List<Long> ids = new ArrayList<Long>();
		if (links != null)
			for (PermissionMethodRightsOwnerLink link : links)
				ids.add(link.getMethod().getId());
		// The remove call is skipped when there is nothing to remove, but the form is reloaded
		// either way.
		if (!ids.isEmpty())
			proxy.removeLinkAll(InitializedVariable.getContext(getContext().getKeyPage()), form.getOwner().getId(), ids.toArray(new Long[ids.size()]));
		reload(getContext());
	}

	/** Перечитывает методы формы прав владельца. */
	static void reload(ViewerContext context) {
		MethodListForGroup form = (MethodListForGroup) context.getParentContext().getObject();
		// A new MethodListForGroup with the same owner, group flag and page key is built only to
		// take its items. The existing form object stays in the context and only its item list is
		// replaced.
		form.setItems(new MethodListForGroup(form.getOwner(), form.getIsGroup(), form.getKeyPage()).getItems());
		// Only the "items" presentation is redrawn; the other fields of the parent panel are left
		// as they are.
		context.getParentContext().getPanel().updateUIForPresentatorName("items");
	}

	@Override
	public String getHint() {
		return "Удалить права владельца на методы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRightsClear;
	}
}
