/*
 * Walks the issue path of the list form. The list page is put in ADD mode, and a new entry from
 * createItems gets user 5001 and a password. A panel for the entry is built on the list's context,
 * and pressing IssuedPasswordOkWithSave on it saves the entry. The test then counts the list and
 * asks ChangeUser.checkExtUser whether the login accepts the encrypted password.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.MiscUtils;
import standin.services.StandInSession;

/**
 * Issuing a login: the form's OK stores the record and gives the chosen user the password typed in the form.
 */
public class IssuedPasswordListFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void issuingStoresTheRecordAndTheUsersNewPassword() throws Exception {
		IssuedPasswordListForm list = new IssuedPasswordListForm();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, IssuedPasswordListForm.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// The entry's form is built on this context, so the ADD action id must be in place before
		// it.
		listContext.setActionID(ActionID.ADD);

		IssuedPasswordList issue = list.createItems();
		// The user is loaded by id 5001 through the universal proxy, so the entry refers to a
		// stored user.
		issue.setUser((User) ((UniversalProxy) CurrentProxyFactory.getProxy(User.class))._universalGetCurrentObject(InitializedVariable.context, 5001L));
		issue.setPassword("Iv2026pw");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, IssuedPasswordList.class, issue, listContext, "");
		// Linking the form's context to the list's context ties the save to the list that is
		// counted below.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(issue);
		IssuedPasswordOkWithSave ok = new IssuedPasswordOkWithSave();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);

		assertEquals(1, list.getItems().size());
		// An empty string from checkExtUser is what this test takes as an accepted login. The
		// typed password is passed through MiscUtils.encryptField before the check.
		assertEquals("", ChangeUser.checkExtUser("ivanov", MiscUtils.encryptField("Iv2026pw"), session.con));
	}
}
