/*
 * Round-trips users groups through a file. The test saves a group through the groups proxy, writes
 * it to a temp directory with UsersExportButton.groupsToFile, and reads the file into a
 * UsersGroupsImportForm through read. The first record's status must be "нет" while a group of
 * that name exists and "да" once it has been deleted. After that, saveData must leave exactly one
 * group with the name on the server.
 */
package ru.raltezo.common.ui.usersgroup;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.users.UsersImportForm.Owner4Show;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;
import standin.services.StandInSession;

/**
 * Groups exported to a file come back through the import form: a group whose name is taken is
 * refused, a group that is gone is created again.
 */
public class UsersGroupsExportImportTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The order matters: the page binds the form and hands beforeShow its panel context before the
	 * file is loaded, and setStatAllRec runs last so it works on the rows just loaded.
	 */
	private static UsersGroupsImportForm read(File file) {
		UsersGroupsImportForm form = new UsersGroupsImportForm(false);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, UsersGroupsImportForm.class, form, new ViewerContext(), "");
		page.setObject(form);
		form.beforeShow(page.getPanelContext());
		form.loadItemsFromFile(file);
		form.setStatAllRec();
		return form;
	}

	@Test
	public void exportedGroupIsRefusedWhileItExistsAndImportedWhenGone() throws Exception {
		UsersGroupWSProxy groups = CurrentProxyFactory.getProxy(UsersGroup.class);
		UsersGroupExt primary = new UsersGroupExt();
		primary.setName("Старшие смены");
		// The current user, id 1, is given a saved primary group before the group under test is
		// created.
		primary = (UsersGroupExt) groups._universalSave(InitializedVariable.context, primary);
		UserWSProxy users = CurrentProxyFactory.getProxy(User.class);
		User admin = users._universalGetCurrentObject(InitializedVariable.context, 1L);
		admin.setPrimaryGroupId(primary.getId());
		users.updateUser(InitializedVariable.context, admin);
		UsersGroupExt group = new UsersGroupExt();
		group.setName("Смена 1");
		// Ties the exported group to the same user id 1 whose primary group was set above.
		group.setCreatedById(1L);
		group = (UsersGroupExt) groups._universalSave(InitializedVariable.context, group);

		File dir = Files.createTempDirectory("groups").toFile();
		// Only the directory is passed in; the export is expected to write groups.xml there, and
		// that name is rebuilt below.
		UsersExportButton.groupsToFile(Collections.<Object> singletonList(group), "", dir.getPath(), false);
		File file = new File(dir, "groups.xml");

		UsersGroupsImportForm form = read(file);
		assertEquals("нет", ((Owner4Show) form.getItems().get(0)).getStatusRec());

		// The same file is read into a fresh form after the delete, so the second status reflects
		// the server as it now stands.
		groups._universalDelete(InitializedVariable.context, group.getId());
		form = read(file);
		assertEquals("да", ((Owner4Show) form.getItems().get(0)).getStatusRec());
		form.saveData("");
		UsersGroupSearchCriteria sc = new UsersGroupSearchCriteria();
		sc.setName("Смена 1");
		// A count of exactly one shows the import recreated the group once, with no duplicate.
		assertEquals(1, groups.getUsersGroupList(InitializedVariable.context, sc).getObjList().length);
	}
}
