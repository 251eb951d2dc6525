package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.TerritorialOrderPaymentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderPayment;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для сервиса TerritorialOrderPaymentWS
 */
@SuppressWarnings("unchecked")
public class TerritorialOrderPaymentWSProxy implements UniversalListProxy {
	/** Имя сервиса */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/territorialorder/payment/",
			"TerritorialOrderPaymentWS");

	/** Подключение к сервису */
	protected ServicesConnection con;

	/** Пустой класс - клон ru.branerix.ws.objects.SearchResultList */
    public static final class SearchResultListTerritorialOrderPayment extends 
    	ru.branerix.ws.objects.SearchResultList<TerritorialOrderPayment> {
    }
	
	/**
	 * Конструктор по подключению к сервису
	 * 
	 * @param con - подключение к сервису
	 */
	public TerritorialOrderPaymentWSProxy(ServicesConnection con) {
		// The connection is stored as given; every service call in this proxy goes through it.
		this.con = con;
	}

    /**
     * Replaced by a fresh instance on each _getSearchCriteriaTemplate call, so it holds only the
     * most recently issued template.
     */
    private TerritorialOrderPaymentSearchCriteria searchCriteria;

	/**
	 * Удалить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param id - идентификатор удаляемого объекта
	 */
	public void delete(InvocationContext context, Long id) {
		// Operation names use the service namespace with an "xsd/" suffix, not SERVICE_QNAME's own
		// namespace. Both must match the server's names for the call to resolve.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/",
				"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param territorialOrderPayment - сохраняемый объект
	 * 
	 * @return сохраненный объект
	 */
	public TerritorialOrderPayment save(InvocationContext context, TerritorialOrderPayment territorialOrderPayment) {
		// The expected return class is passed so the connection can map the reply to
		// TerritorialOrderPayment.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/",
				"save"), new Object[] { context, territorialOrderPayment },
				TerritorialOrderPayment.class);
		// A null or empty reply gives null rather than an exception, so callers must check the
		// result for null.
		if (resp != null && resp.length != 0)
			return (TerritorialOrderPayment)resp[0];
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
				"http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/",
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
    public Integer getCount(InvocationContext context, TerritorialOrderPaymentSearchCriteria criteria) {
        // Returns a boxed Integer, so a missing reply shows up as null, not zero.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/",
                "getCount"), new Object[] { context, criteria },
                Integer.class);
        if (resp != null && resp.length != 0)
                return (Integer)resp[0];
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
    public SearchResultListTerritorialOrderPayment getList(InvocationContext context, TerritorialOrderPaymentSearchCriteria criteria) {
        // The reply is mapped to the named SearchResultListTerritorialOrderPayment subclass, which
        // fixes the generic element type.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/",
                "getList"), new Object[] { context, criteria },
                SearchResultListTerritorialOrderPayment.class);
        if (resp != null && resp.length != 0)
                return (SearchResultListTerritorialOrderPayment)resp[0];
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
    public Integer getRowIndex(InvocationContext context, TerritorialOrderPaymentSearchCriteria criteria, Long id) {
        // Arguments are sent in the order context, criteria, id, which must match the operation's
        // parameter order.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/",
                "getRowIndex"), new Object[] { context, criteria, id },
                Integer.class);
        if (resp != null && resp.length != 0)
                return (Integer)resp[0];
        else
                return null;
    }

	/**
	 * Импортировать оплаты территориальных заказов из 1С
	 * 
	 * @param context - контекст вызова сервиса
	 * @param filePath - путь к файлу
	 * 
	 * @return загруженные объекты оплат
	 */
	public TerritorialOrderPayment[] importFrom_1C(InvocationContext context, String filePath) {
		// The file path is passed as a plain string and is not checked or resolved on the client
		// side.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/",
				"importFrom_1C"), new Object[] { context, filePath },
				TerritorialOrderPayment[].class);
		// Null means no reply at all, which is not the same as an empty array returned by the
		// server.
		if (resp != null && resp.length != 0)
			return (TerritorialOrderPayment[])resp[0];
		else
			return null;
	}

    /**
     * Each call creates a new criteria object, so callers may change the returned template without
     * affecting other callers.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new TerritorialOrderPaymentSearchCriteria();
    	return searchCriteria;
    }

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException unless obj is a TerritorialOrderPayment.
		return ((TerritorialOrderPayment)obj).getId();
	}
	
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
            // The cast through Object lets the interface-side context be treated as the
            // objects-side InvocationContext. It fails at runtime unless the instance really is
            // that class.
            return this.getCount((InvocationContext) (Object) context, (TerritorialOrderPaymentSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria,
            Long id) {
        // The criteria must be a TerritorialOrderPaymentSearchCriteria, or the cast throws before
        // any call is made.
        return this.getRowIndex((InvocationContext) (Object) context, (TerritorialOrderPaymentSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
            // The returned list is the typed subclass, which callers may downcast to
            // ru.branerix.ws.objects.SearchResultList.
            return this.getList((InvocationContext) (Object) context, (TerritorialOrderPaymentSearchCriteria) criteria);
    }

		@Override
	    public TerritorialOrderPayment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	    	// The service has no by-id operation here, so the object is fetched through getList.
	    	// The cast assumes the template extends CommonSearchCriteria.
	    	CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
	    	// A limit of one row with a single-id filter means at most one match is expected.
	    	_sc.setCount(1);
			_sc.setIdList(new Long[] { id });
			// This goes through the universal list loader, so the same casts and null rules apply.
			ru.branerix.ws.objects.SearchResultList list = (ru.branerix.ws.objects.SearchResultList) this._universalLoadList(context, _sc);
			// Returns null both when there is no reply and when the id matches nothing.
			if (list != null && !list.isEmpty()) {
				return (TerritorialOrderPayment) list.getObjList()[0];
			}
	    	return null;
	    }
    
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
			
		// Returns the server's saved copy, which may differ from obj. It is null on an empty
		// reply.
		return save((InvocationContext) (Object) context, (TerritorialOrderPayment)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		
		// Calls "delete", which is a different service operation from "erase" below.
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		
		// Calls the separate "erase" operation. What the server does differently from delete is
		// not shown here.
		erase((InvocationContext) (Object) context, id);
	}
	
	
}
