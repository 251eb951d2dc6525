/*
 * Builds a saved plan whose roster has one shift, adds post "7" with a square zone through the
 * post form's OK, then runs the post list's map-editor action on that post. It edits the editor's
 * data layer directly: it moves one vertex of the zone, adds a node and selects it, and then uses
 * the menu items that make that node the post's centre and save the geometry. After the editor
 * frame is disposed, the post is read back from the service to check the moved vertex and the
 * centre. Every save and read goes through the session the class rule provides.
 */
package ru.raltezo.vms.ui.police.dispositionplans.josm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.ClassRule;
import org.junit.Test;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.Way;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.client.application.FRCPropertyManager;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PolicePostWSProxy;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceRosterItem;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Планы единой дислокации": a post of the plan's "Посты" opens in the map editor with its zone; a point chosen as its
 * centre and the edited zone are saved to the post.
 */
public class EditorPolicePostInJosmTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves through the proxy for the object's runtime class and returns what the save gives back;
	 * callers keep that result so that later links point at stored entities.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * Looks at every top-level menu and its items for exact text equality, skipping null entries
	 * such as separators or non-menu components.
	 */
	private static JMenuItem item(JFrame frame, String text) {
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			JMenu m = frame.getJMenuBar().getMenu(i);
			for (int j = 0; m != null && j < m.getItemCount(); j++)
				if (m.getItem(j) != null && text.equals(m.getItem(j).getText()))
					return m.getItem(j);
		}
		// No item matched, so the test fails here with the missing text as its message rather than
		// with a null item later.
		throw new AssertionError(text);
	}

	@Test(timeout = 60000)
	public void thePostZoneAndCentreAreEditedAndSaved() throws Exception {
		// These are static settings, so they stay in effect for the rest of the JVM, including
		// later tests.
		InitializedVariable.factory = SwingFactory.getInstance();
		PropertyManager.setSaver(new FRCPropertyManager(""));
		// The roster's subdivision is saved first so the roster refers to a stored one; the single
		// shift starts now.
		PoliceRoster roster = new PoliceRoster();
		roster.setSubdivision((PoliceSubdivision) save(new PoliceSubdivision()));
		PoliceRosterItem shift = new PoliceRosterItem();
		shift.setStartAt(Calendar.getInstance().getTime());
		roster.setItems(new PoliceRosterItem[] { shift });
		DispositionPlanExt plan = new DispositionPlanExt();
		plan.setName("План");
		plan.setRosters(new PoliceRoster[] { (PoliceRoster) save(roster) });
		plan = (DispositionPlanExt) save(plan);
		BeanPanel<JComponent> planForm = SwingFactory.getInstance().createPanel(null, DispositionPlanExt.class, plan, new ViewerContext(), "");
		planForm.setObject(plan);
		ListViewer<?> posts = (ListViewer<?>) planForm.getPresentatorForName("listPolicePosts").getViewer();
		// The first roster row is selected before the post is added; ControlObjectsTest shows the
		// post adder stays disabled until a roster is chosen.
		Forms.select((ListViewer<?>) planForm.getPresentatorForName("rosters").getViewer(), 0);
		PolicePost post = plan.createListPolicePosts();
		post.setNum("7");
		// Extended WKT with longitude before latitude; the ring is closed by repeating its first
		// point, which gives the five nodes asserted later.
		post.setGeom("SRID=4326;POLYGON((38.8 58.0,38.82 58.0,38.82 58.02,38.8 58.02,38.8 58.0))");
		// The list context is marked ADD and made the form's parent, so the form's OK with save
		// works as an add into this list.
		posts.getViewerContext().setActionID(ActionID.ADD);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PolicePost.class, post, posts.getViewerContext(), "");
		form.getPanelContext().setParentContext(posts.getViewerContext());
		form.setObject(post);
		form.getBVAbyClass(OkWithSave.class).actionPerformed(null);

		// Selects the saved post and fires the first EditorPolicePostInJosm action of the list;
		// get() throws if the list has none.
		Forms.select(posts, 0);
		posts.getActions().stream().filter(a -> a instanceof EditorPolicePostInJosm).findFirst().get().actionPerformed(null);
		JFrame frame = null;
		// The editor window is found by its title among all frames; frame stays null if no frame
		// has that title.
		for (Frame f : Frame.getFrames())
			if ("Редактор (JOSM)".equals(f.getTitle()))
				frame = (JFrame) f;
		try {
			OsmDataLayer layer = (OsmDataLayer) Main.map.mapView.getAllLayers().get(0);
			assertEquals("Редактирование контрольной точки", layer.getName());
			// The zone is the first way of the layer; its five nodes include the repeated closing
			// point.
			Way zone = layer.data.getWays().iterator().next();
			assertEquals(5, zone.getNodesCount());
			// Node 2 is the corner (38.82 58.02); it moves to lat 58.03, lon 38.83, and because
			// WKT writes longitude first the stored text is checked for "38.83 58.03".
			zone.getNode(2).setCoor(new LatLon(58.03, 38.83));
			// The new node is added to the dataset and is the only selection when the centre item
			// is clicked.
			Node centre = new Node(new LatLon(58.01, 38.81));
			layer.data.addPrimitive(centre);
			layer.data.setSelected(centre);
			item(frame, "Сделать выбранную точку координатами центра поста").doClick();
			// The zone is selected again before the geometry is saved.
			layer.data.setSelected(zone);
			// The lambda needs an effectively final variable, and frame is assigned more than once
			// above.
			JFrame editor = frame;
			Messages.closing(() -> item(editor, "Сохранить изменения геометрии").doClick());
		} finally {
			// Disposing in finally means a failed assertion does not leave the editor window open.
			frame.dispose();
		}
		// Empty criteria return every stored post; the first is the only one this class saves.
		PolicePost stored = ((PolicePostWSProxy) CurrentProxyFactory.getProxy(PolicePost.class))
				.getList(InitializedVariable.context, new PolicePostSearchCriteria()).getObjList()[0];
		assertTrue(stored.getGeom(), stored.getGeom().contains("38.83 58.03"));
		// Latitude and longitude of the centre are compared with a 1e-9 tolerance.
		assertEquals(58.01, stored.getPoint().getPrLat(), 1e-9);
		assertEquals(38.81, stored.getPoint().getPrLon(), 1e-9);
	}
}
