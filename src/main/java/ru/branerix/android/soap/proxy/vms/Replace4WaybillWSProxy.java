/*
 * Client stub for the Replace4WaybillWS SOAP service, handling Replace4Waybill records. Typed
 * methods send a context plus an id, entity or DirectoriesSearchCriteria through the shared
 * SOAPConnection and cast the reply. The UniversalListProxy methods downcast generic arguments and
 * forward them to the typed methods. _universalGetCurrentObject depends on
 * _getSearchCriteriaTemplate returning the same criteria class that _universalLoadList casts to.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Replace4Waybill;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Mobile client proxy of the Replace4WaybillWS service.
 */
public class Replace4WaybillWSProxy implements UniversalListProxy {

	/**
	 * Built by the constructor from the endpoint URL; every operation below uses it.
	 */
	protected SOAPConnection con;

	/**
	 * Operation QNames use this namespace followed by xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/waybill/replace/", "Replace4WaybillWS");

	public Replace4WaybillWSProxy() {
		// Falls back to a local endpoint and reuses the setup in the URL constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public Replace4WaybillWSProxy(String endPointURL) {
		// Registers vms.entities but not the vms package, matching the imports: the criteria type
		// here is DirectoriesSearchCriteria from core.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// The context and id travel as param0 and param1. No result class is given and nothing is
		// returned, though SOAPException can still be thrown.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/replace/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	public Replace4Waybill save(InvocationContext context, Replace4Waybill entity) throws SOAPException {
		return (Replace4Waybill) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/replace/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, Replace4Waybill.class);
	}
	public void erase(InvocationContext context, Long id) throws SOAPException {
		// Sends the same two parameters as delete, under the erase operation name.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/replace/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		// The Integer cast relies on the reply matching the Integer.class passed in.
		return (Integer) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/replace/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
	}
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		return (SearchResultList) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/replace/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
	}
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
		// The arrays must stay aligned: param2 pairs with id, the third value.
		return (Integer) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/replace/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new DirectoriesSearchCriteria, the same class the _universal methods cast to.
		return new DirectoriesSearchCriteria();
	}
	@Override
	public Long _universalGetId(Object object) {
		return ((Replace4Waybill) object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The casts throw ClassCastException for any context other than
		// ru.branerix.ws.objects.InvocationContext, or any criteria other than
		// DirectoriesSearchCriteria.
		return getCount((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
	}
	@Override
	public Replace4Waybill _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// Example: id 3 becomes idList [3] and the query runs through _universalLoadList. A list
		// holding objects A and B returns A, and an empty list returns null.
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (Replace4Waybill) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// The Object argument must be a Replace4Waybill; the typed result is returned as Object.
		return save((InvocationContext) context, (Replace4Waybill) entity);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) context, id);
	}
}
