/*
 * Client proxy for the PoliceTaskExec directory service, turning typed calls into SOAP operations
 * on one SOAPConnection that the constructor sets up. Every remote method builds a QName for its
 * operation in the service's xsd namespace, sends its arguments as parallel name and value arrays,
 * and casts the reply to the declared type. The UniversalListProxy methods narrow the generic
 * context, criteria and entity to this service's types and forward to the typed methods.
 * Single-object lookup is built on getList by filtering on one id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTaskExec;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceTaskExecWSProxy implements UniversalListProxy {
    /**
     * Set once by the one-argument constructor; every remote method calls invoke on it.
     */
    protected SOAPConnection con;
    /**
     * Namespace and local name of the service, passed first to every invoke.
     */
    protected QName serviceQName =
        new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/",
                  "PoliceTaskExecWS");
    /**
     * Chains to the one-argument constructor with a fixed endpoint on the local host.
     */
    public PoliceTaskExecWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public PoliceTaskExecWSProxy(String endPointURL) {
        // Registers all seven package-to-namespace pairs before the proxy is returned, so every
        // operation below runs against the same mapping.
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
     * Null result class: the reply carries no value to return.
     */
    public void delete(InvocationContext param0, Long param1)
        throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/",
                             "delete"), new String[] { "param0", "param1" },
                   new Object[] { param0, param1 }, null);
    }

    /**
     * Hands back the entity from the reply rather than the argument passed in; a null reply
     * becomes null.
     */
    public PoliceTaskExec save(InvocationContext param0,
                               PoliceTaskExec param1) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/",
                                 "save"), new String[] { "param0", "param1" },
                       new Object[] { param0, param1 }, PoliceTaskExec.class);
        return (PoliceTaskExec) res;
    }

    /**
     * Same two arguments as delete, sent to the erase operation.
     */
    public void erase(InvocationContext param0, Long param1)
        throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/",
                             "erase"), new String[] { "param0", "param1" },
                   new Object[] { param0, param1 }, null);
    }

    /**
     * Returns the reply cast to Integer; because the arrays are parallel, param1 carries the
     * criteria.
     */
    public Integer getCount(InvocationContext param0,
                            DirectoriesSearchCriteria param1) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/",
                                 "getCount"), new String[] { "param0", "param1" },
                       new Object[] { param0, param1 }, Integer.class);
        return (Integer) res;
    }

    public SearchResultList getList(InvocationContext param0,
                                    DirectoriesSearchCriteria param1) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/",
                                 "getList"), new String[] { "param0", "param1" },
                       new Object[] { param0, param1 },
                       SearchResultList.class);
        return (SearchResultList) res;
    }

    /**
     * The Long is appended as param2 after the criteria.
     */
    public Integer getRowIndex(InvocationContext param0,
                               DirectoriesSearchCriteria param1,
                               Long param2) throws SOAPException {
        Object res =
            con.invoke(serviceQName,
                       new QName("http://ws.branerix.ru/business/police/directories/police-task-exec/xsd/",
                                 "getRowIndex"),
                       new String[] { "param0", "param1", "param2" },
                       new Object[] { param0, param1, param2 }, Integer.class);
        return (Integer) res;
    }
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }
    @Override
    public Long _universalGetId(Object entity) {
        return ((PoliceTaskExec) entity).getId();
    }

    /**
     * Casting through Object lets the interface context be passed as the objects-package
     * InvocationContext; a runtime object of another class throws ClassCastException, as does
     * criteria that is not a DirectoriesSearchCriteria.
     */
    @Override
    public Integer _universalGetCount(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1)
        throws SOAPException {
        return this.getCount((InvocationContext) (Object) param0,
                             (DirectoriesSearchCriteria) param1);
    }

    @Override
    public Integer _universalGetRowIndex(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1,
        Long param2) throws SOAPException {
        return this.getRowIndex((InvocationContext) (Object) param0,
                                (DirectoriesSearchCriteria) param1, param2);
    }

    /**
     * The SearchResultList from getList satisfies the ISearchResultList return type.
     */
    @Override
    public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1)
        throws SOAPException {
        return this.getList((InvocationContext) (Object) param0,
                            (DirectoriesSearchCriteria) param1);
    }

    /**
     * Loads by id through the list operation: id 7 becomes idList [7], getList is called, and the
     * first object comes back, or null when nothing matched. If the service returns more than one
     * row only the first is used.
     */
    @Override
    public PoliceTaskExec _universalGetCurrentObject(
        ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
        throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });
        ISearchResultList sl =
            _universalLoadList(context, sc);
        return sl.isEmpty() ? null : (PoliceTaskExec) sl.getObjList()[0];
    }

    /**
     * Narrows the Object to PoliceTaskExec before save and returns the saved entity as Object.
     */
    @Override
    public Object _universalSave(
        ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1)
        throws SOAPException {
        return this.save((InvocationContext) (Object) param0,
                         (PoliceTaskExec) param1);
    }

    /**
     * Delete and erase are separate remote operations; this method forwards to delete and
     * _universalErase to erase.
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
