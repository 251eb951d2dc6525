/*
 * Client-side SOAP proxy for stored BIRT report documents, mapping typed calls for save, delete,
 * erase, count, listing, row lookup, single reads, rendering and immediate runs onto named
 * operations of one remote service through a shared ServicesConnection. Every value-returning
 * method packs its arguments into an Object array in declared order, names the class to read the
 * reply as, and returns the first element of the reply, or null when the reply array is null or
 * empty. The UniversalListProxy overrides cast the generic context, criteria and object types down
 * to the typed ones and delegate, so every generic operation here, erase and save included,
 * reaches the server. runReportImmediately is the one call that passes an extra numeric argument
 * to invoke.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.core.ReportBirtDocumentSearchCriteria;
import ru.branerix.ws.objects.core.entities.ReportBirtDocument;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 *
 * SOAP прокси для объекта ReportBirtDocumentWSI 
 *
 */
public class ReportBirtDocumentWSProxy implements UniversalListProxy {

	/**
	 * Operations use the same URI plus /xsd/ as their namespace; the ReportBirt proxy uses these
	 * same namespaces, so only the local service name here tells the two services apart.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/report/", "ReportBirtDocumentWS");
	@SuppressWarnings("unused")
	private ReportBirtDocumentSearchCriteria searchCriteria;
	
	/**
	 * Set once by the constructor and used for every call; nothing here checks it for null.
	 */
	protected ServicesConnection con;

	public ReportBirtDocumentWSProxy(ServicesConnection conn) {
		super();
		this.con = conn;
	}

	/**
	 * Класс реализации потомка SearchResultList для ReportBirtDocument
	 */
	public static final class SearchResultListReportBirtDocument extends
			SearchResultList<ReportBirtDocument> {

	}

	/**
	 * 
	 * @param context
	 * @param id 
	 */	          
	public void delete(  InvocationContext context, Long id ){
		// Delete and erase are separate remote operations taking the same arguments;
		// _universalDelete maps here and _universalErase maps to erase.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "delete"), new Object[]{context, id}, null);            
	}

	/**
	 * 
	 * @param context
	 * @param document 
	 */	          
	public ReportBirtDocument save(  InvocationContext context, ReportBirtDocument document ){
		
		// The result is the object read from the reply, which need not be the argument passed in;
		// null when the reply array is null or empty.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "save"), new Object[]{context, document}, ReportBirtDocument.class);
		ReportBirtDocument result = null;
		if(objects != null && objects.length != 0)
		  result = (ReportBirtDocument) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param id 
	 */	          
	public void erase(  InvocationContext context, Long id ){
		// Sends context then id, with null where value-returning calls pass a result class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "erase"), new Object[]{context, id}, null);            
	}

	/**
	 * 
	 * @param context
	 * @param critBean 
	 */	          
	public Integer getCount(  InvocationContext context, ReportBirtDocumentSearchCriteria critBean ){
		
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
	public SearchResultListReportBirtDocument getList(  InvocationContext context, ReportBirtDocumentSearchCriteria critBean ){
		
		// Reads the reply as the nested SearchResultListReportBirtDocument subclass;
		// _universalLoadList delegates here.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getList"), new Object[]{context, critBean}, SearchResultListReportBirtDocument.class);
		SearchResultListReportBirtDocument result = null;
		if(objects != null && objects.length != 0)
		  result = (SearchResultListReportBirtDocument) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param critBean 
	 * @param id 
	 */	          
	public Integer getRowIndex(  InvocationContext context, ReportBirtDocumentSearchCriteria critBean, Long id ){
		
		// Criteria and id travel together so the id's position is found within that filtered
		// result.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getRowIndex"), new Object[]{context, critBean, id}, Integer.class);
		Integer result = null;
		if(objects != null && objects.length != 0)
		  result = (Integer) objects[0];
		return result;
	}

	/**
	 * The only call with no context, so the request carries an empty argument array.
	 */
	public Integer getNumberRunningReports(    ){
		
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getNumberRunningReports"), new Object[]{}, Integer.class);
		Integer result = null;
		if(objects != null && objects.length != 0)
		  result = (Integer) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param idReport 
	 * @param reportBirtParameters 
	 */	          
	public String runReportImmediately(  InvocationContext context, Long idReport, BirtParameter[] reportBirtParameters ){
		
		// Passes 3600000L as a further argument that the other invoke calls in this class leave
		// out; the reply is read as a String.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "runReportImmediately"), new Object[]{context, idReport, reportBirtParameters}, String.class, 3600000L);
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
	public ReportBirtDocument getCurrentObject(  InvocationContext context, Long id ){
		
		// This service has a direct read by id, so _universalGetCurrentObject delegates here
		// rather than filtering a list.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "getCurrentObject"), new Object[]{context, id}, ReportBirtDocument.class);
		ReportBirtDocument result = null;
		if(objects != null && objects.length != 0)
		  result = (ReportBirtDocument) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param id 
	 * @param type 
	 */	          
	public String renderReport(  InvocationContext context, Long id, String type ){
		
		// Sends the document id and the type string unchanged and reads a String reply; null when
		// nothing comes back.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "renderReport"), new Object[]{context, id, type}, String.class);
		String result = null;
		if(objects != null && objects.length != 0)
		  result = (String) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param idDocument 
	 */	          
	public void eraseList(  InvocationContext context, Long[] idDocument ){
		// Sends the whole id array in one request rather than one erase call per id.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/xsd/", "eraseList"), new Object[]{context, idDocument}, null);            
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a fresh criteria object and overwrites the field, so templates are
		// never shared between callers.
		searchCriteria = new ReportBirtDocumentSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any other type and NullPointerException on null.
		return ((ReportBirtDocument) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria critBean) {
		// A wrong context or criteria class fails here with ClassCastException before any request
		// is sent.
		return getCount((InvocationContext) context, (ReportBirtDocumentSearchCriteria) critBean);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria critBean, Long id) {
		return getRowIndex((InvocationContext) context, (ReportBirtDocumentSearchCriteria) critBean, id);
	}
    
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria critBean) {
		return getList((InvocationContext) context, (ReportBirtDocumentSearchCriteria) critBean);
	}
	
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Unlike the UI proxy, no list lookup is needed: the id goes straight to the typed read.
		return getCurrentObject((InvocationContext) context, id);
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Maps the generic erase to the remote erase, kept apart from delete.
		erase((InvocationContext) context, id);
		
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Casts to ReportBirtDocument, so saving any other type fails with ClassCastException
		// before the request is built.
		return save((InvocationContext) context, (ReportBirtDocument) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Maps the generic delete to the remote delete operation.
		delete((InvocationContext) context, id);
		
	}
	
}
