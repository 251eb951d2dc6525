/*
 * Client-side proxy for the ScheduleTemplate SOAP service. Each typed method names its operation
 * in the service's xsd namespace and sends the service QName, the operation and the arguments
 * through the shared ServicesConnection. It then returns the reply's first element, or null when
 * the reply is empty. The _universal methods let UniversalListProxy callers use the service
 * generically by casting the interface context, generic criteria and plain objects to this
 * service's types. Lookup by id goes to the dedicated getCurrentObject operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class ScheduleTemplateWSProxy
    implements UniversalListProxy
{

    // Service QName attached to every call; operation QNames use this namespace plus "xsd/".
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/schedule/template/", "ScheduleTemplateWS");

    // Concrete subclass giving getList a class literal that fixes ScheduleTemplate as the element
    // type, which a generic type cannot provide.
    public final static class SearchResultListScheduleTemplate
        extends SearchResultList<ScheduleTemplate>
    {


    }

    // Connection assigned by the constructor and used by every remote operation.
    protected ServicesConnection con;

    public ScheduleTemplateWSProxy(ServicesConnection con) {
        this.con = con;
    }

    @SuppressWarnings("unchecked")
	public void delete(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "delete");
        // Nothing is read back, so null is passed as the result class; erase is the same call
        // under a different operation name.
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    @SuppressWarnings("unchecked")
	public ScheduleTemplate save(InvocationContext ctx, ScheduleTemplate arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "save");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, ScheduleTemplate.class);
        // A null or empty reply array returns null, never throwing, so callers must check the
        // result.
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (ScheduleTemplate) ret[0];
    }

    @SuppressWarnings("unchecked")
	public void erase(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "erase");
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    @SuppressWarnings("unchecked")
	public Integer getCount(InvocationContext ctx, ScheduleTemplateSearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getCount");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, Integer.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (Integer) ret[0];
    }

    @SuppressWarnings("unchecked")
	public ScheduleTemplate getCurrentObject(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getCurrentObject");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, ScheduleTemplate.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (ScheduleTemplate) ret[0];
    }

    @SuppressWarnings("unchecked")
	public SearchResultListScheduleTemplate getList(InvocationContext ctx, ScheduleTemplateSearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getList");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, SearchResultListScheduleTemplate.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (SearchResultListScheduleTemplate) ret[0];
    }

    @SuppressWarnings("unchecked")
	public Integer getRowIndex(InvocationContext ctx, ScheduleTemplateSearchCriteria arg1, Long arg2) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getRowIndex");
        // Sends the criteria plus the id arg2 as a third argument, then unwraps the Integer as
        // getCount does.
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

	// A new ScheduleTemplateSearchCriteria replaces this on every _getSearchCriteriaTemplate call,
	// so each caller starts from an empty template.
	private ScheduleTemplateSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new ScheduleTemplateSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Non-ScheduleTemplate objects throw ClassCastException; a null object throws
		// NullPointerException at getId.
		return ((ScheduleTemplate)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		// The double cast through Object compiles across the two InvocationContext types and fails
		// at runtime with ClassCastException unless ctx is the ws.objects class.
		return getCount((InvocationContext)(Object)ctx, (ScheduleTemplateSearchCriteria)searchCriteria);
	};

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (ScheduleTemplateSearchCriteria)searchCriteria, id);
	};

	@SuppressWarnings("unchecked")
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		// Returns the typed result list as an ISearchResultList; a null reply passes through
		// unchanged.
		return getList((InvocationContext)(Object)ctx, (ScheduleTemplateSearchCriteria)searchCriteria);
	};

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Delegates to the remote getCurrentObject operation instead of filtering a list by id.
		return getCurrentObject((InvocationContext)(Object)ctx, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
		// Requires a ScheduleTemplate; the saved result, or null, is returned as Object.
		return save((InvocationContext)(Object)ctx, (ScheduleTemplate)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Both delete and erase pass the id unchanged after the context cast.
		delete((InvocationContext)(Object)ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}

}
