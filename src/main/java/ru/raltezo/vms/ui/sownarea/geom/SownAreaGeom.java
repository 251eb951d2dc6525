/*
 * Builds a page with a searchable list of sown areas on the left and an AreaViewer map on the
 * right, plus buttons to merge and to split area geometries. Selecting rows stores them in
 * listSelect and sends them to the map, which draws them. Merging joins the first two selected
 * areas into the first one, saves it and deletes the second. Splitting cuts the first selected
 * area's polygon with the line clicked on the map and saves each piece. beforeShow must have
 * stored the panel context before either action runs, because both use pc.
 */
package ru.raltezo.vms.ui.sownarea.geom;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.geotools.geometry.jts.JTSFactoryFinder;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.raltezo.vms.ui.geo.GeometryFunctions;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.SownAreaWSProxy;
import ru.branerix.ws.objects.vms.SownAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SownArea;
import ru.branerix.ws.objects.vms.entities.ext.SownAreaExt;

@ListView(views={
		@View(title="Посевные площади",
				actions={}
				,layoutKeys={"tabSplitPercentLayoutManager"}
				),
		})
public class SownAreaGeom extends CommonObjectWithKey {
	private List<SownAreaExt> items;
	Double[] coord;
	MapValue value;
	List<SownAreaExt> listSelect;
	
	public SownAreaGeom(String keyPage) {
		super(keyPage);
		// The workplace coordinates give the map's start value: the first two entries as doubles
		// and the third truncated to int.
		coord=CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		items=new ObjectUIList<SownAreaExt>(SownAreaExt.class);
		value=new MapValue(coord[0], coord[1], coord[2].intValue());
	}
	
	public static class ListViewerTt extends ListViewer {


		public ListViewerTt(UIFactory factory) {
			super(factory);
			// Registers the selection hook so actionOnSelect runs when the user selects rows.
			addActionOnSelect();
		}
		
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			
			// The parent context's object is this page, and its "value" presenter holds the
			// AreaViewer declared on getValue.
			SownAreaGeom ss=(SownAreaGeom) getViewerContext().getParentContext().getObject();
			List<SownAreaExt> l=getSelectedItems();
			
			ss.listSelect=l;
			
			
		    ((AreaViewer)getViewerContext().getParentContext().getPanel().
					getPresentatorForName("value").getViewer()).
			repaint(l);

		}

	}		
	
	@ListField(
			fields=@Field(title="",order=10, viewer=ListViewerTt.class,propertiesLayout="Split1/h/l/0.3:0/fill#wrap, grow#wrap",
			panels=@PanelField(name="Основное меню",order=10,
					actions={@ActionField(clazz=SearchButton.class)},
					classView=@ClassView(name="sc",clazz=SownAreaSearchCriteria.class,
							extractor=ExtractorSearchCrteria.class))
					,content=SownAreaExt.class))
	public List<SownAreaExt> getItems() {
		return items;
	}

	public void setItems(List<SownAreaExt> items) {
		this.items = items;
	}

	@ListField(fields=@Field(title="",order=20, viewer=AreaViewer.class, propertiesLayout="Split1/h/r/0.3"))	
	public MapValue getValue() {
		return value;
	}

	@SuppressWarnings("unchecked")
	static
	SownAreaWSProxy proxy=(SownAreaWSProxy)CurrentProxyFactory.getProxy(SownArea.class);
	// Fetches the stored object by id and parses its areageom text as a PostGIS MultiPolygon if it
	// contains "MULTIPOLYGON", else as a Polygon. A null or empty string, or a parse SQLException,
	// leaves the polygon null, but the fetched text is still copied onto e.
	public static void init(SownAreaExt e) {
		SownAreaExt current=(SownAreaExt)proxy.getCurrentObject(InitializedVariable.context, e.getId());
		Geometry currentPolygon=null;
        try {
            if (current.getAreageom()!=null && !"".equals(current.getAreageom())) {
                if (current.getAreageom().contains("MULTIPOLYGON")) {
                    currentPolygon=new MultiPolygon(current.getAreageom());
                                                      
                }
                else {
                    currentPolygon=new Polygon(current.getAreageom());
                }
            }
        }  catch (SQLException ex) {
            ex.printStackTrace();
        }
		e.setAreageom(current.getAreageom());
		e.setCurrentPolygon(currentPolygon);
		
	}
	private BeanViewerAction<ViewerContext> dbl=new BeanViewerAction<ViewerContext>() {

		
		public void actionPerformed(Object message) {
			unianGeom();
		}

		
		public String getName() {
			return "Объединение геометрий"; 
		}
	};
	@ListField(fields=@Field(title="", order=30, viewer=ActionButton.class,propertiesLayout="Split1/h/l/0.3:0:1"))
	public BeanViewerAction<ViewerContext> getDbl() {
		return dbl;
	}

	private BeanViewerAction<ViewerContext> dbl2=new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			splitGeom();
			
		}

		public String getName() {
			return "Разбить геометрию по линии"; 
		}
	};
	@ListField(fields=@Field(title="", order=40, viewer=ActionButton.class,propertiesLayout="Split1/h/l/0.3:0:1"))
	public BeanViewerAction<ViewerContext> getDbl2() {
		return dbl2;
	}
	
	PanelContext pc;
	public void beforeShow(PanelContext pc) {
		this.pc=pc;
	}
	
	public void unianGeom() {
		// At least two areas are required, and any selected after the second are ignored.
		if (listSelect==null || listSelect.size()<2) {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать две геометрии"),
					new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		// The first area keeps its record with the merged geometry and both names joined by a
		// space, and is saved before the second record is deleted.
		String geom=GeoUtils.unionGeometry(listSelect.get(0).getAreageom(), listSelect.get(1).getAreageom()); 
		SownAreaExt sownArea=listSelect.get(0);
		sownArea.setAreageom(geom);
		sownArea.setName(sownArea.getName()+" "+listSelect.get(1).getName());
		sownArea=(SownAreaExt)proxy.save(InitializedVariable.context, sownArea);
		proxy.delete(InitializedVariable.context, listSelect.get(1).getId());
		// Refreshes the panel, then reselects the saved merged area in the list.
		pc.getPanel().updateUI();
		((ObjectUIList<SownAreaExt>)items).setSelection(sownArea);
	}

	public void splitGeom() {
		if (listSelect==null || listSelect.size()==0) {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать геоетрию"),
					new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		
		// Only the first selected area is split.
		Geometry g=listSelect.get(0).getCurrentPolygon(); 
		SownAreaExt sownArea=listSelect.get(0);
		if (g==null) {
			InitializedVariable.factory.runMessageEx(new WarningMessage("У выбранной площади отсутсвует геометрия"),
					new BeanViewerAction[] {new MessageOKButton()});
			return ;
		}
		
		AreaViewer v=(AreaViewer)pc.getPanel().getPresentatorForName("value").getViewer();
		// These positions come from Shift-clicks on the map.
		List<GeoPosition> lc=v.aPainter.listCoord;
		if (lc==null || lc.size()<2) {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо нарисовать линию раздела.\n"+
					" Для этого необходимо задать точки этой линии на карте с помощью Shift и левой кнопки мыши. \n"+
					" При нажатии Ctrl+Shift линия начнется заново"),
					new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		GeometryFactory geometryFactory = JTSFactoryFinder.getGeometryFactory(null);
        Coordinate[] cc=new Coordinate[lc.size()];
        for (int i=0;i<lc.size();i++) {
        	GeoPosition gp=lc.get(i);
        	// JTS x is longitude and y is latitude, matching the X/Y use of PostGIS points in
        	// getMinMax.
        	cc[i]=new Coordinate(gp.getLongitude(),gp.getLatitude());
        }
        LineString ls=geometryFactory.createLineString(cc);
        
        
        // Each polygon keeps its shell and holes; for a multipolygon every part is split
        // separately and the pieces are collected.
        com.vividsolutions.jts.geom.Geometry src=GeoUtils.geometryPG2GT(g.toString());
        List<com.vividsolutions.jts.geom.Geometry> parts=new ArrayList<com.vividsolutions.jts.geom.Geometry>();
        for (int k=0;k<src.getNumGeometries();k++) {
        	// Each part is cast to a JTS Polygon and split by the line separately.
        	com.vividsolutions.jts.geom.Geometry r=GeometryFunctions.splitPolygon((com.vividsolutions.jts.geom.Polygon) src.getGeometryN(k), ls);
        	for (int j=0;j<r.getNumGeometries();j++) {
        		parts.add(r.getGeometryN(j));
        	}
        }
        // A collection is made only if the line produced more pieces than there were parts; e.g.
        // two parts with one cut in two gives 3 > 2, while no cut gives 2 = 2 and null, which
        // leads to the warning below.
        com.vividsolutions.jts.geom.Geometry gg=parts.size()>src.getNumGeometries()
        		? geometryFactory.createGeometryCollection(parts.toArray(new com.vividsolutions.jts.geom.Geometry[parts.size()]))
        		: null;
        if (gg instanceof GeometryCollection && ((GeometryCollection)gg).getNumGeometries()>1) {
        	
        	GeometryCollection gc=(GeometryCollection) gg;
    		// The first piece overwrites the original record and gets the original name plus " 1".
    		String name=sownArea.getName();
    		sownArea.setName(name+ " 1");
    		sownArea.setAreageom(gc.getGeometryN(0).toString());
    		sownArea=(SownAreaExt)proxy.save(InitializedVariable.context, sownArea);
    		for (int i=1;i<gc.getNumGeometries();i++) {
    			// s is the same object as sownArea; clearing its id makes each save create a new
    			// record, with names ending " 2", " 3" and so on.
    			SownAreaExt s=sownArea;
    			s.setId(null);
    			s.setName(name+" "+(i+1));
    			s.setAreageom(gc.getGeometryN(i).toString());
    			proxy.save(InitializedVariable.context, s);
    		}
        } else {
        	 InitializedVariable.factory.runMessageEx(new WarningMessage("Невозможно разбить геометрию"),
     				new BeanViewerAction[] {new MessageOKButton()});
      		return;
        }
		
		
		// Refreshes the panel, then selects the saved area in the list.
		pc.getPanel().updateUI();
		((ObjectUIList<SownAreaExt>)items).setSelection(sownArea);

		
	}


}
