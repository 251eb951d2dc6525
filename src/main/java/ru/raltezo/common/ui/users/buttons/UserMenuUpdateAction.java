/*
 * Opens the workplace-link form for the first selected row of a user, group or role list. The row
 * is turned into its rights owner, all of that owner's workplace links are read in one search, and
 * a ListUserWP form opens with them. The form also receives a flag saying whether the owner is a
 * UsersGroup.
 */
package ru.raltezo.common.ui.users.buttons;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.users.ListUserWP;
import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.WorkPlaceUserLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.WorkPlaceUserLinkSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.WorkPlaceUserLink;

/**
 * Рабочие места (меню) выбранного пользователя, группы или роли.
 */
public class UserMenuUpdateAction extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		String keyPage = getContext().getKeyPage();
		// A UserUI row becomes the full User; a group or role row is used as it is.
		RightsOwner owner = UserList.toOwner(getContext().getPresentator().getSelectedItems().get(0), keyPage);
		WorkPlaceUserLinkWSProxy proxy = CurrentProxyFactory.getProxy(WorkPlaceUserLink.class, keyPage);
		WorkPlaceUserLinkSearchCriteria sc = new WorkPlaceUserLinkSearchCriteria();
		sc.setRightsOwnerId(owner.getId());
		// Integer.MAX_VALUE as the count asks for every link in one result instead of a page.
		sc.setCount(Integer.MAX_VALUE);
		SearchResultList sr = proxy.getWorkPlaceUserLinks(InitializedVariable.getContext(keyPage), sc);
		// A null search result gives the form a null list. The flag is true only when the owner is
		// a UsersGroup.
		ListUserWP form = new ListUserWP(sr == null ? null : sr.getObjList(), owner, owner instanceof UsersGroup);
		getContext().getPresentator().getViewer().getFactory().newPage(ListUserWP.class, ListUserWP.class, form, getContext());
	}

	@Override
	public String getHint() {
		return "Рабочие места";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btMenu;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
