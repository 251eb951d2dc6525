/*
 * Backs the list screen of device testing reports, where the annotations declare three list views,
 * the toolbar actions and a filter panel bound to the search criteria. Three protocol statuses are
 * looked up by description once, when the class initializes, and kept in static fields that the
 * status, adder and multi-adder buttons read. The check methods warn the user about any status
 * that was not found. The constructor binds the list's own search criteria to the current month,
 * createItems and removeItems build and delete records, and the nested Adder and Editor buttons
 * adjust the form's fields after their inherited action runs.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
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
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DeviceTestingReportWSProxy;
import ru.branerix.client.soap.proxy.vms.StatusOfTestingProtocolWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.DeviceTestingReportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;

@ListView(
    views = {
        @View(
            title = "Протоколы подключения и тестирования", 
            actions = {}, 
            layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(
            title = "Протоколы подключения и тестирования", 
            keyView="list",
            actions = {}, 
            layoutKeys = {"tabSplitPercentLayoutManager"}),
        @View(
            title = "Протоколы подключения и тестирования", 
            keyView="filterInList",
            actions = {}, 
            layoutKeys = {"tabSplitPercentLayoutManager"}),
    }
    )
public class DeviceTestingReportList {
	// Lookup keys that must match status descriptions in the directory exactly. setNextStatus
	// moves a report from the first status to the second and from the second to the third.
	public static final String firstStatusName = "Сформирован";
	public static final String secondStatusName = "Выдан";
	public static final String thirdStatusName = "Аннулирован";
	
	// These are resolved during class initialization, so a status added to the directory later is
	// not seen until the class is loaded again. A lookup with no match leaves the field null,
	// while an exception from the proxy makes class initialization fail.
	public static final StatusOfTestingProtocol firstStatus = getStatusOfProtocol(firstStatusName);
	public static final StatusOfTestingProtocol secondStatus = getStatusOfProtocol(secondStatusName);
	public static final StatusOfTestingProtocol thirdStatus = getStatusOfProtocol(thirdStatusName);
	
	// first status in the directory with the given description, or null if there is none
	protected static StatusOfTestingProtocol getStatusOfProtocol(String description){
		StatusOfTestingProtocol status = null;
		StatusOfTestingProtocolWSProxy proxyStatus = (StatusOfTestingProtocolWSProxy)CurrentProxyFactory.getProxy(StatusOfTestingProtocol.class);
		DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		dsc.setDescription(description);
		SearchResultList srl = proxyStatus.getList(InitializedVariable.context, dsc);
		// When several statuses share the description, the first element of the returned array is
		// used. An empty result falls through to the null initial value.
		if(!srl.isEmpty())
			return (StatusOfTestingProtocol)srl.getObjList()[0];
		return status;
	}
	
	// Shows one warning per missing status, so with all three absent the user closes three
	// dialogs. Only then does the method return false.
	public static boolean checkExistsStatus(){
		if(firstStatus == null ) 
		{
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", new String []{ " В справочнике статусов протоколов нет статуса \""+firstStatusName+"\" " }), 
					new BeanViewerAction[]{ new MessageOKButton()});
		}

		if(secondStatus == null ) 
		{
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", new String []{ " В справочнике статусов протоколов нет статуса \""+secondStatusName+"\" " }), 
					new BeanViewerAction[]{ new MessageOKButton()});
		}

		if(thirdStatus == null ) 
		{
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", new String []{ " В справочнике статусов протоколов нет статуса \""+thirdStatusName+"\" " }), 
					new BeanViewerAction[]{ new MessageOKButton()});
		}

		// The combined test comes after all the warnings so that every missing status is reported,
		// not just the first one.
		if(firstStatus == null || secondStatus == null || thirdStatus == null )
			return false;
		else
			return true;
		
		
	}	
	
	// Record creation only needs the first status, so the adder buttons call this lighter check
	// instead of checkExistsStatus.
	public static boolean checkExistFirstStatus(){
		if(firstStatus == null ) 
		{
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", new String []{ " В справочнике статусов протоколов нет статуса \""+firstStatusName+"\" " }), 
					new BeanViewerAction[]{ new MessageOKButton()});
		}

		if(firstStatus == null )
			return false;
		else
			return true;
	}	
	
	
	// Holds the ObjectUIList created in the constructor; the list viewer fills it and setItems can
	// replace it.
	private List<DeviceTestingReport> items;
	
	// The constructor replaces this initial instance with the list's own criteria object.
	DeviceTestingReportSearchCriteria searchCriteria = new DeviceTestingReportSearchCriteria();
	// Used only by removeItems to delete records.
	private DeviceTestingReportWSProxy proxy = (DeviceTestingReportWSProxy)CurrentProxyFactory.getProxy(DeviceTestingReport.class);
	
	public DeviceTestingReportList(){
		items = new ObjectUIList(DeviceTestingReport.class);
		// Reusing the list's criteria instance means the date range set below, and later edits in
		// the filter panel, apply to the queries this list runs.
		searchCriteria = (DeviceTestingReportSearchCriteria)((ObjectUIList)items).getSearchCriteria();
		// The default filter spans the current month, from the start of its first day to the end
		// of its last day, whatever day the screen is opened.
		searchCriteria.setReportDateFrom(CommonSearchCriteria.beginOfDay(CommonSearchCriteria.firstDayOfMonth(new Date())));
		searchCriteria.setReportDateTill(CommonSearchCriteria.endOfDay(CommonSearchCriteria.lastDayOfMonth(new Date())));
	}
	
	// Adder, the multi-adder, Editor (also opened by double-click) and the remover are gated by
	// save or delete permission checks. The report, status and search buttons carry no check. The
	// filter panel edits the criteria through ExtractorSearchCrteria.
	@ListField( fields = {
        @Field( 
        		title="Протоколы подключения и тестирования", 
        		order=10, 
        		propertiesField={"className=ru.branerix.ws.objects.vms.entities.DeviceTestingReport","keyView=list"},
                viewer=ListViewer.class,
                propertiesLayout="Split1/v/l/0.8",
                panels={
                		@PanelField(
                        		name = "Основное меню", order=10, 
                        		actions = {
                        				@ActionField(clazz=DeviceTestingReportRunReportButton.class),
                                		
                        				@ActionField(clazz=Adder.class, checks={@Check(checkId="DeviceTestingReportWS:save")}),
                        				@ActionField(clazz=DeviceTestingReportMultyAdderButton.class, checks={@Check(checkId="DeviceTestingReportWS:save")}),
                        				@ActionField(clazz=Editor.class, doubleclick=true, checks={@Check(checkId="DeviceTestingReportWS:save")}),
                        				@ActionField(clazz=DeviceTestingReportSetNextStatusButton.class),
                        				@ActionField(clazz=DeviceTestingReportSetStatusButton.class),
                        				@ActionField(clazz=RemoverButtonInAsyncList.class, checks={@Check(checkId="DeviceTestingReportWS:delete")}),
                        				@ActionField(clazz=SearchButton.class),

                        				}
                        		),
		                @PanelField( 
	                           name = "Фильтр",  order=40, 
	                           classView = @ClassView( name="sc",  clazz=DeviceTestingReportSearchCriteria.class, extractor=ExtractorSearchCrteria.class)
	                   	)
	
                		},
            content = DeviceTestingReport.class),
        })
	public List<DeviceTestingReport> getItems() {
        return items;
    }
	
	public void setItems(List<DeviceTestingReport> items) {
        this.items = items;
    }
    
	// A new report starts dated now and in the first status. If that status was never found, the
	// status stays null.
	public DeviceTestingReport createItems() {
        DeviceTestingReport t = new DeviceTestingReport();
        if ( t.getReportDate() == null ) t.setReportDate(new Date());
        if ( t.getStatus() == null ) t.setStatus(firstStatus);
        return t;
    }
	
	// Deletion goes through the proxy by id, so o must be non-null and already saved.
	public void removeItems(DeviceTestingReport o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
	
    // Refuses to open the form when the first status is missing. After the inherited add, it
    // unlocks the report date and hides the status, issue date and cancellation date, which
    // setNextStatus fills in.
    public static class Adder extends AdderButtonInAsyncList  {
        @Override
        public void actionPerformed(Object message) {
        	if(!checkExistFirstStatus()) return;
        	super.actionPerformed(message);
            // The field changes go to the panel that is current for this page key after the
            // inherited action has run.
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            panel.getPresentatorForName("reportDate").getViewer().setEditable(true);
            panel.getPresentatorForName("reportDate").setReadOnly(false);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("status"), false);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("dateOfIssue"), false);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("dateOfCancellation"), false);
            // Redraws the panel so the new editability and visibility take effect.
            panel.updateUI();
        }
    }

    // Reverses the Adder's settings: the report date is locked and the status and date fields are
    // shown. No status check is made, so existing reports can still be edited when statuses are
    // missing.
    public static class Editor extends EditorButtonInAsyncList  {
        @Override
        public void actionPerformed(Object message) {
            super.actionPerformed(message);
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            panel.getPresentatorForName("reportDate").getViewer().setEditable(false);
            panel.getPresentatorForName("reportDate").setReadOnly(true);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("status"), true);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("dateOfIssue"), true);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("dateOfCancellation"), true);
            panel.updateUI();
        }
    }

}
