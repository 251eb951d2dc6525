/*
 * Exposes ObjectGroupStateWS operations as typed methods that send the invocation context first
 * through the shared ServicesConnection and return the first reply element, or null for a null or
 * empty reply. The UniversalListProxy methods cast the generic context, criteria and entity to
 * this service's concrete types and forward to the typed methods. _universalGetCurrentObject has
 * no operation of its own: it builds a fresh criteria template, limits it to one id and one row,
 * and reads the first element of a getList round trip.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectGroupState;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy for ObjectGroupStateWS, implementing the generic list interface so shared list code
 * can drive it.
 */
public class ObjectGroupStateWSProxy implements UniversalListProxy {
    /**
     * The service is named by this QName on every call, while each operation QName uses the same
     * URI with an added xsd/ segment.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/objectgroupstate/", "ObjectGroupStateWS");
    protected ServicesConnection con;
    /**
     * Overwritten by every _getSearchCriteriaTemplate call, including the one inside
     * _universalGetCurrentObject; nothing here reads it back, so it only holds the latest
     * template.
     */
    private ObjectGroupStateSearchCriteria searchCriteria;

    public ObjectGroupStateWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    /**
     * Concrete list type, so the connection knows which element class to deserialize.
     */
    public final static class SearchResultListObjectGroupState extends SearchResultList<ru.branerix.ws.objects.vms.entities.ObjectGroupState> {}


    /**
     * invokeVoid gets a null result type because nothing is handed back to the caller.
     */
    public void delete(InvocationContext invocationContext
, java.lang.Long Id)
    {
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "delete"), new Object[]{
invocationContext,
Id}, null);
    }
    public ru.branerix.ws.objects.vms.entities.ObjectGroupState save(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.entities.ObjectGroupState ogsObj)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "save"), new Object[]{
invocationContext,
ogsObj}, ru.branerix.ws.objects.vms.entities.ObjectGroupState.class);
        return (ret==null || ret.length==0)?null:(ru.branerix.ws.objects.vms.entities.ObjectGroupState)ret[0];
    }
    /**
     * Same arguments as delete but a distinct service operation; this proxy gives no rule for how
     * the two differ.
     */
    public void erase(InvocationContext invocationContext
, java.lang.Long Id)
    {
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "erase"), new Object[]{
invocationContext,
Id}, null);
    }
    /**
     * A null count means an empty reply, not zero matching rows.
     */
    public java.lang.Integer getCount(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria criteria)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "getCount"), new Object[]{
invocationContext,
criteria}, java.lang.Integer.class);
        return (ret==null || ret.length==0)?null:(java.lang.Integer)ret[0];
    }
    /**
     * restoreState and createState return the service's Integer as is, or null on an empty reply;
     * the proxy gives the number no meaning.
     */
    public java.lang.Integer restoreState(InvocationContext invocationContext
, java.lang.Long id)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "restoreState"), new Object[]{
invocationContext,
id}, java.lang.Integer.class);
        return (ret==null || ret.length==0)?null:(java.lang.Integer)ret[0];
    }
    public java.lang.Integer createState(InvocationContext invocationContext
, java.lang.Long id)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "createState"), new Object[]{
invocationContext,
id}, java.lang.Integer.class);
        return (ret==null || ret.length==0)?null:(java.lang.Integer)ret[0];
    }
    public SearchResultListObjectGroupState getList(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria criteria)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "getList"), new Object[]{
invocationContext,
criteria}, SearchResultListObjectGroupState.class);
        // An empty or null reply gives null; callers should check before use.
        return (ret==null || ret.length==0)?null:(SearchResultListObjectGroupState)ret[0];
    }
    public java.lang.Integer getRowIndex(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria criteria
, java.lang.Long id)
    {
        // Criteria and id are sent together, in that order; a null result means an empty reply,
        // not position zero.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/", "getRowIndex"), new Object[]{
invocationContext,
criteria,
id}, java.lang.Integer.class);
        return (ret==null || ret.length==0)?null:(java.lang.Integer)ret[0];
    }

    //================ Универсальные методы UniversalListProxy ================

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new object each call, so the count and id list that _universalGetCurrentObject sets on
        // its template never reach a template handed to other callers.
        this.searchCriteria = new ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria();
        return this.searchCriteria;
    }

    @Override
    public java.lang.Long _universalGetId(Object entity) {
        // Any entity that is not an ObjectGroupState fails with ClassCastException, and a null
        // entity fails with NullPointerException on getId.
        return ((ru.branerix.ws.objects.vms.entities.ObjectGroupState) entity).getId();
    }

    @Override
    public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
        // Criteria from another service fail the cast with ClassCastException before any request
        // is sent.
        return getCount((InvocationContext)context, (ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria)sc);
    }

    @Override
    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, java.lang.Long entityId) {
        return getRowIndex((InvocationContext)context, (ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria)sc, entityId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
        // The typed list is returned as ISearchResultList, and _universalGetCurrentObject casts it
        // back to SearchResultList to read its elements.
        return getList((InvocationContext)context, (ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria)sc);
    }

    @Override
    public ObjectGroupState _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long entityId) {
        // The service has no getCurrentObject operation, so the object is fetched through getList,
        // filtered to this one id. The template cast assumes ObjectGroupStateSearchCriteria
        // extends CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        // Caps the result at one row, since only the first element is read.
        _sc.setCount(1);
        // Example: entityId 42 gives idList {42} with count 1, so at most one ObjectGroupState is
        // requested; a null entityId goes into the array as given.
        _sc.setIdList(new java.lang.Long[] {entityId});
        // Goes through _universalLoadList, so this is a full getList round trip to the service.
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        // Both a null list and an empty list give null, as they do for a missing id.
        if (list!=null && !list.isEmpty())
            return (ru.branerix.ws.objects.vms.entities.ObjectGroupState)list.getObjList()[0];
        else
            return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // Returns whatever the service sends back after saving, or null on an empty reply, not the
        // entity that was passed in.
        return save((InvocationContext)context, (ru.branerix.ws.objects.vms.entities.ObjectGroupState) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long entityId) {
        delete((InvocationContext)context, entityId);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long entityId) {
        // Forwards to erase, not delete, so generic code reaches the two operations through
        // separate entry points.
        erase((InvocationContext)context, entityId);
    }
}
