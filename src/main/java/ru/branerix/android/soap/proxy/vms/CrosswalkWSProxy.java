/*
 * Client-side proxy for Crosswalk records that forwards each operation as a SOAP call on one
 * remote service, through a SOAPConnection that is created and given its namespaces in the
 * constructor. The typed methods build an operation QName, pair parameter names with values, and
 * cast the reply to the declared return type. The UniversalListProxy methods cast generic
 * contexts, criteria and objects to the Crosswalk types, then call the typed methods.
 * Single-object lookup is built on the list operation with an id filter.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CrosswalkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crosswalk;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CrosswalkWSProxy implements UniversalListProxy {

    /**
     * Service QName sent with every operation of this proxy.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/","CrosswalkWS");

    /**
     * Created once per proxy in the constructor and reused for all calls.
     */
    protected SOAPConnection con = null;

    public CrosswalkWSProxy() {
        // Falls back to a fixed endpoint on the local host, port 9393, when no URL is given.
        this("http://localhost:9393/vms-ws/services/");
    }

    public CrosswalkWSProxy(String endPointURL) {
        // The registrations that follow must happen before the first invoke, because they tell the
        // connection which XML namespace belongs to each Java package of the exchanged objects.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // No result class is given because delete returns nothing; param0 and param1 line up with
        // the two values by index.
        con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/","delete"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        null);
    }

    public Crosswalk save(InvocationContext param0, Crosswalk param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/","save"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        Crosswalk.class);
        // Cast to Crosswalk; a null reply passes through as null.
        return (Crosswalk) ret;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/","erase"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        null);
    }

    public Integer getCount(InvocationContext param0, CrosswalkSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/","getCount"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        Integer.class);
        return (Integer) ret;
    }

    public SearchResultList getList(InvocationContext param0, CrosswalkSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/","getList"),
        new String[] { "param0", "param1" },
        new Object[] { param0, param1 },
        SearchResultList.class);
        return (SearchResultList) ret;
    }

    public Integer getRowIndex(InvocationContext param0, CrosswalkSearchCriteria param1, Long param2) throws SOAPException {
        // Three parts here: context, criteria and the id of the row being located.
        Object ret = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/","getRowIndex"),
        new String[] { "param0", "param1", "param2" },
        new Object[] { param0, param1, param2 },
        Integer.class);
        return (Integer) ret;
    }

    @Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new, empty CrosswalkSearchCriteria each time, the type that the criteria casts
		// below accept.
		return new CrosswalkSearchCriteria();
	}

    @Override
	public Long _universalGetId(Object obj) {
		// Any non-Crosswalk argument raises ClassCastException, and null raises
		// NullPointerException.
		return ((Crosswalk)obj).getId();
	}
    
    @Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria sc) throws SOAPException {
		// ctx goes through Object because the interface InvocationContext and the concrete one are
		// unrelated types for the compiler; at run time the object must be the concrete class, and
		// sc must be a CrosswalkSearchCriteria.
		return getCount((InvocationContext)(Object)ctx, (CrosswalkSearchCriteria)sc);
	}

    @Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)ctx, (CrosswalkSearchCriteria)sc, id);
	}

    @Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext)(Object)ctx, (CrosswalkSearchCriteria)sc);
	}

    @Override
	public Crosswalk _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			Long id) throws SOAPException {
		// Reuses the list operation for a single lookup: id 7 becomes idList [7], so the reply
		// holds at most the Crosswalk with that id.
		final CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});		
		final ISearchResultList lst = _universalLoadList(ctx, sc);
		// Returns null when nothing matched; otherwise returns element 0 of the returned objects.
		return (Crosswalk)(lst.isEmpty() ? null : lst.getObjList()[0]);
	}

    @Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj)
			throws SOAPException {
		// The object must be a Crosswalk; the saved copy from the service is returned.
		return save((InvocationContext)(Object)ctx, (Crosswalk)obj);
	}

    @Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)
			throws SOAPException {
		// Context cast as in the other adapters; the id is forwarded as is.
		delete((InvocationContext)(Object)ctx, id);
	}

    @Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)
			throws SOAPException {
		erase((InvocationContext)(Object)ctx, id);
	}

}
