package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContainerType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for the ContainerTypeWS service; each typed operation sends its arguments as
 * an ordered array, and the _universal methods adapt it to the generic UniversalListProxy
 * contract.
 */
public class ContainerTypeWSProxy implements UniversalListProxy {

    /**
     * Service name used for every call; the operation names below live in the separate ".../xsd/"
     * namespace, so the two namespaces must not be swapped.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/containertype/","ContainerTypeWS");

    protected ru.branerix.client.ServicesConnection con;

    public ContainerTypeWSProxy(ru.branerix.client.ServicesConnection con){
        this.con = con;
    }

/**
 * <BR/>Операция: Удаление.
 * <BR/> Параметры метода.<BR/>
 * @param context - контекст вызова.  Обязателен.
 * @param id - значение ключа записи для удаления.  Обязателен.
 */
public void delete(InvocationContext context, Long id){
        con.invokeVoid(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/","delete"),
        new Object[]{context,id},null);
    }

/**
 * <BR/>Операция: Сохранение.
 * <BR/> Параметры метода.<BR/>
 * @param context - контекст вызова.  Обязателен.
 * @param entity - объект, подлежащий сохранению.  Обязателен.
 */
public ContainerType save(InvocationContext context, ContainerType entity){
        // The argument array order (context, entity) is the positional order the remote operation
        // expects; reordering breaks the call.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/","save"),
        new Object[]{context,entity}, ContainerType.class);
        // An empty or null result array yields null rather than an exception, so callers must
        // handle a null return.
        if((_result != null) && (_result.length != 0))
            return (ContainerType) _result[0];
        else
            return null;
    }

/**
 * <BR/>Операция: Удаление из ремзоны.
 * <BR/> Параметры метода.<BR/>
 * @param context - контекст вызова.  Обязателен.
 * @param id - значение ключа записи для удаления.  Обязателен.
 */
public void erase(InvocationContext context, Long id){
        con.invokeVoid(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/","erase"),
        new Object[]{context,id},null);
    }

/**
 * <BR/>Операция: Получение кол-ва записей.
 * <BR/> Параметры метода.<BR/>
 * @param context - контекст вызова.  Обязателен.
 * @param searchCriteria - объект с критериями поиска.  Необязателен.
 */
public  Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria){
        // Passing a null searchCriteria is allowed and is sent as-is in the second argument slot.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/","getCount"),
        new Object[]{context,searchCriteria}, Integer.class);
        if((_result != null) && (_result.length != 0))
            return (Integer) _result[0];
        else
            return null;
    }

/**
 * <BR/>Операция: Получение списка объектов.
 * Параметры метода.<BR/>
 * @param context - контекст вызова.  Обязателен.
 * @param searchCriteria - объект с критериями поиска.  Необязателен.
 */
public SearchResultListContainerType getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria){
        // The result class is the concrete subclass below so the connection can deserialize a
        // typed list instead of a raw generic one.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/","getList"),
        new Object[]{context,searchCriteria}, SearchResultListContainerType.class);
        if((_result != null) && (_result.length != 0))
            return (SearchResultListContainerType) _result[0];
        else
            return null;
    }

/**
 * <BR/>Операция: Получение номера строки, по значению ключа записи.
 * <BR/> Параметры метода.<BR/>
 * @param context - контекст вызова.  Обязателен.
 * @param searchCriteria - объект с критериями поиска.  Необязателен.
 * @param id - значение ключа записи для поиска номера строки.  Обязателен.
 */
public  Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id){
        // Argument order is context, criteria, id; the id comes last even though it is required
        // while the criteria are optional.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/","getRowIndex"),
        new Object[]{context,searchCriteria,id}, Integer.class);
        if((_result != null) && (_result.length != 0))
            return (Integer) _result[0];
        else
            return null;
    }

    /**
     * Concrete, non-generic subclass so that a Class object exists for the deserializer; a
     * parameterized type has no class literal of its own.
     */
    public static final class SearchResultListContainerType extends SearchResultList<ContainerType> {}

    /**
     * Holds only the most recent template; every template call replaces it, so it is shared state
     * if one proxy is used from several threads.
     */
    private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	// A fresh criteria object per call, so callers can fill in their own template without
    	// affecting others' templates.
    	searchCriteria = new DirectoriesSearchCriteria();
    	return searchCriteria;
    }

	public Long _universalGetId(Object object) {
		return ((ContainerType) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Cast through Object because the interface-level context type is not statically related
		// to the concrete one; a context that is not the concrete type fails here with
		// ClassCastException.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public ContainerType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Relies on the template being a CommonSearchCriteria subclass; the cast fails otherwise.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the fetch to one row, since only a single record is looked up by key.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		// The id filter makes the list hold either that record or nothing; a null or empty list
		// returns null instead of throwing.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			// Takes the first element only; any further rows are ignored.
			return (ContainerType) list.getObjList()[0];
		} else {
			return null;
		}
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		return save((InvocationContext) (Object) context, (ContainerType) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
