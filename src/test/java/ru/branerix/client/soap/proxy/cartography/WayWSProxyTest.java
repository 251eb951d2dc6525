/*
 * Starts ServicesStandIn once for the class and gets the cartography proxy for Way over HTTP. The
 * test saves a way with two nodes and one tag and reads it back. It then checks that the list and
 * the count for the new id agree, both by list contents and by count.
 */
package ru.branerix.client.soap.proxy.cartography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import standin.services.ServicesStandIn;

/**
 * A way with its nodes and tags saved and read back through the cartography proxy factory.
 */
public class WayWSProxyTest {

	private static ServicesStandIn standIn;
	private static WayWSProxy proxy;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		int port = standIn.start(0);
		// The URL is built from the port that start(0) actually bound.
		ServicesConnection con = new ServicesConnection("http://localhost:" + port + "/cartography-ws/services/");
		proxy = (WayWSProxy) WSProxyFactoryImpl.getInstance(con).getProxy(Way.class);
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
	}

	/**
	 * Builds a node from coordinates alone; it has no id, so the server assigns one when the way
	 * is saved.
	 */
	private static Node node(double lat, double lon) {
		Node n = new Node();
		n.setLat(lat);
		n.setLon(lon);
		return n;
	}

	@Test
	public void wayWithNodesAndTagsIsSavedAndReadBack() {
		InvocationContext context = new InvocationContext();
		Tag tag = new Tag();
		tag.setKey("highway");
		tag.setValue("primary");
		Way way = new Way();
		way.setName("Советская");
		way.setDatasourceid(3L);
		way.setTags(new Tag[] {tag});
		// Node order matters: the checks below index into getNodes and expect the second node, the
		// one with lon 39.89, at index 1.
		way.setNodes(new Node[] {node(57.62, 39.87), node(57.63, 39.89)});

		Long id = proxy.save(context, way).getId();
		assertNotNull(id);

		Way read = proxy.getCurrentObject(context, id);
		assertEquals("Советская", read.getName());
		assertEquals(Long.valueOf(3), read.getDatasourceid());
		assertEquals(2, read.getNodes().length);
		// A delta of 0 demands an exact double, so the coordinate must come back without rounding.
		assertEquals(39.89, read.getNodes()[1].getLon(), 0);
		assertEquals("primary", read.getTags()[0].getValue());

		WaySearchCriteria criteria = proxy._getSearchCriteriaTemplate();
		criteria.setIdList(new Long[] {id});
		assertEquals(id, proxy.getList(context, criteria).getObjList()[0].getId());
		// getCount returns an Integer, so the expected value is boxed; comparing against a plain 1
		// would pick a different assertEquals overload.
		assertEquals(Integer.valueOf(1), proxy.getCount(context, criteria));
	}
}
