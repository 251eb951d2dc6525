/*
 * Drives the factor form the way a user would. A factor list page is built, a new factor is
 * created from it, and the factor is shown in its own form, which takes its context from the list
 * page's items viewer. The code and a local icon path are typed into that form. Running the icon
 * field's change action replaces the path with a URL, and the bytes read through that URL must
 * equal the file's bytes. The form's save action then runs, and the factor read back from the list
 * must still carry the same code and URL.
 */
package ru.raltezo.cartography.factor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.ext.FactorsExt;
import standin.services.StandInSession;

/**
 * A factor of "Список показателей": the icon file chosen in its form is stored, and the factor is
 * saved with the address of the stored file.
 */
public class FactorIconTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void iconFileIsStoredAndItsAddressSaved() throws Exception {
		File icon = dir.newFile("hospital.png");
		// A few arbitrary bytes are enough, since the test only checks that the same bytes come
		// back through the stored URL.
		Files.write(icon.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 4, 5, 6 });
		FactorsList list = new FactorsList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, FactorsList.class, list, new ViewerContext(), "");
		page.setObject(list);
		FactorsExt factor = list.createItems();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, FactorsExt.class, factor, page.getPresentatorForName("items").getViewer().getViewerContext(), "");
		form.setObject(factor);
		form.getPresentatorForName("code").getViewer().setValue("hospital");
		form.getPresentatorForName("iconUrl").getViewer().setValue(icon.getPath());
		// Storing the file happens here. Until this call the field still holds the plain path set
		// just above, so reading the value before it would not give a URL.
		form.getPresentatorForName("iconUrl").getViewer().changeActionAllPerformed(null);
		String url = (String) form.getPresentatorForName("iconUrl").getViewer().getValue();
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(Files.readAllBytes(icon.toPath()), in.readAllBytes());
		}

		// Only OkFactorWithSave actions run, so the one new factor should end up as the list's
		// first item.
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkFactorWithSave)
				action.actionPerformed(null);
		// The factor is read back from the list after the save, so its code and URL come from the
		// saved entry rather than from the form.
		FactorsExt saved = list.editItems(list.getItems().get(0));
		assertEquals("hospital", saved.getCode());
		assertEquals(url, saved.getIconUrl());
	}
}
