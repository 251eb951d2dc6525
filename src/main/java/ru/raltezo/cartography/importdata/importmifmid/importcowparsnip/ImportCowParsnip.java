/*
 * Runs the import of the fixed MIF/MID pair: DataReared is read one geometry at a time until
 * getNextHouse returns null. Every node in each geometry is stamped with a datasource id, saved
 * through the node web-service proxy, and then has its geometry rebuilt. Any exception ends the
 * whole run after its stack trace is printed, so the nodes saved before it stay saved.
 */
package ru.raltezo.cartography.importdata.importmifmid.importcowparsnip;

import java.io.File;
import java.util.ArrayList;

import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;

public class ImportCowParsnip {
	
	private static String mif="/home/user/Рабочий стол/osm/импорт/борщевик/Борщевик.MIF";
	private static String mid="/home/user/Рабочий стол/osm/импорт/борщевик/Борщевик.MID";
	
	/**
	 * The proxy is resolved once when the class loads and is shared by every save.
	 */
	static NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);

	public static void runImportGeomNP() {
		try{
			AbstractDataRearedOld fileReared=new DataReared(new File(mif),new File(mid));
			AbstractDataRearedOld.ObjectGeom h;
			while((h=fileReared.getNextHouse())!=null) {
				for (Node  n: h.getListNode()) {
					new ArrayList<Tag>();
					n.getTags();
					// The same datasource id 31 is set on every imported node.
					n.setDatasourceid((long)31);
					Node n2=nodeWSProxy.save(InitializedVariable.context, n);
					// rebuildGeom needs the id assigned by save, so it must run after save and use
					// n2 rather than n.
					nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}
