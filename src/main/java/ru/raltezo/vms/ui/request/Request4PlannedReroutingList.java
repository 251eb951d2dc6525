/*
 * Backs a screen that lists planned-rerouting requests and shows a change-log pane for the
 * selected request. The constructor reads the workplace radius and builds an ObjectUIList. It
 * presets that list's search criteria to requests active from today through the next 30 days, then
 * asks the security service whether the user may call updateTakenNote. The items list drives the
 * main table and its Adder, Editor and Remover buttons. The selection passed to
 * setMasterObjectsDetailRequest feeds getDetailRequest, which loads the log rows for the first
 * selected request. Adder and Editor share setFieldsVisible to show or hide the child-transport
 * fields on the edit panel.
 */
package ru.raltezo.vms.ui.request;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.ChangLogRequestsWSProxy;
import ru.branerix.client.soap.proxy.vms.Request4PlannedReroutingWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ServiceMethodDesc;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.ChangLogRequestsSearchCriteria;
import ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ChangLogRequests;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

@ListView(views = {
        @View(layoutKeys={"tabSplitPercentLayoutManager"}, title = "Список заявок на изменение маршрута", actions = {
        }),
        @View(layoutKeys={"tabSplitPercentLayoutManager"}, title = "Список заявок на изменение маршрута", keyView = "filterInList",
                actions = {
                        @ActionViewer(clazz = OKDirectoryList.class),
                        @ActionViewer(clazz = PanelContext.CancelButton.class)
                })
})
public class Request4PlannedReroutingList extends CommonObjectWithKey {

    // Holds the ObjectUIList created in the constructor, whose own search criteria replaces the
    // criteria field's initial instance.
    private List<Request4PlannedReroutingExt> items;
    // Shared by all instances and created when the class loads, from the SOAP connection current
    // at that moment.
    static SecurityWSProxy securityWSProxy = new SecurityWSProxy(
            CurrentProxyFactory.getCurrentSOAPConnection());
    // Server proxy for the request entity, used to reload and delete single requests.
    Request4PlannedReroutingWSProxy proxy = (Request4PlannedReroutingWSProxy)CurrentProxyFactory
            .getProxy(Request4PlannedReroutingExt.class);
    // Runtime parameters of the workplace; stays null when the page has no workplace id.
    HashMap<String, String> sp = null;
    Request4PlannedReroutingSearchCriteria criteria = new Request4PlannedReroutingSearchCriteria();
    // The default of 1000 is kept when there is no workplace or it has no
    // RadiusCirclePurposeTravel parameter.
    Integer radius = 1000;
    // Stays false unless the security check in the constructor returns true for updateTakenNote.
    Boolean acceptedNoteSt = false;
    // Rows selected in the main table; getDetailRequest reads only the first one.
    List<Object> selDetRS;
    /**
     * Возвращает радиус (параметр рабочего места RadiusCirclePurposeTravel).
     * @return Радиус
     */
    public Integer getRadius() {
        return radius;
    }

    // Steps run in order: workplace radius, then the list and its criteria, then the permission
    // check.
    public Request4PlannedReroutingList(final String keyPage) {
        super(keyPage);
        // The parameter map is loaded only when the page resolves to a workplace id.
        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable
                    .getWorkplaceId(getKeyPage()));
            if (sp.get("RadiusCirclePurposeTravel") != null) {
                // A non-numeric parameter value makes Integer.valueOf throw NumberFormatException,
                // so the constructor fails.
                radius = Integer.valueOf(sp.get("RadiusCirclePurposeTravel"));
            }
        }
        items = new ObjectUIList(Request4PlannedReroutingExt.class);
        // The criteria is taken from the list so that the date bounds set next restrict the search
        // the list actually runs.
        criteria = (Request4PlannedReroutingSearchCriteria)(Object)((ObjectUIList)(Object)items).getSearchCriteria();
        // Заявки, начинающиеся в ближайшие 30 дней
        criteria.setBeginDateTill(CommonSearchCriteria.endOfDay(new Date(new Date().getTime()+2592000000L)));
        // Together the two bounds select requests that end today or later and begin no later than
        // the end of the day 30 days ahead; 2592000000 ms is 30 × 86400000 ms.
        criteria.setEndDateFrom(CommonSearchCriteria.beginOfDay(new Date()));

        // Describes the single service method whose invocation right is checked.
        ServiceMethodDesc sm = new ServiceMethodDesc();
        sm.setServiceName("Request4PlannedReroutingWS");
        sm.setMethodName("updateTakenNote");

        // The returned array parallels the request array, so element 0 answers for
        // updateTakenNote.
        Boolean[] rezu = securityWSProxy.checkMethodListInvocationAvaliable(InitializedVariable.getContext(""),new ServiceMethodDesc[] {sm});

        // A null or empty answer leaves acceptedNoteSt at false.
        if ((rezu != null) && (rezu.length>0)) {
            this.setAcceptedNoteSt(rezu[0]);
        }
    }

    // Opens the add form through the base class, then hides the child-transport fields, matching
    // the transportingChildren value 0 that createItems sets.
    public static class Adder extends AdderButtonInAsyncList {
        @Override
        public void actionPerformed(final Object message) {
            // Must run first so that the panel fetched next is the form just opened.
            super.actionPerformed(message);
            ru.branerix.beanviewer.core.UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
            Request4PlannedReroutingList.setFieldsVisible(panel, 0);
        }

    }

    // Opens the edit form and shows the child-transport fields only when the edited request has
    // transportingChildren equal to 1.
    public static class Editor extends EditorButtonInAsyncList {

        @Override
        public void actionPerformed(final Object message) {
            super.actionPerformed(message);
            // The viewer must be a BigContentViewer; any other type throws ClassCastException
            // here.
            final BigContentViewer<?> bg = (BigContentViewer<?>)getContext().getPresentator().getViewer();
            Object o = null;
            // A failure is printed and leaves o null, so the fields end up hidden as for a new
            // request.
            try {
                o = bg.getEditInstance();
            }catch(Exception e) {
                e.printStackTrace();
            }
            Integer transportingChildren = 0;
            if (o != null) {
                Request4PlannedReroutingExt t = (Request4PlannedReroutingExt)o;
                transportingChildren = t.getTransportingChildren();
            }
            ru.branerix.beanviewer.core.UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
            setFieldsVisible(panel, transportingChildren);
        }

    }

    // Switches placeBeginning, namesOfRoads and needSupport on or off together in the panel's
    // layout.
    public static void setFieldsVisible(UISetter panel, Integer transportingChildren) {
        // Only the exact value 1 shows the fields; null, 0 or any other number hides them, because
        // equals returns false for a null argument.
        if (new Integer(1).equals(transportingChildren)){
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("placeBeginning"), true);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("namesOfRoads"), true);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("needSupport"), true);
        }
        else{
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("placeBeginning"), false);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("namesOfRoads"), false);
            panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("needSupport"), false);
        }

    }

    // The two field definitions pair with the two views above: the first serves the plain list,
    // the second, with keyView filterInList, serves the selection view with OK and Cancel. Both
    // carry the same buttons, each guarded by its permission check, and the same filter panel.
    @ListField(fields = {
            @Field(title = "Список заявок", propertiesField = "keyContentView=table", viewer = ListRequestViewer.class,
                    propertiesLayout = "Split1/v/l/0.7", panels = {
                            @PanelField(name = "Основное меню", order = 10, actions = {
                                    @ActionField(clazz = Request4PlannedReroutingRunReportButton.class),
                                    @ActionField(clazz = Adder.class,
                                            checks = {@Check(checkId = "Request4PlannedReroutingWS:save")}),
                                    @ActionField(clazz = Editor.class, doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                            checks = {@Check(checkId = "Request4PlannedReroutingWS:delete")}),
                                    @ActionField(clazz = SearchButton.class),
                                    @ActionField(clazz = TakenNoteUpdateButton.class,
                                            checks = {@Check(checkId = "Request4PlannedReroutingWS:updateTakenNote")}),
                                    @ActionField(clazz = CancelProposalUpdateButton.class,
                                            checks = {@Check(checkId = "Request4PlannedReroutingWS:updateCancelProposal")}),
                                    @ActionField(clazz = UpdateGroupPriorityVMSButton.class,
                                            checks = {@Check(checkId = "UserWS:updateUser")})
                            }),
                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
                                    clazz = Request4PlannedReroutingSearchCriteria.class,
                                    extractor = ExtractorSearchCrteria.class))
                    }, content = Request4PlannedReroutingExt.class),
            @Field(title = "Список заявок", viewer = ListRequestViewer.class,
                    keyView = "filterInList", order = 10, propertiesField = "keyContentView=table",
                    propertiesLayout = "Split1/v/l/0.7", panels = {
                            @PanelField(name = "Основное меню", order = 10, actions = {
                                    @ActionField(clazz = Request4PlannedReroutingRunReportButton.class),
                                    @ActionField(clazz = Adder.class,
                                            checks = {@Check(checkId = "Request4PlannedReroutingWS:save")}),
                                    @ActionField(clazz = Editor.class, doubleclick = true),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class,
                                            checks = {@Check(checkId = "Request4PlannedReroutingWS:delete")}),
                                    @ActionField(clazz = SearchButton.class),
                                    @ActionField(clazz = TakenNoteUpdateButton.class,
                                    checks = {@Check(checkId = "Request4PlannedReroutingWS:updateTakenNote")}),
                                    @ActionField(clazz = CancelProposalUpdateButton.class,
                                            checks = {@Check(checkId = "Request4PlannedReroutingWS:updateCancelProposal")}),
                                    @ActionField(clazz = UpdateGroupPriorityVMSButton.class,
                                            checks = {@Check(checkId = "UserWS:updateUser")})
                            }),
                            @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
                                    clazz = Request4PlannedReroutingSearchCriteria.class,
                                    extractor = ExtractorSearchCrteria.class))
                    }, content = Request4PlannedReroutingExt.class)
    })
    public List<Request4PlannedReroutingExt> getItems() {
        return items;
    }

    public void setItems(final List<Request4PlannedReroutingExt> items) {
        this.items = items;
    }
    // Uses the passed instance only for its id and returns the object reloaded from the server.
    public Request4PlannedReroutingExt editItems(Request4PlannedReroutingExt o) {
        o= (Request4PlannedReroutingExt) proxy.getCurrentObject(InitializedVariable.context, o.getId());
        return o;
    }
    // Builds a blank request with every flag field at 0 and a period running from the first to the
    // last moment of today.
    public Request4PlannedReroutingExt createItems() {
        Request4PlannedReroutingExt r4pr = new Request4PlannedReroutingExt();
        r4pr.setAcceptedNote(0);
        r4pr.setBeginDate(CommonSearchCriteria.beginOfDay(new Date()));
        r4pr.setCancellationRequest(0);
        r4pr.setEndDate(CommonSearchCriteria.endOfDay(new Date()));
        r4pr.setNeedSupport(0);
        // Zero here agrees with the Adder hiding the child-transport fields.
        r4pr.setTransportingChildren(0);
        return r4pr;
    }
    // Deletes by id only, through ManagerBD.universalRemove.
    public void removeItems(Request4PlannedReroutingExt o) {
        ru.raltezo.common.ui.ManagerBD.universalRemove(proxy, o.getId());
    }

    // Receives the current selection of the master table; getDetailRequest recomputes the log from
    // it on each call.
    public void setMasterObjectsDetailRequest(List<Object> selDetRS) {
        this.selDetRS = selDetRS;
    }

    /**
     * Журнал.
     * @return Журнал.
     */
    @ListField(fields = @Field(title = "Журнал", keyView = "", order = 20,
            master = "items", propertiesField = "canselect=false",
            content = ChangLogRequests.class, propertiesLayout = "Split1/v/r/0.6"))
    public List<Object> getDetailRequest() {
        // No selection yields null rather than an empty list.
        if (selDetRS == null || (selDetRS.size()<1) ) {
            return null;
        }
        ChangLogRequestsSearchCriteria rsrSc = new ChangLogRequestsSearchCriteria();
        // Only the first selected request is used, so with several rows selected the log shows
        // that one alone.
        rsrSc.setRequestListId(new Long[]{((Request4PlannedReroutingExt)selDetRS.get(0)).getId()});
        // Integer.MAX_VALUE asks for every log row at once instead of one page.
        rsrSc.setCount(Integer.MAX_VALUE);
        // Newest actions come first.
        rsrSc.appendSorting(SortObject.getInstance("dateActions", SortObject.DIRECTION_DESC));
        // This local proxy hides the request proxy field and serves the change-log entity.
        ChangLogRequestsWSProxy proxy = (ChangLogRequestsWSProxy)
                CurrentProxyFactory.getProxy(ChangLogRequests.class);
        SearchResultList srList = proxy.getList(InitializedVariable.context, rsrSc);
        List<Object> listDocList = null;
        // An empty server result also yields null; otherwise the result array is copied in order
        // into a LinkedList.
        if (!srList.isEmpty()){
            listDocList = new LinkedList<Object>();
            for (int i = 0; i < srList.getObjList().length; i++) {
                listDocList.add(srList.getObjList()[i]);
            }
            return listDocList;
        }
        return listDocList;
    }
    // Reports the outcome of the updateTakenNote permission check made in the constructor.
    public Boolean getAcceptedNoteSt() {
        return acceptedNoteSt;
    }

    public void setAcceptedNoteSt(Boolean acceptedNoteSt) {
        this.acceptedNoteSt = acceptedNoteSt;
    }

    // Sorts four sample transports by registration number and prints them comma-separated.
    public static void main(String[] args) {

        List<Transport> tsList = new ArrayList<Transport>();
        Transport t1 = new Transport();
        t1.setRegNum("s123");
        tsList.add(t1);
        Transport t2 = new Transport();
        t2.setRegNum("h757");
        tsList.add(t2);
        Transport t3 = new Transport();
        t3.setRegNum("w644");
        tsList.add(t3);
        Transport t4 = new Transport();
        t4.setRegNum("a655");
        tsList.add(t4);

        // Strings compare lexicographically, so the printed line is "a655, h757, s123, w644".
        String rez = tsList.stream()
                .sorted((s1,s2)->s1.getRegNum().compareTo(s2.getRegNum()))
                .map(ts->ts.getRegNum())
                .collect(Collectors.joining(", "));

        System.out.println(rez);
    }

}
