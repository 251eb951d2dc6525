/*
 * Client-side SOAP proxy for a service that stores links between police posts and warrants. Each
 * typed operation (delete, save, erase, getCount, getList, getRowIndex) puts its arguments into
 * parallel name and value arrays. It then sends them through the single SOAPConnection built in
 * the constructor, naming the operation by a QName in the service's xsd namespace. The
 * underscore-prefixed UniversalListProxy methods cast the generic context, criteria and objects to
 * the concrete types and delegate to those operations. No remote getCurrentObject exists here, so
 * fetching one record by id is done with a list query limited to that id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PolicePost2WarrantLinkSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost2WarrantLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PolicePost2WarrantLinkWSProxy implements UniversalListProxy {

	/**
	 * Every operation sends through this one connection, which the constructor creates and fills
	 * with namespace mappings before any call can be made.
	 */
	protected SOAPConnection con;
	/**
	 * Service name given as the first argument of every invoke; the operation names use a
	 * different namespace ending in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/post/link/", "PolicePost2WarrantLinkWS");

	public PolicePost2WarrantLinkWSProxy() {
		// Delegates with a fixed local endpoint, so a default-constructed proxy only reaches a
		// service on the same host at port 9393.
		this("http://localhost:9393/vms-ws/services/");
	}

	public PolicePost2WarrantLinkWSProxy(String endPointURL) {
		// The calls below pair each Java package of transferred objects with an XML namespace;
		// they run right after the connection exists, before any operation can use it.
		con = new SOAPConnection(endPointURL);

		// register all supported namespaces
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}

	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		// The two arrays are parallel: argsNames[i] labels argsVals[i], so a new parameter must go
		// into both at the same index.
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		// The result class is null because delete returns nothing, and whatever invoke returns is
		// ignored.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "delete"),
				argsNames, argsVals, null);
	}

	public PolicePost2WarrantLink save(InvocationContext param0, PolicePost2WarrantLink param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		// The expected result class is passed so the reply can be read as that type; the cast
		// below throws ClassCastException if invoke returns something else.
		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "save"),
				argsNames, argsVals, PolicePost2WarrantLink.class);
		return (PolicePost2WarrantLink) resObj;
	}

	/**
	 * Sends exactly the same arguments as delete under a different operation name; how the two
	 * differ is decided by the service, not here.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "erase"),
				argsNames, argsVals, null);
	}

	/**
	 * The Integer comes back from the service as is; a null reply makes the cast yield null rather
	 * than zero.
	 */
	public Integer getCount(InvocationContext param0, PolicePost2WarrantLinkSearchCriteria param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "getCount"),
				argsNames, argsVals, Integer.class);
		return (Integer) resObj;
	}

	public SearchResultList getList(InvocationContext param0, PolicePost2WarrantLinkSearchCriteria param1) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1"};
		Object[] argsVals = new Object[] {param0, param1};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "getList"),
				argsNames, argsVals, SearchResultList.class);
		return (SearchResultList) resObj;
	}

	/**
	 * Adds a record id as a third named argument next to the context and criteria; the index is
	 * computed remotely.
	 */
	public Integer getRowIndex(InvocationContext param0, PolicePost2WarrantLinkSearchCriteria param1, Long param2) throws SOAPException {
		String[] argsNames = new String[] {"param0", "param1", "param2"};
		Object[] argsVals = new Object[] {param0, param1, param2};

		Object resObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/police/post/link/xsd/", "getRowIndex"),
				argsNames, argsVals, Integer.class);
		return (Integer) resObj;
	}

	// *** UniversalListProxy Interface ***

	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object on each call lets the caller fill it in, as
		// _universalGetCurrentObject does, without touching a shared template.
		return new PolicePost2WarrantLinkSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for any other type and NullPointerException for a null obj.
		return ((PolicePost2WarrantLink)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		// The casts assume the caller hands over the concrete InvocationContext and criteria
		// classes; anything else fails with ClassCastException before the remote call.
		return getCount((InvocationContext)invocationContext, (PolicePost2WarrantLinkSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)invocationContext, (PolicePost2WarrantLinkSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)invocationContext, (PolicePost2WarrantLinkSearchCriteria)criteria);
	}

	public PolicePost2WarrantLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Builds criteria that hold only the requested id; for example, id 42 gives an id list of
		// [42], and the list query then returns at most the matches for 42.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList srl = _universalLoadList(invocationContext, sc);
		// Returns null when nothing matches, otherwise the first object of the result; it costs a
		// full getList round trip.
		return srl.isEmpty() ? null : (PolicePost2WarrantLink)srl.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
		// Returns the object produced by save from the service's reply, not the obj that was
		// passed in.
		return save((InvocationContext)invocationContext, (PolicePost2WarrantLink)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Only the id is forwarded; the generic context must be the concrete InvocationContext or
		// the cast fails.
		delete((InvocationContext)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		erase((InvocationContext)invocationContext, id);
	}

}
