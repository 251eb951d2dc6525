/*
 * Saves a transport kind while keeping its speed working cycle and its idle cycle value in step.
 * Before the inherited save runs, it walks the working cycles. A speed entry with a maximum copies
 * that maximum into the idle cycle value, and one without a maximum gets min 0 and max equal to
 * the idle cycle value. If no speed entry exists, one is appended with the next free index and a
 * parameter name found, or created, through the device-parameter-names service.
 */
package ru.raltezo.vms.ui.transport.kind;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.buttons.OkDirectoriesWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.WorkingCycleTS;
import ru.branerix.ws.objects.vms.entities.ext.TransportKindExt;

public class OkSaveTransportKind extends OkDirectoriesWithSave {
	
	DeviceParameterNamesWSProxy proxy = (DeviceParameterNamesWSProxy) CurrentProxyFactory.getProxy(DeviceParameterNames.class); 
	
	
	/**
	 * Holds the result of the most recent lookup; each call to getDeviceParameterForName
	 * overwrites it.
	 */
	DeviceParameterNames dpn = null;
	
	public DeviceParameterNames getDeviceParameterForName(String code){
		DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
		// Wildcards on both sides match any description containing the code, and the first hit is
		// used as is.
		dSc.setDescription("*"+code+"*");
		SearchResultList rList = proxy.getList(InitializedVariable.context, dSc);
		if(rList!=null && rList.getObjList()!=null && rList.getObjList().length>0){
			dpn = (DeviceParameterNames) rList.getObjList()[0];
		}else{
			// When nothing matches, a new entry whose code and description both equal the given
			// code is saved, and the service's saved copy is returned.
			dpn = new DeviceParameterNames();
			dpn.setCode(code);
			dpn.setDescription(code);
			dpn = proxy.save(InitializedVariable.context, dpn);
		}
		return dpn;
	}
	

	@Override
	public void actionPerformed(Object object) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		TransportKindExt tk = (TransportKindExt) getObject();
		boolean f = true;
		if(tk!=null){
			Integer indexField = -1; 
			// Defaulting to 0.0 keeps any speed row built from the idle value from getting a null
			// maximum.
			if(tk.getIdleCycleValue()==null){
				tk.setIdleCycleValue(0.0);
			}
			if(tk.getWorkingCycle()!=null && tk.getWorkingCycle().length>0){
				for(int i = 0; i < tk.getWorkingCycle().length; i++){
					if(tk.getWorkingCycle()[i]!=null && tk.getWorkingCycle()[i].getIndexField()!=null && tk.getWorkingCycle()[i].getIndexField()>indexField){
						indexField = tk.getWorkingCycle()[i].getIndexField();
					}
					// Speed entries are recognised by a case-insensitive match of the parameter
					// name's description against OkSaveWorkingCycleTS.paramNameSpeed.
					if(tk.getWorkingCycle()[i]!=null && tk.getWorkingCycle()[i].getParameterNames() != null && OkSaveWorkingCycleTS.paramNameSpeed.equalsIgnoreCase(tk.getWorkingCycle()[i].getParameterNames().getDescription())){
						if(tk.getWorkingCycle()[i].getMaxValue()!= null){
							tk.setIdleCycleValue(tk.getWorkingCycle()[i].getMaxValue());
						}else{
							tk.getWorkingCycle()[i].setMinValue(0.0);
							tk.getWorkingCycle()[i].setMaxValue(tk.getIdleCycleValue());
						}
						// Clearing the flag on every match means one appended speed row at most;
						// with several speed entries, the last one with a maximum sets the idle
						// value.
						f = false;
					}
				}
			}
			
			// no speed parameter yet: append one built from the idle cycle value
			if(f){
				int count = 1;
				if(tk.getWorkingCycle()!=null && tk.getWorkingCycle().length>0){
					// Example: with 3 existing cycles the new array has 4 slots, slots 0 to 2 keep
					// the old entries and slot 3 gets the speed row.
					count = tk.getWorkingCycle().length + 1;
				}
				WorkingCycleTS[] params = new WorkingCycleTS[count];
				
				if(tk.getWorkingCycle()!=null && tk.getWorkingCycle().length>0){
					for(int i = 0; i < tk.getWorkingCycle().length; i++){
						params[i] = tk.getWorkingCycle()[i];			
					}
				}
				
				params[count-1] = new WorkingCycleTS();
				params[count-1].setMinValue(0.0);
				params[count-1].setMaxValue(tk.getIdleCycleValue());
				params[count-1].setParameterNames(getDeviceParameterForName(OkSaveWorkingCycleTS.paramNameSpeed));
				params[count-1].setIndexField(indexField + 1);
				tk.setWorkingCycle(params);
			}
		}
		// The adjusted transport kind is put back on the panel before the inherited save.
		getContext().getPanel().setObject(tk);
		super.actionPerformed(object);
	}
}
