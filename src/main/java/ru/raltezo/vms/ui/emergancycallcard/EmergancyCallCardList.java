/*
 * Backs the emergency call card list screen: the annotations on getItems lay out the card table,
 * using ListViewerCart, together with its action, filter, setter and send panels. The constructor
 * reads the workplace runtime parameters into sp, builds the ObjectUIList and seeds its search
 * criteria with a creation-date period derived from sp. createItems, editItems and removeItems
 * create, load and delete cards through the card proxy. The static sendMessage and sendStatus look
 * up the transport's currently active mobile-device link through one shared static search criteria
 * object. beforeShow reads sp again to lock the add button when MIS integration is on.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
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
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.client.soap.proxy.vms.EmergancyCallCardWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2MobileDeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.EmergancyCallCardUI;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

@ListView(views = { @View(title = "Список карт вызова СМП", actions = { }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class EmergancyCallCardList extends CommonObjectWithKey  {

	// Stays null when the key page has no workplace id; PeriodDateClass then receives null, and
	// beforeShow skips the MIS check.
	HashMap<String, String> sp = null;

	EmergancyCallCardWSProxy proxy = (EmergancyCallCardWSProxy) CurrentProxyFactory
			.getProxy(EmergancyCallCard.class);

	EmergancyCallCardSearchCriteria searchCriteria ; 
	
	static Logger logger = Logger.getLogger(EmergancyCallCardList.class);

	public EmergancyCallCardList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null)
			this.sp= InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
		
		// Must run before the search criteria are read, because they are obtained from this list
		// object.
		items = new ObjectUIList(EmergancyCallCardUI.class);
		
		((ObjectUIList) (Object) items).setTotalFill(true);
		searchCriteria = (EmergancyCallCardSearchCriteria) (Object) ((ObjectUIList) (Object) items).getSearchCriteria();
		
		// The period bounds become the created-from and created-till filters of the list's
		// criteria.
		PeriodDateClass pd = new PeriodDateClass(sp);
		searchCriteria.setCreatedDateTimeFrom(pd.getFirstDate());
		searchCriteria.setCreatedDateTimeTill(pd.getLastDate());

	}

	// Declared after the constructor but assigned inside it, so it is non-null once construction
	// finishes.
	private List<EmergancyCallCardUI> items;

	@ListField(fields={
			@Field(title="Список карт вызова СМП", order=10,propertiesUI="defaultfocus=true",propertiesField="className=ru.branerix.ws.objects.vms.EmergancyCallCardUI",   
					viewer=ListViewerCart.class,content=ru.branerix.ws.objects.vms.EmergancyCallCardUI.class,propertiesLayout="Split1/v/l/0.8",
					panels={@PanelField(name="Основное меню",order=10,classView={},
							actions={@ActionField(clazz=RunReport.class), 
									 @ActionField(clazz=AdderButton.class,checks=@Check(checkId="EmergancyCallCardWS:save")),
									 @ActionField(clazz=EditorButton.class,doubleclick=true),
									 @ActionField(clazz=ViewEmergancyCallCardOnMapButton.class),
									 @ActionField(clazz=RemoverButtonInAsyncList.class,checks=@Check(checkId="EmergancyCallCardWS:delete")),
									 @ActionField(clazz=SearchButton.class)
									 }),
					@PanelField(name="Фильтр",order=30,classView=@ClassView(name="sc",clazz=EmergancyCallCardSearchCriteria.class,extractor=ExtractorSearchCrteria.class)),
					@PanelField(name="Установить значения",order=40,classView=@ClassView(name="Установить значения",clazz=SetterPanel.class)),
					@PanelField(name="Отправить на устройство",order=50,classView=@ClassView(name="Отправить на устройство",clazz=SendPanel.class)),

									}
					),  
	})
	public List<EmergancyCallCardUI> getItems() {
		return items;
	}
	
	public EmergancyCallCard createItems()
	{
		EmergancyCallCard card = new EmergancyCallCard();
		// The next card number is the current maximum plus one, and a null maximum counts as 0.
		// For example, a maximum of 41 gives 42, and an empty table gives 1.
		Integer num = proxy.getMaxNumber(InitializedVariable.context);
		if (num == null) num = 0;
		card.setNum(num+1);
		// The call start time defaults to the moment the card is created on the client.
		card.setStartCallingCards(new Date());
		return(card);
	}
	
	public EmergancyCallCard editItemsInt(Long id) {
		logger.info("Edit EmergancyCallCard id=" + id);

		// Fetches the full entity by id; editItems passes the id taken from the UI row object.
		return proxy._universalGetCurrentObject(InitializedVariable.context, id);
	}

	public EmergancyCallCard editItems(Object o) {
		
		
		return(editItemsInt(((EmergancyCallCardUI)o).getId()));
	}

	public void removeItems(Object o) {
		
		// Deletes by the row's id only; the UI row itself is not sent to the server.
		ManagerBD.universalRemove(proxy,((EmergancyCallCardUI)o).getId());

	}
	
	static DeviceMessagesWSProxy deviceproxy = (DeviceMessagesWSProxy) CurrentProxyFactory
			.getProxy(DeviceMessages.class);
	
	static Transport2MobileDeviceLinkWSProxy proxy2 = (Transport2MobileDeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2MobileDeviceLink.class);
	
	// Shared by sendMessage and sendStatus; each call overwrites both the transport id list and
	// the active date before querying, so no filter carries over from a previous call.
	static Transport2DeviceLinkSearchCriteria transportsc = (Transport2DeviceLinkSearchCriteria) (Object) proxy2._getSearchCriteriaTemplate();

	// Returns 0 if the message was queued for the transport's mobile device, 1 if no device is linked
	public static int sendMessage(Transport t,String message)
	{
	
	
		transportsc.setTransportIdList(new Long[]{t.getId()});
		transportsc.setActiveOnDate(new Date());
		// Only links active at the current moment for this single transport are requested; if
		// several match, the first one returned is used.
		SearchResultList l = proxy2.getList(InitializedVariable.context, transportsc);
		if (!l.isEmpty() && l.getObjList().length>0)
		{
			Transport2MobileDeviceLink lm = (Transport2MobileDeviceLink) l.getObjList()[0];
		
			DeviceMessages dm = new DeviceMessages();
			dm.setDevice(lm.getDevice());
			dm.setInout(1);
			dm.setMessage(message);
			// The message goes only to the device of the first active link; the saved object is
			// not used further.
			dm = (DeviceMessages) deviceproxy._universalSave(InitializedVariable.context, dm);
			
			return(0);
		}
		return(1);
			
	}
	
	// Returns 0 if the status was set via the transport's mobile device, 1 if no device is linked
	public static int sendStatus(Transport t, TransportStatus status)
	{
		transportsc.setTransportIdList(new Long[]{t.getId()});
		transportsc.setActiveOnDate(new Date());
		SearchResultList l = proxy2.getList(InitializedVariable.context, transportsc);
		if (!l.isEmpty() && l.getObjList().length>0)
		{
			Transport2MobileDeviceLink lm = (Transport2MobileDeviceLink) l.getObjList()[0];

			TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
			
			 // The status is changed by the linked device's code together with the status id, not
			 // by the transport id.
			 proxy.updateTransportStatusByCode(InitializedVariable.context, lm.getDevice().getCode(), status.getId()	);
			return(0);
		}	
		return(1);
	}

	public void beforeShow(PanelContext pc) {
		FieldPresentation<?> fp = pc.getPanel().getPresentatorForName(
				"items");

		BigContentViewer v = (BigContentViewer) fp.getViewer();
		BeanViewerAction<ViewerContext> a = null;

		// Picks the first AdderButton among the viewer's actions; a stays null if there is none,
		// and the lock below is then skipped.
		for (Object bva : v.getActions())
			if (bva instanceof AdderButton) {
				a = (BeanViewerAction) bva;
				break;
			}

		// With MIS integration enabled, cards must not be created manually
		if (sp != null) {
			// The value is compared to "1" ignoring case; both the rendered component and the
			// action itself are disabled.
			if (sp.get("IntegrationWithMIS") != null
					&& (sp.get("IntegrationWithMIS").equalsIgnoreCase("1") && a != null)) {
				v.getFactory().setComponentEditable(
						v.getActionsMap().get(a), false);
				a.setEnable(false);

			}

		}
	
		
	}
	
	
	
}
