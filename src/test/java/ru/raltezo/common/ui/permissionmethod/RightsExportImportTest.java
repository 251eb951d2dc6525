/*
 * Drives the export and import buttons of a group's method list, with the file dialog answered in
 * advance by ChooseFile.choosing and the messages shown during the run captured by
 * Messages.recorded. The export test links two methods to a new group with rights 1 and 0 through
 * the method proxy, exports them into a temporary folder and reads the XML back through
 * UsersExportButton.loadDataFromFile. The import test gives the sample resource to another new
 * group and reads the result from the form's items. Both tests compare sorted
 * "service:method=rights" strings, so the order of rows in the file or the list does not matter.
 */
package ru.raltezo.common.ui.permissionmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.permissionmethod.right.RightsExportButton;
import ru.raltezo.common.ui.permissionmethod.right.RightsImportButton;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.PermissionMethodAvailabilityExt;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;
import standin.services.StandInSession;

/**
 * "Список методов" of a group, buttons "Экспорт прав на методы" and "Импорт прав на методы": the
 * group's rights go to rights_&lt;group&gt;.xml of the chosen folder, and the sample file
 * (src/test/resources/mains/rights) gives another group its two rights, a granted and a denied one.
 */
public class RightsExportImportTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a group with the given name through the proxy and returns the copy the proxy gives
	 * back, which is the one that gets linked and exported.
	 */
	private static UsersGroupExt group(String name) {
		UsersGroupExt group = new UsersGroupExt();
		group.setName(name);
		return (UsersGroupExt) ((UsersGroupWSProxy) CurrentProxyFactory.getProxy(UsersGroup.class))._universalSave(InitializedVariable.context, group);
	}

	/** Runs the button of the group's method list, choosing the file in its file dialog. */
	private static MethodListForGroup run(UsersGroupExt group, Class<?> button, File choice) throws Exception {
		MethodListForGroup form = new MethodListForGroup(group, true, "");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, MethodListForGroup.class, form, new ViewerContext(), "");
		page.setObject(form);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Collects every message shown while the button runs.
		List<Object> messages = new ArrayList<>();
		// For the duration of the block, the given file is the answer to the button's file dialog,
		// and each message shown is recorded into the list.
		ChooseFile.choosing(choice, () -> messages.addAll(Messages.recorded(() -> {
			// Fires every action of the list that is an instance of the button class; if none
			// matches, nothing runs and the later assertions fail.
			for (BeanViewerAction<ViewerContext> a : list.getActions())
				if (button.isInstance(a)) {
					a.setContext(list.getViewerContext());
					a.actionPerformed(null);
				}
		})));
		// Only the import run must produce no messages, and the recorded messages become the
		// failure text; export may show messages freely.
		assertTrue(messages.toString(), button != RightsImportButton.class || messages.isEmpty());
		// Returned so that the import test can read the rights as the form shows them after the
		// button has run.
		return form;
	}

	@Test
	public void rightsOfAGroupAreExportedToAFile() throws Exception {
		UsersGroupExt group = group("Диспетчеры");
		PermissionMethodWSProxy proxy = CurrentProxyFactory.getProxy(PermissionMethod.class);
		PermissionMethodRightsOwnerLink link = new PermissionMethodRightsOwnerLink();
		link.setOwner(group);
		// One link object is reused for both saves, with only its method and rights changed
		// between them: the first id gets rights 1 and the second gets 0.
		for (long id : new long[] { 5021L, 5022L }) {
			PermissionMethod method = new PermissionMethod();
			method.setId(id);
			link.setMethod(method);
			link.setRights(id == 5021L ? 1 : 0);
			proxy.saveLink(InitializedVariable.context, link);
		}
		// A fresh temporary folder holds nothing but this export's file.
		File dir = Files.createTempDirectory("rights").toFile();
		run(group, RightsExportButton.class, dir);

		List<String> read = new ArrayList<>();
		// The exported file is named "rights_" plus the group name plus ".xml", which here is
		// "rights_Диспетчеры.xml"; RightsWrapper is the type the file is read back into.
		for (UsersExportButton.PermissionMethodRights r : ((RightsExportButton.RightsWrapper) UsersExportButton.loadDataFromFile(new File(dir, "rights_Диспетчеры.xml"),
				RightsExportButton.RightsWrapper.class)).getRights())
			read.add(r.getServiceName() + ":" + r.getMethodName() + "=" + r.getRights());
		// Sorting puts "UserWS" before "UsersGroupWS" because, at the first differing character,
		// 'W' (0x57) is lower than 's' (0x73).
		read.sort(null);
		assertEquals("[UserWS:delete=1, UsersGroupWS:save=0]", read.toString());
	}

	@Test
	public void rightsOfTheSampleFileAreGivenToAGroup() throws Exception {
		// The resource is taken from the test classpath as a File, because that is what the dialog
		// hands back to the button.
		File sample = new File(getClass().getResource("/mains/rights/rights_dispatchers.xml").toURI());
		MethodListForGroup form = run(group("Смена 3"), RightsImportButton.class, sample);

		List<String> shown = new ArrayList<>();
		for (PermissionMethodAvailabilityExt m : form.getItems())
			if (Boolean.TRUE.equals(m.getLinked()))
				shown.add(m.getServiceName() + ":" + m.getMethodName() + "=" + m.getAvailable());
		shown.sort(null);
		assertEquals("[UserWS:delete=true, UsersGroupWS:save=false]", shown.toString());
	}
}
