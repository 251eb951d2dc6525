package ru.raltezo.cartography.importdata.importmifmid.importdizo;

import java.io.File;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.cartography.exportdata.ExportMifMid;
import ru.raltezo.cartography.importdata.AbstractDataReared;
import ru.raltezo.cartography.importdata.importfromosm.ImportFromOSM;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

// Reads the map layers for each district and for the separate data sources,
// adds tags to their ways and nodes, and saves them; also exports populated points.
public class ImportGizo {

	static HashMap<String,String> types = new HashMap<String,String>();
	static HashMap<String,String> types2;
	static HashMap<String,String> types3;
	static HashMap<String,String> typesAll;
	private static String pathSs ;

	static Long ds;
	
	/**
	 * Loads Charge, Land, Nasel_punkty and Nasel_punktyAnno from pathSs + name + "/", in that
	 * order, each into its own data source; the order fixes which ds each layer gets. Any
	 * exception stops the remaining layers of this district but not the next district.
	 */
	private static void impts(String name, HashMap<String,String> types) {
		try {
			ds +=1;
			System.out.println(name);
			String pathR2 = pathSs + name + "/";
			String chargeMID = pathR2+ "Charge.MID";
			String chargeMIF = pathR2+ "Charge.MIF";

			DataReaderCommonSK76 fileReared = new DataReaderCommonSK76(new File(chargeMIF), new File(chargeMID));
			AbstractDataReared.ObjectGeom h;
			long id = 0;
			while ((h = fileReared.getNextHouse()) != null) {
				
				for (Way w : h.getListWay()) {

					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : w.getTags())
						lt.add(tt);
					// The first tag's value is the key into the type map; a way with no tags
					// throws here and ends the whole district. A value missing from the map gives
					// a Type_Name tag with a null value.
					Tag t =w.getTags()[0];
				
					Tag wt = new Tag();
					wt.setKey("Type_Name");
					wt.setValue(types.get(t.getValue()));
					lt.add(wt);
										
					wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					w.setTags(lt.toArray(new Tag [0]));
					w.setObjectid(id);
					
					putWayBase2(w, ds, Long.toString(id));
					id++;
				}
			}
			
			

			String LandMID = pathR2+ "Land.MID";
			String LandMIF = pathR2+ "Land.MIF";
			
			ds +=1;
			id = 0;
			fileReared = new DataReaderCommonSK76(new File(LandMIF), new File(LandMID));
			while ((h = fileReared.getNextHouse()) != null) {
				
				for (Way w : h.getListWay()) {

					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : w.getTags())
						lt.add(tt);
					Tag t =w.getTags()[0];
				
					Tag wt = new Tag();
					wt.setKey("Type_Name");
					// Land uses typesAll, not the map passed in, so its types do not depend on
					// which district group is running.
					wt.setValue(typesAll.get(t.getValue()));
					lt.add(wt);
										
					wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					w.setTags(lt.toArray(new Tag [0]));
					w.setObjectid(id);
					
					putWayBase2(w, ds, Long.toString(id));
					id++;
				}
			}
			
			
			String Nasel_punktyMID = pathR2+ "Nasel_punkty.MID";
			String Nasel_punktyMIF = pathR2+ "Nasel_punkty.MIF";

			ds +=1;
			
			id = 0;
			fileReared = new DataReaderCommonSK76(new File(Nasel_punktyMIF), new File(Nasel_punktyMID));
			while ((h = fileReared.getNextHouse()) != null) {
				boolean ff = true;
			
				// the first way of each object is skipped
				if(h.getListWay().size()>1)
				for (Way w : h.getListWay()) {
					if(ff){ff=false;continue;}
					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : w.getTags())
						lt.add(tt);
									
					Tag wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					// Unlike Charge and Land, these ways get no objectid and no Type_Name tag.
					w.setTags(lt.toArray(new Tag [0]));
					
					putWayBase2(w, ds, Long.toString(id));
					id++;
					System.out.println(id);
				}
			}
				
			String Nasel_punktyAMID = pathR2+ "Nasel_punktyAnno.MID";
			String Nasel_punktyAMIF = pathR2+ "Nasel_punktyAnno.MIF";
			ds +=1;
			
			id = 0;
			fileReared = new DataReaderCommonSK76(new File(Nasel_punktyAMIF), new File(Nasel_punktyAMID));
			while ((h = fileReared.getNextHouse()) != null) {
				
				for (Node n : h.getListNode()) {

					List<Tag> lt = new ArrayList<Tag>();
					for (Tag tt : n.getTags())
						lt.add(tt);
									
					Tag wt = new Tag();
					wt.setKey("district");
					wt.setValue(name+" район");
					lt.add(wt);
					
					n.setTags(lt.toArray(new Tag [0]));
					
					putNodeBase(n, ds, Long.toString(id));
					id++;
				}
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}

	}

	private static String[] names3;
	private static String[] names4;
	private static  String patNP ;

	public static void runImportTemSl() {


		ds =  94L;
		// ds is shared and advanced by impts before each of the four layers, so the first district
		// writes to data sources 95 to 98, the next to 99 to 102, and so on; changing the start
		// value or the order of names3 and names4 shifts every id.
		try {ImportFromOSM.getConnection2();} catch ( Exception e1) { 	e1.printStackTrace(); }
		for(String name : names3)
			impts(name, types2);
		
		for(String name : names4)
			impts(name, types3);
		
	}
	
	public static void runImportTemSl3() {


		
		// Fills Type_Name tags that hold the string 'null' by looking up the Type tag of the same
		// owner in types2; names in types3 or typesAll are not filled here.
		try {ImportFromOSM.getConnection2();
			for(Map.Entry <String, String> e : types2.entrySet()) {
				String sql = " update map_way_tag set value = ? where id in (select id from map_way_tag where key = 'Type_Name' and value ='null' and "
						+ " owner_id in (select owner_id from map_way_tag where key = 'Type' and value = ?)) ";
				System.out.println(e.getKey());
				try (PreparedStatement ps = ImportFromOSM.stmtcart.getConnection().prepareStatement(sql)) {
					ps.setString(1, e.getValue());
					ps.setString(2, e.getKey());
					ps.executeUpdate();
				}
			}
			
		} catch ( Exception e1) { 	e1.printStackTrace(); }
		
		
	}
	
	public static void runImportTemSl2() {
	}
	
	public static void runExportNP() {
		
		

		/* Линейные */
		ObjectUIList<Way> lw = new ObjectUIList<Way>(Way.class);
		
		WaySearchCriteria sc = (WaySearchCriteria)lw.getSearchCriteria();

		
		// These ids step by 4, matching the four data sources used per district, and the node ids
		// below are each one higher, so a way source and its annotation source pair up. A change
		// to the layer order in impts must be reflected here.
		sc.setDatasourceidList(new Long[] { 73L, 77L, 81L, 85L, 89L, 93L, 97L, 101L, 105L, 109L, 113L, 117L});
		sc.setHaveTags(1);
	
		
		
		
		
		
		
		/* Точечные */
	      ObjectUIList<Node> ln = new ObjectUIList<Node>(Node.class);
		
		
		
		NodeSearchCriteria scn = (NodeSearchCriteria)ln.getSearchCriteria();

		scn.setDatasourceidList(new Long[] { 74L, 78L, 82L, 86L, 90L, 94L, 98L, 102L, 106L, 110L, 114L, 118L});
		
		scn.setHaveTags(1);
		 
		
		 
		   File directory = new File(patNP);
		   directory.mkdirs();
		
		  
		  
		   // The "2" appended below makes the output name end in "Населенные пункты2".
		   String name = patNP+"Населенные пункты";
		  
		  
		
		String[] addColumn = new String[]{
				"Name",
				"Code_mo",
				"Code",
				"Area",
				"Area_G",
				"Okato",
				"SHAPE_Length",
				"VerticalAlignment",
				"HorizontalAlignment",
				"FeatureID",
				"ZOrder",
				"CharacterSpacing",
				"FontSize",
				"FlipAngle",
				"OBJECTID",
				"Bold",
				"Angle",
				"geodb_oid",
				"SHAPE_Area",
				"XOffset",
				"FontName",
				"AnnotationClassID",
				"SymbolID",
				"Status",
				"FontLeading",
				"TextString",
				"YOffset",
				"Override",
				"WordSpacing",
				"CharacterWidth",
				"Underline",
				"Italic",
				"Reference"
		};


		 ExportMifMid.exportMifMid(lw,  name+"2", "Cp1251", addColumn, ln, false);

		
	}

private static void imptRayon(Object[] oo) {
	try {
		String streetMID = "/home/mapuser/Рабочий стол/osm/NewDataImport/Дома/Брейтово/84_Брейтово_улицы_лин.MID";
		String streetMIF = "/home/mapuser/Рабочий стол/osm/NewDataImport/Дома/Брейтово/84_Брейтово_улицы_лин.MIF";

		
		// This local ds hides the static field; the increment after the loop has no effect outside
		// this method.
		long ds=  441L;
		
		
		File f = new File(streetMIF);
		// A missing file is only reported, and nothing is imported.
		if(f.exists() ) {
		//reader
		AbstractDataReared.ObjectGeom h;
		long id =0;
		// Unlike the district import, this reader takes the Cp1251 encoding explicitly.
		DataReaderCommon fileReared = new DataReaderCommon(new File(streetMIF), new File(streetMID), "Cp1251");
		while ((h = fileReared.getNextHouse()) != null) {
			
			
			for (Way w : h.getListWay()) {
				//Объекты
				List<Tag> lt = new ArrayList<Tag>();
				for (Tag tt : w.getTags())
					lt.add(tt);
				Tag wt = new Tag();
				wt.setKey("street");
				wt.setValue("yes");
				lt.add(wt);
				
				w.setTags(lt.toArray(new Tag [0]));
				w.setObjectid(id);
				putWayBase2(w, ds, Long.toString(id));
				// Ids start at 0 for each run, so running the import again writes the same ids
				// into data source 441.
				id +=1;
			}
			
			
		}
		} else {System.out.println(new StringBuilder("!!!!!!!!!").append(f.toString()));}
		ds +=1;

		
	} catch (Exception e1) {
		e1.printStackTrace();
	}
}

public static void runImportRayon() {
	try {	ImportFromOSM.getConnection2();
	imptRayon(null);

		} catch (Exception e1) {
			
			e1.printStackTrace();
		}
}
 
public static void runImportTerra() {
try {



	ImportFromOSM.getConnection2();
	
	
	String chargeMIF = "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1998/Населенные пункты_1998.MIF";
	String chargeMID94= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1994/Населенные пункты_1994.MID";
	String chargeMID95= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1995/Населенные пункты_1995.MID";
	String chargeMID96= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1996/Населенные пункты_1996.MID";
	String chargeMID97= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1997/Населенные пункты_1997.MID";
	String chargeMID98= "/home/mapuser/Рабочий стол/osm/импорт/NewData2012/naspunctl/1998/Населенные пункты_1998.MID";
	
	// One MIF geometry file is read with the MID attribute files for 1994 to 1998.
	DataReaderCommonSK42SM fileReared = new DataReaderCommonSK42SM(new File(chargeMIF), 
			new File[] {new File(chargeMID94), new File(chargeMID95),new File(chargeMID96),new File(chargeMID97),new File(chargeMID98)}, 
			"Cp1251");
				
	
	
	
	long ds =  502L;
	
	AbstractDataReared.ObjectGeom h;
	int i = 0;
	while ((h = fileReared.getNextHouse()) != null) {
		
		// the first 3681 objects are skipped
		if(i >=3681) {
		
		for (Way w : h.getListWay()) {
			// Here the stored id comes from the object's own objectid rather than a counter, so an
			// object without one throws and stops the rest of the import.
			putWayBase2(w, ds, w.getObjectid().toString());
		}
		

		for (Node w : h.getListNode()) {
			putNodeBase2(w, ds, w.getObjectid().toString());
		}
		}
		i++;
	}
	
		
	
	
	
} catch (Exception e1) {
	e1.printStackTrace();
}
}


}
