/*
 * Client-side proxy that turns typed create, read, update and delete calls for AddressTranslation
 * records into SOAP operations on one remote service. Every call goes through the single
 * SOAPConnection built in the constructor. The typed methods name their operation by a QName in
 * the service's xsd namespace and pass arguments by position as param0, param1 and so on. The
 * _universal methods adapt the generic UniversalListProxy signatures by casting their arguments to
 * the concrete types and delegating to the typed methods, so code holding only the interface
 * reaches the same remote operations.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AddressTranslationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AddressTranslation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AddressTranslationWSProxy implements UniversalListProxy {

	/**
	 * Shared by every operation below and created once per instance, so calls from one proxy go to
	 * the endpoint given at construction unless a subclass replaces it.
	 */
	protected SOAPConnection con;

	/**
	 * Service name passed as the first argument of every invoke; operation names use a separate
	 * xsd namespace under it.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/addresstranslation/", "AddressTranslationWS");

	public AddressTranslationWSProxy() {
		// Chains to the URL constructor with a fixed default endpoint, so both constructors end
		// with the same namespace registrations.
		this("http://localhost:9393/vms-ws/services/");
	}

	public AddressTranslationWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs each Java package of the exchanged objects with an XML namespace on the
		// connection; all five pairs are registered before any operation can be invoked.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// Passing null as the result class and ignoring the return means nothing comes back, so a
		// failure shows up only as a SOAPException.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}

	public AddressTranslation save(InvocationContext context, AddressTranslation entity) throws SOAPException {
		// The name array and the value array are matched by position, so param0 is always the
		// context and param1 the entity.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, AddressTranslation.class);
		return (AddressTranslation)result;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}

	public Integer getCount(InvocationContext context, AddressTranslationSearchCriteria criteria) throws SOAPException {
		// The cast throws ClassCastException if the connection returns anything other than an
		// Integer.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
		return (Integer)result;
	}

	public SearchResultList getList(InvocationContext context, AddressTranslationSearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
		return (SearchResultList)result;
	}

	public Integer getRowIndex(InvocationContext context, AddressTranslationSearchCriteria criteria, Long id) throws SOAPException {
		// Three positional parameters here, in the order context, criteria, then the id to locate.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
		return (Integer)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object on each call, so a caller that fills it in, as
		// _universalGetCurrentObject does, never changes one another caller holds.
		return new AddressTranslationSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not an AddressTranslation.
		return ((AddressTranslation)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Casting through Object moves the check between the two InvocationContext types to run
		// time; a context of the other type, or criteria of another class, fails there with
		// ClassCastException.
		return getCount((InvocationContext) (Object) context, (AddressTranslationSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (AddressTranslationSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (AddressTranslationSearchCriteria) criteria);
	}

	@Override
	public AddressTranslation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Starting from the template makes sure the criteria is an
		// AddressTranslationSearchCriteria, which the cast inside _universalLoadList requires.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		// For id 42 the search is narrowed to {42}; an empty result gives null, otherwise the
		// first element is returned and any further elements are ignored.
		return (AddressTranslation)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// Returns the object that the remote save returns, not the entity passed in.
		return save((InvocationContext) (Object) context, (AddressTranslation) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}

}
