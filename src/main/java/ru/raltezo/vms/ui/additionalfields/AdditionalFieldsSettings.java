/*
 * A master-detail settings screen: the left list, items0, holds ObjectsAdditionalFields, and the
 * right list, items, holds the AdditionalFields that belong to the selected one. A new selection
 * goes through setMasterObjectsItems, which rewrites the criteria sc, sets current, refreshes
 * items and then re-checks the adder button. updateAdder only works once beforeShow has stored the
 * PanelContext. The adder is enabled only while current is set, because createItems dereferences
 * current to attach and name the new field.
 */
package ru.raltezo.vms.ui.additionalfields;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.AdditionalFieldsWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.AdditionalFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdditionalFields;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;

@ListView(views=@View(title="Настройка дополнительный полей", 
actions={}, layoutKeys="tabSplitPercentLayoutManager") 
)
public class AdditionalFieldsSettings {
	// Declared as a List, but the constructor fills it with an ObjectUIList, which backs the left
	// pane.
	private List<ObjectsAdditionalFields> items0;
	// The detail list, which loads rows according to its own search criteria, held here as sc.
	private ObjectUIList<AdditionalFields> items;
	AdditionalFieldsSearchCriteria sc;
	// Used only by removeItems to delete rows.
	AdditionalFieldsWSProxy proxy=(AdditionalFieldsWSProxy)CurrentProxyFactory.getProxy(AdditionalFields.class);
	// Stays null until beforeShow runs, so an earlier updateAdder call changes nothing.
	PanelContext pc;
	public AdditionalFieldsSettings() {
		items0=new ObjectUIList<ObjectsAdditionalFields>(ObjectsAdditionalFields.class);
		items=new ObjectUIList<AdditionalFields>(AdditionalFields.class);
		// sc is the criteria object returned by items, and setMasterObjectsItems edits it before
		// items is refreshed.
		sc=(AdditionalFieldsSearchCriteria)items.getSearchCriteria();
	}
    
    public void beforeShow(PanelContext pc){
    	this.pc=pc;
    	updateAdder();
    }
    
    // Finds the viewer of the "items" list in the panel and sets each of its AdderButton actions,
    // both the component and the action itself, to enabled only when an object is selected and the
    // user has the right. For example, a user who has the right but has no selection gets a
    // disabled adder.
    private void updateAdder(){
    	if (pc!=null){
    	ListViewer w=(ListViewer)pc.getPanel().getPresentatorForName("items").getViewer();
    	for (Object b:w.getActions()){
    		BeanViewerAction<ViewerContext> bva=(BeanViewerAction<ViewerContext>)b;
    		if (bva instanceof AdderButton){
    			InitializedVariable.factory.setComponentEditable(w.getActionsMap().get(bva),current!=null&&bva.isRightForEnable());
    			bva.setEnable(current!=null&&bva.isRightForEnable());
    		}
    	}
    	}
    }
	
	// The left list takes the first fifth of the horizontal split, and its filter panel is bound
	// to sc.
	@ListField(fields=@Field(title="",order=0,viewer=ListViewer.class,propertiesLayout="Split1/h/l/0.2", 
			panels={
          	@PanelField(name="Фильтр",order=30,classView=@ClassView(name="sc",clazz=CommonSearchCriteria.class,extractor=ExtractorSearchCrteria.class)),
          },
			content=ObjectsAdditionalFields.class))
	public List<ObjectsAdditionalFields> getItems0() {
		return items0;
	}

	public void setItems0(List<ObjectsAdditionalFields> items0) {
		this.items0 = items0;
	}
	
	// The selected master object, or null. New fields are attached to it, and it also decides
	// whether the adder is enabled.
	ObjectsAdditionalFields current=null;
	
    // Only the first selected element is used. current must be updated before updateAdder runs, so
    // the button reflects the new selection.
    public void setMasterObjectsItems(List<Object> selDetP){
    	if (selDetP!=null && selDetP.size()!=0){
    		// With a selection, the id filter is cleared and rows are filtered by the selected
    		// object's id.
    		sc.setIdList(new Long[]{});
    		current=(ObjectsAdditionalFields)selDetP.get(0);
    		sc.setObjectIdList(new Long[]{current.getId()});
    		
    	}else{
    		// With no selection, the id filter becomes the single value -1 and current is cleared.
    		sc.setIdList(new Long[]{-1l});
    		current=null;
    	}
    	items.compromateAllData();
    	updateAdder();
    }
	
	// The detail list is bound to items0 as its master. The adder and the remover carry the save
	// and delete permission checks, and the editor also opens on double click.
	@ListField(fields=@Field(title="",master="items0",order=10,
			propertiesField="className=ru.branerix.ws.objects.vms.entities.AdditionalFields",
			viewer=ListViewer.class,propertiesLayout="Split1/h/r/0.2",panels = {
			@PanelField(name="Основное меню",order=10,actions={
	          @ActionField(clazz=AdderButton.class,checks=@Check(checkId="AdditionalFieldsWS:save")),
	          @ActionField(clazz=EditorButton.class,doubleclick=true),
	          @ActionField(clazz=RemoverButtonInAsyncList.class,checks=@Check(checkId="AdditionalFieldsWS:delete")),
	          @ActionField(clazz=SearchButton.class),                         
	          }),
	          
	          @PanelField(name="Фильтр",order=30,classView=@ClassView(name="sc",clazz=AdditionalFieldsSearchCriteria.class,extractor=ExtractorSearchCrteria.class)),
			},
			
			content=AdditionalFields.class
			))
	public ObjectUIList<AdditionalFields> getItems() {
		return items;
	}

	public void setItems(ObjectUIList<AdditionalFields> items) {
		this.items = items;
	}
	
	// The new field gets npp equal to the largest npp in items plus one, so existing npps 1, 3 and
	// 2 give 4, and an empty list gives 1. With current id 7 and npp 4, the name becomes
	// "field_7_4". Every existing item must have its npp set.
	public AdditionalFields createItems(){
		AdditionalFields i=new AdditionalFields();
		int num=0;
		for (AdditionalFields f:items){
			if (f.getNpp()>num)num=f.getNpp();
		}
		i.setNpp(num+1);
		i.setObject(current);
		i.setFieldName("field_"+current.getId()+"_"+i.getNpp());
	  return i;	
	}
	
	// Deletes through ManagerBD by the item's id only.
	public void removeItems(AdditionalFields o){
		ManagerBD.universalRemove(proxy, o.getId());
	}

}
