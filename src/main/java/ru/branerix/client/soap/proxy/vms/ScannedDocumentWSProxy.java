/*
 * Client-side proxy for the ScannedDocument SOAP service. Typed methods build an operation QName
 * under the service's xsd namespace and send it with the service QName and an argument array
 * through the ServicesConnection, returning the first element of the reply or null.
 * ScannedDocumentSearchCriteria drives count, list and row-index queries. The UniversalListProxy
 * lookup by id is not a remote operation of its own. It fills a fresh search template with the
 * single id and reads the first row from getList. The other _universal methods cast and delegate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ScannedDocumentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ScannedDocument;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class ScannedDocumentWSProxy
    implements UniversalListProxy
{

    // Service name included in every call; each operation's namespace is this one with "xsd/"
    // appended.
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/scanneddocument/", "ScannedDocumentWS");

    // Fixes ScannedDocument as the element type in a concrete class, since getList must pass a
    // class literal to invoke.
    public final static class SearchResultListScannedDocument
        extends SearchResultList<ScannedDocument>
    {


    }

    // Shared connection assigned in the constructor; every method sends its call through it.
    protected ServicesConnection con;

    public ScannedDocumentWSProxy(ServicesConnection con) {
        this.con = con;
    }

    public void delete(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "delete");
        // invokeVoid receives null for the result class because nothing is read back; erase sends
        // the same arguments under another operation name.
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    public ScannedDocument save(InvocationContext ctx, ScannedDocument arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "save");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, ScannedDocument.class);
        // Null or zero-length replies are turned into null, so a caller cannot tell them apart.
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (ScannedDocument) ret[0];
    }

    public void erase(InvocationContext ctx, Long arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "erase");
        con.invokeVoid(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, null);
    }

    public Integer getCount(InvocationContext ctx, ScannedDocumentSearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "getCount");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, Integer.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (Integer) ret[0];
    }

    public SearchResultListScannedDocument getList(InvocationContext ctx, ScannedDocumentSearchCriteria arg1) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "getList");
        Object ret[] = con.invoke(SERVICE_QNAME, operationQName,new Object[]{ctx, arg1}, SearchResultListScannedDocument.class);
        if((ret == null) || (ret.length == 0)) {
            return null;
        }
        return (SearchResultListScannedDocument) ret[0];
    }

    public Integer getRowIndex(InvocationContext ctx, ScannedDocumentSearchCriteria arg1, Long arg2) {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "getRowIndex");
        // The id arg2 follows the criteria as a third argument; the Integer result is unwrapped as
        // in getCount.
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

	// Reassigned to a new ScannedDocumentSearchCriteria on each template request, so templates
	// handed out earlier are never reused.
	private ScannedDocumentSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new ScannedDocumentSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for a non-ScannedDocument and NullPointerException for null.
		return ((ScannedDocument)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		// Casting via Object lets the interface context compile as the ws.objects
		// InvocationContext; any other implementation throws ClassCastException at runtime.
		return getCount((InvocationContext)(Object)ctx, (ScannedDocumentSearchCriteria)searchCriteria);
	};

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)ctx, (ScannedDocumentSearchCriteria)searchCriteria, id);
	};

	@SuppressWarnings("unchecked")
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria searchCriteria) {
		// The typed result list is returned as an ISearchResultList; a null reply stays null.
		return getList((InvocationContext)(Object)ctx, (ScannedDocumentSearchCriteria)searchCriteria);
	};

	@Override
	public ScannedDocument _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Builds the lookup from a fresh template, which also resets the searchCriteria field;
		// ScannedDocumentSearchCriteria must be a CommonSearchCriteria for this cast to pass.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		// With id 7 the criteria hold count 1 and idList [7], asking the list operation for that
		// id only.
		_sc.setIdList(new Long[]{id});		
		final SearchResultList list = (SearchResultList)_universalLoadList(ctx, _sc); 
		// Null or empty lists yield null; otherwise the first element of getObjList is returned.
		if(list != null && ! list.isEmpty()){
			return (ScannedDocument)list.getObjList()[0];
		}
		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
		// The object must be a ScannedDocument; save's possibly null result comes back as Object.
		return save((InvocationContext)(Object)ctx, (ScannedDocument)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext)(Object)ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext)(Object)ctx, id);
	}

}
