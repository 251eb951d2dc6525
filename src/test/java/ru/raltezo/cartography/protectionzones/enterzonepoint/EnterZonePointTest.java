/*
 * Saves a local coordinate system through its proxy and builds the EnterZonePoint form on a Swing
 * panel. Points are then fed in through the form's add action, and its save button is pressed once
 * with one point and once with three. The first test checks the point table, the recorded warning,
 * the node coordinates and the way read back by a fresh ProtectionZoneList. The second test sets
 * the static InitializedVariable.factory, then drives the directory through panels that it fetches
 * with getCurrentPanel(""). Each of those panels is fetched right after the action that opens it.
 */
package ru.raltezo.cartography.protectionzones.enterzonepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.client.soap.proxy.cartography.CoordinateTransformParametersWSProxy;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.cartography.coordinatemanager.DirectoryPresentationCTP;
import ru.raltezo.cartography.core.AppHelper;
import ru.raltezo.cartography.protectionzones.ProtectionZoneList;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * "Ввод зоны по поворотным точкам": points given in the local system of Rybinsk (fitted to the
 * control points of MainTestCoordinate) land on those points, the point list shows their X, Y,
 * latitude and longitude, "Сохранить" refuses a single point and saves the zone, which "Список
 * охраняемых зон" then lists by the name of its type. Its coordinate systems are made in the system
 * directory "Преобразования систем координат", opened by a menu item of directory type.
 */
public class EnterZonePointTest {

	/**
	 * A ClassRule is applied once around all tests of the class, so both tests run in one
	 * StandInSession.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The coordinates go onto the bean and the panel is refreshed before the add action fires with
	 * a null event, so the action must not need the event.
	 */
	private static void add(EnterZonePoint zone, BeanPanel<JComponent> page, double x, double y) {
		zone.setX(x);
		zone.setY(y);
		page.updateUI();
		zone.getAddNode().actionPerformed(null);
	}

	@Test
	public void savesTheZoneOfLocalPoints() throws Exception {
		CoordinateTransformParameters rybinsk = new CoordinateTransformParameters();
		rybinsk.setName("МСК Рыбинск");
		rybinsk.setKoofs(new Double[] { -6436792.74122638, -491739.56018462335, -0.00267845317411136 });
		// The object returned by save replaces the local one, so the zone below refers to what the
		// proxy handed back, not to the unsaved instance.
		rybinsk = ((CoordinateTransformParametersWSProxy) CurrentProxyFactory.getProxy(CoordinateTransformParameters.class))
				.save(InitializedVariable.context, rybinsk);
		EnterZonePoint zone = new EnterZonePoint();
		// The panel gets a fresh ViewerContext and an empty name, and setObject binds the bean
		// whose setters the test calls next.
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, EnterZonePoint.class, zone, new ViewerContext(), "");
		page.setObject(zone);
		zone.setCoordinateTransformParameters(rybinsk);
		// The first entry of the static listZones is the zone type; its name tag is what the zone
		// list shows at the end.
		zone.setZoneType(EnterZonePoint.listZones.get(0));
		add(zone, page, 121.25, -552.151);
		// The point table is reached through the viewer of the "nodes" presentator; column 0 holds
		// X, so row 0 echoes 121.25 as entered.
		TableWithModel<?> points = ((ListViewer<?>) page.getPresentatorForName("nodes").getViewer()).getTM();
		assertEquals(4, points.getColumnCount());
		assertEquals(121.25, points.getValueAt(0, 0));

		// Messages.recorded collects the messages shown while the lambda runs, so the refusal of a
		// one-point save can be checked as its first entry.
		List<Object> messages = Messages.recorded(() -> zone.getBtSave().actionPerformed(null));
		assertTrue(messages.get(0) instanceof WarningMessage);
		// After this save attempt the first node already carries latitude and longitude, checked
		// to within 1e-4 degrees.
		assertEquals(58.0495691667, zone.getNodes().get(0).getLat(), 1e-4);
		assertEquals(38.8487833333, zone.getNodes().get(0).getLon(), 1e-4);

		// Two more points make three, and with three the save goes through: the list then holds
		// one way with three nodes.
		add(zone, page, -733.151, 158.882);
		add(zone, page, 4403.9801, -9851.8302);
		zone.getBtSave().actionPerformed(null);
		List<Way> zones = new ProtectionZoneList().getWays();
		assertEquals(1, zones.size());
		assertEquals(3, zones.get(0).getNodes().length);
		assertEquals("Водоохранная зона", zones.get(0).getName()); // (its type's name tag)
	}

	@Test
	public void makesACoordinateSystemInItsDirectoryFromTheMenu() {
		// Menu actions open their pages through this factory, so it must be set before the action
		// fires.
		InitializedVariable.factory = SwingFactory.getInstance();
		new AppHelper();
		// createBA builds the action of a directory-type menu item; firing it opens the directory
		// page, which then becomes the factory's current panel.
		ReadUserMenu.createBA("Преобразования систем координат", 2138L, "Преобразования систем координат", 0, 0, "", 0,
				UIModule.TYPE_DIRECTORY).actionPerformed(null);
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		DirectoryPresentationCTP directory = (DirectoryPresentationCTP) page.getObject();
		// The adder is bound to the context of the directory's "items" viewer; its action opens a
		// new item form as the current panel.
		AdderButtonInAsyncList add = new AdderButtonInAsyncList();
		add.setContext(page.getPresentatorForName("items").getViewer().getViewerContext());
		add.actionPerformed(null);
		BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		CoordinateTransformParameters utm = (CoordinateTransformParameters) form.getObject();
		utm.setName("UTM 37N");
		utm.setStringWKT("PROJCS[\"WGS 84 / UTM zone 37N\",AUTHORITY[\"EPSG\",\"32637\"]]");
		form.setObject(utm);
		// Only the OkWithSave actions among the form's actions are fired, which saves the new
		// item.
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkWithSave)
				action.actionPerformed(null);
		CoordinateTransformParameters saved = null;
		// The saved item is found by its name among the directory's items, and editItems on it
		// gives the object whose WKT is compared.
		for (Object item : directory.getItems())
			if ("UTM 37N".equals(((CoordinateTransformParameters) item).getName()))
				saved = directory.editItems((CoordinateTransformParameters) item);
		assertEquals(utm.getStringWKT(), saved.getStringWKT());
	}
}
