/*
 * Runs call cards through the EmergancyCallCard form's OkButton. ok builds a form panel for a
 * card, makes the list's viewer context its parent and presses OK, so the action ID set on that
 * context before each call is in force when OK runs. The test saves a complete first card under
 * Messages.closing and a bare second card. It checks the list rows' vehicle fields, edits the
 * second card, finds it by address and removes it, counting stored cards through the list's proxy.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.EmergancyCallCardUI;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.EmergancyReason;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * Emergency call cards: a new card is saved by the form's OkButton (a complete card whose transport has no mobile device
 * gets the warning and is saved unsent), listed with its vehicle, edited, found by address and removed.
 */
public class EmergancyCallCardListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void ok(ViewerContext listContext, EmergancyCallCard card) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, EmergancyCallCard.class, card, listContext, "");
		// The form's context is made a child of the list's context, which carries the ADD or EDIT
		// action ID set by the test.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(card);
		form.updateUI();
		OkButton ok = new OkButton();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	/**
	 * Saves an object through the proxy of its runtime class, so the card can refer to a stored
	 * reason, crew and vehicle.
	 */
	private static Object saved(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	@Test(timeout = 60000)
	public void cardsAreAddedEditedFilteredAndRemoved() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		EmergancyCallCardList cards = new EmergancyCallCardList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, EmergancyCallCardList.class, cards, new ViewerContext(), "");
		page.setObject(cards);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// ADD stays set for both new cards; it is switched to EDIT only just before the edit.
		listContext.setActionID(ActionID.ADD);

		EmergancyReason reason = new EmergancyReason();
		reason.setDescription("ДТП");
		Crew crew = new Crew();
		crew.setDescription("Бригада 1");
		Transport transport = new Transport();
		transport.setRegNum("A001AA");
		transport.setGarageNum("12");
		EmergancyCallCard first = cards.createItems();
		first.setAddress("Ленина 1");
		first.setReason((EmergancyReason) saved(reason));
		first.setCrew((Crew) saved(crew));
		first.setTransport((Transport) saved(transport));
		// The first card's transport has no linked device, so saving it raises a warning that
		// Messages.closing dismisses so OK can finish; the second card, with no transport, is
		// saved without this wrapper.
		Messages.closing(() -> ok(listContext, first));
		EmergancyCallCard second = cards.createItems();
		second.setAddress("Мира 2");
		ok(listContext, second);
		assertEquals(Integer.valueOf(2), cards.proxy.getCount(InitializedVariable.context, new EmergancyCallCardSearchCriteria()));

		// These criteria are built now but used only after the edit, when the changed address
		// still contains the searched text.
		EmergancyCallCardSearchCriteria sc = new EmergancyCallCardSearchCriteria();
		sc.setAddress("Мира");
		// Rows come in saving order here: index 1 is the second card and index 0 the first.
		EmergancyCallCardUI row = cards.getItems().get(1);
		assertEquals("Мира 2", row.getAddress());
		// the first card's row: its vehicle as the Транспорт column shows it, its registration number and reason
		EmergancyCallCardUI withVehicle = cards.getItems().get(0);
		// getIdentifierTransport gives the garage number set on the vehicle, while the
		// registration number comes separately from getRegnum.
		assertEquals("12", ((TransportExt) withVehicle.getTransport()).getIdentifierTransport());
		assertEquals("A001AA", withVehicle.getRegnum());
		assertEquals("ДТП", withVehicle.getReasonname());
		listContext.setActionID(ActionID.EDIT);
		// editItems loads the stored card behind the row; after OK, reopening the same row shows
		// the new address.
		EmergancyCallCard edited = cards.editItems(row);
		edited.setAddress("Мира 22");
		ok(listContext, edited);
		assertEquals(1, cards.proxy.getList(InitializedVariable.context, sc).getObjList().length);
		assertEquals("Мира 22", cards.editItems(row).getAddress());

		// Removing the second card leaves the first as the only stored card.
		cards.removeItems(row);
		assertEquals(Integer.valueOf(1), cards.proxy.getCount(InitializedVariable.context, new EmergancyCallCardSearchCriteria()));
	}
}
