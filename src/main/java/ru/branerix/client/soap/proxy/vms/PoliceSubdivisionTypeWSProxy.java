/*
 * Client proxy for a remote SOAP service, named by SERVICE_QNAME, that handles police subdivision
 * type directory entries. Each typed method builds a QName for its operation in the service's
 * "/xsd/" namespace and sends the invocation context plus its arguments through the shared
 * ServicesConnection. It then returns the first element of the response array, or null when the
 * response is null or empty. The underscore-prefixed methods implement UniversalListProxy: they
 * cast the generic arguments to the concrete types and call the typed methods. A single-object
 * lookup goes through getList with a one-id filter, because this service has no getCurrentObject
 * operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceSubdivisionTypeWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type", "PoliceSubdivisionTypeWS");
	/**
	 * Every remote call goes through this connection. It is set only in the constructor, so a null
	 * passed there surfaces as a NullPointerException on the first call.
	 */
	protected ServicesConnection con;

	public PoliceSubdivisionTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	// Поиск - список
	public static final class SearchResultListPoliceSubdivisionType extends SearchResultList<PoliceSubdivisionType> {
	}

	/**
	 * Sends context and id under the "delete" operation with no return class (the trailing null).
	 * The client side is identical to erase, so any difference between the two lies with the
	 * server.
	 */
	public void delete(InvocationContext ic, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/", "delete");
		con.invokeVoid(SERVICE_QNAME, qName, new Object[] { ic, id }, null);
	}

	/**
	 * Returns the object the server sends back, not the argument passed in.
	 */
	public PoliceSubdivisionType save(InvocationContext ic, PoliceSubdivisionType object) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/", "save");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, object }, PoliceSubdivisionType.class);
		// Checking for null and zero length before indexing makes an empty reply yield null
		// instead of an ArrayIndexOutOfBoundsException, so callers must handle null.
		if (response != null && response.length != 0) {
			return (PoliceSubdivisionType) response[0];
		}
		return null;
	}

	public void erase(InvocationContext ic, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/", "erase");
		con.invokeVoid(SERVICE_QNAME, qName, new Object[] { ic, id }, null);
	}

	/**
	 * The count comes back as a boxed Integer and is null when the reply is empty;
	 * _universalGetCount passes that null straight through.
	 */
	public java.lang.Integer getCount(InvocationContext ic, DirectoriesSearchCriteria sc) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/", "getCount");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc }, java.lang.Integer.class);
		if (response != null && response.length != 0) {
			return (java.lang.Integer) response[0];
		}
		return null;
	}

	/**
	 * The nested SearchResultListPoliceSubdivisionType is passed as the return class because Java
	 * has no class literal for SearchResultList<PoliceSubdivisionType>. The concrete subclass
	 * stands in for that parameterized type.
	 */
	public SearchResultListPoliceSubdivisionType getList(InvocationContext ic, DirectoriesSearchCriteria sc) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/", "getList");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc }, SearchResultListPoliceSubdivisionType.class);
		if (response != null && response.length != 0) {
			return (SearchResultListPoliceSubdivisionType) response[0];
		}
		return null;
	}

	/**
	 * Sends the criteria and the id together, so the index the server returns is relative to the
	 * result set those criteria define. It is null on an empty reply.
	 */
	public java.lang.Integer getRowIndex(InvocationContext ic, DirectoriesSearchCriteria sc, java.lang.Long id) {
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/", "getRowIndex");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc, id }, java.lang.Integer.class);
		if (response != null && response.length != 0) {
			return (java.lang.Integer) response[0];
		}
		return null;
	}

	/*
	 * @param	ic		пользовательский контекст 
	 * @return	список
	 */
	public SearchResultListPoliceSubdivisionType getListWithUrl(InvocationContext ic, DirectoriesSearchCriteria sc) {
		// Same request and result class as getList; only the operation name differs.
		QName qName = new QName("http://ws.branerix.ru/business/police/directories/police-subdivision-type/xsd/", "getListWithUrl");
		Object[] response = con.invoke(SERVICE_QNAME, qName, new Object[] { ic, sc }, SearchResultListPoliceSubdivisionType.class);
		if (response != null && response.length != 0) {
			return (SearchResultListPoliceSubdivisionType) response[0];
		}
		return null;
	}

	/*
	 * Универсальные методы
	 */

	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a fresh criteria object and overwrites the searchCriteria field.
		// _universalGetCurrentObject calls this too, so looking up one object also replaces
		// whatever template a caller obtained earlier.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object currentObject) {
		return ((PoliceSubdivisionType) currentObject).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		// Casting through Object lets the conversion between the two InvocationContext types
		// compile. At runtime it throws ClassCastException unless ic is an instance of
		// ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long objectId) {
		return getRowIndex((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) sc);
	}

	@Override
	public PoliceSubdivisionType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		// The cast succeeds only if the template is a CommonSearchCriteria. Example: objectId 42
		// gives count 1 and idList [42], and getList then returns that one entry or an empty list.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { objectId });
		SearchResultList<PoliceSubdivisionType> list = (SearchResultList<PoliceSubdivisionType>) _universalLoadList(ic, _sc);
		// A null or empty list yields null, so an id the server does not return is
		// indistinguishable from a failed reply.
		if (list != null && !list.isEmpty())
			return list.getObjList()[0];
		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object object) {
		return save((InvocationContext) (Object) ic, (PoliceSubdivisionType) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		delete((InvocationContext) (Object) ic, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) {
		erase((InvocationContext) (Object) ic, objectId);
	}

}
