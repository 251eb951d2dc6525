/*
 * Backs the waybill list screen, declaring through annotations three views (default, withRoute,
 * withRouteBash), each with a paged list of WayBillSimpleUI rows, a button panel and a filter
 * panel bound to searchCriteria. The constructor reads workplace runtime parameters, builds the
 * ObjectUIList and presets its own search criteria to the current day. createItems numbers a new
 * waybill from the server maximum, editItems loads the full object by id, and removeItems deletes
 * two kinds of linked events through deleteEventTemplate before deleting the waybill. The static
 * thisIsMVD flag set in the constructor is shared by every instance and is what beforeShow checks
 * to hide the export button.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.buttons.ExportToSIODOVButton;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.list.pagelistviewer.PageListViewer;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt;

@ListView(
  views = {
      @View(title="Путевые листы", 
          actions={}, layoutKeys={"tabSplitPercentLayoutManager"}),
      @View(title="Путевые листы", keyView="withRoute", 
          actions={}, layoutKeys={"tabSplitPercentLayoutManager"}),
      @View(title="Путевые листы", keyView="withRouteBash", 
          actions={}, layoutKeys={"tabSplitPercentLayoutManager"}),
      })
public class WayBillSimpleList extends CommonObjectWithKey {
  // Matched exactly against EventTemplate descriptions in deleteEventTemplate; only the first two
  // constants are used in this class.
  public static final String DescriptionEventTemplateTrafficOnRoute = "Отклонение от маршрута";
  public static final String DescriptionEventTemplateExceedingSpeedLimit = "Превышение скоростного режима";
  public static final String DescriptionEventTemplateTimeInParking = "Превышение времени на парковке";
  public static final String DescriptionEventApproachingStop = "Приближение к остановке";
  
  // Static, so one constructor reading ThisIsMVD = 1 makes the flag 1 for every later instance;
  // nothing in this class sets it back to 0.
  public static Integer thisIsMVD = new Integer(0); //признак того, что запускаем с рабочего места МВД
  private List<WayBillSimpleUI> items;
  // Proxy looked up by entity class; createItems, editItems and removeItems all call the server
  // through it.
  WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy)CurrentProxyFactory.getProxy(WayBillSimple.class);
  // This initial object is replaced in the constructor by the list's own criteria.
  WayBillSimpleSearchCriteria searchCriteria = new  WayBillSimpleSearchCriteria();  
  // Stays null when the page has no workplace id.
  HashMap<String, String> sp = null;
  private String pathToWayBill1C = null; //путь хранения путевых в 1С
  
  public String getPathToWayBill1C() {
		return pathToWayBill1C;
	}
	public void setPathToWayBill1C(String pathToWayBill1C) {
		this.pathToWayBill1C = pathToWayBill1C;
	}
public WayBillSimpleList(String keyPage) throws ExceptionInConstructor{
	super(keyPage);
	if(InitializedVariable.getWorkplaceId(keyPage)!=null){
		sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage)); 
		String st= "";
		if (sp.get("PathToWayBill1C")!=null)
			this.pathToWayBill1C = sp.get("PathToWayBill1C");
		if (sp.get("ThisIsMVD")!= null)	
			if (new String("1").equalsIgnoreCase(sp.get("ThisIsMVD")) ) {
		    	thisIsMVD = 1; // Запускаемся с рабочего места МВД	
			}    					
    	if (st.length() > 0) {
		InitializedVariable.factory
			.runMessageEx(
				new ErrorMessage(st),
				new BeanViewerAction[] { new MessageOKButton() });
		throw new ExceptionInConstructor();
    	};
    }
  // Declared as List, so the ObjectUIList-specific calls below need a cast.
  items = new ObjectUIList(WayBillSimpleUI.class);
  ((ObjectUIList)items).setTotalFill(true);
  // Taking the list's criteria object means the date bounds set next and the filter panel work on
  // the same object the list holds.
  searchCriteria = (WayBillSimpleSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
  // Presets the range to the day the screen is built, e.g. opening at 14:30 gives beginOfDay to
  // endOfDay of that same date.
  searchCriteria.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(new Date()));
  searchCriteria.setWaybillDateTill(CommonSearchCriteria.endOfDay(new Date()));
}
// Does anything only when thisIsMVD is 1; it then walks the actions of the ListViewer behind the
// "items" presentator and makes the Swing component of each export action invisible.
public void beforeShow(PanelContext pc) {
	if (thisIsMVD == 1) {
		// на рабочем месте МВД кнопка экспорта в СИОДОВ скрывается
		List<BeanViewerAction<ViewerContext>> l = ((ListViewer)pc.getPanel().getPresentatorForName("items")
				.getViewer()).getActions();
		for (BeanViewerAction<ViewerContext> bva : l) {
			// instanceof also matches subclasses of ExportToSIODOVButton; the component is fetched
			// from the viewer's action map keyed by the action object.
			if (bva instanceof ExportToSIODOVButton) {
				((JComponent)((ListViewer)pc.getPanel().getPresentatorForName("items")
						.getViewer()).getActionsMap().get(bva)).setVisible(false);
			}
		}
	} else 	
		return; 
}
// Add action used by the withRoute and withRouteBash views; the inherited action runs first, then
// focus goes to the waybillNum field of the page's current panel as it stands after that call.
public static class Adder extends AdderButtonInAsyncList{
	@Override
	public void actionPerformed(Object arg0) {
		super.actionPerformed(arg0);
		UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
		panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("waybillNum"));
	}
	
}
// One Field per keyView: the default view uses the plain AdderButtonInAsyncList, withRoute uses
// Adder, and withRouteBash drops data exchange, priority update and group changes and swaps in
// CompleteWayBillBashButton; add, delete and priority update are gated by the listed check ids.
@ListField(
  fields={
    @Field(title="Список путевых листов", order=10, 
        propertiesField="className=ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt",
        viewer=PageListViewer.class,
        propertiesLayout="Split1/v/l/0.8",
        panels={
            @PanelField(name="Основное меню", order=10,
                actions={
            	@ActionField(clazz = RunReport.class),
            	@ActionField(clazz=AdderButtonInAsyncList.class, 
                    checks=@Check(checkId="WayBillSimpleWS:save")),
                @ActionField(clazz=EditorButtonInAsyncList.class, doubleclick=true),
                @ActionField(clazz=RemoverButtonInAsyncList.class, 
                    checks=@Check(checkId="WayBillSimpleWS:delete")),
                @ActionField(clazz=SearchButton.class),
                @ActionField(clazz=DataExchangeWayBillSimpleButton.class),
                @ActionField(clazz=CompleteWayBillSimpleButton.class),
                @ActionField(clazz=UpdateGroupPriorityVMSButton.class,
                	checks=@Check(checkId="UserWS:updateUser")),
                @ActionField(clazz=WayBillSimpleMultipleChangesButton.class, keyView=""),
                @ActionField(clazz=ExportToSIODOVButton.class),                
                }),
            @PanelField(name="Фильтр", order=30,
                classView=@ClassView(name="sc", clazz=WayBillSimpleSearchCriteria.class, 
                   extractor=ExtractorSearchCrteria.class
                   ))
        },
        content=WayBillSimpleUI.class),
    @Field(title="Список путевых листов", order=10, keyView="withRoute", 
        propertiesField={
        	"className=ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt",
        	"keyContentView=withRoute" },
        viewer=PageListViewer.class,
        propertiesLayout="Split1/v/l/0.8",
        panels={
            @PanelField(name="Основное меню", order=10,
                actions={
            	@ActionField(clazz = RunReport.class),
            	@ActionField(clazz=Adder.class, keyView="withRoute",
                    checks=@Check(checkId="WayBillSimpleWS:save")),
                @ActionField(clazz=EditorButtonInAsyncList.class, doubleclick=true, keyView="withRoute"),
                @ActionField(clazz=RemoverButtonInAsyncList.class, 
                    checks=@Check(checkId="WayBillSimpleWS:delete")),
                @ActionField(clazz=SearchButton.class, keyView="withRoute"),
                @ActionField(clazz=DataExchangeWayBillSimpleButton.class),
                @ActionField(clazz=CompleteWayBillSimpleButton.class),
                @ActionField(clazz=UpdateGroupPriorityVMSButton.class,
                	checks=@Check(checkId="UserWS:updateUser")),
                @ActionField(clazz=WayBillSimpleMultipleChangesButton.class, keyView="withRoute"),
                @ActionField(clazz=ExportToSIODOVButton.class),                
                }),
            @PanelField(name="Фильтр", order=30,
                classView=@ClassView(name="sc", clazz=WayBillSimpleSearchCriteria.class, 
                   extractor=ExtractorSearchCrteria.class, keyView="withRoute"
                   ))
        },
        content=WayBillSimpleUI.class),
    @Field(title="Список путевых листов", order=10, keyView="withRouteBash", 
        propertiesField={"className=ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt",
        	"keyContentView=withRouteBash"},
        viewer=PageListViewer.class,
        propertiesLayout="Split1/v/l/0.8",
        panels={
            @PanelField(name="Основное меню", order=10,
                actions={
            	@ActionField(clazz = RunReport.class),
            	@ActionField(clazz=Adder.class, keyView="withRouteBash",
                    checks=@Check(checkId="WayBillSimpleWS:save")),
                @ActionField(clazz=EditorButtonInAsyncList.class, doubleclick=true, keyView="withRouteBash"),
                @ActionField(clazz=RemoverButtonInAsyncList.class, 
                    checks=@Check(checkId="WayBillSimpleWS:delete")),
                @ActionField(clazz=SearchButton.class, keyView="withRouteBash"),
                @ActionField(clazz=CompleteWayBillBashButton.class),
                @ActionField(clazz=ExportToSIODOVButton.class),                
                }),
            @PanelField(name="Фильтр", order=30,
                classView=@ClassView(name="sc", clazz=WayBillSimpleSearchCriteria.class, 
                   extractor=ExtractorSearchCrteria.class, keyView="withRouteBash"
                   ))
        },
        content=WayBillSimpleUI.class)
  })
public List<WayBillSimpleUI> getItems() {
  return items;
}  

public void setItems(List<WayBillSimpleUI> items) {
  this.items = items;
}  
 
// Asks the server for the highest number for today's date and uses the next one, e.g. 41 gives
// index 42 and number "42"; when the server returns null the waybill is left unnumbered.
public WayBillSimpleExt createItems() {
    WayBillSimpleExt w = new WayBillSimpleExt();
    Integer num = proxy.getMaxNumber(InitializedVariable.context, new Date());
    if (num != null) {
    	num = num+1;
       	w.setWaybillIndex(num);
       	w.setWaybillNum(String.valueOf(num));
    }       	
    return w;
}

// Only the row's id is used; the full object is fetched from the server and cast to the Ext type.
public WayBillSimpleExt editItems(WayBillSimpleUI o) {
    Long id = o.getId();
    WayBillSimpleExt w = (WayBillSimpleExt)proxy._universalGetCurrentObject(
            InitializedVariable.context, id);
    return w;
}

// Only route-deviation and speeding events are removed; events of the parking-time and
// approaching-stop templates are left in place.
public void removeItems(WayBillSimpleUI o) {
	// Удаляем события по путевому листу для каждого шаблона по отдельности
    deleteEventTemplate(o, DescriptionEventTemplateTrafficOnRoute);
    deleteEventTemplate(o, DescriptionEventTemplateExceedingSpeedLimit);
	ManagerBD.universalRemove(proxy, o.getId()); 
	}

// Finds the event template by exact description, then lists Event2Transport events for the
// waybill's transport and that template between the waybill's start and end times, and deletes
// each by id; if no template matches, nothing is deleted.
public void deleteEventTemplate(WayBillSimpleUI currentBill, String templateDescription) {
    //найти шаблон "Отклонение от маршрута" или "Превышение скоростного режима"
	EventTemplateSearchCriteria templateSC = new EventTemplateSearchCriteria();
	templateSC.setDescription(templateDescription);
	EventTemplateWSProxy etProxy = (EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);
	SearchResultList sr = etProxy.getList(InitializedVariable.context, templateSC);
	EventTemplate eventTemplate = null;
	// When several templates share a description, only the first one returned is used.
	if (!sr.isEmpty() ) {
		eventTemplate = (EventTemplate)sr.getObjList()[0];
	} else return; //шаблон не найден
	
	if (eventTemplate == null) return;
	//По TransportId и EventTemplateId находим события 2transport
	Event2TransportSearchCriteria searchCriteria = new Event2TransportSearchCriteria();
	// The event search window equals the waybill's own period, so events of the same vehicle and
	// template outside it survive.
	searchCriteria.setDateFrom(currentBill.getStartAt());
	searchCriteria.setDateTill(currentBill.getEndAt());
	searchCriteria.setTransportIdList(new Long[]{currentBill.getTransport().getId()});
	searchCriteria.setEventTemplateIdList(new Long[]{eventTemplate.getId()});
	Event2TransportWSProxy e2tProxy = (Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class);
	sr = e2tProxy.getList(InitializedVariable.context, searchCriteria);
	// An empty or null result ends the method without any delete call.
	if ((sr == null) || (sr.isEmpty())) return; //событий не найдено
	
	//удаляем события
	for (int i=0; i<sr.getObjList().length;i++){
		Long eventId = ((Event2Transport)sr.getObjList()[i]).getId();
	 	e2tProxy._universalDelete(InitializedVariable.context, eventId);
	}
}
public WayBillSimpleSearchCriteria getSearchCriteria() {
  return searchCriteria;
}
 
// Reassigns only this field; the ObjectUIList keeps whatever criteria object it already held.
public void setSearchCriteria(WayBillSimpleSearchCriteria searchCriteria) {
  this.searchCriteria = searchCriteria;
}
}
