/*
 * Backs a form that shows one vehicle and its zone-presence records, which are links between that
 * vehicle and an event template. A static block runs once per class load and looks up a template,
 * device parameter, importance and reaction type by a description pattern, keeping the first hit
 * of each in static fields shared by all forms. The constructor loads the vehicle and sets up an
 * ObjectUIList whose search criteria select that vehicle, records active now and, when a template
 * was found, that template. createEvents builds a new record prefilled from the static lookups,
 * while editEvents and removeEvents reload or delete one record by id.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.client.soap.proxy.vms.ImportanceEventWSProxy;
import ru.branerix.client.soap.proxy.vms.ReactionTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ImportanceEvent;
import ru.branerix.ws.objects.events.entities.ReactionType;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = { @View(title = "Нахождение в зонах", actions = @ActionViewer(clazz = PanelContext.CancelButton.class), layoutKeys = "tabSplitPercentLayoutManager") }) 
public class TransportZoneForm {
	// Vehicle whose zones are shown; the constructor loads it by id and the form displays it
	// read-only.
	TransportExt transport;
	// Starts as the ObjectUIList built in the constructor; setEvents can replace it.
	List<Event2TransportExt> events;
	// Null when no template matched at class load. In that case the list is not filtered by
	// template and new records get no template variables.
	public static EventTemplate template = null;
	static DeviceParameterNamesWSProxy deviceParameterNamesWSProxy = (DeviceParameterNamesWSProxy) CurrentProxyFactory.getProxy(DeviceParameterNames.class);
	static EventTemplateWSProxy eventTemplateWSProxy = (EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);
	// Search fragments: each is wrapped in asterisks and sent as a description criterion, and only
	// the first returned object is kept.
	static String NAMETEMPLATE="ТС в назначенных геозонах";
	static String NAMEPARAMETER="Объект";
	static String NAMEimportanceEvent="информация";
	static String NAMEReactionType="не требуется вмешательства";
	// Stays null if the lookup returns nothing, and createEvents then passes null as the parameter
	// name; importanceEvent and reactionType behave the same way.
	static DeviceParameterNames deviceParameterNames=null;
	static ImportanceEvent importanceEvent;
	static ImportanceEventWSProxy importanceEventWSProxy=(ImportanceEventWSProxy) CurrentProxyFactory.getProxy(ImportanceEvent.class);
	static ReactionType reactionType;
	static ReactionTypeWSProxy reactionTypeWSProxy=(ReactionTypeWSProxy) CurrentProxyFactory.getProxy(ReactionType.class);
	static{
		// One criteria object serves three directory searches, with only its description changed
		// between them; the searches use whatever InitializedVariable.context holds when the class
		// is first loaded.
		DirectoriesSearchCriteria scd=new DirectoriesSearchCriteria();
		scd.setDescription("*"+NAMEPARAMETER+"*");
		Object[] oo = deviceParameterNamesWSProxy.getList(InitializedVariable.context, scd).getObjList();
		// A null or empty result leaves the field at null; with several matches only the first is
		// used.
		if(oo!=null&&oo.length>0){
			deviceParameterNames=(DeviceParameterNames)oo[0];
		}
		scd.setDescription("*"+NAMEimportanceEvent+"*");
		oo = importanceEventWSProxy.getList(InitializedVariable.context, scd).getObjList();
		if(oo!=null&&oo.length>0){
			importanceEvent=(ImportanceEvent)oo[0];
		}
		scd.setDescription("*"+NAMEReactionType+"*");
		oo = reactionTypeWSProxy.getList(InitializedVariable.context, scd).getObjList();
		if(oo!=null&&oo.length>0){
			reactionType=(ReactionType)oo[0];
		}
		// Templates need their own criteria type, so a separate object is used here.
		EventTemplateSearchCriteria sc = new EventTemplateSearchCriteria();
		sc.setDescription("*"+NAMETEMPLATE+"*");
		// Reset explicitly so the template stays null unless the search below finds one.
		template=null;
		Object[] et=eventTemplateWSProxy.getList(InitializedVariable.context, sc).getObjList(); 
		if(et!=null&&et.length>0){
			template=(EventTemplate)et[0];
		// получили шаблон - загрузим его полностью вместе с переменными
			template=eventTemplateWSProxy.getCurrentObject(InitializedVariable.context, template.getId());
		}
	}
	// As an instance field initializer it runs before the constructor body, so the proxy is ready
	// for the getCurrentObject call there.
	TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(TransportExt.class);
	public TransportZoneForm(Long transportId) {
			// Replaces the vehicle with a server copy fetched by id; the following steps read its
			// id.
			this.transport = (TransportExt) proxy.getCurrentObject(InitializedVariable.context,transportId);
			events = new ObjectUIList<Event2TransportExt>(Event2TransportExt.class);
			// The filters set below are written into the criteria object owned by the list itself.
			Event2TransportSearchCriteria e2dSC = (Event2TransportSearchCriteria)((ObjectUIList<Event2TransportExt>) events).getSearchCriteria();
			e2dSC.setTransportIdList(new Long[] { transport.getId() });
			// Uses the time of construction, so only records active at that moment match.
			e2dSC.setActiveOnDate(new Date());
			if(template!=null){
				e2dSC.setEventTemplateIdList(new Long[] { template.getId() });
			}
			// Latest finish date first.
			e2dSC.appendSorting(SortObject.getInstance("finishDate", SortObject.DIRECTION_DESC));
	}
	@ListField(fields = { @Field(title = "Транспорт", order = 100, propertiesLayout = "1# w 400,spanx 3,wrap",viewer=TransportDirectoryViewer.class, readOnly=true)})
	public TransportExt getTransport() {
		return transport;
	}


	public void setTransport(TransportExt transport) {
		this.transport = transport;
	}

	// Used by both editEvents and removeEvents.
	Event2TransportWSProxy event2TransportWSProxy = (Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class);
	@ListField(fields = {
			@Field(title = "Список зон", order = 200, propertiesLayout = "1# w 800,spanx 3#wrap",
			viewer=ListViewer.class,propertiesField="keyContentView=policeZone",
			panels = { @PanelField(actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, keyView="policeZone",
							order = 0,checks={@Check(checkId="Event2TransportWS:save")}),
							@ActionField(clazz = RemoverButtonInAsyncList.class, order = 2,checks={@Check(checkId="Event2TransportWS:delete")}) })})}
							)
	public List<Event2TransportExt> getEvents() {
		return events;
	}

	public void setEvents(List<Event2TransportExt> events) {
		this.events = events;
	}

	public Event2TransportExt editEvents(Event2TransportExt event) {
		// Reloads the chosen record from the server by id rather than returning the list's copy.
		return (Event2TransportExt) event2TransportWSProxy.getCurrentObject(InitializedVariable.context, event.getId());
	}

	public Event2TransportExt createEvents() {
		// The new record is tied to this form's vehicle, carries the shared template, parameter,
		// importance and reaction type, and is marked active with 1.
		Event2TransportExt link = new Event2TransportExt();
		link.setTransportId(transport.getId());
		link.setEventTemplate(template);
		link.setParameterName(deviceParameterNames);	
		link.setImportanceEvent(importanceEvent);
		link.setReactionType(reactionType);
		link.setActive(1);
		if(template!=null&&template.getListVar()!=null){ // заполним значения переменных шаблона по умолчанию
			// Builds one value per template variable in the same order, copying npp, title, type,
			// variable name and visibility.
			IntegrationTuningVar[] listVar=template.getListVar();
			EventTuningValue[] listCurrentVal=new EventTuningValue[listVar.length];
			for (int i = 0; i < listVar.length; i++) {
				EventTuningValue etv=new EventTuningValue();
				etv.setNpp(listVar[i].getNpp());
				// Defaults by npp set valueParam and paramToScreen together: 1 and 3 get "1", 7
				// gets nothing, and every other npp gets "0". For variables with npp 1, 2 and 7
				// the values are "1", "0" and unset.
				if(etv.getNpp().intValue()==1||etv.getNpp().intValue()==3){
					etv.setValueParam("1");
					etv.setParamToScreen("1");
				}else if(etv.getNpp().intValue()==7){
				// значение не задаётся
				}else{
					etv.setValueParam("0");
					etv.setParamToScreen("0");
				}
				etv.setTitle(listVar[i].getTitle());
				etv.setTypeVar(listVar[i].getTypeVar());
				etv.setVarname(listVar[i].getVarname());
				etv.setVisible(listVar[i].getVisible());
				
				listCurrentVal[i]=etv;
			}
			link.setValues(listCurrentVal); 
			return link;
		}else{
			// Without a template or its variable list, the record is returned with no values set.
			return link;			
		}
	}

	public void removeEvents(Event2TransportExt o) {
			// Deletes on the server by id through ManagerBD.universalRemove; this method does not
			// change the list itself.
			ManagerBD.universalRemove(event2TransportWSProxy,o.getId());
	}
}
