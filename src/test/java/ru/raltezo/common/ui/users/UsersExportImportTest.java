/*
 * Exports users to an XML file and imports them again through UsersImportForm. Each import is read
 * through the read helper, which marks every row "да" when it can be imported and "нет" when it
 * cannot. The first test refuses users whose names still exist and creates them once they are
 * deleted. The second test imports only the row selected in the list. A successful import is
 * checked by logging in through ChangeUser.checkExtUser with the shared session's connection,
 * where an empty result means success.
 */
package ru.raltezo.common.ui.users;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.ext.UserExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Users exported to a file (users without roles or system parameters of their own, so the file has
 * neither list) are refused by the import while their names are taken and created again once they
 * are gone. A user without a primary group has none to carry (not the first group held).
 */
public class UsersExportImportTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Loads the file into a form built on a bean panel. setStatAllRec runs after loading, so every
	 * row's status reflects the users present at that moment.
	 */
	private static UsersImportForm read(File file) {
		UsersImportForm form = new UsersImportForm(UsersImportForm.UsersAdv4Show.class, false);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, UsersImportForm.class, form, new ViewerContext(), "");
		page.setObject(form);
		form.beforeShow(page.getPanelContext());
		form.loadItemsFromFile(file);
		form.setStatAllRec();
		return form;
	}

	@Test
	public void exportedUsersAreImportedWhenGone() throws Exception {
		UserWSProxy users = CurrentProxyFactory.getProxy(User.class);
		List<Object> rows = new ArrayList<Object>();
		for (long id : new long[] { 5001L, 5002L }) {
			User user = users._universalGetCurrentObject(InitializedVariable.context, id);
			// The user has no primary group yet, so its group text is empty before one is set
			// below.
			assertEquals("", ((UserExt) user).getGroup());
			user.setPrimaryGroupId(5012L);
			users.updateUser(InitializedVariable.context, user);
			UserUI row = new UserUI();
			row.setId(id);
			rows.add(row);
		}
		File dir = Files.createTempDirectory("users").toFile();
		// Writes users.xml into the given directory, which the next line then opens.
		UsersExportButton.usersToFile(rows, "", dir.getPath());
		File file = new File(dir, "users.xml");

		// The users still exist, so the first row is marked as not importable.
		assertEquals("нет", read(file).getItems().get(0).getStatusRec());

		users.delete(InitializedVariable.context, 5001L);
		users.delete(InitializedVariable.context, 5002L);
		UsersImportForm form = read(file);
		assertEquals("да", form.getItems().get(0).getStatusRec());
		assertEquals("да", form.getItems().get(1).getStatusRec());
		// The import runs only after both rows are marked "да".
		form.saveData("");
		// The imported user logs in with "111111", which must be the password the import gives.
		assertEquals("", ChangeUser.checkExtUser("ivanov", MiscUtils.encryptField("111111"), session.con));
		assertEquals("", ChangeUser.checkExtUser("petrov", MiscUtils.encryptField("111111"), session.con));
	}

	@Test
	public void onlySelectedUsersAreImported() throws Exception {
		UserWSProxy users = CurrentProxyFactory.getProxy(User.class);
		List<Object> rows = new ArrayList<Object>();
		for (String name : new String[] { "sidorov", "kozlov" }) {
			User user = new User();
			user.setName(name);
			user.setActivityStatus(1);
			user.setPrimaryGroupId(5012L);
			UserUI row = new UserUI();
			// The user is created with password "1", but the check below logs in with "111111", so
			// the imported password does not come from this one.
			row.setId(users.addUser(InitializedVariable.context, user, MiscUtils.encryptField("1")).getId());
			rows.add(row);
		}
		File dir = Files.createTempDirectory("users").toFile();
		UsersExportButton.usersToFile(rows, "", dir.getPath());
		// The users are deleted so their names are free and the rows can be imported.
		for (Object row : rows)
			users.delete(InitializedVariable.context, ((UserUI) row).getId());

		UsersImportForm form = read(new File(dir, "users.xml"));
		// Only row 1 is selected, so saveData should import that user and not the other.
		Forms.select((ListViewer<?>) form.pc.getPanel().getPresentatorForName("items").getViewer(), 1);
		String chosen = ((UsersImportForm.UsersAdv4Show) form.getItems().get(1)).getName();
		String other = ((UsersImportForm.UsersAdv4Show) form.getItems().get(0)).getName();
		form.saveData("");
		assertEquals("", ChangeUser.checkExtUser(chosen, MiscUtils.encryptField("111111"), session.con));
		// The row that was not selected must not have been created.
		assertEquals("user.not.found", ChangeUser.checkExtUser(other, MiscUtils.encryptField("111111"), session.con));
	}
}
