/*
 * Client-side proxy that turns typed calls for the PoliceSubdivisionType directory entity into
 * SOAP invocations on one SOAPConnection, which the constructor builds. Each remote method puts
 * its arguments into parallel name and value arrays and names its operation with a QName in the
 * service's xsd namespace. It then casts whatever con.invoke returns to the declared type. The
 * underscore-prefixed methods implement UniversalListProxy: they narrow the generic context,
 * criteria and entity arguments to this service's concrete types and forward to the typed methods.
 * Both constructors configure the connection before any call can be made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceSubdivisionTypeWSProxy implements UniversalListProxy {
    /**
     * Shared by every remote method; created once per proxy in the one-argument constructor and
     * not replaced anywhere in this class.
     */
    protected SOAPConnection con;
    /**
     * Qualified service name passed as the first argument of every invoke; operation names below
     * use a different namespace, this one plus an xsd segment.
     */
    protected QName serviceQName =
        new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type",
                  "PoliceSubdivisionTypeWS");
    /**
     * Delegates to the one-argument constructor with a fixed endpoint on the local host, so a
     * proxy built this way only reaches a server on the machine it runs on.
     */
    public PoliceSubdivisionTypeWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public PoliceSubdivisionTypeWSProxy(String endPointURL) {
        // Pairs each of the seven object packages with an XML namespace URI on the new connection;
        // every remote call of this proxy shares this one setup.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.police","http://ws.branerix.ru/objects/police/");
        con.registerNamespace("ru.branerix.ws.objects.police.entities","http://ws.branerix.ru/objects/police/entities/");
    }

    /**
     * Passing null as the result class marks an operation with no reply value; the name and value
     * arrays are parallel, so param0 is the context and param1 the id, in that order.
     */
    public void delete(InvocationContext param0,Long param1) throws SOAPException {
        con.invoke(serviceQName,
                    new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/",
                         "delete"),
                    new String[]{"param0","param1"},
                    new Object[]{param0,param1},
                    null);
    }
    /**
     * Returns what the service sends back, not the argument, cast to PoliceSubdivisionType; a
     * reply of another class throws ClassCastException, while a null reply passes through as null.
     */
    public PoliceSubdivisionType save(InvocationContext param0,PoliceSubdivisionType param1) throws SOAPException {
        Object res = con.invoke(serviceQName,
                    new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/",
                         "save"),
                    new String[]{"param0","param1"},
                    new Object[]{param0,param1},
                    PoliceSubdivisionType.class);
        return (PoliceSubdivisionType) res;
    }
    /**
     * Same shape as delete but names the erase operation; both take only the context and a Long
     * id.
     */
    public void erase(InvocationContext param0,Long param1) throws SOAPException {
        con.invoke(serviceQName,
                    new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/",
                         "erase"),
                    new String[]{"param0","param1"},
                    new Object[]{param0,param1},
                    null);
    }

    /**
     * The criteria object is sent as-is, so any field set on it, such as an id list, travels with
     * the request; the reply is cast to Integer.
     */
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName,
                    new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/",
                         "getCount"),
                    new String[]{"param0","param1"},
                    new Object[]{param0,param1},
                    Integer.class);
        return (Integer) res;
    }
    /**
     * Passing SearchResultList as the result class tells invoke how to read the reply; the cast
     * that follows relies on invoke honouring it.
     */
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName,
                    new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/",
                         "getList"),
                    new String[]{"param0","param1"},
                    new Object[]{param0,param1},
                    SearchResultList.class);
        return (SearchResultList) res;
    }
    /**
     * Adds the Long as a third positional argument named param2; the name and value arrays must
     * keep the same length and order.
     */
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1,Long param2) throws SOAPException {
        Object res = con.invoke(serviceQName,
                    new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/",
                         "getRowIndex"),
                    new String[]{"param0","param1","param2"},
                    new Object[]{param0,param1,param2},
                    Integer.class);
        return (Integer) res;
    }
    /**
     * Identical to getList apart from the operation name; none of the UniversalListProxy methods
     * below call it, as they use getList.
     */
    public SearchResultList getListWithUrl(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName,
                    new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/",
                         "getListWithUrl"),
                    new String[]{"param0","param1"},
                    new Object[]{param0,param1},
                    SearchResultList.class);
        return (SearchResultList) res;
    }
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }
    @Override
    public Long _universalGetId(Object entity) {
        return ((PoliceSubdivisionType) entity).getId();
    }

    /**
     * The cast through Object lets the interface's InvocationContext be handed to getCount, which
     * takes the objects-package type; a runtime object of another class throws ClassCastException,
     * as does criteria that is not a DirectoriesSearchCriteria.
     */
    @Override
    public Integer _universalGetCount(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1)
        throws SOAPException {
        return this.getCount((InvocationContext) (Object) param0,
                             (DirectoriesSearchCriteria) param1);
    }

    /**
     * Same narrowing as _universalGetCount; the Long is passed through unchanged.
     */
    @Override
    public Integer _universalGetRowIndex(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1, Long param2) throws SOAPException {
        return this.getRowIndex((InvocationContext) (Object) param0,
                                (DirectoriesSearchCriteria) param1, param2);
    }

    /**
     * The SearchResultList from getList is handed out as the ISearchResultList interface type.
     */
    @Override
    public ISearchResultList _universalLoadList(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        return this.getList((InvocationContext) (Object) param0,
                            (DirectoriesSearchCriteria) param1);
    }
    /**
     * Fetches one entity by loading a list restricted to a single id: for id 42 the template gets
     * idList [42], getList runs with it, and the first object is returned, or null when the list
     * is empty. If the reply holds several objects only the first is used.
     */
    @Override
    public PoliceSubdivisionType _universalGetCurrentObject(
        ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
        throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });
        ISearchResultList sl =
            _universalLoadList(context, sc);
        return sl.isEmpty() ? null : (PoliceSubdivisionType) sl.getObjList()[0];
    }

    /**
     * Narrows the generic entity to PoliceSubdivisionType and returns the entity from the save
     * reply as Object.
     */
    @Override
    public Object _universalSave(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        Object param1) throws SOAPException {
        return this.save((InvocationContext) (Object) param0,
                         (PoliceSubdivisionType) param1);
    }

    /**
     * Forwards to the remote delete; _universalErase below maps to the separate erase operation
     * with the same arguments.
     */
    @Override
    public void _universalDelete(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        Long param1) throws SOAPException {
        this.delete((InvocationContext) (Object) param0, param1);
    }

    @Override
    public void _universalErase(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        Long param1) throws SOAPException {
        this.erase((InvocationContext) (Object) param0, param1);
    }
}
