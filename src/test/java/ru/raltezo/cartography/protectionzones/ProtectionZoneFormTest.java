/*
 * Builds the form of a new zone with a factory that records each message and its first action
 * instead of showing them. Setting Наименование fills the zone's name tag, and editing that tag
 * through TagOkWithoutSave writes back to both the zone's name and the form field. OK on a zone
 * without geometry must raise exactly one message and save no way. Running that message's first
 * action with the form's panel context opens the zone editor with its save menu item.
 */
package ru.raltezo.cartography.protectionzones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.cartography.common.EditorObjectInJosm;
import ru.raltezo.cartography.importviewzones.TagOkWithoutSave;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * The form of a new zone of "Список охраняемых зон": its Наименование and its name tag follow each
 * other, and OK of a zone without geometry saves nothing, tells so and opens the zone editor.
 */
public class ProtectionZoneFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Returns the first tag keyed name, or null when there is none. The zone's tags must not be
	 * null.
	 */
	private static Tag name(Way zone) {
		for (Tag t : zone.getTags())
			if ("name".equals(t.getKey()))
				return t;
		return null;
	}

	@Test
	public void newZoneKeepsItsNameTagAndAsksForGeometry() throws Exception {
		List<Object> messages = new ArrayList<>();
		List<BeanViewerAction<PanelContext>> oks = new ArrayList<>();
		// Records the message and its first action. It needs at least one action, or reading
		// actions[0] throws.
		SwingFactory factory = new SwingFactory() {
			@SuppressWarnings("unchecked")
			public void runMessageEx(Object m, BeanViewerAction<?>... actions) {
				messages.add(m);
				oks.add((BeanViewerAction<PanelContext>) actions[0]);
			}
		};
		// createWays gives the unsaved zone whose form is tested.
		Way zone = new ProtectionZoneList().createWays();
		BeanPanel<JComponent> form = factory.createPanel(null, Way.class, zone, new ViewerContext(), "protection_zone");
		form.setObject(zone);

		form.getPresentatorForName("name").getViewer().setValue("Зона 1");
		// Firing the change is what copies the name into the zone's name tag checked next.
		form.getPresentatorForName("name").getViewer().changeActionAllPerformed(null);
		assertEquals("Зона 1", name(zone).getValue());

		// the name tag edited in the form of the zone's "Атрибуты"
		Tag tag = name(zone);
		// The tag form takes the tags viewer's context and the zone context name, so it edits the
		// zone's own tag.
		BeanPanel<JComponent> tagForm = factory.createPanel(null, Tag.class, tag, form.getPresentatorForName("tags").getViewer().getViewerContext(), "zone");
		tagForm.setObject(tag);
		tagForm.getPresentatorForName("value").getViewer().setValue("Зона 2");
		// Only TagOkWithoutSave runs, so the tag goes back to the zone without being saved.
		for (BeanViewerAction<?> action : tagForm.getActions())
			if (action instanceof TagOkWithoutSave)
				action.actionPerformed(null);
		assertEquals("Зона 2", zone.getName());
		assertEquals("Зона 2", form.getPresentatorForName("name").getViewer().getValue());

		// OkWithSaveProtectionZone is not imported, so it is this package's class.
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkWithSaveProtectionZone)
				action.actionPerformed(null);
		// Exactly one message means exactly one recorded action in oks for the steps below.
		assertEquals(1, messages.size());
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
		oks.get(0).setContext(form.getPanelContext()); // (the message's page)
		oks.get(0).actionPerformed(null);
		// A count with empty criteria covers every way, so zero means OK saved no zone.
		assertEquals(0, (int) ((WayWSProxy) CurrentProxyFactory.getProxy(Way.class)).getCount(InitializedVariable.context, new WaySearchCriteria()));
		try {
			assertTrue(EditorObjectInJosm.frame.isVisible());
			assertEquals("Сохранить изменения охраняемой зоны", EditorObjectInJosm.frame.getJMenuBar().getMenu(0).getItem(0).getText());
		} finally {
			// Disposing in finally closes the editor frame even when an assertion fails.
			EditorObjectInJosm.frame.dispose();
		}
	}
}
