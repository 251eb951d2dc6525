/*
 * Client-side SOAP proxy for Contract records. Each typed operation wraps its arguments in an
 * Object array and sends it over the ServicesConnection supplied at construction to the ContractWS
 * service, returning the first decoded reply element or null. The _universal methods implement
 * UniversalListProxy by narrowing generic context, criteria and entity arguments to the concrete
 * types and calling the typed operations. Looking up one record by key goes through
 * _getSearchCriteriaTemplate for new criteria and getList for the remote query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contract;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractWSProxy implements UniversalListProxy {

    /**
     * The contract namespace is shared by three services; this local name makes calls reach
     * ContractWS.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/contract/","ContractWS");

    protected ru.branerix.client.ServicesConnection con;

    public ContractWSProxy(ru.branerix.client.ServicesConnection con){
        this.con = con;
    }

/**
 * <BR/>Операция: Удаление.
 * <BR/> Параметры метода.<BR/>
 * @param context -  Обязателен.
 * @param id -  Обязателен.
 */
public void delete(InvocationContext context, Long id){
        // Context and id are sent in that order; a null reply class means nothing is decoded.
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
public Contract save(InvocationContext context, Contract entity){
        // The reply is decoded as Contract, the service's stored version of the entity.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","save"),
        new Object[]{context,entity}, Contract.class);
        // Null or an empty array from the connection results in null; extra elements beyond the
        // first are ignored.
        if((_result != null) && (_result.length != 0))
            return (Contract) _result[0];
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
        // Identical in shape to delete; only the operation name differs.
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
public  Integer getCount(InvocationContext context, ContractSearchCriteria searchCriteria){
        // May return null when the service sends no value.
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
public SearchResultListContract getList(InvocationContext context, ContractSearchCriteria searchCriteria){
        // SearchResultListContract supplies the concrete reply class with Contract as its element
        // type.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","getList"),
        new Object[]{context,searchCriteria}, SearchResultListContract.class);
        if((_result != null) && (_result.length != 0))
            return (SearchResultListContract) _result[0];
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
public  Integer getRowIndex(InvocationContext context, ContractSearchCriteria searchCriteria, Long id){
        // Context, criteria and key are sent in that order to find the key's position in the
        // filtered list.
        Object[] _result = con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/contract/xsd/","getRowIndex"),
        new Object[]{context,searchCriteria,id}, Integer.class);
        if((_result != null) && (_result.length != 0))
            return (Integer) _result[0];
        else
            return null;
    }

    /**
     * A concrete subclass so that list replies can be decoded into a class whose element type is
     * not erased.
     */
    public static final class SearchResultListContract extends SearchResultList<Contract> {}

    /**
     * Reassigned on every call to _getSearchCriteriaTemplate.
     */
    private ContractSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	// Fresh criteria on each call keep templates already handed out unchanged.
    	searchCriteria = new ContractSearchCriteria();
    	return searchCriteria;
    }

	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything but a Contract.
		return ((Contract) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast through Object compiles whatever the relation between the two context types is,
		// and fails at runtime if the context is of another class.
		return getCount((InvocationContext) (Object) context, (ContractSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (ContractSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (ContractSearchCriteria) criteria);
	}

	@Override
	public Contract _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Requires ContractSearchCriteria to be a CommonSearchCriteria subclass.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// One row and a one-key id list, such as {15}, make getList return at most the contract
		// with key 15.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Returns null when the reply is missing or the key matched no contract.
		if (list != null && !list.isEmpty()) {
			return (Contract) list.getObjList()[0];
		} else {
			return null;
		}
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// Casting fails for any entity that is not a Contract.
		return save((InvocationContext) (Object) context, (Contract) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Routes to erase, the operation the documentation describes as removal from the repair
		// zone.
		erase((InvocationContext) (Object) context, id);
	}

}
