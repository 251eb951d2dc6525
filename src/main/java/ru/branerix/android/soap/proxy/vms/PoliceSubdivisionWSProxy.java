/*
 * Client proxy for the PoliceSubdivision service that maps typed Java calls onto SOAP operations
 * over one SOAPConnection. Each method puts its arguments into parallel name and value arrays and
 * qualifies the operation name in the service's xsd namespace. It then casts the reply of
 * con.invoke to the declared return type, passing null as the result class when the operation
 * returns nothing. Besides the list operations it exposes getTop, getSub, getCurrentObject, a name
 * list and transferServiceControl. The underscore methods satisfy UniversalListProxy by casting
 * generic arguments to PoliceSubdivisionSearchCriteria and PoliceSubdivision and forwarding to the
 * typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceSubdivisionSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceSubdivisionWSProxy implements UniversalListProxy {
    /**
     * Created in the one-argument constructor and used by every remote call.
     */
    protected SOAPConnection con;
    /**
     * Service name passed to every invoke; operation QNames use this namespace followed by an xsd
     * segment.
     */
    protected QName serviceQName =
        new QName("http://ws.branerix.ru/business/police/subdivision/",
                  "PoliceSubdivisionWS");
    /**
     * Uses a fixed endpoint on the local host; pass an endpoint to the other constructor to reach
     * another server.
     */
    public PoliceSubdivisionWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public PoliceSubdivisionWSProxy(String endPointURL) {
        // Registers the seven object-package namespaces on the new connection before any call can
        // use it; the other proxies in this package register the same seven pairs.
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
     * Void operation: the null result class means no reply value is requested.
     */
    public void delete(InvocationContext param0, Long param1)
        throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                             "delete"), new String[] { "param0", "param1" },
                   new Object[] { param0, param1 }, null);
    }

    /**
     * Returns the entity from the save reply cast to PoliceSubdivision; a null reply is returned
     * as null, and a reply of another class throws ClassCastException.
     */
    public PoliceSubdivision save(InvocationContext param0,
                                  PoliceSubdivision param1) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "save"), new String[] { "param0", "param1" },
                       new Object[] { param0, param1 },
                       PoliceSubdivision.class);
        return (PoliceSubdivision) res;
    }

    /**
     * Same arguments as delete but names the erase operation.
     */
    public void erase(InvocationContext param0, Long param1)
        throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                             "erase"), new String[] { "param0", "param1" },
                   new Object[] { param0, param1 }, null);
    }

    /**
     * Takes the subdivision-specific criteria type, so callers through the universal interface
     * must supply a PoliceSubdivisionSearchCriteria, as _getSearchCriteriaTemplate does.
     */
    public Integer getCount(InvocationContext param0,
                            PoliceSubdivisionSearchCriteria param1) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "getCount"), new String[] { "param0", "param1" },
                       new Object[] { param0, param1 }, Integer.class);
        return (Integer) res;
    }

    /**
     * Sends only the context; the reply is read as String[] and returned without further checks.
     */
    public String[] getListOfNamesOfBoundariesOfAreas(InvocationContext param0)
        throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "getListOfNamesOfBoundariesOfAreas"),
                       new String[] { "param0" }, new Object[] { param0 },
                       String[].class);
        return (String[]) res;
    }

    /**
     * Dedicated remote lookup by id; _universalGetCurrentObject uses it directly instead of
     * filtering a list by id as the other proxies in this package do.
     */
    public PoliceSubdivision getCurrentObject(InvocationContext param0,
                                              Long param1) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "getCurrentObject"),
                       new String[] { "param0", "param1" },
                       new Object[] { param0, param1 },
                       PoliceSubdivision.class);
        return (PoliceSubdivision) res;
    }

    /**
     * The reply is read as SearchResultList, which _universalLoadList also hands out as
     * ISearchResultList.
     */
    public SearchResultList getList(InvocationContext param0,
                                    PoliceSubdivisionSearchCriteria param1) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "getList"), new String[] { "param0", "param1" },
                       new Object[] { param0, param1 },
                       SearchResultList.class);
        return (SearchResultList) res;
    }

    /**
     * Three positional arguments; the Long goes as param2 after the criteria.
     */
    public Integer getRowIndex(InvocationContext param0,
                               PoliceSubdivisionSearchCriteria param1,
                               Long param2) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "getRowIndex"),
                       new String[] { "param0", "param1", "param2" },
                       new Object[] { param0, param1, param2 },
                       Integer.class);
        return (Integer) res;
    }

    /**
     * Context-only request whose reply is read as a PoliceSubdivision array.
     */
    public PoliceSubdivision[] getTop(InvocationContext param0)
        throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "getTop"), new String[] { "param0" },
                       new Object[] { param0 },
                       PoliceSubdivision[].class);
        return (PoliceSubdivision[]) res;
    }

    /**
     * Like getTop but also sends a Long as param1; the reply is read as a PoliceSubdivision array.
     */
    public PoliceSubdivision[] getSub(InvocationContext param0, Long param1)
        throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "getSub"), new String[] { "param0", "param1" },
                       new Object[] { param0, param1 },
                       PoliceSubdivision[].class);
        return (PoliceSubdivision[]) res;
    }

    /**
     * The only call here with four arguments: the entity, a Boolean and a Long follow the context
     * as param1 to param3, and the Integer reply is returned unchanged.
     */
    public Integer transferServiceControl(InvocationContext param0,
                                          PoliceSubdivision param1,
                                          Boolean param2,
                                          Long param3) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/subdivision/xsd/",
                                 "transferServiceControl"),
                       new String[] {
                       "param0", "param1", "param2", "param3" },
                       new Object[] { param0, param1, param2, param3 },
                       Integer.class);
        return (Integer) res;
    }
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new PoliceSubdivisionSearchCriteria();
    }
    @Override
    public Long _universalGetId(Object entity) {
        return ((PoliceSubdivision) entity).getId();
    }

    @Override
    public Integer _universalGetCount(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1)
        throws SOAPException {
        // The cast through Object bridges the two unrelated InvocationContext types and only works
        // if the runtime object is the ru.branerix.ws.objects one.
        return this.getCount((InvocationContext) (Object) param0,
                             (PoliceSubdivisionSearchCriteria) param1);
    }

    /**
     * Narrows the context and criteria as _universalGetCount does and passes the Long through.
     */
    @Override
    public Integer _universalGetRowIndex(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1,
        Long param2) throws SOAPException {
        return this.getRowIndex((InvocationContext) (Object) param0,
                                (PoliceSubdivisionSearchCriteria) param1,
                                param2);
    }

    /**
     * Returns the getList reply as ISearchResultList; no paging or filtering is added here.
     */
    @Override
    public ISearchResultList _universalLoadList(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1)
        throws SOAPException {
        return this.getList((InvocationContext) (Object) param0,
                            (PoliceSubdivisionSearchCriteria) param1);
    }

    /**
     * Unlike the other proxies, forwards to the remote getCurrentObject rather than building an
     * id-list query, so a missing id yields whatever that operation returns.
     */
    @Override
    public Object _universalGetCurrentObject(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1)
        throws SOAPException {
        return this.getCurrentObject((InvocationContext) (Object) param0,
                                     param1);
    }

    /**
     * Accepts any Object but casts it to PoliceSubdivision before sending.
     */
    @Override
    public Object _universalSave(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1)
        throws SOAPException {
        return this.save((InvocationContext) (Object) param0,
                         (PoliceSubdivision) param1);
    }

    /**
     * Forwards to delete; _universalErase below forwards to the separate erase operation.
     */
    @Override
    public void _universalDelete(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1)
        throws SOAPException {
        this.delete((InvocationContext) (Object) param0, param1);
    }

    @Override
    public void _universalErase(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1)
        throws SOAPException {
        this.erase((InvocationContext) (Object) param0, param1);
    }
}
