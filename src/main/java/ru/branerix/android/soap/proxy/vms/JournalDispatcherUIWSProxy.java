/*
 * Exposes the read-only JournalDispatcherUIWS SOAP service, which counts, lists and locates
 * JournalDispatcherUI rows through one SOAPConnection configured in the constructor. The
 * UniversalListProxy methods adapt generic contexts and criteria to these typed calls. The save,
 * erase and delete entry points throw UniversalProxyException instead of calling the service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.JournalDispatcherSearchCriteria;
import ru.branerix.ws.objects.events.JournalDispatcherUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for ru.branerix.ws.business.events.journaldispatcher.JournalDispatcherUIWSI
 */
public class JournalDispatcherUIWSProxy implements UniversalListProxy {

	/**
	 * Created and configured in the constructor and shared by all three operations.
	 */
	protected SOAPConnection con;

	/**
	 * Shares its namespace with JournalDispatcherWS but has a different local name, so calls reach
	 * a different service.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/journaldispatcher/", "JournalDispatcherUIWS");

	public JournalDispatcherUIWSProxy() {
		// Uses the same fixed default endpoint as the other proxies in this package.
		this("http://localhost:9393/vms-ws/services/");
	}

	public JournalDispatcherUIWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Includes the events packages as well as core and vms, because the criteria and result
		// types come from ru.branerix.ws.objects.events.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
		con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
	}

	/**
	 * The criteria type is JournalDispatcherSearchCriteria, the same type the JournalDispatcherWS
	 * proxy uses.
	 */
	public Integer getCount(InvocationContext param0, JournalDispatcherSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getCount"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				Integer.class
		);
		return (Integer) res;
	}

	/**
	 * The service returns a SearchResultList, which _universalLoadList hands back as an
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext param0, JournalDispatcherSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getList"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				SearchResultList.class
		);
		return (SearchResultList) res;
	}

	/**
	 * The Long in param2 is the id whose position is requested under the given criteria.
	 */
	public Integer getRowIndex(InvocationContext param0, JournalDispatcherSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/events/journaldispatcher/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2"},
				new Object[] { param0, param1, param2},
				Integer.class
		);
		return (Integer) res;
	}


//
// Universal DAL object proxy methods

	@Override
	public CommonSearchCriteria  _getSearchCriteriaTemplate(){
	 // Returns a fresh JournalDispatcherSearchCriteria, so _universalGetCurrentObject can set its
	 // id list freely.
	 return new JournalDispatcherSearchCriteria ();
	}
	@Override
	public Long _universalGetId(Object object) {
		// Expects JournalDispatcherUI objects, which are the items this service lists, not the
		// JournalDispatcher entity.
		return ((JournalDispatcherUI) object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		// The cast through Object fails at runtime unless the context is a
		// ru.branerix.ws.objects.InvocationContext.
		return getCount ((InvocationContext) (Object) context,(JournalDispatcherSearchCriteria) searchCriteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		// Uses the same casts as the count method, so it fails the same way for an unsuitable
		// context or criteria.
		return getRowIndex ((InvocationContext) (Object) context,(JournalDispatcherSearchCriteria) searchCriteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getList ((InvocationContext) (Object) context,(JournalDispatcherSearchCriteria) searchCriteria);
	}
	@Override
	public JournalDispatcherUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Reads a single row by id through getList, because this service has no separate
		// single-object operation.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, searchCriteria);
		// Returns null when nothing matches and otherwise the first listed object, cast to
		// JournalDispatcherUI.
		return (JournalDispatcherUI) (list.isEmpty()? null : list.getObjList()[0]);
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
		// UniversalProxyException is thrown without being declared, so it is unchecked. Generic
		// callers reach this method only at runtime and must be ready for it.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.events.journaldispatcher.JournalDispatcherUIWSI");
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		// Like _universalSave, this throws instead of contacting the service.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.events.journaldispatcher.JournalDispatcherUIWSI");
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		// Like _universalSave, this throws instead of contacting the service.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.events.journaldispatcher.JournalDispatcherUIWSI");
	}
}
