package ru.raltezo.common.ui.usersgroup.common;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import standin.services.StandInSession;

/**
 * Values of the general system parameters added, edited and removed in the list are what the
 * list reads back from the server; an owner's values are kept apart from the general ones.
 */
public class ListSystemParameterCommonTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static ListSystemParameterCommon list() {
		return new ListSystemParameterCommon(null, null, "", "");
	}

	private static SystemParameterValueExt find(ListSystemParameterCommon list, String value) {
		for (SystemParameterValueExt v : list.getItems())
			if (value.equals(v.getValue()))
				return v;
		return null;
	}

	private static void add(ListSystemParameterCommon list, long parameterId, String value) {
		SystemParameter p = new SystemParameter();
		p.setId(parameterId);
		SystemParameterValueExt v = new SystemParameterValueExt();
		v.setParameter(p);
		v.setValue(value);
		list.save(v);
	}

	@Test
	public void valuesAreAddedEditedAndRemoved() {
		ListSystemParameterCommon list = list();
		int seeded = list.getItems().size();
		add(list, 5053L, "operator2");
		add(list, 5055L, "http://localhost/other");
		list = list();
		assertEquals(seeded + 2, list.getItems().size());
		find(list, "operator2").setValue("operator3");
		list.save(find(list, "operator3"));
		list.remove(Collections.singletonList(find(list, "http://localhost/other")));
		list = list();
		assertEquals(seeded + 1, list.getItems().size());
		assertEquals(5053L, (long) find(list, "operator3").getParameter().getId());
		assertEquals(null, find(list, "operator2"));
	}

	@Test
	public void valuesOfAnOwnerAreHisOwn() {
		User ivanov = new User();
		ivanov.setId(5001L);
		ivanov.setName("ivanov");
		add(new ListSystemParameterForOwner(ivanov, false, ""), 5053L, "ivanov2");
		assertEquals("ivanov2", find(new ListSystemParameterForOwner(ivanov, false, ""), "ivanov2").getValue());
		assertEquals(null, find(list(), "ivanov2"));
	}
}
