/*
 * Exercises the navigation device type directory with the static helpers from Forms (open, list,
 * run, current, set, press, select, save). directory() stores directory entries, and types() opens
 * the directory presentation. stored() reads a type's parameter names straight from its proxy, and
 * rows() maps descriptions to list rows. One test builds a type and adds parameter names to it
 * through a picker. The other checks that the operations view of each type lists only that type's
 * operations.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import static org.junit.Assert.assertEquals;
import static ru.raltezo.vms.ui.Forms.*;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.navigationdevice.OkSaveNavigationDeviceType;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationName;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import standin.services.StandInSession;

/**
 * "Справочник видов приборов навигации": a new type gets the speed parameter, two more parameter names are added to it
 * from "Параметр прибора" and saved; "Операции для вида прибора навигации" lists only the operations of the type.
 */
public class DeviceTypeDirectoryTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Sets code and description and saves through Forms.save under the object's runtime class. The
	 * unchecked cast back to T relies on save returning the same type.
	 */
	static <T extends ru.branerix.ws.objects.core.entities.Directories> T directory(T d, String code, String description) {
		d.setCode(code);
		d.setDescription(description);
		return (T) save(d.getClass(), d);
	}

	static BeanPanel<?> types() throws Exception {
		return open(NavigationDeviceType.class, new DeviceTypeDirectoryPresentation(NavigationDeviceType.class, new ObjectUIList(NavigationDeviceType.class)), "");
	}

	static DeviceParameterNames[] stored(NavigationDeviceType t) {
		// Asks the proxy for parameter names by type id, so assertions see stored state rather
		// than form state.
		return ((NavigationDeviceTypeWSProxy) CurrentProxyFactory.getProxy(NavigationDeviceType.class)).getDeviceParameter(InitializedVariable.context, t.getId());
	}

	/** The rows of the list holding those descriptions. */
	static int[] rows(ListViewer<?> list, String... descriptions) throws Exception {
		select(list, 0);
		java.util.List<?> items = (java.util.List<?>) list.getValue();
		int[] rows = new int[descriptions.length];
		// Scans every row for each description, and the last match wins. A description with no
		// match leaves 0, which selects row 0. For example, if the rows are described A, B, C,
		// then rows(list, "C", "A") gives {2, 0}.
		for (int i = 0; i < descriptions.length; i++)
			for (int row = 0; row < items.size(); row++)
				if (descriptions[i].equals(((DeviceParameterNames) items.get(row)).getDescription()))
					rows[i] = row;
		return rows;
	}

	@Test
	public void typeGetsSpeedAndTwoParameterNames() throws Exception {
		// All three parameter names exist before the type is created. Only "speed" is expected to
		// appear on the new type without being picked.
		directory(new DeviceParameterNames(), "speed", "Скорость");
		directory(new DeviceParameterNames(), "fuel", "Топливо");
		directory(new DeviceParameterNames(), "door", "Дверь");
		ListViewer<?> list = list(types(), "items");
		run(new AdderButtonInAsyncList(), list);
		// current() returns the form that the adder button just opened.
		BeanPanel<?> form = current();
		set(form, "code", "GT");
		set(form, "description", "Галилео");
		set(form, "pluginName", "galileo");
		press(form, OkSaveNavigationDeviceType.class);
		// The test takes row 0 of the list as the newly saved type.
		NavigationDeviceType type = (NavigationDeviceType) ((java.util.List<?>) list.getValue()).get(0);
		// The form set only code, description and pluginName, yet the first stored parameter must
		// be "speed".
		assertEquals("speed", stored(type)[0].getCode());

		select(list, 0);
		run(new EditorButtonInAsyncList(), list);
		form = current();
		ListViewer<?> names = list(form, "deviceParameterNames");
		run(new AdderDeviceParameterNamesLink(), names);
		BeanPanel<?> picker = current();
		// Selects the rows of both descriptions at once in the picker's own "items" list.
		select(list(picker, "items"), rows(list(picker, "items"), "Топливо", "Дверь"));
		press(picker, OKSelectedDeviceParameterNames.class);
		// Three rows: "speed" plus the two picked names.
		assertEquals(3, names.getTM().getRowCount());
		press(form, OkSaveNavigationDeviceType.class);
		DeviceParameterNames[] saved = stored(type);
		assertEquals(3, saved.length);
		// The stored order keeps "speed" first, followed by the picked names in picking order.
		assertEquals("Топливо", saved[1].getDescription());
		assertEquals("Дверь", saved[2].getDescription());
	}

	@Test
	public void aTypeListsItsOwnOperations() throws Exception {
		// One operation name is shared by all three operations.
		RDSrvOperationName name = directory(new RDSrvOperationName(), "202", "Получить текущее время");
		NavigationDeviceType without = directory(new NavigationDeviceType(), "T0", "Без операций");
		NavigationDeviceType with = directory(new NavigationDeviceType(), "T2", "С двумя операциями");
		NavigationDeviceType other = directory(new NavigationDeviceType(), "T1", "С одной операцией");
		// `with` appears twice, so it gets two operations, `other` gets one and `without` gets
		// none.
		for (NavigationDeviceType t : new NavigationDeviceType[] { with, with, other }) {
			RDSrvOperation op = new RDSrvOperation();
			op.setName(name);
			op.setDeviceType(t);
			save(RDSrvOperation.class, op);
		}
		java.util.Map<String, Integer> expected = new java.util.HashMap<>();
		expected.put("T0", 0);
		expected.put("T1", 1);
		expected.put("T2", 2);
		// Reopens the directory for each row and opens the Operations view of that row. Rows whose
		// type codes are not in the map are skipped, such as types left by the other test in the
		// shared session. The bound of 10 rows ends the loop if a code never turns up.
		for (int row = 0; !expected.isEmpty() && row < 10; row++) {
			ListViewer<?> list = list(types(), "items");
			select(list, row);
			run(new DeviceTypeDirectoryPresentation.Operations(), list);
			RDSrvOperationList operations = (RDSrvOperationList) current().getObject();
			if (expected.containsKey(operations.deviceType.getCode()))
				assertEquals(operations.deviceType.getCode(), expected.get(operations.deviceType.getCode()), (Integer) operations.getItems().size());
			// Removing a code that is not in the map does nothing.
			expected.remove(operations.deviceType.getCode());
		}
		// Each of the three codes must have been met within the first 10 rows.
		assertEquals(0, expected.size());
	}
}
