/*
 * Checks that RepairingUser2GroupLinkForm follows the user chosen in its "user" combo box. The
 * test finds the repairing user named "ivanov" through the link proxy and saves two links for him
 * and one for the first repairing user the proxy returns. It then builds the form's page, locates
 * the combo box inside the user viewer's component with combo(), and selects "ivanov". Finally it
 * checks the form's user and the number of listed links.
 */
package ru.raltezo.vms.ui.repairinguser;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RepairingUser2GroupLinkWSProxy;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.entities.RepairingUser2GroupLink;
import standin.services.StandInSession;

/**
 * The repairing user's links: choosing a user in "Наладчик" (the service's repairing users) makes it the form's user and
 * lists that user's links only.
 */
public class RepairingUser2GroupLinkFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void chosenUserListsItsLinks() throws Exception {
		RepairingUser2GroupLinkWSProxy proxy = (RepairingUser2GroupLinkWSProxy) CurrentProxyFactory.getProxy(RepairingUser2GroupLink.class);
		User ivanov = null;
		// The last user named "ivanov" wins. If none is found, ivanov stays null and the link
		// setup or the getId call below throws NullPointerException.
		for (Object o : proxy.getRepairingUserList(InitializedVariable.context))
			if ("ivanov".equals(((User) o).getName()))
				ivanov = (User) o;
		// i = 0 and 1 link ivanov, and i = 2 links the first user of the repairing list.
		for (int i = 0; i < 3; i++) {
			RepairingUser2GroupLink link = new RepairingUser2GroupLink();
			link.setRepUser(i < 2 ? ivanov : (User) proxy.getRepairingUserList(InitializedVariable.context)[0]);
			proxy.save(InitializedVariable.context, link);
		}

		RepairingUser2GroupLinkForm form = new RepairingUser2GroupLinkForm();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RepairingUser2GroupLinkForm.class, form, new ViewerContext(), "");
		page.setObject(form);
		// The item is selected by the plain string "ivanov", not by the User object.
		combo((Container) page.getPresentatorForName("user").getViewer().getComponent(false, false)).setSelectedItem("ivanov");
		assertEquals(ivanov.getId(), form.getUser().getId());
		// Exactly two links must be listed after the selection.
		assertEquals(2, form.getItems().size());
	}

	/**
	 * Searches depth-first in child order and returns the first JComboBox found, or null if there
	 * is none. A branch holding a combo is searched twice: once to test it and once to return its
	 * result.
	 */
	private static JComboBox<?> combo(Container c) {
		for (java.awt.Component child : c.getComponents())
			if (child instanceof JComboBox)
				return (JComboBox<?>) child;
			else if (child instanceof Container && combo((Container) child) != null)
				return combo((Container) child);
		return null;
	}
}
