/*
 * Shows live device positions on a map and keeps them current by polling. init() builds a fresh
 * map value, asks the NDData proxy for the last data point of each device in listID, and feeds
 * each point into the value. It then starts a thread that repeats the same query every lw seconds.
 * The filter action f reads panel edits back into this object and calls init() again, which
 * replaces value and search criteria and starts a new thread. beforeDestroy clears running so
 * polling ends when the screen closes.
 */
package ru.raltezo.vms.ui.trackwithaccessoryarea;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.UniversalSearchCriteraViewer;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

@ListView(
views={
	@View(
	title="Отображение данных в реальном времени"
	, actions={}
	, layoutKeys = "tabSplitPercentLayoutManager"
	)	
}
)


public class TrackWithAccessoryArea {
	
	// Poll interval in seconds; the thread sleeps lw*1000 ms, so the default 3 gives 3000 ms
	// between queries.
	private long lw = 3;  // период обновления в Сек.
	
	public TrackWithAccessoryArea() {
		init();
	}
	
	// Cleared when the screen closes, which ends the polling thread.
	private volatile boolean running = true;
	
	public void beforeDestroy(PanelContext pc) {
		running = false;
	}
	
	// Device IDs to track, defaulting to the single ID 1. sc only receives this array inside
	// init(), so calling setListID alone does not change what is queried until init() runs again
	// through f.
	Long[] listID = {1L};
	MapValueWithAccessoryArea value;
	NDDataSearchCriteria sc;

	
	// Order matters: the value and criteria are set before the first query, and the first query
	// runs synchronously so the map has positions before the thread's first poll.
	private void init(){
		
		value = new MapValueWithAccessoryArea();
		value.setNum("6");
		value.setPp(10);
		
		// Declared final so the polling thread can use the same proxy and criteria.
		final NDDataWSProxy proxy = (NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class);
		sc = (NDDataSearchCriteria)proxy._getSearchCriteriaTemplate();
		sc.setDeviceIdList(getListID());
		
		// Each record becomes one event: device ID, the pair {lat, lon}, creation time, the flag
		// true and the north angle.
		Object[] oo = proxy.getLastDataThin(InitializedVariable.context, sc);
		if(oo!=null){
			for(Object d: oo){
				NDDataThin data = (NDDataThin)d;
				value.event(data.getDeviceId(), new double[]{data.getLat(), data.getLon()}, data.getCreatedDateTime()
						, true, data.getNorthAngle());
			}
		}
		
		// Each init() call starts one more thread; the thread keeps going only while value is
		// still the object it captured and the screen is not closed.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Captures the value current at thread start so the loop can tell when init() has
				// installed a newer one.
				MapValueWithTrack v = value;
				// Loop condition: reassigning value in a later init(), or closing the screen
				// (beforeDestroy), makes this check fail, so the thread exits after its current sleep.
				while(running && v.equals(value)){
					Object[] oo = proxy.getLastDataThin(InitializedVariable.context, sc);
					if(oo!=null){
						for(Object d: oo){
							NDDataThin data = (NDDataThin)d;
							value.event(data.getDeviceId(), new double[]{data.getLat(), data.getLon()}, data.getCreatedDateTime()
									, true, data.getNorthAngle());
						}
					}
					// An interrupt is only printed and does not stop the loop; only the loop
					// condition does.
					try {
						Thread.sleep(lw*1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			}
		}).start();
		
	}
	

	
	@ListField(
	fields = @Field(
	title=""
	, order = 30
	, readOnly = true
	, viewer = MapViewerWithAccessoryArea.class
	, propertiesLayout = "Split1/v/l/0.5:Split1/v/l/0.5"
	)	
	)
	public MapValueWithAccessoryArea getValue() {
		return value;
	}

	@ListField(
	fields = @Field(
	title="Список приборов"
	, content = NavigationDevice.class
	, readOnly = true
	, order = 20
	, propertiesLayout = "Split1/v/l/0.5:0# w 500"
	, viewer = UniversalSearchCriteraViewer.class		
	, propertiesField = "clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID"
	)	
	)	
	public Long[] getListID() {
		return listID;
	}

	public void setListID(Long[] listID) {
		this.listID = listID;
	}
	
	// Filter action. updateMainObject must run first so panel edits such as a new device list
	// reach this object before init() rebuilds the criteria; updateUI runs last so the panel shows
	// the new value.
	BeanViewerAction<ViewerContext> f = new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
			((TrackWithAccessoryArea)getContext().getParentContext().getObject()).init();
			getContext().getParentContext().getPanel().updateUI();
		}

		@Override
		public String getHint() {
			return "Применить фильтр";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}
	};
	
	@ListField(
	fields = @Field(
	title=""
	, order = 40
	, propertiesLayout = "Split1/v/l/0.5:0"
	, viewer = ActionButton.class
	)	
	)	
	public BeanViewerAction<ViewerContext> getF(){
		return f;
	}

}
