/*
 * Holds the list of ServerTask rows for a screen described by beanviewer annotations. The
 * constructor backs the list with an ObjectUIList that is tied to the same page key as the
 * superclass. The annotations on getItems declare the toolbar: add, edit, remove and search.
 */
package ru.raltezo.common.ui.task;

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
import ru.branerix.ws.objects.core.entities.ServerTask;

/**
 * Задания сервера: запуск плагинов по расписанию.
 */
@ListView(views = @View(title = "Настройка запуска плагинов по расписанию", actions = {}))
public class ServerTaskList extends CommonObjectWithKey {

	// Starts as a non-null ObjectUIList, but setItems can replace it.
	private List<ServerTask> items;

	public ServerTaskList(String keyPage) {
		super(keyPage);
		// Receives the keyPage already passed to super, so the list and this object belong to the
		// same page.
		items = new ObjectUIList<ServerTask>(ServerTask.class, keyPage);
	}

	// Add is gated by the ServerTaskWS:save check and remove by ServerTaskWS:delete. Edit needs no
	// check and also runs on a double-click.
	@ListField(fields = @Field(title = "Задания", viewer = ListViewer.class, content = ServerTask.class,
			panels = @PanelField(actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "ServerTaskWS:save")),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ServerTaskWS:delete")),
					@ActionField(clazz = SearchButton.class) })))
	public List<ServerTask> getItems() {
		return items;
	}

	// A new list replaces the ObjectUIList built in the constructor, together with its page
	// binding.
	public void setItems(List<ServerTask> items) {
		this.items = items;
	}

}
