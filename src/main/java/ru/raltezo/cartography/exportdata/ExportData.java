/*
 * Presents a bean-viewer screen of buttons that start map data exports. Each button is an
 * anonymous BeanViewerAction kept in a private field and returned by a getter whose @ListField
 * annotation tells the viewer to draw it with ActionButton, with order and propertiesLayout
 * deciding where it goes. Three actions hand off straight to static ImportGizo methods. The
 * hydrography and OSM road actions instead fetch the ways of one datasource through the shared
 * static WayWSProxy, make sure the output folder exists, and pass the result to ExportMifMid,
 * which writes a MIF/MID pair in Cp1251.
 */
package ru.raltezo.cartography.exportdata;

import java.io.File;

import ru.raltezo.cartography.importdata.importmifmid.importdizo.ImportGizo;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * The view declares no actions of its own; its buttons come from the annotated getters below,
 * while the title and layout key are read by the bean viewer.
 */
@ListView(
views = {
	@View(
	title = "Экспорт данных",
	layoutKeys = "tabSplitPercentLayoutManager",
	actions = {                		
		}
	)
})

public class ExportData {
	
	
	    // The label comes from getName; a click runs the district road export entirely inside
	    // ImportGizo and ignores the click argument.
	    private BeanViewerAction<ViewerContext> exGIZORoad = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Выполнить экспорт дорог по районам";
        }

        @Override
        public void actionPerformed(Object arg) {
        	ImportGizo.runExportRails();
		}
    };
    // Order 10 is lower than the 180 used by every other button here; the last segment of the
    // layout string carries the caption for this section.
    @ListField(
             fields = { @Field(
            		 	title = "", 
            		 	order = 10,
                         viewer = ActionButton.class,
                         propertiesLayout = "0/fillx, wrap 2:1/wrap 1/Экспорт из ГИЗО"
                         ) }
     )
    public BeanViewerAction<ViewerContext> getExGIZORoad() {
		return exGIZORoad;
	}

    
	// Boundary export by district, likewise handed off completely to ImportGizo.
	private BeanViewerAction<ViewerContext> exGIZOB = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Выполнить экспорт границ по районам";
        }

        @Override
        public void actionPerformed(Object arg) {
        	ImportGizo.runExportBoundary();
		}
    };

    @ListField(
            fields = { @Field(
            		title = "", 
            		order = 180,
                    viewer = ActionButton.class,
            		propertiesLayout = "0/fillx, wrap 2:1"
            ) }
    )
   public BeanViewerAction<ViewerContext> getExGIZOB() {
		return exGIZOB;
	}

	// Absolute output folder for hydrography; the file base name is appended to it directly, so
	// the path must end with a separator.
	private static String patGidr="/home/user/Рабочий стол/osm/Экспорт/Гидрография/";
	// Static, so it is created once at class load, before the instance action fields are
	// initialised, and those fields can use it.
	static WayWSProxy pWayWSProxy = CurrentProxyFactory.getProxy(Way.class);
    private BeanViewerAction<ViewerContext> exGidr = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Выполнить экспорт гидрографии";
        }

        @Override
        public void actionPerformed(Object arg) {
        	    // Datasource id that selects which ways are exported; it is the only entry in the
        	    // datasource filter set below.
        	    Long ds=13L ;
        	    
        	    // mkdirs creates any missing parent folders so the FileOutputStreams opened in
        	    // ExportMifMid.InitMifMid can succeed; its boolean result is not checked, and an
        	    // existing folder is left as it is.
        	    File directory = new File(patGidr);
        	    directory.mkdirs();	
        	
        	    // The criteria start from the proxy's template and are then narrowed by count,
        	    // datasource and tag flag.
        	    WaySearchCriteria sc = pWayWSProxy._getSearchCriteriaTemplate();
		    	// The count limit is set to Integer.MAX_VALUE so the request is not capped at some
		    	// smaller number of ways.
		    	sc.setCount(Integer.MAX_VALUE);
		    	sc.setDatasourceidList(new Long[]{ds});
		    	sc.setHaveTags(1);
		        // Blocking call with the shared context; the Object[] overload of exportMifMid
		        // returns without creating any file when this array is null or empty.
		        Object[] oo = pWayWSProxy.getList(InitializedVariable.context, sc).getObjList();
        	    // Writes Гидрография.MIF and Гидрография.MID under patGidr; these names become
        	    // extra columns after the first way's own tag keys, names already present are
        	    // skipped, and ways without a given tag get an empty field.
        	    ExportMifMid.exportMifMid(oo, patGidr+"Гидрография", "Cp1251", new String []{ 
        	    		"category",
        	    		"construction",
        	    		"intermittent",
        	    		"location",
        	    		"natural",
        	    		"ObjectName",
        	    		"shipment",
        	    		"water"
        	    });
		}
    };

    // The caption segment at the end of this layout string opens the export section that this
    // button and the road export button share.
    @ListField(
            fields = { @Field(
            		title = "", 
            		order = 180,
                    viewer = ActionButton.class,
            		propertiesLayout = "0/fillx, wrap 2:2/wrap 2/Экспорт"
            ) }
    )
   public BeanViewerAction<ViewerContext> getExGidr() {
		return exGidr;
	}
	
	

	// Output folder for the OSM road export; like patGidr, the base file name is appended to it
	// without a separator.
	private static String patRoad="/home/user/Рабочий стол/osm/Экспорт/Дороги OSM/";
	private BeanViewerAction<ViewerContext> exRoadOsm = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Выполнить экспорт дорог";
        }

        @Override
        public void actionPerformed(Object arg) {
        	    // Same flow as the hydrography export; only the datasource id, folder, file name
        	    // and extra column list differ.
        	    Long ds=1L ;
        	    
        	    File directory = new File(patRoad);
        	    directory.mkdirs();	
        	
        	    WaySearchCriteria sc = pWayWSProxy._getSearchCriteriaTemplate();
		    	sc.setCount(Integer.MAX_VALUE);
		    	sc.setDatasourceidList(new Long[]{ds});
		    	sc.setHaveTags(1);
		        Object[] oo = pWayWSProxy.getList(InitializedVariable.context, sc).getObjList();
        	    // This tag list guarantees that the road files carry at least these columns,
        	    // whatever tags the first way has; entries that repeat one of its keys are dropped
        	    // by InitColumn, so the column count varies with the data.
        	    ExportMifMid.exportMifMid(oo, patRoad+"Дороги", "Cp1251", new String []{ 
        	    		"addr:city",
        	    		"addr:country",
        	    		"addr:district",
        	    		"addr:postcode",
        	    		"addr:region",
        	    		"addr:settlement",
        	    		"amenity",
        	    		"barrier",
        	    		"bicycle",
        	    		"bridge",
        	    		"building",
        	    		"building:levels",
        	    		"capacity",
        	    		"check_date",
        	    		"closest_town",
        	    		"construction",
        	    		"covered",
        	    		"cutting",
        	    		"cycleway",
        	    		"description",
        	    		"disused",
        	    		"embankment",
        	    		"fee",
        	    		"fixme",
        	    		"foot",
        	    		"footway",
        	    		"ford",
        	    		"handrail",
        	    		"height",
        	    		"hgv",
        	    		"highway",
        	    		"highway:barrier",
        	    		"horse",
        	    		"incilne",
        	    		"incline",
        	    		"int_name",
        	    		"junction",
        	    		"lanes",
        	    		"lanes:backward",
        	    		"lanes:forward",
        	    		"layer",
        	    		"leisure",
        	    		"lit",
        	    		"living_street",
        	    		"man_made",
        	    		"material",
        	    		"maxheight",
        	    		"maxspeed",
        	    		"maxspeed:practical",
        	    		"maxspeed:source",
        	    		"maxweight",
        	    		"motorcar",
        	    		"motorcycle",
        	    		"motorroad",
        	    		"motor_vehicle",
        	    		"name",
        	    		"oneway",
        	    		"osm",
        	    		"parking",
        	    		"pgs_cat",
        	    		"place_name",
        	    		"proposed",
        	    		"psv",
        	    		"psv:oneway",
        	    		"railway",
        	    		"ramp",
        	    		"ref",
        	    		"route",
        	    		"sac_scale",
        	    		"service",
        	    		"ski",
        	    		"smoothness",
        	    		"snowmobile",
        	    		"sorting_name",
        	    		"source",
        	    		"source_ref",
        	    		"speed",
        	    		"sport",
        	    		"surface",
        	    		"tourism",
        	    		"tracktype",
        	    		"trail_visibility",
        	    		"trolley_wire",
        	    		"tunnel",
        	    		"vehicle",
        	    		"wheelchair",
        	    		"width",
        	    		"wikipedia:ru"
        	    });
		}
    };

    @ListField(
            fields = { @Field(
            		title = "", 
            		order = 180,
                    viewer = ActionButton.class,
            		propertiesLayout = "0/fillx, wrap 2:2"
            ) }
    )
   public BeanViewerAction<ViewerContext> getExRoadOsm() {
		return exRoadOsm;
	}
   
   // Settlement export, handed off completely to ImportGizo like the other GIZO buttons.
   private BeanViewerAction<ViewerContext> exNP = new BeanViewerAction<ViewerContext>() {
       @Override
       public String getName() {
           return "Выполнить экспорт населенных пунктов";
       }

       @Override
       public void actionPerformed(Object arg) {
       	ImportGizo.runExportNP();
		}
   };

   @ListField(
           fields = { @Field(
           		title = "", 
           		order = 180,
                   viewer = ActionButton.class,
           		propertiesLayout = "0/fillx, wrap 2:1"
           ) }
   )
  public BeanViewerAction<ViewerContext> getExNP() {
		return exNP;
	}
	 private BeanViewerAction<ViewerContext> imp = new BeanViewerAction<ViewerContext>() {
	        @Override
	        public String getName() {
	            return "Выполнить импорт панорама";
	        }

	        @Override
	        public void actionPerformed(Object arg) {
			}
	    };

	    @ListField(
	            fields = { @Field(
	            		title = "", 
	            		order = 180,
	                    viewer = ActionButton.class,
	            		propertiesLayout = "0/fillx, wrap 2:1"
	            ) }
	    )
	   public BeanViewerAction<ViewerContext> getimp() {
			return imp;
		}
}
