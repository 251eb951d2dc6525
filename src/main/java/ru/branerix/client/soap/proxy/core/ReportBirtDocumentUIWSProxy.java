/*
 * Client-side SOAP proxy that turns typed calls for the UI view of BIRT report documents into
 * named operations on one remote service, through a shared ServicesConnection. Each
 * value-returning method packs its arguments into an Object array in declared order, names the
 * class to read the reply as, and returns the first element of the reply, or null when the reply
 * array is null or empty. The underscore-prefixed overrides adapt the generic UniversalListProxy
 * contract to these typed methods by casting, so criteria passed to them must be
 * ReportBirtDocumentSearchCriteria instances such as those from _getSearchCriteriaTemplate. This
 * proxy supports listing, counting, row lookup and delete, while generic erase and save always
 * throw.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ReportBirtDocumentSearchCriteria;
import ru.branerix.ws.objects.core.ReportBirtDocumentUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 *
 * SOAP прокси для объекта ReportBirtDocumentUIWSI 
 *
 */
public class ReportBirtDocumentUIWSProxy implements UniversalListProxy {

	/**
	 * Service name shared by every call; each operation QName below uses a separate namespace, the
	 * same URI plus /xsd/, so changing one does not change the other.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/report/ui", "ReportBirtDocumentUIWS");
	@SuppressWarnings("unused")
	private ReportBirtDocumentSearchCriteria searchCriteria;
	
	/**
	 * Set once by the constructor and used for every remote call; nothing checks it for null, so a
	 * null connection fails only at the first call.
	 */
	protected ServicesConnection con;

	public ReportBirtDocumentUIWSProxy(ServicesConnection conn) {
		super();
		this.con = conn;
	}

	/**
	 * Класс реализации потомка SearchResultList для ReportBirtDocumentUI
	 */
	public static final class SearchResultListReportBirtDocumentUI extends
			SearchResultList<ReportBirtDocumentUI> {

	}

	/**
	 * 
	 * @param context
	 * @param id 
	 */	          
	public void delete(  InvocationContext context, Long id ){
		// Arguments go context first, then id; null sits where the value-returning calls pass the
		// expected result class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/ui/xsd/", "delete"), new Object[]{context, id}, null);            
	}

	/**
	 * 
	 * @param context
	 * @param critBean 
	 */	          
	public Integer getCount(  InvocationContext context, ReportBirtDocumentSearchCriteria critBean ){
		
		// The result is null when the reply array is null or empty, so a caller that unboxes it to
		// int must check for null first.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/ui/xsd/", "getCount"), new Object[]{context, critBean}, Integer.class);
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
	public SearchResultListReportBirtDocumentUI getList(  InvocationContext context, ReportBirtDocumentSearchCriteria critBean ){
		
		// Asks for the nested SearchResultListReportBirtDocumentUI class so the reply is read as
		// that concrete SearchResultList subclass; _universalLoadList and
		// _universalGetCurrentObject both route through here.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/ui/xsd/", "getList"), new Object[]{context, critBean}, SearchResultListReportBirtDocumentUI.class);
		SearchResultListReportBirtDocumentUI result = null;
		if(objects != null && objects.length != 0)
		  result = (SearchResultListReportBirtDocumentUI) objects[0];
		return result;
	}

	/**
	 * 
	 * @param context
	 * @param critBean 
	 * @param id 
	 */	          
	public Integer getRowIndex(  InvocationContext context, ReportBirtDocumentSearchCriteria critBean, Long id ){
		
		// Sends criteria and id together so the row position is looked up within the filtered
		// result; null comes back when the reply array is empty.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/ui/xsd/", "getRowIndex"), new Object[]{context, critBean, id}, Integer.class);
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
	public ReportBirtDocumentUI[] getListReportDocument(  InvocationContext context, ReportBirtDocumentSearchCriteria critBean ){
		
		// Unlike getList this reads a bare ReportBirtDocumentUI array rather than the list
		// wrapper, and no universal method calls it.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/report/ui/xsd/", "getListReportDocument"), new Object[]{context, critBean}, ReportBirtDocumentUI[].class);
		ReportBirtDocumentUI[] result = null;
		if(objects != null && objects.length != 0)
		  result = (ReportBirtDocumentUI[]) objects[0];
		return result;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a new criteria object and overwrites the field, so two callers never
		// share one template; the field is not read anywhere in this class.
		searchCriteria = new ReportBirtDocumentSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything but a ReportBirtDocumentUI and
		// NullPointerException for null.
		return ((ReportBirtDocumentUI) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria critBean) {
		// A context or criteria of another class fails here with ClassCastException before any
		// remote call is made.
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
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public ReportBirtDocumentUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Builds a read by id out of the list operation: a fresh template limited to one row and
		// one id. Example: id 42 gives count 1 and idList [42], so at most the one matching row
		// comes back. The cast needs the template to be a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Null when the service returns no list or an empty one; otherwise the first object of the
		// list is the answer.
		if(list!=null && !list.isEmpty()){
			return (ReportBirtDocumentUI)list.getObjList()[0];
		}
		return null;
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Always throws, as this proxy offers no erase; generic callers must be ready for
		// UniversalProxyException.
		throw new  UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.report.birt.ReportBirtDocumentUIWSI");
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Always throws, as this proxy offers no save either.
		throw new  UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.core.report.birt.ReportBirtDocumentUIWSI");
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delete is the one removal path this proxy supports, forwarded to the typed method.
		delete((InvocationContext) context, id);
		
	}
	
}
