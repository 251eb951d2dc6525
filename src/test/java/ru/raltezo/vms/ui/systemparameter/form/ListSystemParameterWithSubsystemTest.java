/*
 * Seeds subsystem "S1" and parameters "test.a" and "test.b", and links only "test.a" to S1; it
 * then saves a value for each parameter through the list. Counts are taken relative to seeded, the
 * number of values the list held before, so values already in the session do not matter. The
 * filter panel's subsystem choice and show-without-system switch are changed on one list, and each
 * getItems call reflects the settings at that moment.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/**
 * "Системные параметры": values saved into the general list are listed again, the subsystem filter
 * keeps those of the chosen subsystem (or those without one), and a removed value is gone.
 */
public class ListSystemParameterWithSubsystemTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void valuesAreSavedFilteredBySubsystemAndRemoved() {
		Subsystem s = new Subsystem();
		s.setCode("S1");
		s = (Subsystem) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Subsystem.class), s);
		SystemParameter a = parameter("test.a"), b = parameter("test.b");
		SystemParameter4Subsystems link = new SystemParameter4Subsystems();
		link.setParameter(a);
		link.setSubsystem(s);
		// Only test.a is tied to S1. test.b stays without a subsystem, which the later filter
		// counts depend on.
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(SystemParameter4Subsystems.class), link);

		ListSystemParameterWithSubsystem list = new ListSystemParameterWithSubsystem("");
		int seeded = list.getItems().size();
		list.save(value(a, "1"));
		list.save(value(b, "2"));
		// A new list is built so the count comes from a fresh load, not from the list that did the
		// saving.
		list = new ListSystemParameterWithSubsystem("");
		assertEquals(seeded + 2, list.getItems().size());

		list.getFilterSys4ParPanel().setSystem(s);
		List<SystemParameterValueExt> ofS1 = list.getItems();
		// With S1 chosen, only the value of test.a, "1", remains.
		assertEquals(1, ofS1.size());
		assertEquals("1", ofS1.get(0).getValue());
		list.getFilterSys4ParPanel().setSystem(null);
		list.getFilterSys4ParPanel().setShowWithoutSystem(true);
		// No subsystem with show-without-system on gives seeded + 1, one fewer than the seeded + 2
		// total, because the S1 value is left out.
		assertEquals(seeded + 1, list.getItems().size());

		list.remove(Collections.singletonList(ofS1.get(0)));
		list.getFilterSys4ParPanel().setShowWithoutSystem(false);
		// A fresh list counts seeded + 1 again: two values were saved and one was removed.
		assertEquals(seeded + 1, new ListSystemParameterWithSubsystem("").getItems().size());
	}

	private static SystemParameter parameter(String code) {
		SystemParameter p = new SystemParameter();
		p.setCode(code);
		p.setDescription(code);
		return (SystemParameter) ManagerBD.universalSave(CurrentProxyFactory.getProxy(SystemParameter.class), p);
	}

	/**
	 * Builds an unsaved value; the list's save is what stores it.
	 */
	private static SystemParameterValueExt value(SystemParameter p, String v) {
		SystemParameterValueExt spv = new SystemParameterValueExt();
		spv.setParameter(p);
		spv.setValue(v);
		return spv;
	}
}
