package ru.raltezo.cartography.importdata.importmifmid.importdizo;

import java.io.File;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.cartography.exportdata.ExportMifMid;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.core.SortObject;

public class ImportGizo {

	static WayWSProxy pWayWSProxy = CurrentProxyFactory.getProxy(Way.class);
	static NodeWSProxy nodeWSProxy = CurrentProxyFactory.getProxy(Node.class);

	private static String pathBoundary = "/home/operator/Рабочий стол/osm/2012/Векторные слои границ/MIF_CM/";

	private static String[] names={"Даниловский"
			}; 
	private static String[] namesMO={"Большесельский_MO"
			,"Борисоглебский_MO"
			,"Брейтовский_MO"
			,"Гаврилов_Ямский_MO"
			,"Даниловский_MO"
			,"Любимский_MO"
			,"Мышкинский_MO"
			,"Некоузский_MO"
			,"Некрасовский_MO"
			,"Первомайский_MO"
			,"Переславский_MO"
			,"Пошехонский_MO"
			,"Ростовский_MO"
			,"Рыбинский_МО"
			,"Тутаевский_MO"
			,"Угличский_MO"
			,"Ярославский_МО"
	}; 
	private static void putWayBase(Way w,Long ds,String id)
	{
		w.setDatasourceid(ds);
		try {
			// With a null id the way is always written; otherwise ImportFromOSM.isNotWFromC
			// decides whether it is written.
			if(id==null||ImportFromOSM.isNotWFromC(w.getObjectid().toString(), ds)) {
				// a closed way saves its shared first/last node only once
				boolean region=false;
				if(w.getNodes()[0].equals(w.getNodes()[w.getNodes().length-1]))
					region=true;
				List<Node> ll=new ArrayList<Node>();
				List<Long> l1=new ArrayList<Long>();
				// For a closed way the loop stops one short, so the repeated last node is not
				// saved a second time; with region false every node is saved.
				for(int i=0;i<w.getNodes().length-(region?1:0);i++) {
					Node n=w.getNodes()[i];
					n.setDatasourceid(w.getDatasourceid());
					n.setCurrentVersion(1);
					Node n2=nodeWSProxy.save(InitializedVariable.context, n);
					ll.add(n2);
					l1.add(n2.getId());
				}
				// Re-append the first saved node so the stored way stays closed and references the
				// same node id at both ends.
				if(region)
					ll.add(ll.get(0));
				// Geometry is rebuilt only after all nodes are saved, and before the way is saved
				// with the returned nodes that carry ids.
				nodeWSProxy.rebuildGeomList(InitializedVariable.context,l1.toArray(new Long[0]) );
				w.setNodes(ll.toArray(new Node[0]));
				w=pWayWSProxy.save(InitializedVariable.context, w);
				pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
				WaySearchCriteria sc=new WaySearchCriteria();
				sc.setIdList(new Long[]{w.getId()});
				pWayWSProxy.acceptEntries(InitializedVariable.context, sc);
			}
		} catch (Exception e) {
			System.out.println(id);
			e.printStackTrace();
		}
	}
	private static void putNodeBase2(Node n,Long ds,String id)
	{
		try {
			n.setDatasourceid(ds);
			
			Node n2=nodeWSProxy.save(InitializedVariable.context, n);
			nodeWSProxy.rebuildGeom(InitializedVariable.context, n2.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void runImportBoundary()
	{
		ObjectUIList<Way> l=new ObjectUIList<Way>(Way.class);
		// Only ways of datasource 42 are visited, in ascending id order, and each geometry is
		// rebuilt; one failure does not stop the loop.
		l.getSearchCriteria().setDatasourceidList(new Long[]{42L});
		SortObject so=new SortObject();
		so.setDirection(SortObject.DIRECTION_ASC);
		so.setName("id");
		l.getSearchCriteria().setListSort(new SortObject[]{so});
		for (Way w:l) {
			try {
				System.out.println(w.getId());
				pWayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
	}}
	private static String pathBoundary2 = "/home/operator/Рабочий стол/osm/Экспорт/Векторные слои границ2/";
	
	public static void runExportBoundary() {
		Long ds = 800L;
		File directory = new File(pathBoundary2);
		directory.mkdirs();
		WaySearchCriteria sc = pWayWSProxy._getSearchCriteriaTemplate();
		// Count is set to Integer.MAX_VALUE so the district query is not cut off by a page limit.
		sc.setCount(Integer.MAX_VALUE);
		sc.setDatasourceidList(new Long[] { ds });

		MapEntryKeyValue mekv = new MapEntryKeyValue();
		mekv.setKey("admin_level");
		mekv.setValue("6");
		MapEntryKeyFilter mek = new MapEntryKeyFilter();
		mek.setValues(new MapEntryKeyValue[] { mekv });
		sc.setKeyFilter(new MapEntryKeyFilter[] { mek });
		sc.setHaveTags(1);
		Object[] oo = pWayWSProxy.getList(InitializedVariable.context, sc).getObjList();
		List<String> namesRG=new ArrayList<String>();
		for (Object o : oo) {
			Way w = pWayWSProxy.getCurrentObject(InitializedVariable.context, ((Way) o).getId());
			String name="";
			// If a way has no First_name tag the file is written as pathBoundary2 alone with an
			// empty name; if it has several, each is added to namesRG and the last one names the
			// file.
			for (Tag t : w.getTags()) {
				if (t.getKey().equals("First_name")) {
					name=t.getValue();
					namesRG.add(name);
				}
			}
			name=pathBoundary2+name;
			ExportMifMid.exportMifMid(new Object[] { w },name, "Cp1251", null);

		}
		// Each collected district name selects its admin_level 8 ways by Name_regio and writes
		// them to "<name>_МО" with the four listed attribute columns.
		for(String s:namesRG)
		{
				mekv = new MapEntryKeyValue();
				mekv.setKey("admin_level");
				mekv.setValue("8");
				MapEntryKeyValue mekv2 = new MapEntryKeyValue();
				mekv2.setKey("Name_regio");
				mekv2.setValue(s);
				mek = new MapEntryKeyFilter();
				mek.setValues(new MapEntryKeyValue[] { mekv,mekv2 });
				// The same criteria object is reused, so its datasource and count from the first
				// query still apply here.
				sc.setKeyFilter(new MapEntryKeyFilter[] { mek });
				oo = pWayWSProxy.getList(InitializedVariable.context, sc).getObjList();
				String name2=pathBoundary2+s+"_МО";
				ExportMifMid.exportMifMid(oo,name2, "Cp1251", new String[]{"Name_regio",
						"Id_mo",
						"Name_mo",
						"Id_region"});
		}
		
	}

	private static String pathRails = "/home/operator/Рабочий стол/osm/2012/Дорожная сеть/";
	private static String[] names2={"Тутаевский"};
	static HashMap<String,String> types=new HashMap<String,String>();
	private static String pathRails2;
	static HashMap<String,String> types2;
	static HashMap<String,String> types3;
	static HashMap<String,String> typesAll;
	static Statement stmtcart2;
	private static String pathSs;
	static Long ds;
	private static String[] names3;
	private static String[] names4;
	private static String patNP;
	private static String pathRayon;
	static Object[] obgRayon;
	
}
