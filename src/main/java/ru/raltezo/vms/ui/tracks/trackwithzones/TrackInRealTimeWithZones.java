/*
 * Annotated page bean for real-time tracking with watch areas. The bean viewer reads its
 * @ListField getters to lay out a transport tree, a transport list, a zone list, a list of
 * transports linked to the selected zone, and a map. setMasterObjectsLinks takes the selected
 * zones and loads the current zone's active links into the array that getLinks returns. showItems
 * is state shared with ShowOnMap, HideOnMap, ListShowViewer and WorkExtendedObjectSelect, which
 * add to it, remove from it or test it. Zone reads and deletes go to WatchAreaWSProxy, and link
 * queries and deletes go to Transport2WatchAreaLinkWSProxy.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.josm.zone.EditorZoneInJosm;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.raltezo.vms.ui.tracks.transporttree.TransportTreeNode;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Transport2WatchAreaLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2WatchAreaLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

@ListView(views = @View(title = "Отображение данных в реальном времени с зонами", actions = {},   layoutKeys ="tabSplitPercentLayoutManager" )  )
public class TrackInRealTimeWithZones extends TrackInRealTime2{

	WatchAreaWSProxy proxy = (WatchAreaWSProxy)CurrentProxyFactory.getProxy(WatchArea.class   );
	AbstractWatchAreaSearchCriteria sc ;
	
	private List<WatchAreaExt>  items ;
	
	// Holds the zones currently drawn on the map. It starts empty and is changed only through
	// getShowItems, which hands out this same list.
	private List<WatchAreaExt>  showItems = new ArrayList<>();
	
	public List<WatchAreaExt> getShowItems() {
		return showItems;
	}

	
	
	
	public TrackInRealTimeWithZones(String keyPage) {
		super(keyPage);
		// items starts as an ObjectUIList of WatchAreaExt, and sc holds that list's own search
		// criteria object, read from it once here.
		items = new ObjectUIList(WatchAreaExt.class );
		sc = (AbstractWatchAreaSearchCriteria)((ObjectUIList) items).getSearchCriteria();
		
	}

	// The zone table uses ListShowViewer, so selecting a shown zone recenters the map. Its menu
	// holds show, hide, add, edit, remove, priority and JOSM-edit actions, most of them gated by a
	// permission check id.
	@ListField(fields = @Field(title="Список зон",order=2000,viewer = ListShowViewer.class , propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Список зон:Split1/v/l/0.6:0/hidemode 1# cell 0 8 2 3, h 300# cell 0 7 2" , propertiesField="keyContentView=table",
			panels=@PanelField(name="Основное меню", order=10, actions={@ActionField( clazz=ShowOnMap.class  ), 
				 @ActionField( clazz=HideOnMap.class  ), 
				 @ActionField( clazz=AdderButtonInAsyncList.class ,checks=@Check(checkId="WatchAreaWS:save")),
				 @ActionField( clazz=EditorButtonInAsyncList.class),
				 @ActionField( clazz=RemoverButtonInAsyncList.class ,checks=@Check(checkId="WatchAreaWS:delete")),
				 @ActionField( clazz=UpdateGroupPriorityVMSButton.class ,checks=@Check(checkId="UserWS:updateUser")),
				 @ActionField( clazz= EditorZoneInJosm.class ,checks=@Check(checkId="WatchAreaWS:save")) }), content=WatchAreaExt.class))
	public List<WatchAreaExt> getItems() {
		return items;
	}

	public void setItems(List<WatchAreaExt> items) {
		this.items = items;
	}
	

	 // Returns a freshly loaded copy of the zone from the server by id. Reassigning w does not
	 // change the caller's object.
	 public WatchArea editItems(WatchAreaExt w) { 
		
		w = (WatchAreaExt)proxy.getCurrentObject(InitializedVariable.context, w.getId());
		return w;
	}
	 
	 // Deletes the zone on the server by id only and leaves showItems untouched.
	 public void removeItems(WatchAreaExt o) {
		 ManagerBD.universalRemove(proxy, o.getId());
	}
	
	
	
	
	
	 
	  // Holds the links of the current zone as last loaded by setMasterObjectsLinks, or null when
	  // nothing is selected. getLinks returns this array.
	  Object[] oo = null ;
	
 List<Transport2WatchAreaLink>  links ;
 
	 // Only the first selected zone is used, and the others are ignored.
	 public void setMasterObjectsLinks(List<Object> sel){
		 if(sel==null||sel.size()==0 ){
			 currentZone = null;
			 oo = null ;
		 } else {
			 currentZone = (WatchAreaExt)sel.get(0);
			 // link_sc is one shared criteria object changed on every call. It asks for links
			 // active at this moment, for this single zone, with the count raised to
			 // Integer.MAX_VALUE so no smaller limit cuts the result.
			 link_sc.setActiveOnDate(new Date());
			 link_sc.setWatchAreaIdList(new Long[]{currentZone.getId()});
			 link_sc.setCount(Integer.MAX_VALUE);
			 oo = linkProxy.getList(InitializedVariable.context, link_sc).getObjList();
			 
		 }
	 }
	 
	  
	 
	
	 public WatchAreaExt currentZone ;

	 
	  Transport2WatchAreaLinkWSProxy linkProxy = (Transport2WatchAreaLinkWSProxy) CurrentProxyFactory.getProxy(Transport2WatchAreaLink.class  );
	 
	  
	  // Created once from the proxy's template. linkProxy is declared above it, so it is already
	  // set when this initializer runs.
	  Transport2WatchAreaLinkSearchCriteria  link_sc = (Transport2WatchAreaLinkSearchCriteria) linkProxy._getSearchCriteriaTemplate();

		 
		// The linked-transports list names the zone list "items" as its master. Its data is the
		// array in oo, so it changes only when setMasterObjectsLinks runs.
		@ListField(fields = @Field(title="Транспотр в зоне",order=2010,
				master="items",
				viewer = ListViewer.class, 
				propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Список зон:Split1/v/r/0.6:0/hidemode 1# cell 0 8 2 3, h 300# cell 0 7 2" , propertiesField="keyContentView=table",
				panels=@PanelField(name="Основное меню", order=10, 
				actions={
						 @ActionField( clazz=EditorButtonInAsyncList.class) ,
					 @ActionField( clazz=RemoverButtonInAsyncList .class,checks=@Check(checkId="Transport2WatchAreaLinkWS:delete"))

				}), content= Transport2WatchAreaLink.class))
		public	Object[] getLinks() {
			return oo;
		}
			
		 
		 // Deletes the link on the server by id, then refreshes the "value" map presentator.
		 public void removeLinks(Transport2WatchAreaLink link){
			 linkProxy._universalDelete(InitializedVariable.context, link.getId());
			 
			 getApplyFilter().getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
			 
		 }

		 
		 // Overridden only to attach annotations: the map is shown through MapViewerZones, so
		 // zones are drawn on top of the track.
		 @Override
		@ListField(fields = @Field(title="",order=500, viewer = MapViewerZones.class, 
			propertiesLayout="Split1/h/r/0.25"))
		public MapValueWithTrack getValue() {
			return super.getValue();
		}
		 
		 // The same transport list as the parent, shown with ListViewerT and given an
		 // AddTransportZoneList action and a ControlTransport panel named "control".
		 @Override
			@ListField(fields = @Field(title="Транспорт",order=30 , 
			propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.6:Tab1/По группам:0/hidemode 1, fillx# cell 0 8 2 3, h 300,spanx# cell 0 7 2", content = TransportExt.class, viewer = ListViewerT.class ,  propertiesField="keyContentView=inRealTime",
			panels = {@PanelField( actions= @ActionField(clazz = AddTransportZoneList.class ) ),
					  @PanelField( classView=@ClassView(clazz= ControlTransport.class, name="control"))
			}))
			public List<Transport> getListTransport() {
				return super.getListTransport();
			}
			

		 
		 // The same tree node as the parent, shown with TreeNodeViewer. Its AddTransportZone
		 // action checks that the chosen node is a transport before building a link.
		 @Override
		@ListField(fields = @Field(title = "", order=0,
			propertiesLayout="Split1/h/l/0.25:Split1/v/l/0.6:Tab1/Транспорт:0/hidemode 1, fillx, ins 0# cell 0 1, spanx,growx# cell 0 0",
			 viewer = TreeNodeViewer.class,panels = @PanelField(actions = @ActionField(clazz = AddTransportZone.class  ))))
		public TransportTreeNode getNode() {
			return super.getNode();
		}
		 
}
