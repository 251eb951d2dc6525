/*
 * Button action that sends the edited fuel measurement to the web-service proxy for calculation,
 * writes the returned delta and per-driver values back onto the edited object, and then redraws
 * the panel.
 */
package ru.raltezo.vms.ui.fuelmeasurement;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.FuelMeasurementWSProxy;
import ru.branerix.ws.objects.vms.entities.FuelMeasurement;
import ru.branerix.ws.objects.vms.entities.ext.FuelMeasurementExt;

public class CalculatedMeasurement extends OkWithSave {
   
	FuelMeasurementWSProxy fmProxy = (FuelMeasurementWSProxy) CurrentProxyFactory.getProxy(FuelMeasurement.class);
	
	@Override
	public String getIcon() {
            return ResourceStrings.btCalculation;
	}

	@Override
	public String getHint() {
			return "Рассчитать замер";
	}

	@Override
	public String getName() {
		return "Рассчитать замер";
	}
	
    @Override
    public void actionPerformed(Object message) {
       
      	// Editing is stopped and the main object is updated before getObject() is read, so the
      	// measurement sent for calculation is taken after those two panel calls.
      	getContext().getPanel().stopCellEditor();
    		getContext().getPanel().updateMainObject();
        FuelMeasurementExt fm = (FuelMeasurementExt)getObject();
        FuelMeasurementExt tmp = new FuelMeasurementExt();
        tmp = (FuelMeasurementExt) fmProxy.calculateDriverStatistics(InitializedVariable.context, fm);
        // Only delta and byDrivers are taken from the result, so every other field of fm keeps the
        // value it had on the form.
        fm.setDelta(tmp.getDelta());
 			  fm.setByDrivers(tmp.getByDrivers());
        getContext().getPanel().updateUI();
    }
   
}
