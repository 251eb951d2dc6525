package ru.raltezo.vms.ui.transport.report;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.Transport;
import standin.services.StandInSession;

/**
 * "Групповое создание протоколов": a row of the protocols table opens in its editor, whose OK writes it back and
 * checks it again (a transport without a device can't get a protocol).
 */
public class DeviceTestingReportGroupAddFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void rowEditorChecksTheRowAgain() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Transport t = new Transport();
		t.setGarageNum("201");
		t.setContractNumber("Д-17");
		TransportWSProxy transports = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		t = (Transport) transports._universalGetCurrentObject(InitializedVariable.context, ((Transport) transports._universalSave(InitializedVariable.context, t)).getId());
		DeviceTestingReport4GroupAdd row = new DeviceTestingReport4GroupAdd();
		row.setTransport(t);
		List<DeviceTestingReport4GroupAdd> rows = new ArrayList<DeviceTestingReport4GroupAdd>();
		rows.add(row);
		DeviceTestingReportGroupAddForm form = new DeviceTestingReportGroupAddForm();
		form.setItems(rows);
		InitializedVariable.factory.newPage(DeviceTestingReportGroupAddForm.class, DeviceTestingReportGroupAddForm.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		page.updateUI();
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		SwingUtilities.invokeAndWait(() -> {}); // the table shows its rows
		list.getTM().setSelectedRows(new int[] { 0 });

		EditorButtonInAsyncList editor = new EditorButtonInAsyncList();
		editor.setContext(list.getViewerContext());
		editor.actionPerformed(null);
		SwingUtilities.invokeAndWait(() -> {});
		BeanPanel<?> rowForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		assertEquals(row, rowForm.getObject());
		rowForm.setObject(row);
		SwingUtilities.invokeAndWait(() -> rowForm.getBVAbyClass(DeviceTestingReport4GroupOkWithoutSave.class).actionPerformed(null));
		assertEquals("нет", row.getStatusAdd());
		assertEquals("1. У ТС нет прибора навигации.", row.getErrorExtension());
		assertEquals("0 из 1", form.getCountAllowCreate());
	}
}
