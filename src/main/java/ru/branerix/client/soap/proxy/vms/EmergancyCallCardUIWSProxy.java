/*
 * Read-only client proxy for EmergancyCallCardUI records. getCount, getList and getRowIndex send
 * the context and criteria as SOAP operations through the shared ServicesConnection and return the
 * first element of the reply, or null when the reply is null or empty. The UniversalListProxy
 * methods cast the generic context and criteria to the concrete classes and forward to those three
 * calls. save, delete and erase through that interface always throw UniversalProxyException,
 * because no write operations exist here.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.EmergancyCallCardUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EmergancyCallCardUIWSProxy implements UniversalListProxy
{

  /**
   * Operations go to this service name, while their own names sit in the emergancycall/xsd/
   * namespace.
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/emergancycall/", "EmergancyCallCardUIWS");

	protected ServicesConnection con;
	
	public EmergancyCallCardUIWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Concrete class literal for invoke to bind the list reply to.
	 */
	public static final class SearchResultListEmergancyCallCardUI extends SearchResultList<EmergancyCallCardUI>
	{
	}
	
	
	public Integer getCount(InvocationContext context, EmergancyCallCardSearchCriteria sc)
	{
		Object[] o = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getCount"), new Object[]{context, sc}, Integer.class);
		if((o == null) || (o.length == 0))
			return null;
		else
			return (Integer) o[0];
	}
	
	public SearchResultListEmergancyCallCardUI getList(InvocationContext context, EmergancyCallCardSearchCriteria sc)
	{
		Object[] o = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getList"), new Object[]{context, sc}, SearchResultListEmergancyCallCardUI.class);
		if((o == null) || (o.length == 0))
			return null;
		else
			return (SearchResultListEmergancyCallCardUI) o[0];
	}
	
	/**
	 * Passes id_ after the criteria as a third argument; a null or empty reply array yields null.
	 */
	public Integer getRowIndex(InvocationContext context, EmergancyCallCardSearchCriteria sc, Long id_)
	{
		Object[] o = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getRowIndex"), new Object[]{context, sc, id_}, Integer.class);
		if((o == null) || (o.length == 0))
			return null;
		else
			return (Integer) o[0];
	}
	
	
  /**
   * Reassigned by each _getSearchCriteriaTemplate call, so it holds the most recently created
   * criteria.
   */
  private EmergancyCallCardSearchCriteria searchCriteria;	
	@Override
  public ISearchCriteria _getSearchCriteriaTemplate() 
  {
    searchCriteria = new EmergancyCallCardSearchCriteria();
    return searchCriteria;
  }

  public Long _universalGetId(Object object) 
  {
		return ((EmergancyCallCardUI)object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) 
  {
		// The double cast compiles between unrelated types but throws ClassCastException at
		// runtime unless ic is the ru.branerix.ws.objects InvocationContext and sc an
		// EmergancyCallCardSearchCriteria.
		return getCount((InvocationContext)(Object)ic , (EmergancyCallCardSearchCriteria) sc);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long id_) 
	{
		return getRowIndex((InvocationContext)(Object)ic , (EmergancyCallCardSearchCriteria) sc, id_);
	}	
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) 
  {
		return getList((InvocationContext)(Object)ic, (EmergancyCallCardSearchCriteria) sc);
	}	

  /**
   * For example, id 15 yields criteria with count 1 and id list [15], and the first element of the
   * returned list is the result; a null or empty list gives null. Casting the template requires
   * EmergancyCallCardSearchCriteria to be a CommonSearchCriteria.
   */
  @Override
  public EmergancyCallCardUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) 
  {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(ic, _sc);
		if(list != null && !list.isEmpty())
			return (EmergancyCallCardUI) list.getObjList()[0];
		return null;
	}
	
	/**
	 * Fails on every call without contacting the server, and the exception message names the save
	 * annotation that it reports as missing.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) 
  {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.emergancy.EmergancyCallCardUIWSI");
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) 
  {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.emergancy.EmergancyCallCardUIWSI");
	}	
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) 
  {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.emergancy.EmergancyCallCardUIWSI");
	}

}
