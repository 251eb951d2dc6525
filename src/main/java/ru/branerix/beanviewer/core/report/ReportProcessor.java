/*
 * Turns a class's definition, looked up by class and view key, into a list of
 * FieldPresentationReport objects by matching each defined field to a JavaBeans property found
 * through Introspector. Each match is built by createFPR, whose setContent call can re-enter
 * buildPresentation for nested content classes. A null result means the class has no definition,
 * which callers treat as no nested columns.
 */
package ru.branerix.beanviewer.core.report;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.core.processor.FieldDefinition;

public class ReportProcessor {

	
	public static List<FieldPresentationReport> buildPresentation(Class<?> clazz,String keyView,Report r){
		ClassDefinition cd= FieldPresentation.getClassDefinitionByProcessor(clazz, keyView);
		// Set before the null check, so the report also records a missing definition.
		if(r!=null){
			r.setClassDefinition(cd);
		}
		if(cd==null)return null;
		List<FieldPresentationReport> rows=new ArrayList<FieldPresentationReport>();
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(clazz);
			// Output follows the definition's field order; a field with no matching bean property
			// is skipped without notice.
			for (FieldDefinition fd : cd.getFields()) {
				PropertyDescriptor propertyDescriptor = null;
					for(PropertyDescriptor pd:beanInfo.getPropertyDescriptors()) {
						if(pd.getName().equals(fd.getBeanPropertyName())) {
							propertyDescriptor=pd;
                		 break;
                			}
					}				

				if (propertyDescriptor != null) {							
					// The definition's title wins; without one the descriptor's display name
					// becomes the label.
					rows.add(createFPR(fd.getTitle()!=null?fd.getTitle():propertyDescriptor.getDisplayName(), fd.getOrder(),fd.getPropertiesLayout() ,fd.getPropertiesField(), propertyDescriptor,fd.getContent(),fd.getMaster(),fd.isShowInManagerPanel(),fd.getTitleInManagerPanel(),clazz));	
			
				}
			}
		} catch (IntrospectionException e) {}

		// If introspection fails, the rows built so far are returned, possibly an empty list
		// rather than null.
		return rows;
	} 
	
	
	
	
	public static FieldPresentationReport createFPR(String title, int order,String propertiesLayout,String[] propertiesField, PropertyDescriptor propertyDescriptor, Class<?> contentClass,String master,boolean showInManagerPanel, String titleInManagerPanel, Class<?> clazz){
    	FieldPresentationReport fr=new FieldPresentationReport();
		fr.setLabel(title);
		fr.setOrder(order);
		if(propertyDescriptor!=null)
		    fr.setProperty(propertyDescriptor.getName());
		fr.setMaster(master);
		fr.setPropertiesLayout(propertiesLayout);
		fr.setLabelInManagerPanel(titleInManagerPanel);
		
		// Both the type and the getter stay null when no descriptor is given.
		fr.setPropertyType(propertyDescriptor==null?null:propertyDescriptor.getPropertyType());
		
		fr.setGetter(propertyDescriptor==null?null:propertyDescriptor.getReadMethod());
		if(propertiesField!=null){
			for(String property:propertiesField){
				// The limit of 2 keeps later '=' in the value: "a = b=c" gives key "a" and value
				// "b=c"; entries with no '=' are ignored.
				String[] pair=property.split("=",2);
				if(pair.length==2){
					fr.addFieldProperty(pair[0].trim(), pair[1].trim());
				}
			}
		}
		// For arrays and collections the declared content class wins, because the element type is
		// not known from the property type. Without one, or for scalar properties, the property
		// type itself is used. It is set after the field properties, so a keycontentview entry
		// chooses the nested presentation's view.
		fr.setContent(propertyDescriptor!=null && (propertyDescriptor.getPropertyType().isArray() || Collection.class.isAssignableFrom(propertyDescriptor.getPropertyType())) && contentClass!=null?contentClass:(propertyDescriptor==null?contentClass:propertyDescriptor.getPropertyType()));
		fr.setShowInManagerPanel(showInManagerPanel);
		return fr;
    }
	
	
}
