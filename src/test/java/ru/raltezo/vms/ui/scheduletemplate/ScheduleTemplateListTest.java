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
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import standin.services.StandInSession;

/**
 * "Експорт шаблонов графика из старой версии программы нарядов" of "Шаблон графика": the templates of the old
 * "Наряды" (NAR_1..3/Shablon.DBF of src/test/resources/mains/driver), numbered and named by their column, with their
 * days in the file's order.
 */
public class ScheduleTemplateListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void templatesOfTheOldProgram() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		ScheduleTemplateList list = new ScheduleTemplateList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ScheduleTemplateList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		list.setPathToPreviousVersionNar(new File(getClass().getResource("/mains/driver/NAR_1/Shablon.DBF").toURI()).getParentFile().getParent());
		Messages.closing(() -> {
			for (BeanViewerAction<?> a : items.getActions())
				if (a instanceof ExportScheduleTemplate)
					a.actionPerformed(null);
		});

		ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy) CurrentProxyFactory.getProxy(ScheduleTemplate.class);
		Map<Integer, ScheduleTemplate> templates = new TreeMap<>();
		for (ScheduleTemplate t : proxy.getList(InitializedVariable.context, new ScheduleTemplateSearchCriteria()).getObjList())
			templates.put(t.getNum(), proxy.getCurrentObject(InitializedVariable.context, t.getId()));
		assertEquals("[101, 102, 201, 301]", templates.keySet().toString());
		assertEquals("Шаблон 1 колонна 1", templates.get(101).getName());
		assertEquals(2, templates.get(101).getDays().length);
		assertEquals(Integer.valueOf(2), templates.get(101).getDays()[1].getNumPP());
		assertEquals("Шаблон 1 колонна 2", templates.get(201).getName());
		assertEquals(1, templates.get(301).getDays().length);
	}
}
