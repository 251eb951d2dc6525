/*
 * Starts ServicesStandIn once for the class and builds the analytics proxy over HTTP. The single
 * test then saves an analytic, reads it back, finds it by id and erases it. The static server and
 * proxy are shared by every test method and are stopped after the last one.
 */
package ru.branerix.client.soap.proxy.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import standin.services.ServicesStandIn;

/**
 * An analytic saved, listed and erased through the analytics proxy factory.
 */
public class AnalyticWSProxyTest {

	private static ServicesStandIn standIn;
	private static AnalyticWSProxy proxy;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		// Port 0 lets the server choose a free port; start returns the bound port, so the service
		// URL can only be built after this call.
		int port = standIn.start(0);
		ServicesConnection con = new ServicesConnection("http://localhost:" + port + "/analytics-ws/services/");
		proxy = (AnalyticWSProxy) WSProxyFactoryImpl.getInstance(con).getProxy(Analytic.class);
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
	}

	@Test
	public void analyticIsSavedReadBackAndErased() {
		InvocationContext context = new InvocationContext();
		Analytic analytic = new Analytic();
		analytic.setCode("01");
		analytic.setName("Ремонт дорог");
		analytic.setParentId(7L);
		// new Date(0) is the epoch instant, so the equality check below shows the date comes back
		// unchanged to the millisecond.
		analytic.setBeginDate(new Date(0));

		Long id = proxy.save(context, analytic).getId();

		Analytic read = proxy._universalGetCurrentObject(context, id);
		assertEquals("Ремонт дорог", read.getName());
		assertEquals(Long.valueOf(7), read.getParentId());
		assertEquals(new Date(0), read.getBeginDate());

		AnalyticSearchCriteria criteria = (AnalyticSearchCriteria) proxy._getSearchCriteriaTemplate();
		// Limiting idList to the id just saved means exactly one row is expected, whatever else
		// the server holds.
		criteria.setIdList(new Long[] {id});
		assertEquals(1, proxy.getItems(context, criteria).getObjList().length);

		proxy.erase(context, id);
		// Reading an erased id must return null rather than throw; this assertion depends on that.
		assertNull(proxy._universalGetCurrentObject(context, id));
	}
}
