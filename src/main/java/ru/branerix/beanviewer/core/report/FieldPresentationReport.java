/*
 * Describes one report column bound to a bean property and, when the property's content class has
 * its own definition, expands it into nested sub-columns. setContent rebuilds listFPContent and
 * map by calling ReportProcessor.buildPresentation, which in turn builds further
 * FieldPresentationReport objects and calls setContent on them. A per-thread set of classes being
 * expanded stops this when a class reaches itself again. getListValue then turns one value into a
 * row, either the value alone or one cell per nested getter.
 */
package ru.branerix.beanviewer.core.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.branerix.beanviewer.core.FieldPresentation;

public class FieldPresentationReport extends FieldPresentation<Object>{
	private Class<?> content;
	private Class<?> propertyType;
	

	/**
	 * Starts true, and setContent leaves it unchanged for a null or Object content class, so
	 * getListValue then returns the value as a single cell.
	 */
	private boolean empty=true;
	
	public Class<?> getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(Class<?> propertyType) {
		this.propertyType = propertyType;
	}

	private List<String> listFPContent=new ArrayList<String>();
	private HashMap<String, FieldPresentationReport> map=new HashMap<String, FieldPresentationReport>();
	
	public List<String> getListFieldContent() {
		return listFPContent;
	}
	public FieldPresentationReport getFieldPresentationReportContent(String property) {
		return map.get(property);
	}
	public Class<?> getContent() {
		return content;
	}


	/**
	 * Read only by setContent, so a keycontentview field property must be added before setContent
	 * runs for it to pick the nested view.
	 */
	private String keyContentView="";

	/**
	 * Each thread gets its own set, so expansions running on different threads do not block each
	 * other.
	 */
	private static final ThreadLocal<Set<Class<?>>> contentInProgress=new ThreadLocal<Set<Class<?>>>(){
		@Override
		protected Set<Class<?>> initialValue(){
			return new HashSet<Class<?>>();
		}
	};
	 

	
	@Override
	public void addFieldProperty(String key,String value){
		super.addFieldProperty(key, value);
		// Matched case-insensitively, so "KeyContentView" and "keycontentview" both set the view
		// key.
		if(key.toLowerCase().equals("keycontentview")){
			keyContentView=value;
		}
	}

	public void setContent(Class<?> content) {
		this.content = content;
		listFPContent=new ArrayList<String>();
		map=new HashMap<String, FieldPresentationReport>();
		if(content!=null && !content.equals(Object.class)){
			List<FieldPresentationReport> l=null;
			Set<Class<?>> inProgress=contentInProgress.get();
			// add returns false when this class is already being expanded on this thread, e.g. a
			// class A with a property of type A, so the inner setContent(A) skips building and l
			// stays null. The finally block removes it even if building throws, so later uses of
			// the class expand again.
			if(inProgress.add(content)){
				try{
					l=ReportProcessor.buildPresentation(content,keyContentView,null);
				}
				finally{
					inProgress.remove(content);
				}
			}
			// A null list means the content class has no definition or is already being expanded,
			// so the column stays a single cell named after its own property.
			if(l==null){
				empty=true;
				listFPContent.add(getProperty());
			}
			else{
				empty=false;
				for(FieldPresentationReport fp:l){
					map.put(fp.getProperty(), fp);
					listFPContent.add(fp.getProperty());
				}
			}
		}
	}

	public List<Object> getListValue(Object o){
		List<Object> l=new ArrayList<Object>();
		if(isEmpty()){
			l.add(o);
		}
		else{
			for(String s:listFPContent){
				FieldPresentationReport fp=map.get(s);
				try {
					// Cells follow listFPContent order; a getter that throws yields null, so the
					// row keeps its width.
					l.add(fp.getGetter().invoke(o));
				} catch (Exception e) {
					e.printStackTrace();
					l.add(null);
				}
			}
		}
		return l;
	}
	
	
	
	
	@Override
	public int compareTo(FieldPresentation<Object> fr) {
		// Orders ascending by getOrder, with null sorting first: this order 3 against another of
		// order 5 gives -1.
		return fr==null? 1:fr.getOrder()<getOrder() ? 1 : fr.getOrder()>getOrder()? -1 : 0;
	}

	@Override
	public List<Object> getSelectedItems() {
		return null;
	}

	@Override
	public int[] getSelectedRows() {
		return null;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

}
