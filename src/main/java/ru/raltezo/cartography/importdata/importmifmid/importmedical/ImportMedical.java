/*
 * Imports medical facilities from a fixed MIF/MID pair. The file is read object by object with
 * DataReared, and each resulting node gets datasource id 32 and is saved through the node
 * web-service proxy. The service is then told to rebuild that node's geometry, using the id
 * returned by the save.
 */
package ru.raltezo.cartography.importdata.importmifmid.importmedical;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;

public class ImportMedical {
	private static String mif = "/home/user/Рабочий стол/osm/импорт/medical/МедицинскиеУчреждения24.mif";
	private static String mid = "/home/user/Рабочий стол/osm/импорт/medical/МедицинскиеУчреждения24.mid";

	/**
	 * The proxy is fetched once when the class loads and is reused for every save.
	 */
	static NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);

	public static void runImportGeomNP() {
		try {
			DataReared fileReared = new DataReared(new File(mif), new File(mid));
			AbstractDataRearedOld.ObjectGeom h;
			// getNextHouse returns null once the file is exhausted, which ends the loop.
			while ((h = fileReared.getNextHouse()) != null) {

				for (Node n : h.getListNode()) {

					List<Tag> p = new ArrayList<Tag>();
					Tag[] tags = n.getTags();

					n.setDatasourceid(32L);

					Node n2 = nodeWSProxy.save(InitializedVariable.context, n);

					// This must follow save, because it uses the id assigned to the saved copy n2
					// rather than anything on n.
					nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());

				}

			}

		} catch (Exception e) {
			// Any failure ends the whole import at that point. Nodes saved before the failure
			// remain saved.
			e.printStackTrace();
		}

	}

}
