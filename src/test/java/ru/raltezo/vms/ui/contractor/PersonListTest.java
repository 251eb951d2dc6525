/*
 * Saves two Person rows through the Person proxy, renames the second and saves it again, then
 * removes the first through PersonList.removeItems and reloads all rows with an empty
 * PersonSearchCriteria. One row left with the new name shows that the rename was stored as an
 * update of the same row rather than as a third row.
 */
package ru.raltezo.vms.ui.contractor;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.PersonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Person;
import ru.branerix.ws.proxy.UniversalListProxy;
import standin.services.StandInSession;

/**
 * The responsible persons list: persons saved, renamed and removed on the services.
 */
public class PersonListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void personsAreAddedRenamedAndRemoved() {
		PersonList list = new PersonList();
		UniversalListProxy proxy = CurrentProxyFactory.getProxy(Person.class);
		Person[] saved = new Person[2];
		String[] names = { "Смирнов А.А.", "Кузнецова Е.В." };
		for (int i = 0; i < 2; i++) {
			Person person = new Person();
			person.setName(names[i]);
			saved[i] = (Person) ManagerBD.universalSave(proxy, person);
		}
		// The rename is applied to the object returned by the save, so the second save updates
		// that stored row.
		saved[1].setName("Кузнецова Е.В. (заказчик)");
		ManagerBD.universalSave(proxy, saved[1]);
		list.removeItems(saved[0]);

		Object[] rows = proxy._universalLoadList(InitializedVariable.context, new PersonSearchCriteria()).getObjList();
		assertEquals(1, rows.length);
		assertEquals("Кузнецова Е.В. (заказчик)", ((Person) rows[0]).getName());
	}
}
