/*
 * Exposes the remote object-group service as typed Java methods and adapts it to the generic
 * UniversalListProxy contract. Each typed method packs its arguments into a parallel pair of
 * arrays, positional names and values, and hands them to the single SOAPConnection built in the
 * constructor, along with the service name, an operation name and the expected result class. The
 * _universal methods sit on top: they narrow the interface's loosely typed context and criteria to
 * this service's own types, then forward to the typed calls. All calls share that one connection
 * and service name, so the namespaces registered at construction apply to every operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.TreeObject;
import ru.branerix.ws.objects.vms.ObjectGroupSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectGroupWSProxy implements UniversalListProxy {

	/**
	 * Created once by the constructor and shared by every operation of this proxy; all remote
	 * calls go through its invoke method.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service; each operation pairs it with its own operation QName, which lives
	 * in the service namespace plus an xsd/ suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/", "ObjectGroupWS");

	/**
	 * Delegates to the URL constructor with a fixed local endpoint, so the namespace setup is the
	 * same for both constructors.
	 */
	public ObjectGroupWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Binds the connection to the given endpoint, then registers one XML namespace for each Java
	 * package whose types travel in these calls; doing it here puts every mapping in place before
	 * any operation can run.
	 */
	public ObjectGroupWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The names array and the values array are parallel: param0 carries the context and param1 the
	 * id, so reordering one without the other would send values under the wrong names. The result
	 * class is null and nothing is returned to the caller.
	 */
	public void delete(	InvocationContext brand , java.lang.Long objectId ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , objectId };
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "delete"), sa, oa, null);
	}

	/**
	 * Returns the object decoded from the reply, cast to ObjectGroup, not the argument passed in;
	 * a null reply passes through the cast as null.
	 */
	public ObjectGroup save( InvocationContext brand , ObjectGroup object ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , object };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "save"), sa, oa, ObjectGroup.class);
		return (ObjectGroup)ret;
	}

	/**
	 * On the client side this is identical to delete except for the operation name sent to the
	 * service.
	 */
	public void erase(	InvocationContext brand , java.lang.Long objectId ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , objectId };
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "erase"), sa, oa, null);
	}

	/**
	 * The reply is cast to Integer, so a null reply yields null rather than zero.
	 */
	public java.lang.Integer getCount( InvocationContext brand , ObjectGroupSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getCount"), sa, oa, java.lang.Integer.class);
		return (java.lang.Integer)ret;
	}

	public ru.branerix.ws.objects.SearchResultList getList( InvocationContext brand , ObjectGroupSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getList"), sa, oa, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)ret;
	}

	/**
	 * Three positional parameters: context, criteria, then the object id, bound to param0, param1
	 * and param2 in that order.
	 */
	public java.lang.Integer getRowIndex( InvocationContext brand , ObjectGroupSearchCriteria criteria , java.lang.Long objectId ) throws SOAPException {
		String[] sa = { "param0" , "param1" , "param2" };
		Object[] oa = { brand , criteria , objectId };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getRowIndex"), sa, oa, java.lang.Integer.class);
		return (java.lang.Integer)ret;
	}

	/**
	 * The expected class handed to invoke is the array type ObjectGroup[], which is what the cast
	 * below relies on.
	 */
	public ObjectGroup[] getTreeLevel( InvocationContext brand , java.lang.Long parentId ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , parentId };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getTreeLevel"), sa, oa, ObjectGroup[].class);
		return (ObjectGroup[])ret;
	}

	public ru.branerix.ws.objects.SearchResultList getListWithUrl( InvocationContext brand , ObjectGroupSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" };
		Object[] oa = { brand , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getListWithUrl"), sa, oa, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)ret;
	}

	/**
	 * Order here is parentId before criteria, the reverse of getRowIndex, where the id comes last.
	 */
	public TreeObject[] subTree( InvocationContext brand , java.lang.Long parentId , ObjectGroupSearchCriteria criteria ) throws SOAPException {
		String[] sa = { "param0" , "param1" , "param2" };
		Object[] oa = { brand , parentId , criteria };
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "subTree"), sa, oa, TreeObject[].class);
		return (TreeObject[])ret;
	}

	//
	// ==== Implementation of UniversalListProxy interface ====
	//

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh instance on each call, so _universalGetCurrentObject can set its id list without
		// affecting any other search.
		return new ObjectGroupSearchCriteria();
	}

	@Override
	public java.lang.Long _universalGetId(java.lang.Object object) {
		// Unchecked cast: any argument that is not an ObjectGroup throws ClassCastException.
		return ((ObjectGroup)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria) throws SOAPException {
		// The double cast narrows the interface-typed context to the service's own
		// InvocationContext. It succeeds at run time only if the argument really is that class;
		// otherwise a ClassCastException is thrown before any request is sent.
		return getCount((InvocationContext)(Object)brand, (ObjectGroupSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)brand, (ObjectGroupSearchCriteria)criteria, objectId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext brand , ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)(Object)brand , (ObjectGroupSearchCriteria)criteria);
	}

	@Override
	public ObjectGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Long id) throws SOAPException {
		// Looks up one object by id through the list operation. For example, id 7 becomes a
		// template criteria with idList [7]; the first row of the reply is returned, or null when
		// no row matched.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(brand, sc);
		return list.isEmpty() ? null : (ObjectGroup)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Object object) throws SOAPException {
		return save((InvocationContext)(Object)brand, (ObjectGroup)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Long id) throws SOAPException {
		delete((InvocationContext)(Object)brand, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext brand , Long id) throws SOAPException {
		erase((InvocationContext)(Object)brand, id);
	}

}
