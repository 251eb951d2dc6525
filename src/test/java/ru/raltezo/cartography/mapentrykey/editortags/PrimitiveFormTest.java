/*
 * Runs two flows on new points made by PrimitiveList. The first builds the point's form under the
 * primitiveADD context and adds an image tag, whose file is stored and replaced by an address; it
 * then runs "Задать геометрию" and expects the map editor frame with a primitive layer. The second
 * saves two points tagged environment=ramp through OkWithSave, then selects the first two rows of
 * the accessible environment list and approves them with AccepterButton. Both tests share one
 * StandInSession, and the second resets the PropertyManager saver that the first one sets.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.gui.layer.Layer;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;
import ru.branerix.ws.objects.cartography.entities.ext.NodeExt;
import ru.raltezo.cartography.common.AccepterButton;
import ru.raltezo.cartography.common.EditorObjectInJosm;
import ru.raltezo.cartography.mapentrykey.environment.AccessibleEnvironmentList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * A new point of "Редактирование тегов геометрического объекта": an image key gives its value a
 * "Выбрать" button, the chosen file is stored and its address becomes the value, and "Задать
 * геометрию" opens the map editor on the point.
 */
public class PrimitiveFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * TemporaryFolder gives each test its own folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Searches the component tree depth-first for a JButton whose text matches exactly, returning
	 * the first match or null. A non-matching button is itself a Container, so its children are
	 * searched too.
	 */
	private static JButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText()))
				return (JButton) child;
			// On a hit, the nested search runs a second time to return the same button it just
			// found.
			if (child instanceof Container && button((Container) child, text) != null)
				return button((Container) child, text);
		}
		return null;
	}

	@Test
	public void tagsOfANewPointAndItsGeometry() throws Exception {
		File picture = dir.newFile("school.png");
		// The content only has to come back byte for byte from the stored address below.
		Files.write(picture.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 });
		AbstractMapEntry point = new PrimitiveList("").createListMapEntry();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, NodeExt.class, point, new ViewerContext(), "primitiveADD");
		form.setObject(point);
		form.getPresentatorForName("name").getViewer().setValue("Школа");

		Tag tag = new Tag(); // added to its "Атрибуты"
		// The tag form takes the context of the point's tags viewer, so it acts as a row of the
		// point's attributes.
		BeanPanel<JComponent> tagForm = SwingFactory.getInstance().createPanel(null, Tag.class, tag, form.getPresentatorForName("tags").getViewer().getViewerContext(), "");
		tagForm.setObject(tag);
		tagForm.getPresentatorForName("key").getViewer().setValue("image");
		// Firing the key's change listeners, not only setting the value, is what the visibility
		// check of "Выбрать" relies on.
		tagForm.getPresentatorForName("key").getViewer().changeActionAllPerformed(null);
		assertTrue(button(tagForm.getPanel(), "Выбрать").isVisible());
		tagForm.getPresentatorForName("value").getViewer().setValue(picture.getPath());
		// Firing the value change stores the file and writes its address into the tag's value,
		// which the next lines read back.
		tagForm.getPresentatorForName("value").getViewer().changeActionAllPerformed(null);
		String url = tag.getValue();
		assertEquals(url, tagForm.getPresentatorForName("value").getViewer().getValue());
		// Reading that address must return exactly the bytes written to the file above.
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
		}
		point.setTags(new Tag[] { tag });
		// The tag is set on the point directly, and updateUI refreshes the form from it.
		form.updateUI();

		PropertyManager.setSaver(new PropertyManager() { // nothing saved: the editor's tiles take the default map source
			public void save(String key, String value) {
			}

			public void saveAll(String[] keys, String[] values) {
			}

			public String load(String key) {
				return null;
			}

			public String[] loadAll(String[] keys) {
				return null;
			}
		});
		try {
			// The action is found by its displayed name, and every action with that name runs.
			for (BeanViewerAction<?> action : form.getActions())
				if ("Задать геометрию".equals(action.getName()))
					action.actionPerformed(null);
			// EditorObjectInJosm.frame is static, so it is the frame the action just opened.
			assertTrue(EditorObjectInJosm.frame.isVisible());
			boolean shown = false;
			// Any layer with that name marks the point as shown, whatever its position.
			for (Layer layer : Main.map.mapView.getAllLayers())
				shown |= "Просмотр примитива".equals(layer.getName());
			assertTrue(shown);
		} finally {
			// Disposing in finally closes the editor frame even when an assertion fails.
			EditorObjectInJosm.frame.dispose();
		}
	}

	@Test
	public void newPointsAreApproved() throws Exception {
		// two points of the accessible environment (its tag) made here, then approved by that list's "Утвердить изменения"
		for (String name : new String[] { "Пандус", "Лифт" }) {
			AbstractMapEntry point = new PrimitiveList("").createListMapEntry();
			// Each pass builds its own form under primitiveADD and saves its point with that
			// form's OkWithSave.
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, NodeExt.class, point, new ViewerContext(), "primitiveADD");
			form.setObject(point);
			form.getPresentatorForName("name").getViewer().setValue(name);
			Tag tag = new Tag();
			tag.setKey("environment");
			tag.setValue("ramp");
			point.setTags(new Tag[] { tag });
			form.updateUI();
			form.getBVAbyClass(OkWithSave.class).actionPerformed(null);
		}
		PropertyManager.setSaver(null); // no saved column settings (the map editor's test above leaves its own saver)
		AccessibleEnvironmentList screen = new AccessibleEnvironmentList("");
		screen.setValue("ramp");
		// Filtering the screen on ramp and refreshing it fills its list with the points saved
		// above.
		screen.refresh();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, AccessibleEnvironmentList.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("listMapEntry").getViewer();
		// Rows 0 and 1 are selected, so both saved points fall under the approval.
		Forms.select(list, 0, 1);
		AccepterButton accept = new AccepterButton();
		// The button takes the list viewer's context, which carries the selection to approve.
		accept.setContext(list.getViewerContext());
		// Messages.recorded collects the messages shown while the action runs instead of
		// displaying them.
		List<Object> told = Messages.recorded(() -> accept.actionPerformed(null));
		assertTrue(((CommonMessage) told.get(0)).getMessage().contains("Утверждено объектов: 2"));
		// Counts points whose acceptedEntry equals 1; a null acceptedEntry counts as not approved,
		// because equals with a null argument is false.
		assertEquals(2, screen.getListMapEntry().stream().filter(n -> Integer.valueOf(1).equals(n.getAcceptedEntry())).count());
	}
}
