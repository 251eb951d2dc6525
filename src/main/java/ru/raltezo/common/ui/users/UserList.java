/*
 * Backs the user list screen and two picker variants, chosen by keyView. The default view edits
 * users; filterInList and filterInListForListId show only search and the filter panel, with OK and
 * Cancel actions. Rows are lightweight UserUI items. Whenever a full User is needed, for editing
 * or for the rights-owner lookups other actions make through toOwner, it is read from the server
 * by row id through the proxy for the page key.
 */
package ru.raltezo.common.ui.users;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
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
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.ext.UserExt;

/**
 * Список пользователей (строки - UserUI, загружаются постранично); добавление и редактирование
 * открывают полного пользователя, удаление - на сервере. Виды "filterInList" и
 * "filterInListForListId" - выбор пользователя(ей) для поля формы.
 */
@ListView(views = {
		@View(title = "Список пользователей", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Список пользователей", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Список пользователей", keyView = "filterInListForListId", actions = {
				@ActionViewer(clazz = OKDirectoryListFilter.class),
				@ActionViewer(clazz = Cancel.class) }) })
public class UserList extends CommonObjectWithKey {

	// Rows are UserUI summaries, not User. Code that needs full user data must go through toOwner
	// or the proxy.
	private List<UserUI> items;

	public UserList(String keyPage) {
		super(keyPage);
		// Starts as an ObjectUIList of UserUI bound to this page key.
		items = new ObjectUIList<UserUI>(UserUI.class, keyPage);
	}

	// Three field variants mirror the three views. Only the default one offers add, edit and
	// remove, gated by the UserWS:updateUser and UserWS:delete checks. All three share a filter
	// panel over a UserSearchCriteria named sc, extracted by ExtractorSearchCrteria.
	@ListField(fields = {
			@Field(title = "Пользователи", order = 10, propertiesUI = "defaultfocus=true", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", content = UserUI.class,
					panels = { @PanelField(actions = {
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "UserWS:updateUser")),
							@ActionField(clazz = Editor.class),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "UserWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }),
			@Field(title = "Пользователи", keyView = "filterInList", order = 10, propertiesUI = "defaultfocus=true", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", content = UserUI.class,
					panels = { @PanelField(actions = { @ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }),
			@Field(title = "Пользователи", keyView = "filterInListForListId", order = 10, propertiesUI = "defaultfocus=true", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", content = UserUI.class,
					panels = { @PanelField(actions = { @ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UserSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }) })
	public List<UserUI> getItems() {
		return items;
	}

	public void setItems(List<UserUI> items) {
		this.items = items;
	}

	// Deletes the user on the server using only the row id. This method does not remove the row
	// from items.
	public void removeItems(UserUI item) {
		UserWSProxy proxy = CurrentProxyFactory.getProxy(User.class, getKeyPage());
		proxy.delete(InitializedVariable.getContext(getKeyPage()), item.getId());
	}

	/**
	 * Владелец прав строки списка пользователей, групп или ролей: для пользователя (UserUI) - полный
	 * пользователь с сервера, группа или роль - сама строка.
	 */
	public static RightsOwner toOwner(Object row, String keyPage) {
		// A UserUI row is only a summary, so a second server call by id returns the full User, and
		// that User is returned as the RightsOwner.
		if (row instanceof UserUI) {
			UserWSProxy proxy = CurrentProxyFactory.getProxy(User.class, keyPage);
			return proxy._universalGetCurrentObject(InitializedVariable.getContext(keyPage), ((UserUI) row).getId());
		}
		// Any other row is cast as it is. A row that is neither UserUI nor RightsOwner throws
		// ClassCastException. A null row fails the instanceof test and comes back as null.
		return (RightsOwner) row;
	}

	/** Новый пользователь. */
	public static class Adder extends BeanViewerAction.Adder {
		@Override
		public void actionPerformed(Object message) {
			// The action id is set on the context before newPage, so the page is opened with a
			// context that already carries it.
			getContext().setActionID(getActionID());
			// Opens an empty UserExt, not a UserUI, so the form edits the full user type.
			getContext().getPresentator().getViewer().getFactory().newPage(null, UserExt.class, new UserExt(), getContext(), getKeyView(), this);
		}
	}

	/** Редактирование выбранного пользователя: полный объект читается с сервера. */
	public static class Editor extends BeanViewerAction.Editor {
		@Override
		public void actionPerformed(Object message) {
			try {
				// Assumes the viewer is a BigContentViewer. Any other viewer throws
				// ClassCastException, which the catch below absorbs.
				Object row = ((BigContentViewer<?>) getContext().getPresentator().getViewer()).getEditInstance();
				// A null row or any row that is not a UserUI is ignored silently.
				if (!(row instanceof UserUI))
					return;
				UserWSProxy proxy = CurrentProxyFactory.getProxy(User.class, getContext().getKeyPage());
				// Reads the full user by row id, so the form edits server data rather than the
				// list row.
				User user = proxy._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()), ((UserUI) row).getId());
				getContext().setActionID(getActionID());
				// The page class comes from the returned object's runtime class, so a subclass
				// returned by the server opens under its own class.
				getContext().getPresentator().getViewer().getFactory().newPage(null, user.getClass(), user, getContext(), getKeyView(), this);
			} catch (Exception e) {
				// Any failure, from the cast to the server call, only prints a stack trace, and no
				// page opens.
				e.printStackTrace();
			}
		}
	}
}
