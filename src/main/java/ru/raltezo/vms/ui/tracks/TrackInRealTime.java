/*
 * Plays back live positions of selected navigation devices on a map panel, and lets the user save
 * map tiles for a chosen area to a local cache. Pressing play runs play(), which fetches the
 * latest record per device through the NDData proxy, makes one OneTrack per record, and starts one
 * loader thread and one view thread per track. Loader threads poll the service every lw seconds
 * for newer records and push them into their track. View threads pop records, compute a heading,
 * draw them through MapValueWithTrack and sleep for the recorded gap between points. Threads end
 * when state leaves 1 or when run changes, so stop() and a new play() both end them; the save-area
 * button turns the next two map clicks into the corners of a rectangle whose tiles are downloaded
 * for zooms 0 to 15.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.Tile;
import org.jxmapviewer.viewer.TileFactoryInfo;
import org.jxmapviewer.viewer.util.GeoUtil;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.UniversalSearchCriteraViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.mapviewer.cache.TileCacheFile;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithObstacle;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

@Deprecated
@ListView(views = @View(
		actions = {},
		title = "Отображение данных в реальном времени old",
		layoutKeys = "tabSplitPercentLayoutManager"
))
public class TrackInRealTime {
	
	// Device ids chosen in the device field; loadData() passes them as is as the device filter.
	Long[] listID=null;
	// Map model shown by the map field; runView() replaces it on each play, keeping the old
	// centre, zoom and map type.
	MapValueWithTrack value;
	// One track per record returned by getLastDataThin; threads address it by the index they claim
	// from getCurrentLoad() or getCurrentView(), so its order must not change while threads run.
	List<OneTrack> list = new ArrayList<OneTrack>();

	// Loader poll period in seconds: the loader sleeps one second lw times and checks state after
	// each, so a stop is seen within about a second.
	private long lw = 15;
	
	// 0 means stopped and 1 means playing; threads keep looping only while it reads 1.
	private int state = 0;
	// Raised on each play(); a view thread ends once it no longer matches the value it started with.
	volatile int run = 0;
	// Runs synchronously inside play(). Each pass adds track i before starting its loader, and
	// loader indices are handed out from 0 in start order, so a loader never claims an index whose
	// track is not yet in list.
	public void loadData(){
		 final NDDataWSProxy proxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
		 NDDataSearchCriteria sc = new NDDataSearchCriteria();
		 // The template replaces the freshly built criteria object.
		 sc = ((NDDataSearchCriteria)proxy._getSearchCriteriaTemplate());
		 sc.setDeviceIdList(getListID());
		 sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
		 // One record per device; each element is cast to NDDataThin and copied into a full NDData
		 // as the track's first point.
		 Object[] tlist = proxy.getLastDataThin(InitializedVariable.context, sc);
		 if (tlist != null) {
			 for (int i=0; i<tlist.length; i++){			 
				 final OneTrack track = new OneTrack (((NDDataThin)tlist[i]).getDeviceId(), new ArrayList<NDData>(), null);
				 list.add(track);
			 	NDData data = new NDData();
			 	data.setCreatedDateTime(((NDDataThin)tlist[i]).getCreatedDateTime());
			 	data.setDeviceId(((NDDataThin)tlist[i]).getDeviceId());
			 	data.setLat(((NDDataThin)tlist[i]).getLat());
			 	data.setLon(((NDDataThin)tlist[i]).getLon());
			 	data.setId(((NDDataThin)tlist[i]).getId());
				list.get(i).pushNDData(data);				
			// Snapshot of run for this thread; play() increments run, so a later play makes the
			// checks below fail and ends the thread.
			final int myRun = run;
			new Thread(new Runnable() {			 
				 @Override
				public void run() {
						// Claims the next free track index, which may differ from i because
						// threads start running in any order; each loader still gets a distinct
						// track.
						int cur = getCurrentLoad();
						 NDDataSearchCriteria sc = new NDDataSearchCriteria();
						 sc=((NDDataSearchCriteria)proxy._getSearchCriteriaTemplate());
						sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
						sc.setDeviceIdList(new Long[]{list.get(cur).getDeviceId()});
						Date dateS=null;
						Date dateE= null;
						 int curState = getState();
						// The first pass only fixes the start time and then sleeps; later passes
						// query from dateS to now.
						while (curState==1) {
							try {
								// Starts from the time of the first queued point, or from now if
								// the track's list is empty.
								if (dateS == null) {
									if ((list.get(cur).list != null)&&(list.get(cur).list.size()>0))
										dateS = list.get(cur).list.get(0).getCreatedDateTime();	
									else 
										dateS = new Date();
								} else {
									// The window starts at the time of the newest record pushed so
									// far and ends now.
									dateE = new Date();							
									sc.setCreatedDateTimeFrom(dateS);
									sc.setCreatedDateTimeTill(dateE);
									Object[] tl = null;
									// A failed query is printed and leaves tl null, so the loop
									// just waits for the next poll.
									try {
										tl = proxy.getList(InitializedVariable.context,sc).getObjList();
									} catch (Exception e) {
										e.printStackTrace();
									}
									if (tl != null){					
										for (Object d:tl ){
											list.get(cur).pushNDData((NDData) d);
											// Records come sorted ascending, so after the loop
											// dateS holds the newest time.
											dateS = ((NDData)d).getCreatedDateTime();
										}
									}
								}
									try {
										long i = 0;
										// State is read only while run still equals myRun;
										// otherwise 0 ends the loop.
										curState = (myRun == run) ? getState() : 0;
										while ((i < lw)&&(curState==1)) {										
												Thread.sleep(1000);	
											curState = (myRun == run) ? getState() : 0;
											i++;
										}
						            } catch (InterruptedException e1) {
						                e1.printStackTrace();
						            }
							} catch (Exception e){
								curState = 0;
							}
					}
				}
			}).start();
			 }
		 }
	}
	// Heading in degrees clockwise from north, treating the lat/lon difference as flat: north
	// gives 360, east 90, south 180, west 270. Returns null when the points are no more than 1e-10
	// degrees apart, so a standing device gets no heading.
	public synchronized Double getAngle (NDData prev, NDData last){
		Double angle = null;
    	Double len = Math.sqrt((last.getLon() - prev.getLon())*(last.getLon() - prev.getLon()) + (last.getLat() - prev.getLat())*(last.getLat() - prev.getLat()));				    	
    	if (len> 1e-10) {
    		// Trace east: dlat 0 gives asin 0, so angle is 90; dlon > 0 flips it to 270, and the
    		// final flip gives 90. For west the first flip is skipped and the result is 270.
    		angle = Math.asin((last.getLat() - prev.getLat())/len);
    		angle = 90d-180*angle/Math.PI;
    		if (last.getLon() - prev.getLon()>0){ 
    			angle = 360-angle;
    		}
    		angle = 360-angle ;
    	} 
    	return angle;
	}
	// Draws one point for its device on the map model with the default node type; synchronized so
	// view threads call value.event one at a time.
	public synchronized void viewPoint(int cur,NDData data, boolean curOnly, Double angle){
		value.event(data.getDeviceId(), data, curOnly, angle, null, NodeType.DEFAULT, null, true);
	}

	// Called from play() after loadData(), so list.size() is the number of tracks and one view
	// thread starts per track.
	public void runView() {
		if (value!=null){
			double[] latlon;		
				latlon = value.getCenterPosition();
	        value = new MapValueWithTrack(latlon[0],latlon[1], value.getZoomValue(), value.getTypeMapObject());
		} else {
			value= new MapValueWithTrack();
		}
		for (int i=0; i< list.size(); i++){
		final int myRun = run;
		new Thread(new Runnable() {
            @Override
            public void run() {
            		// Claims a distinct track index; the counter is reset to 0 in play().
            		int cur = getCurrentView();
            		NDData data = null;
            		long sl=0;
            		NDData prev = null;
            		Double angle = null;
            		int curState = getState();
            		while (curState ==1){
            		// Wait used when no point is queued, so an empty track is polled every two
            		// seconds.
            		sl= 2000;
            		try {
	            		data = list.get(cur).popNDData();
	            		prev = list.get(cur).getPrev(); // берем предыдущий сохраненный
	            		if (data != null) {
			            	if (prev != null){
					            angle = getAngle(prev, data);
			            	}
				            viewPoint(cur, data, true, angle); 
				            if (prev!= null) {
				            	// Replays at the recorded pace: two points logged 5 s apart give a
				            	// 5000 ms sleep before the next pop.
				            	sl = data.getCreatedDateTime().getTime() - prev.getCreatedDateTime().getTime();
				            }
				            list.get(cur).setPrev(data);
				            // сохраняем данные
	            		}		            
	            		try {
	            				// abs() keeps a point older than the previous one from giving a
	            				// negative sleep, which Thread.sleep rejects with an exception.
	            				Thread.sleep(Math.abs(sl));	
	            		} catch (InterruptedException e1) {
	            			e1.printStackTrace();
	            		}
	            		curState = (myRun == run) ? getState() : 0;
            		} catch (Exception e){            			
            			curState = 0;
            		}
            	}  
            }
		}).start();
		}		
	}
	int currentLoad=0;
	// Post-increment under the object's lock hands each loader thread its own index, 0, 1, 2 and
	// so on in claim order.
	synchronized int getCurrentLoad(){
		int temp = currentLoad;
		currentLoad ++;
		return temp;
	}
	int currentView =0;
	// Same scheme for view threads, with a separate counter.
	synchronized int getCurrentView(){
		int temp = currentView;
		currentView ++;
		return temp;
	}
	// play() resets the index counters and clears the tracks before starting new threads; loader
	// and view threads of an earlier run end after their current sleep.
	public synchronized void play(){
		currentView = 0;
		currentLoad=0;
		if (list!=null){
			list.clear();
		}
		// Disables the play button and enables stop.
		setPlayStopButton(fieldButtonViewWithAcceleration.getContext(), false,true);
		// Incrementing run ends threads from an earlier play, which would otherwise see state 1
		// again and keep going.
		run++;
		state = 1;
		loadData();
		runView();
	}	
	// Ends all threads through state after their current sleep: up to a second for loaders, the
	// recorded gap for view threads.
	public synchronized void stop(){
		if (state==1){
			state=0;
		}
		// Enables play and disables stop.
		setPlayStopButton(fieldButtonViewWithAcceleration.getContext(), true,false);
	}
	public int getState(){
		return state;
	}
	// Starts stopped, with an empty default map model.
	public TrackInRealTime(){
		state =0;
		value= new MapValueWithTrack();
		if (list != null){
			list.clear();
		}
	}
	// Finds both buttons by the property names of their getters; playe sets whether play can be
	// pressed, pausee the same for stop.
	public void setPlayStopButton(ViewerContext context, boolean playe,boolean pausee){
        FieldPresentation fPlay= context.getParentContext().getPanel().getPresentatorForName("fieldButtonViewWithAcceleration");
        fPlay.getViewer().setEditable(playe);     
        FieldPresentation fPause= context.getParentContext().getPanel().getPresentatorForName("fieldButtonViewWithAccelerationStop");  
        fPause.getViewer().setEditable(pausee);
	}

	@ListField (fields = @Field(
			propertiesLayout = "Split1/h/r/0.2:Split1/h/r/0.80",
			title = "", 
			order = 500,
			viewer = MapViewerWithObstacle.class
	))
	public MapValueWithTrack getValue(){
		return value;
	}
	@ListField (fields = @Field(
			propertiesLayout = "Split1/h/l/0.2:0/fillx/n/#",
	        title = "Прибор",
	        order = 20,
	        content = NavigationDevice.class,
	        viewer = UniversalSearchCriteraViewer.class,
	        propertiesField = "clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID"))
    public Long[] getListID() {
        return listID;
    }
    public void setListID(Long[] listID) {
        this.listID = listID;
    }  

	// With a map viewer present, zoom and centre are saved before updateUI() and set back after,
	// so the refresh keeps the view; otherwise each link of the context chain is null-checked
	// first.
	public void refreshMap(){
		if  (value.mapViewerWithTrack!=null) {
			int zoom = value.getZoomValue();
			double[] gp = value.getCenterPosition();
			fieldButtonViewWithAcceleration.getContext().getParentContext().getPanel().updateUI();
			value.setZoomValue(zoom);
			value.setCenterPosition(gp);
		} else if ((fieldButtonViewWithAcceleration.getContext()!= null) &&
				(fieldButtonViewWithAcceleration.getContext().getParentContext() != null) &&
				(fieldButtonViewWithAcceleration.getContext().getParentContext().getPanel()!= null)){
			fieldButtonViewWithAcceleration.getContext().getParentContext().getPanel().updateUI();
		}
	}
	
	// Value of the show-labels checkbox; changes are handled by ChangeShowHint.
	private boolean showHint = false;
	
	 @ListField (fields = @Field(		
		order = 30,
		propertiesLayout = "Split1/h/l/0.2:1/fillx/n/#",	
		title = "Отображать надписи",
		changeAction = ChangeShowHint.class		
		))
	 public boolean isShowHint() {
		return showHint;
	}
	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}
	
	
	// Play button: applies the panel to the bean, starts playback, then refreshes the map.
	BeanViewerAction<ViewerContext> fieldButtonViewWithAcceleration = new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object event) {
            // Runs before play(), which reads listID in loadData().
            getContext().getParentContext().getPanel().updateMainObject();
            play();    
            refreshMap();    
        } 
        
        @Override
        public String getIcon() {
            return ResourceStrings.btPlayBlue;
        }
        
    };	
	@ListField (fields = @Field(
			propertiesLayout = "Split1/h/l/0.2:2/fillx, h 700/n/#",
	        title = "",	               
	        order = 100,
	        viewer = ActionButton.class
	))
	public BeanViewerAction<ViewerContext> getFieldButtonViewWithAcceleration() {
		return fieldButtonViewWithAcceleration;
	}

	// Stop button: same sequence, with stop() in place of play().
	BeanViewerAction<ViewerContext> fieldButtonViewWithAccelerationStop= new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            stop();
            refreshMap();
        } 
        
        @Override
        public String getIcon() {
            return ResourceStrings.btStopBlue;
        }
        
    };
	@ListField (fields = @Field(
			propertiesLayout = "Split1/h/l/0.2:2#",
	        title = "",
	        order = 110,
	        viewer = ActionButton.class
	))
	public BeanViewerAction<ViewerContext> getFieldButtonViewWithAccelerationStop() {
		return fieldButtonViewWithAccelerationStop;
	}
	
	// Corners of the area to cache, set by two map clicks; x holds latitude and y longitude, as
	// passed to GeoPosition.
	double x1;
	double x2;
	double y1;
	double y2;
	
	// Tile source for saveCache(): zooms 0 to 16 of 18 levels, 256-pixel tiles, base URL from the
	// mapSource.BaseUrl property.
	public TileFactoryInfo getDefaultInfo() {
		
		TileFactoryInfo info = new TileFactoryInfo(0, 16, 18,
                256, true, true, // tile size is 256 and x/y orientation is normal
                ru.branerix.common.SysProperties.getProperty("mapSource.BaseUrl", "http://tile.openstreetmap.org"),
                "x", "y", "z")
                {
            public String getTileUrl(int x, int y, int zoom) {
                // Reverses the zoom for the URL: level 3 here is requested as 15.
                zoom = 18 - zoom;
                return this.baseURL +"/"+zoom +"/"+x+"/" + y +".png";
            }
        };
        return info;
	}
	// Click counter for area selection: 0 waits for the first corner, 1 for the second.
	int stateM =0;
	// Map viewer that already has the click listener.
	Object cacheListenerViewer;
	double[] gp;
	// Downloads the selected rectangle's tiles on a new thread, through a factory whose cache
	// stores them under data/TileCacheFile/.
	private void saveCache() {
		
		new Thread (new Runnable() {
			
			@Override
			public void run() {
		        TileFactoryInfo info = getDefaultInfo();
		        AbstractTileFactory tf = new AbstractTileFactory(info){
		        } ;		        
		        tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));
		        GeoPosition gpLT = new GeoPosition(x1,y1);
		        GeoPosition gpRB = new GeoPosition(x2,y2);
	        	
	        	System.out.println("p1: "+x1+":"+y1);
	        	System.out.println("p2: "+x2+":"+y2);
	        	
			    // Zooms 0 to 15 are fetched, each with its own tile range.
			    for (int zoom =0; zoom < 16; zoom ++){

	        		Point2D p1 = null;
	        		Point2D p2 = null;
			    	int dxt = 0;
					int dyt = 0;
					long xt =0;
					long yt = 0;
	        	
	        		p1 = GeoUtil.getBitmapCoordinate(gpLT.getLatitude(), gpLT.getLongitude(), zoom, tf.getInfo());
	        		p2 = GeoUtil.getBitmapCoordinate(gpRB.getLatitude(), gpRB.getLongitude(), zoom, tf.getInfo());

					// The first tile index comes from the smaller pixel coordinate: with 256-pixel
					// tiles, x = 1000 gives tile 3, whose left edge pStart.x is 768.
					xt = (int) (Math.min(p1.getX(), p2.getX())/tf.getTileSize(zoom));
					System.out.println("Номер тайла по х "+xt);
					yt = (int) (Math.min(p1.getY(), p2.getY())/tf.getTileSize(zoom));
					System.out.println("Номер тайла по y "+yt);
					Point2D pStart = new Point2D.Double(tf.getInfo().getTileSize(zoom)*xt, tf.getInfo().getTileSize(zoom)*yt);
					// The tile count adds 0.5 before rounding, so a partly covered tile is still
					// counted. If the far corner is 1.2 tiles past the start, this gives
					// round(1.7) = 2 tiles. The start tile comes from the smaller coordinate of the
					// two points, so the two clicks can be in either order along an axis.
					dxt =(int) Math.abs(Math.round ((Math.max(p1.getX(), p2.getX()) - pStart.getX())/tf.getTileSize(zoom)+0.5));
					dyt =(int) Math.abs(Math.round ((Math.max(p1.getY(), p2.getY()) - pStart.getY())/tf.getTileSize(zoom)+0.5));
					if (dxt<1) dxt =1;
					if (dyt<1) dyt =1;
					System.out.println("zoom = "+zoom+"  "+dxt+" X "+ dyt+" тайлов");
					for (int i = 0; i< dxt; i++){
						for (int j = 0; j< dyt; j++){
						        // getTile() starts the load and the loop below waits for it, so
						        // tiles are fetched one at a time.
						        Tile tile = tf.getTile((int)xt+i,(int)yt+j, zoom);
						        System.out.println(tile.getURL());	
					        	int time = 300;
						        // wait up to 300 * 100 ms for the tile; give up the whole download on timeout
						        while (!tile.isLoaded()){
						        	try {
										Thread.sleep(100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
						        	// return leaves run(), so one slow tile also cancels all
						        	// remaining tiles and zooms.
						        	if (--time==0){						        		
						        		System.out.println("Time out.");
						        		return;
						        	}
						        }
				        }
					}
	        		}			
				
			}
		}	).start();;
		
	}
	
	// Save-area button: arms area selection on the map; the next two clicks pick the corners and
	// start saveCache().
	BeanViewerAction<ViewerContext> fieldButtonAction= new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object event) {
        	getContext().getParentContext().getPanel().updateMainObject();
        	
                // The listener is added once per map viewer, so pressing again does not make a
                // click count more than once.
                if (TrackInRealTime.this.cacheListenerViewer != TrackInRealTime.this.value.mapViewerWithTrack) {
                TrackInRealTime.this.cacheListenerViewer = TrackInRealTime.this.value.mapViewerWithTrack;
                TrackInRealTime.this.value.mapViewerWithTrack.addListener(new BeanViewerAction() {
    				@Override
    				public void actionPerformed(Object message) {
    					// Turns the click into map pixels by adding its offset from the viewer's
    					// middle to the map centre: on an 800-pixel-wide viewer, a click at x 500
    					// adds 100. pixelToGeo then gives lat/lon.
    					double[] c = value.mapViewerWithTrack.getCenterMap();
	        		MouseEvent e = (MouseEvent ) message;
	        		double x = c[0] + e.getPoint().getX() -value.mapViewerWithTrack.getWidthMap()/2;
	        		double y = c[1] + e.getPoint().getY() -value.mapViewerWithTrack.getHeightMap()/2;
	        		gp = value.mapViewerWithTrack.pixelToGeo(new double []{x,y}); //center offsets
	        		System.out.println("StateM = "+stateM);
	        		// The first click stores one corner; the second stores the other, resets
	        		// stateM and starts the download.
	        		if (stateM==0){
	        			x1=gp[0];
	            		y1=gp[1];
	        			stateM++;
	        		} else if (stateM==1){
	        			x2=gp[0];
	            		y2=gp[1];
	        			stateM=0;
	        			saveCache();
	        		}
	        		
	    				
    				}
  					
    			}, 1, true);
                }
        		
                refreshMap();    
        } 
        
        @Override
        public String getName() {
            return "Сохранить область";
        }
        
    };
	@ListField (fields = @Field(
			propertiesLayout = "Split1/h/l/0.2:3#",
	        title = "",
	        order = 160,
	        viewer = ActionButton.class
	))
    public BeanViewerAction<ViewerContext> getFieldButtonAction() {
        return fieldButtonAction;
    }


}
