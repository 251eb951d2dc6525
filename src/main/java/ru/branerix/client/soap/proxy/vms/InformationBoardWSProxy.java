/*
 * Turns typed Java calls into operations of the InformationBoardWS SOAP service, sending them
 * through a shared ServicesConnection. Each typed method builds an operation QName in the
 * service's xsd/ namespace and passes its arguments as an Object array to invoke or invokeVoid. It
 * then returns the first element of the reply array, or null when the array is null or empty. The
 * _universal methods implement UniversalListProxy: they cast generic contexts, criteria and
 * entities to this service's concrete types and delegate to the typed methods. A generic list
 * component can therefore count, list, fetch by id, save and remove boards without knowing their
 * type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.InformationBoardSearchCriteria;
import ru.branerix.ws.objects.vms.TransportList;
import ru.branerix.ws.objects.vms.entities.InformationBoard;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy class for the InformationBoardWS service.
 */
@SuppressWarnings(value={"serial","unchecked"})
public class InformationBoardWSProxy implements UniversalListProxy {
	
	// Service name sent with every call; each operation QName below uses the same URI with an xsd/
	// suffix.
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/infoboard/","InformationBoardWS");
	
	
	// Every remote call goes through this connection; it is set only by the constructor and not
	// null-checked, so a null connection fails with NullPointerException on the first call.
	protected ServicesConnection con;
	public InformationBoardWSProxy(ServicesConnection con) {
		this.con=con;
	}
	
	// A named, non-generic subclass gives getList a class literal that fixes the element type,
	// since Java has no class literal for SearchResultList<InformationBoard>.
	public static final class SearchResultListInformationBoard extends SearchResultList<InformationBoard> {}
	
	// Passes null as the expected result class because the operation returns no value.
	public void delete (InvocationContext arg0, Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","delete"), new Object[]{arg0, arg1}, null);
	}
	
	public InformationBoard save (InvocationContext arg0, InformationBoard arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","save"), new Object[]{arg0, arg1}, InformationBoard.class);
		// A null or empty reply array becomes null, so callers cannot rely on getting the saved
		// board back.
		if (res!=null && res.length!=0) return (InformationBoard)res[0];
		else return null;
	}
	
	public void erase (InvocationContext arg0, Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","erase"), new Object[]{arg0, arg1}, null);
	}
	
	public Integer getCount (InvocationContext arg0, InformationBoardSearchCriteria arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","getCount"), new Object[]{arg0, arg1}, Integer.class);
		if (res!=null && res.length!=0) return (Integer)res[0];
		else return null;
	}
	
	public SearchResultListInformationBoard getList (InvocationContext arg0, InformationBoardSearchCriteria arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","getList"), new Object[]{arg0, arg1}, SearchResultListInformationBoard.class);
		if (res!=null && res.length!=0) return (SearchResultListInformationBoard)res[0];
		else return null;
	}
	
	// The id is sent as the third argument after the criteria, and the reply is unwrapped the same
	// way as in getCount.
	public Integer getRowIndex (InvocationContext arg0, InformationBoardSearchCriteria arg1, Long arg2) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","getRowIndex"), new Object[]{arg0, arg1, arg2}, Integer.class);
		if (res!=null && res.length!=0) return (Integer)res[0];
		else return null;
	}
	
	// This and the next method return the same TransportList type: this one takes a numeric
	// check-point id, the next one a string board code.
	public TransportList getTransportsByCheckPointId (InvocationContext arg0, Long arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","getTransportsByCheckPointId"), new Object[]{arg0, arg1}, TransportList.class);
		if (res!=null && res.length!=0) return (TransportList)res[0];
		else return null;
	}
	
	public TransportList getTransportsByInfoBoardCode (InvocationContext arg0, String arg1) {
		Object[] res=con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/","getTransportsByInfoBoardCode"), new Object[]{arg0, arg1}, TransportList.class);
		if (res!=null && res.length!=0) return (TransportList)res[0];
		else return null;
	}
	
	
	// Holds the most recent template; each call to _getSearchCriteriaTemplate replaces it with a
	// new instance, so each caller gets its own criteria object.
	private InformationBoardSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria=new InformationBoardSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything that is not an InformationBoard and
		// NullPointerException for null.
		return ((InformationBoard)object).getId();
	}

	
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// The double cast succeeds at runtime only when the interface-typed context really is the
		// concrete InvocationContext, and the criteria must be an InformationBoardSearchCriteria;
		// otherwise ClassCastException is thrown.
		return this.getCount((InvocationContext)(Object)context, (InformationBoardSearchCriteria)criteria);
	}

	
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext)(Object)context, (InformationBoardSearchCriteria)criteria, id);
	}

	
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria
	) {
		return this.getList((InvocationContext)(Object)context, (InformationBoardSearchCriteria)criteria);
	}

	
	// Fetches one board by id through the list operation. A fresh template, which must extend
	// CommonSearchCriteria for the cast to succeed, is limited to one row and filtered to the
	// single id. For id 42 the request carries count 1 and idList [42]. A null or empty list gives
	// null; otherwise the first object is returned.
	@Override
	public InformationBoard _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		CommonSearchCriteria _sc=(CommonSearchCriteria)this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id} );
		SearchResultList list=(SearchResultList)this._universalLoadList(context, _sc);
		if (list==null || list.isEmpty()) return null;
		else return (InformationBoard)list.getObjList()[0]; 	
	};

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity	) {
		return this.save((InvocationContext)(Object)context, (InformationBoard)entity);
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
