/*
 * Opens VehicleFleetList pages with key views "" and "CP", fires the adder of each and checks the
 * form it opens. The park form has no "Культуры" tab, while the point form has it and park type 3.
 * The test then enters a name and adds two crop links with AdderAgriculturePlantsButton,
 * confirming each link form with OkWithSave. Finally the point must be stored with two links. The
 * adder is pressed on its own thread with retries, because the form's check runs on another thread
 * and a refusal opens a modal message that would block the caller.
 */
package ru.raltezo.vms.ui.vehiclefleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.VehicleFleet2AgriculturePlantsLinkWSProxy;
import ru.branerix.ws.objects.vms.VehicleFleet2AgriculturePlantsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.objects.vms.entities.VehicleFleet2AgriculturePlantsLink;
import ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt;
import standin.services.StandInSession;

/**
 * "Приемные пункты урожая": a new point's form shows the "Культуры" tab (a park's form not); its adder saves the new
 * point, then adds the crop links of the point.
 */
public class CropReceptionPointTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Depth-first search of the component tree; it returns the first JTabbedPane found, or null if
	 * there is none.
	 */
	private static JTabbedPane tabs(Component c) {
		if (c instanceof JTabbedPane)
			return (JTabbedPane) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				if (tabs(child) != null)
					return tabs(child);
		return null;
	}

	private static boolean cropsShown(BeanPanel<?> form) {
		// indexOfTab gives -1 when no tab has this title.
		return tabs((Component) form.getLayout().getPanel()).indexOfTab("Культуры") >= 0;
	}

	/**
	 * Creates a list page with the given key view and fires the first list action of the adder
	 * class. It returns the panel the factory then shows, the new object's form. get() throws
	 * NoSuchElementException if the list has no such action.
	 */
	private static BeanPanel<?> added(String keyView, Class<?> adderClass) throws Exception {
		VehicleFleetList points = new VehicleFleetList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, VehicleFleetList.class, points, new ViewerContext(), keyView);
		page.setObject(points);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		list.getActions().stream().filter(a -> adderClass.isInstance(a)).findFirst().get().actionPerformed(null);
		return (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
	}

	@Test(timeout = 60000)
	public void aNewPointIsSavedAndGetsItsCrops() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		BeanPanel<?> park = added("", VehicleFleetList.AdderAS.class);
		assertTrue(!cropsShown(park));

		BeanPanel<?> form = added("CP", VehicleFleetList.AdderCP.class);
		assertEquals(Integer.valueOf(3), ((VehicleFleetExt) form.getObject()).getParkType());
		assertTrue(cropsShown(form));
		SwingUtilities.invokeAndWait(() -> form.getPresentatorForName("name").getViewer().setValue("Элеватор")); // as the user enters it
		ListViewer<?> crops = (ListViewer<?>) form.getPresentatorForName("links").getViewer();
		AdderAgriculturePlantsButton adder = (AdderAgriculturePlantsButton) crops.getActions().stream()
				.filter(a -> a instanceof AdderAgriculturePlantsButton).findFirst().get();
		// Two crop links are added, one per pass.
		for (int i = 0; i < 2; i++) {
			// Up to 20 attempts per link, each waiting at most about 3 seconds for the check and 3
			// seconds for the press.
			for (int attempt = 0; attempt < 20; attempt++) {
				if (!form.isValidate()) // the name, entered as the user enters it again where a refill of the form has emptied it
					SwingUtilities.invokeAndWait(() -> form.getPresentatorForName("name").getViewer().setValue("Элеватор"));
				for (int w = 0; w < 30 && !form.isValidate(); w++) // the name's check runs on a thread of its own after each refill
					Thread.sleep(100);
				// Still invalid after the wait: the attempt is skipped and the next one enters the
				// name again.
				if (!form.isValidate())
					continue;
				// The press runs on its own thread, so a modal refusal can't block the test
				// thread.
				Thread press = new Thread(() -> adder.actionPerformed(null));
				press.start();
				// join(3000) returns after 3 seconds at most. A thread still alive then is waiting
				// in a modal message.
				press.join(3000);
				if (!press.isAlive())
					break;
				// pressed while the check was running again: the adder's refusal waits in a modal message; it is closed and
				// the adder pressed once the check has passed, as a user would
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && ((JDialog) w).isModal() && w.isVisible())
						SwingUtilities.invokeLater(() -> w.setVisible(false));
				// Waits for the adder to return once the message is hidden, then the loop tries
				// again.
				press.join();
			}
			// The link form the adder opened is the current panel, and its OkWithSave stores the
			// link.
			BeanPanel<?> linkForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
			linkForm.getBVAbyClass(OkWithSave.class).actionPerformed(null);
		}
		VehicleFleet point = (VehicleFleet) form.getObject();
		// The adder saved the new point before adding links, so the point is stored and has an id
		// for the search.
		assertTrue(point.isStored());
		VehicleFleet2AgriculturePlantsLinkSearchCriteria sc = new VehicleFleet2AgriculturePlantsLinkSearchCriteria();
		sc.setVehicleFleetIdList(new Long[] { point.getId() });
		// Both links are counted by the point's id.
		assertEquals(Integer.valueOf(2), ((VehicleFleet2AgriculturePlantsLinkWSProxy) CurrentProxyFactory.getProxy(VehicleFleet2AgriculturePlantsLink.class))
				.getCount(InitializedVariable.context, sc));
	}
}
