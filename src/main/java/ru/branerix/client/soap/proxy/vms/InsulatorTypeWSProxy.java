/*
 * Client for the InsulatorTypeWS SOAP service, implementing UniversalListProxy over a
 * ServicesConnection. The typed methods wrap invoke and invokeVoid and unwrap the first reply
 * element, with null for a null or empty reply. The _universal methods cast generic arguments to
 * InsulatorType and DirectoriesSearchCriteria and delegate to those typed methods. Unlike the
 * board and received-data proxies, queries here use the shared DirectoriesSearchCriteria rather
 * than a criteria class made for this entity.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.energy.entities.InsulatorType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy class for the InsulatorTypeWS service.
 */
@SuppressWarnings(value={"serial","unchecked"})
public class InsulatorTypeWSProxy implements UniversalListProxy {
	
	// Service QName in the energy directories namespace; every operation QName uses the same URI
	// with xsd/ appended.
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/","InsulatorTypeWS");
	
	
	// Every call goes through this field, which only the constructor sets.
	protected ServicesConnection con;
	public InsulatorTypeWSProxy(ServicesConnection con) {
		this.con=con;
	}
	
	// Gives getList a concrete class literal carrying the InsulatorType element type, which the
	// generic SearchResultList cannot supply.
	public static final class SearchResultListInsulatorType extends SearchResultList<InsulatorType> {}
	
	public void delete (InvocationContext arg0, Long arg1) {
		// The null result class tells the connection that no value is expected.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/","delete"), new Object[]{arg0, arg1}, null);
	}
	
	public InsulatorType save (InvocationContext arg0, InsulatorType arg1) {
		// Returns the first reply element cast to InsulatorType, or null when the reply array is
		// null or empty.
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/","save"), new Object[]{arg0, arg1}, InsulatorType.class);
		if (res!=null && res.length!=0) return (InsulatorType)res[0];
		else return null;
	}
	
	public void erase (InvocationContext arg0, Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/","erase"), new Object[]{arg0, arg1}, null);
	}
	
	// Count, list and row-index calls all take the same DirectoriesSearchCriteria, so one criteria
	// object can drive all three.
	public Integer getCount (InvocationContext arg0, DirectoriesSearchCriteria arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/","getCount"), new Object[]{arg0, arg1}, Integer.class);
		if (res!=null && res.length!=0) return (Integer)res[0];
		else return null;
	}
	
	public SearchResultListInsulatorType getList (InvocationContext arg0, DirectoriesSearchCriteria arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/","getList"), new Object[]{arg0, arg1}, SearchResultListInsulatorType.class);
		if (res!=null && res.length!=0) return (SearchResultListInsulatorType)res[0];
		else return null;
	}
	
	public Integer getRowIndex (InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/","getRowIndex"), new Object[]{arg0, arg1, arg2}, Integer.class);
		if (res!=null && res.length!=0) return (Integer)res[0];
		else return null;
	}
	
	
	// Overwritten with a new DirectoriesSearchCriteria each time a template is requested.
	private DirectoriesSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria=new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not an InsulatorType.
		return ((InsulatorType)object).getId();
	}

	
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// The context must really be the concrete InvocationContext and the criteria a
		// DirectoriesSearchCriteria, or the casts throw ClassCastException.
		return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
	}

	
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria
	) {
		return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	
	// Looks up one insulator type by id through the list operation, using a template limited to
	// count 1 and an idList holding only that id. Returns the first object, or null when the list
	// is null or empty. The cast to CommonSearchCriteria requires DirectoriesSearchCriteria to
	// extend it.
	@Override
	public InsulatorType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		CommonSearchCriteria _sc=(CommonSearchCriteria)this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id} );
		SearchResultList list=(SearchResultList)this._universalLoadList(context, _sc);
		if (list==null || list.isEmpty()) return null;
		else return (InsulatorType)list.getObjList()[0]; 	
	};

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity	) {
		// Unchecked cast: a non-InsulatorType entity fails before any remote call is made.
		return this.save((InvocationContext)(Object)context, (InsulatorType)entity);
	}

	
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.delete((InvocationContext)(Object)context, id);
	}

	// Same argument shape as _universalDelete but calls the separate erase operation.
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.erase((InvocationContext)(Object)context, id);
	}
	
	
}
