/*
 * Shows cars and addresses on a map, fetched from two web-service proxies and handed to a
 * MapValueADIS that MapViewerADIS displays. The constructor reads the workplace's runtime
 * parameters for the refresh period and for optional SMP and ARM filters, and fixes both search
 * criteria before any fetch. beforeShow starts a background loop that reloads, repaints the panel,
 * zooms the map to its tracks and then sleeps. beforeDestroy ends the loop by clearing the shared
 * state flag, which the loop checks only after each sleep.
 */
package ru.raltezo.vms.ui.tracks.viewadis;

import java.util.HashMap;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.ViewAddressADISWSProxy;
import ru.branerix.client.soap.proxy.vms.ViewCarADISWSProxy;
import ru.branerix.ws.objects.vms.ViewAddressSearchCriteria;
import ru.branerix.ws.objects.vms.ViewCarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;
import ru.branerix.ws.objects.vms.entities.ViewCarADIS;

@ListView(views = { @View(title = "Отображение СМП АДИС", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class ViewADIS extends CommonObjectWithKey{
	
	// Runtime parameters of the workplace; stays null when the page has no workplace id.
	HashMap<String, String> sp = null;
	
	ViewCarADISWSProxy carADISWSProxy = (ViewCarADISWSProxy) CurrentProxyFactory.getProxy(ViewCarADIS.class);
	ViewAddressADISWSProxy addressADISWSProxy = (ViewAddressADISWSProxy) CurrentProxyFactory.getProxy(ViewAddressADIS.class);

	// Search templates taken from each proxy; the constructor narrows them once and every reload
	// reuses them.
	ViewCarSearchCriteria carSearchCriteria = (ViewCarSearchCriteria) carADISWSProxy._getSearchCriteriaTemplate();
	ViewAddressSearchCriteria addressSearchCriteria = (ViewAddressSearchCriteria) addressADISWSProxy._getSearchCriteriaTemplate();

	// Refresh period in milliseconds: 60 s unless TimeToUpdateView_ADIS gives a number of seconds.
	private long time=60000;
	
	private Integer smp = null;
	private Integer arm = null;
		
	public ViewADIS(String keyPage) {
		
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage)!=null){
			sp=InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("TimeToUpdateView_ADIS")!=null){
				// The 1000L makes the product a long; e.g. "30" gives 30000 ms. A non-numeric
				// value throws NumberFormatException out of the constructor.
				time=Integer.parseInt(sp.get("TimeToUpdateView_ADIS"))*1000L;			
			}
			if (sp.get("IdSMP_ADIS")!=null){
				smp=Integer.parseInt(sp.get("IdSMP_ADIS"));
			}
			if (sp.get("IdARM_ADIS")!=null){
				arm=Integer.parseInt(sp.get("IdARM_ADIS"));
			}
		}
		// A count of Integer.MAX_VALUE requests every matching row at once, and only active
		// records are requested.
		carSearchCriteria.setCount(Integer.MAX_VALUE);
		addressSearchCriteria.setCount(Integer.MAX_VALUE);
		carSearchCriteria.setActive(1);
		addressSearchCriteria.setActive(1);
		// When an id parameter is absent, that list keeps whatever the template holds.
		if (arm!=null){
			carSearchCriteria.setArmIDList(new Integer[]{arm});
			addressSearchCriteria.setArmIDList(new Integer[]{arm});
		}
		if (smp!=null){		
			carSearchCriteria.setSsmpIDList(new Integer[]{smp});
			addressSearchCriteria.setSsmpIDList(new Integer[]{smp});
		}
		valueADIS = new MapValueADIS();
	}
			
	public void beforeDestroy(PanelContext pc) {
		state = 0;
	}
	
	// 1 while the view is shown; the refresh thread keeps looping only while it reads 1.
	private int state = 0;

	public void beforeShow(final PanelContext pc) {
		state = 1;
		// The first reload runs at once. After beforeDestroy, the thread exits only when its
		// current sleep ends.
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (state== 1) {
					reload();
					pc.getPanel().updateUI();
					if (valueADIS.mapViewerWithTrack!=null){
						valueADIS.mapViewerWithTrack.zoomToTracks();
					}
					try {
						Thread.sleep(time);
					} catch (InterruptedException e) {
						// An interrupt only cuts the sleep short, and the loop goes on while state
						// is 1.
						e.printStackTrace();
					}
				}
			}

		}).start();

	}
	MapValueADIS valueADIS;
		
	// Both lists are fetched before valueADIS is touched, so a call that throws leaves the
	// previous data in place. getLastDataCar runs only after both addresses and cars are set.
	public void reload(){
				
		Object cars[] = carADISWSProxy.getList(InitializedVariable.context, carSearchCriteria).getObjList();
		Object adr[] = addressADISWSProxy.getList(InitializedVariable.context, addressSearchCriteria).getObjList();
		
		valueADIS.setAddrs(adr);
		valueADIS.setCars(cars);
	
		valueADIS.getLastDataCar();
		
	}
		
	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewerADIS.class, propertiesLayout="Split1/h/r/0.25"))
	public MapValueADIS getValueADIS() {
		return valueADIS;
	}

	public void setValueADIS(MapValueADIS valueADIS) {
		this.valueADIS = valueADIS;
	}
	
}
