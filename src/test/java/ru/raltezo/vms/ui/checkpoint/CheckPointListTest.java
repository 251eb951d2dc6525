package ru.raltezo.vms.ui.checkpoint;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;
import standin.services.StandInSession;

/**
 * The check points list: a new point gets the code after the largest the services hold (1 with none),
 * points are saved, one is edited with its route links attached, the other removed.
 */
public class CheckPointListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void pointsAreAddedEditedWithLinksAndRemoved() {
		CheckPointList list = new CheckPointList();
		// No points are stored yet, so the first code is "1".
		CheckPointExt first = list.createItems();
		assertEquals("1", first.getCode());
		first.setName("Вокзал");
		first = (CheckPointExt) list.proxy._universalSave(InitializedVariable.context, first);
		// Created after the first point is saved, so the next code is "2". Creating it before that
		// save would give "1" again.
		CheckPointExt second = list.createItems();
		assertEquals("2", second.getCode());
		second.setName("Площадь");
		second = (CheckPointExt) list.proxy._universalSave(InitializedVariable.context, second);

		// editItems reloads the point with its route links. With none attached, an empty list is
		// expected, not null.
		CheckPointExt edited = list.editItems(second);
		assertEquals(0, edited.getLinks().size());
		edited.setRadius(75);
		list.proxy._universalSave(InitializedVariable.context, edited);
		// The first point is removed, so the only row left is the edited one with radius 75.
		list.removeItems(first);

		Object[] rows = list.proxy._universalLoadList(InitializedVariable.context, new CheckPointSearchCriteria()).getObjList();
		assertEquals(1, rows.length);
		assertEquals(Integer.valueOf(75), ((CheckPointExt) rows[0]).getRadius());
	}
}
