/*
 * Client-side proxy for DataCurator records that sends each operation as a SOAP call to one remote
 * service over a SOAPConnection prepared in the constructor. The typed methods name an operation,
 * pass a context and arguments as positional name/value pairs, and cast the reply to the declared
 * type. The UniversalListProxy methods cast generic arguments to the DataCurator types and
 * delegate to those typed methods. Unlike a filtered list query, single-object lookup here uses a
 * dedicated getCurrentObject operation on the service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DataCuratorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DataCuratorWSProxy implements UniversalListProxy {

    /**
     * Service QName sent with every call; operations live in the service's xsd namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/curator/data/","DataCuratorWS");

    /**
     * Created in the constructor and reused by every operation.
     */
    protected SOAPConnection con = null;

    public DataCuratorWSProxy() {
        // Defaults to a fixed endpoint on the local host, port 9393.
        this("http://localhost:9393/vms-ws/services/");
    }

    public DataCuratorWSProxy(String endPointURL) {
        // Registering namespaces immediately, before any call, lets the connection map each Java
        // package of the exchanged objects to its XML namespace.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // The null result class reflects a void operation; param0 and param1 match the value array
        // by index.
        con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/","delete"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        null);
    }

    public DataCurator save(InvocationContext param0, DataCurator param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/","save"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        DataCurator.class);
        // Cast to DataCurator; a null reply is returned as null.
        return (DataCurator) ret;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/","erase"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        null);
    }

    public Integer getCount(InvocationContext param0, DataCuratorSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/","getCount"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        Integer.class);
        return (Integer) ret;
    }

    public DataCurator getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
        // Asks the service for one DataCurator by id and returns its reply cast, so a missing
        // record comes back however the service reports it rather than through a local empty-list
        // check.
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/","getCurrentObject"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        DataCurator.class);
        return (DataCurator) ret;
    }

    public SearchResultList getList(InvocationContext param0, DataCuratorSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/","getList"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        SearchResultList.class);
        return (SearchResultList) ret;
    }

    public Integer getRowIndex(InvocationContext param0, DataCuratorSearchCriteria param1, Long param2) throws SOAPException {
        // The id of the row to locate is sent as param2 after the context and criteria.
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/","getRowIndex"),
        new String[] { "param0", "param1", "param2" },
        new Object[] { param0, param1, param2 },
        Integer.class);
        return (Integer) ret;
    }

    @Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new DataCuratorSearchCriteria each time, the type required by the criteria casts
		// below.
		return new DataCuratorSearchCriteria();
	}

    @Override
	public Long _universalGetId(Object obj) {
		// ClassCastException for any non-DataCurator argument, NullPointerException for null.
		return ((DataCurator)obj).getId();
	}
    
    @Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria sc) throws SOAPException {
		// The cast through Object bridges two InvocationContext types that are unrelated at
		// compile time; it succeeds only when ctx is the concrete class, and sc must be a
		// DataCuratorSearchCriteria.
		return getCount((InvocationContext)(Object)ctx, (DataCuratorSearchCriteria)sc);
	}

    @Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)ctx, (DataCuratorSearchCriteria)sc, id);
	}

    @Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext)(Object)ctx, (DataCuratorSearchCriteria)sc);
	}

    @Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			Long id) throws SOAPException {
		// Delegates straight to the service's getCurrentObject call instead of filtering getList
		// by id.
		return getCurrentObject((InvocationContext)(Object)ctx, id);
	}

    @Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj)
			throws SOAPException {
		// obj must be a DataCurator; the copy the service returns from save is passed back.
		return save((InvocationContext)(Object)ctx, (DataCurator)obj);
	}

    @Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)
			throws SOAPException {
		// Context cast as in the other adapters; the id is forwarded unchanged.
		delete((InvocationContext)(Object)ctx, id);
	}

    @Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)
			throws SOAPException {
		// Same pattern as delete, but it invokes the service's erase operation.
		erase((InvocationContext)(Object)ctx, id);
	}

}
