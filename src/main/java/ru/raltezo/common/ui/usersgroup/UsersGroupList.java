/*
 * Backs the users-group list screen and its two picker views. The default view edits groups,
 * filterInListMain passes the selected groups to OkButtonFilterMain, and filterInListForListId
 * passes them to OKDirectoryListFilter. The constructor sets the search criteria's role flag from
 * getIsRole, and createItems puts the same flag on new groups. A subclass that overrides getIsRole
 * therefore changes both what is listed and what is created. The nested Adder builds its new group
 * through the parent list's createItems.
 */
package ru.raltezo.common.ui.usersgroup;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.users.buttons.OkButtonFilterMain;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

/**
 * Список групп пользователей (без ролей). Вид "filterInListMain" - выбор групп для пользователя,
 * "filterInListForListId" - выбор групп для поля формы.
 */
@ListView(views = {
		@View(title = "Группы пользователей", actions = {}),
		@View(title = "Группы пользователей", keyView = "filterInListMain", actions = {
				@ActionViewer(clazz = OkButtonFilterMain.class),
				@ActionViewer(clazz = Cancel.class) }),
		@View(title = "Группы пользователей", keyView = "filterInListForListId", actions = {
				@ActionViewer(clazz = OKDirectoryListFilter.class),
				@ActionViewer(clazz = Cancel.class) }) })
public class UsersGroupList extends CommonObjectWithKey {

	// Rows are UsersGroupExt, filtered on the role flag.
	private List<UsersGroupExt> items;

	public UsersGroupList(String keyPage) {
		super(keyPage);
		// Kept as a local variable so its criteria can be set before it is stored in items.
		ObjectUIList<UsersGroupExt> list = new ObjectUIList<UsersGroupExt>(UsersGroupExt.class, keyPage);
		((UsersGroupSearchCriteria) list.getSearchCriteria()).setIsRole(getIsRole());
		items = list;
	}

	/** 0 - группы, 1 - роли. */
	protected Integer getIsRole() {
		return 0;
	}

	// Only the default variant has add, edit and remove, gated by the UsersGroupWS:save and
	// UsersGroupWS:delete checks. The picker variants keep only search and the filter panel over
	// UsersGroupSearchCriteria.
	@ListField(fields = {
			@Field(title = "Список групп пользователей", viewer = ListViewer.class, content = UsersGroupExt.class,
					panels = { @PanelField(actions = {
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "UsersGroupWS:save")),
							@ActionField(clazz = Editor.class),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }),
			@Field(title = "Список групп пользователей", keyView = "filterInListMain", viewer = ListViewer.class, content = UsersGroupExt.class,
					panels = { @PanelField(actions = { @ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }),
			@Field(title = "Список групп пользователей", keyView = "filterInListForListId", viewer = ListViewer.class, content = UsersGroupExt.class,
					panels = { @PanelField(actions = { @ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }) })
	public List<UsersGroupExt> getItems() {
		return items;
	}

	public void setItems(List<UsersGroupExt> items) {
		this.items = items;
	}


	/** Новая группа (или роль - в списке ролей); ее же создает добавление в список. */
	public UsersGroupExt createItems() {
		UsersGroupExt group = new UsersGroupExt();
		// The same flag the constructor put into the filter, so new rows match the list. For
		// example, in a list whose getIsRole returns 1, a new item is a role.
		group.setIsRole(getIsRole());
		return group;
	}

	// Unlike the user Adder, the new object comes from the list's createItems rather than a plain
	// constructor.
	public static class Adder extends BeanViewerAction.Adder {
		@Override
		public void actionPerformed(Object message) {
			// The parent context's object must be a UsersGroupList or a subclass, so a role list
			// produces roles here too.
			UsersGroupExt group = ((UsersGroupList) getContext().getParentContext().getObject()).createItems();
			// The action id is set before newPage, so the opened page gets a context that already
			// carries it.
			getContext().setActionID(getActionID());
			// Opens the prepared group as a UsersGroupExt page with the current key view and this
			// action.
			getContext().getPresentator().getViewer().getFactory().newPage(null, UsersGroupExt.class, group, getContext(), getKeyView(), this);
		}
	}

	/** Редактирование выбранной группы. */
	public static class Editor extends BeanViewerAction.Editor {
	}
}
