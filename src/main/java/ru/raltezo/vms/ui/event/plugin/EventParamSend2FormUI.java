/*
 * Builds one input form from a list of event objects so the user can enter their visible tuning
 * values, merging equal fields across the objects. The constructor walks the list, keeps each
 * object's visible tuning values, and calls putListVar to register each one as a form field.
 * putListVar also records in link which form field supplies which tuning value for each plugin
 * name. The resulting field map goes to the PluginSend2Form shown by the viewer, and
 * OKButtonEditParam later reads link and the entered results to write the values back.
 */
package ru.raltezo.vms.ui.event.plugin;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.plugin.Field4PluginSend;
import ru.raltezo.common.plugin.PluginSend2Form;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.pluginsend2form.PluginSend2FormViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.TuningEntity;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsExt;
import ru.branerix.ws.objects.events.entities.ext.Event2DeviceExt;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

@ListView(views = @View(title = "Форма ввода настроек параметров", layoutKeys = "tabSplitPercentLayoutManager",
		actions = {
				@ActionViewer(clazz= OKButtonEditParam.class),
				@ActionViewer(clazz= Cancel.class)
				})
)
public class EventParamSend2FormUI {
	
	Logger logger = Logger.getLogger(EventParamSend2FormUI.class);
	private PluginSend2Form send2Form;
	private List<Object> list;
	private Integer npp;
	private Integer typeOperation;
	// Maps a plugin name to a map from tuning-value npp to the listVar key of the form field that
	// supplies its value; only putListVar fills it.
	HashMap<String, HashMap<Integer, Integer> > link = new HashMap<String, HashMap<Integer, Integer> >();;
	
	// Form fields keyed from 1 to npp in order of first appearance; equal fields are stored once.
	HashMap<Integer, Field4PluginSend> listVar = new HashMap<Integer, Field4PluginSend>();
	
	TuningWSProxy proxy = (TuningWSProxy)CurrentProxyFactory.getProxy(TuningEntity.class);

	
	public EventParamSend2FormUI(List<Object> list, Integer typeOperation){
		setTypeOperation(typeOperation);
		setList(list);
		if(send2Form == null)
			send2Form = new PluginSend2Form();
		else
			send2Form.clearList();
		npp = 0; 
		// Each element is expected to be one of the three Ext event types; any other type
		// contributes no fields and an empty plugin name.
		for(int i=0;i < this.list.size();i++){
			Object obj = this.list.get(i);
			
			List<EventTuningValue> listCurrentVar = null;
			String pluginName = "";
			if(obj instanceof Event2DeviceExt){
				listCurrentVar = ((Event2DeviceExt) obj).getEventTuningValue();
				pluginName = ((Event2DeviceExt) obj).getEventTemplate().getPluginName();
			}
			if(obj instanceof Event2TransportExt){
				listCurrentVar = ((Event2TransportExt) obj).getEventTuningValue();
				pluginName = ((Event2TransportExt) obj).getEventTemplate().getPluginName();
			}
			if(obj instanceof ControlFunctionsExt){
				listCurrentVar = ((ControlFunctionsExt) obj).getEventTuningValue();
				pluginName = ((ControlFunctionsExt) obj).getEventTemplate().getPluginName();
			}
			HashMap<Integer, EventTuningValue> hmap = new HashMap<Integer, EventTuningValue>(); 
			// Only values whose visible equals 1 become fields; they are keyed by their own npp,
			// so a later value with the same npp replaces an earlier one.
			if(listCurrentVar != null && listCurrentVar.size() > 0){
				for (int j = 0; j < listCurrentVar.size(); j++) {
					if(new Integer(1).equals(listCurrentVar.get(j).getVisible())){
						hmap.put(listCurrentVar.get(j).getNpp(), listCurrentVar.get(j));
					}
				}
			}
			for (Integer nompp : hmap.keySet()) {
				putListVar(pluginName, new Field4PluginSend(hmap.get(nompp).getTypeVar(), hmap.get(nompp).getTitle()), nompp);						
			}
		}
		send2Form.setListFields(listVar);
	}
	
	// Reuses the key of an existing equal field, or stores the field under npp+1, then links ind
	// for className to that key. Example: plugins "A" and "B" each with an equal field at npp 3
	// give one field under key 1 and link {"A":{3→1},"B":{3→1}}. A repeated className and ind pair
	// overwrites its earlier link.
	private void putListVar(String className, Field4PluginSend field4PluginSend, Integer ind){
		boolean newVar = true;
		Integer nLink = 1;
		for (Integer nompp : listVar.keySet()) {
			if(listVar.get(nompp).equals(field4PluginSend)){
				newVar = false;
				nLink = nompp;
				break;
			}
		}
		if(newVar){
			npp = npp + 1;
			nLink = npp;
			listVar.put(npp, field4PluginSend); 
			
		}
		
		HashMap<Integer, Integer>  linkCN; 
		if(link.containsKey(className))
			linkCN = link.get(className);
		else
			linkCN = new HashMap<Integer, Integer>();
		linkCN.put(ind, nLink);
		link.put(className, linkCN);
	}
	
	// Copies npp, title, type, variable name and visibility of each entry into a new
	// EventTuningValue at the same index; listCurrentVal must be at least as long as listVar, and
	// valueParam is left unset.
	public static void convertingToEventTuningValue(IntegrationTuningVar[] listVar, EventTuningValue[] listCurrentVal){
		for (int i = 0; i < listVar.length; i++) {
			EventTuningValue etv = new EventTuningValue();
			etv.setNpp(listVar[i].getNpp());
			etv.setTitle(listVar[i].getTitle());
			etv.setTypeVar(listVar[i].getTypeVar()); 
			etv.setVarname(listVar[i].getVarname());
			etv.setVisible(listVar[i].getVisible());
			listCurrentVal[i] = etv; 
		}
	}
	
	@ListField(fields = {
			@Field(title = "", viewer = PluginSend2FormViewer.class, propertiesLayout = "0")
	})
	public PluginSend2Form getSend2Form() {
		return send2Form;
	}

	public void setSend2Form(PluginSend2Form send2Form) {
		this.send2Form = send2Form;
	}

	public List<Object> getList() {
		return list;
	}

	public void setList(List<Object> list) {
		this.list = list;
	}

	public HashMap<String, HashMap<Integer, Integer>> getLink() {
		return link;
	}

	public void setLink(HashMap<String, HashMap<Integer, Integer>> link) {
		this.link = link;
	}

	public Integer getTypeOperation() {
		return typeOperation;
	}

	public void setTypeOperation(Integer typeOperation) {
		this.typeOperation = typeOperation;
	}
	
	
}
