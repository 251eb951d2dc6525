/*
 * Creates a settings group and opens the owner's logging form for user 5001, which starts with no
 * settings. The move helper selects rows in one list, runs a move action on that list's context
 * and then saves the whole page. After each move, a new form for the same user is built to read
 * what was stored. Moving two methods right leaves two settings, and moving one back left leaves
 * one.
 */
package ru.raltezo.vms.ui.logging;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.GroupSettingsWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.GroupSettings;
import ru.branerix.ws.objects.core.entities.User;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * A user's logging settings: methods moved to a settings group are kept for him after saving, a
 * method moved back is dropped from his settings.
 */
public class LoggingSettingsFormForOwnerTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Loads user 5001 afresh on each call, so each new form reads the stored state as it is at
	 * that moment.
	 */
	private static User ivanov() {
		return ((UserWSProxy) CurrentProxyFactory.getProxy(User.class))._universalGetCurrentObject(InitializedVariable.context, 5001L);
	}

	/**
	 * Rows are selected before the move action gets the list's context. The save then runs on the
	 * page context, so it sees the form as it is after the move.
	 */
	private static void move(BeanPanel<JComponent> page, String list, BeanViewerAction<ViewerContext> action, int... rows) throws Exception {
		ListViewer<?> viewer = (ListViewer<?>) page.getPresentatorForName(list).getViewer();
		Forms.select(viewer, rows);
		action.setContext(viewer.getViewerContext());
		action.actionPerformed(null);
		SaveChangeLoggingSettings4Owner save = new SaveChangeLoggingSettings4Owner();
		save.setContext(page.getPanelContext());
		save.actionPerformed(null);
	}

	@Test
	public void movedMethodsAreKeptForTheUserAndMovedBackDropped() throws Exception {
		GroupSettings group = new GroupSettings();
		group.setDescription("Пользователи");
		group = ((GroupSettingsWSProxy) CurrentProxyFactory.getProxy(GroupSettings.class)).save(InitializedVariable.context, group);
		LoggingSettingsFormForOwner form = new LoggingSettingsFormForOwner(ivanov(), false, "");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, LoggingSettingsFormForOwner.class, form, new ViewerContext(), "");
		page.setObject(form);
		// beforeShow fills the lists before any row is selected or counted.
		form.beforeShow(page.getPanelContext());
		assertEquals(0, form.getLoggingSettings4Owner().size());

		// The group chosen here is the one the moved methods go to.
		form.setGroupSettingsSelected(group);
		move(page, "list2", form.getMoveRight(), 0, 1);
		// A new form for the same user reads the settings from the store, not from this page's
		// lists in memory.
		assertEquals(2, new LoggingSettingsFormForOwner(ivanov(), false, "").getLoggingSettings4Owner().size());

		// Row 0 of the user's settings is moved back, so 2 − 1 = 1 setting remains.
		move(page, "loggingSettings", form.getMoveLeft(), 0);
		assertEquals(1, new LoggingSettingsFormForOwner(ivanov(), false, "").getLoggingSettings4Owner().size());
	}
}
