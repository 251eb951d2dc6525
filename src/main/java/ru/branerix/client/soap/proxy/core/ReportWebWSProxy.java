/*
 * Client proxy for a report web service that answers lookups: report lists, tuning variables and
 * their values, variable types, and the URI of a report built from chosen variable values. Every
 * typed method sends the context and its arguments through ServicesConnection and returns the
 * first element of the reply, or null when the reply is null or empty. Of the UniversalListProxy
 * contract, count, row index, list load, erase, save and delete throw UniversalProxyException,
 * _universalGetId returns null, and _universalGetCurrentObject builds a one-id criteria and hands
 * it to _universalLoadList.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.TuningVarSearchCriteria;
import ru.branerix.ws.objects.core.TuningVarToWeb;
import ru.branerix.ws.objects.core.VarData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class ReportWebWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/report/web/", "ReportWebWS");
	protected ServicesConnection con;
	/**
	 * Holds the last template made by _getSearchCriteriaTemplate; this class does not read it
	 * anywhere else.
	 */
	private DirectoriesSearchCriteria _searchCriteria;

	public ReportWebWSProxy(ServicesConnection serviceConnection) {
		this.con = serviceConnection;
	}
	
	/**
	 * The user id is sent as given, after the context; the reply is an array of SimpleObject, or
	 * null when nothing came back.
	 */
	public SimpleObject[] getReportList4Workplace(InvocationContext ic, Long userId) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getReportList4Workplace");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, userId
		}, SimpleObject[].class);
		if((objArray!=null) && (objArray.length!=0)) return (SimpleObject[]) objArray[0];
		return null;
	}

	/**
	 * Sends the same argument types as getTuningVarToWeb and getTuningVarValueToWeb; only the
	 * operation name and the result type tell these calls apart.
	 */
	public TuningVarToWeb[] getTuningVarListToWeb(InvocationContext ic, TuningVarSearchCriteria sc) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getTuningVarListToWeb");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
		}, TuningVarToWeb[].class);
		if((objArray!=null) && (objArray.length!=0)) return (TuningVarToWeb[]) objArray[0];
		return null;
	}

	public SimpleObject[] getTuningVarValueToWeb(InvocationContext ic, TuningVarSearchCriteria sc) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getTuningVarValueToWeb");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
		}, SimpleObject[].class);
		if((objArray!=null) && (objArray.length!=0)) return (SimpleObject[]) objArray[0];
		return null;
	}

	/**
	 * The variable type id here is an Integer, unlike the Long ids used by the other calls.
	 */
	public VarData getVariableTypeToWeb(InvocationContext ic, Integer variableTypeId) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getVariableTypeToWeb");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, variableTypeId
		}, VarData.class);
		if((objArray!=null) && (objArray.length!=0)) return (VarData) objArray[0];
		return null;
	}

	public TuningVarToWeb[] getTuningVarToWeb(InvocationContext ic, TuningVarSearchCriteria sc) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getTuningVarToWeb");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
		}, TuningVarToWeb[].class);
		if((objArray!=null) && (objArray.length!=0)) return (TuningVarToWeb[]) objArray[0];
		return null;
	}

	/**
	 * Takes only the context, so the remote side gets a one-element argument array.
	 */
	public SimpleObject[] getVariableTypeListToWeb(InvocationContext ic) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getVariableTypeListToWeb");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
		}, SimpleObject[].class);
		if((objArray!=null) && (objArray.length!=0)) return (SimpleObject[]) objArray[0];
		return null;
	}

	/**
	 * The chosen variable values travel as a SimpleObject array, the third operation parameter
	 * after reportId; the reply is the URI string, or null if nothing came back.
	 */
	public String getReportURI(InvocationContext ic, Long reportId, SimpleObject[] listTuningVarToWeb) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getReportURI");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, reportId
			, listTuningVarToWeb
		}, String.class);
		if((objArray!=null) && (objArray.length!=0)) return (String) objArray[0];
		return null;
	}

	public SimpleObject[] getReportList(InvocationContext ic) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/web/xsd/", "getReportList");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
		}, SimpleObject[].class);
		if((objArray!=null) && (objArray.length!=0)) return (SimpleObject[]) objArray[0];
		return null;
	}
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		_searchCriteria = new DirectoriesSearchCriteria();
		return _searchCriteria;
	}

	
	@Override
	public Long _universalGetId(Object _object) {
		// Returns null for any argument without inspecting it, so no id can be derived through
		// this proxy.
		return null;
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria) {
		// The message names the annotation that the service interface lacks, which tells the
		// caller why this generic operation is refused; the other refusing methods below follow
		// the same pattern.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.core.report.web.ReportWebWSI");
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria, Long _rowId) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.report.web.ReportWebWSI");
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.core.report.web.ReportWebWSI");
	}
	
	/**
	 * The return type is narrowed to TuningVarToWeb, which the Object return of the interface
	 * permits.
	 */
	@Override
	public TuningVarToWeb _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		// Takes a fresh template and sets a page size of one and a single-element id list, so for
		// id 42 the criteria asks for at most one row with idList [42].
		CommonSearchCriteria sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		sc.setCount(1);
		sc.setIdList(new Long[]{_currentRowId});
		SearchResultList _objList = (SearchResultList) _universalLoadList(_invocationContext,sc); 
		// A null or empty result yields null; otherwise only the first element is cast and
		// returned.
		if((_objList!=null) && (!_objList.isEmpty())) {
			return (TuningVarToWeb) _objList.getObjList()[0];
		}
		return null;
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.report.web.ReportWebWSI");
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Object _object) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.core.report.web.ReportWebWSI");
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.core.report.web.ReportWebWSI");
	}
}
