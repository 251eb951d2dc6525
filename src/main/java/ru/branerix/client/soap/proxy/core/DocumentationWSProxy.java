/*
 * Client-side proxy that maps typed calls about Documentation entities onto SOAP operations of one
 * service, sent through a shared ServicesConnection. Each method sends an Object array of
 * arguments under an operation QName and returns the first element of the reply, or null when
 * there is none. The UniversalListProxy methods cast the generic context, criteria and entity to
 * the concrete types and forward to the typed methods. Single-object lookup goes to a dedicated
 * server operation rather than through a filtered list.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DocumentationSearchCriteria;
import ru.branerix.ws.objects.core.entities.Documentation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси веб-сервиса DocumentationWS.
 */
public class DocumentationWSProxy implements UniversalListProxy {

	/**
	 * Every call uses this service name; the operation names are qualified per method in the xsd
	 * namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/documentation/",
			"DocumentationWS");

	protected ServicesConnection con;

	public DocumentationWSProxy(ServicesConnection con) {
		this.con = con;
	}

	// конкретный тип списка для десериализации ответа getList
	public static final class SearchResultListDocumentation extends SearchResultList<Documentation> {
	}

	/**
	 * Fire-and-forget from the caller's view: null is passed as the return type, so nothing is
	 * unwrapped.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/documentation/xsd/", "delete"),
				new Object[] { context, id }, null);
	}

	/**
	 * The server's copy of the saved entity comes back in slot 0; a null or zero-length reply
	 * makes this return null.
	 */
	public Documentation save(InvocationContext context, Documentation documentation) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/documentation/xsd/",
				"save"), new Object[] { context, documentation }, Documentation.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Documentation) result[0];
		}
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/documentation/xsd/", "erase"),
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, DocumentationSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/documentation/xsd/",
				"getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	/**
	 * The nested subclass fixes the element type, so the connection can deserialize the reply into
	 * a typed list.
	 */
	public SearchResultListDocumentation getList(InvocationContext context, DocumentationSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/documentation/xsd/",
				"getList"), new Object[] { context, criteria }, SearchResultListDocumentation.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (SearchResultListDocumentation) result[0];
		}
	}

	/**
	 * The id travels with the criteria so its position is computed among the rows those criteria
	 * select.
	 */
	public Integer getRowIndex(InvocationContext context, DocumentationSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/documentation/xsd/",
				"getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	/**
	 * Asks the server for one object by id directly; the universal lookup below relies on this
	 * instead of a one-row list query.
	 */
	public Documentation getCurrentObject(InvocationContext context, Long id) {
		Object[] result = con
				.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/documentation/xsd/",
						"getCurrentObject"), new Object[] { context, id }, Documentation.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Documentation) result[0];
		}
	}

	private DocumentationSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new template is built each time, so a caller's changes never affect another caller;
		// the field holds only the most recent one.
		this.searchCriteria = new DocumentationSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((Documentation) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		// The casts require the ws.objects InvocationContext and a DocumentationSearchCriteria;
		// anything else throws ClassCastException before any request.
		return this.getCount((InvocationContext) context, (DocumentationSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) {
		return this.getRowIndex((InvocationContext) context, (DocumentationSearchCriteria) searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		return this.getList((InvocationContext) context, (DocumentationSearchCriteria) searchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delegates straight to the server lookup, so the result type is Documentation or null.
		return this.getCurrentObject((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.erase((InvocationContext) context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// A non-Documentation entity fails the cast, so nothing is sent.
		return this.save((InvocationContext) context, (Documentation) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.delete((InvocationContext) context, id);
	}
}
