/*
 * Client-side proxy for the RunScheduleType directory SOAP service. Its typed methods send the
 * service QName, an operation QName in the xsd namespace and an argument array to the
 * ServicesConnection, and unwrap the first returned element. Searches use the general
 * DirectoriesSearchCriteria rather than a type of their own. The service has no getCurrentObject
 * operation, so the UniversalListProxy lookup by id is assembled from _getSearchCriteriaTemplate
 * and getList. The other _universal methods only cast their arguments and delegate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class RunScheduleTypeWSProxy
    implements UniversalListProxy
{

    // Qualified service name sent with every call; operation names live in the same namespace plus
    // "xsd/".
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/", "RunScheduleTypeWS");

    // Non-generic subclass so getList can hand invoke a class that fixes RunScheduleType as the
    // element type.
    public final static class SearchResultListRunScheduleType
        extends SearchResultList<RunScheduleType>
    {


    }

    // Connection set by the constructor and used by every remote call.
    protected ServicesConnection con;

    public RunScheduleTypeWSProxy(ServicesConnection con) {
        this.con = con;
    }

    @SuppressWarnings("unchecked")
	public void delete(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "delete");
        // No result is read, so the result class is null; erase differs only in operation name.
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    @SuppressWarnings("unchecked")
	public RunScheduleType save(InvocationContext ctx, RunScheduleType arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "save");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, RunScheduleType.class);
        // An empty or null reply becomes a null entity instead of an exception.
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (RunScheduleType) ret[0];
    }

    @SuppressWarnings("unchecked")
	public void erase(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "erase");
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    @SuppressWarnings("unchecked")
	public Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "getCount");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, Integer.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (Integer) ret[0];
    }

    @SuppressWarnings("unchecked")
	public SearchResultListRunScheduleType getList(InvocationContext ctx, DirectoriesSearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "getList");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, SearchResultListRunScheduleType.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (SearchResultListRunScheduleType) ret[0];
    }

    @SuppressWarnings("unchecked")
	public Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria arg1, Long arg2) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "getRowIndex");
        // Sends the criteria and the id arg2 together; the Integer is unwrapped like getCount's.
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

	// Overwritten with a fresh DirectoriesSearchCriteria by each template request, including the
	// one inside _universalGetCurrentObject.
	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((RunScheduleType)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		// The cast through Object compiles between the two InvocationContext types but throws
		// ClassCastException at runtime unless ctx is the ws.objects class.
		return getCount((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)searchCriteria);
	};

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)searchCriteria, id);
	};

	@SuppressWarnings("unchecked")
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)ctx, (DirectoriesSearchCriteria)searchCriteria);
	};

	@Override
	public RunScheduleType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// The fresh template also replaces the searchCriteria field; the cast requires
		// DirectoriesSearchCriteria to be a CommonSearchCriteria, or it fails here.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For id 42 the criteria carry count 1 and idList [42], so the list request names just
		// that id.
		_sc.setIdList(new Long[]{id});		
		// Goes through _universalLoadList, so the same context cast applies as in the other
		// methods.
		final SearchResultList list = (SearchResultList)_universalLoadList(ctx, _sc); 
		// A null or empty list gives null; otherwise only the first element of getObjList is
		// returned, and any further matches are ignored.
		if(list != null && ! list.isEmpty()){
			return (RunScheduleType)list.getObjList()[0];
		}
		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
		// The object must be a RunScheduleType; the saved result, possibly null, is returned as
		// Object.
		return save((InvocationContext)(Object)ctx, (RunScheduleType)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext)(Object)ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}

}
