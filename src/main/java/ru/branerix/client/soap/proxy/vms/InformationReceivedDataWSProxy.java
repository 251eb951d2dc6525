/*
 * Client for the InformationReceivedDataWS SOAP service, built the same way as the other list
 * proxies: typed methods wrap ServicesConnection.invoke calls, and the _universal methods adapt
 * them to UniversalListProxy. Each typed call sends an Object array of arguments and returns the
 * first reply element, or null when the reply is null or empty. Generic callers use
 * _getSearchCriteriaTemplate to get criteria, then pass them back into _universalGetCount,
 * _universalLoadList or _universalGetRowIndex, which cast them to
 * InformationReceivedDataSearchCriteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.InformationReceivedDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.InformationReceivedData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy class for the InformationReceivedDataWS service.
 */
@SuppressWarnings(value={"serial","unchecked"})
public class InformationReceivedDataWSProxy implements UniversalListProxy {
	
	// This service shares its namespace with InformationSystemWS; the operation QNames add the
	// xsd/ suffix.
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/external/","InformationReceivedDataWS");
	
	
	// Set only by the constructor and used unchecked by every call.
	protected ServicesConnection con;
	public InformationReceivedDataWSProxy(ServicesConnection con) {
		this.con=con;
	}
	
	// Concrete subclass so getList can hand invoke a class literal whose element type is
	// InformationReceivedData; a generic type has no such literal.
	public static final class SearchResultListInformationReceivedData extends SearchResultList<InformationReceivedData> {}
	
	public void delete (InvocationContext arg0, Long arg1) {
		// No result class is given because the operation returns nothing; delete and erase send
		// the same arguments and differ only in the operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","delete"), new Object[]{arg0, arg1}, null);
	}
	
	public InformationReceivedData save (InvocationContext arg0, InformationReceivedData arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","save"), new Object[]{arg0, arg1}, InformationReceivedData.class);
		// The reply's first element is cast to InformationReceivedData; a null or empty array
		// gives null.
		if (res!=null && res.length!=0) return (InformationReceivedData)res[0];
		else return null;
	}
	
	public void erase (InvocationContext arg0, Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","erase"), new Object[]{arg0, arg1}, null);
	}
	
	public Integer getCount (InvocationContext arg0, InformationReceivedDataSearchCriteria arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","getCount"), new Object[]{arg0, arg1}, Integer.class);
		if (res!=null && res.length!=0) return (Integer)res[0];
		else return null;
	}
	
	public SearchResultListInformationReceivedData getList (InvocationContext arg0, InformationReceivedDataSearchCriteria arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","getList"), new Object[]{arg0, arg1}, SearchResultListInformationReceivedData.class);
		if (res!=null && res.length!=0) return (SearchResultListInformationReceivedData)res[0];
		else return null;
	}
	
	public Integer getRowIndex (InvocationContext arg0, InformationReceivedDataSearchCriteria arg1, Long arg2) {
		// Sends context, criteria and the id in that order; an empty reply gives null, not zero.
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/","getRowIndex"), new Object[]{arg0, arg1, arg2}, Integer.class);
		if (res!=null && res.length!=0) return (Integer)res[0];
		else return null;
	}
	
	
	// Replaced on every template request, so it always refers to the last criteria object handed
	// out.
	private InformationReceivedDataSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria=new InformationReceivedDataSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		// The caller must pass an InformationReceivedData; other types raise ClassCastException.
		return ((InformationReceivedData)object).getId();
	}

	
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Criteria from any template other than this proxy's own fail the cast to
		// InformationReceivedDataSearchCriteria.
		return this.getCount((InvocationContext)(Object)context, (InformationReceivedDataSearchCriteria)criteria);
	}

	
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext)(Object)context, (InformationReceivedDataSearchCriteria)criteria, id);
	}

	
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria
	) {
		return this.getList((InvocationContext)(Object)context, (InformationReceivedDataSearchCriteria)criteria);
	}

	
	// Loads a single record through getList instead of a dedicated get operation. The criteria are
	// restricted to count 1 and an idList holding only the given id. The first element of the
	// reply is returned, or null when the list is null or empty; this depends on the template
	// extending CommonSearchCriteria.
	@Override
	public InformationReceivedData _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		CommonSearchCriteria _sc=(CommonSearchCriteria)this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id} );
		SearchResultList list=(SearchResultList)this._universalLoadList(context, _sc);
		if (list==null || list.isEmpty()) return null;
		else return (InformationReceivedData)list.getObjList()[0]; 	
	};

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity	) {
		// Returns the saved object as the service sends it back, typed as Object for the generic
		// interface.
		return this.save((InvocationContext)(Object)context, (InformationReceivedData)entity);
	}

	
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.delete((InvocationContext)(Object)context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		this.erase((InvocationContext)(Object)context, id);
	}
	
	
}
