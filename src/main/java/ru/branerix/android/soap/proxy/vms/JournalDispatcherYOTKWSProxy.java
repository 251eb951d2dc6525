/*
 * Client-side proxy that turns operations on JournalDispatcherYOTK records into SOAP requests to
 * one service, through a single SOAPConnection built in the constructor. Each typed method packs
 * its arguments as positional parameters named param0, param1 and so on, invokes the operation of
 * the same name and casts the reply. The UniversalListProxy methods cast the generic context,
 * criteria and entity to the concrete types and forward to the typed methods. Every method reads
 * serviceQName and con, so both must be set by the constructor before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.JournalDispatcherYOTKSearchCriteria;
import ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class JournalDispatcherYOTKWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every invoke; each operation QName below uses this namespace with
	 * xsd/ appended.
	 */
	protected QName serviceQName;
	/**
	 * One connection per proxy instance, created in the constructor and reused by every call.
	 */
	protected SOAPConnection con;


	public JournalDispatcherYOTKWSProxy() {
		 // Delegates to the URL constructor with a fixed local address, so all other setup is
		 // shared between the two constructors.
		 this("http://localhost:9393/vms-ws/services/");
	}

	public JournalDispatcherYOTKWSProxy(String endPointURL) {

		serviceQName = new QName(
				"http://ws.branerix.ru/business/vms/journaldispatcheryotk/","JournalDispatcherYOTKWS");
		// The five registerNamespace calls that follow pair each Java package of the transfer
		// objects with an XML namespace URI. They run here so they are in place before any method
		// calls invoke.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		 // A null result class means no reply type is requested, and any return value is dropped.
		 // The names and values arrays are paired by position, so they must keep the same length
		 // and order.
		 con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "delete"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public JournalDispatcherYOTK save(InvocationContext param0,
			JournalDispatcherYOTK param1) throws SOAPException {
		// The class argument tells invoke which type to expect. The cast throws ClassCastException
		// if another type comes back, and a null reply is returned as null.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "save"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, JournalDispatcherYOTK.class);
		return (JournalDispatcherYOTK)ret;
	}

	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		 // Same request shape as delete; only the operation name differs, and both send just the
		 // context and the record id.
		 con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "erase"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public Integer getCount(InvocationContext param0,
			JournalDispatcherYOTKSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "getCount"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, Integer.class);
		// The Integer may be null, and a caller that unboxes it to int would then get a
		// NullPointerException.
		return (Integer)ret;
	}

	public SearchResultList getList(InvocationContext param0,
			JournalDispatcherYOTKSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "getList"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, SearchResultList.class);
		return (SearchResultList)ret;
	}

	public Integer getRowIndex(InvocationContext param0,
			JournalDispatcherYOTKSearchCriteria param1, Long param2)
			throws SOAPException {
		// Three positional parameters: the criteria and the row id param2 are both sent, and the
		// Integer reply is returned unchanged.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/journaldispatcheryotk/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" },
				new Object[] { param0, param1, param2 }, Integer.class);
		return (Integer)ret;
	}

	// <<UniversalListProxy>> implementation

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new object on each call, so a caller such as _universalGetCurrentObject can set its id
		// list without affecting other callers.
		return new JournalDispatcherYOTKSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any other type and NullPointerException for null.
		return ((JournalDispatcherYOTK) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The double cast through Object allows casting between the two unrelated
		// InvocationContext types. It succeeds at run time only if the caller passes a
		// ru.branerix.ws.objects.InvocationContext; otherwise it throws ClassCastException. The
		// criteria must be a JournalDispatcherYOTKSearchCriteria, such as the one from
		// _getSearchCriteriaTemplate.
		return getCount((InvocationContext) (Object) context, (JournalDispatcherYOTKSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long rowId) throws SOAPException {
		// Same casts as _universalGetCount; rowId passes through unchanged as param2.
		return getRowIndex((InvocationContext) (Object) context, (JournalDispatcherYOTKSearchCriteria) criteria, rowId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		// This compiles only because SearchResultList implements ISearchResultList, so the reply
		// is returned without wrapping.
		return getList((InvocationContext) (Object) context, (JournalDispatcherYOTKSearchCriteria) criteria);
	}

	@Override
	public JournalDispatcherYOTK _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Builds a single-record lookup from the list operation. Example: id 42 gives idList {42}.
		// An empty result returns null; otherwise the first element of getObjList is cast and
		// returned, even if the server sent more than one.
		CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList list = this._universalLoadList(context, sc);
		return (JournalDispatcherYOTK) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// Returns the object the server sent back from save, not the entity passed in.
		return save((InvocationContext) (Object) context, (JournalDispatcherYOTK) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}
	// >>
}
