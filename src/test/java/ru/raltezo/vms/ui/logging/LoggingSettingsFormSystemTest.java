/*
 * Creates a settings group and opens the system logging form. For the first two methods in list2,
 * it records each full name with the group's description appended. Those two rows are moved right
 * into the chosen group, and the form is saved with SaveChangeLoggingSettings4System. Every stored
 * logging setting is then read back, formatted the same way and compared, as a set, with the
 * recorded names.
 */
package ru.raltezo.vms.ui.logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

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
import ru.branerix.client.soap.proxy.core.LoggingSettingsWSProxy;
import ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria;
import ru.branerix.ws.objects.core.entities.GroupSettings;
import ru.branerix.ws.objects.core.entities.LoggingSettings;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The system logging settings: methods moved to the settings of a chosen group are saved as
 * logging settings on the server.
 */
public class LoggingSettingsFormSystemTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void methodsMovedToAGroupAreSavedAsSettings() throws Exception {
		GroupSettings group = new GroupSettings();
		group.setDescription("Пользователи");
		group = ((GroupSettingsWSProxy) CurrentProxyFactory.getProxy(GroupSettings.class)).save(InitializedVariable.context, group);

		LoggingSettingsFormSystem form = new LoggingSettingsFormSystem("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, LoggingSettingsFormSystem.class, form, new ViewerContext(), "");
		page.setObject(form);
		form.beforeShow(page.getPanelContext());
		// The size before the move, so the move is checked as a drop of exactly two.
		int methods = form.getList2().size();
		List<String> moved = new ArrayList<>();
		// Names are taken before the move, while rows 0 and 1 still hold the methods that will
		// move.
		for (int i = 0; i < 2; i++)
			moved.add(LoggingSettingsFormCommon.getFullNameMethod(form.getList2().get(i)) + " Пользователи");

		// The group must be chosen before the move, because its description is expected on the
		// saved settings.
		form.setGroupSettingsSelected(group);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("list2").getViewer();
		Forms.select(list, 0, 1);
		BeanViewerAction<ViewerContext> moveRight = form.getMoveRight();
		// The action runs on the list's context, which holds the selection of rows 0 and 1.
		moveRight.setContext(list.getViewerContext());
		moveRight.actionPerformed(null);
		assertEquals(methods - 2, form.getList2().size());

		SaveChangeLoggingSettings4System save = new SaveChangeLoggingSettings4System();
		save.setContext(page.getPanelContext());
		save.actionPerformed(null);
		// Empty criteria read back every stored setting.
		LoggingSettingsSearchCriteria sc = new LoggingSettingsSearchCriteria();
		HashSet<String> saved = new HashSet<>();
		for (Object o : ((LoggingSettingsWSProxy) CurrentProxyFactory.getProxy(LoggingSettings.class)).getList(InitializedVariable.context, sc).getObjList())
			saved.add(LoggingSettingsFormCommon.getFullNameMethod((LoggingSettings) o) + " " + ((LoggingSettings) o).getGroup().getDescription());
		// Compared as sets, so the order of the stored settings does not matter, but any extra or
		// missing setting fails the test.
		assertEquals(new HashSet<>(moved), saved);
	}
}
