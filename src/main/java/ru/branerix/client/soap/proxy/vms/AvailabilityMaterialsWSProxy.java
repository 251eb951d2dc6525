/*
 * Client-side proxy for the AvailabilityMaterials SOAP service, reached through a
 * ServicesConnection that this class only forwards calls to. The typed methods send the context
 * plus arguments under an operation QName and unwrap the first element of the reply, returning
 * null when it is missing or empty. UniversalListProxy callers go through the _universal methods,
 * which cast generic arguments to AvailabilityMaterialsSearchCriteria, AvailabilityMaterials and
 * the ws.objects InvocationContext. A typical generic flow takes a template from
 * _getSearchCriteriaTemplate, fills it, then counts and loads pages or fetches one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AvailabilityMaterialsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AvailabilityMaterials;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AvailabilityMaterialsWSProxy implements UniversalListProxy {

	/**
	 * Every request names this service, while the operation QNames use its namespace extended with
	 * xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/", "AvailabilityMaterialsWS");

	protected ServicesConnection con;

	public AvailabilityMaterialsWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Needed because the connection takes a Class for the response type and
	 * SearchResultList<AvailabilityMaterials> has no class literal of its own.
	 */
	public static final class SearchResultListAvailabilityMaterials extends SearchResultList<AvailabilityMaterials> {
	}

	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "delete"),
				new Object[] { context, id }, null);
	}

	public AvailabilityMaterials save(InvocationContext context, AvailabilityMaterials entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "save"),
				new Object[] { context, entity }, AvailabilityMaterials.class);
		return result == null || result.length == 0 ? null : (AvailabilityMaterials) result[0];
	}

	public void erase(InvocationContext context, Long id) {
		// Like delete it sends context and id and reads no reply; the two differ only in the
		// remote operation they name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "erase"),
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, AvailabilityMaterialsSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "getCount"),
				new Object[] { context, criteria }, Integer.class);
		// A null or zero-length reply maps to a null count rather than 0.
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}

	public SearchResultListAvailabilityMaterials getList(InvocationContext context, AvailabilityMaterialsSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "getList"),
				new Object[] { context, criteria }, SearchResultListAvailabilityMaterials.class);
		// The reply is expected to decode into the nested list class passed as the return type;
		// the first element is returned as is.
		return result == null || result.length == 0 ? null : (SearchResultListAvailabilityMaterials) result[0];
	}

    public Integer getRowIndex(InvocationContext context, AvailabilityMaterialsSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "getRowIndex"),
                new Object[] { context, criteria, id }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	private AvailabilityMaterialsSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Hands out a new AvailabilityMaterialsSearchCriteria per call; this is the criteria class
		// the _universal methods cast to.
		searchCriteria = new AvailabilityMaterialsSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((AvailabilityMaterials) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The context is cast through Object into the ws.objects InvocationContext; a context or
		// criteria of another runtime class throws ClassCastException here.
		return getCount((InvocationContext) (Object) context, (AvailabilityMaterialsSearchCriteria) criteria);
	}
	
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (AvailabilityMaterialsSearchCriteria) criteria, id);
    }

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (AvailabilityMaterialsSearchCriteria) criteria);
	}

	@Override
	public AvailabilityMaterials _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Fetches one record by id through getList: the template is limited to count 1 and idList
		// holding only the id. For id 15 a matching record is the first element of the list; with
		// no match, or a null reply, the method returns null. The template must be a
		// CommonSearchCriteria, or the first cast fails.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		return list == null || list.isEmpty() ? null : (AvailabilityMaterials) list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity is cast before sending, so a wrong type fails locally without reaching the
		// service.
		return save((InvocationContext) (Object) context, (AvailabilityMaterials) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}
}
