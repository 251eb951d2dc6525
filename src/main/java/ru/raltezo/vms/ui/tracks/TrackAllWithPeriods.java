/*
 * Splits a loaded vehicle track into alternating stop and movement periods, shows them in a table
 * beside the map, and links table rows to map markers and zoom. reload empties the period list and
 * lets TrackAll load the points into list. setPeriods then walks the points, merges periods
 * shorter than the configured thresholds, fetches mileage for the movement periods in one service
 * call and addresses for stops, and hands the periods to the map viewer as parking points.
 * Selecting a row in ListViewerT reads back the owning TrackAllWithPeriods through the parent
 * context, then selects, centres and zooms the matching track span. setStop drives the same table
 * from a map marker, using the shared select flag so the selection handler does not clear the
 * markers it has just set.
 */
package ru.raltezo.vms.ui.tracks;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.popup.PopupMenuManager;
import ru.raltezo.vms.ui.josm.zone.WatchAreaDirectoryViewer;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapPropertiesUItrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.raltezo.vms.ui.tracks.json.LoaderFromNominatim;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.gpx.Trkpt;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.MileageSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.objects.vms.PeriodTrk;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.WatchArea;

@ListView(views=@View(
            title= "Отображение всего пути",
            layoutKeys= "tabSplitPercentLayoutManager",
            actions={}			
	) )
public class TrackAllWithPeriods extends TrackAll {
	
	
	
	
	
	
	
	// Table cell viewer for the period type code: PeriodTrk.STOP is shown as "P" and
	// PeriodTrk.SPEED as ">". A null value is passed through, and any other integer sets no value.
	public static class ViewerType<T> extends ru.branerix.beanviewer.viewer.DefaultTableCellViewer<T>{

		public ViewerType(UIFactory<T> factory) {
			super(factory);
		}
		
		/**
		 * Reports ViewerType as the cell viewer class; the raw cast is needed because a class
		 * literal cannot carry the type parameter T.
		 */
		public Class<? extends ru.branerix.beanviewer.core.FieldViewer<T>> getTableCellViewerClass() {
			return (Class) ViewerType.class;
		}
		
		@Override
		public void setValue(Object object) {
			if( object == null){
				super.setValue(object);
			}else{
				// A non-null value must be an Integer, or the cast throws ClassCastException.
				if (((Integer) object).intValue() == PeriodTrk.STOP){
					super.setValue( "P");
				}else if (((Integer) object).intValue() == PeriodTrk.SPEED){
					super.setValue( ">");
				} 
			}
		}
	}
	// One stop or movement span of the track, with begin and end indexes into the point list
	// inherited from PeriodTrk. The getters are overridden only to attach table columns, ordered
	// number, from, till, duration, type, address, info.
	@ListView(views	= @View(
			title= "" ) )
	public static class Period extends PeriodTrk {
	private static final long serialVersionUID = -3763955842246069373L;
	
	
	/**
	 * Stop marker that setPeriods creates at the period's first point with type 0; its select flag
	 * highlights the stop on the map.
	 */
	private Trkpt trkpt;
	
	
	
	
	/**
	 * Second marker, type 1, placed at the period's last point only when status is non-null.
	 */
	private Trkpt trkptstatus;
	
	public Trkpt getTrkptstatus() {
		return trkptstatus;
	}

	public void setTrkptstatus(Trkpt trkptstatus) {
		this.trkptstatus = trkptstatus;
	}
	



/**
 * Read by setPeriods after createStatusList runs; a non-null value makes it add a status marker at
 * the period's end.
 */
private String status;

@ListField(fields = @Field(title = "Инфо", 	order=700))
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Period(Long deviceId) {
		super(deviceId);
	}

	public Trkpt getTrkpt() {
		return trkpt;
	}

	public void setTrkpt(Trkpt trkpt) {
		this.trkpt = trkpt;
	}

	@Override
	 @ListField(fields=@Field(title = "Тип", order=500))
	public String getTypeString() {
		return super.getTypeString();
	}

	@Override
	@ListField(fields=@Field(title = "Время", order=400))
	public String getLongString() {
		return super.getLongString();
	}

	@Override
	@ListField(fields=@Field(title = "№ пп", order=100))
	public int getNum() {
		return super.getNum();
	}

	
	@Override
	@ListField(fields=@Field(title = "С", order=200))
	public Date getDateFrom() {
		return super.getDateFrom();
	}

	@Override
	@ListField(fields=@Field(title = "По", order=300))
	public Date getDateTill() {
		return super.getDateTill();
	}

	@Override
	 @ListField(fields=@Field(title = "Адрес", order=600))
	public String getAddr() {
		return super.getAddr();
	}
}
	// Cell viewer for fuel volumes: formats the number with at most two fraction digits and a
	// litre suffix, so 40.5 becomes "40.5 л" and 40.0 becomes "40 л"; null passes through.
	public static class ViewerDoubleFormat<T> extends ru.branerix.beanviewer.viewer.DefaultTableCellViewer<T>{

		public ViewerDoubleFormat(UIFactory<T> factory) {
			super(factory);
		}
		
		public Class<? extends ru.branerix.beanviewer.core.FieldViewer<T>> getTableCellViewerClass() {
			return (Class) ViewerDoubleFormat.class;
		}
		DecimalFormat df = new DecimalFormat("###0.##");
		@Override
		public void setValue(Object object) {
			if( object == null){
				super.setValue(object);
			}else{
				String s = df.format(object)+" л";
				super.setValue( s);
			}
		}
	}
	// One refuelling event for the fuel tab; begin and end are indexes into the track point list,
	// which ListViewerT uses to select and zoom to that span.
	@ListView(views	= @View(title= "" )	)
	public static class RefuelingVolume {
		private Date date;
		private Double volume;
		private int num;
		private int begin;
		private int end;
		public int getBegin() {
			return begin;
		}

		public void setBegin(int begin) {
			this.begin = begin;
		}

		public int getEnd() {
			return end;
		}

		public void setEnd(int end) {
			this.end = end;
		}

		

		@ListField(fields = @Field(title = "Время", 	order=100))
		public Date getDate() {
			return date;
		}

		public void setDate(Date date) {
			this.date = date;
		}

		
		@ListField(fields = @Field(title = "Объем", 	order=200,viewer=TrackAllWithPeriods.ViewerDoubleFormat.class))
		public Double getVolume() {
			return volume;
		}

		public void setVolume(Double volume) {
			this.volume = volume;
		}

		

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		
	}
// List viewer shared by the movement and fuel tables; every selection change runs actionOnSelect,
// which drives the map from the selected row.
static	public class ListViewerT<T> extends ListViewer<T> {
		public ListViewerT(ru.branerix.beanviewer.core.UIFactory<T> factory) {
			super(factory);
			addActionOnSelectionListener(new BeanViewerAction<AbstractContext< ? >>() {
				
				@Override
				public void actionPerformed(Object message) {
					actionOnSelect();
				}
			});
		}
		
		
		
	
		
		/**
		 * Uses only the first selected item, and only when the first track holds data. Items are
		 * either Period or RefuelingVolume; anything that is not a Period is cast to
		 * RefuelingVolume.
		 */
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			
			List< Object> l = getSelectedItems();
			// The parent context's object is the owning TrackAllWithPeriods, which holds the
			// period list, the point list and the map.
			TrackAllWithPeriods t = ((TrackAllWithPeriods)this.getViewerContext().getParentContext().getObject());
			// For a selection made in the table (select false), all stop markers are unhighlighted
			// first; setStop sets select so this reset does not undo the marker it has just
			// toggled.
			if(t.select==false){
			if(t.getListPeriod()!=null){
			for(Period p: t.getListPeriod()){
				if(p.getTrkpt()!=null)
				p.getTrkpt().setSelect(false);
				
			}
			}
			}
			if(l!=null && l.size()>0&&t.getValue().getTracksNDData().size()>0){
				Object o = l.get(0);
				if (o instanceof Period){
					Period p = (Period)o;
					
					// A stop is selected as a single point, its first index.
					if(p.getType() == PeriodTrk.STOP  ){
						t.getValue().getTracksNDData().get(0).setSelectedPoint(new Integer[]{Integer.valueOf(p.getBegin())});
						t.setState(p.getBegin(),false);
					
					}
					else {
						// A movement selection starts one point before begin, clamped to 0 when
						// the period starts the track.
						int beg = p.getBegin()-1;
						if (beg < 0){
							beg = 0;
						}
						t.getValue().getTracksNDData().get(0).setSelected(new Integer[]{Integer.valueOf(beg),Integer.valueOf(p.getEnd())});
						
						t.setState(beg,false);
					}
					
				
					// The stop marker of the chosen period is highlighted only for selections made
					// in the table.
					if(p.getTrkpt()!=null&&t.select==false)
					p.getTrkpt().setSelect(true);
				

				// Refresh the map presentation so the new selection is drawn before centring and
				// zooming.
				this.getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");
				if(p.getType() == PeriodTrk.STOP  ){
					AbstractNDData d = t.getValue().getTracksNDData().get(0).getNodes().get(p.getBegin());
					t.getValue().mapViewerWithTrack.setCenterPosition(new double[]{d.getLat(),d.getLon()});
					
				    // Stop zoom is the minimum level plus 20% of the provider's level range, never
				    // below the configured maxzoom. For example, levels 2..19 give
				    // (int)(2+17*0.2)=5, which is raised to maxzoom if that is larger.
				    ProviderInfo p1=((MapPropertiesUItrack)t.getValue().mapViewerWithTrack.getUIProperties()).getProvidersInfo();
				        int z = (int)(p1.getMinLevel()+(p1.getMaxLevel()-p1.getMinLevel())*0.2);
				        if(z<((MapPropertiesUItrack)t.getValue().mapViewerWithTrack.getUIProperties()).getMaxzoom())z = ((MapPropertiesUItrack)t.getValue().mapViewerWithTrack.getUIProperties()).getMaxzoom();
					t.getValue().setZoomValue(z);
				}else{
				// Movement zoom comes from the bounding box of points begin..end, with the same
				// maxzoom floor. The centre is the midpoint between the first and last points, not
				// the box centre.
				int z = t.getValue().mapViewerWithTrack.getZoom(t.getMinMax(p.getBegin(),p.getEnd()));
				if(z<((MapPropertiesUItrack)t.getValue().mapViewerWithTrack.getUIProperties()).getMaxzoom())z = ((MapPropertiesUItrack)t.getValue().mapViewerWithTrack.getUIProperties()).getMaxzoom();
				AbstractNDData d0 = t.getValue().getTracksNDData().get(0).getNodes().get(p.getBegin());
				AbstractNDData d1 = t.getValue().getTracksNDData().get(0).getNodes().get(p.getEnd());
				
				
				t.getValue().mapViewerWithTrack.setCenterPosition(new double[]{(d0.getLat()+d1.getLat())/2,(d0.getLon()+d1.getLon())/2});
				t.getValue().setZoomValue(z);
				
				}}else{
					// Refuelling rows select their begin..end span in both selection arrays and
					// zoom the map to fit that span's bounding box.
					RefuelingVolume p = (RefuelingVolume)o;
					t.getValue().getTracksNDData().get(0).setSelected(new Integer[]{Integer.valueOf(p.begin),Integer.valueOf(p.end)}
					                                                                 ,new Integer[]{Integer.valueOf(p.begin),Integer.valueOf(p.end)});
					t.setState(p.begin,false);
					this.getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");
					t.getValue().mapViewerWithTrack.zoomToTracks(t.getMinMax(p.begin,p.end));
				}
			}
			
			
		}
	}
// True while setStop drives the table, which tells actionOnSelect not to reset the stop markers.
boolean select = false;
	
// Handles a click on a map marker. The period whose stop or status marker equals trkpt has its
// stop marker toggled and its row selected in the listPeriod table, which fires actionOnSelect;
// the markers of all other periods are cleared. listPeriod must be non-null.
public void setStop(Trkpt trkpt,PanelContext pc){
	select = true;
	for(Period p: listPeriod){
		if(trkpt.equals(p.getTrkpt())||trkpt.equals(p.getTrkptstatus())){
			p.getTrkpt().setSelect(!p.getTrkpt().isSelect());
			
			((ListViewer<?>)pc.getPanel().getPresentatorForName("listPeriod").getViewer()).getTM().setSelectedRows(new int[]{listPeriod.indexOf(p)});
			
		}else{
			if(p.getTrkpt()!=null)
			p.getTrkpt().setSelect(false);
		}
		select = false;
		
	}
}
	
	
	// Bounding box of points from..to, both inclusive, as {minLat, maxLat, minLon, maxLon}. Both
	// indexes must lie inside list, and a to below from yields the box of the single point at
	// from.
	public Double[] getMinMax(int from, int to){
		Double minLat = list.get(from).getLat();
		Double maxLat = list.get(from).getLat();
		Double minLon = list.get(from).getLon(); 
		Double maxLon = list.get(from).getLon();
		for(int i=from+1;i<=to;i++){
			AbstractNDData d = list.get(i);
			if(d.getLat()<minLat)minLat=d.getLat(); 
			if(d.getLat()>maxLat)maxLat=d.getLat();
			if(d.getLon()<minLon)minLon=d.getLon();
			if(d.getLon()>maxLon)maxLon=d.getLon();
		}
		return new Double[]{minLat,maxLat,minLon,maxLon};
	}
		
		// Stop and movement periods in track order, rebuilt by setPeriods on every reload; reload
		// sets it to null while loading.
		private List<Period> listPeriod = new ArrayList<Period>();
		 @ListField(fields = @Field(title = "Движение",
				  viewer=TrackAllWithPeriods.ListViewerT.class,content=Period.class,
				  propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Движение:0/fill#span, growy#wrap, growy 0",
				  order=500))
		public List<Period> getListPeriod() {
			return listPeriod;
		}

		public void setListPeriod(List<Period> listPeriod) {
			this.listPeriod = listPeriod;
		}
		
		// Popup actions for the period table: a single upload-data action.
		public List<BeanViewerAction<ViewerContext>> popupListPeriod(){
			List<BeanViewerAction<ViewerContext>> l = new ArrayList<BeanViewerAction<ViewerContext>>();
			
			l.add(PopupMenuManager.getActionForString(ResourceStrings.UPLOADDATANAME));
			
			return l;
		}
		
		// Refreshes the read-only copies of the query fields shown on the movement tab.
		@Override
		public void updateUICopy(){
			pc.getPanel().updateUIForPresentatorName("dateFrom1");
			pc.getPanel().updateUIForPresentatorName("timeFrom2");
			pc.getPanel().updateUIForPresentatorName("dateTill1");
			pc.getPanel().updateUIForPresentatorName("timeTill2");
			pc.getPanel().updateUIForPresentatorName("transport1");
			pc.getPanel().updateUIForPresentatorName("listZoneID1");
		}
		
		
		// The query start is shown twice on the movement tab, as a date here and as a time in
		// getTimeFrom2; getDateTill1 and getTimeTill2 do the same for the end.
		@ListField(fields = @Field(title = "С  ", 
				readOnly=true,order=510,
				viewer=ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton.class,
				propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Движение:m:0/fillx/n/wrap,spanx 2",
				propertiesUI="format=dd.MM.yyyy"
				))
		public Date getDateFrom1() {
			return dateFrom;
		}

	
		@ListField(fields = @Field(title = "", 
				order=520,readOnly=true,
				viewer=ru.branerix.beanviewer.swing.viewers.TimeFormatViewer.class,
				propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Движение:m:0# w 105, wrap",
				propertiesUI="format=HH:mm:ss"
				))
		public Date getTimeFrom2() {
			return dateFrom;
		}
	
		
		@ListField(fields = @Field(title = "по ", 	
				readOnly=true,order=530,
				viewer=ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton.class,
				propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Движение:m:0# w 100,",
				propertiesUI="format=dd.MM.yyyy"

				))
		public Date getDateTill1() {
			return dateTill;
		}

	
	@ListField(fields = @Field(title = "", 	
			readOnly=true,order=540,
			viewer=ru.branerix.beanviewer.swing.viewers.TimeFormatViewer.class,
			propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Движение:m:0# w 105,wrap",
			propertiesUI="format=HH:mm:ss"
			))

	public Date getTimeTill2() {
		return dateTill;
	}
	
	// Read-only copies of the selected transport and watch areas for the movement tab.
	@ListField(fields = @Field(title = "Транспорт ", 
	readOnly=true,
	content=Transport.class,
	order=550,
	propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Движение:m#w 300, wrap",
	propertiesField="setKeyView=withoutROA",
	viewer= TransportDirectoryViewer.class
	))
	public Transport getTransport1() {
		return super.getTransport();
	}
	
 @ListField(fields = @Field(title = "Области ", 
		readOnly=true,
		content=WatchArea.class,
		order=560,
		propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Движение:m#w 300, wrap",
		viewer= WatchAreaDirectoryViewer.class))
 public Long[] getListZoneID1() {
	return listZoneID;
 }
 // Refuelling events for the fuel tab; setPeriods does not fill it, but reload refreshes its table
 // after setPeriods.
 private List<RefuelingVolume> listRefuelingVolumes = new ArrayList<RefuelingVolume>();
 
 @ListField(fields = @Field(title = "Топливо",
 viewer=TrackAllWithPeriods.ListViewerT.class,content=RefuelingVolume.class,
 propertiesLayout="Scroll1:Split1/h/l/0.3:m1:Tab1/Топливо",
 order=600))
public List<RefuelingVolume> getListRefuelingVolumes() {
	return listRefuelingVolumes;
}

public void setListRefuelingVolumes(List<RefuelingVolume> listRefuelingVolumes) {
	this.listRefuelingVolumes = listRefuelingVolumes;
}
     
	// Coordinates of each stop's end point, keyed by the stop's start time, recorded by
	// setCoordFromStop when a stop closes.
	HashMap<Date,NavigationPoint> mapStop  = new HashMap<Date,NavigationPoint>();
		// Formats start and end times in stop marker hints.
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		HashMap<String,String>sp = null;
     // Period thresholds: a point with a missing speed or one below min_speed counts as standing.
     // Stops shorter than time_stop ms (90 s) and movements shorter than time_move ms (30 s) are
     // merged into the preceding period. The constructor can override all three.
     double min_speed = 5.4;
     long time_stop = 90000;
     long time_move = 30000;
     
// Field initializers run after the TrackAll constructor, so getKeyPage() is called once
// super(keyPage) has finished; these proxies serve stop address lookups.
BuildingWSProxy buildingWSProxy = ((BuildingWSProxy)CurrentProxyFactory.getProxy(Building.class,getKeyPage()));
CheckPointWSProxy checkPointWSProxy = ((CheckPointWSProxy)CurrentProxyFactory.getProxy(CheckPoint.class,getKeyPage()));

	// Reads runtime parameters only when a workplace is set: MinSpeedForPeriods as a decimal, and
	// the two time thresholds as whole seconds converted to milliseconds, so "120" gives 120000. A
	// missing or unparsable value keeps the default.
	public TrackAllWithPeriods(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage)!=null){
			sp = InitializedVariable.runtimeParameters(keyPage,InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("MinSpeedForPeriods")!=null)
				try{
				min_speed = Double.valueOf(sp.get("MinSpeedForPeriods"));}
				catch(Exception e){}
					if (sp.get("MinTimeStopForPeriods")!=null)
						try{
						time_stop = Integer.valueOf(sp.get("MinTimeStopForPeriods"))*1000;}
						catch(Exception e){}
					if (sp.get("MinTimeMoveForPeriods")!=null)
						try{
						time_move = Integer.valueOf(sp.get("MinTimeMoveForPeriods"))*1000;}
						catch(Exception e){}
		}
	}
	
	
	// After the base setup, setVisibleToTab gets the panel so tab visibility can be adjusted.
	@Override
	public void beforeShow(PanelContext pc) {
		super.beforeShow(pc);
		setVisibleToTab(pc.getPanel());
	}

	// No-op here; overriding it changes the panel each time the view is shown.
	public void setVisibleToTab(UISetter<?> panel){}

	
		// Synchronized so concurrent reloads cannot interleave while the period list is rebuilt.
		// The period table is emptied before the base reload, and the hourglass cursor covers
		// setPeriods. The fuel table is refreshed afterwards; setPeriods refreshes the period
		// table itself.
		@Override
		public synchronized void reload(List<AbstractNDData> list){
			setListPeriod(null);
			this.fieldButtonLoadData.getContext().getParentContext().getPanel().updateUIForPresentatorName("listPeriod");
			super.reload(list);
			this.fieldButtonLoadData.getContext().getParentContext().getPanel().getFactory().setCursor(FlowManager.HOURGLASS_CURSOR,this.fieldButtonLoadData.getContext().getKeyPage());
			setPeriods();
			this.fieldButtonLoadData.getContext().getParentContext().getPanel().updateUIForPresentatorName("listRefuelingVolumes");
			this.fieldButtonLoadData.getContext().getParentContext().getPanel().getFactory().setCursor(FlowManager.NORMAL_CURSOR,this.fieldButtonLoadData.getContext().getKeyPage());

	
	}
	
	// Builds listPeriod from list in one pass. Each point is either standing or moving, and a
	// change of kind closes the current period at index i, so neighbouring periods share a
	// boundary point. A closed period shorter than its threshold is removed and the period before
	// it continues; if it is the only one, its type is flipped instead. For example, a stop from 0
	// to 120 s, a move from 120 to 135 s, then standing again: the 15 s move is under 30 s, so it
	// is removed and the stop runs on.
	private void setPeriods(){
		listPeriod = new ArrayList<Period>();
		Period curPeriod = null;
		((IMapViewerWithOneTrack)value.mapViewerWithTrack).clearMisc();
		for(int i=0;i<list.size();i++){
			NDData d = (NDData)list.get(i);
			if(d.getSpeed()==null||d.getSpeed()<min_speed){
				// Standing points take the previous point's coordinates, which may themselves be
				// copies, so a run of standing points collapses onto the last position before it.
				// This changes the points in list itself.
				if(i>0){
					d.setLat(list.get(i-1).getLat());
					d.setLon(list.get(i-1).getLon());
				}
				if(curPeriod == null||curPeriod.getType()!=PeriodTrk.STOP  ){
					if(curPeriod != null){
						curPeriod.setDateTill(d.getCreatedDateTime());
						curPeriod.setEnd(i);
						curPeriod.setLongDate(curPeriod.getDateTill().getTime()-curPeriod.getDateFrom().getTime());
						
					}
					// a too short movement is merged back into the preceding stop
					if(curPeriod != null && curPeriod.getLongDate()<time_move){
						if(listPeriod.size()>1){
							curPeriod=listPeriod.get(listPeriod.size()-2);
							listPeriod.remove(listPeriod.size()-1);
						}
						else{
							curPeriod.setType(PeriodTrk.STOP);
						}
					}
					else{
						curPeriod = new Period(d.getDeviceId());
						curPeriod.setNum(listPeriod.size()+1);
						curPeriod.setDateFrom(d.getCreatedDateTime());
						curPeriod.setBegin(i);
						curPeriod.setType(PeriodTrk.STOP);
						listPeriod.add(curPeriod);}
						
						}
					
				
			}
			else{
				
				if(curPeriod == null||curPeriod.getType()!=PeriodTrk.SPEED  ){
					if(curPeriod != null){
						curPeriod.setDateTill(d.getCreatedDateTime());
					    curPeriod.setEnd(i);
					    curPeriod.setLongDate(curPeriod.getDateTill().getTime()-curPeriod.getDateFrom().getTime());
					    // Records where the closing stop ends, keyed by its start time. This
					    // happens before the short-stop check, so stops that are later merged away
					    // still get an entry.
					    setCoordFromStop(curPeriod.getDateFrom(),list.get(curPeriod.getEnd()).getLat(),list.get(curPeriod.getEnd()).getLon());
					}
					// a too short stop is merged back into the preceding movement
					if(curPeriod != null && curPeriod.getLongDate()<time_stop){
						
						if(listPeriod.size()>1){
							curPeriod=listPeriod.get(listPeriod.size()-2);
							listPeriod.remove(listPeriod.size()-1);
						}
						else{
							curPeriod.setType(PeriodTrk.SPEED);
						}
					}
					else{
					curPeriod = new Period(d.getDeviceId());
					curPeriod.setNum(listPeriod.size()+1);
					curPeriod.setDateFrom(d.getCreatedDateTime());
					curPeriod.setBegin(i);
					curPeriod.setType(PeriodTrk.SPEED);
					listPeriod.add(curPeriod);}
			   }
			}
			
		}
		// The last period always ends at the last point and is kept whatever its length; for an
		// empty list no period exists and this is skipped.
		if(curPeriod != null){
			curPeriod.setDateTill(list.get(list.size()-1).getCreatedDateTime());
		    curPeriod.setEnd(list.size()-1);
		    curPeriod.setLongDate(curPeriod.getDateTill().getTime()-curPeriod.getDateFrom().getTime());
		   
		}
		// Empty here; any status it sets on periods is turned into status markers below.
		createStatusList();	
		NDDataWSProxy ndDataWSProxy = (NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class,getKeyPage());
		
		
		// One nearest-address query, radius 500 and at most one result, is reused for every stop;
		// only lat and lon change per period.
		AdressNearPointParam an = new AdressNearPointParam();
		an.setRadius(500);
		an.setLimit(1);
		List<MileageSearchCriteria> scList = new ArrayList<>();
		List<Trkpt> parkingPoints = new ArrayList<Trkpt>();
			// Mileage is requested in one call with one criterion per movement period, in list
			// order, so the k-th result belongs to the k-th movement period.
			for (int j = 0; j < listPeriod.size(); j++){
			Period curP = listPeriod.get(j);
			if(PeriodTrk.SPEED==curP.getType()){
				MileageSearchCriteria sc1 = new MileageSearchCriteria();
				sc1.setDeviceId(findDeviceId(curP.getDateFrom(),curP.getDateTill()));
				sc1.setCreatedDateTimeFrom(curP.getDateFrom());
				sc1.setCreatedDateTimeTill(curP.getDateTill());
				scList.add(sc1);
			}
		}
		Double[] rez = null;
		if (scList != null && scList.size()>0){
			rez =ndDataWSProxy.getListMileage(InitializedVariable.getContext(getKeyPage()),scList.toArray(new MileageSearchCriteria[scList.size()]));
		}
		// jj walks rez in step with the movement periods counted above.
		int jj=0;
		for (int j = 0; j < listPeriod.size(); j++){
			Period curP = listPeriod.get(j);
			if(PeriodTrk.SPEED==curP.getType()&&rez!=null&&rez.length>0){
				
					// rez is in metres and longDate in milliseconds, so rez/1000 is km and
					// 3600*rez/longDate is km/h; 12000 m over 900000 ms gives "12 км ( 48 км/ч )".
					curP.setAddr((new DecimalFormat("###0.##").format(rez[jj]/1000))+" км " + " ( "+ new DecimalFormat("###0").format((3600*rez[jj]/curP.getLongDate()))+" км/ч )");
					jj++;
				}else{
					// Reached for stops, and for movement periods when no mileage came back; the
					// marker sits at the period's first point with type 0.
					an.setLat(list.get(curP.getBegin()).getLat());
				    an.setLon(list.get(curP.getBegin()).getLon());
				    Trkpt p2d = new Trkpt();
					p2d.setLat(an.getLat());
					p2d.setLon(an.getLon());
					p2d.setType(0);
					// Duration in whole seconds, split into two-digit hours, minutes and seconds;
					// 3725 s gives h=1, m=2, s=5, shown as 01:02:05. Hours above 99 keep all their
					// digits.
					Long l = (list.get(curP.getEnd()).getCreatedDateTime().getTime()-list.get(curP.getBegin()).getCreatedDateTime().getTime())/1000;
					long h = l / 3600;
					l=l-(h*60*60);
					long m = l/60;
					l=l-(m*60);
					String hh = Long.toString(h);
					if(hh.length()<2) hh = "0"+hh;
					String mm = Long.toString(m);
					if(mm.length()<2) mm = "0"+mm;
					String ss = Long.toString(l);
					if(ss.length()<2) ss = "0"+ss;
					String state = hh+":"+mm+":"+ss;	
					
				    p2d.setHint(new String[]{"Начало: "+df.format(list.get(curP.getBegin()).getCreatedDateTime()),
						                     "Окончание: "+df.format(list.get(curP.getEnd()).getCreatedDateTime()),
						                     "Время: "+state}); 
						
					parkingPoints.add(p2d);
					
					  curP.setTrkpt(p2d);
				    	  // The address lookup falls through three sources: the nearest check
				    	  // point, then the nearest building, then, if lookUpAddress is set,
				    	  // Nominatim at the period's last point. Exceptions from the last two are
				    	  // ignored and leave the address unset, while one from the check point
				    	  // call propagates out of setPeriods.
				    	  NearestAddress[] ad = null;
				    	  	ad = checkPointWSProxy.getListNearCheckPoint(InitializedVariable.getContext(getKeyPage()),an);
				    	  	if (ad!=null&&ad.length>0){
				    	  		curP.setAddr(ad[0].getAddress());
				    	  		
				    	  	}
				    	  	else{
				    	  		try{
				    	  	ad = buildingWSProxy.getListNearAdress(InitializedVariable.getContext(getKeyPage()), an);
				    	  	
				    	  	if (ad!=null&&ad.length>0){
				    	  		curP.setAddr(ad[0].getAddress());
				    	  		
				    	  	}else{ if (lookUpAddress) {
				    	  		curP.setAddr(LoaderFromNominatim.getNearAdress(list.get(curP.getEnd()).getLat(),list.get(curP.getEnd()).getLon()));
				    	  	}}
				    	  	}
				    	  	catch(Exception e){
				    	  	}}
				    	  
			}

			// A status marker with type 1 goes at the period's last point when createStatusList
			// left a status.
			if(curP.getStatus()!=null){
				Trkpt p2d = new Trkpt();
				p2d.setLat(list.get(curP.getEnd()).getLat());
				p2d.setLon(list.get(curP.getEnd()).getLon());
				parkingPoints.add(p2d);
				p2d.setType(1);
				curP.setTrkptstatus(p2d);
			}
		}
		((IMapViewerWithOneTrack)value.mapViewerWithTrack).setParkingPoints(listPeriod);
		((IMapViewerWithOneTrack)value.mapViewerWithTrack).setViewParking(1);
		// Refresh the period table now that addresses and markers are in place.
		this.fieldButtonLoadData.getContext().getParentContext().getPanel().updateUIForPresentatorName("listPeriod");
	}
	
	
	
	
	// No-op here; it runs after the periods are built and before markers and addresses, so a
	// status set here yields a status marker.
	public void createStatusList(){
	
}
	// Reuses the point already stored for this start time, so a repeated key only updates its
	// coordinates.
	private void setCoordFromStop(Date dateFrom, Double lat, Double lon) {
		NavigationPoint np= new NavigationPoint();
		if(mapStop.get(dateFrom) != null) np = mapStop.get(dateFrom);
		np.setLat(lat);
		np.setLon(lon);
		mapStop.put(dateFrom, np);
		
	}
	// Picks the device linked to the transport for the whole period. That is the first link with a
	// device id whose begin is strictly before dateFrom and whose end is unset or strictly after
	// dateTill; otherwise it is the track's own device.
	private Long findDeviceId(Date dateFrom, Date dateTill){
		 Long deviceId = getDevice().getId();
			
			Object[] obj = getLinkT2D().getObjList();
			for(int i=0;i<obj.length;i++){
				
				Transport2DeviceLink link = (Transport2DeviceLink)obj[i];
				if (link.getDevice()!=null&&link.getDevice().getId()!=null){
					Date dBeginLink = link.getBeginDate();
				    Date dEndLink = link.getEndDate();
				    if (dateFrom.after(dBeginLink)&&(dEndLink == null || dateTill.before(dEndLink))){
				    	return link.getDevice().getId();
				    }
				}
			}
		return deviceId;
	 }
    
    
	
}
