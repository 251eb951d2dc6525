/*
 * Backs a bean-viewer form that computes the road maintenance work done for selected lots within a
 * time window and shows the result on a map. The user picks the last 3, 6 or 9 hours or an
 * explicit date range, and ChangeType unlocks the four date and time fields only for the explicit
 * range. The "Рассчитать" action resolves the window and calls the road maintenance web service,
 * keeping the returned works in maintenanceOfRoads. It then parses each road's area geometry into
 * a polygon and zooms the map. beforeShow must run before display: it reads per-workplace colour
 * overrides and pushes the four category colours into the map viewer's UI properties.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceByLotSearchCriteria;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

@ListView(views = @View(title = "Расчет выполнения работ", 
				   actions =@ActionViewer(clazz = OKButtonRefresh.class),
				   layoutKeys = "tabSplitPercentLayoutManager"))
public class ExecutedWorks extends CommonObjectWithKey {
	// coord must hold at least three values, passed as lat, lon and zoom, with the third truncated
	// to an int. The map value gets a back link to this form.
	public ExecutedWorks(String keyPage,Double[] coord) {
		super(keyPage);
		
		value=new MapValueWork(coord[0], coord[1], coord[2].intValue());
		value.setInformation(this);
		
	}
	// Runtime parameter keys for the four plan/technique combinations. beforeShow looks each one
	// up and, when it is present, decodes it as a colour that replaces the matching default below.
	public static String DEFAULT_W_PLAN_W_TECHNIQUE="calcwork.w_plan.w_technique";
	public static String DEFAULT_W_PLAN_WO_TECHNIQUE="calcwork.w_plan.wo_technique";
	public static String DEFAULT_WO_PLAN_W_TECHNIQUE="calcwork.wo_plan.w_technique";
	public static String DEFAULT_WO_PLAN_WO_TECHNIQUE="calcwork.wo_plan.wo_technique";
	
	
	// Default category colours, kept when no runtime parameter overrides them.
	Color c_DEFAULT_W_PLAN_W_TECHNIQUE=Color.green;
	Color c_DEFAULT_W_PLAN_WO_TECHNIQUE=Color.red;
	Color c_DEFAULT_WO_PLAN_W_TECHNIQUE=Color.BLUE;
	Color c_DEFAULT_WO_PLAN_WO_TECHNIQUE=Color.gray;
	
	
	 // Radio labels that also serve as the stored type values. ChangeType and the calculation
	 // action compare against these exact strings, so editing a label changes which branch runs.
	 public static String Hour3="Последние 3 часа";
	 public static String Hour6="Последние 6 часов";
	 public static String Hour9="Последние 9 часов";
	 public static String period="Период дат";
	 
	 // Time the last calculation finished; null until the action completes once.
	 private Date dateR=null;

	public Date getDateR() {
		return dateR;
	}
	PanelContext pc;
	HashMap<String, String> sp=null;
	// Without a workplace id the default colours are kept. Color.decode accepts forms like
	// "#00FF00" or "0x00FF00". A malformed value throws NumberFormatException, which ends
	// beforeShow before any colour reaches the map.
	public void beforeShow(PanelContext pc) {
		this.pc=pc;
		
		if (InitializedVariable.getWorkplaceId(getKeyPage())!=null){
			 sp=InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
			 
			 if (sp.get(DEFAULT_W_PLAN_W_TECHNIQUE)!=null){
				 String s=sp.get(DEFAULT_W_PLAN_W_TECHNIQUE);
			  c_DEFAULT_W_PLAN_W_TECHNIQUE=Color.decode( s);
			 }
			 if (sp.get(DEFAULT_W_PLAN_WO_TECHNIQUE)!=null){
				 String s=sp.get(DEFAULT_W_PLAN_WO_TECHNIQUE);
			  c_DEFAULT_W_PLAN_WO_TECHNIQUE=Color.decode( s);
			 }
			 if (sp.get(DEFAULT_WO_PLAN_W_TECHNIQUE)!=null){
				 String s=sp.get(DEFAULT_WO_PLAN_W_TECHNIQUE);
			  c_DEFAULT_WO_PLAN_W_TECHNIQUE=Color.decode( s);
			 }
			 if (sp.get(DEFAULT_WO_PLAN_WO_TECHNIQUE)!=null){
				 String s=sp.get(DEFAULT_WO_PLAN_WO_TECHNIQUE);
			  c_DEFAULT_WO_PLAN_WO_TECHNIQUE=Color.decode( s);
			 }
		}
	
		
		// The "value" field must be shown by a MapViewer whose UI properties are a
		// MapPropertiesUIColor, otherwise the casts throw. Colours are handed over as packed ARGB
		// ints.
		MapPropertiesUIColor prop =(MapPropertiesUIColor)((MapViewer) pc.getPanel().getPresentatorForName("value").getViewer()).getUIProperties();
		
		                            prop.setC_W_PLAN_W_TECHNIQUE(c_DEFAULT_W_PLAN_W_TECHNIQUE.getRGB());
	                                prop.setC_W_PLAN_WO_TECHNIQUE(c_DEFAULT_W_PLAN_WO_TECHNIQUE.getRGB());
		                            prop.setC_WO_PLAN_W_TECHNIQUE(c_DEFAULT_WO_PLAN_W_TECHNIQUE.getRGB());
	                                prop.setC_WO_PLAN_WO_TECHNIQUE(c_DEFAULT_WO_PLAN_WO_TECHNIQUE.getRGB());
		
		
	}
	// Defaults to the last-3-hours window.
	private String type=Hour3;
	
	public static class TypeViewer<T> extends RadioButtonViewer<T>{
		List<String> l;
		public TypeViewer(UIFactory<T> factory) {
			super(factory);
			
		}

		@Override
		public List<?> getRadioElement() {
			 // A new list is built on every call, with the four labels always in this order.
			 l=new ArrayList<String>();
			 l.add(Hour3);
			 l.add(Hour6);
			 l.add(Hour9);
			 l.add(period);
			return l;
		}
		
	}
	@ListField(fields={@Field(order=5,  title="",
	                          viewer=TypeViewer.class , 
	                          changeAction=ChangeType.class,
	                          propertiesLayout="Split1/h/l/0.2:0/fillx#wrap,spanx #wrap"    )})
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public static class ChangeType extends ActionCalculatedObject{

		@Override
		public void actionPerformed(Object message) {
			// updateField first pushes the radio's current value into the bean before it is read
			// back below.
			getContext().getParentContext().getPanel().updateField((FieldPresentation) getContext().getPresentator()); 
			
			Object o=getContext().getPresentator().getViewer().getValue();
			boolean rt=true;
			if (period.equals(o)){
				rt=false;
			}
			// The date and time fields are editable only when "Период дат" is selected; any other
			// choice locks all four.
			getContext().getParentContext().getPanel().getPresentatorForName("dateFrom").getViewer().setEditable(!rt);
			getContext().getParentContext().getPanel().getPresentatorForName("timeFrom").getViewer().setEditable(!rt);
			getContext().getParentContext().getPanel().getPresentatorForName("dateTill").getViewer().setEditable(!rt);
			getContext().getParentContext().getPanel().getPresentatorForName("timeTill").getViewer().setEditable(!rt);
			
			
			
		}
		
	}
	
	// Both start at construction time. Each Date is shared by a date field and a time field, since
	// getTimeFrom and getTimeTill return these same objects.
	private Date dateFrom=new Date();
	private Date dateTill=new Date();
	Long[] lots;
	@ListField(fields={@Field(  title="С  ",order=10,  
	   
	                         viewer=DateWithoutButton.class,                     
			                 propertiesUI="format=dd.MM.yyyy",
			                 propertiesLayout="Split1/h/l/0.2:0##growx 0")})
	public Date getDateFrom() {
		return dateFrom;
	}
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}
	@ListField(fields={@Field(title="",order=20, 
			                 viewer=TimeFormatViewer.class, 
			                 propertiesLayout="Split1/h/l/0.2:0# w 105,wrap",
			                 propertiesUI="format=HH:mm:ss"
							
			                   )})
	public Date getTimeFrom() {
		return dateFrom;
	}
	// keeps the current date part and takes only the time of day from the argument
	public void setTimeFrom(Date dateFrom) {
		// Example: a stored value at 08:00:00 and an argument carrying 14:30:15 give the stored
		// day at 14:30:15. Milliseconds stay from the stored value.
		Calendar c1 = Calendar.getInstance(); 
		Calendar c2 = Calendar.getInstance(); 
		c1.setTime(getDateFrom());
		c2.setTime(dateFrom);
		
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		
		
		this.dateFrom = c1.getTime();
	}
	@ListField(fields={@Field(title="по ",order=30, 
	                         viewer=DateWithoutButton.class,    
	                         
			                 propertiesUI="format=dd.MM.yyyy",
			                 propertiesLayout="Split1/h/l/0.2:0# w 100#growx 0")})
	public Date getDateTill() {
		return dateTill;
	}
	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}
	@ListField(fields={@Field(title="",order=40, 
			                 viewer=TimeFormatViewer.class, 
			                 propertiesLayout="Split1/h/l/0.2:0# w 105,wrap",
			                 propertiesUI="format=HH:mm:ss"
			                   )})
	public Date getTimeTill() {
		return dateTill;
	}
	// keeps the current date part and takes only the time of day from the argument
	public void setTimeTill(Date dateTill) {
		// Same merge as setTimeFrom, applied to dateTill.
		Calendar c1 = Calendar.getInstance(); 
		Calendar c2 = Calendar.getInstance(); 
		c1.setTime(getDateTill());
		c2.setTime(dateTill);
		
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		
		
		this.dateTill = c1.getTime();
	}
	
	
	 
	// Lot ids chosen in an async directory viewer; they are passed unchanged into the search
	// criteria.
	@ListField(fields={@Field(title="Лот",order=50, content=Lot.class, 
			                 viewer=VMSAsyncDirectoryViewerForID.class,  propertiesLayout="Split1/h/l/0.2:0# spanx, wrap#wrap"
			                   )})
	public Long[] getLots() {
		return lots;
	}
	public void setLots(Long[] lots) {
		this.lots = lots;
	}
	
	MapValueWork value;
	
	// Calculation action shown as a button labelled by getName.
	BeanViewerAction<ViewerContext> cals=new BeanViewerAction<ViewerContext>() {
		
		@Override
		public String getName() {
			
			return "Рассчитать";
		}
		
		@Override
		public void actionPerformed(Object message) {
			// Copies every panel field into this bean, so type, the dates and lots are current
			// before they are read.
			getContext().getParentContext().getPanel().updateMainObject();
			Date dateTill=null;
			Date dateFrom=null;
			// An explicit range uses the stored dates as they are. Otherwise the window ends now,
			// and any type other than 6 or 9 hours falls back to 3 hours.
			if (ExecutedWorks.period.equals(type)){
				dateFrom=ExecutedWorks.this.dateFrom;
				dateTill=ExecutedWorks.this.dateTill;
			}
			else{
			
				dateTill=new Date();
				Calendar c = Calendar.getInstance();
				c.setTime(dateTill);
				int hour=-3;
				if (Hour6.equals(type)){
					hour=-6;
				}
				else if (Hour9.equals(type)){
					hour=-9;
				}
				// Adding negative hours rolls across midnight. For example, 02:00 with "Последние
				// 3 часа" gives 23:00 of the previous day.
				c.add(Calendar.HOUR_OF_DAY,hour); 
				dateFrom=c.getTime();
				
			}
			
			RoadMaintenanceByLotSearchCriteria sc=new RoadMaintenanceByLotSearchCriteria();
			sc.setLotIdList(lots);
			sc.setStartAtFrom(dateFrom);
			sc.setEndAtTill(dateTill);
			RoadMaintenanceByLotWSProxy lotWSProxy=(RoadMaintenanceByLotWSProxy)CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class);
			// The result replaces the previous array, even when it is null.
			maintenanceOfRoads=lotWSProxy.calcOfWorksOnMaintenanceOfRoads(InitializedVariable.context, sc);
			
			if (maintenanceOfRoads!=null){
				
				for (WorksOnMaintenanceOfRoads w : maintenanceOfRoads) {
					// Parsed polygons are cached on the road, so a road that already has one is
					// skipped. Geometry text containing "MULTIPOLYGON" builds a MultiPolygon and
					// anything else a Polygon. A null areageom throws inside the try and is
					// swallowed like a parse error.
					RoadWAExt r=(RoadWAExt)w.getRoad();
						if (r.getCurrentPolygon()==null){
	            			try{
	            				if (r.getAreageom().contains("MULTIPOLYGON")){
			            			r.setCurrentPolygon(new MultiPolygon(r.getAreageom()));
			            		}	
			            		else{
			            			r.setCurrentPolygon(new Polygon(r.getAreageom()));
			            		}	
	            			}catch (Exception e) {
	            				// a road whose geometry cannot be parsed is left without a polygon
	            			}
	            		}
					
				}
			
				
			}
			
			// Zooms and stamps dateR even when the service returned null.
			value.mapViewer.zoomToTracks();
			dateR=new Date();
			
			
		}
		
		
		
	};	
	
	@ListField(fields={@Field(title="",order=150, 
			                 propertiesLayout="Split1/h/l/0.2:0# wrap,spanx#wrap",
							 viewer=ActionButton.class)})
	public BeanViewerAction<ViewerContext> getCals() {
	
		return cals;
	}
	// Null until the first calculation.
	WorksOnMaintenanceOfRoads[] maintenanceOfRoads=null;
	public WorksOnMaintenanceOfRoads[] getMaintenanceOfRoads() {
		return maintenanceOfRoads;
	}
	@ListField(fields={@Field(title="",order=100, 
            propertiesLayout="Split1/h/r/0.2",
            viewer=MapViewer.class
			
			)})
	public MapValueWork getValue() {
		
		return value;
	}
	
	
	

}
