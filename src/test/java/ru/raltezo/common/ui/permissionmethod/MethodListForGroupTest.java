/*
 * Saves a new group through the users-group proxy, builds a MethodListForGroup for it, renders it
 * with the Swing bean factory and drives its "items" list viewer by selecting rows and firing the
 * grant, deny and clear actions in turn. After each action a helper builds a fresh list for the
 * same owner and counts the available entries, instead of trusting the items of the open form. The
 * steps depend on their order: the deny step expects the two rows granted just before, and the
 * clear step expects one right still left.
 */
package ru.raltezo.common.ui.permissionmethod;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.permissionmethod.right.RightsClearButton;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.PermissionMethodAvailabilityExt;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Rights of a group on the service methods: the selected methods are made available or not, and
 * clearing drops every right given to the group.
 */
public class MethodListForGroupTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Builds a new MethodListForGroup for the form's owner rather than reading the open form's
	 * items, and returns "service:method" for each entry whose available flag is exactly TRUE, so
	 * null and FALSE entries are both left out.
	 */
	private static List<String> available(MethodListForGroup form) {
		List<String> list = new ArrayList<>();
		for (PermissionMethodAvailabilityExt m : new MethodListForGroup(form.getOwner(), true, "").getItems())
			if (Boolean.TRUE.equals(m.getAvailable()))
				list.add(m.getServiceName() + ":" + m.getMethodName());
		return list;
	}

	@Test
	public void selectedMethodsAreGrantedDeniedAndCleared() throws Exception {
		UsersGroupExt group = new UsersGroupExt();
		group.setName("Смена 2");
		group = (UsersGroupExt) ((UsersGroupWSProxy) CurrentProxyFactory.getProxy(UsersGroup.class))._universalSave(InitializedVariable.context, group);
		MethodListForGroup form = new MethodListForGroup(group, true, "");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, MethodListForGroup.class, form, new ViewerContext(), "");
		page.setObject(form);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// A group that was just saved starts with no method available.
		assertEquals(0, available(form).size());

		BeanViewerAction<ViewerContext> action = new MarkAllMethodListForGroup();
		// The actions work on the rows selected in the viewer whose context they are given, so
		// rows are selected first and the context is set afterwards.
		Forms.select(list, 0, 1);
		action.setContext(list.getViewerContext());
		action.actionPerformed(null);
		// Both selected rows are granted, so the count goes from 0 to 2.
		assertEquals(2, available(form).size());

		action = new NoMarkAllMethodListForGroup();
		// Only row 1 is denied, so one of the two granted methods stays available: 2 - 1 = 1.
		Forms.select(list, 1);
		action.setContext(list.getViewerContext());
		action.actionPerformed(null);
		assertEquals(1, available(form).size());

		// No rows are selected for clearing, yet the count drops to 0, so clearing removes every
		// right of the group and not only the selected ones.
		action = new RightsClearButton();
		action.setContext(list.getViewerContext());
		action.actionPerformed(null);
		assertEquals(0, available(form).size());
		// This checks the open form's own items, so clearing must also update the list the form
		// holds, not only the server.
		assertEquals(Boolean.FALSE, form.getItems().get(0).getLinked());
	}
}
