/*
 * Gives generic list screens and typed callers access to RepeaterSettings records on the
 * RepeaterSettingsWS service. Every remote call goes through con.invoke with the service QName, an
 * operation QName, matching arrays of parameter names and values, and the class the reply is cast
 * to. The underscore methods bridge the UniversalListProxy contract to the typed methods by
 * casting. The single-record lookup is built from the search template plus the list query.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RepeaterSettingsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Mobile client proxy of the RepeaterSettingsWS service.
 */
public class RepeaterSettingsWSProxy implements UniversalListProxy {

	/**
	 * The only state besides serviceQName; constructed with the endpoint URL and reused by all
	 * calls.
	 */
	protected SOAPConnection con;

	/**
	 * Local part and namespace of the service; the operation QNames extend this namespace with
	 * xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/repeatersettings/", "RepeaterSettingsWS");

	public RepeaterSettingsWSProxy() {
		// Default endpoint on the local machine; the chained constructor does all setup.
		this("http://localhost:9393/vms-ws/services/");
	}

	public RepeaterSettingsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Namespaces are registered for the shared objects, core, core entities, vms
		// (RepeaterSettingsSearchCriteria) and vms.entities (RepeaterSettings) packages, matching
		// the imported types.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// Sends the context as param0 and the id as param1; with no result class, the reply is
		// dropped.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	public RepeaterSettings save(InvocationContext context, RepeaterSettings entity) throws SOAPException {
		return (RepeaterSettings) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, RepeaterSettings.class);
	}
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	public Integer getCount(InvocationContext context, RepeaterSettingsSearchCriteria criteria) throws SOAPException {
		// Casts the reply to Integer, matching the Integer.class passed as the last argument.
		return (Integer) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
	}
	public SearchResultList getList(InvocationContext context, RepeaterSettingsSearchCriteria criteria) throws SOAPException {
		// The SearchResultList returned here is what _universalLoadList hands out as
		// ISearchResultList.
		return (SearchResultList) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
	}
	public Integer getRowIndex(InvocationContext context, RepeaterSettingsSearchCriteria criteria, Long id) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/repeatersettings/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a new criteria object, so filling in one does not affect the next.
		return new RepeaterSettingsSearchCriteria();
	}
	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for a non-RepeaterSettings argument and NullPointerException
		// for null.
		return ((RepeaterSettings) object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getCount((InvocationContext) context, (RepeaterSettingsSearchCriteria) criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) context, (RepeaterSettingsSearchCriteria) criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Casts to RepeaterSettingsSearchCriteria, so the template from _getSearchCriteriaTemplate
		// passes this cast.
		return getList((InvocationContext) context, (RepeaterSettingsSearchCriteria) criteria);
	}
	@Override
	public RepeaterSettings _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// An idList of one id, such as [15], narrows the query. The list must not be null, and a
		// non-empty list yields its first object.
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (RepeaterSettings) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		return save((InvocationContext) context, (RepeaterSettings) entity);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Forwards to delete, which sends the delete operation rather than erase.
		delete((InvocationContext) context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) context, id);
	}
}
