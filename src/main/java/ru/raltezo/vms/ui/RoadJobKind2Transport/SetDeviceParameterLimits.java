/*
 * Rebuilds the sensor limits of a job-kind-to-transport link when the job kind chosen on its panel
 * changes. actionPerformed reads the link from the parent context and the chosen kind from the
 * "jobKind" presentator, reloads that kind from the server, and passes its parameter names to
 * transferDeviceParameters. That method turns each name into a new limits entry whose flag depends
 * on the page key, and the link's limits are replaced with the result.
 */
package ru.raltezo.vms.ui.RoadJobKind2Transport;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.ws.objects.vms.entities.DeviceParameterLimits;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;

/**
 * кнопка перезаполнения датчиков по выбранному виду работ
 *
 */
public class SetDeviceParameterLimits extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		RoadJobKind2TransportLink rLink = (RoadJobKind2TransportLink) getContext().getParentContext().getObject();
		RoadJobKind r = (RoadJobKind) getContext().getParentContext().getPanel().getPresentatorForName("jobKind").getViewer().getValue();

		// Runs only when both values exist and the chosen kind differs from the one stored on the
		// link, so picking the same kind again keeps the existing limits.
		if(rLink != null && r != null && (rLink.getJobKind() == null || !rLink.getJobKind().equals(r))){
			//заполняем пустые ссылки сущностей из удаленного сервера, если
			//чтение не было отложенным
			RoadJobKindWSProxy roadJobKindWSProxy = 
				(RoadJobKindWSProxy)CurrentProxyFactory.getProxy(RoadJobKind.class);
			// Reloads the kind by id so that its references, including the parameter name list,
			// are filled even if they were not loaded when it was chosen.
			r = (RoadJobKind) roadJobKindWSProxy._universalGetCurrentObject( InitializedVariable.context, r.getId() );
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField( fp );

			DeviceParameterNames[] arrayParameters = r.getParameterNamesList();		
			DeviceParameterLimits[] arrayLimits = transferDeviceParameters (arrayParameters,getContext().getKeyPage());

			// The old limits array is dropped entirely, not merged with the new one.
			rLink.setLimits( arrayLimits);
			// Refreshes the "limits" presentator so the panel shows the new array.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("limits");

		}
	}

	/**
	 * Null input gives null, and an empty array gives an empty array; three names give three
	 * limits in the same order.
	 */
	public static  DeviceParameterLimits[] transferDeviceParameters (DeviceParameterNames[] arrayParameters , String keyPage){
		if (arrayParameters == null){
			return null;
		}
		DeviceParameterLimits[] arrayLimits = new DeviceParameterLimits[arrayParameters.length];
		for( int i = 0; i < arrayParameters.length; i++ )
		{
			DeviceParameterLimits l = new DeviceParameterLimits();
			l.setParameterNames( arrayParameters[i] );
			// The flag is computed again for each element from the same keyPage, so every entry
			// gets the same value.
			l.setFlag(RoadJobKind2TransportLinkList.getDeviceParameterLimitsSensorAccounting(keyPage));
			arrayLimits[i] = l;
		}
		return arrayLimits;
	}
}
