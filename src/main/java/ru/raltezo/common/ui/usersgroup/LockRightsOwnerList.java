/*
 * Holds the list of LockRightsOwner rows for a screen described by beanviewer annotations. The
 * list is an ObjectUIList bound to the page key given to the constructor. The toolbar offers add,
 * edit, remove and search.
 */
package ru.raltezo.common.ui.usersgroup;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.LockRightsOwner;

/**
 * Блокировки групп пользователей.
 */
@ListView(views = @View(title = "Блокировка групп пользователей", actions = {}))
public class LockRightsOwnerList extends CommonObjectWithKey {

	// Starts as a non-null ObjectUIList, but setItems can replace it.
	private List<LockRightsOwner> items;

	public LockRightsOwnerList(String keyPage) {
		super(keyPage);
		// Uses the same keyPage that was given to super, so list and object belong to one page.
		items = new ObjectUIList<LockRightsOwner>(LockRightsOwner.class, keyPage);
	}

	// Add is gated by the LockRightsOwnerWS:save check and remove by LockRightsOwnerWS:delete.
	// Edit needs no check and also runs on a double-click.
	@ListField(fields = @Field(title = "Блокировки", viewer = ListViewer.class, content = LockRightsOwner.class,
			panels = @PanelField(actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "LockRightsOwnerWS:save")),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "LockRightsOwnerWS:delete")),
					@ActionField(clazz = SearchButton.class) })))
	public List<LockRightsOwner> getItems() {
		return items;
	}

	// Replacing the list drops the ObjectUIList built in the constructor.
	public void setItems(List<LockRightsOwner> items) {
		this.items = items;
	}

}
