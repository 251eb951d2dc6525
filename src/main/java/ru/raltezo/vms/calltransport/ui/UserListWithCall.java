/*
 * User list page that adds a call button beside the search button and a filter panel built from
 * UserSearchCriteria. getItems is overridden only to carry that layout annotation and returns the
 * base list unchanged. editItems maps a list row to its owner object through toOwner with this
 * page's key.
 */
package ru.raltezo.vms.calltransport.ui;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.users.UserList;
import ru.raltezo.vms.calltransport.actions.CallButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;

@ListView(views = @View(title = "Список пользователей", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class UserListWithCall extends UserList {

	public UserListWithCall(String keyPage) {
		super(keyPage);
	
	}

	@Override
	@ListField( fields = {
			@Field(title = "Пользователи", order = 10, propertiesUI = "defaultfocus=true",
					propertiesField = "className=ru.branerix.ws.objects.core.entities.ext.UserExt", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
					panels = { @PanelField(actions = {@ActionField(clazz=CallButton.class),@ActionField(clazz=SearchButton.class)}),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class,
									extractor = ExtractorSearchCrteria.class))
					})
	})
	public List<UserUI> getItems() {
		// Delegates to the base list; only the annotation above differs.
		return super.getItems();
	}

	// the call button dials the phone of the full user, not of the list row
	public Object editItems(UserUI item) {
		// Uses this page's key to resolve the owner of the row.
		return toOwner(item, getKeyPage());
	}

}
