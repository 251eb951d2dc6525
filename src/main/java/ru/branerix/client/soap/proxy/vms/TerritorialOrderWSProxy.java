package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.RoadSectionInfo;
import ru.branerix.ws.objects.vms.TerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для сервиса TerritorialOrderWS
 */
@SuppressWarnings("unchecked")
public class TerritorialOrderWSProxy implements UniversalListProxy {
	/** Имя сервиса */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/territorialorder/",
			"TerritorialOrderWS");

	/** Подключение к сервису */
	protected ServicesConnection con;

	/** Пустой класс - клон ru.branerix.ws.objects.SearchResultList */
    public static final class SearchResultListTerritorialOrder extends 
    	ru.branerix.ws.objects.SearchResultList<TerritorialOrder> {
    }
	
	/**
	 * Конструктор по подключению к сервису
	 * 
	 * @param con - подключение к сервису
	 */
	public TerritorialOrderWSProxy(ServicesConnection con) {
		// The connection is stored as given; all calls from this proxy use it.
		this.con = con;
	}

    /**
     * Overwritten by each _getSearchCriteriaTemplate call, so it holds only the last template
     * issued.
     */
    private TerritorialOrderSearchCriteria searchCriteria;

	/**
	 * Удалить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param id - идентификатор удаляемого объекта
	 */
	public void delete(InvocationContext context, Long id) {
		// The operation namespace is the service namespace plus "xsd/" and must match the server
		// exactly.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/xsd/",
				"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param territorialOrder - сохраняемый объект
	 * 
	 * @return сохраненный объект
	 */
	public TerritorialOrder save(InvocationContext context, TerritorialOrder territorialOrder) {
		// The reply is mapped to TerritorialOrder. A null or empty reply gives null.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/xsd/",
				"save"), new Object[] { context, territorialOrder },
				TerritorialOrder.class);
		// The first reply element is the result; any other elements are ignored.
		if (resp != null && resp.length != 0)
			return (TerritorialOrder)resp[0];
		else
			return null;
	}

	/**
	 * Стереть объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param id - идентификатор стираемого объекта
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/xsd/",
				"erase"), new Object[] { context, id }, null);
	}

    /**
	 * Получить количество объектов, удовлетворяющих условиям поиска
     * 
     * @param context - контекст вызова сервиса
	 * @param criteria - критерий поиска
     * 
     * @return - количество объектов
     */
    public Integer getCount(InvocationContext context, TerritorialOrderSearchCriteria criteria) {
        // Returns a boxed Integer, so null means no reply, not zero objects.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/territorialorder/xsd/",
                "getCount"), new Object[] { context, criteria },
                Integer.class);
        if (resp != null && resp.length != 0)
                return (Integer)resp[0];
        else
                return null;
    }

    /**
     * Получить объект по идентификатору
     * 
     * @param context - контекст вызова сервиса
     * @param id - идентификатор объекта
     * 
     * @return - полученный объект
     */
    public TerritorialOrder getCurrentObject(InvocationContext context, Long id) {
		// Unlike the other proxies, this service has its own by-id operation, so no list search is
		// needed.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/xsd/",
				"getCurrentObject"), new Object[] { context, id },
				TerritorialOrder.class);
		// Null covers both an empty reply and no object with that id, if the server answers with
		// nothing.
		if (resp != null && resp.length != 0)
			return (TerritorialOrder)resp[0];
		else
			return null;
    }

    /**
	 * Получить список объектов, удовлетворяющих условиям поиска
     * 
     * @param context - контекст вызова сервиса
	 * @param criteria - критерий поиска
     * 
     * @return - список объектов
     */
    public SearchResultListTerritorialOrder getList(InvocationContext context, TerritorialOrderSearchCriteria criteria) {
        // The reply is mapped to the SearchResultListTerritorialOrder subclass so the element type
        // is fixed.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/territorialorder/xsd/",
                "getList"), new Object[] { context, criteria },
                SearchResultListTerritorialOrder.class);
        if (resp != null && resp.length != 0)
                return (SearchResultListTerritorialOrder)resp[0];
        else
                return null;
    }

    /**
	 * Получить номер строки в списке объектов, удовлетворяющих условиям поиска, в котором находится объект с указанным идентификатором, если он входит в список
     * 
     * @param context - контекст вызова сервиса
	 * @param criteria - критерий поиска
	 * @param id - идентификатор искомого объекта
     * 
     * @return - номер строки в списке
     */
    public Integer getRowIndex(InvocationContext context, TerritorialOrderSearchCriteria criteria, Long id) {
        // Arguments go as context, criteria, id, in the order the operation expects.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/territorialorder/xsd/",
                "getRowIndex"), new Object[] { context, criteria, id },
                Integer.class);
        if (resp != null && resp.length != 0)
                return (Integer)resp[0];
        else
                return null;
    }

	/**
	 * Импортировать заказы из 1С
	 * 
	 * @param context - контекст вызова сервиса
	 * @param filePath - путь к файлу
	 * 
	 * @return загруженные объекты заказов
	 */
	public TerritorialOrder[] importFrom_1C(InvocationContext context, String filePath) {
		// The path string is sent to the server unchanged.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/xsd/",
				"importFrom_1C"), new Object[] { context, filePath },
				TerritorialOrder[].class);
		// Null means no reply, which is not the same as an empty array.
		if (resp != null && resp.length != 0)
			return (TerritorialOrder[])resp[0];
		else
			return null;
	}

	/**
	 * Получить информацию по участкам дорог для территориальных заказов, удовлетворяющих условиям поиска
	 * 
	 * @param context - контекст вызова сервиса
	 * @param criteria - критерий поиска
	 * 
	 * @return массив информации по участкам дорог
	 */
	public RoadSectionInfo[] getRoadSectionInfo(InvocationContext context, TerritorialOrderSearchCriteria criteria) {
		// Takes the same criteria type as getList, but returns road section information instead of
		// orders.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/xsd/",
				"getRoadSectionInfo"), new Object[] { context, criteria },
				RoadSectionInfo[].class);
		// The reply is mapped to RoadSectionInfo[]; a null or empty reply gives null.
		if (resp != null && resp.length != 0)
			return (RoadSectionInfo[])resp[0];
		else
			return null;
	}

    /**
     * A new criteria instance is created per call, so templates handed out earlier are not shared.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new TerritorialOrderSearchCriteria();
    	return searchCriteria;
    }

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException unless obj is a TerritorialOrder.
		return ((TerritorialOrder)obj).getId();
	}
	
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
            // The cast through Object bridges the two InvocationContext types. It fails at runtime
            // unless the instance is the objects-side class.
            return this.getCount((InvocationContext) (Object) context, (TerritorialOrderSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria,
            Long id) {
        // The criteria must be a TerritorialOrderSearchCriteria, or the cast throws before the
        // call.
        return this.getRowIndex((InvocationContext) (Object) context, (TerritorialOrderSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
            // Returns the typed list subclass through the ISearchResultList interface.
            return this.getList((InvocationContext) (Object) context, (TerritorialOrderSearchCriteria) criteria);
    }

		@Override
	    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	    	// Delegates to the service's own by-id operation rather than a one-row list search.
	    	return this.getCurrentObject((InvocationContext) (Object) context,id);
	    }
    
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
			
		// Returns the server's saved object, or null on an empty reply.
		return save((InvocationContext) (Object) context, (TerritorialOrder)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		
		// Calls "delete", which is a different service operation from "erase".
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		
		// Calls the separate "erase" operation.
		erase((InvocationContext) (Object) context, id);
	}
	
	
}
