/*
 * Holds the list of ServerTaskResult rows for a screen described by beanviewer annotations. The
 * list is an ObjectUIList bound to the page key. Results can be opened, removed and searched, but
 * the panel offers no way to add them.
 */
package ru.raltezo.common.ui.task;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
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
import ru.branerix.ws.objects.core.entities.ServerTaskResult;

/**
 * Результаты запуска плагинов заданиями сервера.
 */
@ListView(views = @View(title = "Результаты запуска плагинов", actions = {}))
public class ServerTaskResultList extends CommonObjectWithKey {

	// Starts as a non-null ObjectUIList, but setItems can replace it.
	private List<ServerTaskResult> items;

	public ServerTaskResultList(String keyPage) {
		super(keyPage);
		// Uses the same keyPage that was given to super.
		items = new ObjectUIList<ServerTaskResult>(ServerTaskResult.class, keyPage);
	}

	// The panel has no adder. Remove is gated by the ServerTaskResultWS:delete check, and edit
	// also runs on a double-click.
	@ListField(fields = @Field(title = "Результаты", viewer = ListViewer.class, content = ServerTaskResult.class,
			panels = @PanelField(actions = {
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ServerTaskResultWS:delete")),
					@ActionField(clazz = SearchButton.class) })))
	public List<ServerTaskResult> getItems() {
		return items;
	}

	// Replacing the list drops the ObjectUIList built in the constructor.
	public void setItems(List<ServerTaskResult> items) {
		this.items = items;
	}

}
