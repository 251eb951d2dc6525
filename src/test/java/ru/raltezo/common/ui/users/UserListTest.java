/*
 * Adds user sidorov through UserList.Adder, filling name, state and menu kind on the form's
 * viewers and saving with OkWithSave, then reopens him with UserList.Editor and changes his state.
 * Counts are taken from a freshly built UserList, and find reloads the user through the proxy, so
 * every value is read as stored on the server.
 */
package ru.raltezo.common.ui.users;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.User;

import standin.services.StandInSession;

/**
 * "Пользователи": a user added through the list's form joins the list; the editor opens him with
 * his state and menu kind (shown by name, read back as codes) and saves a changed state.
 */
public class UserListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** Opens the user's form with the list's button. */
	private static BeanPanel<?> open(BeanViewerAction<ViewerContext> button, ListViewer<?> list) {
		button.setContext(list.getViewerContext());
		button.actionPerformed(null);
		BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		form.setObject(form.getObject());
		return form;
	}

	private static void ok(BeanPanel<?> form) {
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	/**
	 * Searches a freshly built list by name and returns the first match reloaded by id, or null if
	 * no user has that name.
	 */
	private static User find(String name) {
		for (UserUI u : new UserList("").getItems())
			if (name.equals(u.getName()))
				return ((UserWSProxy) CurrentProxyFactory.getProxy(User.class))._universalGetCurrentObject(InitializedVariable.context, u.getId());
		return null;
	}

	@Test
	public void addedUserKeepsStateAndMenuAndIsEdited() {
		InitializedVariable.factory = SwingFactory.getInstance();
		UserList users = new UserList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, UserList.class, users, new ViewerContext(), "");
		page.setObject(users);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		int before = users.getItems().size();

		BeanPanel<?> form = open(new UserList.Adder(), list);
		form.getPresentatorForName("name").getViewer().setValue("sidorov");
		// State and menu kind are set as the codes 1 and 1.
		form.getPresentatorForName("activityStatus").getViewer().setValue(1);
		form.getPresentatorForName("typeMenu").getViewer().setValue(1);
		ok(form);
		assertEquals(before + 1, new UserList("").getItems().size());
		// The stored menu kind is code 1, the value chosen on the form.
		assertEquals(Integer.valueOf(1), find("sidorov").getTypeMenu());

		// A fresh list replaces the page object so that it includes sidorov, whose row is then
		// selected by the index found by name.
		page.setObject(users = new UserList(""));
		for (int i = 0; i < users.getItems().size(); i++)
			if ("sidorov".equals(users.getItems().get(i).getName()))
				list.getTM().setSelectedRows(new int[] { i });
		form = open(new UserList.Editor(), list);
		// The editor shows the stored codes back as 1 and 1.
		assertEquals(1, form.getPresentatorForName("activityStatus").getViewer().getValue());
		assertEquals(1, form.getPresentatorForName("typeMenu").getViewer().getValue());
		form.getPresentatorForName("activityStatus").getViewer().setValue(5);
		ok(form);
		// After the edit is saved, the server holds state 5.
		assertEquals(Integer.valueOf(5), find("sidorov").getActivityStatus());
	}
}
