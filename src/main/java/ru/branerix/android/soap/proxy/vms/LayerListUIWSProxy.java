/*
 * Client-side proxy for LayerListUI records. Each typed method sends its arguments as positional
 * SOAP parameters to an operation of the layer-list service and casts the reply. The
 * UniversalListProxy methods cast the generic arguments to the concrete types before forwarding to
 * those typed methods. All methods share the one SOAPConnection and service QName set up in the
 * constructor, which registers the draw packages as well as the core and vms ones. Fetching one
 * record by id goes through the service's own getCurrentObject operation rather than through a
 * filtered list.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.draw.entities.LayerListUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LayerListUIWSProxy implements UniversalListProxy {
	/**
	 * One connection per proxy instance, reused by every call.
	 */
	protected SOAPConnection con;
	/**
	 * Service namespace; each operation QName uses it with xsd/ appended.
	 */
	protected QName serviceQName;


	public LayerListUIWSProxy() {
		 // Same setup as the URL constructor, pointed at a fixed local address.
		 this("http://localhost:9393/vms-ws/services/");
	}

	public LayerListUIWSProxy(String endPointURL) {

		serviceQName = new QName(
				"http://ws.branerix.ru/business/draw/layerlist/","LayerListUIWS");
		// Namespace registrations must come after con is created and before any invoke; the order
		// of this constructor ensures both.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		// The draw packages are registered in addition to core and vms because LayerListUI lives
		// in ru.branerix.ws.objects.draw.entities. Without these two mappings, save and
		// getCurrentObject could not map that type.
		con.registerNamespace("ru.branerix.ws.objects.draw", "http://ws.branerix.ru/objects/draw/");
		con.registerNamespace("ru.branerix.ws.objects.draw.entities", "http://ws.branerix.ru/objects/draw/entities/");
	}

	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		 // A null result class means any reply is ignored. The names and values arrays are paired
		 // by position.
		 con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/layerlist/xsd/", "delete"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public LayerListUI save(InvocationContext param0,
			LayerListUI param1) throws SOAPException {
		// Returns the reply cast to LayerListUI. A reply of another type throws
		// ClassCastException, and null is returned as null.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/layerlist/xsd/", "save"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, LayerListUI.class);
		return (LayerListUI)ret;
	}

	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		 // Identical to delete apart from the operation name.
		 con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/layerlist/xsd/", "erase"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public Integer getCount(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		// DirectoriesSearchCriteria is the criteria type for this service, the same class that
		// _getSearchCriteriaTemplate creates.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/layerlist/xsd/", "getCount"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, Integer.class);
		return (Integer)ret;
	}

	public LayerListUI getCurrentObject(InvocationContext param0, Long param1)
			throws SOAPException {
		// Fetches one record by id in a single call; a null reply is returned as null.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/layerlist/xsd/", "getCurrentObject"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, LayerListUI.class);
		return (LayerListUI)ret;
	}

	public SearchResultList getList(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/layerlist/xsd/", "getList"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, SearchResultList.class);
		return (SearchResultList)ret;
	}

	public Integer getRowIndex(InvocationContext param0,
			DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		// param2 is the row id. The Integer reply may be null, and a caller unboxing it to int
		// would then get a NullPointerException.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/layerlist/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" },
				new Object[] { param0, param1, param2 }, Integer.class);
		return (Integer)ret;
	}

	// <<UniversalListProxy>> implementation

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new instance on each call, so callers may change it without affecting each other.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any other type and NullPointerException for null.
		return ((LayerListUI) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The cast through Object joins the two unrelated InvocationContext types. It fails at run
		// time unless the caller's object really is a ru.branerix.ws.objects.InvocationContext. The
		// criteria must be a DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long rowId) throws SOAPException {
		// rowId passes through unchanged as param2.
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, rowId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		// The SearchResultList is returned as ISearchResultList directly, without wrapping.
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Delegates to the getCurrentObject operation instead of filtering getList by id, so the
		// server decides what comes back for an unknown id.
		return getCurrentObject((InvocationContext) (Object) context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// The result is the object returned by save, not the entity argument.
		return save((InvocationContext) (Object) context, (LayerListUI) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// The context is cast as in the other _universal methods, and the id is passed through
		// unchanged.
		erase((InvocationContext) (Object) context, id);
	}
	// >>
}
