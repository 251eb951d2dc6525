/*
 * Keeps a live map of navigation devices. On play it fetches one last known point per device, then
 * starts one loader thread and one viewer thread per returned point. Loader threads poll the
 * server every few seconds for newer points and push them into that device's OneTrack. Viewer
 * threads pop points from the same OneTrack and draw them with a heading, sleeping for the
 * recorded gap between consecutive points. The shared state field gates both kinds of thread, the
 * run counter retires threads left from an earlier play, and the annotated getters feed the
 * bean-viewer form.
 */
package ru.raltezo.vms.ui.tracks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.transport.TransportDirectoryToDeviceViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

public class TrackInRealTimeCommon extends CommonObjectWithKey{
	
	/**
	 * Selected device ids; null means every device, resolved by getFullListID.
	 */
	Long[] listID			= null;
	/**
	 * NDDataThin records from the last load; each element becomes the seed of one track in
	 * loadData.
	 */
	Object[] listLastPoint 	= null;
	MapValueWithTrack  value;	
	boolean showHint			= false;
	/**
	 * Flags passed unchanged to MapValueWithTrack.event for every drawn point; replaced by the
	 * workplace runtime parameter InfoOnGPSDevice when that is present.
	 */
	String infoOnGPSDevice	= "0100000";
	String apiKeyForCloudmade = null; 
	String apiKeyForMapQuest = null; 
	
	/**
	 * When true, runView replaces the map value on every play, keeping only its centre, zoom and
	 * map type.
	 */
	boolean newMap	= true;
	/**
	 * Seconds a loader thread waits between server polls, checked one second at a time.
	 */
	long		waitSec	= 3;
	
	/**
	 * 0 when stopped, 1 while playing; both thread loops keep going only while it reads 1.
	 */
	int state = 0;
	
	/**
	 * Raised on each play(); a viewer thread ends once it no longer matches the value it started with.
	 */
	volatile int run = 0;
	
	/**
	 * One OneTrack per device, filled by its loader thread and drained by its viewer thread; play
	 * clears it before refilling.
	 */
	List<OneTrack> list		= new ArrayList<OneTrack>();
	/**
	 * Next free track index for loader threads and viewer threads; each thread claims one index at
	 * start, so n threads of one kind get indexes 0 to n-1.
	 */
	int currentLoad 		= 0;
	int currentView 		= 0;
	
	List<BeanViewerAction<ViewerContext>> listEasyBt = new ArrayList<BeanViewerAction<ViewerContext>>();
	List<BeanViewerAction<ViewerContext>> listGroup1Bt = new ArrayList<BeanViewerAction<ViewerContext>>();
	List<BeanViewerAction<ViewerContext>> listGroup2Bt = new ArrayList<BeanViewerAction<ViewerContext>>();
	/**
	 * Runtime parameters of the workplace bound to this page; stays null when the page has no
	 * workplace.
	 */
	HashMap<String,String> sp = null;
	
	public TrackInRealTimeCommon(String keyPage) {
		super(keyPage);
		// Defaults are overridden only when the page has a workplace and the key is present; a
		// missing key leaves the field default.
		if (InitializedVariable.getWorkplaceId(keyPage)!=null){
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("InfoOnGPSDevice")!=null){
				setInfoOnGPSDevice(sp.get("InfoOnGPSDevice"));
			}
			if (sp.get("ApiKeyForCloudmade")!=null){
				setApiKeyForCloudmade(sp.get("ApiKeyForCloudmade"));
			}
		}
		
		state = 0;
		value = new MapValueWithTrack();
		if (list!=null)
			list.clear();
		
		
	}
	
	/**
	 * Вкладка с картой, на который отображается информация
	 */
	@ListField(fields=@Field(title="",order=500,viewer=MapViewerWithTrack.class,propertiesLayout="Split1/h/r/0.25"))
	public MapValueWithTrack getValue() {
		return value;
	}

	/**
	 * Показывать ли надписи
	 */
	@ListField(fields=@Field(
			title="Отображать надписи",
			order=30,
			propertiesLayout="Split1/h/l/0.25:0///#w 300")
			)
	public boolean isShowHint() {
		return showHint;
	}

	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}

	/**
	 * Вкладка с кнопками
	 */
	@ListField(fields=@Field(
			title="",
			propertiesUI="onlyOnePressed=false",
			order=40,
			propertiesLayout="Split1/h/l/0.25:1",
			viewer=ListActionViewer.class))
	public List<BeanViewerAction<ViewerContext>> getListEasyBt() {
		return listEasyBt;
	}
	
	public void addListEasyBt(BeanViewerAction<ViewerContext> newA) {
		listEasyBt.add(newA);
	}
	
	/**
	 * Вкладка с кнопками
	 */
	@ListField(fields=@Field(
			title="",
			propertiesUI="onlyOnePressed=true",
			order=45,
			propertiesLayout="Split1/h/l/0.25:1",
			viewer=ListActionViewer.class))
	public List<BeanViewerAction<ViewerContext>> getListGroup1Bt() {
		return listGroup1Bt;
	}
	
	public void addListGroup1Bt(BeanViewerAction<ViewerContext> newA) {
		listGroup1Bt.add(newA);
	}
	
	/**
	 * Вкладка с кнопками
	 */
	@ListField(fields=@Field(
			title="",
			propertiesUI="onlyOnePressed=true",
			order=50,
			propertiesLayout="Split1/h/l/0.25:1",
			viewer=ListActionViewer.class))
	public List<BeanViewerAction<ViewerContext>> getListGroup2Bt() {
		return listGroup2Bt;
	}
	
	public void addListGroup2Bt(BeanViewerAction<ViewerContext> newA) {
		listGroup2Bt.add(newA);
	}
	
	
	/**
	 * Транспорт
	 */
	@ListField(fields=@Field(
			title="Транспорт ",
			content=AdvancedSearchItem.class,
			order=50,
			propertiesLayout="Split1/h/l/0.25:2///#w 300",
			viewer=TransportDirectoryToDeviceViewer.class,
			propertiesField="clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID"
			)
		)
	public Long[] getListID() {
		return listID;
	}
	
	/**
	 * Returns the selected ids; with nothing selected, returns the ids of all navigation devices,
	 * requested with no count limit, or null when the server returns none.
	 */
	public Long [] getFullListID(){
		if (getListID()==null){
			NavigationDeviceSearchCriteria scND=new NavigationDeviceSearchCriteria();
			scND.setCount(Integer.MAX_VALUE);
			SearchResultList sr = ((NavigationDeviceWSProxy)CurrentProxyFactory.getProxy(NavigationDevice.class)).getList(InitializedVariable.context, scND);
			if (sr.isEmpty()) return null;
			List<Long> deviceIdList = new ArrayList<Long>();
			for (int i=0;i<sr.getObjList().length;i++){
				deviceIdList.add(((NavigationDevice)sr.getObjList()[i]).getId());
			}
			return deviceIdList.toArray(new Long[deviceIdList.size()]);
		}else{
			return getListID();
		}
	}

	public void setListID(Long[] listID) {
		this.listID = listID;
	}
	
	public void loadListLastPoint (){
		NDDataWSProxy proxy = ((NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class));
		NDDataSearchCriteria sc = new NDDataSearchCriteria();
		// Starts from the proxy's criteria template, then narrows it to the device list, with no
		// count limit, oldest first.
		sc = (NDDataSearchCriteria)proxy._getSearchCriteriaTemplate();
		sc.setDeviceIdList(this.getFullListID());
		sc.setCount(Integer.MAX_VALUE);
		sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
		
		// A null result makes loadData return without starting any threads.
		listLastPoint = proxy.getLastDataThin(InitializedVariable.context, sc);
		if (listLastPoint != null) System.out.println(listLastPoint.length);
	}
	
	//Параллельная подгрузка данных по списку всех устройств
	public void loadData(){
		
		// Indexing list by i assumes list was empty on entry, which play ensures by clearing it
		// first.
		loadListLastPoint();
		if (listLastPoint == null) return;
		
		for (int i=0;i<listLastPoint.length;i++){
			// Seeds the track with the last point converted to a full NDData, so the viewer has a
			// point to draw at once and the loader knows where to resume.
			OneTrack track = new OneTrack(((NDDataThin)listLastPoint[i]).getDeviceId(),new ArrayList<NDData>(), null);
			list.add(track);
			
			NDData data = new NDData();
			data.setCreatedDateTime(((NDDataThin)listLastPoint[i]).getCreatedDateTime());
			data.setDeviceId(((NDDataThin)listLastPoint[i]).getDeviceId());
			data.setLat(((NDDataThin)listLastPoint[i]).getLat());
			data.setLon(((NDDataThin)listLastPoint[i]).getLon());
			data.setId(((NDDataThin)listLastPoint[i]).getId());
			list.get(i).pushNDData(data);
		
			// Captures the play generation; after another play, run no longer matches and the wait
			// loop ends this thread.
			final int myRun = run;
			(new Thread(new Runnable() {
				 
				 @Override
				 public void run() {
					 NDDataWSProxy proxy = ((NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class));
					 // cur comes from the shared counter, not from i, so thread start order
					 // decides which track a thread follows; each index is still claimed once.
					 int cur = incCurrentLoad();
					 NDDataSearchCriteria sc = new NDDataSearchCriteria();
					 sc = (NDDataSearchCriteria)proxy._getSearchCriteriaTemplate();
					 sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
					 sc.setDeviceIdList(new Long[]{list.get(cur).getDeviceId()});
					 Date dateS = null;
					 Date dateE = null;
					 int curState = getState();
					 while(curState == 1){
						 try{
							 // The first pass only fixes the start time: the seeded point's
							 // timestamp, or now if the track is empty. The first query therefore
							 // comes after one full wait.
							 if (dateS==null){								 
								 if (list.get(cur).list!=null && list.get(cur).list.size()>0){
									 dateS = list.get(cur).list.get(0).getCreatedDateTime();
								 }else{
									 dateS = new Date();	
								 }
							 }else{
								 // Asks for points between the last seen timestamp and now; dateS
								 // then moves to the newest pushed point, so the next poll starts
								 // there.
								 dateE = new Date();
								 sc.setCreatedDateTimeFrom(dateS);
								 sc.setCreatedDateTimeTill(dateE);
								 Object [] tl = null;
								 // When the call fails, tl stays null, nothing is pushed and dateS
								 // is unchanged, so the next pass asks for the same window again.
								 try {
									 tl = proxy.getList(InitializedVariable.context, sc).getObjList();
								 } catch (Exception e) {
									 e.printStackTrace();
								 }
								 if (tl!=null)
								 for(Object d:tl){
									 list.get(cur).pushNDData((NDData)d);
									 dateS = ((NDData)d).getCreatedDateTime();
								 }
							 }
							 
							 try {
								 long i = 0;
								 // Sleeps one second at a time for up to waitSec seconds and
								 // leaves early when state drops to 0. If run has changed,
								 // curState becomes 0, so the outer loop ends too. Example:
								 // waitSec 3 gives at most three one-second sleeps per poll.
								 for (curState = getState(); i<waitSec && curState==1; curState = (myRun == run) ? getState() : 0, i++) {
									 Thread.sleep(1000);
								 }							
							 } catch (InterruptedException e1) {
								 e1.printStackTrace();
							 }
							 
						 }catch(Exception e){
							 // Any other failure ends this device's loader thread for good; a call
							 // error is retried on the next pass.
							 curState = 0;
						 }
					 }				 
				 } 
			 })).start();
		}
	}
		
	
	/**
	 * Heading from prev to last in degrees clockwise from north, with lat/lon taken as flat
	 * coordinates; null when the points are closer than 1e-10. Trace: east gives asin(0)=0, then
	 * 90, then 270 for positive dLon, then 90; west gives 90, then 270; south gives 180; due north
	 * gives 360.
	 */
	public synchronized Double getAngle(NDData prev, NDData last){
		Double angle = null;
		
		Double len = Math.sqrt(
				(last.getLon()-prev.getLon())*(last.getLon()-prev.getLon())
				+(last.getLat()-prev.getLat())*(last.getLat()-prev.getLat())	
		); 		
		if (len>0.0000000001){
			angle = Math.asin((last.getLat()-prev.getLat())/len);
			angle = 90-180*angle/Math.PI;
			if ((last.getLon()-prev.getLon()) > 0){
				angle = 360-angle;
			}
			angle = 360-angle;
		}
		return angle;
	}
	
	/**
	 * Passes the device id, point, heading and infoOnGPSDevice flags to the map value as a default
	 * node; curOnly fills two of the arguments.
	 */
	public synchronized void viewPoint(final int cur, NDData data, boolean curOnly, Double angle){
		value.event(data.getDeviceId(), data, curOnly, angle, getInfoOnGPSDevice(), NodeType.DEFAULT, null, curOnly);
		
	}
	
	/**
	 * With newMap set, the map value is rebuilt at the same centre, zoom and map type. One viewer
	 * thread then starts per track in list; loadData has added every track before it returns.
	 */
	public void runView(){				
		if (value!=null){
			if (newMap) {
				double[] latlon = value.getCenterPosition();
				value = new MapValueWithTrack(latlon[0], latlon[1], value.getZoomValue(), value.getTypeMapObject());
			}
		}else{
			value = new MapValueWithTrack();
		}
		
		for (int i=0;i<list.size();i++){
			final int myRun = run;
			(new Thread(new Runnable() {
				@Override
				public void run() {
					int cur = getCurrentView();
					NDData data = null;
					long sl=0;
					NDData prev=null;
					Double angle=null;
					int curState = getState();
					while(curState==1){
						// Default pause of 2 s, used when nothing was popped and for a track's
						// first point, which has no predecessor.
						sl = 2000;
					try{
						data = list.get(cur).popNDData();
						prev = list.get(cur).getPrev();
						if (data!=null){
							if (prev!=null){
								// angle keeps its value across passes; it is null only until a
								// track's second point is drawn.
								angle = getAngle(prev, data);							
							}
							viewPoint(cur, data, true, angle);
							
							if (prev!=null){
								// Replays at recorded speed: points stamped 5 s apart give a 5000
								// ms sleep. Math.abs covers timestamps that arrive out of order.
								sl = data.getCreatedDateTime().getTime()-prev.getCreatedDateTime().getTime();
							}
													
							list.get(cur).setPrev(data);
						}
						try {
							Thread.sleep(Math.abs(sl));
						} catch (InterruptedException e) {				
							e.printStackTrace();
						}
						// After another play, run differs from myRun, so this thread stops after
						// its current sleep even though state is 1 again.
						curState = (myRun == run) ? getState() : 0;
					}catch(Exception e){
						curState = 0;
					}
				}

				} 
			})).start();
		}
		
	}
		
	/**
	 * Returns the current value, then increments it under the object lock, so concurrent loader
	 * threads never share an index.
	 */
	synchronized int incCurrentLoad(){
		int temp = currentLoad;
		currentLoad++;
		return temp;
	}
	
	synchronized int getCurrentLoad(){
		return currentLoad;
	}
	
	/**
	 * Returns currentView, then increments it under the lock, giving each viewer thread its own
	 * track index.
	 */
	synchronized int getCurrentView(){
		int temp = currentView;
		currentView++;
		return temp;
	}
	
	/**
	 * Order matters here. Counters and list are reset before state goes to 1, so new threads index
	 * from 0. Threads from an earlier run end after their current sleep.
	 */
	public synchronized void play(ViewerContext context){	
		currentView = 0;
		currentLoad = 0;
		if (list != null) list.clear();
		setPlayStopButton(context, false, true);
	
		run++;
		state = 1;
		
		loadData();		
		runView();
		
	}
	
	/**
	 * Only switches state. Loader threads notice it within about a second and viewer threads after
	 * their current sleep. Re-enables play and disables stop.
	 */
	public synchronized void stop(ViewerContext context){
		if (state == 1){
			state = 0;
		}
		setPlayStopButton(context, true, false);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	
	
	/**
	 * Looks up the btPlay and btStop presenters on the parent panel and sets whether each can be
	 * used; a presenter that is not found is skipped.
	 */
	public void setPlayStopButton(ViewerContext context, boolean playe, boolean pausee) {
		FieldPresentation fPlay = context.getParentContext().getPanel().getPresentatorForName("btPlay");
		if (fPlay!=null) fPlay.getViewer().setEditable(playe);
		FieldPresentation fPause = context.getParentContext().getPanel().getPresentatorForName("btStop");
		if (fPause!=null) fPause.getViewer().setEditable(pausee);
		
	}
	
	/**
	 * Saves zoom and centre before updateUI and restores them afterwards, so a redraw keeps the
	 * current view; without an attached viewer it only redraws.
	 */
	public void refreshMap(ViewerContext context) {
		if (value.mapViewerWithTrack!=null){
			int zoom = value.getZoomValue();
			double[] gp = value.getCenterPosition();
			context.getParentContext().getPanel().updateUI();
			value.setZoomValue(zoom);
			value.setCenterPosition(gp);
		}else{
			context.getParentContext().getPanel().updateUI();
		}
		
	}


	public BeanViewerAction<ViewerContext> getBtPlay() {
		return btPlay;
	}

	
	/**
	 * Play button: delegates to playAndRefreshMap with the button's own context.
	 */
	BeanViewerAction<ViewerContext> btPlay = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			playAndRefreshMap(getContext());
		}
		@Override
		public String getIcon() {
			return ResourceStrings.btPlayBlue;
		}		
	};
	
	/**
	 * Order: the panel's main object is updated first, play restarts loading and drawing, and the
	 * map is refreshed last, after play may have replaced value.
	 */
	public void playAndRefreshMap(ViewerContext context){
		
		context.getParentContext().getPanel().updateMainObject();
		play(context);
		refreshMap(context);
	}

	public BeanViewerAction<ViewerContext> getBtStop() {
		return btStop;
	}
	/**
	 * Stop button: updates the panel's main object, stops the threads, then refreshes the map.
	 */
	BeanViewerAction<ViewerContext> btStop = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {		
			getContext().getParentContext().getPanel().updateMainObject();
			stop(getContext());
			refreshMap(getContext());
		}
		@Override
		public String getIcon() {
			return ResourceStrings.btStopBlue;
		}
	};

	public String getInfoOnGPSDevice() {
		return infoOnGPSDevice;
	}

	public void setInfoOnGPSDevice(String infoOnGPSDevice) {
		this.infoOnGPSDevice = infoOnGPSDevice;
	}

	public String getApiKeyForCloudmade() {
		return apiKeyForCloudmade;
	}

	public void setApiKeyForCloudmade(String apiKeyForCloudmade) {
		this.apiKeyForCloudmade = apiKeyForCloudmade;
	}

	public String getApiKeyForMapQuest() {
		return apiKeyForMapQuest;
	}

	public void setApiKeyForMapQuest(String apiKeyForMapQuest) {
		this.apiKeyForMapQuest = apiKeyForMapQuest;
	}
	
}
