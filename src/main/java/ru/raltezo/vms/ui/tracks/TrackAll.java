/*
 * Shows one vehicle's recorded navigation track for a chosen time window, in a form built from the
 * annotated getters. Picking a transport loads its device links. The load action checks the
 * period, resets all view state, and hands the range, the links and this object to the cache;
 * reload and setWayLong then install the point list and mileage. Playback runs in the inner
 * ViewRoute on its own thread, feeding points to the map value and refreshing the counters, slider
 * and graph cursor. The list, countPoint, last, speed and the ViewRoute state are shared between
 * that thread and the UI actions. Other actions export the track as GPX or osm XML, turn an edited
 * node file into SQL updates, and look up a time zone.
 */
package ru.raltezo.vms.ui.tracks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JFileChooser;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.DateFormatter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.josm.zone.WatchAreaDirectoryViewer;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.tracks.cache.CacheBase;
import ru.raltezo.vms.ui.tracks.cache.CacheData;
import ru.raltezo.vms.ui.tracks.cache.CacheForTrackAll;
import ru.raltezo.vms.ui.tracks.json.LoaderTimeZoneFromGeonames;
import ru.raltezo.vms.ui.tracks.parameterdevice.Parameter;
import ru.raltezo.vms.ui.tracks.parameterdevice.ParameterViewer;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.raltezo.vms.ui.voiting.VoitingStep;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.swing.viewers.SimpleImageViewer;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.PSValue;
import ru.branerix.beanviewer.viewer.simple.SliderViewer2;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.gpx.Gpx;
import ru.branerix.gpx.MetaData;
import ru.branerix.gpx.Trk;
import ru.branerix.gpx.Trkpt;
import ru.branerix.gpx.Trkseg;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;

@ListView(views = { @View(title = "Отображение всего пути", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })
public class TrackAll extends CommonObjectWithKey {
	// Field initializers run after the super(keyPage) call, so getKeyPage() already returns this
	// page's key here.
	final TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class, getKeyPage());
    
	final int sizeReadBuffer=100;

    // Number of points in the list last passed to reload. Zero means nothing is loaded: viewPart
    // then draws nothing and play() only resets the buttons.
    int countLoadData = 0;

	// Seven icon keys. stateImage picks one by clamping a deviation to -3..3 and adding 3.
	static String[] listImage = {  
		ResourceStrings.btIndex0,
		ResourceStrings.btIndex1, 
		ResourceStrings.btIndex2, 
		ResourceStrings.btIndex3, 
		ResourceStrings.btIndex4,
		ResourceStrings.btIndex5,
		ResourceStrings.btIndex6
	};

	// Actions shown by the ListActionViewer field. The constructor adds a RunReport action.
	List<BeanViewerAction<ViewerContext>> listEasyBt = new ArrayList<>();

	// Runtime parameters for this workplace. It stays null when the page has no workplace id.
	HashMap<String, String> sp = null;
	
	// These flags become true whenever their parameter is present, whatever its value.
	boolean lookUpAddress=false;
	boolean readingFromCassandra = false;
	
	
	// The fueling and mileage thresholds below start at these defaults. They can be replaced from
	// runtime parameters and are read here only through their getters.
	Double minLitersForFueling=0d;
	Double minSpeed=5.4;
	long minChangeFuelPeriod=0;
	long maxChangeFuelPeriod=0;

	// Account name passed to the time zone lookup by btIdentifyTimeZone.
	String geonamesUsername = "demo";
    
	// The limit is kept in milliseconds; the default is 90 days. The runtime parameter
	// PeriodInDaysForTrack replaces it with that many days, and since the field is static the new
	// value applies to every instance.
	static Long periodDays4Track=1000L*3600*24*90;
	// Reads optional runtime parameters, sets a default window, and creates the map value and the
	// playback controller. It also registers the report action.
	public TrackAll(String keyPage) {
		super(keyPage);
		
		// Parameters are read only when a workplace id exists; otherwise every field keeps its
		// default.
		if (InitializedVariable.getWorkplaceId(keyPage) != null)
		{
			sp = InitializedVariable.runtimeParameters(keyPage, InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("PeriodInDaysForTrack")!=null)
			{
				// Days are converted to milliseconds. For example, "7" gives 7 × 86,400,000 =
				// 604,800,000 ms. A non-numeric value makes Long.valueOf throw and aborts
				// construction.
				periodDays4Track = Long.valueOf(sp.get("PeriodInDaysForTrack"))*1000L*3600*24;				
			}
			
			if (sp.get("LookUpAddressInNominatim")!=null)
			{
				lookUpAddress = true;
			}

			if (sp.get("MinimumLitersForFueling")!=null)
			{
				minLitersForFueling = Double.valueOf(sp.get("MinimumLitersForFueling"));
			}

			if (sp.get("MinSpeedForMileage")!=null)
			{
				minSpeed = Double.valueOf(sp.get("MinSpeedForMileage"));
			}
			
			if (sp.get("MinChangeFuelPeriod")!=null)
			{
				minChangeFuelPeriod= Long.valueOf(sp.get("MinChangeFuelPeriod"));
			}
			
			if (sp.get("MaxChangeFuelPeriod")!=null)
			{
				maxChangeFuelPeriod= Long.valueOf(sp.get("MaxChangeFuelPeriod"));
			}
			
			if (sp.get("GeonamesUsername")!=null)
			{
				geonamesUsername = sp.get("GeonamesUsername");
			}
			if (sp.get("ReadingFromCassandra")!=null)
			{
				readingFromCassandra = true;
			}
		}
		
		
		// The default window is today from 07:00:00.000 to 18:00:00.000, because 11 hours are
		// added to the start.
		Calendar c=Calendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.HOUR_OF_DAY, 7);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		dateFrom=c.getTime();
		
		c.add(Calendar.HOUR_OF_DAY, 11);
		dateTill=c.getTime();
		
		
		// Playback runs this many times faster than recorded time, so a 60 s gap between points
		// becomes a 1 s sleep.
		accel=60;
		
		// The map value gets a back-reference to this object before the ViewRoute that drives it
		// is created.
		value =new MapValueWithTrack();
		value.setTrackInRealTime2(this);
		viewRoute = new ViewRoute();
		
		
		addListEasyBt(new RunReport());
	}

	// Set to false by loadData and to true by the view-all button.
	protected boolean showAll=false;

	protected CacheData cache=new CacheForTrackAll(getKeyPage());

	MapValueWithTrack value;

	protected Date dateFrom;
	protected Date dateTill;
	
	private Integer accel;

	SearchResultList linkT2D;
	Long[] listZoneID;

	// Empty until the time zone button fills it.
	String timeZone="";
	
	
	// Replaced as a whole by reload and emptied by loadData. The ViewRoute thread reads it by
	// index while it plays.
	protected List<AbstractNDData> list=new ArrayList<AbstractNDData>();

	public List<AbstractNDData> getList(){
		return list;}
	
	ViewRoute viewRoute=null;
	
	private boolean withDeviation=false;

	// Playback state machine: 0 stopped, 1 playing, 2 paused, 4 exit. The loop blocks while the
	// state is 2, ends when it sees 4, and sets 0 when it finishes. The loop index is the field
	// current, so changing it moves a running or paused loop.
	public class ViewRoute {
		
		private int state=0; // 0-stop 1-play 2-pause 4-exit
		private int start=0;
		private int end=0;
		private int current;
		
		/**
		 * From stopped or exited, this starts a paused cycle over the whole list, so a thread
		 * exists but waits. It then redraws the points before the requested index and makes that
		 * the loop position and the displayed point.
		 */
		public void setCurrent(int current){
			if (state==0 || state==4) { 
				state=2;
				start=0;
				end=list.size();
				commonCycle();
			}
			// A slider value equal to the list size is moved back to the last index.
			if (current==list.size()) current=list.size()-1;
			viewPart(current);
			this.current=current;

			
			// With no points there is nothing to show, so the displayed time, speed and count stay
			// as they were.
			if (list.size()==0)
			{
				return;
			}
			
			last=list.get(current).getCreatedDateTime();
			countPoint=current;
			speed = list.get(current).getSpeed();
			// Clears the highlighted point on that device's drawn track.
			value.getTrackNDData(list.get(current).getDeviceId()).setCurrent(null);
			
		}
		
		
		/**
		 * Clears the drawn tracks and walks points start..end-1 on a new thread. Each step sends
		 * the point to the map, updates the deviation icon, the counters, the graph line and the
		 * slider, then sleeps for the real gap divided by accel.
		 */
		public  void commonCycle(){
			value.getTracksNDData().clear();
			
			new Thread(new Runnable() {
				public void run() {
					long sl;
					current=start;
					while (current<end) {
						AbstractNDData nd = list.get(current);
						
						value.event(nd.getDeviceId(), nd);
						
						// Only valid when the list holds NDDataThin points, because the element is
						// cast to read its deviation.
						if (withDeviation) stateImage(((NDDataThin)list.get(current)).getDeviation());
						
						countPoint=current;
						last=list.get(current).getCreatedDateTime();
						speed = list.get(current).getSpeed();
						updateUI2(countPoint);
			        	progressAccel.setValue(current);
			        	
						showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("progressAccel");
						
						// Sleeping, pausing and the exit check happen only between points. After
						// the last point the loop just ends.
						if (current+1 < end){
				        // Example: a 120,000 ms gap with accel 60 gives 2,000 ms. With skip on,
				        // the cap below reduces it to 1,000 ms. accel must be non-zero, since zero
				        // makes this division throw ArithmeticException and ends the thread.
				        sl =Math.abs((list.get(current+1).getCreatedDateTime().getTime()-nd.getCreatedDateTime().getTime())/getAccel().intValue());
				        // gaps without data are shortened to one second
				        if (skip && sl> 1000){
				        	sl=1000;
				        	}
							
							try {
								Thread.sleep(sl);
								// While paused, the thread polls every 500 ms until play sets
								// state 1 or exit sets 4.
								while (getState()==2) 
									Thread.sleep(500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
						// Exit is noticed only after the current sleep or pause wait, so it can
						// take up to one sleep to stop.
						if (getState()==4) break;
						}
						++current;
					}
			        // When the walk ends, play is re-enabled, pause is disabled, and the state
			        // returns to stopped.
			        if (TrackAll.this.pc != null){
						setPlayStopButton(TrackAll.this.pc, true, false);
					} 
					setState(0);
					
				}
				
			}).start();
		  }
		/**
		 * When paused, this only switches to playing, so the waiting loop resumes from its current
		 * index. Otherwise it starts a new cycle from the first point up to end.
		 */
		public synchronized void play(int start, int end){
			
			if (state==2) {state=1;
				setPlayStopButton(showGraphics.getContext().getParentContext(), false, true);
		    	return;
			}
			this.start=0;
			this.end=end;
			setPlayStopButton(showGraphics.getContext().getParentContext(), false, true);
			state=1;
			commonCycle();
			
		  }
		
		 /**
		  * Plays every loaded point. With none loaded, it only resets the buttons to play-on,
		  * pause-off.
		  */
		 public void play(){
			if (countLoadData!=0)
			play(0, countLoadData); else
			setPlayStopButton(showGraphics.getContext().getParentContext(), true, false);	
		  }
		
		  /**
		   * Pauses only from the playing state. Stopped or exited states are left as they are, but
		   * the buttons are reset either way.
		   */
		  public synchronized void stop(){
			if (state==1) 
			{
				state=2;
				
			}
			if (TrackAll.this.pc != null){
				setPlayStopButton(TrackAll.this.pc, true, false);
			} 
		   
		  }
		
		  public synchronized void exit(){state=4;}

		public int getState() {
			return state;
		}

		private synchronized void setState(int state) {
			this.state = state;
		}

	}
	
	
	// Does nothing until the map viewer component exists. current must be a valid list index.
	public void setCenterPosition(int current) {
		// фокусируем карту
		 if (value != null && value.mapViewerWithTrack != null){
		   	AbstractNDData nd = list.get(current);
	    	value.setCenterPosition(new double[]{nd.getLat(),nd.getLon()});			
	    }
	}
	
	// Redraws points 0..count-1 in one eventAll call, using the first point's device id. The
	// displayed counter is left at 0.
	private synchronized void viewPart(Integer count)
	{
	  countPoint=0;
	  if (pc != null){
		  setPlayStopButton(pc, true, false);
	  } 
	  
	  if(countLoadData!=0) {
		int i=0;
	  
		value.getTracksNDData().clear();
	  
		value.eventAll(list.get(i).getDeviceId(), list, i, i+count-1, false, null);

	  	countPoint=i;
	  }

	  updateUI2(count);
	}
	
	// Exit makes any playback thread stop at its next check. The slider goes to 0 and all points
	// are drawn at once.
	protected synchronized void viewAll(){
		viewRoute.exit();
		progressAccel.setValue(0);
		viewPart(list.size());
	}

	private Integer countPoint=0;
	private Date last;
	private Double speed=null;
	private String fuelConsumption="";
	private String fuelOn100Kilometers;
	private String drainFuel="";
	private String longway="";
	private Double waylong;
	private Double fuel;
	private Long workTime;
	
	public Long getWorkTime() {
		return workTime;
	}

	public void setWorkTime(Long workTime) {
		this.workTime = workTime;
	}

	public Double getFuel() {
		return fuel;
	}
	public void setFuel(Double fuel) {
		this.fuel = fuel;
		calcFullOn100Kilometers();
	}

	// Without workTime, the result is litres per 100 km with waylong in metres. For example, fuel
	// 12 and waylong 150,000 give 12×100,000/150,000 = 8. With workTime in ms, the result is per
	// hour: fuel 12 over 7,200,000 ms gives 12×3,600,000/7,200,000 = 6. A null input leaves an
	// empty string.
	private void calcFullOn100Kilometers(){
		fuelOn100Kilometers="";
		Double d=0d;
		
		if (workTime==null)
		{
			if (fuel!=null && waylong!=null)
			{
				d = fuel * 100 * 1000 / waylong;
				fuelOn100Kilometers = new DecimalFormat("###0.##").format(d)+" л";
			}
		} else
		{
			if (fuel!=null)
			{
				d = fuel * 1000 * 60 * 60 / workTime;
				fuelOn100Kilometers = new DecimalFormat("###0.##").format(d)+" л";
			}
		}
	}

	private static SimpleDateFormat dateWithTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@ListField(fields = @Field(title = "Показано точек:", 
	        order = 142, 
	        propertiesLayout= "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6:1/ins 0, hidemode 1,wrap 2/n/spanx# w 200",
	        propertiesUI="background=#d4d0c8", readOnly=true))
	public String getCountPoint(){
		// Shown as "<displayed> из <loaded>", for example "12 из 500".
		return countPoint+" из "+countLoadData;
	}
    

    @ListField(fields = @Field(title = "Время:", order = 143, readOnly = true, 
            propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6:1# w 200",
            propertiesUI="background=#d4d0c8"))
    public String getLastTime(){
    	try {
			return new DateFormatter(dateWithTimeFormat).valueToString(last);
		} catch (ParseException e) {e.printStackTrace();}
		return "";
     }

    @ListField(fields = @Field(title = "Скорость (км/ч):", order = 144, readOnly = true,
            propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6:1# w 200",
            propertiesUI="background=#d4d0c8"))

    public Double getSpeed() {
		return speed;
	}

	public void setSpeed(Double speed) {
		this.speed = speed;
	}
	
	@ListField(fields = @Field(title = "Пробег (км):",
		        order = 145, 
		        readOnly = true,
		        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6:1#w 200",
		        propertiesUI="background=#d4d0c8"))
		public String getLongway(){
			return longway;
		}

		public void setLongway(String longway) {
		this.longway = longway;
	}

	@ListField(fields = @Field(title = "Расход топлива:",
		        order = 146, 
		        readOnly = true,
		        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6:1# w 200",
		        propertiesUI="background=#d4d0c8"))
		public String getFuelConsumption(){
			return fuelConsumption;
		}

		public void setFuelConsumption(String fuelConsumption) {
			this.fuelConsumption = fuelConsumption;
		}
		
	@ListField(fields = @Field(title = "Расход на 100 км:",
			        order = 147, 
			        readOnly = true,
			        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6:1# w 200",
			        propertiesUI="background=#d4d0c8"))
	public String getFuelOn100Kilometers()
	{
		return fuelOn100Kilometers;
	}

	public void setFuelOn100Kilometers(String fuelOn100Kilometers)
	{
		this.fuelOn100Kilometers = fuelOn100Kilometers;
	}

    
	@ListField(fields = @Field(title = "Слив топлива:",
	        order = 148, 
	        readOnly = true,
	        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6:1# w 200",
	        propertiesUI="background=#d4d0c8"))
	public String getDrainFuel(){
		return drainFuel;
	}
		
	
	public void setDrainFuel(String drainFuel) {
		this.drainFuel = drainFuel;
	}
	
	// Installs a newly loaded list. The slider runs to the last index, with major and minor ticks
	// at a quarter and a half of its span; for example, 401 points give max 400. An empty list
	// gets max 10 so the slider still has a range. A null list skips everything except re-enabling
	// the controls.
	public synchronized void reload(List<AbstractNDData> list1){
		if(list1!=null)
		{

			  value.getTracksNDData().clear();
			  
			if(countPoint!=null && countPoint>0){
				AbstractNDData nd = list.get(countPoint);}
		
		list=list1;
		countLoadData=list.size();
		progressAccel.setMax(countLoadData-1);
		progressAccel.setMajor((progressAccel.getMax()-progressAccel.getMin())/4);
		progressAccel.setMinor((progressAccel.getMax()-progressAccel.getMin())/2);
		if (countLoadData==0)
		{
			progressAccel.setMax(10);
		}
		showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("progressAccel");
		calcFullOn100Kilometers();

			updateUI();
			FieldPresentation fp = showGraphics.getContext().getParentContext().getPanel().getPresentatorForName("value");
			showGraphics.getContext().getParentContext().getPanel().updateField(fp);
			showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
			
			// Graph data becomes the selected parameters plus the new points.
			grap=new Object[]{getParameter(), list};
			showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("graphics");
		}
	    // Re-enables the controls that loadData disabled while loading.
	    setEnabled(true);
		setPlayStopButton(showGraphics.getContext().getParentContext(), true, false);
	}
	
	// w is in metres and shown in kilometres; for example, 12,340 becomes "12.34". The decimal
	// separator follows the default locale.
	public void setWayLong(Double w){
		waylong = w;
	    setLongway(new DecimalFormat("###0.##").format(waylong/1000));
		calcFullOn100Kilometers();
		updateUI();
	}
	
	// Toggles five controls and sets play and pause to the same value. It does nothing before
	// beforeShow has supplied a panel.
	public  synchronized void setEnabled(boolean enabled){
		if (pc != null && pc.getPanel() != null)
		{
			pc.getPanel().getPresentatorForName("showGraphics").getViewer().setEditable(enabled);
			pc.getPanel().getPresentatorForName("clearCache").getViewer().setEditable(enabled);
			pc.getPanel().getPresentatorForName("loadData").getViewer().setEditable(enabled);
			pc.getPanel().getPresentatorForName("fieldButtonViewAll").getViewer().setEditable(enabled);
			pc.getPanel().getPresentatorForName("progressAccel").getViewer().setEditable(enabled);
			
			setPlayStopButton(pc, enabled, enabled);
		}
	}
	
	
	// Deletes depth-first, children before their directory, because File.delete removes only empty
	// directories.
	protected void deleteDirectory(File dir){
	    if (dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i=0; i<children.length; i++) {
	            File f = new File(dir, children[i]);
	        	deleteDirectory(f);
	        }
	        dir.delete();
	    }else{
	    	dir.delete();	
	    }
	}

	/**
	 * Очистка кэша для текущего трека
	 */
	protected synchronized void clearCache(){
		// Controls stay disabled while cache entries are removed for each linked device over the
		// current window.
		setEnabled(false);
		// A transport must be selected first so that linkT2D is set. A null object list clears
		// nothing.
		Object[] list=getLinkT2D().getObjList();
		if (list!=null){
			for (int i=0; i<list.length;i++) {
				long deviceId = ((Transport2DeviceLinkExt)list[i]).getDevice().getId();
				CacheBase.clearCache(getDateFrom(), getDateTill(), deviceId);
			}
		}
		setEnabled(true);
	}
	
	
	// Returns without change if the period is too long or the transport has no device links.
	// Otherwise it resets playback, counters, mileage, fuel, map and graph, then asks the cache
	// for mileage and then for the points. Controls stay disabled until reload runs.
	protected synchronized void loadData(){
		
		if (checkPeriod(getDateFrom(), getDateTill(), periodDays4Track,getKeyPage()))
		{
			return;
		}
		
		if (getLinkT2D().getObjList()!=null && getLinkT2D().getObjList().length!=0){
					
					setEnabled(false);
					showAll=false;
					stateImage(0);
					// Playback is told to exit before the shared list is emptied.
					viewRoute.exit();

					progressAccel.setValue(0);
					
					countPoint=0;
					speed=null;
					
					list.clear();
					
					waylong=null;
					setLongway("");
					
					setFuel(null);
					
					value.clear();
					
					FieldPresentation fp = showGraphics.getContext().getParentContext().getPanel().getPresentatorForName("value");
					showGraphics.getContext().getParentContext().getPanel().updateField(fp);
					showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
					
					// Empty two-slot graph data, so the graph shows nothing until reload.
					grap=new Object[2];
					showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("graphics");
					
					cache.getWayLong(getDateFrom(), getDateTill(), getLinkT2D().getObjList(), TrackAll.this);
					cache.getData(getDateFrom(), getDateTill(), getLinkT2D().getObjList(), TrackAll.this);
			
		}
		
	}

	
	@ListField(fields = @Field(title = "", order = 500,
			viewer=MapViewerWithOneTrack.class,
			propertiesLayout="Scroll1:Split1/h/r/0.2:Scroll1:Split1/v/l/0.8"
			))
			
	public MapValueWithTrack getValue(){
		return value;
	}

	@ListField(fields = @Field(title = "", 
			 propertiesUI="onlyOnePressed=false",
		     propertiesLayout="Scroll1:Split1/h/l/0.3:m1/ins 0,fillx:Tab1/Информация:m/wrap 1"+
	                          ":Tab2/Общая:00", 
	     order=5, 
	     viewer=ListActionViewer.class))
	public List<BeanViewerAction<ViewerContext>> getListEasyBt(){
		return listEasyBt;
	}

	public void addListEasyBt(BeanViewerAction<ViewerContext> newA){
		listEasyBt.add(newA);
	}
	
	// updateMainObject copies the form's edited values into this object before the transport is
	// checked.
	BeanViewerAction<ViewerContext> fieldButtonClearCache=new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
	    	getContext().getParentContext().getPanel().updateMainObject();
	    	Transport transport=((TrackAll) getContext().getParentContext().getObject()).getTransport();
	    	if (transport==null){
				getContext().getParentContext().getPanel().getFactory().runMessageEx(new ErrorMessage("Для очистки кэша необходимо выбрать транспорт"), new BeanViewerAction[]{new MessageOKButton()});
	    	}else{
	    		((TrackAll) getContext().getParentContext().getObject()).clearCache();
	    		((TrackAll) getContext().getParentContext().getObject()).updateUI();
	    	}
		}
	    
	    public String getHint(){return "Очистить кэш";}

	    public String getIcon(){return ResourceStrings.btTrashBox;}
	};

	private Transport transport;
	
	@ListField(fields = @Field(order = 8, title = "", 
			propertiesLayout="Scroll1:Split1/h/l/0.3:m1/ins 0,fillx:Tab1/Информация:m/wrap 1"+
                    ":Tab2/Общая:00", 
		    viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getClearCache(){
		return fieldButtonClearCache;
	}
	
	@ListField(fields = @Field(title = "С  ", order = 10, viewer=DateWithoutButton.class, 
		    propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m/wrap 1"+
                    ":Tab2/Общая:0/fillx/n/",
		    propertiesUI="format=dd.MM.yyyy"))
  public Date getDateFrom(){
    return dateFrom;
  }

  public void setDateFrom(Date dateFrom){
    this.dateFrom = dateFrom;
  }

    @ListField(fields = @Field(title = "", order = 20, 
        viewer=TimeFormatViewer.class, 
	    propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m"+
                ":Tab2/Общая:0# w 105",
	    propertiesUI="format=HH:mm:ss"))
public Date getTimeFrom(){
return dateFrom;
}
// Keeps the calendar day of dateFrom and takes hours, minutes and seconds from the argument. For
// example, day D 07:00:00 with 09:30:15 gives day D 09:30:15. Milliseconds keep the current value.
public void setTimeFrom(Date dateFrom){
    Calendar c1=Calendar.getInstance();
    Calendar c2=Calendar.getInstance();
	c1.setTime(getDateFrom());
	c2.setTime(dateFrom);
	c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
	c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
	c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
    this.dateFrom = c1.getTime();
}
	
  @ListField(fields = @Field(title = "по ", order = 30, viewer=DateWithoutButton.class, 
	    propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Общая:1/fillx/n/# w 100",
	    propertiesUI="format=dd.MM.yyyy"))
public Date getDateTill(){
 return dateTill;
}

public void setDateTill(Date dateTill){
 this.dateTill = dateTill;
}

@ListField(fields = @Field(title = "", order = 40, viewer=TimeFormatViewer.class, 
propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m"+
               ":Tab2/Общая:1# w 105",
propertiesUI="format=HH:mm:ss"))
public Date getTimeTill(){
return dateTill;
}
// Same merge as setTimeFrom, applied to dateTill.
public void setTimeTill(Date dateTill){
    Calendar c1=Calendar.getInstance();
    Calendar c2=Calendar.getInstance();
	c1.setTime(getDateTill());
	c2.setTime(dateTill);
	c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
	c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
	c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
   this.dateTill = c1.getTime();
}

	@ListField(fields = @Field(title = "Транспорт ", content = Transport.class,
	        order = 50, 
	        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m"+
	                                ":Tab2/Общая:2///#w 300, wrap",
	        propertiesField="setKeyView=withoutROA",
	        viewer = TransportDirectoryViewer.class, 
	        changeAction = ChangeDeviceInTrackAll.class))
	public Transport getTransport(){
		return transport;
	}
	
	// Replaces the chosen transport with the server's copy and fetches all its device links in one
	// page, sorted by beginDate ascending. A null argument keeps the previous transport and links.
	public void setTransport(Transport transport){
		if (transport!=null)
		{
			this.transport=transportWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), transport.getId());        
	   		Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DeviceLink.class, getKeyPage());
	   		Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
	   		t2delSC.setTransportIdList(new Long[]{transport.getId()});
	   		t2delSC.setCount(Integer.MAX_VALUE);
	   		t2delSC.appendSorting(SortObject.getInstance("beginDate", SortObject.DIRECTION_ASC));
	   		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.getContext(getKeyPage()), t2delSC);
	   		setLinkT2D(sr);
		}
	}
	
	// Same as setTransport, starting from a TransportUI.
	public void setTransportUI(TransportUI transport){
		if (transport!=null)
		{
			this.transport=transportWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), transport.getId());        
	   		Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DeviceLink.class, getKeyPage());
	   		Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
	   		t2delSC.setTransportIdList(new Long[]{transport.getId()});
	   		t2delSC.setCount(Integer.MAX_VALUE);
	   		t2delSC.appendSorting(SortObject.getInstance("beginDate", SortObject.DIRECTION_ASC));
	   		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.getContext(getKeyPage()), t2delSC);
	   		setLinkT2D(sr);
		}
	}
	
  
	public SearchResultList getLinkT2D() {
		return linkT2D;
	}

	public void setLinkT2D(SearchResultList linkT2D) {
		this.linkT2D = linkT2D;
	}
	
	// After the zone selection changes, this refreshes the zone field and the map. It is skipped
	// while the form is initializing.
	public static class ChangeZone extends ActionCalculatedObject{
	    @SuppressWarnings("unchecked")
		public void actionPerformed(Object message) {
	    	if (!initializing) {
	    		FieldPresentation fp = getContext().getPresentator();
	    		getContext().getParentContext().getPanel().updateField(fp);
	    		FieldPresentation fp1 = getContext().getParentContext().getPanel().getPresentatorForName("value");
	    		getContext().getParentContext().getPanel().updateField(fp1);
		    	getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
	    	} 
	    }
	}
	
	@ListField(fields = @Field(title = "Области ", content = WatchArea.class, 
			order = 60, 
	        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m"+
		        				":Tab2/Общая:2///#w 300, wrap",
			viewer = WatchAreaDirectoryViewer.class,
			propertiesField="clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID",
			changeAction = ChangeZone.class))
	public Long[] getListZoneID(){
	    return listZoneID;
	}

	// Also forwards the zone ids to the map value so it can draw them.
	public void setListZoneID(Long[] listZoneID){
		this.listZoneID=listZoneID;
		value.setListZoneID(listZoneID);
	}

	
	@ListField(fields = @Field(title = "Отслеживать запаздывание/опережение", visible=false, order = 70, 
	propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m/wrap 1:3/fillx/n/#",
	changeAction = ChangeWithDeviation.class))
	public boolean isWithDeviation(){
	    return withDeviation;
	}

	public void setWithDeviation(boolean withDeviation){
		this.withDeviation=withDeviation;
	}

	
    // Empty here. The load button calls it after copying the form values in.
    public void updateUICopy(){
    }

	// Copies the form values in, checks the period and the transport, then loads.
	BeanViewerAction<ViewerContext> fieldButtonLoadData=new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {

		    getContext().getParentContext().getPanel().updateMainObject();
		    	updateUICopy();
		    	
		    if (checkPeriod(getDateFrom(), getDateTill(), periodDays4Track,getKeyPage())) return;
		    	
			    if (((TrackAll)getContext().getParentContext().getObject()).getTransport()==null){
					getContext().getParentContext().getPanel().getFactory().runMessageEx(new ErrorMessage("Для загрузки данных необходимо выбрать транспорт"), new BeanViewerAction[]{new MessageOKButton()});
				}else{
						
					
					((TrackAll)getContext().getParentContext().getObject()).loadData();
		    		// Zoom and centre are saved before updateUI and restored after it, so the
		    		// refresh does not move the map.
		    		if (value.mapViewerWithTrack != null){
						
	            		int zoom = value.getZoomValue();
		    			double[] gp = value.getCenterPosition(); 
		    			((TrackAll)getContext().getParentContext().getObject()).updateUI();
						value.setZoomValue(zoom);
		    			value.setCenterPosition(gp);
		    		} else {		    			
		    			((TrackAll)getContext().getParentContext().getObject()).updateUI();
		    		}
		    	}
			}
			public String getName(){return "Загрузить данные";}
	};
	
	
	StateTask stateTask;
	private Integer maxState;
	// Panel context from beforeShow. The refresh and enable helpers do nothing while it is null.
	PanelContext pc;
	
	
  @ListField(fields = @Field(title = "", order = 80, 
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:4/fillx/n/#", 
			viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getLoadData(){
		return fieldButtonLoadData;
	}

	@ListField(fields = @Field(title = "", 
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:4/#spanx#newline", 
			order = 90,
			viewer=ViewerStateProgressBar.class
			))
	public StateTask getStateTask() {
		// Created lazily as a stopped task with zero progress.
		if (stateTask==null){
			stateTask=new StateTask();
			stateTask.setCurrent(0);
			stateTask.setMaxProgress(0);
			stateTask.setState(StateTask.stop);
		}
		return stateTask;
	}
	// Only stores the maximum. beginrun uses it, so this call must come first.
	public void MessageWithProgress(final Integer maxState){

		this.maxState=maxState;
	}

	// Advances the progress bar by one step and repaints it.
	public void incProgres(){
		if (stateTask!=null) stateTask.incCurrent();
		showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("stateTask");
	}
	
	public void beginrun(){
	    stateTask=new StateTask();
	    stateTask.setMaxProgress(maxState);
		stateTask.setCurrent(0);
		stateTask.setState(StateTask.run);
	}

    // Stores the panel used by updateUI, updateUI2 and setEnabled, and sets play on and pause off.
    public void beforeShow(PanelContext pc) {
    	this.pc=pc;
    	setPlayStopButton(pc, true, false);
    }

	// Draws the whole loaded track at once and fits the map to it. It warns when no transport is
	// chosen or no points are loaded.
	BeanViewerAction<ViewerContext> fieldButtonViewAll = new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0){
	    	getContext().getParentContext().getPanel().updateMainObject();

	    	 if (checkPeriod(getDateFrom(), getDateTill(), periodDays4Track,getKeyPage())) return;
	    	
	    	if (getTransport()==null){
	    		getContext().getParentContext().getPanel().getFactory().runMessageEx(new WarningMessage("Выберите сначала транспортное средство"), new BeanViewerAction[]{new MessageOKButton()});
	    	}else
	    	if(((TrackAll)getContext().getParentContext().getObject()).getList()!=null && ((TrackAll)getContext().getParentContext().getObject()).getList().size()!=0){
	    		
	    		showAll=true;
				((TrackAll)getContext().getParentContext().getObject()).viewAll();

            	if (value.mapViewerWithTrack != null){
					
            		((TrackAll)getContext().getParentContext().getObject()).updateUI();
            		
            		// The map is centred on the middle of the box; for example, latitudes 55.0 and
            		// 55.2 give 55.1. Zoom is one level above the viewer's fit for that box.
            		Double[] dd=getMinMax();
            		if (dd!=null || dd.length==4)
            		{
            			value.setCenterPosition(new double[]{(dd[0]+dd[1])/2,(dd[2]+dd[3])/2});
						value.setZoomValue(value.mapViewerWithTrack.getZoom(dd)+1);
            		}
					
				} else {
		    		((TrackAll)getContext().getParentContext().getObject()).updateUI();
                	}
	    	}
	    	else{
				getContext().getParentContext().getPanel().getFactory().runMessageEx(new WarningMessage("За выбранный период пробег у транспортного средства отсутствует"), new BeanViewerAction[]{new MessageOKButton()});
	    	}
		}
    public String getName(){return "Показать весь путь";}
	};
	
	// Returns {minLat, maxLat, minLon, maxLon} built from the first and last points only; points
	// in between are not considered. Returns null on an empty list.
	public Double[] getMinMax()
	{
		if (list!=null && list.size()>0){
			Double minLat=Math.min(list.get(0).getLat(),list
					.get(list.size() - 1).getLat());
			Double maxLat=Math.max(list.get(0).getLat(),list
					.get(list.size() - 1).getLat());
			Double minLon=Math.min(list.get(0).getLon(),list
					.get(list.size() - 1).getLon());
			Double maxLon=Math.max(list.get(0).getLon(),list
					.get(list.size() - 1).getLon());
			
			return new Double[]{minLat, maxLat, minLon, maxLon};
		}
	return null;	
	}
	
	
	// Returns true and shows an error when the window is at least the limit. With 90 days, exactly
	// 90 days is rejected, and anything shorter passes.
	public static boolean checkPeriod(Date dateFrom, Date dateTill,Long periodDays4Track, String keyPage)
	{

		if ((dateTill.getTime() - dateFrom.getTime() >= periodDays4Track))
		{
		    InitializedVariable.getFactory(keyPage).runMessageEx(new ErrorMessage("Задан очень большой период для трека!"), new BeanViewerAction[]{new MessageOKButton()});
		return true;	
		}
		return false;
	}
	

	@ListField(fields = @Field(title = "", order = 100, 
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:5/fillx/n/#spanx", 
			viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getFieldButtonViewAll(){
		return fieldButtonViewAll;
	}

	// Default on: playback shortens gaps longer than one second to one second.
	boolean skip=true;
	
	// Refreshes only its own field after a change, outside initialization.
	public static class ChangeSkip extends ActionCalculatedObject {
		@SuppressWarnings("unchecked")
		public void actionPerformed(Object message) {
			if (!initializing) {
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);
			}
		}
	}

	
	@ListField(fields = @Field(title = " Пропускать периоды без данных", order = 100,
			propertiesLayout = 
            "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6/fillx, hidemode 1#wrap#spanx 3",
			changeAction=ChangeSkip.class))
	public boolean isSkip(){
		return skip;
	}
	public void setSkip(boolean skip){
		this.skip = skip;
	}

	@ListField(fields = @Field(title = " Ускорение ", order = 110, 
	        propertiesLayout = 
	                "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6/fillx, hidemode 1"
	                ))
	public Integer getAccel(){
		return accel;
	}
	public void setAccel(Integer accel){
		this.accel = accel;
	}
	
	
	// setCurrent starts a paused loop positioned at the slider if none is running, and play then
	// switches it to playing.
	BeanViewerAction<ViewerContext> fieldButtonViewWithAcceleration = new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
	    	getContext().getParentContext().getPanel().updateMainObject();
	    	
			 if (checkPeriod(getDateFrom(), getDateTill(), periodDays4Track,getKeyPage())) return;
	    	
	    	if (getTransport()==null){
				getContext().getParentContext().getPanel().getFactory().runMessageEx(new WarningMessage("Выберите сначала транспортное средство"), new BeanViewerAction[]{new MessageOKButton()});
			}else if(((TrackAll)getContext().getParentContext().getObject()).getList()!=null && ((TrackAll)getContext().getParentContext().getObject()).getList().size()!=0){
				
	    		viewRoute.setCurrent(progressAccel.getValue());
	    		viewRoute.play();
	    		
	    		if (value.mapViewerWithTrack != null){
					
            		int zoom = value.getZoomValue();
	    			double[] gp = value.getCenterPosition(); 
	    			((TrackAll)getContext().getParentContext().getObject()).updateUI();
					value.setZoomValue(zoom);
	    			value.setCenterPosition(gp);
	    		} else {		    			
	    			((TrackAll)getContext().getParentContext().getObject()).updateUI();
	    		}
			} else {
				getContext().getParentContext().getPanel().getFactory().runMessageEx(new WarningMessage("За выбранный период пробег у транспортного средства отсутствует"), new BeanViewerAction[]{new MessageOKButton()});
			}
		}
	    public String getIcon(){return ResourceStrings.btPlayBlue;}
	};

	
	@ListField(fields = @Field(title = "",
	    order = 120,		
	propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m"+":6", 
	viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getFieldButtonViewWithAcceleration(){
		return fieldButtonViewWithAcceleration;
	}

	// Pauses playback and keeps the map's zoom and centre across the refresh.
	BeanViewerAction<ViewerContext> fieldButtonViewWithAccelerationStop = new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
	    	getContext().getParentContext().getPanel().updateMainObject();
	   
	    	viewRoute.stop();

    		if (value.mapViewerWithTrack != null){
				
        		int zoom = value.getZoomValue();
    			double[] gp = value.getCenterPosition(); 
    			((TrackAll)getContext().getParentContext().getObject()).updateUI();
				value.setZoomValue(zoom);
    			value.setCenterPosition(gp);
    		} else {		    			
    			((TrackAll)getContext().getParentContext().getObject()).updateUI();
    		}
    		

		}
	    
	    public String getIcon(){return ResourceStrings.btPauseBlue;}
	};
	
	@ListField(fields = @Field(title = "",
		    order = 130,
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m"+":6#wrap",
			viewer=ActionButton.class))
			public BeanViewerAction<ViewerContext> getFieldButtonViewWithAccelerationStop(){
				return fieldButtonViewWithAccelerationStop;
			}
	
	
	
	// Slider whose user changes pause playback and move to the chosen point. oldv stops a repeated
	// event with the same value from redrawing again.
	public static class SliderViewer<T> extends SliderViewer2<T>{
		int oldv=0;
	    public SliderViewer(final UIFactory<T> factory) {
	    	super(factory);
	    	JSlider sl=(JSlider)getComponent(false, false);
	    	sl.addChangeListener(new ChangeListener() {
				
				
				public void stateChanged(ChangeEvent arg0) {

			    	if (!ActionCalculatedObject.initializing && sl.getValue()!=oldv){

			    		oldv=sl.getValue();
			    	
			    		TrackAll tt=(TrackAll)SliderViewer.this.getViewerContext().getParentContext().getObject();

			    		PSValue progressAccel = tt.getProgressAccel();
			    		
			    		tt.viewRoute.stop();
			    		progressAccel.setValue(sl.getValue());
			    		// The point index is taken back from the model after it is set. setCurrent
			    		// redraws up to it and moves the loop index.
			    		tt.viewRoute.setCurrent(progressAccel.getValue());
			    		
			    		FieldPresentation fp = SliderViewer.this.getViewerContext().getParentContext().getPanel().getPresentatorForName("value");
			    		SliderViewer.this.getViewerContext().getParentContext().getPanel().updateField(fp);
				    	
				    	SliderViewer.this.getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");
			    		tt.updateUI2(progressAccel.getValue());
			    		
			    	}
				}
			});
	    }
	}
	
	
	// Slider model. reload resets its maximum and ticks to fit the loaded points.
	PSValue progressAccel=new PSValue(0, 0, 200, 10, 50);
	
	@ListField(fields = @Field(title = "", 
		    viewer = SliderViewer.class,
	        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:6#spanx, newline,wrap", 
	        order = 140))
		public PSValue getProgressAccel(){
			return progressAccel;
		}
		public void setProgressAccel(PSValue progressAccel){
			this.progressAccel = progressAccel;
		}
	
	private List<Parameter> parameters;
	
	private NavigationDevice device;
	public NavigationDevice getDevice() {return device;}
	public void setDevice(NavigationDevice device) {this.device = device;}
	
	
	
	
		@ListField(fields = @Field(title = "Параметр", 
	           viewer=ParameterViewer.class,
	           propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/График:7/fillx#spanx, newline", 
	           order = 150))
	   public List<Parameter> getParameter(){
	        return parameters;
	    }
	    public void setParameter(List<Parameter> parameters){
	    	this.parameters = parameters;
		}
	    
	    
	    
	    // Needs at least one selected parameter. The graph then gets the selected parameters, the
	    // points, and every parameter of the current device. Its context also serves as this
	    // object's panel handle in many methods.
	    private BeanViewerAction<ViewerContext> showGraphics = new BeanViewerAction<ViewerContext>(){
	        public String getName(){return "Показать график";}
	        public void actionPerformed(Object message) {
	    		FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("parameter");
	    		getContext().getParentContext().getPanel().updateField(fp);
	    		Integer p=((TrackAll)getContext().getParentContext().getObject()).getParameter().size();
				if (p==0)
				{
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Выберите один прибор и его параметр"), new BeanViewerAction[]{new MessageOKButton()});
					return;
				}
				
				List<Parameter> parametersAll=ParameterViewer.getParameterListOnDevice(device);
				
				grap=new Object[3];
				grap[0]=getParameter();
				grap[1]=list;
				grap[2]=parametersAll;
				getContext().getParentContext().getPanel().updateUIForPresentatorName("graphics");
	        }
	    };
	    
	    // Two slots (parameters, points) after load, and three after showGraphics adds the
	    // device's full parameter list.
	    protected Object[] grap=new Object[2];
    @ListField(fields = @Field(title = "",
        viewer=GraphicsViewer.class,
        propertiesLayout = "Scroll1:Split1/h/r/0.2:Scroll1:Split1/v/r/0.8",
        order = 1000
        ))
    public Object[] getGraphics(){
    	return grap;
    }
    
    
    @ListField(fields = @Field(title = "", 
	        viewer=ActionButton.class, 
	        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/График:7#spanx, newline",
	        order = 155
	        ))
	public BeanViewerAction<ViewerContext> getShowGraphics(){
		return showGraphics;
	}
    
    String image=null;
    private String nameIndex=ResourceStrings.btIndex0;
	@ListField(fields = @Field(title = " ", order = 170,
	        visible=false,
	        viewer=SimpleImageViewer.class,
	        propertiesUI={"size = 200x15", "minsize=200x15"},
	        propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m"+
	                ":9#shp 0, cell 1 0#cell 0 0"
	        ))
	public Object getImage() {
		// Starts at the neutral icon. stateImage changes the icon only after this has set image.
		if (image==null) image = nameIndex;
		return image;
	}
	
	
    // Refreshes the six information fields. It does nothing before beforeShow.
    public void updateUI() {
	    if (pc!=null)
    	{
		pc.getPanel().updateUIForPresentatorName("countPoint");
		pc.getPanel().updateUIForPresentatorName("speed");
		pc.getPanel().updateUIForPresentatorName("lastTime");
		pc.getPanel().updateUIForPresentatorName("longway");
		pc.getPanel().updateUIForPresentatorName("fuelConsumption");
		pc.getPanel().updateUIForPresentatorName("fuelOn100Kilometers");
    	}
	}
	
	
    // Lighter refresh used for each point during playback: counters, the graph cursor at current,
    // and the slider.
    public void updateUI2(int current) {
	    if (pc==null) return;
		
		pc.getPanel().updateUIForPresentatorName("countPoint");
		pc.getPanel().updateUIForPresentatorName("speed");
		pc.getPanel().updateUIForPresentatorName("lastTime");
		
		((GraphicsViewer)(pc.getPanel().getPresentatorForName("graphics").getViewer())).setStateLine(current);
		
		pc.getPanel().updateUIForPresentatorName("progressAccel");
	}
	
	
	// Jumps to point i, for example from the graph. Playback is paused first. The track is redrawn
	// through i when moving forward from a paused or exited state, or when that device's track is
	// not drawn yet. It then centres the map and updates every marker to i.
	public void setState(int i,boolean g) {
		
		
		showGraphics.getContext().getParentContext().getPanel().updateMainObject();//Текущий объект - это trackAll

		viewRoute.stop();
		
		
		if (g && countPoint<=i &&  (viewRoute.getState()==2 || viewRoute.getState()==4))
			
			viewRoute.setCurrent(i+1);
		else if (value.getTracksNDData() ==null || value.getTrackNDData(list.get(i).getDeviceId())==null)
			viewRoute.setCurrent(i+1);
		
		
    	setCenterPosition(i);
		
		last = list.get(i).getCreatedDateTime();
		countPoint = i;
		speed = list.get(i).getSpeed();
		
		
		getProgressAccel().setValue(i);
		value.getTrackNDData(list.get(i).getDeviceId()).setCurrent(i);
		((GraphicsViewer)showGraphics.getContext().getParentContext().getPanel().getPresentatorForName("graphics").getViewer()).setStateLine(i);


		showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("progressAccel");
		
		showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
		
		
		updateUI();
	}
	
	
	// Example: deviation -5 clamps to -3 and gives index 0, and 2 gives 5. The field is repainted
	// only when the icon actually changes.
	private void stateImage(int ind){
		ind=Math.max(ind, -3);
		ind=Math.min(ind, 3);	
		ind=ind+3;
		if (image!=null && !image.equals(listImage[ind])) 
		{
			image=listImage[ind];
		showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("image");
		}
	}
	
	
	// Enables or disables the play and pause buttons separately.
	public void setPlayStopButton(PanelContext context,boolean playEditable, boolean pauseEditable){
		FieldPresentation fPlay = context.getPanel().getPresentatorForName("fieldButtonViewWithAcceleration");
		fPlay.getViewer().setEditable(playEditable);

		FieldPresentation fPause = context.getPanel().getPresentatorForName("fieldButtonViewWithAccelerationStop");
		fPause.getViewer().setEditable(pauseEditable);
	}

	
   @ListField(fields = @Field(title = "", order = 160, 
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:8#", 
			viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getExportDataToOSM(){
		return btAdditional;
	}
   
   @ListField(fields = @Field(title = "", order = 170, 
		propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:8#", 
		viewer=ActionButton.class))
public BeanViewerAction<ViewerContext> getBtIdentifyTimeZone(){
	return btIdentifyTimeZone;
}
   
  // Looks up the time zone at the currently displayed point and shows it. It does nothing when no
  // points are loaded.
  BeanViewerAction<ViewerContext> btIdentifyTimeZone = new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
	    	getCurrentContext().getParentContext().getPanel().updateMainObject();

	    	if (list!=null && list.size()>0)
	    	{
	    		AbstractNDData ndd = list.get(countPoint);
	    		
	    		NavigationPoint p=new NavigationPoint();
	    		p.setLat(ndd.getLat());
	    		p.setLon(ndd.getLon());
	    		
	    		setTimeZone(LoaderTimeZoneFromGeonames.getTimeZoneByCoordinates(InitializedVariable.getContext(getKeyPage()),p,geonamesUsername));
	    		
	    		showGraphics.getContext().getParentContext().getPanel().updateUIForPresentatorName("timeZone");
	    	}
		}
		
 public String getName(){return "Часовой пояс";}
		
	};
   
   
	@ListField(fields = @Field(title = "", order = 180, 
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:8#"))
		public String getTimeZone() {
			return timeZone;
		}

		public void setTimeZone(String timeZone) {this.timeZone = timeZone;}

	   
 // The label comes from btAdditionalName, so it can be changed through setBtAdditionalName.
 BeanViewerAction<ViewerContext> btAdditional=new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
			actionBtAdditional();
		}
		
		public String getName(){return getBtAdditionalName();}

	};

	public BeanViewerAction<ViewerContext> getExportDataToXML(){
		return btAdditionalToXML;
	}

	
	
	BeanViewerAction<ViewerContext> btAdditionalToXML=new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
			actionBtAdditional_2();
		}
		
		public String getName(){return "to XML";}
	};

	public BeanViewerAction<ViewerContext> getImportDataFromXML(){
		return btImportFromXML;
	}

	public BeanViewerAction<ViewerContext> getImportFromVoiting(){
		return btImportFromVoiting;
	}

	
	
	BeanViewerAction<ViewerContext> btImportFromVoiting=new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
			getVoitingData("c:/2/D1.gpx");
		}
		
		public String getName(){return "from Voiting";}
	};

	// Parses the file as a VoitingStep with JAXB. Any failure is printed, and nothing is returned.
	private static void getVoitingData(String filename)
	{		
		try {
	        JAXBContext jc = JAXBContext
	            .newInstance(VoitingStep.class);
	        Unmarshaller u = jc.createUnmarshaller();
	        VoitingStep step = (VoitingStep)u.unmarshal( new File( filename ) );

		} catch (Exception e) {e.printStackTrace();	}
		
	}
	
	
	// Reads a chosen node file and writes one SQL update per modified node whose id, lat and lon
	// are numeric. For example, id='42' lat='55.1' lon='37.6' gives "update nddata set lat=55.1,
	// lon=37.6 where id=42;".
	BeanViewerAction<ViewerContext> btImportFromXML=new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
			String realFileName = "c:/2/updateNDData.sql";
			
			FileOutputStream out = null;
			try {out = new FileOutputStream(realFileName);} catch (FileNotFoundException e1) {e1.printStackTrace(); return;}
			
			JFileChooser jfc = new JFileChooser();
			jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			int j = jfc.showSaveDialog(null);
			if(j!=JFileChooser.APPROVE_OPTION) return;
			String filename = jfc.getSelectedFile().getAbsolutePath();

			String line=null;
			try {
				
				File inFile = new File(filename);
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile)));
				
				
				do 
				{
					line = br.readLine();
					if (line!=null){
					// only nodes edited in JOSM are turned into updates
					if (line.indexOf("action='modify'")>0) 
					{
						System.out.println(line);
						String nodeId=substringSt(line,"<node id='");
						String nodeLat=substringSt(line,"lat='");
						String nodeLon=substringSt(line,"lon='");
						System.out.println("id="+nodeId+" lat="+nodeLat+" lon="+nodeLon);
						
						// Only numeric values go into the SQL text; any other node line is
						// skipped.
						if (!isInteger(nodeId) || !isDecimal(nodeLat) || !isDecimal(nodeLon)) continue;
					
						String st="update nddata set lat="+nodeLat+", lon="+nodeLon+" where id="+nodeId+";\n";
						
						out.write(st.getBytes());
						
					}

				}	}while (line!=null);
				
	            br.close();
	            out.close();
	        	} catch (FileNotFoundException e) { 
	        	e.printStackTrace();
	        	} catch (IOException e) { 
	        	e.printStackTrace();
				}
		}
		
		// Returns the text between the first occurrence of st and the next apostrophe. For
		// example, "lat='55.1'" with st "lat='" gives "55.1". st must be present on the line.
		private String substringSt(String line, String st) 
		{
		    int k=line.indexOf(st);
	        String str = line.substring(k+st.length());
	        int k2=str.indexOf("'");
	        return str.substring(0,k2);
        }

		private boolean isInteger(String s)
		{
			try {
				Long.parseLong(s);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		private boolean isDecimal(String s)
		{
			try {
				new BigDecimal(s);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		public String getName(){return "to SQL";}
	};

	
// Writes every point as an osm node and then one way that references all of them in list order. It
// returns early when the list is empty.
public void actionBtAdditional_2() {
		
		if(list==null || list.size()==0) return;

	    // Ten fraction digits keep the coordinates at full precision. Commas are turned into dots
	    // below.
	    DecimalFormat df = new DecimalFormat("#####0.0000000000");
			String lf="\n";
			  
			FileOutputStream out = null;
			try {
				String st="<osm version=\"0.6\" generator=\"JOSM\">";						
				String realFileName = "c:/2/way400.xml";
				out = new FileOutputStream(realFileName);
				
				try {
					out.write((st+lf).getBytes());
					
					String wst="<way id=\"9999\" timestamp=\"2011-05-05T06:33:58Z\" uid=\"111361\" user=\"Sample User\" visible=\"true\" version=\"1\" changeset=\"8054711\">";
					
					for(int i=0;i<list.size();i++) {
						AbstractNDData nd = list.get(i);
						st="<node id=\"";
						st+=String.valueOf(nd.getId()).trim();
						st+="\" timestamp=\"2011-03-14T15:28:01Z\" uid=\"316868\" user=\"DemoMapper\" visible=\"true\" version=\"1\" changeset=\"7557479\" lat=\"";
						st+=df.format(nd.getLat());
						st+="\" lon=\"";
						st+=df.format(nd.getLon());
						st+="\" />";
						
						// the decimal separator may be a comma in the default locale
						out.write((st.replaceAll(",", ".")+lf).getBytes());
						
						wst+=lf+"<nd ref=\""+String.valueOf(nd.getId()).trim()+"\" />";
					}	
					
					wst+=lf+"</way>";
					
					out.write((wst+lf).getBytes());
					
					
					out.write(("</osm>"+lf).getBytes());
					
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e1)  {e1.printStackTrace();}
	}
	
	
	// Groups points into one GPX track per device, each with a single segment, and saves the
	// result to a file the user picks.
	public void actionBtAdditional() {
		if(list==null || list.size()==0) return;
		
		getCurrentContext().getParentContext().getPanel().updateMainObject();

		
		// export to GPX
		SimpleDateFormat datf=new SimpleDateFormat("yyyyMMdd_HHmmss");
		// The GPX timestamps use a literal Z suffix and are formatted in UTC.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		FileFilter ff=new FileFilter() {
			@Override
			public String getDescription() {return null;}
			@Override
			public boolean accept(File f) {
				if (f.isDirectory()) {return true;}
					if (f.getName().endsWith(".gpx")) return true;
					return false;
			}
		};
		
		String filename=datf.format(new Date())+".gpx";
		
		JFileChooser jfc = new JFileChooser(new File(filename));
		jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		jfc.setFileFilter(ff);
		int j = jfc.showSaveDialog(null);
		if(j!=JFileChooser.APPROVE_OPTION) return;
		filename = jfc.getSelectedFile().getAbsolutePath();
		
		
		// The .gpx extension is added when the chosen name lacks it.
		if (!filename.endsWith(".gpx")) filename = filename+".gpx";
		
		// Points keep list order within each device's track. Track order follows HashMap
		// iteration, not list order.
		HashMap<Long, List<Trkpt>> tpkMap=new HashMap<Long, List<Trkpt>>();
		
		for (int i=0;i<list.size();i++){
			AbstractNDData nd = list.get(i);
			
			
			// && binds tighter than ||, so all points are kept when deviation is on; otherwise
			// only points with a non-null, non-zero speed are kept. The element must be an NDData.
			if(isWithDeviation() || ((NDData)list.get(i)).getSpeed()!=null && ((NDData)list.get(i)).getSpeed()!=0)
			{
				List<Trkpt> trkl = tpkMap.get(nd.getDeviceId());
				if (trkl==null) trkl=new ArrayList<Trkpt>();
				trkl.add(new Trkpt(nd.getLat(), nd.getLon(), df.format(nd.getCreatedDateTime())));
				tpkMap.put(nd.getDeviceId(), trkl);
			}
		}

		Gpx gpxData=new Gpx();
		MetaData metaData=new MetaData();
		metaData.setName(datf.format(new Date()));
		gpxData.setMetadata(metaData);		
		
		List<Trk> trkList=new ArrayList<Trk>();
		
		for (Long key :tpkMap.keySet()){
			Trk trk=new Trk();
			trk.setName(String.valueOf(key).trim());
			
			List<Trkpt> trkl = tpkMap.get(key);
			
			List<Trkseg> trksegList = new ArrayList<Trkseg>();
			Trkseg trkseg=new Trkseg();
			trkseg.setTrkpt(trkl);
			trksegList.add(trkseg);
			trk.setTrkseg(trksegList);
			
			trkList.add(trk);
		}
		gpxData.setTrk(trkList); 
		
		
        Marshaller marshaller;
		try {
			JAXBContext c = JAXBContext.newInstance(Gpx.class);
			marshaller = c.createMarshaller();
			// The marshaller writes to a new stream that overwrites any existing file. Any failure
			// shows an error and skips the success message.
			marshaller.marshal(gpxData, new FileOutputStream(filename, false));
			marshaller=null;
		} catch (Exception e) {
			e.printStackTrace();
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Не удалось сохранить данные в файл\n"+filename), new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		
	InitializedVariable.getFactory(getKeyPage()).runMessageEx(new InfoMessage("Данные в формате gpx сохранены в файл\n"+filename), new BeanViewerAction[]{new MessageOKButton()});
	}

	// The graph button's context is used as the handle to this object's panel.
	public ViewerContext getCurrentContext() {
		return showGraphics.getContext();
	}

	private String btAdditionalName="Экспорт в gpx";

	public String getBtAdditionalName() {
		return btAdditionalName;
	}
	
	

	public void setBtAdditionalName(String btAdditionalName) {
		this.btAdditionalName = btAdditionalName;
	}

	// Runs the view-all action directly, so the same period, transport and empty-list checks
	// apply.
	public void ZoomToDevice()
	{
		fieldButtonViewAll.actionPerformed(null);
	}
	
	
	
	public Double getMinLitersForFueling()
	{
		return minLitersForFueling;
	}

	public void setMinLitersForFueling(Double minLitersForFueling)
	{
		this.minLitersForFueling = minLitersForFueling;
	}

	public Double getMinSpeed()
	{
		return minSpeed;
	}

	public void setMinSpeed(Double minSpeed)
	{
		this.minSpeed = minSpeed;
	}

	public long getMinChangeFuelPeriod()
	{
		return minChangeFuelPeriod;
	}

	public void setMinChangeFuelPeriod(long minChangeFuelPeriod)
	{
		this.minChangeFuelPeriod = minChangeFuelPeriod;
	}

	public long getMaxChangeFuelPeriod()
	{
		return maxChangeFuelPeriod;
	}

	public void setMaxChangeFuelPeriod(long maxChangeFuelPeriod)
	{
		this.maxChangeFuelPeriod = maxChangeFuelPeriod;
	}
	
	
	public boolean isReadingFromCassandra()
	{
		return readingFromCassandra;
	}

	public void setReadingFromCassandra(boolean readingFromCassandra)
	{
		this.readingFromCassandra = readingFromCassandra;
	}

	// Parses the file named by the first argument, or a fixed path when none is given.
	public static void main(String[] args) {
		getVoitingData(args.length > 0 ? args[0] : "c:/2/D1.gpx");
	}

}
