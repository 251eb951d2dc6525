/*
 * Device status list fed by a websocket subscription. startCycle picks connected devices from
 * ndItems, indexes them by id and subscribes on a background thread, after which the server calls
 * sendList with readings. Each reading updates its device row and, for the selected device, is
 * appended to data. The subscription id in sid lets close, run from beforeDestroy, unsubscribe.
 */
package ru.raltezo.vms.ui.statusdevice;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendListNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;
import ru.branerix.ws.objects.vms.ext.StatusDeviceExt;

@ListView(views={@View(title="",actions={},layoutKeys={"tabSplitPercentLayoutManager"})})
public class StatusDeviceList3 extends StatusDeviceListNew implements NDDataSocketIntf {

	// Subscription id returned by subscribe. It is null until the first subscription, and close
	// does nothing while it is null.
	String sid;

	public void sendList(List<NDData> datas) {
		//sendList = список данных по обновлению состояний
		acceptData(datas);
	}

	@Override
	protected void initData() {
		super.initData();
		startCycleBegin();
	}

	public void connected(){
						// Subscribing runs on its own thread so the caller is not blocked.
						// Failures are only printed and leave sid unchanged.
						new Thread(){
							public void run(){
						try {
					SubscribingOptions_SendListNDData options = new SubscribingOptions_SendListNDData();
					options.setContext(InitializedVariable.getContext(getKeyPage()));
					options.setServiceName("NDDataWS");
					options.setMethodName("sendList");
					options.setDeviceIdList(devices);
					// The previous sid, null on the first call, is sent along and replaced by the
					// one returned.
					options.setSid(sid);
					sid = SocketClientFactory.subscribe(StatusDeviceList3.this, options,
							InitializedVariable.getAppShortName(getKeyPage()));
				} catch (Exception e) {
					e.printStackTrace();
				}
						}
						}.start();
	}

	public StatusDeviceList3(String keyPage){
		super(keyPage);
	}

	@Override
	public void startCycle(){
		devices=new ArrayList<>();
		mapdevices=new HashMap<>();
		for(int i=0;i<ndItems.size();i++){
			StatusDeviceExt sde=ndItems.get(i);
			// Entries with occurrence 0 are skipped. An entry without a device id gets occurrence
			// 0 and a fixed code text, and stays out of the subscription.
			if(sde.getOccurence()!=0){
				if(sde.getDeviceId()!=null){
					devices.add(sde.getDeviceId());
					mapdevices.put(sde.getDeviceId(), sde);
				} else {
					sde.setOccurence(0);
					sde.setCode("не подключен прибор");
				}
			}
		}
		connected();
	}
	// Ids sent with the subscription and the lookup from id to its row; both are rebuilt on each
	// startCycle.
	List<Long> devices;
	HashMap<Long,StatusDeviceExt> mapdevices;

	private void addData(NDData d){
		NDDataExt de=new NDDataExt();
		BeanCopierGenerator.getInstance(NDData.class, false).copy(d, de, null);
		// The array grows by one per reading by copying, so a third reading turns length 2 into
		// length 3 with the new NDDataExt last.
		Object[] dd=null;
		if(data!=null){
			dd=new Object[data.length+1];
			for(int i=0;i<data.length;i++){
				dd[i]=data[i];
			}
			dd[data.length]=de;
			data=dd;
		} else {
			dd=new Object[1];
			dd[0]=de;
			data=dd;
		}
		new Thread(){
			public void run(){
				getCurrentPC().getPanel().updateUIForPresentatorName("data");
			}
		}.start();
	}

	private void acceptData(List<NDData> datas) {
		//сортировка по времени.
		Collections.sort(datas, new Comparator<NDData>() {
			public int compare(NDData o1, NDData o2) {
				return o1.getCreatedDateTime().compareTo(o2.getCreatedDateTime());
			}
		});
		for(NDData d:datas){
			StatusDeviceExt sde=mapdevices.get(d.getDeviceId());
			if (sde!=null){
				// заполнить остальные поля из датчиков.
				sde.setLevelMissing(calcLevelMissing(d == null ? null : d.getCreatedDateTime()));
				sde.setLastDate(d.getCreatedDateTime());
				sde=fillFields(sde,d,null);
				if(d.getDeviceId().equals(getDeviceId())){
					// если устройство совпало - добавляем в data и посылаем событие.
					addData(d);
				}
			}
		}
		// Status is recomputed once per batch, after all readings are applied.
		updateStatusDevice();
	}

	@Override
	public void beforeDestroy(PanelContext pc) {
		super.beforeDestroy(pc);
		close();
	}

	public void close(){
		try {
			if(sid!=null){
				UnsubscribingOptions options = new UnsubscribingOptions();
				options.setContext(InitializedVariable.getContext(getKeyPage()));
				options.setServiceName("NDDataWS");
				options.setMethodName("sendList");
				options.setSid(sid);
				SocketClientFactory.unsubscribe(options, InitializedVariable.getAppShortName(getKeyPage()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startCycleBegin() {
		new Thread(){
			public void run(){
				calcStatusDevice(devices.toArray(new Long[0]));
				//запрашиваем данные по устройствам
				updateStatusDevice();
			}
		}.start();
	}
	@Override
	public Double[] calcMileage(Date dateFrom, Date dateTill, Long[] devices) {
		// Always returns null, whatever the period or devices.
		return null;
	}


}
