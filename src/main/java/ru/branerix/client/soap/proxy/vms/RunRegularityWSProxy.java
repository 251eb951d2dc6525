/*
 * Client-side proxy for a remote SOAP service holding RunRegularity records. Each typed method
 * builds an operation QName in the service's xsd namespace. It passes the service QName, that
 * operation and an argument array headed by the InvocationContext to the shared
 * ServicesConnection, then unwraps the first element of the returned array. The _universal methods
 * implement UniversalListProxy by casting the generic context, criteria and entity arguments to
 * this service's concrete types and delegating to the typed methods, so generic list code can
 * drive this service without knowing its types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RunRegularitySearchCriteria;
import ru.branerix.ws.objects.vms.entities.RunRegularity;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class RunRegularityWSProxy
    implements UniversalListProxy
{

    // Qualified name of the remote service, sent with every call; each operation name uses the
    // same namespace with "xsd/" appended.
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/data/regularity/", "RunRegularityWS");

    // Concrete subclass that fixes the element type, because a class literal cannot carry a
    // generic argument; getList passes it to invoke as the expected result class.
    public final static class SearchResultListRunRegularity
        extends SearchResultList<RunRegularity>
    {


    }

    // Connection that carries out every remote call; it is set once in the constructor and shared
    // by all methods.
    protected ServicesConnection con;

    public RunRegularityWSProxy(ServicesConnection con) {
        this.con = con;
    }

    @SuppressWarnings("unchecked")
	public void delete(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "delete");
        // invokeVoid is given null as the result class because no value is read back; delete and
        // erase send the same arguments and differ only in operation name.
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    @SuppressWarnings("unchecked")
	public RunRegularity save(InvocationContext ctx, RunRegularity arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "save");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, RunRegularity.class);
        // A null or empty result array maps to null rather than an exception, so callers must
        // null-check the returned entity.
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (RunRegularity) ret[0];
    }

    @SuppressWarnings("unchecked")
	public void erase(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "erase");
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    @SuppressWarnings("unchecked")
	public Integer getCount(InvocationContext ctx, RunRegularitySearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getCount");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, Integer.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (Integer) ret[0];
    }

    @SuppressWarnings("unchecked")
	public RunRegularity getCurrentObject(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getCurrentObject");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, RunRegularity.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (RunRegularity) ret[0];
    }

    @SuppressWarnings("unchecked")
	public SearchResultListRunRegularity getList(InvocationContext ctx, RunRegularitySearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getList");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, SearchResultListRunRegularity.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (SearchResultListRunRegularity) ret[0];
    }

    @SuppressWarnings("unchecked")
	public Integer getRowIndex(InvocationContext ctx, RunRegularitySearchCriteria arg1, Long arg2) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getRowIndex");
        // The entity id arg2 travels as a third argument after the criteria; the Integer result is
        // unwrapped the same way as in getCount.
        Object ret[] = con.invoke(SERVICE_QNAME,
            operationQName, new Object[] {
                ctx,
                arg1,
                arg2}
            , Integer.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (Integer) ret[0];
    }

    @SuppressWarnings("unchecked")
	public RunRegularity[] buildRunRegularityByWarrant(InvocationContext ctx, Long[] warrantIds) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "buildRunRegularityByWarrant");
        // The warrant ids go as a single array argument and the expected class is RunRegularity[],
        // so ret[0] is itself the whole array; an empty result yields null, not an empty array.
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, warrantIds}, RunRegularity[].class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (RunRegularity[]) ret[0];
    }

	// Replaced by a new instance on every _getSearchCriteriaTemplate call, so each caller gets its
	// own template and no criteria carry over from an earlier one.
	private RunRegularitySearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new RunRegularitySearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// A non-RunRegularity object throws ClassCastException, and a null object throws
		// NullPointerException at getId.
		return ((RunRegularity)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		// Casting through Object lets the compiler accept a cast from the interface
		// InvocationContext to the ws.objects class; at runtime it succeeds only when the caller
		// passed that class, otherwise ClassCastException. The criteria must be a
		// RunRegularitySearchCriteria, such as one from _getSearchCriteriaTemplate.
		return getCount((InvocationContext)(Object)ctx, (RunRegularitySearchCriteria)searchCriteria);
	};

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (RunRegularitySearchCriteria)searchCriteria, id);
	};

	@SuppressWarnings("unchecked")
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		// The typed SearchResultListRunRegularity is returned as an ISearchResultList, and a null
		// from getList passes straight through.
		return getList((InvocationContext)(Object)ctx, (RunRegularitySearchCriteria)searchCriteria);
	};

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Uses the service's own getCurrentObject operation rather than a list lookup by id.
		return getCurrentObject((InvocationContext)(Object)ctx, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
		// The object must be a RunRegularity; save's result, which may be null, is returned as a
		// plain Object.
		return save((InvocationContext)(Object)ctx, (RunRegularity)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext)(Object)ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}

}
