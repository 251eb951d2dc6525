/*
 * A lookup of rights owners by name: typed text becomes the quick-search value for user or
 * user-group criteria, and owners are shown by name.
 */
package ru.raltezo.common.ui.directories;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner;

/**
 * Выбор владельца прав (пользователя, группы) по имени.
 */
public class FRCAsyncRightOwnerViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public FRCAsyncRightOwnerViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria criteria, String text) {
		// For any other criteria type, the template is returned unchanged, so the typed text does
		// not reach the search.
		if (criteria instanceof UserSearchCriteria)
			((UserSearchCriteria) criteria).setQuickSearch(text);
		else if (criteria instanceof UsersGroupSearchCriteria)
			((UsersGroupSearchCriteria) criteria).setQuickSearch(text);
		return criteria;
	}

	@Override
	public String objectToString(Object object) {
		// Objects that are not RightsOwner fall back to toString, or "" for null.
		return object instanceof RightsOwner ? ((RightsOwner) object).getName() : super.objectToString(object);
	}
}
