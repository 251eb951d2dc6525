/*
 * Lists map points whose "environment" tag matches a chosen value, and lets the user add, edit and
 * remove them. The constructor builds the list and keeps its NodeSearchCriteria in sc, and refresh
 * rewrites the tag filter on it from value. ChangeTypeObjectPanel calls setTypeObjects, which also
 * replaces value, and then refresh, which reloads mapEK with the equipment kinds linked to that
 * type. OkMapEntry2EquipmentWithoutSave reads mapEK to accept or reject equipment links on a
 * point. New points are placed at coordinates looked up once from the workplace.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.cartography.common.AccepterButton;
import ru.raltezo.cartography.common.UnDeletedButton;
import ru.raltezo.cartography.mapentrykey.editortags.EditorPrimitiveInJosm;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.AbstractMapEntry2EquipmentLinkWSProxy;
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyValue2EquipmentLinkWSProxy;
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyWSProxy;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AbstractMapEntry2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.MapEntryKeySearchCriteria;
import ru.branerix.ws.objects.cartography.MapEntryKeyValue2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.EquipmentKind;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.ext.NodeExt;

@ListView(
		views = @View(title = "",actions={},layoutKeys="tabSplitPercentLayoutManager")

)
public class AccessibleEnvironmentList extends CommonObjectWithKey {

	
	// Tag key used both in the search pattern and as the tag written onto new points.
	static String currentKey="environment";
	// Field initializers run after super(key) returns, so getKeyPage() here sees whatever the
	// superclass constructor stored.
	MapEntryKeyWSProxy mapEntryProxy=(MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class,super.getKeyPage());
	AbstractMapEntry2EquipmentLinkWSProxy ame2equProxy=(AbstractMapEntry2EquipmentLinkWSProxy) CurrentProxyFactory.getProxy(AbstractMapEntry2EquipmentLink.class,super.getKeyPage());
	MapEntryKeySearchCriteria mapEntryKeySC= new MapEntryKeySearchCriteria();

	NodeWSProxy nodeWSProxy=(NodeWSProxy) CurrentProxyFactory.getProxy(Node.class,super.getKeyPage());


	// Holds an ObjectUIList; its search criteria object is the one kept in sc.
	List<NodeExt> listMapEntry;
	// Shared with the list, so filters written here by refresh change what the list loads.
	NodeSearchCriteria sc ;
	String key;
	String value;
	String typeObjects;
	// Index 0 is used as latitude and index 1 as longitude for new points.
	Double[] coord;
	// Equipment kinds linked to the current object type, keyed by kind id; stays empty until a
	// type is set and refresh runs.
	HashMap<Long,EquipmentKind> mapEK=new HashMap<Long,EquipmentKind>();
	
	
	public AccessibleEnvironmentList (String key){
		super(key);
		// The workplace coordinates are fetched once here and reused for every point created
		// later.
		coord=CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(key));
		listMapEntry=new ObjectUIList(NodeExt.class);
		sc=(NodeSearchCriteria)((ObjectUIList<NodeExt>)(Object)listMapEntry).getSearchCriteria();
		 // Wildcards on both sides, so the filter key becomes "*environment*".
		 this.key=("*"+currentKey+"*");

		 // value must be set before refresh, which calls trim() on it; refresh wraps it in a
		 // further pair of asterisks.
		 setValue("*123456*");
		refresh();

	}
	// Rebuilds the single key filter from key and value, e.g. value "abc" gives key
	// "*environment*" with value "*abc*"; the list reloads only when its presentation is updated
	// afterwards.
	public void refresh(){
		MapEntryKeyValue mekv = new MapEntryKeyValue();
		mekv.setKey(key);
		mekv.setValue("*"+getValue().trim()+"*");

		MapEntryKeyFilter mek = new MapEntryKeyFilter();
		mek.setValues(new MapEntryKeyValue[]{mekv});
		sc.setKeyFilter(new MapEntryKeyFilter[]{mek});
		// Without a chosen type mapEK keeps its previous contents.
		if(getTypeObjects()!=null){
			updateMapEK(getTypeObjects());
		}
	}
	
	
	   	
	// Loads every equipment link stored for the given type value and rebuilds mapEK from it.
	private void updateMapEK(String value){

		
		// This local sc hides the NodeSearchCriteria field of the same name.
		MapEntryKeyValue2EquipmentLinkSearchCriteria sc = new MapEntryKeyValue2EquipmentLinkSearchCriteria();
		// Integer.MAX_VALUE as the count asks for all matches in one page.
		sc.setCount(Integer.MAX_VALUE);
		sc.setValue(value);
		
		MapEntryKeyValue2EquipmentLinkWSProxy proxy =(MapEntryKeyValue2EquipmentLinkWSProxy)CurrentProxyFactory.getProxy(MapEntryKeyValue2EquipmentLink.class,super.getKeyPage());
		SearchResultList sr =  proxy.getList(InitializedVariable.getContext(super.getKeyPage()), sc);
		// Cleared before filling so kinds from a previously chosen type do not remain; on an empty
		// result the map stays empty.
		mapEK.clear();
    	if(!sr.isEmpty()){
    	for(int i=0;i<sr.getObjList().length;i++){
    		MapEntryKeyValue2EquipmentLink to2e = (MapEntryKeyValue2EquipmentLink)sr.getObjList()[i];
    		// Links sharing a kind id overwrite each other, so each kind appears once.
    		mapEK.put(to2e.getEquipmentKind().getId(),to2e.getEquipmentKind());
    		
    	}
    	}
	   	
	}
	public HashMap<Long,EquipmentKind> getMapEK(){
		return mapEK;
	}
	public void setMapEK(HashMap<Long,EquipmentKind> mapEK ){
		this.mapEK=mapEK;
	}
	public String getTypeObjects() {
		return typeObjects;
	}
	// Changing the type also changes the filter value; the new value takes effect at the next
	// refresh.
	public void setTypeObjects(String typeObjects) {
		this.typeObjects = typeObjects;
		setValue(TypeObject2EnvironmentViewer.getKeyValue(typeObjects));
	}
	
	@ListField(fields = {
	        @Field(title="Данные",order=20,readOnly=true,viewer=ListViewer.class,content=NodeExt.class,
	        		propertiesLayout="Split1/v/l/0.8"
	        		,propertiesField = {"className="+"ru.branerix.ws.objects.cartography.entities.ext.NodeExt","keycontentview=primitiveEnvironment"},
	       
	        		panels={
	        	       	 
	        	       	 @PanelField(name="Выбрать тип объекта", order=10,  actions={}, classView =
	                      @ClassView( name= "changetypeobject",order=10,clazz=ChangeTypeObjectPanel.class, 
	              		extractor=Extractor.class
	                  )),
	        	       	 @PanelField(name="Основное меню", order=20,  actions={
	 		                   @ActionField(clazz =AdderButton.class,keyView="primitiveEnvironment" , checks = @Check(checkId = "NodeWS:save")),
	 	                       @ActionField(clazz =EditorButton.class ,doubleclick=true,keyView="primitiveEnvironment" , checks = @Check(checkId = "NodeWS:save")),
	 	                       @ActionField(clazz=RemoverButton.class  , checks = @Check(checkId = "NodeWS:delete")),
	 	                       @ActionField(clazz=EditorPrimitiveInJosm.class  , checks = @Check(checkId = "NodeWS:save")),
	 	                       @ActionField(clazz=AccepterButton.class  , checks = @Check(checkId = "NodeWS:acceptEntries")),
				               @ActionField(clazz=UnDeletedButton.class  , checks = @Check(checkId = "NodeWS:undeletedEntries"))
					}),
				        	        		 
	        }            
	               )
	})
	public List<NodeExt> getListMapEntry() {
		return listMapEntry;
	}

	public void setListMapEntry(List<NodeExt> listMapEntry) {
		this.listMapEntry = listMapEntry;
	}
	// The new point carries the unwrapped value in its environment tag, so it matches the wildcard
	// filter that refresh builds from the same value.
	public NodeExt createListMapEntry(){
		NodeExt o=new NodeExt();
		o.setName("Новая точка");
		o.setCurrentVersion(1);
		o.setLat(coord[0]);
		o.setLon(coord[1]);
		List<Tag> listT = new ArrayList<Tag>();
		Tag t1 = new Tag();
		t1.setKey(currentKey);
		t1.setValue(getValue());
		listT.add(t1);
		Tag t2 = new Tag();
		t2.setKey("name");
		t2.setValue("Новая точка");
		listT.add(t2);
		o.setTags(listT.toArray(new Tag[listT.size()]));
		     return o;
	}
	
   	// Reloads the node from the server by id rather than using the row object, then attaches all
   	// its equipment links.
   	public NodeExt editListMapEntry(NodeExt node){
   		
   		NodeExt n =(NodeExt) nodeWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), node.getId());
   		AbstractMapEntry2EquipmentLinkSearchCriteria sc=new AbstractMapEntry2EquipmentLinkSearchCriteria();
   		sc.setCount(Integer.MAX_VALUE);
   		sc.setOwnerIdList(new Long[]{node.getId()});
    	// All links owned by this node are requested, with no page limit.
    	SearchResultList sr = (SearchResultList) (Object) ame2equProxy._universalLoadList(InitializedVariable.getContext(getKeyPage()),sc);
       	// When the node has no links, the node is returned as loaded and setList is not called.
       	if(!sr.isEmpty()){
       		List<AbstractMapEntry2EquipmentLink> list = new ArrayList <AbstractMapEntry2EquipmentLink>();
    	for(int i=0;i<sr.getObjList().length;i++) 
    		list.add((AbstractMapEntry2EquipmentLink)sr.getObjList()[i]);
    	
    	n.setList(list);
    	return n;
    	}else{
    		return n;
    	}
   	}
   	// Deletion goes through ManagerBD with the node proxy and the row's id.
   	public void  removeListMapEntry(NodeExt o){
   		ManagerBD.universalRemove(nodeWSProxy, o.getId(), super.getKeyPage());
		
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	
}
