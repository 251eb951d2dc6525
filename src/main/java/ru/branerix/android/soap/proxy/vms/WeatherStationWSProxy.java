/*
 * Client-side stub for a remote weather station service over SOAP, covering list access, save,
 * delete and erase, plus weather queries driven by WeatherParams. One SOAPConnection, created in
 * the constructor along with the package-to-namespace mappings, carries every call. Each typed
 * method sends one operation name with positional arguments named param0, param1 and so on, and
 * casts the reply to the class it asked for, including byte and object arrays. The
 * UniversalListProxy methods cast generic inputs to the concrete station types and forward to
 * those typed calls. The current object is found by running the list call filtered to a single id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WeatherData;
import ru.branerix.ws.objects.vms.WeatherParams;
import ru.branerix.ws.objects.vms.WeatherStationSearchCriteria;
import ru.branerix.ws.objects.vms.WeatherVideoData;
import ru.branerix.ws.objects.vms.entities.WeatherStation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Автоматически сгенерированный класс-прослойка.
 *
 */
public class WeatherStationWSProxy implements UniversalListProxy {

	/**
	 * The one connection used by every typed method; it is assigned in the constructor and is not
	 * replaced afterwards within this class.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with each operation; only the operation QName changes from call to call.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/weatherstation/", "WeatherStationWS");

	public WeatherStationWSProxy() {
		// Falls back to a fixed local endpoint and still goes through the namespace setup in the
		// other constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WeatherStationWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Registered in the constructor, so these mappings are in place before any method can call
		// invoke.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
    public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
         // The reply class is null and nothing is returned, so success is signalled only by the
         // absence of a SOAPException.
         con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "delete"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            null);
    }

    public WeatherStation save(InvocationContext arg0, WeatherStation arg1) throws SOAPException {
        // The caller gets the station object as decoded from the reply, which may differ from the
        // argument sent.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "save"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            WeatherStation.class);
        return (WeatherStation) result;
    }

    public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
        // Same parameters and shape as delete; only the operation name differs.
        con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "erase"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            null);
    }

    public Integer getCount(InvocationContext arg0, WeatherStationSearchCriteria arg1) throws SOAPException {
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getCount"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            Integer.class);
        return (Integer) result;
    }

    public byte[] getWeatherJPG(InvocationContext arg0, WeatherParams arg1) throws SOAPException {
        // The reply is requested as a byte array and returned as-is; a null reply yields null.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getWeatherJPG"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            byte[].class);
        return (byte[]) result;
    }

    public WeatherData[] getWeatherData(InvocationContext arg0, WeatherParams arg1) throws SOAPException {
        // Takes the same WeatherParams as the image call but requests an array of WeatherData.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getWeatherData"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            WeatherData[].class);
        return (WeatherData[]) result;
    }

    public SearchResultList getList(InvocationContext arg0, WeatherStationSearchCriteria arg1) throws SOAPException {
        // A reply that is not a SearchResultList throws ClassCastException at the cast.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getList"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext arg0, WeatherStationSearchCriteria arg1, Long arg2) throws SOAPException {
        // The station id goes as param2, after the context and criteria.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getRowIndex"), 
            new String[] { "param0", "param1", "param2" }, 
            new Object[] { arg0, arg1, arg2 },
            Integer.class);
        return (Integer) result;
    }

    public WeatherVideoData[] getWeatherListVideoData(InvocationContext arg0, WeatherParams arg1) throws SOAPException {
        // A null reply passes through the array cast as null, so callers should check before
        // iterating.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getWeatherListVideoData"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            WeatherVideoData[].class);
        return (WeatherVideoData[]) result;
    }

	// universalProxy
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// New criteria each time, so one caller's filters never carry over to the next.
		return new WeatherStationSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Works only for WeatherStation objects; anything else throws ClassCastException.
		return ((WeatherStation) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext) context, (WeatherStationSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext) context, (WeatherStationSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) context, (WeatherStationSearchCriteria) sc);
	}

	@Override
	public WeatherStation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId) throws SOAPException {
		// With currentId 15 the criteria hold idList [15], the list call runs, and the first
		// returned object is given back, or null when the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentId});
		ISearchResultList list = _universalLoadList(context, sc);
		return (WeatherStation) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// Casts to WeatherStation before calling save, so a wrong type fails locally without
		// reaching the service.
		return save((InvocationContext) context, (WeatherStation) object);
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
