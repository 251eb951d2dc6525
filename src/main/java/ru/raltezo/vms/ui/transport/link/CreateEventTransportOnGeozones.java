/*
 * Links a transport to the geozone event template using its park's zone. Loading the class calls
 * directory services with InitializedVariable.context, which must be ready first, and caches in
 * static fields the parameter name, importance, reaction type and template found by description;
 * every createEvents call reads them. createEvents resolves the transport, closes its earlier
 * links for the template, saves a new Event2Transport link with tuning values, opens a watch area
 * link for the zone and, when an active device has cached data, sets the in-area state for the new
 * link.
 */
package ru.raltezo.vms.ui.transport.link;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.EventMethodWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.client.soap.proxy.vms.ImportanceEventWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.ReactionTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2WatchAreaLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.EventMethodValueSearchCriteria;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventMethodValue;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ImportanceEvent;
import ru.branerix.ws.objects.events.entities.ReactionType;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;

public final class CreateEventTransportOnGeozones {
  /**
   * Created first during class initialization, ahead of the static block; its instance initializer
   * only fetches proxies and reads none of the static lookups.
   */
  private static final CreateEventTransportOnGeozones object = new CreateEventTransportOnGeozones();

  public final static CreateEventTransportOnGeozones getInstance() {
    return object;
  }

  /**
   * Description fragments that the static block wraps in '*' for substring searches; the first
   * match of each is kept.
   */
  static String NAMETEMPLATE = "ТС в назначенных геозонах";

  static String NAMEPARAMETER = "Объект";

  static String NAMEimportanceEvent = "информация";

  static String NAMEReactionType = "не требуется вмешательства";

  /**
   * Together with importanceEvent and reactionType, shared by every instance; each stays null when
   * its search finds nothing, and that null is then set on every link.
   */
  static DeviceParameterNames deviceParameterNames = null;

  static ImportanceEvent importanceEvent;

  static EventTemplate template = null;

  static ReactionType reactionType;

  Event2TransportWSProxy event2TransportWSProxy;

  Transport2WatchAreaLinkWSProxy areaLinkWSProxy;

  TransportWSProxy transportWSProxy;

  Transport2DeviceLinkWSProxy t2deviceProxy;

  NDDataWSProxy nddataWSProxy;

  EventMethodWSProxy eventMethodWSProxy;

  static DeviceParameterNamesWSProxy deviceParameterNamesWSProxy;

  static EventTemplateWSProxy eventTemplateWSProxy;

  static ImportanceEventWSProxy importanceEventWSProxy;

  static ReactionTypeWSProxy reactionTypeWSProxy;

  {
    // Each instance fetches its own proxies for the services createEvents queries and writes to.
    event2TransportWSProxy = (Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class);
    areaLinkWSProxy = (Transport2WatchAreaLinkWSProxy) CurrentProxyFactory.getProxy(Transport2WatchAreaLink.class);
    transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
    t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
    nddataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
    eventMethodWSProxy = (EventMethodWSProxy) CurrentProxyFactory.getProxy(EventMethodValue.class);
  }

  static {
    deviceParameterNamesWSProxy = (DeviceParameterNamesWSProxy) CurrentProxyFactory.getProxy(DeviceParameterNames.class);
    eventTemplateWSProxy = (EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);
    importanceEventWSProxy = (ImportanceEventWSProxy) CurrentProxyFactory.getProxy(ImportanceEvent.class);
    reactionTypeWSProxy = (ReactionTypeWSProxy) CurrentProxyFactory.getProxy(ReactionType.class);

    // One criteria object serves three searches, only its description changing between them.
    DirectoriesSearchCriteria scd = new DirectoriesSearchCriteria();

    scd.setDescription("*" + NAMEPARAMETER + "*");
    Object[] oo = deviceParameterNamesWSProxy.getList(InitializedVariable.context, scd).getObjList();

    if (oo != null && oo.length > 0) {
      deviceParameterNames = (DeviceParameterNames) oo[0];
    }

    scd.setDescription("*" + NAMEimportanceEvent + "*");
    oo = importanceEventWSProxy.getList(InitializedVariable.context, scd).getObjList();

    if (oo != null && oo.length > 0) {
      importanceEvent = (ImportanceEvent) oo[0];
    }

    scd.setDescription("*" + NAMEReactionType + "*");
    oo = reactionTypeWSProxy.getList(InitializedVariable.context, scd).getObjList();

    if (oo != null && oo.length > 0) {
      reactionType = (ReactionType) oo[0];
    }

    EventTemplateSearchCriteria sc = new EventTemplateSearchCriteria();

    sc.setDescription("*" + NAMETEMPLATE + "*");

    template = null;

    Object[] et = eventTemplateWSProxy.getList(InitializedVariable.context, sc).getObjList();

    if (et != null && et.length > 0) {
      template = (EventTemplate) et[0];
      // The list entry is reloaded by id, and createEvents reads the template's id and var list
      // from this reloaded object.
      template = eventTemplateWSProxy.getCurrentObject(InitializedVariable.context, template.getId());
    }
  }

  public CreateEventTransportOnGeozones() {
    super();
  }

  public Event2TransportExt createEvents(Transport t, Date startDate) {

    // An unsaved transport has no id, so it is looked up by a wildcard on its registration number
    // and the match with the same registration number is used.
    if (!t.isStored()) {
      TransportSearchCriteria sc = new TransportSearchCriteria();
      sc.setRegNum("*" + t.getRegNum() + "*");
      SearchResultList sr;
      sr = transportWSProxy.getList(InitializedVariable.context, sc);

      // No transport, or none with an exactly equal registration number, returns null before
      // anything is written.
      if (sr.isEmpty())
        return null;

      Transport found = null;
      for (Object o : sr.getObjList()) {
        Transport c = (Transport) o;
        if (c.getRegNum() != null && c.getRegNum().equals(t.getRegNum())) {
          found = c;
          break;
        }
      }
      if (found == null)
        return null;
      t = found;
    }

    if (t.getPark() == null || t.getPark().getZone() == null)
      throw new IllegalArgumentException("Transport has no park zone");

    // Runs before the new link is saved, so only earlier links of this transport for the template
    // are closed as of startDate.
    event2TransportWSProxy.closeAllLinksWithParks(InitializedVariable.context, startDate, t.getId(), template.getId());

    Event2TransportExt link = new Event2TransportExt();

    link.setStartDate(startDate);
    link.setTransportId(t.getId());
    link.setEventTemplate(template);

    link.setParameterName(deviceParameterNames);
    link.setImportanceEvent(importanceEvent);
    link.setReactionType(reactionType);

    link.setActive(1);

    // One tuning value per template variable, copying npp, title, type, name and visibility; the
    // value depends only on npp. Example: npp 1, 2 and 7 with park zone id 42 give "1", "0" and
    // "42", the last shown as the zone's name.
    if (template != null && template.getListVar() != null) {

      IntegrationTuningVar[] listVar = template.getListVar();
      EventTuningValue[] listCurrentVal = new EventTuningValue[listVar.length];

      for (int i = 0; i < listVar.length; i++) {

        EventTuningValue etv = new EventTuningValue();

        etv.setNpp(listVar[i].getNpp());

        if(etv.getNpp().intValue()==1 || etv.getNpp().intValue()==3){
          etv.setValueParam("1");
          etv.setParamToScreen("1");
        } else
        if(etv.getNpp().intValue()==7){
          // Needs the transport to have a park with a zone; this is checked before the old
          // links are closed.
          etv.setValueParam(String.valueOf(t.getPark().getZone().getId()).trim());
          etv.setParamToScreen(t.getPark().getZone().getName());
        } else {
          etv.setValueParam("0");
          etv.setParamToScreen("0");
        }
        etv.setTitle(listVar[i].getTitle());
        etv.setTypeVar(listVar[i].getTypeVar());
        etv.setVarname(listVar[i].getVarname());
        etv.setVisible(listVar[i].getVisible());

        listCurrentVal[i] = etv;
      }
      link.setValues(listCurrentVal);
    }

    // The saved object replaces the local one because its id is used below as the event tuning id.
    link = (Event2TransportExt) event2TransportWSProxy.save(InitializedVariable.context, link);

    // Ties the transport to its park zone from startDate.
    Transport2WatchAreaLink w = new Transport2WatchAreaLink();
    w.setArea(t.getPark().getZone());
    w.setBeginDate(startDate);
    w.setTransport(t);

    w = areaLinkWSProxy.save(InitializedVariable.context, w);

    // Looks for device links of this transport active on startDate; with none the method returns
    // the saved link here.
    final Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
    t2delSC.setTransportIdList(new Long[] { t.getId() });
    t2delSC.setActiveOnDate(startDate);

    SearchResultList sr;
    sr = t2deviceProxy.getList(InitializedVariable.context, t2delSC);

    if (!sr.isEmpty()) {
      // When several links match, only the first one's device is used.
      Long deviceId = ((Transport2DeviceLink) sr.getObjList()[0]).getDevice().getId();

      final NDDataSearchCriteria scNDData = new NDDataSearchCriteria();
      scNDData.setDeviceIdList(new Long[] { deviceId });
      NDData[] rez;

      // Only the device's last cached data is read, and its first record becomes the state source.
      rez = nddataWSProxy.getLastCachedData(InitializedVariable.context, scNDData);

      if (rez != null && rez.length > 0) {
        EventMethodValueSearchCriteria scEMV = new EventMethodValueSearchCriteria();
        scEMV.setInitiatorIdList(new Long[] { deviceId });
        scEMV.setEventTuningIdList(new Long[] { link.getId() });
        scEMV.setObjectIdList(new Long[] { t.getPark().getZone().getId() });
        // Sets point_state_in_area for this device, the new link and the park zone from that
        // cached record.
        scEMV.setParamName("point_state_in_area");
        eventMethodWSProxy.setStateVariableOfMethod(InitializedVariable.context, scEMV, rez[0]);
      }

    }

    // The saved link; null is returned earlier only when an unsaved transport could not be
    // matched.
    return link;
  }
}
