package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.TestingProtocolSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TestingProtocol;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для сервиса TestingProtocolWS
 */
@SuppressWarnings("unchecked")
public class TestingProtocolWSProxy implements UniversalListProxy {
	/** Имя сервиса */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/testingprotocol/",
			"TestingProtocolWS");

	/** Подключение к сервису */
	protected ServicesConnection con;

	/** Пустой класс - клон ru.branerix.ws.objects.SearchResultList */
    public static final class SearchResultListTestingProtocol extends 
    	ru.branerix.ws.objects.SearchResultList<TestingProtocol> {
    }
	
	/**
	 * Конструктор по подключению к сервису
	 * 
	 * @param con - подключение к сервису
	 */
	public TestingProtocolWSProxy(ServicesConnection con) {
		// All calls from this proxy go through this connection.
		this.con = con;
	}

    /**
     * Replaced on every _getSearchCriteriaTemplate call.
     */
    private TestingProtocolSearchCriteria searchCriteria;

	/**
	 * Удалить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param id - идентификатор удаляемого объекта
	 */
	public void delete(InvocationContext context, Long id) {
		// The operation namespace adds "xsd/" to the service namespace; both must match the
		// server.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/testingprotocol/xsd/",
				"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранить объект
	 * 
	 * @param context - контекст вызова сервиса
	 * @param testingProtocol - сохраняемый объект
	 * 
	 * @return сохраненный объект
	 */
	public TestingProtocol save(InvocationContext context, TestingProtocol testingProtocol) {
		// A null or empty reply gives null instead of the saved object.
		Object[] resp = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/testingprotocol/xsd/",
				"save"), new Object[] { context, testingProtocol },
				TestingProtocol.class);
		if (resp != null && resp.length != 0)
			return (TestingProtocol)resp[0];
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
				"http://ws.branerix.ru/business/vms/testingprotocol/xsd/",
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
    public Integer getCount(InvocationContext context, TestingProtocolSearchCriteria criteria) {
        // Returns a boxed Integer, so null means no reply.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/testingprotocol/xsd/",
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
    public SearchResultListTestingProtocol getList(InvocationContext context, TestingProtocolSearchCriteria criteria) {
        // The reply is mapped to the SearchResultListTestingProtocol subclass.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/testingprotocol/xsd/",
                "getList"), new Object[] { context, criteria },
                SearchResultListTestingProtocol.class);
        if (resp != null && resp.length != 0)
                return (SearchResultListTestingProtocol)resp[0];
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
    public Integer getRowIndex(InvocationContext context, TestingProtocolSearchCriteria criteria, Long id) {
        // Argument order context, criteria, id must match the operation.
        Object[] resp = con.invoke(SERVICE_QNAME, new QName(
                "http://ws.branerix.ru/business/vms/testingprotocol/xsd/",
                "getRowIndex"), new Object[] { context, criteria, id },
                Integer.class);
        if (resp != null && resp.length != 0)
                return (Integer)resp[0];
        else
                return null;
    }

    /**
     * Returns a new criteria instance on each call.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new TestingProtocolSearchCriteria();
    	return searchCriteria;
    }

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException unless obj is a TestingProtocol.
		return ((TestingProtocol)obj).getId();
	}
	
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
            // The cast through Object compiles for the two unrelated context types. It fails at
            // runtime unless the instance is the objects-side class.
            return this.getCount((InvocationContext) (Object) context, (TestingProtocolSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria,
            Long id) {
        return this.getRowIndex((InvocationContext) (Object) context, (TestingProtocolSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
            // The criteria must be a TestingProtocolSearchCriteria.
            return this.getList((InvocationContext) (Object) context, (TestingProtocolSearchCriteria) criteria);
    }

		@Override
	    public TestingProtocol _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	    	// With no by-id operation, the lookup is a list search. This assumes the template
	    	// extends CommonSearchCriteria.
	    	CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
	    	// At most one row is requested, filtered to the single given id.
	    	_sc.setCount(1);
			_sc.setIdList(new Long[] { id });
			ru.branerix.ws.objects.SearchResultList list = (ru.branerix.ws.objects.SearchResultList) this._universalLoadList(context, _sc);
			// Returns null both for no reply and for an id that matches nothing.
			if (list != null && !list.isEmpty()) {
				return (TestingProtocol) list.getObjList()[0];
			}
	    	return null;
	    }
    
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
			
		// Returns the server's saved copy, or null.
		return save((InvocationContext) (Object) context, (TestingProtocol)obj);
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
