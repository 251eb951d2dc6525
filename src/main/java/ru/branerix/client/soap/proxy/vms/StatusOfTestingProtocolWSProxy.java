/*
 * Typed SOAP client for a directory service whose methods all route through one
 * ServicesConnection. Each method builds an operation QName in the xsd/ sub-namespace of
 * SERVICE_QNAME and passes the context and arguments as an Object array. Calls that return data
 * take the first reply element, or null. The UniversalListProxy block lets generic code drive the
 * same calls with untyped arguments, casting them to this class's context, criteria and entity
 * types.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StatusOfTestingProtocolWSProxy implements UniversalListProxy {	

	/**
	 * Service identity shared by every call; operation names live in this namespace with xsd/
	 * appended.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/", "StatusOfTestingProtocolWS");		
	protected ServicesConnection con;
	
	public StatusOfTestingProtocolWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Non-generic subtype passed to the connection as the expected reply class, so the list comes
	 * back typed for this entity.
	 */
	public static final class SearchResultListStatusOfTestingProtocol extends SearchResultList<ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol> {}
	
	public void delete(InvocationContext context, Long statusOfTestingProtocolId) {
		// Nothing from the reply is read; the null last argument sits where the data calls pass
		// the expected reply class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "delete"), new Object[] {context, statusOfTestingProtocolId}, null);
	} 

	public ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol save(InvocationContext context, ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol StatusOfTestingProtocol) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "save"), new Object[] {context, StatusOfTestingProtocol}, ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol.class);
		if (result == null || result.length == 0) return null;
		return (ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol) result[0];
	}
	
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "erase"), new Object[] {context, id}, null);
	}
	
	public Integer getCount(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "getCount"), new Object[] {context, searchCriteria}, Integer.class);
		// An empty or missing reply maps to null; callers must not assume a count of zero.
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListStatusOfTestingProtocol getList(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "getList"), new Object[] {context, searchCriteria}, SearchResultListStatusOfTestingProtocol.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListStatusOfTestingProtocol) result[0];
	}

	/**
	 * The id travels with the criteria so the service can report that record's row index under
	 * them; null when nothing is returned.
	 */
	public Integer getRowIndex(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "getRowIndex"), new Object[] {context, searchCriteria, id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}	

	//=== UNIVERSAL PROXY BLOCK =========================================================================
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call returns a new instance and overwrites the searchCriteria field with it.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object entity) {
		return ((ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol)entity).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The double cast through Object compiles whatever the relation between the two
		// InvocationContext types. A context of the wrong runtime class fails here with
		// ClassCastException, as does criteria that is not a DirectoriesSearchCriteria.
		return getCount((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria));
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria), id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext)(Object)context, ((DirectoriesSearchCriteria)searchCriteria));
	}

	/**
	 * Loads one record by id through the list operation rather than a dedicated fetch: count is
	 * set to 1 and the id list to that single id, so id 7 gives count 1 and idList [7].
	 */
	@Override
	public ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentObjectId) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate(); 
		_sc.setCount(1);
		_sc.setIdList(new Long[] {currentObjectId});
		SearchResultList currentList = (SearchResultList) _universalLoadList(context, _sc);
		// Takes element 0 only after checking that the list is non-null and non-empty, so an id
		// the service does not return gives null.
		return (currentList!=null && !currentList.isEmpty()) ?(ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol) (currentList).getObjList()[0]:null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// Casts the untyped entity to this proxy's entity type and returns save's reply, which may
		// be null.
		return save((InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Same context cast as the other adapters, then erase with the id unchanged.
		erase((InvocationContext)(Object)context, id);
	}

	private DirectoriesSearchCriteria searchCriteria;
}
