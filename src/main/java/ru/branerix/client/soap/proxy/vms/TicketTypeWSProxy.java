package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.TicketTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TicketType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для сервиса TicketTypeWS
 */
@SuppressWarnings("unchecked")
public class TicketTypeWSProxy implements UniversalListProxy {
	/** Имя сервиса */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/directories/tickettype/",
			"TicketTypeWS");

	/** Подключение к сервису */
	protected ServicesConnection con;

	/** Пустой класс - клон ru.branerix.ws.objects.SearchResultList */
    public static final class SearchResultListTicketType extends 
    	ru.branerix.ws.objects.SearchResultList<TicketType> {
    }
	
	/**
	 * Конструктор по подключению к сервису
	 * 
	 * @param con - подключение к сервису
	 */
	public TicketTypeWSProxy(ServicesConnection con) {
		// All calls from this proxy go through this connection.
		this.con = con;
	}

    /**
     * Overwritten on every _getSearchCriteriaTemplate call.
     */
    private TicketTypeSearchCriteria searchCriteria;

	/**
	 * Удалить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param id - идентификатор удаляемого объекта
	 */
	public void delete(InvocationContext context, Long id) {
		// This service lives under "directories/"; the operation namespace adds "xsd/" to it.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
				"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param ticketType - сохраняемый объект
	 * 
	 * @return сохраненный объект
	 */
	public TicketType save(InvocationContext context, TicketType ticketType) {
		// A null or empty reply gives null instead of the saved object.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
				"save"), new Object[] { context, ticketType },
				TicketType.class);
		if (resp != null && resp.length != 0)
			return (TicketType)resp[0];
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
				"http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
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
    public Integer getCount(InvocationContext context, TicketTypeSearchCriteria criteria) {
        // Returns a boxed Integer, so null means no reply.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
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
    public SearchResultListTicketType getList(InvocationContext context, TicketTypeSearchCriteria criteria) {
        // The reply is mapped to the SearchResultListTicketType subclass.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
                "getList"), new Object[] { context, criteria },
                SearchResultListTicketType.class);
        if (resp != null && resp.length != 0)
                return (SearchResultListTicketType)resp[0];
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
    public Integer getRowIndex(InvocationContext context, TicketTypeSearchCriteria criteria, Long id) {
        // Argument order context, criteria, id must match the operation.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
                "getRowIndex"), new Object[] { context, criteria, id },
                Integer.class);
        if (resp != null && resp.length != 0)
                return (Integer)resp[0];
        else
                return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	// Returns a new criteria instance on each call.
    	searchCriteria = new TicketTypeSearchCriteria();
    	return searchCriteria;
    }

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException unless obj is a TicketType.
		return ((TicketType)obj).getId();
	}
	
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
            // The cast through Object bridges the two context types and fails at runtime on any
            // other class.
            return this.getCount((InvocationContext) (Object) context, (TicketTypeSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria,
            Long id) {
        return this.getRowIndex((InvocationContext) (Object) context, (TicketTypeSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
            return this.getList((InvocationContext) (Object) context, (TicketTypeSearchCriteria) criteria);
    }

		@Override
	    public TicketType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	    	// The lookup goes through a list search; this assumes the template extends
	    	// CommonSearchCriteria.
	    	CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
	    	_sc.setCount(1);
			// A single-id filter with a limit of one row.
			_sc.setIdList(new Long[] { id });
			ru.branerix.ws.objects.SearchResultList list = (ru.branerix.ws.objects.SearchResultList) this._universalLoadList(context, _sc);
			// Returns null for no reply or no match.
			if (list != null && !list.isEmpty()) {
				return (TicketType) list.getObjList()[0];
			}
	    	return null;
	    }
    
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
			
		// Returns the server's saved copy, or null.
		return save((InvocationContext) (Object) context, (TicketType)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		
		// Calls "delete", which is distinct from "erase".
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		
		// Calls the separate "erase" operation.
		erase((InvocationContext) (Object) context, id);
	}
	
	
}
