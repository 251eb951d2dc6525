/*
 * Checks the transport kind form and its working cycles. It saves three parameter names, adds a
 * kind with an idle value of 5 and two cycles, and checks that the stored kind also has a
 * "Скорость" cycle whose maximum is that value. It then edits the speed cycle's maximum to 60 and
 * checks that the kind's idle value follows it, with no extra cycle added. The stored() and
 * speed() helpers read the result back from the server.
 */
package ru.raltezo.vms.ui.transport.kind;

import static org.junit.Assert.assertEquals;
import static ru.raltezo.vms.ui.Forms.*;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.WorkingCycleTS;
import standin.services.StandInSession;

/**
 * "Справочник типов ТС": a kind gets two working cycles in its form; its OK adds the "Скорость" cycle from the idle
 * value, and a changed "Скорость" maximum becomes the idle value.
 */
public class TransportKindFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves one parameter name; the cycle pickers later choose it by description, and speed()
	 * finds the speed cycle by the "Скорость" description.
	 */
	static void parameter(String code, String description) {
		DeviceParameterNames p = new DeviceParameterNames();
		p.setCode(code);
		p.setDescription(description);
		save(DeviceParameterNames.class, p);
	}

	/**
	 * Adds one cycle row through the row adder and fills it. The picker is set again every 100 ms,
	 * at most 50 times (about 5 s), until it holds a value, and then the minimum and maximum are
	 * set and saved.
	 */
	static void cycle(BeanPanel<?> form, String parameter, double min, double max) throws Exception {
		run(new AdderWorkingCycleTS(), list(form, "workingCycle"));
		BeanPanel<?> row = current();
		for (int i = 0; i < 50 && row.getPresentatorForName("parameterNames").getViewer().getValue() == null; i++) { // the picker fills itself once shown
			set(row, "parameterNames", parameter);
			Thread.sleep(100);
		}
		set(row, "minValue", min);
		set(row, "maxValue", max);
		press(row, OkSaveWorkingCycleTS.class);
	}

	/**
	 * Takes the first kind in the directory, since this session holds only one kind. It then
	 * reloads that kind by id so its working cycles come from the server copy.
	 */
	static TransportKind stored() {
		TransportKindWSProxy proxy = (TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class);
		return (TransportKind) proxy._universalGetCurrentObject(InitializedVariable.context, proxy.getList(InitializedVariable.context, new ru.branerix.ws.objects.core.DirectoriesSearchCriteria()).getObjList()[0].getId());
	}

	/**
	 * Returns null when no cycle has the "Скорость" description, so a missing speed cycle makes
	 * the getMaxValue calls below throw.
	 */
	static WorkingCycleTS speed(TransportKind kind) {
		for (WorkingCycleTS c : kind.getWorkingCycle())
			if ("Скорость".equals(c.getParameterNames().getDescription()))
				return c;
		return null;
	}

	@Test
	public void speedCycleAndIdleValueKeepInStep() throws Exception {
		parameter("speed", "Скорость");
		parameter("fuel", "Топливо");
		parameter("rpm", "Обороты");
		ListViewer<?> kinds = list(open(TransportKind.class, new TransportKindDirectoryPresentation(TransportKind.class, new ObjectUIList(TransportKind.class)), ""), "items");
		run(new AdderButtonInAsyncList(), kinds);
		BeanPanel<?> form = current();
		set(form, "code", "BUS");
		set(form, "description", "Автобус");
		set(form, "idleCycleValue", 5.0);
		cycle(form, "Топливо", 0, 100);
		cycle(form, "Обороты", 500, 3000);
		press(form, OkSaveTransportKind.class);

		TransportKind kind = stored();
		// Three cycles are stored: the two entered in the form and the speed cycle added on OK.
		assertEquals(3, kind.getWorkingCycle().length);
		assertEquals(5.0, speed(kind).getMaxValue(), 0);
		// The speed cycle is expected at index 2, after the two cycles entered in the form.
		assertEquals(2, (int) speed(kind).getIndexField());

		select(kinds, 0);
		run(new EditorButtonInAsyncList(), kinds);
		form = current();
		ListViewer<?> cycles = list(form, "workingCycle");
		// indexOf is run on the same array that speed() searched, so it returns the speed cycle's
		// row rather than -1.
		select(cycles, java.util.Arrays.asList(((TransportKind) form.getObject()).getWorkingCycle()).indexOf(speed((TransportKind) form.getObject())));
		run(new EditorButton(), cycles);
		BeanPanel<?> row = current();
		set(row, "maxValue", 60.0);
		press(row, OkSaveWorkingCycleTS.class);
		press(form, OkSaveTransportKind.class);
		kind = stored();
		// The new speed maximum of 60 has become the idle value, replacing 5.0.
		assertEquals(60.0, kind.getIdleCycleValue(), 0);
		assertEquals(60.0, speed(kind).getMaxValue(), 0);
		// Still three cycles, so saving again replaced the existing speed cycle rather than adding
		// a second one.
		assertEquals(3, kind.getWorkingCycle().length);
	}
}
