/*
 * Reads objects from MIF/MID readers and writes their ways into the cartography web services under
 * a given data source id. For each way, its nodes are saved first and their geometry rebuilt, then
 * the way is saved with the returned nodes and its own geometry rebuilt. Each public entry point
 * builds a reader for a fixed file pair and passes it to the shared routine. The proxies are
 * static and shared by all imports, and every call passes InitializedVariable.context.
 */
package ru.raltezo.cartography.importdata.isogd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.cartography.importdata.isogd.yar.DataRearedR;
import ru.raltezo.cartography.importdata.isogd.zdanryb.DataReared;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class ImportISOGD {

	private static String mif = "/home/user/Рабочий стол/osm/импорт/ИСОГД/fwd/Рыбинск_здания.MIF";
	private static String mid = "/home/user/Рабочий стол/osm/импорт/ИСОГД/fwd/Рыбинск_здания.MID";

	/**
	 * Both proxies come from the factory by entity class and are cast to the concrete proxy type,
	 * once, when the class loads.
	 */
	static WayWSProxy pWayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);

	static NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);

	public static void runImportZdan() {

		try {
			DataReared fileReared = new DataReared(new File(mif), new File(mid));

			// 21 is stamped as the data source id on every way and node read from this file pair.
			runImportZdanCommon(fileReared, 21);

		}

		catch (IOException e2) {
			e2.printStackTrace();
		}

	}

	private static String mifY = "/home/user/Рабочий стол/osm/yar2/Объекты застройки-Объекты застройки.mif";
	private static String midY = "/home/user/Рабочий стол/osm/yar2/Объекты застройки-Объекты застройки.mid";

	public static void runImportZdanYar() {

		try {
			ru.raltezo.cartography.importdata.isogd.yar.DataReared fileReared = new ru.raltezo.cartography.importdata.isogd.yar.DataReared(new File(mifY), new File(midY));

			// Same routine as the first import, but with data source id 22.
			runImportZdanCommon(fileReared, 22);

		}

		catch (IOException e2) {
			e2.printStackTrace();
		}

	}

	/**
	 * Saves every way's nodes and then the way itself under data source ds.
	 */
	public static void runImportZdanCommon(AbstractDataRearedOld dataReared, long ds) {
		try {
			AbstractDataRearedOld.ObjectGeom h;

			try {
				// A connection failure is only printed and the import carries on.
				ImportFromOSM.getConnection2();
			} catch (Exception e1) {

				e1.printStackTrace();
			}

			// getNextHouse returns null at the end of input, and each object it returns may carry
			// several ways.
			while ((h = dataReared.getNextHouse()) != null) {

				for (Way w : h.getListWay()) {

					try {
						// принудительно установил

						w.setDatasourceid(ds);

						// ll keeps the way's nodes in order, including a reused first node, while
						// l1 keeps only the ids saved in this pass.
						List<Node> ll = new ArrayList<Node>();
						List<Long> l1 = new ArrayList<Long>();
						// Every node except the last is saved here; the last is handled below.
						for (int i = 0; i < w.getNodes().length - 1; i++) {

							Node n = w.getNodes()[i];

							n.setDatasourceid(ds);

							Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
							ll.add(n2);
							l1.add(n2.getId());
						}

						// последнюю точку сохраняем, только если она не совпадает с первой

						if (w.getNodes().length > 0) {
							// Closure is decided by exact double equality of lat and lon; a ring
							// A,B,C,A saves A, B and C, then ends with the saved A again, so the
							// way refers to four nodes but only three are stored.
							if (!(w.getNodes()[0].getLat() == w.getNodes()[w.getNodes().length - 1].getLat() && w.getNodes()[0].getLon() == w.getNodes()[w.getNodes().length - 1].getLon())) {
								Node n = w.getNodes()[w.getNodes().length - 1];
								n.setDatasourceid(ds);

								Node n2 = nodeWSProxy.save(InitializedVariable.context, n);
								ll.add(n2);
								l1.add(n2.getId());
							} else
								// иначе ссылаться на первый добавленный
								ll.add(ll.get(0));
						}

						// Only newly saved node ids are rebuilt, so the reused first node appears
						// once.
						nodeWSProxy.rebuildGeomList(InitializedVariable.context, l1.toArray(new Long[0]));

						// а потом сохранить
						w.setNodes(ll.toArray(new Node[0]));
						// The saved way replaces w so that the id assigned by the service is the
						// one passed to rebuildGeom.
						w = pWayWSProxy.save(InitializedVariable.context, w);
						pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());

					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// районы

	private static String mifR1 = "/home/user/Рабочий стол/osm/импорт/границы Ярославля и районов/ГраницыЯрославля.MIF";
	private static String midR1 = "/home/user/Рабочий стол/osm/импорт/границы Ярославля и районов/ГраницыЯрославля.mid";

	private static String midR2 = "/home/user/Рабочий стол/osm/импорт/границы Ярославля и районов/Границы районов.mid";
	private static String mifR2 = "/home/user/Рабочий стол/osm/импорт/границы Ярославля и районов/Границы районов.MIF";

	public static void runImportRYar() {

		try {
			// "8" is the city level and "9" the district level; both share data source 23.
			DataRearedR fileReared = new DataRearedR(new File(mifR1), new File(midR1), "8");

			runImportZdanCommon(fileReared, 23);

			// The same variable is reused for the second file pair, which runs only after the
			// first has fully finished.
			fileReared = new DataRearedR(new File(mifR2), new File(midR2), "9");

			runImportZdanCommon(fileReared, 23);

		}

		catch (IOException e2) {
			e2.printStackTrace();
		}

	}

}
