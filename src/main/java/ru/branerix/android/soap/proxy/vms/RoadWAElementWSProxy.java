/*
 * Client-side proxy that turns calls on road watch-area elements into SOAP requests over one
 * SOAPConnection and adapts them to the generic UniversalListProxy contract. The constructor
 * creates the connection and registers the package-to-namespace mappings, so it finishes before
 * any request method can run. Each typed method (delete, save, erase, getCount, getList,
 * getRowIndex) sends one operation named in the service's xsd namespace and casts the reply to the
 * class it asked for. The _universal methods cast generic arguments to this entity's types and
 * forward to the typed methods, and _universalGetCurrentObject fetches one object through an
 * id-only getList search.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadWAElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/** Таблица: Элемент контролируемой области
 */

public class RoadWAElementWSProxy implements UniversalListProxy {

    /**
     * Single connection created in the constructor and used by every request method; all namespace
     * mappings are registered on it.
     */
    protected SOAPConnection con;

    /**
     * Identifies the target service; each operation QName below pairs a separate namespace ending
     * in xsd/ with the operation name.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadwaelement/"  , "RoadWAElementWS");

	public RoadWAElementWSProxy(){
		// Delegates to the URL constructor with a fixed endpoint, so the default instance gets the
		// same namespace registrations.
		this("http://localhost:9393/vms-ws/services/");
	}
	
    public RoadWAElementWSProxy(String endPointURL){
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

        // Null as the result class marks an operation whose reply is not read; the names and
        // values arrays pair by position, param0 with arg0 and param1 with arg1, so a new
        // parameter must extend both in the same order.
        con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/" , "delete" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , null);

    }

    /** 
     * @soap 
     */
    public RoadWAElement save( InvocationContext arg0 , RoadWAElement arg1 )throws SOAPException{

        // The reply is requested as RoadWAElement, so the cast below matches what invoke was asked
        // to produce; a null reply passes through the cast as null.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/" , "save" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , RoadWAElement.class);

        return ( RoadWAElement ) retObj;
    }
    
    /** 
     * @soap 
     */
    public void erase( InvocationContext arg0 , Long arg1 )throws SOAPException{

        con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/" , "erase" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , null);

    }

    /** 
     * @soap 
     */
    public Integer getCount( InvocationContext arg0 , RoadWAElementSearchCriteria arg1 )throws SOAPException{

        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/" , "getCount" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , Integer.class);

        return ( Integer ) retObj;
    }

    /** 
     * @soap 
     */
    public SearchResultList getList( InvocationContext arg0 , RoadWAElementSearchCriteria arg1 )throws SOAPException{

        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/" , "getList" ) , new String[]{"param0" , "param1"} , new Object[]{ arg0 , arg1 } , SearchResultList.class);

        return ( SearchResultList ) retObj;
    }

    /** 
     * @soap 
     */
    public Integer getRowIndex( InvocationContext arg0 , RoadWAElementSearchCriteria arg1 , Long arg2 )throws SOAPException{

        // Three parameters here: the criteria plus the id whose position within the criteria's
        // results is asked for, sent as param2.
        Object retObj = con.invoke( serviceQName , new QName("http://ws.branerix.ru/business/vms/roadwaelement/xsd/" , "getRowIndex" ) , new String[]{"param0" , "param1" , "param2"} , new Object[]{ arg0 , arg1 , arg2 } , Integer.class);

        return ( Integer ) retObj;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
        // A fresh criteria object on every call, so _universalGetCurrentObject can set its id list
        // without affecting other lookups.
        return new RoadWAElementSearchCriteria();
    }

    /**
     * Throws ClassCastException if obj is not a RoadWAElement.
     */
    public Long _universalGetId( Object obj ){
        return ((RoadWAElement)obj).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc) throws SOAPException{
        // Casting through Object compiles whatever the relation between the two InvocationContext
        // types; at runtime it succeeds only if inv really is a
        // ru.branerix.ws.objects.InvocationContext, otherwise ClassCastException, and sc must
        // likewise be a RoadWAElementSearchCriteria.
        return getCount((InvocationContext)(Object)inv,(RoadWAElementSearchCriteria)sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc, Long id) throws SOAPException{
        return getRowIndex((InvocationContext)(Object)inv,(RoadWAElementSearchCriteria)sc,id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext inv, ISearchCriteria sc) throws SOAPException{
        // The SearchResultList from getList is returned as the generic ISearchResultList.
        return getList((InvocationContext)(Object)inv,(RoadWAElementSearchCriteria)sc);
    }

    @Override
    public RoadWAElement _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext icore, Long objectId) throws SOAPException{
        // Lookup goes through the list operation: the template gets an id list of one element,
        // e.g. objectId 42 gives idList [42]; an empty result yields null, otherwise the first
        // object is cast to RoadWAElement.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{objectId});
        ISearchResultList sr = _universalLoadList(icore, sc);
        return sr.isEmpty() ? null : (RoadWAElement) sr.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Object obj) throws SOAPException{
        // obj must be a RoadWAElement; the object in the save reply is returned, not obj.
        return save((InvocationContext)(Object)inv,(RoadWAElement)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) throws SOAPException{
        delete((InvocationContext)(Object)inv,id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) throws SOAPException{
        erase((InvocationContext)(Object)inv,id);
    }
}
