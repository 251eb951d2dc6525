/*
 * Opens the parameters list, puts its items viewer in ADD mode and builds the form for a new
 * parameters set with one emergency event, chained to that viewer's context. addTwo runs a list's
 * adder, then the OK action of the panel the factory reports as current, and does this twice.
 * removeFirst selects row 0 and runs the remover inside confirming, where a background thread
 * presses the dialog's button. The form's object is checked after each step, and the list is
 * finally reloaded to count the stored sets.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.CapabilitiesKindsValues;
import ru.branerix.ws.objects.vms.entities.DeviceParameterValue;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceEmergancyEvent;
import ru.branerix.ws.objects.vms.entities.ext.OperationalSignificanceParamsExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The form of "Параметры эксплуатационной значимости": its capabilities-kinds values and device-parameter values lists
 * each get two rows through their adders (a new parameters set being saved first) and their forms' OK, and lose one to
 * their removers.
 */
public class OperationalSignificanceParamsFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** Runs the action, pressing "ОК" on the message it asks with. */
	private static void confirming(Runnable action) throws Exception {
		// done tells the pressing thread to stop once the action has returned.
		AtomicBoolean done = new AtomicBoolean();
		Set<Window> seen = new HashSet<>();
		Thread presser = new Thread(() -> {
			// Polls every 200 ms. A visible JDialog is pressed from the second poll that finds it
			// onward, and it is dropped from seen once it is hidden or gone.
			while (!done.get()) {
				// a message is answered once it has stayed shown a while: hidden while still opening, it would wait for ever
				for (Window w : Window.getWindows())
					if (!(w instanceof JDialog && w.isVisible()))
						seen.remove(w);
					else if (!seen.add(w))
						SwingUtilities.invokeLater(() -> press(w));
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// Started before the action runs, so a dialog the action opens can be answered while run
		// blocks.
		presser.start();
		try {
			action.run();
		} finally {
			done.set(true);
			// Because the join sits in finally, the poller has stopped before confirming returns,
			// even when the action throws.
			presser.join();
		}
	}

	/**
	 * Walks the component tree depth first and clicks each button it reaches whose text equals the
	 * constant, so buttons in nested panels of the dialog are found too.
	 */
	private static void press(Container c) {
		for (Component child : c.getComponents())
			if (child instanceof AbstractButton && "\u041e\u041a".equals(((AbstractButton) child).getText()))
				((AbstractButton) child).doClick();
			else if (child instanceof Container)
				press((Container) child);
	}

	/**
	 * In each of the two rounds, the adder opens a value form, which is then read as the factory's
	 * current panel, and that form's OK action is run. Each action of the matching class is run,
	 * not just the first one.
	 */
	private static ListViewer<?> addTwo(BeanPanel<JComponent> form, String list, Class<?> adder, Class<?> ok) throws Exception {
		ListViewer<?> values = (ListViewer<?>) form.getPresentatorForName(list).getViewer();
		for (int i = 0; i < 2; i++) {
			for (BeanViewerAction<?> action : values.getActions())
				if (adder.isInstance(action))
					action.actionPerformed(null);
			// Relies on the factory set at the start of the test to report the form the adder just
			// opened.
			BeanPanel<?> valueForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
			for (BeanViewerAction<?> action : valueForm.getActions())
				if (ok.isInstance(action))
					action.actionPerformed(null);
		}
		return values;
	}

	private static void removeFirst(ListViewer<?> values, Class<?> remover) throws Exception {
		// Selects row 0, the row the remover then acts on.
		Forms.select(values, 0);
		for (BeanViewerAction<?> action : values.getActions())
			if (remover.isInstance(action))
				confirming(() -> action.actionPerformed(null));
	}

	@Test
	public void valuesAddedAndRemoved() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		OperationalSignificanceParamsList list = new OperationalSignificanceParamsList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, OperationalSignificanceParamsList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// The form below is chained to this context in ADD mode, as for a new parameters set.
		listContext.setActionID(ActionID.ADD);
		OperationalSignificanceParamsExt params = new OperationalSignificanceParamsExt();
		params.setEvents(new java.util.ArrayList<>());
		OperationalSignificanceEmergancyEvent fire = new OperationalSignificanceEmergancyEvent();
		fire.setEvent("Пожар");
		params.getEvents().add(fire);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, OperationalSignificanceParamsExt.class, params, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(params);
		form.updateUI();
		Forms.checked(form); // the form's checks have ended before the user presses a button

		ListViewer<?> kinds = addTwo(form, "capabilitiesKindsValues", AdderCapabilitiesKindsValues.class, OkCapabilitiesKindsValues.class);
		// Read back from the form after the adds, and expected to be stored by now, so that it has
		// an id for the values to refer to.
		OperationalSignificanceParamsExt saved = (OperationalSignificanceParamsExt) form.getObject();
		assertTrue(saved.isStored());
		assertEquals(2, saved.getCapabilitiesKindsValues().size());
		// Each value refers to the stored set by its id.
		for (CapabilitiesKindsValues v : saved.getCapabilitiesKindsValues())
			assertEquals(saved.getId(), v.getOperationalSignificanceParamsId());
		removeFirst(kinds, RemoverCapabilitiesKindsValues.class);
		// With its confirmation answered, the remover leaves one of the two rows.
		assertEquals(1, saved.getCapabilitiesKindsValues().size());

		// The device-parameter values are added on the same form and the same stored set.
		ListViewer<?> parameters = addTwo(form, "deviceParameterValues", AdderParameterValues.class, OkDeviceParameterValues.class);
		assertEquals(2, saved.getDeviceParameterValues().size());
		for (DeviceParameterValue v : saved.getDeviceParameterValues())
			assertEquals(saved.getId(), v.getOperationalSignificanceParamsId());
		removeFirst(parameters, RemoverParameterValues.class);
		assertEquals(1, saved.getDeviceParameterValues().size());
		((ObjectUIList<?>) list.getItems()).compromateAllData();
		assertEquals(1, list.getItems().size()); // the parameters saved by the first adder
	}
}
