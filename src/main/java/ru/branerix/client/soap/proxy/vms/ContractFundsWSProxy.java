/*
 * Client-side SOAP proxy for ContractFunds records. Each typed method packs its arguments into an
 * Object array and sends them over the shared ServicesConnection to one operation of the
 * ContractFundsWS service, unwrapping the first element of any reply. The _universal methods
 * implement UniversalListProxy by casting the generic context, criteria and entity arguments to
 * the concrete types and then delegating to the typed methods, so generic list code can drive this
 * service. _universalGetCurrentObject combines _getSearchCriteriaTemplate and getList to fetch one
 * record by key.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractFundsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContractFunds;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractFundsWSProxy implements UniversalListProxy {

    /**
     * The namespace is shared with the other contract proxies, so the local name ContractFundsWS
     * is what selects this service; operation names are qualified separately with the xsd
     * namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/contract/","ContractFundsWS");

    protected ru.branerix.client.ServicesConnection con;

    public ContractFundsWSProxy(ru.branerix.client.ServicesConnection con){
        this.con = con;
    }

/**
 * <BR/>Операция: Удаление.
 * <BR/> Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param id -  Обязателен.
 */
public void delete(InvocationContext context, Long id){
        // Arguments go in the order context, then id, and the array order must match the remote
        // operation's parameters; the null last argument requests no reply type.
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
public ContractFunds save(InvocationContext context, ContractFunds entity){
        // The class passed last tells the connection what type to decode the reply into.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","save"),
        new Object[]{context,entity}, ContractFunds.class);
        // A null or empty reply yields null rather than an exception, so callers must handle null;
        // only the first element is read.
        if((_result != null) && (_result.length != 0))
            return (ContractFunds) _result[0];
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
public  Integer getCount(InvocationContext context, ContractFundsSearchCriteria searchCriteria){
        // A null searchCriteria is placed in the array unchanged, as the documentation marks it
        // optional.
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
public SearchResultListContractFunds getList(InvocationContext context, ContractFundsSearchCriteria searchCriteria){
        // The reply is decoded into the concrete SearchResultListContractFunds subclass, which
        // fixes the element type to ContractFunds.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","getList"),
        new Object[]{context,searchCriteria}, SearchResultListContractFunds.class);
        if((_result != null) && (_result.length != 0))
            return (SearchResultListContractFunds) _result[0];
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
public  Integer getRowIndex(InvocationContext context, ContractFundsSearchCriteria searchCriteria, Long id){
        // The key goes last; with some criteria and key 42, the service is asked for the row
        // number of record 42 under that filter.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","getRowIndex"),
        new Object[]{context,searchCriteria,id}, Integer.class);
        if((_result != null) && (_result.length != 0))
            return (Integer) _result[0];
        else
            return null;
    }

    /**
     * A non-generic subclass gives the connection a real class to decode list replies into, since
     * the element type of SearchResultList is erased at runtime.
     */
    public static final class SearchResultListContractFunds extends SearchResultList<ContractFunds> {}

    /**
     * Replaced on every call to _getSearchCriteriaTemplate.
     */
    private ContractFundsSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	// A new instance on each call, so a template returned earlier is not altered by later
    	// calls.
    	searchCriteria = new ContractFundsSearchCriteria();
    	return searchCriteria;
    }

	public Long _universalGetId(Object object) {
		// Throws ClassCastException if the object is not a ContractFunds.
		return ((ContractFunds) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Casting through Object lets the interface-level context compile as the objects-package
		// InvocationContext; the cast fails at runtime if the caller passes a context of another
		// class.
		return getCount((InvocationContext) (Object) context, (ContractFundsSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (ContractFundsSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (ContractFundsSearchCriteria) criteria);
	}

	@Override
	public ContractFunds _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The template must be a CommonSearchCriteria subclass, or this cast throws
		// ClassCastException.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limiting the result to one row and to a single key turns getList into a lookup: for id
		// 42 the criteria become count 1 with id list {42}.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null reply, or an empty list when no record has that key, makes the method return
		// null.
		if (list != null && !list.isEmpty()) {
			return (ContractFunds) list.getObjList()[0];
		} else {
			return null;
		}
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be a ContractFunds; the saved object returned by the service is passed
		// back as Object.
		return save((InvocationContext) (Object) context, (ContractFunds) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Erase uses the separate erase operation, which differs from delete only in the remote
		// operation name shown here.
		erase((InvocationContext) (Object) context, id);
	}

}
