/*
 * Screen bean that draws routes from chosen devices to an alarm point and lists the devices by
 * route distance. The house button loads the chosen building's coordinates into alarmPoint and
 * shows it as a flag. The calculate button fetches each device's last position and starts one
 * thread per position to request a route to the alarm point. Each thread stores its route points
 * in listP, draws them, and posts a PathInfo row to listPath through the Swing event queue, where
 * the list is re-sorted so the nearest device comes first.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.building.BuildingDirectoryViewer;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.navigationdevice.DeviceAndTransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.DeviceInfoParams;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;
import ru.branerix.ws.objects.vms.ext.NavigationPointExt;

/**
 * Вычисление кратчайшего пути.
 */
@Deprecated
@ListView(views = @View(actions = { }, layoutKeys={"tabSplitPercentLayoutManager"}, title = "Вычисление кратчайшего пути old"))
public class CalcShortestPath {
	
	// Map model shown by the viewer; viewAlarmPoint replaces it with a new instance centred on the
	// alarm point, keeping the previous zoom and object type.
	private MapValueWithTrack value=null;
	// Device ids from the device field; sent both to the last-position query and to getInfo, whose
	// results are paired with these ids by index.
	private Long[] listID; // устройства
	private boolean showHint=false; // признак-Показывать надписи
	
	private BuildingExt adress;
	
	private NDDataThin alarmPoint; // точка ЧС
	
	
	// Synchronized because route threads append to it at the same time; holds NavigationPointExt
	// entries tagged with device id and colour, and is cleared at the start of each calculation.
	List<Object> listP=Collections.synchronizedList(new ArrayList<Object>()); // список путей ко всем устройствам
	
	
	// Rows of the result table; updateListPath changes it on the Swing event thread and keeps it
	// sorted by route distance, ascending.
	List<PathInfo> listPath=new ArrayList<PathInfo>(); // список расстояний по прибору
	
	
	// Route colours; getInfo picks one per device by the device's index modulo 7.
	Color[] listColor={new Color(255,0,0,255),
			new Color(0,255,0,255),
			new Color(0,0,255,255),
			new Color(255,255,0,255),
			new Color(255,0,255,100),
			new Color(0,255,255,100),
			new Color(0,0,0,100),
			new Color(127,255,0,100)
	};
	
	public NDDataThin getAlarmPoint() {
		return alarmPoint;
	}
	
	public void setAlarmPoint(NDDataThin alarmPoint) {
		this.alarmPoint = alarmPoint;
	}

	/**
	 * создаем точку аварии
	 * 
	 * @param lat
	 * @param lon
	 */
	public void createAlarmPoint(Double lat,Double lon ){
		// A new point is built rather than the old one changed, so only latitude and longitude are
		// set on it.
		NDDataThin alarmPoint=new NDDataThin();
		alarmPoint.setLat(lat);
		alarmPoint.setLon(lon);
		this.setAlarmPoint(alarmPoint);
	}

	// Starts with an empty map model so the viewer has a value before any alarm point exists.
	public CalcShortestPath(){
		value = new MapValueWithTrack();
	}
	
	@ListField(fields = @Field(
			viewer = MapViewerWithOneTrack.class, propertiesLayout = "Split1/h/r/0.25",
			title = "", order = 500 ))
	public MapValueWithTrack getValue() {
		return value;
	}

	@ListField(fields = @Field( title = "Отображать надписи", order = 30,
			propertiesLayout = "Split1/h/l/0.25:0///#w 300"))
	public boolean isShowHint() {
		return showHint;
	}

	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}
	@ListField(fields = 
		@Field(title = "Прибор ",
				content = AdvancedSearchItem.class,
				order = 50,
				propertiesLayout = "Split1/h/l/0.25:1///#w 300",
				viewer=DeviceAndTransportDirectoryViewer.class))
	public Long[] getListID() {
		return listID;
	}

	public void setListID(Long[] listID) {
		this.listID = listID;
	}
	
	@ListField(
			fields = @Field(title = "Адрес ",
					readOnly = false,
							content = BuildingExt.class,
							order = 150, propertiesLayout = "Split1/h/l/0.25:2///#w 300",
							viewer = BuildingDirectoryViewer.class))
	public BuildingExt getBuildingExt() {
		return adress;
	}

	public void setBuildingExt(BuildingExt buildingExt) {
		this.adress = buildingExt;
	}
	
	
	@ListField(
			fields = @ru.branerix.beanviewer.annotation.Field(
					title = "", order = 160, 
					propertiesLayout = "Split1/h/l/0.25:2", 
					viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtGoToHouse(){
		return btGoToHouse;
	} 
	
	BeanViewerAction<ViewerContext> btGoToHouse = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			BeanPanel p=(BeanPanel)getContext().getParentContext().getPanel();
			// Pulls edited field values into this bean first, so the building read below is the
			// one chosen on screen.
			p.updateMainObject();
			
			// Nothing happens if no building has been chosen.
			Long id = CalcShortestPath.this.getBuildingExt() == null ? null : CalcShortestPath.this.getBuildingExt().getId();
			
			if (id != null) {
				BuildingWSProxy buildingProxy = (BuildingWSProxy) CurrentProxyFactory
						.getProxy(Building.class);
				// Fetches the full building by id, since the selection supplies only the id.
				Building building = buildingProxy.getCurrentObject(
						InitializedVariable.context, id);
				// A building without both coordinates is ignored and the map is left as it was.
				if (building != null && building.getLat() != null
						&& building.getLon() != null) {
					// показываем точку на карте
					CalcShortestPath.this.createAlarmPoint(building.getLat(), building.getLon());
					CalcShortestPath.this.viewAlarmPoint();
				}
			}

		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFlagRed; 
		} 
	};
	
	@ListField(	fields = @Field(
			title = "", order = 170, 
			propertiesLayout = "Split1/h/l/0.25:3///#w 330",
			viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtCalcPath(){
		return btCalcPath;
	}
	
	BeanViewerAction<ViewerContext> btCalcPath = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			BeanPanel p=(BeanPanel)getContext().getParentContext().getPanel();
			
			// Commits the form so listID reflects the devices on screen before the calculation.
			p.updateMainObject();
			if (alarmPoint == null) {
				return;
			}
			// сначала получить список последних точек для каждого устройства
			// по мере готовности каждого пути - рисуем его

			listP.clear(); // очищаем список точек путей
			currentLoad=0; // кол-во просчитанных путей
			clearListPath(); // очищаем список путей
			// Redraws the map with only the flag, dropping routes drawn by an earlier run.
			viewAlarmPoint();
			
			// получаем последние точки
			NDDataWSProxy nddataProxy = ((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class));
			NDDataSearchCriteria sc=new NDDataSearchCriteria();
			sc=(NDDataSearchCriteria)nddataProxy._getSearchCriteriaTemplate();
			sc.setDeviceIdList(getListID());
			// Requests the last point of each listed device, ordered by creation time.
			sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
			// последние точки по всем устройствам
			final Object[] listLastPoint=nddataProxy.getLastDataThin(InitializedVariable.context, sc);
			
							
			// Built before any thread starts, so each thread can look up its device's name and
			// colour by device id.
			final Map<Long, PathInfo> listPathCur = getInfo(getListID());
			final NavigationPoint alarm=new NavigationPoint();
			// Needs an alarm point set first, through the house button or createAlarmPoint;
			// otherwise the calculation is skipped above.
			alarm.setLat(alarmPoint.getLat()); // точка ЧС
			alarm.setLon(alarmPoint.getLon());
		
			if ( listLastPoint!=null){
				for ( int i=0;i<listLastPoint.length;i++){
					// One thread per last point; a thread does not use i but takes its index from
					// getCurrentLoad, so N threads together claim indices 0 to N-1, once each, in
					// whatever order they run.
					Thread thread=new Thread(new Runnable() {
						
						@Override
						public void run() {
							int cur=getCurrentLoad();
							
							NDDataThin nd=(NDDataThin)listLastPoint[cur];
							NavigationPoint from=new NavigationPoint();
							from.setLat(nd.getLat());
							from.setLon(nd.getLon());

			    			long beg_time=System.currentTimeMillis();
			    			
							NavigationWSProxy proxy=((NavigationWSProxy) CurrentProxyFactory.getProxy(NavigationPoint.class));
							RouteNavigationParam param=new RouteNavigationParam();
							param.setFrom(from);
							param.setTo(alarm);
							param.setLimitRange(null);
							NavigationPoint[] points=proxy.getRoute(InitializedVariable.context, param);
							
							// узнаем расстояние от транспорта до ЧС
							PathInfo pathInfo=listPathCur.get(nd.getDeviceId());
							// The route distance is the fitness of the final route point; for
							// example, a final fitness of 1250.5 gives param 1250.5, the value the
							// table sorts by.
							pathInfo.setParam(new BigDecimal(points[points.length-1].getFitness().doubleValue()));
							
							// Queued onto the Swing thread, so this worker never changes listPath
							// itself.
							updateListPath(pathInfo);
							
							System.out.print(new StringBuilder(" lat=").append(nd.getLat()).append(" lon=").append(nd.getLon()).toString() );
							System.out.println(new StringBuilder(" dId=").append(nd.getDeviceId()).append(" points.length=").append(points.length).append(" t=").append((System.currentTimeMillis()-beg_time)/1000.).toString());
						
							// Each route point is stored with the device id and colour so that
							// viewAllPath() can redraw the whole set later.
							for ( int j=0;j<points.length;j++){
								NavigationPointExt curp= new NavigationPointExt(nd.getDeviceId(),points[j].getLat(),points[j].getLon(),pathInfo.getColor());
								listP.add(curp);
							}
							// Draws only this device's route, so routes appear one by one as
							// threads finish.
							viewAllPath(nd.getDeviceId());
						}
					});
					thread.start();
				}
			}
		}

		@Override
		public String getName() {
			return "Расчет кратчайшего пути до точки"; 
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btCalcPath; 
		}
	};
	
	// Next index into the last-point array; reset to 0 before each calculation and advanced only
	// through getCurrentLoad.
	int currentLoad=0; 
	
	// Synchronized so two threads never receive the same index; returns the value before the
	// increment, so the first call gives 0 and the second gives 1.
	synchronized int getCurrentLoad(){
		int temp=currentLoad;
		currentLoad++;
		return temp;
	}
	
	/*
	 * Достать информацию с сервера
	 */
	private Map<Long, PathInfo> getInfo(Long[] listId) {
		
		// Asks the server for information on all devices at the current time and builds one
		// PathInfo per id, keyed by device id.
		Map<Long, PathInfo> listPathCur=new HashMap<Long, PathInfo>();
		
		final NavigationDeviceWSProxy navigationDeviceProxy = ((NavigationDeviceWSProxy) CurrentProxyFactory
				.getProxy(NavigationDevice.class));

		DeviceInfoParams p = new DeviceInfoParams();
		p.setDeviceIdList(listId);
		p.setDate(new Date());
		String str = navigationDeviceProxy.getInfoByParams(
				InitializedVariable.context, p);
		// Blocks are separated by '_' and paired with listId by position, so block i belongs to
		// listId[i].
		String[] blokData = str.split("_");

		for (int i = 0; i < blokData.length; i++) {
			String[] deviceInfo = blokData[i].split(";");
			String info = "";
			// The label is the last field of a two- or three-field block; for example, 'a;b' gives
			// 'b' and 'a;b;c' gives 'c'. Any other field count falls back to the first field.
			switch (deviceInfo.length) {
			case 2:
				info = deviceInfo[1];
				break;
			case 3:
				info = deviceInfo[2];
				break;
			default:
				info = deviceInfo[0];
				break;
			}
			
			Long dId = listId[i];
			PathInfo pathInfo=new PathInfo();
			pathInfo.setId(dId);
			// The colour index is i mod 7; for example, the tenth device (i=9) gets index 2, the
			// blue entry.
			pathInfo.setColor((listColor[new BigDecimal(i).toBigInteger().mod(new BigDecimal(7).toBigInteger()).intValue()]));
			pathInfo.setName(info);
			
			listPathCur.put(dId, pathInfo);
		}
		return listPathCur;

	}
	/**
	 * вставить значение в список путей
	 * с обновлением
	 * @param pathInfo
	 */
	protected void updateListPath(final PathInfo pathInfo ){
		// Runs later on the Swing event thread, because callers are route threads; the add,
		// re-sort and repaint happen together there.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				listPath.add(pathInfo);
				Collections.sort(listPath, comparePathInfo());
				BeanPanel p=(BeanPanel)CalcShortestPath.this.btCalcPath.getContext().getParentContext().getPanel();
				p.updateUI();
			}
		});
	}
	/**
	 * очищаем список путей
	 * с обновлением
	 */
	protected void clearListPath(){
		// Runs on the calling thread, unlike updateListPath; the calculate action calls it before
		// any route thread starts.
		listPath.clear();
		BeanPanel p=(BeanPanel)this.btCalcPath.getContext().getParentContext().getPanel();
		p.updateUI();
	}
	
	/**
	 * тут отсортируем список устройств по кратчайшему пути на возрастание
	 * 
	 * @return
	 */
	private Comparator<? super PathInfo> comparePathInfo() {
	    // Orders rows by param, the route distance, ascending, so the closest device comes first.
	    return new Comparator<PathInfo>() {
	        public int compare(PathInfo first, PathInfo second) {
	            return first.getParam().compareTo(second.getParam());
	        }
	    };
	} 
	
	/**
	 * отображаем точку ЧС
	 * 
	 */
	protected void viewAlarmPoint(){
		// Zoom defaults to 5 when no map viewer is attached yet; otherwise the viewer's current
		// zoom is kept.
		int zoom = 5;
		if (value != null && value.mapViewerWithTrack != null) {
			zoom = value.getZoomValue();
		}
		MapValueWithTrack.TypeMapObject tMO = MapValueWithTrack.TypeMapObject.FLAG;
		if (value != null) {
			tMO = value.getTypeMapObject();
		}
		// A new model replaces everything drawn before; alarmPoint must be non-null here.
		value = new MapValueWithTrack(alarmPoint.getLat(),alarmPoint.getLon(), zoom, tMO);
		BeanPanel p=(BeanPanel)this.btCalcPath.getContext().getParentContext().getPanel();
		p.updateUI();
		value.setCenterPosition(
				new double[] { alarmPoint.getLat(),
						alarmPoint.getLon() });

		// Draws the flag as an event with id -1 and node type FLAG.
		value.event(-1L, new double[] { alarmPoint.getLat(),
				alarmPoint.getLon() }, new Date(), true, null, null,
				NodeType.FLAG);
	}
	
	/**
	 * отображаем на экране все точки пути
	 * 
	 */
	protected void viewAllPath(){
		// Resets the map to just the flag, then replays every stored route point as a
		// default-sized node.
		viewAlarmPoint();
		for ( int i=0;i<listP.size();i++){
			NavigationPointExt nd =(NavigationPointExt)listP.get(i);
			value.event(nd.getDeviceId(), 
					new double[] {nd.getLat(),nd.getLon()}, new Date(), false, null, null,
					NodeType.DEFAULT,nd.getColor());
		}
	}
	
	/**
	 * отображаем выбранный путь
	 * @param deviceid
	 */
	protected void viewAllPath(Long deviceid ){
		
		// Scans all stored points and draws only those of the given device, as small nodes.
		for ( int i=0;i<listP.size();i++){
			NavigationPointExt nd =(NavigationPointExt)listP.get(i);
			if ( deviceid.equals(nd.getDeviceId()) ){
				value.event(nd.getDeviceId(), 
						new double[] {nd.getLat(),nd.getLon()}, new Date(), false, null, null,
						NodeType.SMALL,nd.getColor());
			}
		}
	}
	
	
	
	// Result table showing PathInfo rows in the order listPath holds them.
	@ListField(	fields = @Field(title = "", order = 180,
			propertiesField="className=ru.raltezo.vms.ui.tracks.PathInfo",
			propertiesLayout = "Split1/h/l/0.25:4/h 700//",
			viewer=ListViewer.class,
			content=PathInfo.class))
	public List<PathInfo> getListPath() {
		return listPath;
	}

	public void setListPath(List<PathInfo> listPath) {
		this.listPath = listPath;
	} 
}
