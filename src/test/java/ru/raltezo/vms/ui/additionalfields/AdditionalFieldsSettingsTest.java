package ru.raltezo.vms.ui.additionalfields;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.entities.AdditionalFields;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;
import standin.services.StandInSession;

/**
 * "Настройка дополнительный полей": selecting an object clears the id filter (an empty idList) and
 * narrows the fields to the object's, so the fields saved to it are listed and numbered on.
 */
public class AdditionalFieldsSettingsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 30000)
	public void fieldsOfTheSelectedObjectAreListedAndNumberedOn() throws Exception {
		ObjectsAdditionalFields o = new ObjectsAdditionalFields();
		o.setCode("Transport");
		o = (ObjectsAdditionalFields) ManagerBD.universalSave(CurrentProxyFactory.getProxy(ObjectsAdditionalFields.class), o);
		AdditionalFieldsSettings form = new AdditionalFieldsSettings();
		// Selecting the object before createItems makes the new field belong to it and numbers the
		// field after the ones already listed.
		form.setMasterObjectsItems(List.of(o));
		for (int k = 0; k < 2; k++) {
			AdditionalFields f = form.createItems();
			f.setTitle("Поле " + k);
			ManagerBD.universalSave(CurrentProxyFactory.getProxy(AdditionalFields.class), f);
			// Reselecting reloads the object's fields, so the next createItems counts the field
			// just saved. Without it, both fields could get the same npp.
			form.setMasterObjectsItems(List.of(o));
		}
		assertEquals(2, form.getItems().size());
		// Numbering starts at 1, so the second field is expected to get npp 2.
		assertEquals(Integer.valueOf(2), form.getItems().get(1).getNpp());
	}
}
