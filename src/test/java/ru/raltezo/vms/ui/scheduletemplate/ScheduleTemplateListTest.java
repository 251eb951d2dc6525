/*
 * Runs the list's export of schedule templates from the old program's files and checks what it
 * stored. The directory helper seeds run schedule types "12" and "14" and shift types "1" and "Д"
 * before the export, so the imported days can be matched to them by code. The export action is
 * picked from the items viewer's actions and run inside Messages.closing. Every stored template is
 * then loaded again by id and keyed by number in a TreeMap, so the checks read them in ascending
 * order.
 */
package ru.raltezo.vms.ui.scheduletemplate;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Експорт шаблонов графика из старой версии программы нарядов" of "Шаблон графика": the templates of the old
 * "Наряды" (NAR_1..3/Shablon.DBF of src/test/resources/mains/driver), numbered and named by their column, with their
 * days in the file's order, each with the shift (Д for a day off) and run schedule of its codes (none for a day off).
 */
public class ScheduleTemplateListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Sets code and description to the same string and saves through the proxy of the entity's own
	 * class. The result of _universalSave comes back untyped and is cast to the type that was
	 * passed in.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Directories> T directory(T d, String code) {
		d.setCode(code);
		d.setDescription(code);
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(d.getClass()))._universalSave(InitializedVariable.context, d);
	}

	@Test(timeout = 60000)
	public void templatesOfTheOldProgram() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		directory(new RunScheduleType(), "12");
		directory(new RunScheduleType(), "14");
		// Both shift type ids are kept so that the imported days can be compared with them by id.
		ShiftType first = directory(new ShiftType(), "1"), off = directory(new ShiftType(), "Д");
		ScheduleTemplateList list = new ScheduleTemplateList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ScheduleTemplateList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// The path given is two levels above the resource: Shablon.DBF's parent is NAR_1, and that
		// folder's parent is the driver folder holding NAR_1..3.
		list.setPathToPreviousVersionNar(new File(getClass().getResource("/mains/driver/NAR_1/Shablon.DBF").toURI()).getParentFile().getParent());
		Messages.closing(() -> {
			// Only actions of type ExportScheduleTemplate are run; every other action on the list
			// is left alone.
			for (BeanViewerAction<?> a : items.getActions())
				if (a instanceof ExportScheduleTemplate)
					a.actionPerformed(null);
		});

		ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy) CurrentProxyFactory.getProxy(ScheduleTemplate.class);
		Map<Integer, ScheduleTemplate> templates = new TreeMap<>();
		// Each listed template is loaded again with getCurrentObject by id, and the checks read
		// only those loaded copies.
		for (ScheduleTemplate t : proxy.getList(InitializedVariable.context, new ScheduleTemplateSearchCriteria()).getObjList())
			templates.put(t.getNum(), proxy.getCurrentObject(InitializedVariable.context, t.getId()));
		// The TreeMap yields the numbers in ascending order. By the names checked below, 101
		// belongs to column 1 and 201 to column 2.
		assertEquals("[101, 102, 201, 301]", templates.keySet().toString());
		assertEquals("Шаблон 1 колонна 1", templates.get(101).getName());
		assertEquals(2, templates.get(101).getDays().length);
		// NumPP counts from 1, so the second day of template 101 has 2.
		assertEquals(Integer.valueOf(2), templates.get(101).getDays()[1].getNumPP());
		ScheduleDayTemplate work = templates.get(102).getDays()[0], dayOff = templates.get(102).getDays()[1];
		assertEquals(first.getId(), work.getShiftType().getId());
		// The working day's run schedule type is loaded by id through the universal proxy, and its
		// code is compared.
		assertEquals("14", ((Directories) ((UniversalProxy) CurrentProxyFactory.getProxy(RunScheduleType.class))._universalGetCurrentObject(InitializedVariable.context, work.getRsType().getId())).getCode());
		assertEquals(off.getId(), dayOff.getShiftType().getId());
		// The day off has shift "Д" and no run schedule type at all.
		assertEquals(null, dayOff.getRsType());
		assertEquals("Шаблон 1 колонна 2", templates.get(201).getName());
		assertEquals(1, templates.get(301).getDays().length);
	}
}
