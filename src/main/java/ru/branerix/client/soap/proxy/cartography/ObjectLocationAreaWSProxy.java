/*
 * Client-side wrapper for the SOAP service behind the ObjectLocationArea directory. Each typed
 * operation builds an operation QName in the service's xsd namespace and passes the context and
 * arguments to the shared ServicesConnection as a positional Object array. Operations that return
 * a value unwrap the first element of the reply. The underscored methods fulfil
 * UniversalListProxy: they cast the generic interface arguments to the concrete context, criteria
 * and entity types, then delegate to the typed calls. _universalGetCurrentObject chains three of
 * them: a fresh template, narrowed to one id, is passed to _universalLoadList.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ObjectLocationArea;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для справочника мест расположений объектов
 * 
 *
 */
public class ObjectLocationAreaWSProxy implements UniversalListProxy {
	
	/** Имя сервиса */
	public static final QName SERVICE_QNAME = 
		new QName("http://ws.branerix.ru/business/cartography/directories/objectlocationarea/","ObjectLocationAreaWS");
	
	/**
	 * Every remote call in the class goes through this connection; within this class it is
	 * assigned only by the constructor.
	 */
	protected ServicesConnection con;
	
	public ObjectLocationAreaWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Результирующий список
	 *
	 */
	public static final class SearchResultListObjectLocationArea
		extends SearchResultList<ObjectLocationArea> {
    }
	/**
	 * Удаление
	 * @param context
	 * @param id
	 */
    public void delete(InvocationContext context, Long id) {
        // The argument array is positional, with the context first and the id second; null goes
        // where result-returning calls pass the class the reply should be read as.
        con.invokeVoid(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/directories/objectlocationarea/xsd/","delete"),
            new Object[]{context, id}, 
            null
        );
    }
	/**
	 * Сохранение
	 * @param context
	 * @param objectLocationArea
	 * @return
	 */
    public ObjectLocationArea save(InvocationContext context, ObjectLocationArea objectLocationArea) {
        // The last argument names the type the connection reads the reply as; the reply itself
        // arrives as an Object array.
        Object[] outObjects = con.invoke(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/directories/objectlocationarea/xsd/","save"),
            new Object[]{context, objectLocationArea}, 
            ObjectLocationArea.class
        );
        // A null or empty reply gives null rather than an exception, so callers must check for it;
        // otherwise the first element is cast to ObjectLocationArea and any further elements are
        // ignored.
        if((outObjects != null) && !(outObjects.length == 0))
            return (ObjectLocationArea)outObjects[0];
        else
            return null;
    }
	/**
	 * Удаление без возможности восстановления
	 * @param context
	 * @param id
	 */
    public void erase(InvocationContext context, Long id) {
        // Same call shape as delete, with the operation name erase as the only difference.
        con.invokeVoid(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/directories/objectlocationarea/xsd/","erase"),
            new Object[]{context, id}, 
            null
        );
    }
	/**
	 * Возвращает количество объектов с заданными параметрами
	 * @param context
	 * @param searchCriteria
	 * @return
	 */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
        // The count is returned as a boxed Integer, so an empty reply yields null, not 0.
        Object[] outObjects = con.invoke(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/directories/objectlocationarea/xsd/","getCount"),
            new Object[]{context, searchCriteria}, 
            Integer.class
        );
        if((outObjects != null) && !(outObjects.length == 0))
            return (Integer)outObjects[0];
        else
            return null;
    }
	/**
	 * Возвращает список объектов
	 * @param context
	 * @param searchCriteria
	 * @return
	 */
    public SearchResultListObjectLocationArea getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
        // Reading the reply as the nested SearchResultListObjectLocationArea fixes the generic
        // element type to ObjectLocationArea for the connection.
        Object[] outObjects = con.invoke(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/directories/objectlocationarea/xsd/","getList"),
            new Object[]{context, searchCriteria}, 
            SearchResultListObjectLocationArea.class
        );
        if((outObjects != null) && !(outObjects.length == 0))
            return (SearchResultListObjectLocationArea)outObjects[0];
        else
            return null;
    }
	/**
	 * Возвращает позицию заданного объекта с учётом порядка сортировки
	 * @param context
	 * @param searchCriteria
	 * @param id
	 * @return
	 */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id) {
        // The id is the third positional argument, after the criteria, so the position returned
        // depends on the ordering carried by those criteria.
        Object[] outObjects = con.invoke(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/directories/objectlocationarea/xsd/","getRowIndex"),
            new Object[]{context, searchCriteria, id}, 
            Integer.class
        );
        if((outObjects != null) && !(outObjects.length == 0))
            return (Integer)outObjects[0];
        else
            return null;
    }

    //поле для хранения объектов критериев поиска
    private DirectoriesSearchCriteria searchCriteria;
    /**
     * Пустой  поисковый запрос
     */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the stored field with a new empty DirectoriesSearchCriteria and
		// returns that object, so successive callers get separate instances while the field keeps
		// only the latest.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	/**
	 * Получение ID у объекта
	 */
	public Long _universalGetId(Object obj) {
		// A non-ObjectLocationArea argument throws ClassCastException, and a null one throws
		// NullPointerException.
		return ((ObjectLocationArea)obj).getId();
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria criteria) {
		// Both casts require the ws.objects InvocationContext and a DirectoriesSearchCriteria,
		// such as one from _getSearchCriteriaTemplate; any other implementation fails with
		// ClassCastException.
		return this.getList((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria, id);
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria criteria) {
		return this.getCount((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) {
		// The entity is returned as Object, or null under the same empty-reply rule as save.
		return this.save((InvocationContext)ctx, (ObjectLocationArea)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		this.delete((InvocationContext)ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		this.erase((InvocationContext)ctx, id);
	}

	@Override
	public ObjectLocationArea _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			Long id) {
		// Example: for id 42, count is set to 1 and the id list to {42}, then the list is loaded
		// through the generic path; the template is handled as CommonSearchCriteria to reach those
		// setters.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList rlist = (SearchResultList)_universalLoadList(ctx, _sc);
		// A null list and an empty list both give null, so a missing record yields null; otherwise
		// the first entry of getObjList is returned.
		if (rlist!=null && !rlist.isEmpty()) {
			return (ObjectLocationArea)rlist.getObjList()[0];
		}
		return null;
	}
}
