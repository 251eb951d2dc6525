/*
 * Drives two password forms by typing into their JPasswordField components and pressing their OK
 * buttons. The administrator test creates user ivanov, checks that a mismatch keeps the old
 * password working, then checks that a matching pair changes it; ChangeUser.checkExtUser returning
 * "" for an encrypted password is taken as the login being accepted. The test of the user's own
 * form checks that empty input is refused, then renames the logged-in admin and sets a password,
 * checking both the session user and the copy on the server.
 */
package ru.raltezo.common.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;
import javax.swing.JPasswordField;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.users.buttons.OkSaveChangePassword;
import ru.raltezo.common.ui.users.buttons.OkSavePassword;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import standin.services.StandInSession;

/**
 * The administrator's password form for a chosen user and the user's own login/password form:
 * a mistake is reported on the form, a right entry changes the account on the server.
 */
public class PasswordFormsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** Shows the form, types the two passwords into its password fields and presses the button. */
	private static BeanPanel<JComponent> ok(BeanViewerAction<PanelContext> ok, Object form, String password, String password2) {
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, form.getClass(), form, new ViewerContext(), "");
		page.setObject(form);
		((JPasswordField) page.getPresentatorForName("newPassword").getViewer().getComponent(false, false)).setText(password);
		((JPasswordField) page.getPresentatorForName("newPassword2").getViewer().getComponent(false, false)).setText(password2);
		ok.setContext(page.getPanelContext());
		ok.actionPerformed(null);
		return page;
	}

	@Test
	public void administratorSetsAUsersPassword() throws Exception {
		UserWSProxy proxy = CurrentProxyFactory.getProxy(User.class);
		User user = new User();
		user.setName("ivanov");
		user.setActivityStatus(User.ACTIVE);
		// The starting password "1" is passed encrypted with MiscUtils.encryptField, the same way
		// the checks below encrypt the passwords they try.
		user = proxy.addUser(InitializedVariable.context, user, MiscUtils.encryptField("1"));

		ChangePasswordForm form = new ChangePasswordForm("ivanov", user.getId());
		ok(new OkSaveChangePassword(), form, "new1", "new2");
		// "new1" and "new2" differ, so the form reports the mismatch and the old password "1" must
		// still be accepted.
		assertEquals("Пароли не совпадают", form.getMessage());
		assertEquals("", ChangeUser.checkExtUser("ivanov", MiscUtils.encryptField("1"), session.con));

		BeanPanel<JComponent> page = ok(new OkSaveChangePassword(), form, "new1", "new1");
		// With a matching pair, the encrypted "new1" is now accepted.
		assertEquals("", ChangeUser.checkExtUser("ivanov", MiscUtils.encryptField("new1"), session.con));

		// the form shown again for another user doesn't offer the password typed for this one
		page.setObject(new ChangePasswordForm("admin", 1L));
		assertEquals(0, ((JPasswordField) page.getPresentatorForName("newPassword").getViewer().getComponent(false, false)).getPassword().length);
	}

	@Test
	public void userChangesOwnLoginAndPassword() {
		PasswordEdit form = new PasswordEdit("admin", true);
		// Both fields are empty and no new login has been set, so nothing is changed and the form
		// reports it.
		ok(new OkSavePassword(), form, "", "");
		assertEquals("Не задан новый логин или пароль", form.getMessage());

		form.setNewUserName("admin2");
		ok(new OkSavePassword(), form, "secret", "secret");
		// Both results must be true: the login change and the password change.
		assertTrue(form.getRezultNameOk() && form.getRezultPSWOk());
		// The session's own user object is renamed as well as the copy on the server.
		assertEquals("admin2", InitializedVariable.user.getName());
		assertEquals("admin2", ((UserWSProxy) CurrentProxyFactory.getProxy(User.class))
				._universalGetCurrentObject(InitializedVariable.context, InitializedVariable.user.getId()).getName());
	}
}
