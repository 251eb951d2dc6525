/*
 * Client-side proxy for the StatusMunicipality SOAP service. Its typed methods send positional
 * argument arrays through the shared ServicesConnection to the operations in the service's xsd/
 * namespace and cast the first response element back, returning null when the response is null or
 * empty. Search uses the shared DirectoriesSearchCriteria type rather than an entity-specific one.
 * The underscore methods implement UniversalListProxy by downcasting and delegating, so generic
 * list code can drive this service.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StatusMunicipality;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StatusMunicipalityWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; each operation QName uses this namespace plus xsd/, so
	 * both must change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/", "StatusMunicipalityWS");
	
	/**
	 * Connection through which all calls go; a null value is only noticed when a method first uses
	 * it.
	 */
	protected ServicesConnection con;
	
	/**
	 * Replaced on each _getSearchCriteriaTemplate call by the newly built template.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public StatusMunicipalityWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Exists so getList can name a concrete result class, since
	 * SearchResultList<StatusMunicipality> has no class literal.
	 */
	public static final class SearchResultListStatusMunicipality extends SearchResultList<StatusMunicipality> {
	}
	
	public void delete(final InvocationContext context, final Long id) {
		// Null result class because delete returns nothing; erase below sends the same arguments
		// to a different operation.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "delete"), new Object[]{context, id}, null);
	}

	public StatusMunicipality save(final InvocationContext context, final StatusMunicipality statusMunicipality) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "save"), new Object[]{context, statusMunicipality}, StatusMunicipality.class);
		// A null or empty response array yields null, the rule shared by every returning method
		// here.
		if (res == null || res.length == 0) {
			return null;
		}
		return (StatusMunicipality)res[0];
	}

	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "erase"), new Object[]{context, id}, null);
	}

	/**
	 * Criteria here are the shared DirectoriesSearchCriteria, and the universal adapters cast to
	 * that type.
	 */
	public Integer getCount(final InvocationContext context, final DirectoriesSearchCriteria criteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	public SearchResultListStatusMunicipality getList(final InvocationContext context, final DirectoriesSearchCriteria criteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListStatusMunicipality.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (SearchResultListStatusMunicipality)res[0];
	}

	public Integer getRowIndex(final InvocationContext context, final DirectoriesSearchCriteria criteria, final Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a new DirectoriesSearchCriteria, so templates handed to different
		// callers are independent.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// ClassCastException for any object that is not a StatusMunicipality; NullPointerException
		// for null.
		return ((StatusMunicipality) object).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// The casts accept only the concrete InvocationContext and DirectoriesSearchCriteria;
		// other implementations throw ClassCastException.
		return getCount((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long currentId) {
		return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) criteria, currentId);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public StatusMunicipality _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long currentId) {

		// Looks up one entry by id via the list call. For id 3, the criteria carries count 1 and
		// id list [3], and the first result or null is returned. The cast requires the template to
		// be a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { currentId });
		@SuppressWarnings("unchecked")
		SearchResultList<StatusMunicipality> list = (SearchResultList<StatusMunicipality>)_universalLoadList(context, _sc);

		// Checks for a null response and an empty list before reading element 0.
		if (list!=null && list.isEmpty() == false) {
			return list.getObjList()[0];
		}
		return null;
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) {
		// Returns whatever the save operation sends back, or null on an empty response.
		return save((InvocationContext) context, (StatusMunicipality)entity);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long entityId) {
		delete((InvocationContext) context, entityId);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long entityId) {
		erase((InvocationContext) context, entityId);
	}
	

}
