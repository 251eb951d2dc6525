package ru.raltezo.vms.ui.tracks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/** "Отображение всего пути для ЖКХ": the rules tab lists the transport's control rule lists whose period meets the loaded one. */
public class TrackAllWithControlFunctionTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void listsTheTransportsRules() {
		InitializedVariable.factory = SwingFactory.getInstance();
		Transport t = new Transport();
		t.setGarageNum("T-1");
		t = (Transport) save(t);
		Transport other = new Transport();
		other.setGarageNum("T-2");
		Calendar c = Calendar.getInstance();
		for (int k = 0; k < 3; k++) {
			ControlFunctionsList l = new ControlFunctionsList();
			l.setTransport(k == 1 ? (Transport) save(other) : t);
			c.add(Calendar.DAY_OF_MONTH, -k);
			l.setDateStart(c.getTime());
			l.setDateFinish(c.getTime());
			save(l);
		}
		TrackAllWithControlFunction form = new TrackAllWithControlFunction("");
		InitializedVariable.factory.newPage(TrackAllWithControlFunction.class, TrackAllWithControlFunction.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		form.getShowGraphics().setContext(page.getPresentatorForName("showGraphics").getViewer().getViewerContext());
		form.setTransport(t);
		c = Calendar.getInstance();
		c.add(Calendar.HOUR_OF_DAY, -1);
		form.setDateFrom(c.getTime());
		c.add(Calendar.HOUR_OF_DAY, 2);
		form.setDateTill(c.getTime());
		form.reload(new ArrayList<>());
		assertEquals(1, form.getFunctionsLists().size());
	}
}
