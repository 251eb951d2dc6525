/*
 * Offers every group and every user as a choice, showing text labels while passing owner objects
 * in and out. getDirectoryItems rebuilds the static owners map from two searches, groups first,
 * and returns its keys in that order. setValue turns an owner into its label, and getValue maps
 * the selected label back to the owner.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;

/**
 * Выбор владельца прав из всех групп и пользователей; пункт - "Группа - имя" или
 * "Пользователь - имя".
 */
public class UsersAndGroupViewer<T> extends BaseDirectoryViewer<T> {

	/** пункт - владелец (общий для всех экземпляров, как и кэш пунктов) */
	private static final Map<String, RightsOwner> owners = new LinkedHashMap<String, RightsOwner>();

	public UsersAndGroupViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected List<?> getDirectoryItems() {
		// Clearing first drops owners that no longer exist. Because the map is static, an instance
		// that loads later replaces what this one sees.
		owners.clear();
		UsersGroupSearchCriteria gsc = new UsersGroupSearchCriteria();
		// The largest possible count, so the number of groups asked for is not limited from this
		// side.
		gsc.setCount(Integer.MAX_VALUE);
		UsersGroupWSProxy groups = CurrentProxyFactory.getProxy(UsersGroup.class);
		add(groups.getUsersGroupList(InitializedVariable.context, gsc));
		UserSearchCriteria usc = new UserSearchCriteria();
		usc.setCount(Integer.MAX_VALUE);
		UserWSProxy users = CurrentProxyFactory.getProxy(User.class);
		add(users.getUsers(InitializedVariable.context, usc));
		return new ArrayList<String>(owners.keySet());
	}

	private static void add(SearchResultList sr) {
		if (sr != null && !sr.isEmpty())
			for (Object o : sr.getObjList())
				owners.put(label((RightsOwner) o), (RightsOwner) o);
	}

	private static String label(RightsOwner o) {
		return (o instanceof UsersGroup ? "Группа - " : "Пользователь - ") + o.getName();
	}

	@Override
	public void setValue(Object object) {
		super.setValue(object instanceof RightsOwner ? label((RightsOwner) object) : object);
	}

	@Override
	public Object getValue() {
		Object s = super.getValue();
		// A label missing from the map, for example before any load, gives null.
		return s == null ? null : owners.get(s);
	}
}
