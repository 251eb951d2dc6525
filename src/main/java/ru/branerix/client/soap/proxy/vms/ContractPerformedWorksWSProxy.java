/*
 * Client-side SOAP proxy for ContractPerformedWorks records. Typed methods build an Object array
 * of arguments, send it through the ServicesConnection given to the constructor to a named
 * operation of ContractPerformedWorksWS, and return the first element of the reply or null. The
 * _universal methods satisfy UniversalListProxy by casting generic arguments to the concrete
 * context, criteria and entity types and calling the typed methods. Single-record loading runs
 * through _getSearchCriteriaTemplate, which creates fresh criteria, and getList, which performs
 * the remote query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractPerformedWorksSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContractPerformedWorks;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractPerformedWorksWSProxy implements UniversalListProxy {

    /**
     * Shares its namespace with ContractWS and ContractFundsWS; only this local name routes calls
     * to the performed-works service.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/contract/","ContractPerformedWorksWS");

    /**
     * The connection through which every call in this proxy is made.
     */
    protected ru.branerix.client.ServicesConnection con;

    public ContractPerformedWorksWSProxy(ru.branerix.client.ServicesConnection con){
        this.con = con;
    }

/**
 * <BR/>Операция: Удаление.
 * <BR/> Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param id -  Обязателен.
 */
public void delete(InvocationContext context, Long id){
        // Sends context and id in that order; the null last argument means no reply value is
        // decoded.
        con.invokeVoid(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","delete"),
        new Object[]{context,id},null);
    }

/**
 * <BR/>Операция: Сохранение.
 * <BR/> Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param entity -  Обязателен.
 */
public ContractPerformedWorks save(InvocationContext context, ContractPerformedWorks entity){
        // Passing ContractPerformedWorks.class tells the connection how to decode the saved record
        // returned by the service.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","save"),
        new Object[]{context,entity}, ContractPerformedWorks.class);
        // When the connection returns null or an empty array, null is returned; otherwise only
        // element 0 is cast and returned.
        if((_result != null) && (_result.length != 0))
            return (ContractPerformedWorks) _result[0];
        else
            return null;
    }

/**
 * <BR/>Операция: Удаление из ремзоны.
 * <BR/> Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param id -  Обязателен.
 */
public void erase(InvocationContext context, Long id){
        // Same argument shape as delete, but targets the erase operation.
        con.invokeVoid(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","erase"),
        new Object[]{context,id},null);
    }

/**
 * <BR/>Операция: Получение кол-ва записей.
 * <BR/> Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param searchCriteria -  Необязателен.
 */
public  Integer getCount(InvocationContext context, ContractPerformedWorksSearchCriteria searchCriteria){
        // The count arrives as an Integer and may be null if the reply is empty.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","getCount"),
        new Object[]{context,searchCriteria}, Integer.class);
        if((_result != null) && (_result.length != 0))
            return (Integer) _result[0];
        else
            return null;
    }

/**
 * <BR/>Операция: Получение списка объектов.
 * Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param searchCriteria -  Необязателен.
 */
public SearchResultListContractPerformedWorks getList(InvocationContext context, ContractPerformedWorksSearchCriteria searchCriteria){
        // Decoding into SearchResultListContractPerformedWorks yields a list whose elements are
        // ContractPerformedWorks.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","getList"),
        new Object[]{context,searchCriteria}, SearchResultListContractPerformedWorks.class);
        if((_result != null) && (_result.length != 0))
            return (SearchResultListContractPerformedWorks) _result[0];
        else
            return null;
    }

/**
 * <BR/>Операция: Получение номера строки, по значению ключа записи.
 * <BR/> Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param searchCriteria -  Необязателен.
 * @param id -  Обязателен.
 */
public  Integer getRowIndex(InvocationContext context, ContractPerformedWorksSearchCriteria searchCriteria, Long id){
        // Arguments are context, criteria and key in that order, so the service can locate the
        // key's row within the filtered result.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","getRowIndex"),
        new Object[]{context,searchCriteria,id}, Integer.class);
        if((_result != null) && (_result.length != 0))
            return (Integer) _result[0];
        else
            return null;
    }

    /**
     * Exists so a concrete class, not an erased generic one, can be handed to the connection as
     * the list reply type.
     */
    public static final class SearchResultListContractPerformedWorks extends SearchResultList<ContractPerformedWorks> {}

    /**
     * Overwritten each time a template is requested.
     */
    private ContractPerformedWorksSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	// Every call builds fresh criteria, so different callers never share one mutable template.
    	searchCriteria = new ContractPerformedWorksSearchCriteria();
    	return searchCriteria;
    }

	public Long _universalGetId(Object object) {
		// Any other object type raises ClassCastException.
		return ((ContractPerformedWorks) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The double cast through Object compiles regardless of how the two InvocationContext
		// types relate; a mismatch surfaces only at runtime as ClassCastException.
		return getCount((InvocationContext) (Object) context, (ContractPerformedWorksSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (ContractPerformedWorksSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Criteria must be a ContractPerformedWorksSearchCriteria or the cast throws before any
		// remote call.
		return getList((InvocationContext) (Object) context, (ContractPerformedWorksSearchCriteria) criteria);
	}

	@Override
	public ContractPerformedWorks _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Relies on ContractPerformedWorksSearchCriteria extending CommonSearchCriteria; otherwise
		// this cast throws.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Count 1 plus a single-element id list, for example {7}, asks the service for at most the
		// one record with key 7.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Guards against both a missing reply and an empty list, returning null when the key
		// matches nothing.
		if (list != null && !list.isEmpty()) {
			return (ContractPerformedWorks) list.getObjList()[0];
		} else {
			return null;
		}
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The service's saved copy is returned, not the entity passed in.
		return save((InvocationContext) (Object) context, (ContractPerformedWorks) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Only the context is cast; the id is passed straight through.
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
