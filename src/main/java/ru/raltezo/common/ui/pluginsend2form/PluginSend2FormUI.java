/*
 * Builds the parameter-entry form shown before plugins run for a list of tuning entities. The
 * constructor fetches each entity fresh through the tuning proxy and collects its visible
 * variables by position. For report operations it can add one extra field for showing the report
 * right away. putListVar merges fields that are equal across entities into shared numbered slots
 * in listVar, and records in link where each entity's variable ended up. The merged slots go to a
 * PluginSend2Form, which PluginSend2FormViewer renders through getSend2Form.
 */
package ru.raltezo.common.ui.pluginsend2form;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.Field4PluginSend;
import ru.raltezo.common.plugin.PluginSend2Form;
import ru.raltezo.common.plugin.RunPlugin;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.TuningEntity;

@ListView(views = @View(
		title = "Форма ввода параметров",
		layoutKeys = "tabSplitPercentLayoutManager", 
		actions = {
			@ActionViewer(clazz = OKButtonPlugins.class),
			@ActionViewer(clazz = Cancel.class)
			}
		))
public class PluginSend2FormUI extends CommonObjectWithKey{

	Logger logger = Logger.getLogger(PluginSend2FormUI.class);
	
	private PluginSend2Form send2Form;
	private List<Object> list;
	
	private Integer npp;
	private Integer typeOperation;
	
	// Maps an entity class name to a map from that entity's variable position to the shared slot
	// number in listVar.
	HashMap<String, HashMap<Integer, Integer>> link = new HashMap<String, HashMap<Integer,Integer>>();
	// Shared slots numbered from 1, holding one field per distinct variable across all entities;
	// handed to send2Form as its field list.
	HashMap<Integer, Field4PluginSend> listVar = new HashMap<Integer, Field4PluginSend>();

	// Field initializers run after super(keyPage) returns, so getKeyPage() already holds the page
	// key here.
	TuningWSProxy proxy = (TuningWSProxy) CurrentProxyFactory.getProxy(TuningEntity.class, getKeyPage());

	public PluginSend2FormUI(List<Object> items, Integer typeOperation, String keyPage) {
		super(keyPage);
		setTypeOperation(typeOperation);
		setList(items);
		if (send2Form == null) {
			send2Form = new PluginSend2Form();
			send2Form.setKeyPage(keyPage);
		}
		else 
			send2Form.clearList();
		// The field npp counts the slots handed out by putListVar; starting at 0 makes the first
		// slot 1.
		npp = 0;
		
		for (int i = 0; i < list.size(); ++i) {
			
			// Every item must be a TuningEntity, which is fetched again by id to get its current
			// variable list.
			TuningEntity currentIT = proxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), ((TuningEntity)list.get(i)).getId());
			IntegrationTuningVar[] listCurrentVar = currentIT.getListVar();
			HashMap<Integer, IntegrationTuningVar> hmap = new HashMap<Integer, IntegrationTuningVar>();
			// This local shadows the field and holds the highest position among all of this
			// entity's variables, hidden ones included.
			Integer npp = 0;
			if (listCurrentVar != null && listCurrentVar.length > 0) {
				for (int j = 0; j < listCurrentVar.length; ++j) {
					// The comparison is null-safe, so only variables whose visible value is
					// exactly 1 get a field.
					if (Integer.valueOf(1).equals(listCurrentVar[j].getVisible()))
						hmap.put(listCurrentVar[j].getNpp(), listCurrentVar[j]);
					if (listCurrentVar[j].getNpp() > npp)
						npp = listCurrentVar[j].getNpp();
				}
			}
			// For a report with showImmediately set, a checkbox-like variable goes one past the
			// highest position. For example, highest position 4 puts it at 5.
			if (InitializedVariable.showImmediately && RunPlugin.REPORT.equals(typeOperation)) {
				IntegrationTuningVar itv = new IntegrationTuningVar();
				itv.setNpp(npp + 1);
				itv.setVisible(1);
				itv.setTitle("Показывать после формирования");
				itv.setVarname("showReportImmediately");
				itv.setTypeVar(2);
				hmap.put(itv.getNpp(), itv);
			}
			
			// HashMap key order is not guaranteed to be ascending, so new slots are numbered in
			// whatever order this iteration yields.
			for (Integer nompp : hmap.keySet()) {
				putListVar(currentIT.getClassName(), 
				new Field4PluginSend(hmap.get(nompp).getTypeVar(),
						hmap.get(nompp).getTitle(), 
						hmap.get(nompp).getOptional(),
						hmap.get(nompp).getVarname()), nompp);
			}
			
		}
		
		send2Form.setListFields(listVar);
		
	}
	
	// Reuses the first slot whose field equals the new one by Field4PluginSend.equals, otherwise
	// appends a new slot. Example: entities A and B both have an equal field at position 1. The
	// first call creates slot 1, and both link entries map 1 to 1. A differing field at B's
	// position 1 would get slot 2 instead.
	private void putListVar(String className, Field4PluginSend field4PluginSend, Integer ind) {
		boolean newVar = true;
		Integer nLink = 1;
		for (Integer nompp : listVar.keySet()) {
			if (listVar.get(nompp).equals(field4PluginSend)) {
				newVar = false;
				nLink = nompp; 
				break;
			}
		}
		if (newVar) {
			npp++;
			nLink = npp;
			listVar.put(npp, field4PluginSend);
		}
		
		HashMap<Integer, Integer> linkCN;
		if (link.containsKey(className))
			linkCN = link.get(className);
		else 
			linkCN = new HashMap<Integer, Integer>();
		
		linkCN.put(ind, nLink);
		link.put(className, linkCN);
		
	}

	@ListField(fields = @Field(title = "", viewer = PluginSend2FormViewer.class, propertiesLayout = "0"))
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
