/*
 * Client-side stub for a remote weather condition service over SOAP, with full list support plus
 * save, delete and erase. All calls share one SOAPConnection created in the constructor, where the
 * object packages are also mapped to their XML namespaces. Each typed method sends one named
 * operation with arguments as param0, param1 and so on, then casts the reply to the expected
 * class. The underscore-prefixed methods fulfil UniversalListProxy by casting the generic context,
 * criteria and entity to the concrete types and calling the matching typed method. A single record
 * is fetched through the list call filtered by one id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WeatherConditionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Автоматически сгенерированный класс-прослойка.
 *
 */
public class WeatherConditionWSProxy implements UniversalListProxy {

	/**
	 * Set once by the constructor; every typed method depends on it, so no call works before
	 * construction completes.
	 */
	protected SOAPConnection con;
	/**
	 * Shared service name for all operations; each call pairs it with its own operation QName.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/weathercondition/", "WeatherConditionWS");

	public WeatherConditionWSProxy() {
		// Uses a fixed local endpoint and still runs the namespace setup through the chained
		// constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WeatherConditionWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// These mappings are registered before any call can run, so every invoke on this instance
		// uses them.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
    public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
         // Null is passed as the reply class and the result is ignored, so the only outcome seen
         // by the caller is success or a SOAPException.
         con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weathercondition/xsd/", "delete"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            null);
    }

    public WeatherCondition save(InvocationContext arg0, WeatherCondition arg1) throws SOAPException {
        // Returns the entity as sent back by the service, not the argument passed in.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weathercondition/xsd/", "save"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            WeatherCondition.class);
        return (WeatherCondition) result;
    }

    public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
        // Same call shape as delete, differing only in the operation name sent.
        con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weathercondition/xsd/", "erase"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            null);
    }

    public Integer getCount(InvocationContext arg0, WeatherConditionSearchCriteria arg1) throws SOAPException {
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weathercondition/xsd/", "getCount"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            Integer.class);
        return (Integer) result;
    }

    /**
     * A null reply passes through the cast as null; a reply of another type throws
     * ClassCastException.
     */
    public SearchResultList getList(InvocationContext arg0, WeatherConditionSearchCriteria arg1) throws SOAPException {
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weathercondition/xsd/", "getList"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext arg0, WeatherConditionSearchCriteria arg1, Long arg2) throws SOAPException {
        // The id to locate is sent as param2, after the context and criteria.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weathercondition/xsd/", "getRowIndex"), 
            new String[] { "param0", "param1", "param2" }, 
            new Object[] { arg0, arg1, arg2 },
            Integer.class);
        return (Integer) result;
    }

	// universalProxy
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh template each call, so filling it in does not leak into later lookups.
		return new WeatherConditionSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((WeatherCondition) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext) context, (WeatherConditionSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext) context, (WeatherConditionSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) context, (WeatherConditionSearchCriteria) sc);
	}

	@Override
	public WeatherCondition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId) throws SOAPException {
		// For currentId 7 the template gets idList [7], the list call runs, and the first object
		// is returned, or null if nothing matched.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentId});
		ISearchResultList list = _universalLoadList(context, sc);
		return (WeatherCondition) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// The object must be a WeatherCondition, or the cast throws ClassCastException before any
		// remote call.
		return save((InvocationContext) context, (WeatherCondition) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId) throws SOAPException {
		// Delegates directly to delete.
		delete((InvocationContext) context, currentId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId) throws SOAPException {
		// Delegates directly to erase.
		erase((InvocationContext) context, currentId);
	}

}
