/*
 * Saves a waybill edited in a form and keeps the transport events tied to it up to date.
 * actionPerformed copies the fields that drive events from the current object, lets the panel
 * apply its edits, and then compares the two. When the fields differ, the static
 * createEvenTemplate overloads delete the Event2Transport records for the matching template,
 * transport and period, and create new ones from a named EventTemplate. Each new event gets
 * importance, parameter-name and reaction-type entries through the lookup-or-create helpers, which
 * share the static proxies and InitializedVariable.context. Last, the waybill index is derived
 * from its number, the object is saved through update and the form closes.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.client.soap.proxy.vms.ImportanceEventWSProxy;
import ru.branerix.client.soap.proxy.vms.ReactionTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ImportanceEvent;
import ru.branerix.ws.objects.events.entities.ReactionType;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.entities.AbstractWayBill;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

/**
 * Ok-button action for waybill forms. actionPerformed calls the inherited getObject, getContext,
 * update and close in that order.
 */
public class OkSaveWayBill extends OkWithSave {
    WaybillRunWSProxy proxyWBR = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
    /**
     * Saves the actual-run statistics attached to a WayBillExt, separately from the waybill
     * itself.
     */
    WaybillStatisticWSProxy wbsProxy = (WaybillStatisticWSProxy) CurrentProxyFactory.getProxy(WaybillStatistic.class);
    /**
     * These proxies are static so the static helpers and createEvenTemplate overloads can use them
     * without an instance; each is fetched once, when the class is initialised.
     */
    static ImportanceEventWSProxy ieProxy = (ImportanceEventWSProxy) CurrentProxyFactory.getProxy(ImportanceEvent.class);
    static DeviceParameterNamesWSProxy dpnProxy = (DeviceParameterNamesWSProxy) CurrentProxyFactory.getProxy(DeviceParameterNames.class);
    static ReactionTypeWSProxy rtProxy = (ReactionTypeWSProxy) CurrentProxyFactory.getProxy(ReactionType.class);
    static Event2TransportWSProxy e2tProxy = (Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class);
    static RouteWSProxy rProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    /**
     * Day-first date pattern, used only for the waybill date in the event log text written by
     * actionPerformed.
     */
    DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Descriptions of the directory entries every created event is linked to. Each one is passed
     * both as the search text and as the description of a new entry created when nothing matches.
     */
    public static String DescriptionImportanceEvent = "информация";
    public static String DescriptionDeviceParameterNames = "Объект";
    public static String DescriptionReactionType = "не требуется вмешательства";

    /**
     * Searches importance entries by description and returns the first hit. If the result list is
     * null or empty, it builds an entry with description def and code "00", saves it, and returns
     * the object that save hands back.
     */
    public static ImportanceEvent getImportanceEventFromDescription(String descriptionImportanceEvent, String def) {
        ImportanceEvent res = null;
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        sc.setDescription(descriptionImportanceEvent);
        SearchResultList srList = ieProxy.getList(InitializedVariable.context, sc);
        if (srList != null && !srList.isEmpty()) {
            // When several entries share the description, only the first in the result array is
            // used.
            res = (ImportanceEvent) srList.getObjList()[0];
        } else {
            res = new ImportanceEvent();
            res.setDescription(def);
            res.setCode("00");
            res = ieProxy.save(InitializedVariable.context, res);
        }
        return res;
    }

    /**
     * Same lookup-or-create pattern as the importance helper, but for device parameter names; a
     * newly created entry gets the code "object".
     */
    public static DeviceParameterNames getParameterNameFromDescription(String descriptionParameterName, String def) {
        DeviceParameterNames res = null;
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        sc.setDescription(descriptionParameterName);
        SearchResultList srList = dpnProxy.getList(InitializedVariable.context, sc);
        if (srList != null && !srList.isEmpty()) {
            res = (DeviceParameterNames) srList.getObjList()[0];
        } else {
            res = new DeviceParameterNames();
            res.setDescription(def);
            res.setCode("object");
            res = dpnProxy.save(InitializedVariable.context, res);
        }
        return res;
    }

    /**
     * Same lookup-or-create pattern for reaction types; when nothing matches, the new entry gets
     * the code "00".
     */
    public static ReactionType getReactionTypeFromDescription(String descriptionParameterName, String def) {
        ReactionType res = null;
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        sc.setDescription(descriptionParameterName);
        SearchResultList srList = rtProxy.getList(InitializedVariable.context, sc);
        if (srList != null && !srList.isEmpty()) {
            res = (ReactionType) srList.getObjList()[0];
        } else {
            res = new ReactionType();
            res.setDescription(def);
            res.setCode("00");
            res = rtProxy.save(InitializedVariable.context, res);
        }
        return res;
    }

    /**
     * Builds one event parameter from a template variable. The deleted flag, order number, title,
     * type, unique key, visibility and variable name are copied; value becomes the stored value
     * and toScreen the text shown. A null var gives null, which createEvenTemplate would put into
     * its parameter array unchanged.
     */
    public static EventTuningValue copyEventTuningValueFromIntegrationTuningVarWithParamValue(IntegrationTuningVar var, String value, String toScreen) {
        if (var == null) {
            return null;
        }
        EventTuningValue rez = new EventTuningValue();
        // The integration tuning id is set to null, not copied from var.
        rez.setIntegrationTuningId(null);
        rez.setIsDeleted(var.getIsDeleted());
        rez.setNpp(var.getNpp());
        rez.setParamToScreen(toScreen);
        rez.setTitle(var.getTitle());
        rez.setTypeVar(var.getTypeVar());
        rez.setUniqueKey(var.getUniqueKey());
        rez.setVisible(var.getVisible());
        rez.setVarname(var.getVarname());
        rez.setValueParam(value);
        return rez;
    }

    /**
     * Order matters here: the snapshot of the old fields must be taken before
     * panel.updateMainObject, events are rebuilt before update(o) saves the waybill, and close
     * runs on every path that returns normally.
     */
    @Override
    public void actionPerformed(Object message) {
        Object currentObject = getObject();
        // Поля, которые могут повлиять на создание ивента при изменении
        WayBillSimple oldWayBillSimple = null;
        WayBillDanger oldWayBillSimpleD = null;
        WayBill oldWayBill = null;
        // Only fields that affect event creation are copied, and the copy is never saved. The same
        // instanceof test guards the later comparison, so oldWayBillSimple is non-null wherever
        // that branch reads it.
        if (currentObject instanceof WayBillSimple) {
            oldWayBillSimple = new WayBillSimple();

            oldWayBillSimple.setTransport(((WayBillSimple) getObject()).getTransport());
            oldWayBillSimple.setRoute(((WayBillSimple) getObject()).getRoute());
            oldWayBillSimple.setStartAt(((WayBillSimple) getObject()).getStartAt());
            oldWayBillSimple.setEndAt(((WayBillSimple) getObject()).getEndAt());
            oldWayBillSimple.setWaybillDate(((WayBillSimple) getObject()).getWaybillDate());
            oldWayBillSimple.setWaybillNum(((WayBillSimple) getObject()).getWaybillNum());

        }
        // Same snapshot for a WayBillDanger; only the WayBillDanger branch below reads it.
        if (currentObject instanceof WayBillDanger) {
            oldWayBillSimpleD = new WayBillDanger();

            oldWayBillSimpleD.setTransport(((WayBillDanger) getObject()).getTransport());
            oldWayBillSimpleD.setRoute(((WayBillDanger) getObject()).getRoute());
            oldWayBillSimpleD.setStartAt(((WayBillDanger) getObject()).getStartAt());
            oldWayBillSimpleD.setEndAt(((WayBillDanger) getObject()).getEndAt());
            oldWayBillSimpleD.setWaybillDate(((WayBillDanger) getObject()).getWaybillDate());
            oldWayBillSimpleD.setWaybillNum(((WayBillDanger) getObject()).getWaybillNum());

        }
        // For a WayBill the fields copied are transport, date, number and both warrants, which are
        // exactly what its branch compares later.
        if (currentObject instanceof WayBill) {
            oldWayBill = new WayBill();

            oldWayBill.setTransport(((WayBill) getObject()).getTransport());
            oldWayBill.setWaybillDate(((WayBill) getObject()).getWaybillDate());
            oldWayBill.setWaybillNum(((WayBill) getObject()).getWaybillNum());
            oldWayBill.setWarrant1(((WayBill) getObject()).getWarrant1());
            oldWayBill.setWarrant2(((WayBill) getObject()).getWarrant2());

        }

        // stopCellEditor runs first so that a cell still being edited is finished before the
        // panel's main object is updated; comparing against the snapshot only makes sense after
        // both calls.
        UISetter panel = getContext().getPanel();
        panel.stopCellEditor();
        panel.updateMainObject();
        Object o = null;
        // For a WayBillExt, a record is added to the event log and each attached statistic is
        // saved before the waybill itself is updated.
        if (currentObject instanceof WayBillExt) {
            WayBillExt tempWayBillExt = (WayBillExt) currentObject;

            // Example: with index 7 and a date set, the text is "Сохранение путевого листа 7 от "
            // followed by the date as dd.MM.yyyy. A missing index or date simply drops that part
            // of the text.
            String eventText = new String("Сохранение путевого листа ");
            if ((tempWayBillExt != null) && (tempWayBillExt.getWaybillIndex() != null))
                eventText = eventText.concat(tempWayBillExt.getWaybillIndex().toString());
            if ((tempWayBillExt != null) && (tempWayBillExt.getWaybillDate() != null))
                eventText = eventText.concat(" от " + df.format(tempWayBillExt.getWaybillDate()));
            HelpUtils.addRecordInEventLog(eventText);

            o = tempWayBillExt;

            //сохранение путевого листа + фактической статистики
            WaybillStatistic waybillStatistic;
            // The two statistics are saved independently, and either may be absent.
            if ((tempWayBillExt != null) && (tempWayBillExt.getWaybillStatistic1() != null)) {
                waybillStatistic = tempWayBillExt.getWaybillStatistic1();
                wbsProxy.save(InitializedVariable.context, waybillStatistic);
            }
            if ((tempWayBillExt != null) && (tempWayBillExt.getWaybillStatistic2() != null)) {
                waybillStatistic = tempWayBillExt.getWaybillStatistic2();
                wbsProxy.save(InitializedVariable.context, waybillStatistic);
            }
        }

        if (currentObject instanceof WayBillSimple) {
            WayBillSimple tempWayBillSimple = (WayBillSimple) currentObject;
            // Events are rebuilt only when start, end, transport and date are all set and at least
            // one of transport, route, date, number, start or end differs from the snapshot.
            // Transport and route count as equal when both are null or both are equal objects. The
            // number is compared with Objects.equals, so it may be null. When nothing changed, the
            // existing events are kept as they are.
            if (tempWayBillSimple.getStartAt() != null && tempWayBillSimple.getEndAt() != null
                    && tempWayBillSimple.getTransport() != null && tempWayBillSimple.getWaybillDate() != null &&
                    (!(((tempWayBillSimple.getTransport() != null && oldWayBillSimple.getTransport() != null && tempWayBillSimple.getTransport().equals(oldWayBillSimple.getTransport()))
                            || (tempWayBillSimple.getTransport() == null && oldWayBillSimple.getTransport() == null))

                            && ((tempWayBillSimple.getRoute() != null && oldWayBillSimple.getRoute() != null && tempWayBillSimple.getRoute().equals(oldWayBillSimple.getRoute()))
                            || (tempWayBillSimple.getRoute() == null && oldWayBillSimple.getRoute() == null))

                            && tempWayBillSimple.getWaybillDate().equals(oldWayBillSimple.getWaybillDate())
                            && Objects.equals(tempWayBillSimple.getWaybillNum(), oldWayBillSimple.getWaybillNum())
                            && tempWayBillSimple.getStartAt().equals(oldWayBillSimple.getStartAt())
                            && tempWayBillSimple.getEndAt().equals(oldWayBillSimple.getEndAt())))) {

                // The events of the period and transport before the edit are deleted too (no route
                // id: nothing is created), so a changed waybill leaves none of them behind.
                if (oldWayBillSimple.getTransport() != null && oldWayBillSimple.getStartAt() != null && oldWayBillSimple.getEndAt() != null) {
                    createEvenTemplate("Отклонение от маршрута", oldWayBillSimple.getStartAt(), oldWayBillSimple.getEndAt(), oldWayBillSimple.getTransport().getId(), null, null, null);
                    createEvenTemplate("Превышение скоростного режима", oldWayBillSimple.getStartAt(), oldWayBillSimple.getEndAt(), oldWayBillSimple.getTransport().getId(), null, null, null);
                }
                // When the waybill has no route, these calls only delete events for the new
                // period, because creating an event needs a route id.
                createEvenTemplate(tempWayBillSimple, "Отклонение от маршрута");
                createEvenTemplate(tempWayBillSimple, "Превышение скоростного режима");
            }
            o = tempWayBillSimple;
        }
        if (currentObject instanceof WayBillDanger) {
            WayBillDanger tempWayBillSimple = (WayBillDanger) currentObject;
            // Same change test as for WayBillSimple, with parking-time events handled as a third
            // kind.
            if (tempWayBillSimple.getStartAt() != null && tempWayBillSimple.getEndAt() != null
                    && tempWayBillSimple.getTransport() != null && tempWayBillSimple.getWaybillDate() != null &&
                    (!(((tempWayBillSimple.getTransport() != null && oldWayBillSimpleD.getTransport() != null && tempWayBillSimple.getTransport().equals(oldWayBillSimpleD.getTransport()))
                            || (tempWayBillSimple.getTransport() == null && oldWayBillSimpleD.getTransport() == null))

                            && ((tempWayBillSimple.getRoute() != null && oldWayBillSimpleD.getRoute() != null && tempWayBillSimple.getRoute().equals(oldWayBillSimpleD.getRoute()))
                            || (tempWayBillSimple.getRoute() == null && oldWayBillSimpleD.getRoute() == null))

                            && tempWayBillSimple.getWaybillDate().equals(oldWayBillSimpleD.getWaybillDate())
                            && Objects.equals(tempWayBillSimple.getWaybillNum(), oldWayBillSimpleD.getWaybillNum())
                            && tempWayBillSimple.getStartAt().equals(oldWayBillSimpleD.getStartAt())
                            && tempWayBillSimple.getEndAt().equals(oldWayBillSimpleD.getEndAt())))) {

                // As for WayBillSimple, the events of the period and transport before the edit are
                // deleted first.
                if (oldWayBillSimpleD.getTransport() != null && oldWayBillSimpleD.getStartAt() != null && oldWayBillSimpleD.getEndAt() != null) {
                    createEvenTemplate("Отклонение от маршрута", oldWayBillSimpleD.getStartAt(), oldWayBillSimpleD.getEndAt(), oldWayBillSimpleD.getTransport().getId(), null, null, null);
                    createEvenTemplate("Превышение скоростного режима", oldWayBillSimpleD.getStartAt(), oldWayBillSimpleD.getEndAt(), oldWayBillSimpleD.getTransport().getId(), null, null, null);
                    createEvenTemplate("Превышение времени на парковке", oldWayBillSimpleD.getStartAt(), oldWayBillSimpleD.getEndAt(), oldWayBillSimpleD.getTransport().getId(), null, null, null);
                }

                // A new waybill is saved first, so that the parking event holds its id; update(o)
                // below then saves it again under that id.
                if (tempWayBillSimple.getId() == null)
                    tempWayBillSimple.setId(((AbstractWayBill) ManagerBD.universalSave(CurrentProxyFactory.getProxy(tempWayBillSimple.getClass(), getContext().getKeyPage()), tempWayBillSimple, getContext().getKeyPage())).getId());
                // All three calls use the new period, transport and route, and the parking event
                // also stores the waybill id and number.
                createEvenTemplate(tempWayBillSimple, "Отклонение от маршрута");
                createEvenTemplate(tempWayBillSimple, "Превышение скоростного режима");
                createEvenTemplate(tempWayBillSimple, "Превышение времени на парковке");
            }
            o = tempWayBillSimple;
        }
        if (currentObject instanceof WayBill) {
            WayBill tempWayBillSimple = (WayBill) currentObject;
            // Stop-approach events are handled only when getReportStops equals 1 (a null value
            // fails the test) and at least one warrant is set.
            if (Integer.valueOf(1).equals(tempWayBillSimple.getReportStops()) && (tempWayBillSimple.getWarrant1() != null || tempWayBillSimple.getWarrant2() != null)) {
                // Events are rebuilt when the transport, either warrant, the date or the number
                // differs from the snapshot. Warrants compare like transport, as both null or
                // equal; date and number are compared null-safely.
                if (!(((tempWayBillSimple.getTransport() != null && oldWayBill.getTransport() != null && tempWayBillSimple.getTransport().equals(oldWayBill.getTransport()))
                        || (tempWayBillSimple.getTransport() == null && oldWayBill.getTransport() == null))

                        && (((tempWayBillSimple.getWarrant1() != null && oldWayBill.getWarrant1() != null && tempWayBillSimple.getWarrant1().equals(oldWayBill.getWarrant1()))
                        || (tempWayBillSimple.getWarrant1() == null && oldWayBill.getWarrant1() == null))

                        && ((tempWayBillSimple.getWarrant2() != null && oldWayBill.getWarrant2() != null && tempWayBillSimple.getWarrant2().equals(oldWayBill.getWarrant2()))
                        || (tempWayBillSimple.getWarrant2() == null && oldWayBill.getWarrant2() == null)))

                        && Objects.equals(tempWayBillSimple.getWaybillDate(), oldWayBill.getWaybillDate())
                        && Objects.equals(tempWayBillSimple.getWaybillNum(), oldWayBill.getWaybillNum()))) {

                    // Each warrant produces its own event, carrying the waybill id and number. The
                    // warrant overload skips a warrant that lacks a transport, a route schedule or
                    // a route.
                    if (tempWayBillSimple.getWarrant1() != null)
                        createEvenTemplate(tempWayBillSimple.getWarrant1(), "Приближение к остановке", tempWayBillSimple.getId(), tempWayBillSimple.getWaybillNum());
                    if (tempWayBillSimple.getWarrant2() != null)
                        createEvenTemplate(tempWayBillSimple.getWarrant2(), "Приближение к остановке", tempWayBillSimple.getId(), tempWayBillSimple.getWaybillNum());
                }
            }
            o = tempWayBillSimple;
        }

        // None of the handled waybill types matched, so the form closes without saving.
        if (o == null) {
            close();
            return;
        }
        // The index is the number parsed as an integer, so "0123" gives 123. A null, empty or
        // non-numeric number such as "12a" makes Integer.valueOf throw NumberFormatException, and
        // the index falls back to 1.
        Integer waybillIndex = null;
        try {
            waybillIndex = Integer.valueOf(((AbstractWayBill) o).getWaybillNum());
        } catch (NumberFormatException e) {
            waybillIndex = 1;
        }
        ((AbstractWayBill) o).setWaybillIndex(waybillIndex);
        // The save happens only after the events are rebuilt and the index is set; close follows
        // it.
        update(o);
        close();
    }

    /**
     * Takes the period and transport from the warrant, and the route through its route schedule,
     * then passes the waybill id and number through unchanged. If the transport, schedule or route
     * is missing, nothing is deleted or created and a line is printed to standard output.
     */
    private void createEvenTemplate(Warrant warrant1, String nameEvent, Long waybillId, String waybillNum) {
        if (warrant1.getTransport() != null && warrant1.getRouteSchedule() != null && warrant1.getRouteSchedule().getRoute() != null) {
            Date startD = warrant1.getStartAt();
            Date endD = warrant1.getEndAt();
            Long transportId = warrant1.getTransport().getId();
            Long routeId = warrant1.getRouteSchedule().getRoute().getId();
            createEvenTemplate(nameEvent, startD, endD, transportId, routeId, waybillId, waybillNum);
        } else System.out.println(" No create eventemplate for warrant");
    }

    /**
     * Finds the event template whose description matches nameEvent and deletes every
     * Event2Transport of that template for the transport in the given period. Then, if routeId is
     * not null, it creates one new event for the period. Callers pass a null routeId to delete
     * without creating. If no template matches, nothing is deleted or created.
     */
    public static void createEvenTemplate(String nameEvent, Date startD, Date endD, Long transportId, Long routeId, Long waybillId, String waybillNum) {
        //поиск шаблона управления событиями по имени
        EventTemplateSearchCriteria templateSearchCriteria = new EventTemplateSearchCriteria();
        templateSearchCriteria.setDescription(nameEvent);
        EventTemplateWSProxy etProxy = (EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);
        SearchResultList searchResultList = etProxy.getList(InitializedVariable.context, templateSearchCriteria);
        EventTemplate eventTemplate = null;
        if (searchResultList != null && !searchResultList.isEmpty()) {
            eventTemplate = (EventTemplate) searchResultList.getObjList()[0];
        }
        //удаление имеющихся событий в ТС согласно шаблона и датам откл маршрута
        //=========
        Event2TransportSearchCriteria searchCriteria = new Event2TransportSearchCriteria();
        // The criteria are filled in before the template check but are used only when a template
        // was found.
        searchCriteria.setDateFrom(startD);
        searchCriteria.setDateTill(endD);
        searchCriteria.setTransportIdList(new Long[]{transportId});
        if (eventTemplate != null) {
            searchCriteria.setEventTemplateIdList(new Long[]{eventTemplate.getId()});
            searchResultList = e2tProxy.getList(InitializedVariable.context, searchCriteria);
            //если по найденному шаблону уже создавали события - их удаляем
            if (searchResultList != null && !searchResultList.isEmpty()) {
                // Each found event is deleted by its id in a separate call.
                for (int i = 0; i < searchResultList.getObjList().length; i++) {
                    Long eventId = ((Event2Transport) searchResultList.getObjList()[i]).getId();
                    e2tProxy._universalDelete(InitializedVariable.context, eventId);
                }
            }
        }
        //=========
        if (routeId != null) {
            //в даты период, в котором был сход с маршрута создаем соответствующие события
            Event2TransportExt transportEvent = new Event2TransportExt();
            transportEvent.setStartDate(startD);
            transportEvent.setFinishDate(endD);
            transportEvent.setTransportId(transportId);
            if (eventTemplate != null) {
                // The template is fetched again by id. Its getListVar is then read at fixed
                // indices 0 to 3, and 4 for five-parameter events, so the template must define at
                // least that many variables in that order.
                eventTemplate = etProxy.getCurrentObject(InitializedVariable.context, eventTemplate.getId());
                transportEvent.setEventTemplate(eventTemplate);
                // Each created event runs the three lookup-or-create helpers, which means up to
                // three searches, and possibly three saves, per call.
                transportEvent.setImportanceEvent(getImportanceEventFromDescription(DescriptionImportanceEvent, DescriptionImportanceEvent));
                transportEvent.setParameterName(getParameterNameFromDescription(DescriptionDeviceParameterNames, DescriptionDeviceParameterNames));
                transportEvent.setReactionType(getReactionTypeFromDescription(DescriptionReactionType, DescriptionReactionType));
                // Both flags are set to 1 on every event created here.
                transportEvent.setSendInJournal(new Integer(1));
                transportEvent.setShowWindow(new Integer(1));
                // Example: "Превышение времени на парковке" and "Приближение к остановке" get five
                // slots, where slot 4 holds the waybill id; the other two names get four slots.
                int cou = 4;
                // события с ид путевого листа имеют пятый параметр
                if (nameEvent.equals("Превышение времени на парковке") || nameEvent.equals("Приближение к остановке"))
                    cou = 5;
                EventTuningValue[] listParam = new EventTuningValue[cou];
                // Start and end are stored as dd.MM.yyyy HH:mm:ss text, used as both the value and
                // the displayed text. format throws if startD or endD is null.
                SimpleDateFormat df2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                //НачалоПериода отклонения
                listParam[0] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[0], df2.format(startD), df2.format(startD));
                //КонецПериода отклонения
                listParam[1] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[1], df2.format(endD), df2.format(endD));
                //ПредельноеДопустимоеКоличествоПревышений
                listParam[3] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[3], "1", "1");
                //ид маршрута
                Route route = rProxy.getCurrentObject(InitializedVariable.context, routeId);
                // A missing route, or a name that matches none of the branches, leaves the event
                // unsaved even though the old events were already deleted.
                if (route != null) {
                    if(nameEvent.equals("Отклонение от маршрута")){
                        // A route-deviation event is saved only when the route has an area
                        // geometry; otherwise nothing is created for this name.
                        if (route.getAreaRouteGeom() != null) {
                            listParam[2] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[2], String.valueOf(route.getId()).trim(), route.getName());
                            transportEvent.setValues(listParam);
                            transportEvent = (Event2TransportExt) e2tProxy.save(InitializedVariable.context, transportEvent);
                        }
                    }
                    if(nameEvent.equals("Превышение скоростного режима")){
                        //предельный лимит скорости (ИД номер маршрута)
                        listParam[2] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[2], String.valueOf(route.getId()).trim(), route.getName());
                        transportEvent.setValues(listParam);
                        transportEvent = (Event2TransportExt) e2tProxy.save(InitializedVariable.context, transportEvent);
                    }
                    if(nameEvent.equals("Превышение времени на парковке") || nameEvent.equals("Приближение к остановке")){
                        //ид маршрута
                        listParam[2] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[2], String.valueOf(route.getId()).trim(), route.getName());
                        //ид путевого листа
                        listParam[4] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[4], String.valueOf(waybillId).trim(), waybillNum);
                        transportEvent.setValues(listParam);
                        transportEvent = (Event2TransportExt) e2tProxy.save(InitializedVariable.context, transportEvent);
                    }
                }
            }
        }
    }

    /**
     * Reads the period, transport and route from a WayBillSimple or WayBillDanger and delegates.
     * The waybill's transport must be non-null, because its id is read without a check. For any
     * other type the defaults stay (current time for both dates, transport 1) and routeId stays
     * null, so the delegate only deletes and creates nothing.
     */
    public static void createEvenTemplate(AbstractWayBill tempWayBill, String nameEvent) {
        Date startD = new Date();
        Date endD = new Date();
        Long transportId = 1L;
        Long routeId = null;
        Long waybillId = tempWayBill.getId();
        String waybillNum = tempWayBill.getWaybillNum();
        if (tempWayBill instanceof WayBillSimple) {
            startD = ((WayBillSimple) (tempWayBill)).getStartAt();
            endD = ((WayBillSimple) (tempWayBill)).getEndAt();
            transportId = ((WayBillSimple) (tempWayBill)).getTransport().getId();
            // The route is optional: without it routeId stays null and only deletion happens.
            if (((WayBillSimple) (tempWayBill)).getRoute() != null)
                routeId = ((WayBillSimple) (tempWayBill)).getRoute().getId();
        }
        if (tempWayBill instanceof WayBillDanger) {
            startD = ((WayBillDanger) (tempWayBill)).getStartAt();
            endD = ((WayBillDanger) (tempWayBill)).getEndAt();
            transportId = ((WayBillDanger) (tempWayBill)).getTransport().getId();
            if (((WayBillDanger) (tempWayBill)).getRoute() != null)
                routeId = ((WayBillDanger) (tempWayBill)).getRoute().getId();
        }
        createEvenTemplate(nameEvent, startD, endD, transportId, routeId, waybillId, waybillNum);
    }
}
