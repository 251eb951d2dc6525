/*
 * Reacts to a change of the vehicle field in a TrackAll form. It resolves the selected value to a
 * Transport, fetching it by id when a TransportUI was chosen. It then shows the parameter, graph
 * and statistics fields only when a vehicle is present. Next it finds the navigation device linked
 * to the vehicle for the chosen period and checks whether that device has a fuel parameter, which
 * decides whether the fuel fields are shown. Finally it stores the device on the TrackAll object
 * and refreshes the parameter viewer.
 */
package ru.raltezo.vms.ui.tracks;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.parameterdevice.Parameter;
import ru.raltezo.vms.ui.tracks.parameterdevice.ParameterViewer;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

/**
 * Выбор трека отдельного транспортного средства.
 * При изменении необходимо инициализировать выбор параметров, датчиков и обновить таблицу просмотра треков
 * 
 *
 */
public class ChangeDeviceInTrackAll extends ActionCalculatedObject {

	TransportWSProxy proxy = ((TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class));
	
	public void actionPerformed(Object message) {
		// Does nothing until the action is attached to a panel with a parent context.
		if ( getContext() !=null && getContext().getParentContext()!=null )
		{
			TrackAll trackAll = (TrackAll) getContext().getParentContext().getObject();
			
			// The form is enabled only after initialization, not while fields are being set up.
			if (!initializing)
				trackAll.setEnabled(true);
			
			@SuppressWarnings("unchecked")
			FieldPresentation<?> fp = getContext().getPresentator();
			
			Transport transport = null;
			// The field may hold either a full Transport or a TransportUI; the latter needs a
			// server lookup by id.
			Object obj = fp.getViewer().getValue();
			if (obj!=null)
				if (obj instanceof Transport)
					transport = (Transport) obj;
				else
					transport = proxy.getCurrentObject(InitializedVariable.context,	((TransportUI) obj).getId());
			
			boolean hasTransport = transport != null;
			
			// Находим поле ввода параметров
			@SuppressWarnings("unchecked")
			FieldPresentation<Parameter> parameterPresentation = (FieldPresentation)getContext().getParentContext().getPanel().getPresentatorForName("parameter");
			@SuppressWarnings("unchecked")
			FieldPresentation<Parameter> showGraphicsPresentation = (FieldPresentation)getContext().getParentContext().getPanel().getPresentatorForName("showGraphics"); // прорисовывать графики
			
			((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(parameterPresentation, hasTransport); // управляем видимостью
			((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(showGraphicsPresentation, hasTransport); // управляем видимостью
			
			boolean fuelView=false;  
			if(hasTransport) {
				trackAll.setTransport(transport);
				@SuppressWarnings("unchecked")
				FieldPresentation<Date> dateFromPresentation = (FieldPresentation)getContext().getParentContext().getPanel().getPresentatorForName("dateFrom");
				((BeanPanel)getContext().getParentContext().getPanel()).updateField(dateFromPresentation );
				
				Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
				
				Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
				t2delSC.setTransportIdList(new Long[]{transport.getId()});
				Date dateFrom = ((TrackAll)getContext().getParentContext().getObject()).getDateFrom();
				Date dateTill = ((TrackAll)getContext().getParentContext().getObject()).getDateTill();
				// With no dates chosen, the period starts now and ends one hour later (60*60*1000
				// = 3,600,000 ms).
				if (dateFrom==null)
					dateFrom = new Date();
				if (dateTill==null)
					dateTill = new Date(dateFrom.getTime()+60*60*1000);
				// Only links that start before the end of the period match, so the device linked
				// at that moment is found.
				t2delSC.setStartsBefore(dateTill); // На нужный момент времени
				
				SearchResultList sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
				NavigationDevice d = null;
				if (!sr.isEmpty()){
					// Takes the device from the first link returned.
					d = ((Transport2DeviceLink)sr.getObjList()[0]).getDevice();
					List<Parameter> listParam=ParameterViewer.getParameterListOnDevice(d);
					if ( listParam!=null && listParam.size()>0 ){
						for( int i=0;i<listParam.size();i++){
							// Fuel fields are enabled if any parameter name contains the fuel
							// name, ignoring case.
							if ( listParam.get(i).getName().toLowerCase().indexOf(ParameterViewer.FUEL_NAME.toLowerCase())>-1){
								fuelView=true;
								break;
							}
						}
					}
				}
				((TrackAll)getContext().getParentContext().getObject()).setDevice(d);
				((ParameterViewer)parameterPresentation.getViewer()).updateItems(); 
			}
	
			@SuppressWarnings("unchecked")
			FieldPresentation countPoint = getContext().getParentContext().getPanel().getPresentatorForName("countPoint");
			FieldPresentation last = getContext().getParentContext().getPanel().getPresentatorForName("lastTime");
			FieldPresentation speed = getContext().getParentContext().getPanel().getPresentatorForName("speed");
			FieldPresentation longway = getContext().getParentContext().getPanel().getPresentatorForName("longway");
			FieldPresentation fuelConsumption = getContext().getParentContext().getPanel().getPresentatorForName("fuelConsumption");
			FieldPresentation fuelOn100Kilometers = getContext().getParentContext().getPanel().getPresentatorForName("fuelOn100Kilometers");
			FieldPresentation drainFuel = getContext().getParentContext().getPanel().getPresentatorForName("drainFuel");
			
			((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(countPoint, hasTransport); // управляем видимостью полей
			((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(last, hasTransport); // управляем видимостью полей
			((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(speed, hasTransport); // управляем видимостью полей
			((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(longway, hasTransport);
			((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(fuelConsumption, hasTransport&&fuelView);
			((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(fuelOn100Kilometers, hasTransport&&fuelView);
			((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(drainFuel, hasTransport&&fuelView);
			
			// The parameter field is refreshed unless the form is still initializing with no
			// vehicle.
			if ( hasTransport || !initializing )
				getContext().getParentContext().getPanel().updateUIForPresentatorName("parameter");			
		}
	}
}
