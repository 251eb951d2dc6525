/*
 * Client-side SOAP proxy for BIRT report definitions, sending save, delete, erase, count, list,
 * row lookup and single reads, plus queuing, checking and preparing report runs, as named
 * operations to one remote service over a shared ServicesConnection. Every value-returning method
 * packs its arguments into an Object array in declared order, names the reply class, and returns
 * the first reply element or null when the reply array is null or empty. The UniversalListProxy
 * overrides cast the generic types to ReportBirt and ReportBirtSearchCriteria and delegate to the
 * typed methods. The three run methods all take a report id and a BirtParameter array but differ
 * in reply type, and only prepareReport passes an extra numeric argument to invoke.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.core.ReportBirtSearchCriteria;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.ReportBirt;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 *
 * SOAP прокси для объекта ReportBirtWSI 
 *
 */
public class ReportBirtWSProxy implements UniversalListProxy {

	/**
	 * Shares both namespaces with the ReportBirtDocumentWS proxy; only this local name selects the
	 * report-definition service.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/report/", "ReportBirtWS");
	@SuppressWarnings("unused")
	private ReportBirtSearchCriteria searchCriteria;
	
	/**
	 * Set once by the constructor and used by every call; not checked for null.
	 */
	protected ServicesConnection con;

	public ReportBirtWSProxy(ServicesConnection conn) {
		super();
		this.con = conn;
	}

	/**
	 * Класс реализации потомка SearchResultList для ReportBirt
	 */
	public static final class SearchResultListReportBirt extends
			SearchResultList<ReportBirt> {

	}

	/**
	 * 
	 * @param context
	 * @param id 
	 */	          
	public void delete(  InvocationContext context, Long id ){
		// Context then id, with null where value-returning calls pass a result class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "delete"), new Object[]{context, id}, null);            
	}

	/**
	 * 
	 * @param context
	 * @param report 
	 */	          
	public ReportBirt save(  InvocationContext context, ReportBirt report ){
		
		// The result is read from the reply, not the argument passed in; null when the reply array
		// is null or empty.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "save"), new Object[]{context, report}, ReportBirt.class);
		ReportBirt result = null;
		if(objects != null && objects.length != 0)
		  result = (ReportBirt) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param id 
	 */	          
	public void erase(  InvocationContext context, Long id ){
		// Separate remote operation from delete with the same arguments; _universalErase maps
		// here.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "erase"), new Object[]{context, id}, null);            
	}

	/**
	 * 
	 * @param context
	 * @param critBean 
	 */	          
	public Integer getCount(  InvocationContext context, ReportBirtSearchCriteria critBean ){
		
		// Null when nothing comes back, so callers unboxing to int must check first.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getCount"), new Object[]{context, critBean}, Integer.class);
		Integer result = null;
		if(objects != null && objects.length != 0)
		  result = (Integer) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param critBean 
	 */	          
	public SearchResultListReportBirt getList(  InvocationContext context, ReportBirtSearchCriteria critBean ){
		
		// Reads the reply as the nested SearchResultListReportBirt subclass; _universalLoadList
		// delegates here.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getList"), new Object[]{context, critBean}, SearchResultListReportBirt.class);
		SearchResultListReportBirt result = null;
		if(objects != null && objects.length != 0)
		  result = (SearchResultListReportBirt) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param critBean 
	 * @param id 
	 */	          
	public Integer getRowIndex(  InvocationContext context, ReportBirtSearchCriteria critBean, Long id ){
		
		// Criteria and id travel together so the id's position is found within that filtered
		// result.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getRowIndex"), new Object[]{context, critBean, id}, Integer.class);
		Integer result = null;
		if(objects != null && objects.length != 0)
		  result = (Integer) objects[0];
		return result;
	}

	/**
	 * Постановка отчета в очередь
	 * @param context
	 * @param idReport 
	 * @param paramMap 
	 */	          
	public Integer runReport(  InvocationContext context, Long idReport, BirtParameter[] paramMap ){
		
		// Returns an Integer rather than the report output; null when the reply array is empty.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "runReport"), new Object[]{context, idReport, paramMap}, Integer.class);
		Integer result = null;
		if(objects != null && objects.length != 0)
		  result = (Integer) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param idReport 
	 * @param paramMap 
	 */	          
	public SimpleObject checkReportIsRun(  InvocationContext context, Long idReport, BirtParameter[] paramMap ){
		
		// Same arguments as runReport, but the reply is read as a SimpleObject instead of an
		// Integer.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "checkReportIsRun"), new Object[]{context, idReport, paramMap}, SimpleObject.class);
		SimpleObject result = null;
		if(objects != null && objects.length != 0)
		  result = (SimpleObject) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param idReport 
	 * @param paramMap 
	 */	          
	public String prepareReport(  InvocationContext context, Long idReport, BirtParameter[] paramMap ){
		
		// Passes 1800000L as an extra argument, half the 3600000L other proxies here pass; the
		// reply is read as a String.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "prepareReport"), new Object[]{context, idReport, paramMap}, String.class, 1800000L);
		String result = null;
		if(objects != null && objects.length != 0)
		  result = (String) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param id 
	 */	          
	public ReportBirt getCurrentObject(  InvocationContext context, Long id ){
		
		// A direct read by id, which _universalGetCurrentObject delegates to.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getCurrentObject"), new Object[]{context, id}, ReportBirt.class);
		ReportBirt result = null;
		if(objects != null && objects.length != 0)
		  result = (ReportBirt) objects[0];
		return result;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh ReportBirtSearchCriteria on each call, so no two callers share a template; the
		// field is only written.
		searchCriteria = new ReportBirtSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any other type and NullPointerException on null.
		return ((ReportBirt) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria critBean) {
		// A wrong context or criteria class fails here with ClassCastException before any request
		// is sent.
		return getCount((InvocationContext) context, (ReportBirtSearchCriteria) critBean);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria critBean, Long id) {
		return getRowIndex((InvocationContext) context, (ReportBirtSearchCriteria) critBean, id);
	}
    
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria critBean) {
		// Returns the typed list wrapper, which the interface accepts as ISearchResultList.
		return getList((InvocationContext) context, (ReportBirtSearchCriteria) critBean);
	}
	
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delegates straight to the typed read; no list lookup is involved.
		return getCurrentObject((InvocationContext) context, id);
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Maps the generic erase to the remote erase, kept apart from delete.
		erase((InvocationContext) context, id);
		
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Casts to ReportBirt, so saving any other type fails with ClassCastException before the
		// request is built.
		return save((InvocationContext) context, (ReportBirt) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Maps the generic delete to the remote delete operation.
		delete((InvocationContext) context, id);
		
	}
	
}
