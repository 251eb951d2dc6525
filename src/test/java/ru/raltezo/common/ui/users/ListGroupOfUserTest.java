package ru.raltezo.common.ui.users;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.users.buttons.OkButtonFilterMain;
import ru.raltezo.common.ui.users.buttons.UpdatePrimaryGroupButton;
import ru.raltezo.common.ui.usersgroup.UsersGroupList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Группы пользователя": groups picked in the group list (groups only, no roles) are assigned to the user, the selected one
 * becomes his primary group, a removed one is no longer his.
 */
public class ListGroupOfUserTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void groupsAreAssignedMadePrimaryAndRemoved() throws Exception {
		// Needed so that getCurrentPanel returns the picker opened by the adder.
		InitializedVariable.factory = SwingFactory.getInstance();
		UserWSProxy users = CurrentProxyFactory.getProxy(User.class);
		// A separate proxy over the current SOAP connection reads the user's group assignments
		// straight from the server.
		SecurityWSProxy security = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
		User ivanov = users._universalGetCurrentObject(InitializedVariable.context, 5001L);
		ListGroupOfUser form = new ListGroupOfUser(null, ivanov);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ListGroupOfUser.class, form, new ViewerContext(), "");
		page.setObject(form);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();

		BeanViewerAction<ViewerContext> adder = new ListGroupOfUser.AdderGroup();
		adder.setContext(list.getViewerContext());
		adder.actionPerformed(null);
		BeanPanel<?> picker = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		// The picker offers two entries, and both are selected next.
		assertEquals(2, ((UsersGroupList) picker.getObject()).getItems().size());
		Forms.select((ListViewer<?>) picker.getPresentatorForName("items").getViewer(), 0, 1);
		OkButtonFilterMain ok = new OkButtonFilterMain();
		ok.setContext(picker.getPanelContext());
		// Pressing OK in the picker assigns every selected group, so both the form and the server
		// show 2.
		ok.actionPerformed(null);
		assertEquals(2, form.getItems().size());
		assertEquals(2, security.getGroupsOfUser(InitializedVariable.context, ivanov).length);

		// Setting the object again refreshes the list viewer with the two new items before row 1
		// is selected.
		page.setObject(form);
		Forms.select(list, 1);
		UpdatePrimaryGroupButton primary = new UpdatePrimaryGroupButton();
		primary.setContext(list.getViewerContext());
		primary.actionPerformed(null);
		// The stored primary group must be the group of row 1.
		assertEquals(form.getItems().get(1).getGroup().getId(), users._universalGetCurrentObject(InitializedVariable.context, 5001L).getPrimaryGroupId());

		// Removing an item on the form also removes the assignment on the server, so the count
		// goes from 2 to 1.
		form.removeItems(form.getItems().get(0));
		assertEquals(1, security.getGroupsOfUser(InitializedVariable.context, ivanov).length);
	}
}
