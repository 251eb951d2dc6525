/*
 * Checks that UsersGroupList and RolesList keep their items apart. The add helper drives a list's
 * page the way the UI does: it takes a new object from the page's items viewer, names it, builds
 * its form under an ADD context and saves it with OkWithSave. The lists helper then scans a list's
 * items by name. Fresh list objects are read back after the adds, so the test checks what the
 * shared session stored, not what one list object holds in memory.
 */
package ru.raltezo.common.ui.usersgroup;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.usersrole.RolesList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;
import standin.services.StandInSession;

/**
 * A group added in the groups list stays among the groups, a role added in the roles list among
 * the roles.
 */
public class UsersGroupListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** Adds a new object of the list as its adder does and saves it as the form's OK does. */
	private static void add(UsersGroupList owners, String name) throws Exception {
		// The page is built for the runtime class of owners, so a RolesList passed in gets its own
		// page and items viewer, not those of UsersGroupList.
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, owners.getClass(), owners, new ViewerContext(), "");
		page.setObject(owners);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		UsersGroupExt group = (UsersGroupExt) list.getNewInstance();
		group.setName(name);
		// The form below is built on this same context, so the ADD id must be set before it; the
		// parent link then lets the OK button reach the list's context.
		list.getViewerContext().setActionID(ActionID.ADD);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, UsersGroupExt.class, group, list.getViewerContext(), "");
		form.getPanelContext().setParentContext(list.getViewerContext());
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		ok.update(group);
	}

	/**
	 * A linear scan by name; calling equals on name means a group with a null name is simply
	 * skipped.
	 */
	private static boolean lists(UsersGroupList owners, String name) {
		for (UsersGroupExt g : owners.getItems())
			if (name.equals(g.getName()))
				return true;
		return false;
	}

	@Test
	public void groupsAndRolesAreAddedToTheirOwnLists() throws Exception {
		add(new UsersGroupList(""), "Водители");
		add(new RolesList(), "Роль аудитора");
		UsersGroupList groups = new UsersGroupList("");
		RolesList roles = new RolesList();
		assertEquals(true, lists(groups, "Водители"));
		assertEquals(false, lists(groups, "Роль аудитора"));
		assertEquals(true, lists(roles, "Роль аудитора"));
		assertEquals(false, lists(roles, "Водители"));
	}
}
