/*
 * SOAP client for road watch areas: the full edit set (save, delete, erase), listing (count, list,
 * row index, single fetch) and further operations such as linking or copying roads to a lot,
 * nearest-road search, served-road lookup, statistics, approximate length, building an area around
 * a road and performed road work. Every method sends one operation through the connection made in
 * the constructor, where the namespace mappings are registered, and casts the reply to the class
 * it passed to invoke. The _universal methods adapt the UniversalListProxy contract by casting
 * arguments to RoadWA types and forwarding; here a single object is fetched by the server's
 * getCurrentObject operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.vms.PerformedRoadWork;
import ru.branerix.ws.objects.vms.PerformedRoadWorkSearchCriteria;
import ru.branerix.ws.objects.vms.Road4Web;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadWAWSProxy implements UniversalListProxy {

    /**
     * One connection per proxy, built in the constructor; every operation below goes through it.
     */
    protected SOAPConnection con;

    /**
     * Watch-area service; operation names are qualified with the watcharea/xsd namespace instead.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/watcharea/"  , "RoadWAWS");

    public RoadWAWSProxy(){
		// Fixed endpoint via the URL constructor, which performs the namespace registrations.
		this("http://localhost:9393/vms-ws/services/");
	}
	
    public RoadWAWSProxy(String endPointURL){
    	con = new SOAPConnection( endPointURL );
    	// создание проекций пространств имен вне зависимости от вызываемого метода
    	con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    	con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    	con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    	con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    	con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    /** 
     * @soap 
     */
    public void delete( InvocationContext arg0 , Long arg1 )throws SOAPException{

        // No result class is given, so nothing is read from the reply; delete and erase are
        // separate server operations with the same arguments.
        con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "delete" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , null);

    }

    /** 
     * @soap 
     */
    public RoadWA save( InvocationContext arg0 , RoadWA arg1 )throws SOAPException{

        // Returns the RoadWA from the reply rather than arg1.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "save" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , RoadWA.class);

        return ( RoadWA ) retObj;
    }

    /** 
     * @soap 
     */
    public void erase( InvocationContext arg0 , Long arg1 )throws SOAPException{

        con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "erase" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , null);

    }

    /** 
     * @soap 
     */
    public Integer getCount( InvocationContext arg0 , RoadWASearchCriteria arg1 )throws SOAPException{

        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "getCount" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , Integer.class);

        return ( Integer ) retObj;
    }

    /** 
     * @soap 
     */
    public RoadWA getCurrentObject( InvocationContext arg0 , Long arg1 )throws SOAPException{

        // Fetches a single watch area by id directly; _universalGetCurrentObject routes here
        // instead of building a search.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "getCurrentObject" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , RoadWA.class);

        return ( RoadWA ) retObj;
    }

    /** 
     * @soap 
     */
    public SearchResultList getList( InvocationContext arg0 , RoadWASearchCriteria arg1 )throws SOAPException{

        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "getList" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , SearchResultList.class);

        return ( SearchResultList ) retObj;
    }

    /** 
     * @soap 
     */
    public Integer getRowIndex( InvocationContext arg0 , RoadWASearchCriteria arg1 , Long arg2 )throws SOAPException{

        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "getRowIndex" ) , new String[]{"param0" , "param1" , "param2"} , new Object[]{ arg0 , arg1 , arg2 } , Integer.class);

        return ( Integer ) retObj;
    }

    /** 
     * Связать автодороги с лотом согласно условиям в поисковом объекте.
     * @soap 
     */
    public VoidResponse setLotToRoadWAs( InvocationContext arg0 , RoadWASearchCriteria arg1 )throws SOAPException{

        // VoidResponse is passed as the result class, unlike delete and erase which pass null, so
        // a reply object is cast and returned.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "setLotToRoadWAs" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , VoidResponse.class);

        return ( VoidResponse ) retObj;
    }

    /** 
     * Найти ближайшие автодороги
     * @soap 
     */
    public Road4Web[] findNearestRoads( InvocationContext arg0 , Double arg1 , Double arg2 , Double arg3 , Double arg4 )throws SOAPException{

        // The four Double values go in order as param1 through param4, so argument order must be
        // kept; the reply is read as a Road4Web array.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "findNearestRoads" ) , new String[]{"param0" , "param1" , "param2" , "param3" , "param4"} , new Object[]{ arg0 , arg1 , arg2 , arg3 , arg4 } , Road4Web[].class);

        return ( Road4Web[] ) retObj;
    }

    /** 
     * @soap 
     */
    public VoidResponse copyRoadWAsToLot( InvocationContext arg0 , RoadWASearchCriteria arg1 )throws SOAPException{

        // Same criteria type and VoidResponse reply as setLotToRoadWAs, but a separate operation
        // name.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "copyRoadWAsToLot" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , VoidResponse.class);

        return ( VoidResponse ) retObj;
    }

    /** 
     * Найти автодорогу, за которой следят
     * @soap 
     */
    public RoadWA[] servedRoad( InvocationContext arg0 , TransportSearchCriteria arg1 )throws SOAPException{

        // Takes transport criteria rather than watch-area criteria and returns an array of RoadWA.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "servedRoad" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , RoadWA[].class);

        return ( RoadWA[] ) retObj;
    }

    /** 
     * @soap 
     */
    public String getRoadsStat( InvocationContext arg0 , RoadWASearchCriteria arg1 )throws SOAPException{

        // The statistics come back as a single String.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "getRoadsStat" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , String.class);

        return ( String ) retObj;
    }

    /** 
     * @soap 
     */
    public RoadWA saveApproxLength( InvocationContext arg0 , RoadWA arg1 )throws SOAPException{

        // Sends a RoadWA and receives a RoadWA, like save but through its own operation.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "saveApproxLength" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , RoadWA.class);

        return ( RoadWA ) retObj;
    }

    /** 
     * Создать область наблюдения вокруг автодороги
     * @soap 
     */
    public RoadWA buildAreaAroundTheRoad( InvocationContext arg0 , RoadWA arg1 , Integer arg2 )throws SOAPException{

        // The Integer arg2 is sent as param2 after the road.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "buildAreaAroundTheRoad" ) , new String[]{"param0" , "param1" , "param2"} , new Object[]{ arg0 , arg1 , arg2 } , RoadWA.class);

        return ( RoadWA ) retObj;
    }

    /** 
     * @soap 
     */
    public PerformedRoadWork[] getPerformedRoadWork( InvocationContext arg0 , PerformedRoadWorkSearchCriteria arg1 )throws SOAPException{

        // Takes PerformedRoadWorkSearchCriteria and returns a PerformedRoadWork array.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/" , "getPerformedRoadWork" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , PerformedRoadWork[].class);

        return ( PerformedRoadWork[] ) retObj;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
        // A new RoadWASearchCriteria on every call, the same type the UI proxy builds.
        return new RoadWASearchCriteria();
    }

    public Long _universalGetId( Object obj ){
        // Throws ClassCastException if obj is not a RoadWA.
        return ((RoadWA)obj).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc) throws SOAPException{
        // Casting through Object compiles whatever the relation between the two InvocationContext
        // types; a context of any other class fails at runtime with ClassCastException, as does
        // criteria other than RoadWASearchCriteria.
        return getCount((InvocationContext)(Object)inv,(RoadWASearchCriteria)sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc, Long id) throws SOAPException{
        return getRowIndex((InvocationContext)(Object)inv,(RoadWASearchCriteria)sc,id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc) throws SOAPException{
        return getList((InvocationContext)(Object)inv,(RoadWASearchCriteria)sc);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext icore, Long id) throws SOAPException{
        // Unlike the id-list search in the element and UI proxies, this calls the dedicated server
        // operation, so whatever getCurrentObject returns for an unknown id is passed on
        // unchanged.
        return getCurrentObject((InvocationContext)(Object)icore,id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Object obj) throws SOAPException{
        // obj must be a RoadWA; the object in the save reply is returned.
        return save((InvocationContext)(Object)inv,(RoadWA)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) throws SOAPException{
        // Forwards the id to the delete operation, while _universalErase below goes to erase,
        // keeping the two distinct.
        delete((InvocationContext)(Object)inv,id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) throws SOAPException{
        erase((InvocationContext)(Object)inv,id);
    }
}
