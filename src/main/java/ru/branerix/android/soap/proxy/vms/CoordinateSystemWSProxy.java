/*
 * Client-side SOAP proxy for the CoordinateSystem entity, whose service and operation names sit in
 * a ".../geo/directories/coordinatesystem/" namespace while the default endpoint URL is the same
 * as the vms proxies'. Each typed method performs one invoke on the shared SOAPConnection, giving
 * the operation QName, positional parameter names, values and the expected reply class. The
 * UniversalListProxy methods cast their generic arguments to DirectoriesSearchCriteria,
 * CoordinateSystem and the concrete InvocationContext, then delegate. The lookup of one object by
 * id reuses the list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.geo.entities.CoordinateSystem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CoordinateSystemWSProxy implements UniversalListProxy {
	
    /**
     * Created once in the constructor and shared by every operation, together with the namespace
     * registrations made on it.
     */
    protected SOAPConnection con;
    /**
     * The same service name goes with every call; only the operation QName varies.
     */
    protected QName serviceQName;
    
    /**
     * The default endpoint is a local URL.
     */
    public CoordinateSystemWSProxy() {
    	this("http://localhost:9393/vms-ws/services/");
    }
    
    public CoordinateSystemWSProxy(String endPointURL) {
        this.serviceQName = new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/", "CoordinateSystemWS");
        // The registered packages include the vms ones and, added last, the two geo packages;
        // CoordinateSystem itself comes from ru.branerix.ws.objects.geo.entities.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.geo", "http://ws.branerix.ru/objects/geo/");
        con.registerNamespace("ru.branerix.ws.objects.geo.entities", "http://ws.branerix.ru/objects/geo/entities/");
    }
    
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
    	// No result is expected, so a null class is passed and the value of invoke is discarded.
    	Class returnedType = null;
    	QName opName = new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "delete");
		// Parameter names and values are matched by index, so both arrays must be kept in the same
		// order.
		con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public CoordinateSystem save(InvocationContext param0, CoordinateSystem param1) throws SOAPException {
    	Class returnedType = CoordinateSystem.class;
    	QName opName = new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "save");
		// The cast requires invoke to return an instance of the returnedType class; otherwise
		// ClassCastException.
		return (CoordinateSystem)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
    	Class returnedType = null;
    	QName opName = new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "erase");
		con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    	Class returnedType = Integer.class;
    	QName opName = new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "getCount");
		return (Integer)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    	Class returnedType = SearchResultList.class;
    	QName opName = new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "getList");
		return (SearchResultList)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
    	Class returnedType = Integer.class;
    	QName opName = new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "getRowIndex");
		// There are three parameters here, and the object id is sent as "param2".
		return (Integer)con.invoke(serviceQName, opName, new String[]{"param0", "param1", "param2"},
					new Object[]{param0, param1, param2}, returnedType);
	}    
    
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// It yields DirectoriesSearchCriteria, the exact type the universal methods cast criteria
		// to, so criteria from this template pass those casts.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object obj) {
		// An object that is not a CoordinateSystem causes ClassCastException.
		return ((CoordinateSystem)obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The cast via Object is what lets the two InvocationContext types convert at compile
		// time. A context that is not a ru.branerix.ws.objects.InvocationContext, or criteria that
		// are not a DirectoriesSearchCriteria, throw ClassCastException.
		return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objId) throws SOAPException {
		return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, objId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	/**
	 * Looks up one object by id using getList. For objId 3 the template criteria get idList [3].
	 * If no rows come back the result is null; otherwise the first row is cast to CoordinateSystem
	 * and any others are dropped.
	 */
	@Override
	public CoordinateSystem _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{objId});
		ISearchResultList list = _universalLoadList(context, sc);
		return list.isEmpty() ? null : (CoordinateSystem)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException {
		// Returns the service's reply to save rather than the passed object.
		return this.save((InvocationContext)(Object)context, (CoordinateSystem)obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		// The id alone is forwarded; delete and erase differ only in the remote operation name.
		this.delete((InvocationContext)(Object)context, objId);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		this.erase((InvocationContext)(Object)context, objId);
	}

}
