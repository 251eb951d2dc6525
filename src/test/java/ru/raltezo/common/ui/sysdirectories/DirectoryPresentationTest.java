package ru.raltezo.common.ui.sysdirectories;

import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;

import javax.swing.JComponent;

import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.ws.objects.vms.entities.TicketType;

/**
 * A directory opened to pick an item for a field (one or several) shows its list, as the directory screen does.
 */
public class DirectoryPresentationTest {

	@Test
	public void pickingViewsShowTheList() {
		// Each view key gets its own panel, with a null context and an empty list. The failure
		// message names the key that lacks the list.
		for (String keyView : new String[] { "", "filterInList", "filterInListForListId" }) {
			DirectoryPresentation dp = new DirectoryPresentation(TicketType.class, new ArrayList<TicketType>());
			BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DirectoryPresentation.class, dp, null, keyView);
			page.setObject(dp);
			assertNotNull(keyView, page.getPresentatorForName("items"));
		}
	}
}
