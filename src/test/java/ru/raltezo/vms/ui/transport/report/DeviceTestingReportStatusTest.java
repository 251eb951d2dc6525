/*
 * Runs the protocol button's status step as a static call on a bare entity, with no form. It runs
 * once on a new protocol before that protocol is stored, then twice on the copy read back from the
 * services. The first check compares status ids because it follows the read; the later checks
 * compare against the status objects held by DeviceTestingReportList.
 */
package ru.raltezo.vms.ui.transport.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Присвоить следующий статус" moves a stored protocol, read back from the services, from
 * Сформирован to Выдан (issue date) and then to Аннулирован (cancellation date).
 */
public class DeviceTestingReportStatusTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void storedProtocolGoesAlongTheStatusChain() {
		UniversalProxy proxy = CurrentProxyFactory.getProxy(DeviceTestingReport.class);
		DeviceTestingReport r = new DeviceTestingReport();
		r.setReportNum("P-1");
		// The step runs on a protocol that was never saved, and the status it sets is the one the
		// save below stores.
		DeviceTestingReportSetNextStatusButton.setNextStatus(r);
		r = (DeviceTestingReport) ManagerBD.universalSave(proxy, r);
		r = (DeviceTestingReport) proxy._universalGetCurrentObject(InitializedVariable.context, r.getId());
		assertEquals(DeviceTestingReportList.firstStatus.getId(), r.getStatus().getId());

		DeviceTestingReportSetNextStatusButton.setNextStatus(r);
		assertEquals(DeviceTestingReportList.secondStatus, r.getStatus());
		assertNotNull(r.getDateOfIssue());
		DeviceTestingReportSetNextStatusButton.setNextStatus(r);
		assertEquals(DeviceTestingReportList.thirdStatus, r.getStatus());
		assertNotNull(r.getDateOfCancellation());
	}
}
