/*
 * Lists user roles by extending UsersGroupList. It declares three views: a plain one and the
 * selection views "filterInList" and "filterInListMain", each of the two with its own OK button
 * and Cancel. The constructor passes an empty string to the parent, getIsRole fixes the role flag
 * at 1, and getItems only re-declares the parent list to attach fields for each view.
 */
package ru.raltezo.common.ui.usersrole;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.usersgroup.UsersGroupList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

/**
 * Список ролей пользователей (групп с признаком роли). Вид "filterInListMain" - выбор ролей для
 * пользователя, "filterInList" - выбор роли для поля формы.
 */
@ListView(views = {
		@View(title = "Роли пользователей", actions = {}),
		@View(title = "Роли пользователей", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = Cancel.class) }),
		@View(title = "Роли пользователей", keyView = "filterInListMain", actions = {
				@ActionViewer(clazz = OkButtonFilterMainRole.class),
				@ActionViewer(clazz = Cancel.class) }) })
public class RolesList extends UsersGroupList {

	public RolesList() {
		// Takes no arguments and always passes "" to UsersGroupList.
		super("");
	}

	@Override
	protected Integer getIsRole() {
		// The same constant for every instance, so this list never reports a different flag.
		return 1;
	}

	@Override
	@ListField(fields = {
			@Field(title = "Список ролей пользователей", viewer = ListViewer.class, content = UsersGroupExt.class, propertiesField = "keycontentview=roles",
					panels = { @PanelField(actions = {
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "UsersGroupWS:save"), keyView = "roles"),
							@ActionField(clazz = Editor.class, keyView = "roles"),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "UsersGroupWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = UsersGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }),
			@Field(title = "Список ролей пользователей", keyView = "filterInList", viewer = ListViewer.class, content = UsersGroupExt.class, propertiesField = "keycontentview=roles",
					panels = @PanelField(actions = { @ActionField(clazz = SearchButton.class) })),
			@Field(title = "Список ролей пользователей", keyView = "filterInListMain", viewer = ListViewer.class, content = UsersGroupExt.class, propertiesField = "keycontentview=roles",
					panels = @PanelField(actions = { @ActionField(clazz = SearchButton.class) })) })
	public List<UsersGroupExt> getItems() {
		return super.getItems();
	}
}
