/*
 * Client-side proxy that turns calls on report tuning entities into SOAP operations on one remote
 * service through the shared ServicesConnection given to the constructor. Each typed method builds
 * an operation QName in the xsd namespace, packs the invocation context and its arguments into an
 * Object array and calls the connection; for calls with a result, the first element of the
 * returned array is the answer, and null comes back when that array is null or empty. The
 * underscore-prefixed UniversalListProxy methods cast their generic arguments to the concrete
 * types and forward to the typed methods, so a generic list component can drive this entity.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ReportTuningSearchCriteria;
import ru.branerix.ws.objects.core.entities.ReportTuning;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class ReportTuningWSProxy implements UniversalListProxy {

	/**
	 * Every operation goes to this service name, while the operation names themselves sit in the
	 * separate namespace that ends in xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/report/", "ReportTuningWS");
	protected ServicesConnection con;
	/**
	 * Overwritten with a new object on each _getSearchCriteriaTemplate call and not read anywhere
	 * else in this class.
	 */
	private ReportTuningSearchCriteria _searchCriteria;
	/**
	 * Gives the connection a concrete, non-generic class to pass as the result type of getList,
	 * which a parameterised SearchResultList<ReportTuning> cannot supply as a class literal.
	 */
	public static final class SearchResultListReportTuning extends SearchResultList<ReportTuning> {
	}

	public ReportTuningWSProxy(ServicesConnection serviceConnection) {
		this.con = serviceConnection;
	}
	
	/**
	 * No result is read; the trailing null takes the place where the typed calls pass the expected
	 * result class.
	 */
	public void delete(InvocationContext ic, Long id) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/xsd/", "delete");
		con.invokeVoid(SERVICE_QNAME, operation, new Object[] { 
			ic
			, id
		}, null);
	}

	public ReportTuning save(InvocationContext ic, ReportTuning reportTuning) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/xsd/", "save");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, reportTuning
		}, ReportTuning.class);
		// An empty or null reply becomes null rather than an exception, so callers must null-check
		// the saved entity.
		if((objArray!=null) && (objArray.length!=0)) return (ReportTuning) objArray[0];
		return null;
	}

	public void erase(InvocationContext ic, Long id) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/xsd/", "erase");
		con.invokeVoid(SERVICE_QNAME, operation, new Object[] { 
			ic
			, id
		}, null);
	}

	public Integer getCount(InvocationContext ic, ReportTuningSearchCriteria sc) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/xsd/", "getCount");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
		}, Integer.class);
		// The count is an Integer that can be null when the service returns nothing; unboxing it
		// directly would throw NullPointerException.
		if((objArray!=null) && (objArray.length!=0)) return (Integer) objArray[0];
		return null;
	}

	public SearchResultListReportTuning getList(InvocationContext ic, ReportTuningSearchCriteria sc) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/xsd/", "getList");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
		}, SearchResultListReportTuning.class);
		if((objArray!=null) && (objArray.length!=0)) return (SearchResultListReportTuning) objArray[0];
		return null;
	}

	/**
	 * The arguments go in the order context, criteria, id, and that array order must match the
	 * remote operation's parameter order.
	 */
	public Integer getRowIndex(InvocationContext ic, ReportTuningSearchCriteria sc, Long id) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/xsd/", "getRowIndex");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
			, id
		}, Integer.class);
		if((objArray!=null) && (objArray.length!=0)) return (Integer) objArray[0];
		return null;
	}

	public ReportTuning getCurrentObject(InvocationContext ic, Long id) {
		QName operation = new QName("http://ws.branerix.ru/business/core/report/xsd/", "getCurrentObject");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, id
		}, ReportTuning.class);
		if((objArray!=null) && (objArray.length!=0)) return (ReportTuning) objArray[0];
		return null;
	}
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object on each call keeps a caller's changes to one template from
		// leaking into the next.
		_searchCriteria = new ReportTuningSearchCriteria();
		return _searchCriteria;
	}

	
	@Override
	public Long _universalGetId(Object _object) {
		// A null argument causes NullPointerException on getId, and an object of another type
		// causes ClassCastException.
		return( (ReportTuning)(_object)).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria) {
		// Passing an InvocationContext implementation other than
		// ru.branerix.ws.objects.InvocationContext, or criteria other than
		// ReportTuningSearchCriteria, throws ClassCastException here.
		return getCount((InvocationContext)_invocationContext , (ReportTuningSearchCriteria)_searchCriteria);
	} 
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria, Long _rowId) {
		return getRowIndex((InvocationContext)_invocationContext, (ReportTuningSearchCriteria)_searchCriteria, _rowId);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria) {
		return getList((InvocationContext)_invocationContext, (ReportTuningSearchCriteria)_searchCriteria);
	}
	
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		// Fetches the single entity through the dedicated remote getCurrentObject operation
		// instead of a list load filtered by id.
		return getCurrentObject((InvocationContext)_invocationContext, _currentRowId);
	}
	
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		erase((InvocationContext)_invocationContext, _currentRowId);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Object _object) {
		return save((InvocationContext)_invocationContext, (ReportTuning)_object);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		delete((InvocationContext)_invocationContext, _currentRowId);
	}
}
