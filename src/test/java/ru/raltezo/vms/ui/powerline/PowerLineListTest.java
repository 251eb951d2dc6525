/*
 * Drives PowerLineList through its Swing page and the list viewer's context. Each PowerLineExt is
 * submitted through an edit form and an OkWithSave press, first under ADD and then under EDIT.
 * supports() turns coordinate pairs into support items, and ok() builds the form, parents it to
 * the list context and presses OK. The test then reads results back through editItems, getItems
 * and the proxy's count.
 */
package ru.raltezo.vms.ui.powerline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.energy.PowerLineSearchCriteria;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineItemsExt;
import standin.services.StandInSession;

/**
 * Power lines: a line with one support has no geometry yet (it used to throw), with two it is their line; the form saves
 * two lines and an edit, editItems brings the supports back, removeItems deletes.
 */
public class PowerLineListTest {

	/**
	 * JUnit applies a class rule once around the whole class, so every step of addEditRemove runs
	 * in one StandInSession.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Reads lonLat as consecutive lon, lat pairs. For example, supports(38.77, 58.06, 38.76,
	 * 58.07) gives two items indexed 1 and 2, and an empty call gives an empty list. An odd count
	 * makes lonLat[i + 1] throw ArrayIndexOutOfBoundsException.
	 */
	private static List<PowerLineItemsExt> supports(double... lonLat) {
		List<PowerLineItemsExt> list = new ArrayList<>();
		for (int i = 0; i < lonLat.length; i += 2) {
			PowerLineItemsExt e = new PowerLineItemsExt();
			e.setLon(lonLat[i]);
			e.setLat(lonLat[i + 1]);
			// The index is 1-based and taken from the list's size before the add, so indices
			// follow argument order.
			e.setIndex(list.size() + 1);
			list.add(e);
		}
		return list;
	}

	/**
	 * Uses view name "edit". The caller sets listContext's action ID (ADD or EDIT) before each
	 * call, and the press runs under that ID.
	 */
	private static void ok(ViewerContext listContext, PowerLineExt line) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PowerLineExt.class, line, listContext, "edit");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(line);
		form.updateUI();
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		// The press is simulated with a null event.
		ok.actionPerformed(null);
	}

	@Test
	public void addEditRemove() {
		PowerLineList lines = new PowerLineList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PowerLineList.class, lines, new ViewerContext(), "");
		page.setObject(lines);
		// Forms built later share the context of the viewer behind the "items" presentator.
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		PowerLineExt first = new PowerLineExt();
		first.setName("ЛЭП-35 Юг");
		first.setItemsList(supports(38.77, 58.06));
		// getGeom must return null for a one-support list rather than fail.
		assertNull(first.getGeom());
		// Only this two-support list is saved with the first line.
		first.setItemsList(supports(38.77, 58.06, 38.76, 58.07));
		ok(listContext, first);
		PowerLineExt second = new PowerLineExt();
		second.setName("ЛЭП-50 Запад");
		// The second line is saved with no supports set at all.
		ok(listContext, second);
		assertEquals(2, lines.getItems().size());

		listContext.setActionID(ActionID.EDIT);
		// The edit copy of row 0 must carry both supports saved with the first line.
		PowerLineExt edited = lines.editItems(lines.getItems().get(0));
		assertEquals(2, edited.getItemsList().size());
		edited.setName("ЛЭП-35 Юг-2");
		ok(listContext, edited);
		assertEquals("ЛЭП-35 Юг-2", lines.editItems(lines.getItems().get(0)).getName());

		lines.removeItems(lines.getItems().get(1));
		// The proxy counts with empty criteria, so this checks the server side after removing row
		// 1.
		assertEquals(Integer.valueOf(1), lines.proxy.getCount(InitializedVariable.context, new PowerLineSearchCriteria()));
	}
}
