/*
 * Client-side proxy that forwards AdditionalFields record operations to one SOAP service over the
 * shared ServicesConnection. Each typed method sends a named operation with an ordered argument
 * array and unwraps element 0 of the reply, returning null when the reply is null or empty. The
 * UniversalListProxy methods narrow generic contexts, criteria and entities to the concrete types
 * and call the typed methods. Generic list code can thereby count, load, locate, save and remove
 * AdditionalFields rows.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdditionalFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdditionalFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdditionalFieldsWSProxy implements UniversalListProxy {

	/**
	 * All operations go to this service; their QNames reuse its namespace with "xsd/" appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/additionalfields/", "AdditionalFieldsWS"); //$NON-NLS-1$ //$NON-NLS-2$
	protected ServicesConnection con;
	/**
	 * Replaced with a new template each time _getSearchCriteriaTemplate runs.
	 */
	private AdditionalFieldsSearchCriteria searchCriteria = null;

	public AdditionalFieldsWSProxy(ServicesConnection con) {
		super();
		this.con = con;			
	}

    /**
     * Supplies a non-generic class literal so getList can ask the connection for a typed result
     * list.
     */
    public static final class SearchResultListAdditionalFields extends SearchResultList<AdditionalFields> {}

	/**
	 * Operation: delete
	 */
	public void delete(InvocationContext pInvocationContext, Long pId) {
		// No return value is requested, hence the null result type.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/additionalfields/xsd/", "delete"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: save
	 */
	public AdditionalFields save(InvocationContext pInvocationContext, AdditionalFields pAdditionalFields) {
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/additionalfields/xsd/", "save"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAdditionalFields}, AdditionalFields.class);
		// A missing or empty reply gives null; otherwise the first element is the saved
		// AdditionalFields.
		return (result == null || result.length == 0) ? null : (AdditionalFields) result[0];
	}

	
	/**
	 * Operation: erase
	 */
	public void erase(InvocationContext pInvocationContext, Long pId) {
		// Sends the same context and id as delete, but as the distinct "erase" operation.
		this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/additionalfields/xsd/", "erase"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pId}, null);
	}

	
	/**
	 * Operation: getCount
	 */
	public Integer getCount(InvocationContext pInvocationContext, AdditionalFieldsSearchCriteria pAdditionalFieldsSearchCriteria) {
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/additionalfields/xsd/", "getCount"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAdditionalFieldsSearchCriteria}, Integer.class);
		// Element 0 is the count, or null when the reply held nothing.
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	
	/**
	 * Operation: getList
	 */
	public SearchResultListAdditionalFields getList(InvocationContext pInvocationContext, AdditionalFieldsSearchCriteria pAdditionalFieldsSearchCriteria) {
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/additionalfields/xsd/", "getList"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAdditionalFieldsSearchCriteria}, SearchResultListAdditionalFields.class);
		// The reply is cast to the nested result class that was requested.
		return (result == null || result.length == 0) ? null : (SearchResultListAdditionalFields) result[0];
	}

	
	/**
	 * Operation: getRowIndex
	 */
	public Integer getRowIndex(InvocationContext pInvocationContext, AdditionalFieldsSearchCriteria pAdditionalFieldsSearchCriteria, Long pId) {
		// The id follows the criteria; the reply gives that row's position within the filtered
		// result.
		Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/additionalfields/xsd/", "getRowIndex"), //$NON-NLS-1$ //$NON-NLS-2$
			new Object[] {pInvocationContext, pAdditionalFieldsSearchCriteria, pId}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new template on every call, so earlier callers' criteria are not altered.
		searchCriteria = new AdditionalFieldsSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// A non-AdditionalFields argument raises ClassCastException.
		return ((AdditionalFields)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast through Object compiles between the two InvocationContext types, but the
		// context must be a ru.branerix.ws.objects.InvocationContext at run time, and criteria an
		// AdditionalFieldsSearchCriteria.
		return getCount((InvocationContext) (Object) context, (AdditionalFieldsSearchCriteria) criteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (AdditionalFieldsSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Hands the typed list back through the ISearchResultList interface.
		return (ISearchResultList) getList((InvocationContext) (Object) context, (AdditionalFieldsSearchCriteria) criteria);
	}

	@Override
	public AdditionalFields _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Looks up one record by id; this depends on the template being a CommonSearchCriteria for
		// the setters used next.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// With count 1 and an id list of just {id}, for example {12}, at most that one row is
		// requested.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// A null reply and an empty list both mean the id was not found.
		if (list == null || list.isEmpty())
			return null;
		// The first object in the list is the match.
		return (AdditionalFields) list.getObjList()[0]; 
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be AdditionalFields; whatever save returns, null included, is passed
		// back as Object.
		return (Object)save((InvocationContext) (Object) context, (AdditionalFields)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
