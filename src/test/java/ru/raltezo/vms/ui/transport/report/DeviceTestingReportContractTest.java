/*
 * Drives the protocol form's OK action as the protocol list would, and counts stored protocols
 * through the service proxy. transport builds a vehicle through its own form so that the contract
 * number passes through the form's viewer, then stores the vehicle and reads it back. save fills a
 * protocol form whose context hangs under the list's ADD context, then presses OK on the Swing
 * thread. The first protocol is for a vehicle without a number and must leave the count at 0; two
 * more, for vehicles with numbers, bring it to 2.
 */
package ru.raltezo.vms.ui.transport.report;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.transport.TransportList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DeviceTestingReportWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.DeviceTestingReportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import standin.services.StandInSession;

/**
 * "Протоколы подключения и тестирования": a protocol is saved only for a transport whose form was given its
 * contract number ("Номер договора"); for one without it the protocol's OK refuses.
 */
public class DeviceTestingReportContractTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Transport transport(String garageNum, String contractNumber) throws Exception {
		TransportExt t = new TransportList("").createItems();
		t.setGarageNum(garageNum);
		t.setRegNum("А" + garageNum + "АА");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, TransportExt.class, t, new ViewerContext(), "");
		form.setObject(t);
		// The number is put into the form's viewer, not into the bean, and reaches the bean only
		// through updateMainObject on the next line; null leaves the field empty.
		form.getPresentatorForName("contractNumber").getViewer().setValue(contractNumber);
		form.updateMainObject();
		TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		// The id of the saved copy fetches the current stored vehicle, so callers get the vehicle
		// as the services hold it.
		return (Transport) proxy._universalGetCurrentObject(InitializedVariable.context, ((Transport) proxy._universalSave(InitializedVariable.context, t)).getId());
	}

	private static void save(ViewerContext listContext, DeviceTestingReport r, String num, Transport t) throws Exception {
		r.setReportNum(num);
		r.setTransport(t);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, DeviceTestingReport.class, r, listContext, "");
		// The form context gets the list context as its parent, which is the context the test
		// switched to ADD.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(r);
		form.updateUI();
		OkWithSaveWithCreator ok = new OkWithSaveWithCreator();
		ok.setContext(form.getPanelContext());
		// OK runs on the Swing thread and this call waits for it. Messages.closing wraps it so
		// that a message the action shows, such as a refusal, does not block the test.
		Messages.closing(() -> SwingUtilities.invokeAndWait(() -> ok.actionPerformed(null)));
	}

	@Test
	public void protocolNeedsTheTransportsContractNumber() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		DeviceTestingReportList protocols = new DeviceTestingReportList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DeviceTestingReportList.class, protocols, new ViewerContext(), "");
		page.setObject(protocols);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// The list context is switched to ADD before any protocol form exists, because each save
		// parents its form context on it.
		listContext.setActionID(ActionID.ADD);
		DeviceTestingReportWSProxy proxy = (DeviceTestingReportWSProxy) CurrentProxyFactory.getProxy(DeviceTestingReport.class);

		save(listContext, protocols.createItems(), "П-1", transport("202", null));
		assertEquals(Integer.valueOf(0), proxy.getCount(InitializedVariable.context, new DeviceTestingReportSearchCriteria()));
		// Reusing П-1 here is accepted: the first protocol was refused, so the count of 2 below
		// includes this one.
		save(listContext, protocols.createItems(), "П-1", transport("201", "Д-17"));
		save(listContext, protocols.createItems(), "П-2", transport("203", "Д-18"));
		assertEquals(Integer.valueOf(2), proxy.getCount(InitializedVariable.context, new DeviceTestingReportSearchCriteria()));
	}
}
