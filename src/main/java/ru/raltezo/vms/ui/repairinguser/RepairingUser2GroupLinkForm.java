/*
 * Shows the links between a chosen repairing user and groups, and lets the user add, edit and
 * remove them. Choosing a user through setUser marks the cached list stale. The next getItems call
 * then reloads it from the web service through setBeginsItems. New rows come from createItems
 * already bound to the current user, and removals go to the service by id.
 */
package ru.raltezo.vms.ui.repairinguser;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.usersgroup.common.ChangeWorkPlace;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RepairingUser2GroupLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.RepairingUser2GroupLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepairingUser2GroupLink;

@ListView(views =
@View(title = "Закрепленные обслуживаемые организации", actions = {
	}))
public class RepairingUser2GroupLinkForm {

	User user;
	List<RepairingUser2GroupLink> items = new ArrayList<RepairingUser2GroupLink>();

	private RepairingUser2GroupLinkWSProxy proxy = (RepairingUser2GroupLinkWSProxy) CurrentProxyFactory
		.getProxy(RepairingUser2GroupLink.class);
	private RepairingUser2GroupLinkSearchCriteria searchCriteria = new RepairingUser2GroupLinkSearchCriteria();

	// False means items must be reloaded before it is returned. setUser clears this flag and
	// setBeginsItems sets it.
	boolean isActual = false;

	// Rebuilds items from one query, with the count set to Integer.MAX_VALUE. When a user is
	// chosen, the query is filtered by that user's id. When none is chosen, the user filter is set
	// to null.
	public void setBeginsItems() {
		searchCriteria.setCount(Integer.MAX_VALUE);
		if (this.getUser() != null) {
			searchCriteria.setUserIdList(new Long[]{getUser().getId()});
		} else {
			searchCriteria.setUserIdList(null);
		}
		SearchResultList srList = (SearchResultList) proxy._universalLoadList(InitializedVariable.context, searchCriteria);
		// The existing list is cleared and refilled rather than replaced, so a reference already
		// returned by getItems sees the new rows.
		items.clear();
		if (!srList.isEmpty()) {
			for (int i = 0; i < srList.getObjList().length; i++) {
				items.add((RepairingUser2GroupLink) srList.getObjList()[i]);
			}
		}
		isActual = true;
	}

	@ListField(
		fields = {
			@Field(title = "Наладчик",
				order = 100,
				emptyItemPresent = true,
				viewer = RepairingUserViewer.class,
				changeAction = ChangeWorkPlace.class)
		})
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		isActual = false;
		this.user = user;
	}

	@ListField(
		fields = {
			@Field(title = "Закрепления",
				propertiesField = "ru.branerix.ws.objects.vms.entities.RepairingUser2GroupLink",
				order = 200,
				panels = @PanelField(
					actions = {
						@ActionField(clazz = BeanViewerAction.Adder.class, checks = @Check(checkId = "RepairingUser2GroupLinkWS:save")),
						@ActionField(clazz = BeanViewerAction.Editor.class),
						@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "RepairingUser2GroupLinkWS:delete"))
					}),
				content = RepairingUser2GroupLink.class,
				viewer = ListViewer.class)
		})
	public List<RepairingUser2GroupLink> getItems() {
		// Lazy reload. The first call after construction or after a user change queries the
		// service, and later calls return the cached list.
		if (!isActual)
			setBeginsItems();
		return items;
	}

	public void setItems(List<RepairingUser2GroupLink> items) {
		this.items = items;
	}

	// A new link starts with the currently selected user as its repairing user, which is null if
	// no user is chosen.
	public RepairingUser2GroupLink createItems() {
		RepairingUser2GroupLink ru2g = new RepairingUser2GroupLink();
		ru2g.setRepUser(this.getUser());
		return ru2g;
	}

	public void removeItems(Object o) {
		// The argument must be a RepairingUser2GroupLink, and only its id is passed to
		// ManagerBD.universalRemove together with this form's proxy.
		Long app2WorkPlaceID = ((RepairingUser2GroupLink) o).getId();
		ManagerBD.universalRemove(proxy, app2WorkPlaceID);
	}

}
