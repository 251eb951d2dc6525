/*
 * Saves two individual contractors, two persons, a road section and a road object, then fills two
 * new contract forms and presses their OkWithSave actions. On each form the contractor is chosen
 * through change before its person is picked. The first contract also gets a customer, that
 * customer's person and the road object. The second gets a null customer, a customer's person set
 * anyway, and the road section. Loading all contracts back, the test expects the chosen persons
 * and road parts to be stored, and the second contract's customer person to be null.
 */
package ru.raltezo.vms.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ContractWSProxy;
import ru.branerix.ws.objects.vms.ContractSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contract;
import ru.branerix.ws.objects.vms.entities.Person;
import ru.branerix.ws.objects.vms.entities.RoadObject;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.objects.vms.entities.ext.ContractExt;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * The contract form of "Список контрактов": choosing the contractor (or the customer) fills its person picker, whose
 * person is then saved with the contract; a contract without a customer offers no customer's person; the road section
 * and road object pickers are saved too. Two contracts.
 */
public class ContractFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves through the raw UniversalProxy of the object's runtime class and returns the result
	 * typed as the argument.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Sets a field's viewer value and then runs all its change actions, as a user's choice would;
	 * in this test that is what fills the matching person picker.
	 */
	private static void change(BeanPanel<JComponent> form, String field, Object value) {
		FieldPresentation<?> f = form.getPresentatorForName(field);
		f.getViewer().setValue(value);
		f.getViewer().changeActionAllPerformed(null);
	}

	@SuppressWarnings("rawtypes")
	@Test
	public void personsOfTheChosenOrganisationAndRoadParts() throws Exception {
		IndividualContractorExt builder = new IndividualContractorExt();
		builder.setName("ДСУ-1");
		builder = save(builder);
		IndividualContractorExt city = new IndividualContractorExt();
		city.setName("Мэрия");
		city = save(city);
		Person[] people = new Person[2];
		for (int i = 0; i < 2; i++) {
			people[i] = new Person();
			people[i].setName(i == 0 ? "Иванов И.И." : "Петров П.П.");
			people[i] = save(people[i]);
		}
		RoadWAElement section = new RoadWAElement();
		section.setName("км 0 - км 4");
		section = save(section);
		RoadObject bridge = new RoadObject();
		bridge.setName("Мост через Которосль");
		bridge = save(bridge);

		for (int i = 0; i < 2; i++) {
			ContractExt contract = new ContractExt();
			contract.setName(i == 0 ? "Ремонт моста" : "Содержание дорог");
			// Each contract gets its own form with a fresh context, not one opened from the
			// contracts list.
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, ContractExt.class, contract, new ViewerContext(), "");
			form.setObject(contract);
			form.updateUI();
			// The contractor is chosen before its person, since the person picker's choices follow
			// the contractor.
			change(form, "contractor", builder);
			form.getPresentatorForName("contractorPerson").getViewer().setValue(people[i]); // picked in the list the contractor gave
			if (i == 0) {
				change(form, "customer", city);
				form.getPresentatorForName("customerPerson").getViewer().setValue(people[1]);
				form.getPresentatorForName("roadObject").getViewer().setValue(bridge);
			} else {
				// Clearing the customer through change leaves the customer's person picker with
				// nothing to offer, so the person set next must not be saved.
				change(form, "customer", null);
				form.getPresentatorForName("customerPerson").getViewer().setValue(people[1]); // none offered
				form.getPresentatorForName("roadElement").getViewer().setValue(section);
			}
			// Only OkWithSave actions are pressed among the form's actions.
			for (BeanViewerAction<?> action : form.getActions())
				if (action instanceof OkWithSave)
					action.actionPerformed(null);
		}
		Object[] saved = ((ContractWSProxy) CurrentProxyFactory.getProxy(ContractExt.class)).getList(InitializedVariable.context, new ContractSearchCriteria()).getObjList();
		assertEquals(2, saved.length);
		// The checks rely on the list coming back in save order: index 0 is "Ремонт моста" and
		// index 1 is "Содержание дорог".
		Contract first = (Contract) saved[0], second = (Contract) saved[1];
		assertEquals(people[0].getId(), first.getContractorPerson().getId());
		assertEquals(people[1].getId(), first.getCustomerPerson().getId());
		assertEquals(bridge.getId(), first.getRoadObject().getId());
		assertEquals(people[1].getId(), second.getContractorPerson().getId());
		assertNull(second.getCustomerPerson());
		assertEquals(section.getId(), second.getRoadElement().getId());
	}
}
