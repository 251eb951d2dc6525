/*
 * Read-only SOAP client for the road watch-area UI listing: count, list and row-index operations,
 * adapted to UniversalListProxy. The constructor creates the connection and registers the
 * namespace mappings that every later invoke relies on. The generic count, row-index and list
 * methods cast their arguments to RoadWASearchCriteria and forward to the typed calls; fetching
 * one object runs an id-only search through getList. The generic save, delete and erase methods
 * throw UniversalProxyException on every call without contacting the service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadWAUIWSProxy implements UniversalListProxy {

    /**
     * Connection created in the constructor and shared by the three request methods.
     */
    protected SOAPConnection con;

    /**
     * Service under the watcharea/ui namespace; its operations are named in the matching ui/xsd
     * namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/watcharea/ui/"  , "RoadWAUIWS");

	public RoadWAUIWSProxy(){
		// Delegates with a fixed endpoint so the namespace registrations also happen for the
		// default instance.
		this("http://localhost:9393/vms-ws/services/");
	}
	
    public RoadWAUIWSProxy(String endPointURL){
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
    public Integer getCount( InvocationContext arg0 , RoadWASearchCriteria arg1 )throws SOAPException{

        // Requests an Integer reply; param0 and param1 are paired with arg0 and arg1 by array
        // position.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/ui/xsd/" , "getCount" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , Integer.class);

        return ( Integer ) retObj;
    }

    /** 
     * @soap 
     */
    public SearchResultList getList( InvocationContext arg0 , RoadWASearchCriteria arg1 )throws SOAPException{

        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/ui/xsd/" , "getList" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , SearchResultList.class);

        return ( SearchResultList ) retObj;
    }

    /** 
     * @soap 
     */
    public Integer getRowIndex( InvocationContext arg0 , RoadWASearchCriteria arg1 , Long arg2 )throws SOAPException{

        // The id sent as param2 is the one whose row position within the filtered results is
        // requested.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/watcharea/ui/xsd/" , "getRowIndex" ) , new String[]{"param0" , "param1" , "param2"} , new Object[]{ arg0 , arg1 , arg2 } , Integer.class);

        return ( Integer ) retObj;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
        // Same criteria type the editable watch-area proxy uses; each call returns a new instance.
        return new RoadWASearchCriteria();
    }

    public Long _universalGetId( Object obj ){
        // obj must be a RoadWAUI, otherwise ClassCastException.
        return ((RoadWAUI)obj).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc) throws SOAPException{
        // The double cast through Object compiles between the two InvocationContext types and
        // fails at runtime with ClassCastException unless inv is the ru.branerix.ws.objects
        // variant.
        return getCount((InvocationContext)(Object)inv,(RoadWASearchCriteria)sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc, Long id) throws SOAPException{
        return getRowIndex((InvocationContext)(Object)inv,(RoadWASearchCriteria)sc,id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc) throws SOAPException{
        return getList((InvocationContext)(Object)inv,(RoadWASearchCriteria)sc);
    }

    @Override
    public RoadWAUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext icore, Long objectId) throws SOAPException{
        // This proxy has no getCurrentObject operation, so lookup uses getList with an id list of
        // one, e.g. [7] for objectId 7, returning null when nothing matches and otherwise the
        // first object.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{objectId});
        ISearchResultList sr = _universalLoadList(icore, sc);
        return sr.isEmpty() ? null : (RoadWAUI) sr.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Object obj){
        // Throws on every call and sends no request; UniversalProxyException is unchecked, which
        // is why this method declares no exception.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.watcharea.RoadWAUIWSI");
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id){
        // Like _universalSave, fails on every call before any request is sent.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.watcharea.RoadWAUIWSI");
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id){
        // Fails on every call as well, so generic callers cannot erase through this proxy.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.watcharea.RoadWAUIWSI");
    }
}
