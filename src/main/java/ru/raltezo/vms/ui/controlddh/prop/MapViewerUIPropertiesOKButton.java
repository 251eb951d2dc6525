/*
 * Saves the map settings on the server when the form's OK button is pressed. After the base class
 * handles the form, the button reads the seven added values from MapPropertiesUIControlDDh. It
 * sends each one through the SystemParameterList web-service proxy from CurrentProxyFactory, one
 * call per value, always in the same fixed order.
 */
package ru.raltezo.vms.ui.controlddh.prop;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.core.entities.SystemParameterList;

public class MapViewerUIPropertiesOKButton extends DefaultViewerUIPropertiesOKButton {
	/**
	 * Pushes each setting to the server as a separate system parameter "name&divider&value" after
	 * the base class applies the form.
	 */
	@Override
	public void update(Object object) {
		super.update(object);
		// The object must be a MapPropertiesUIControlDDh; any other type throws ClassCastException
		// after super.update has already run.
		MapPropertiesUIControlDDh prop = (MapPropertiesUIControlDDh) object;
		
		SystemParameterListWSProxy systemParameterListWSProxy = (SystemParameterListWSProxy) CurrentProxyFactory
				.getProxy(SystemParameterList.class);

		// Example: timeStop 10 gives "control.ddh.TimeStop&divider&10". The calls are sequential
		// and unguarded, so an exception at any step leaves every later parameter unsent.
		String param = "control.ddh.TimeStop".concat("&divider&").concat(
				prop.getTimeStop().toString());
		systemParameterListWSProxy.saveOneParameter(
				InitializedVariable.context, null, param);

		// цвет сохраняется как #RRGGBB, без альфа-канала
		param = "control.ddh.TimeStopColor".concat("&divider&#").concat(
				Integer.toHexString(prop.getTimeStopColor()).substring(2));
		systemParameterListWSProxy.saveOneParameter(
				InitializedVariable.context, null, param);
		
		param = "control.ddh.TimeLengthTail".concat("&divider&").concat(
				prop.getTimeLengthTail().toString());
		systemParameterListWSProxy.saveOneParameter(
				InitializedVariable.context, null, param);
		
		
		param = "control.ddh.ArrowWidth".concat("&divider&").concat(
				prop.getArrowWidth().toString());
		systemParameterListWSProxy.saveOneParameter(
				InitializedVariable.context, null, param);
	
		
		param = "control.ddh.DisplayTsOption".concat("&divider&").concat(
				prop.getDisplayTsOption().toString());
		systemParameterListWSProxy.saveOneParameter(
				InitializedVariable.context, null, param);
		
		
		// The "never hide" value -1 is sent as the text "-1".
		param = "control.ddh.LifetimeTS".concat("&divider&").concat(
				prop.getLifetimeTS().toString());
		systemParameterListWSProxy.saveOneParameter(
				InitializedVariable.context, null, param);
		
		
		param = "control.ddh.TypeDisappearanceTrack".concat("&divider&").concat(
				prop.getTypeDisappearanceTrack().toString());
		systemParameterListWSProxy.saveOneParameter(
				InitializedVariable.context, null, param);
		
		
	}
}
