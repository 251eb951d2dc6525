/*
 * Client stub for a remote SOAP service handling Stationing records, offering both the standard
 * record operations and location queries over GPSPoint and StationingData values. Every operation
 * builds a per-operation QName, pairs its arguments with the element names param0 through param3,
 * sends them through one shared SOAPConnection, and casts the reply to the declared type. The
 * constructor registers package-to-namespace mappings once, including a cartography package. The
 * underscore-prefixed methods expose save, delete, erase, count, row index and list loading
 * through the generic UniversalListProxy contract by downcasting context and criteria.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ExactPicketingIn;
import ru.branerix.ws.objects.vms.ExactPicketingOut;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.vms.StationingData;
import ru.branerix.ws.objects.vms.StationingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Stationing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationingWSProxy implements UniversalListProxy {
    /**
     * Built in the URL constructor, which the no-argument constructor also reaches, and reused by
     * every call.
     */
    protected SOAPConnection con = null;
	/**
	 * Qualified service name; operation names use a separate namespace formed from this one plus
	 * an xsd/ suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/stationing/", "StationingWS");
	
    public StationingWSProxy(){
        // Fixed local endpoint used when no URL is given; the mappings are still registered
        // through delegation.
        this("http://localhost:9393/vms-ws/services/");
    }
    public StationingWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        // These mappings let the connection translate object packages such as
        // ru.branerix.ws.objects.vms (StationingData) and ru.branerix.ws.objects.cartography
        // (GPSPoint) to and from their XML namespaces.
        // Every package used in requests or replies needs one.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        // Core packages are mapped here as well, although no type imported by this proxy comes
        // from them.
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        // Six mappings in total; the two other proxies here register only the first five, because
        // none of their signatures uses a cartography type.
        con.registerNamespace("ru.branerix.ws.objects.cartography", "http://ws.branerix.ru/objects/cartography/");
    }
    
	/**
	 * The reply type is null and the result of invoke is discarded; param0 is the context and
	 * param1 the record id.
	 */
	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "delete"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, null );
	}

	public Stationing save(InvocationContext param0, Stationing param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "save"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, Stationing.class );
		// A null reply casts to null, while any other type throws ClassCastException.
		return (Stationing)o;
	}

	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "erase"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, null );
	}

	/**
	 * Boxed result; unboxing a null reply throws NullPointerException.
	 */
	public java.lang.Integer getCount(InvocationContext param0, StationingSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getCount"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class );
		return (java.lang.Integer)o;
	}

	/**
	 * Sends a StationingData and receives a StationingData, so the same type crosses the wire in
	 * both directions.
	 */
	public StationingData nearStationing(InvocationContext param0, StationingData param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "nearStationing"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, StationingData.class );
		return (StationingData)o;
	}

	/**
	 * Input and output use distinct types, ExactPicketingIn and ExactPicketingOut, both from the
	 * mapped vms package.
	 */
	public ExactPicketingOut exactPicketing(InvocationContext param0, ExactPicketingIn param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "exactPicketing"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, ExactPicketingOut.class );
		return (ExactPicketingOut)o;
	}

	public SearchResultList getList(InvocationContext param0, StationingSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getList"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class );
		return (SearchResultList)o;
	}

	/**
	 * The id goes last as param2; adding an argument requires extending both the name array and
	 * the value array in the same order.
	 */
	public java.lang.Integer getRowIndex(InvocationContext param0, StationingSearchCriteria param1, java.lang.Long param2) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getRowIndex"), 
				new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class );
		return (java.lang.Integer)o;
	}

	/**
	 * Four arguments: context, a String, an Integer and a Double, mapped to param0 through param3
	 * in that order; the Integer reply is cast unchecked.
	 */
	public java.lang.Integer buildRoadStationingByInvnum(InvocationContext param0, java.lang.String param1, java.lang.Integer param2, java.lang.Double param3) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "buildRoadStationingByInvnum"), 
				new String[]{"param0", "param1", "param2", "param3"}, new Object[]{param0, param1, param2, param3}, Integer.class );
		return (java.lang.Integer)o;
	}

	/**
	 * Same signature as nearStationing but invokes a different remote operation name, so the two
	 * are not interchangeable.
	 */
	public StationingData nearestStationing(InvocationContext param0, StationingData param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "nearestStationing"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, StationingData.class );
		return (StationingData)o;
	}

	/**
	 * Sends a single GPSPoint and casts the reply to one Stationing; a null reply is returned as
	 * null.
	 */
	public Stationing getNearestByPoint(InvocationContext param0, GPSPoint param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getNearestByPoint"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, Stationing.class );
		return (Stationing)o;
	}

	/**
	 * Unlike getList, this returns a single Stationing rather than a SearchResultList for the
	 * given criteria.
	 */
	public Stationing getNearestByCriteria(InvocationContext param0, StationingSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getNearestByCriteria"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, Stationing.class );
		return (Stationing)o;
	}

	/**
	 * Shares its argument layout with buildRoadStationingByInvnum except that param1 is a Long
	 * rather than a String.
	 */
	public java.lang.Integer buildRoadStationing(InvocationContext param0, java.lang.Long param1, java.lang.Integer param2, java.lang.Double param3) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "buildRoadStationing"), 
				new String[]{"param0", "param1", "param2", "param3"}, new Object[]{param0, param1, param2, param3}, Integer.class );
		return (java.lang.Integer)o;
	}

	/**
	 * Sends two GPSPoints plus a Long as param3 and casts the reply to Double; unboxing a null
	 * reply throws NullPointerException.
	 */
	public java.lang.Double distanceBetweenPoints(InvocationContext param0, GPSPoint param1, GPSPoint param2, java.lang.Long param3) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "distanceBetweenPoints"), 
				new String[]{"param0", "param1", "param2", "param3"}, new Object[]{param0, param1, param2, param3}, Double.class );
		return (java.lang.Double)o;
	}


///////////// Universal proxy implementation w/o InvocationContext and Stationing

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new StationingSearchCriteria();
    }
    
    /**
     * Throws ClassCastException for non-Stationing objects and NullPointerException for null.
     */
    public Long _universalGetId(Object object) {
        Stationing dictItem = (Stationing) object;
        return dictItem.getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria) throws SOAPException {
        // Requires the concrete ws.objects InvocationContext and a StationingSearchCriteria,
        // otherwise the casts throw ClassCastException.
        return getCount((InvocationContext) invc, (StationingSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) invc, (StationingSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria) throws SOAPException {
        // The SearchResultList reply is returned through its ISearchResultList interface.
        return getList((InvocationContext) invc, (StationingSearchCriteria) searchCriteria);
    }

    @Override
    public Stationing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        // The template is a StationingSearchCriteria, so passing it to _universalLoadList survives
        // that method's cast.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // A one-element id list, for example {7}, restricts the list query to that id.
        sc.setIdList(new Long[] {id});
        ISearchResultList currRes = _universalLoadList(invc, sc);
        // Returns null when nothing matches and otherwise the first element, ignoring any further
        // matches.
        return (Stationing) (currRes.isEmpty() ? null : currRes.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Object object) throws SOAPException {
        Stationing dictItem = (Stationing) object;
        // Returns the Stationing that save yields, typed as Object for the generic contract.
        return save((InvocationContext) invc, dictItem);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        // Maps to the remote delete operation; _universalErase maps to erase instead.
        delete((InvocationContext) invc, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        erase((InvocationContext) invc, id);
    }
}
