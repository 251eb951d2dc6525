/*
 * Builds a report model for one bean object fixed at construction. The constructor asks
 * ReportProcessor for the class's field presentations and indexes them three ways: by property
 * name, by the value of their "query" field property and by the value of their "parameter" field
 * property. Parameter methods read values from the bean through each parameter field's getter.
 * Query methods turn a query field's value into a table, one row per array or collection element,
 * or one row for a scalar, with columns from that field's nested presentation.
 */
package ru.branerix.beanviewer.core.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.viewer.list.ListWrapper;

public class Report {
	List<String> listfp;
	HashMap<String, FieldPresentationReport> map;
	/**
	 * Keyed by the "query" field property value; a later field with the same value replaces the
	 * earlier one.
	 */
	HashMap<String, FieldPresentationReport> mapquery;
	/**
	 * Keyed by the "parameter" field property value, with the same last-one-wins rule as mapquery.
	 */
	HashMap<String, FieldPresentationReport> mapparamets;
	private Object obj;


	private String keyView;
	private ClassDefinition classDefinition;
	
	
	public ClassDefinition getClassDefinition() {
		return classDefinition;
	}
	public void setClassDefinition(ClassDefinition classDefinition) {
		this.classDefinition = classDefinition;
	}
	public String getKeyView() {
		return keyView;
	}
	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}
	public Report(Object obj){
		this(obj,"");	
		
	}
	
	public String getReportTitle(){
		return classDefinition==null?"":classDefinition.getTitle();
	}
	
	public Report(Object obj,String keyView){
		// Passing this report lets the processor set classDefinition before the null check. A
		// class with no definition returns null, which leaves the report with no fields.
		List<FieldPresentationReport> l=ReportProcessor.buildPresentation(obj.getClass(),keyView,this);
		listfp=new ArrayList<String>();
		map=new HashMap<String, FieldPresentationReport>();
		mapquery=new HashMap<String, FieldPresentationReport>();
		mapparamets=new HashMap<String, FieldPresentationReport>();
		for(FieldPresentationReport fp:l==null?new ArrayList<FieldPresentationReport>():l){
			map.put(fp.getProperty(), fp);
			listfp.add(fp.getProperty());
			if(fp.getFieldProperties().get("query")!=null){
				mapquery.put(fp.getFieldProperties().get("query"), fp);
			}
					
			if(fp.getFieldProperties().get("parameter")!=null){
				mapparamets.put(fp.getFieldProperties().get("parameter"), fp);
			}
		}
		this.obj=obj;
		
	}
	
	public List<String> getListNameParametr(){
		// A new list in HashMap iteration order, not in field order.
		return new ArrayList<String>(mapparamets.keySet());
	}

	/**
	 * Holds a value for every parameter name, null where the getter could not be read.
	 */
	public HashMap< String,Object> getParametersValue(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		for(String s:mapparamets.keySet()){
			map.put(s, getParamValue(s));
		}
		return map;
	}
	/**
	 * Returns null both for an unknown name and when the getter throws, which callers cannot tell
	 * apart.
	 */
	public Object getParamValue(String name){
		FieldPresentationReport fp=mapparamets.get(name);
		if(fp==null){
			return null;
		}
		try {
			return fp.getGetter().invoke(obj);
		} catch (Exception e) {
		}
		return null;
	}
	public  Integer getCountQuery(){
		return mapquery.size();
	}
	
	public Set<String> getListQuery(){
		// Unlike getListNameParametr this returns the map's key set view rather than a copy.
		return mapquery.keySet();
	}
	
	public List<String> getListNameFieldByQuery(String q){
		FieldPresentationReport fp=mapquery.get(q);
		if(fp==null){
			return null;
		}
		return fp.getListFieldContent();
	}
	
	/**
	 * An array gives its length and a collection its size, e.g. a List of 3 gives 3; any other
	 * type counts as 1. An unknown query or any exception while reading gives 0.
	 */
	public  int getRowCountQuery(String q){
		FieldPresentationReport fp=mapquery.get(q);
		if(fp==null){
			return 0;
		}
		try{
		if(fp.getPropertyType().isArray()){
			return ((Object[])fp.getGetter().invoke(obj)).length;
		}
		else if(Collection.class.isAssignableFrom(fp.getPropertyType())){
			return ((Collection<?>)fp.getGetter().invoke(obj)).size();
		}
		else return 1;
	} catch (Exception e) {
		e.printStackTrace();
	}
		return 0;
	}
	
	public List<List<?>> getTableObjectBuQuery(String q){
		List<List<?>> map=new ArrayList<List<?>>();
		FieldPresentationReport fp=mapquery.get(q);
		if(fp==null){
			return map;
		}
		List<Object> l;
		try {
			// The value is wrapped in ListWrapper and iterated below, each element giving one row.
			if(fp.getPropertyType().isArray() || Collection.class.isAssignableFrom(fp.getPropertyType())){
				l=new ListWrapper<Object>(fp.getGetter().invoke(obj));
				
			}
			else{
				l=new ArrayList<Object>();
				l.add(fp.getGetter().invoke(obj));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return map;
		}
		for(Object o:l){
			// Each row's columns come from the query field's nested presentation, or the element
			// alone when it has none.
			map.add(fp.getListValue(o));
		}
			return map;	
	}
	
}
