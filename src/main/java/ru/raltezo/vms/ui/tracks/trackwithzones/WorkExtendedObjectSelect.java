/*
 * Table extension that makes the "showOnMap" column reflect the bean's shared showItems list
 * instead of a property value. getFieldPresentation must run first, because it parses the row
 * fields and records the column index. getValueFromObject then checks that index on each cell
 * read.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class WorkExtendedObjectSelect<T> extends TableWithModel.WorkExtendedObject<T>{
	
	// column of the "showOnMap" property, -1 if the item has none
	Integer index  ;
	
	
	public WorkExtendedObjectSelect(TableWithModel<T> table) {
		super(table);
	}
	
	
	@Override
	public Object getValueFromObject(int column, Object o)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		
		// For example, fields name, showOnMap and type give index 1. Column 1 then answers true or
		// false from showItems, and every other column uses the default lookup.
		if(index>=0){
			if(column == index){
				 // The bean is found through the table's viewer and its parent panel context, so
				 // the table must sit inside that panel.
				 TrackInRealTimeWithZones et = (TrackInRealTimeWithZones)((PanelContext)getTm().getViewer()
						 .getViewerContext()
						 .getParentContext())
						 .getPanel().getObject();
			  
				 if(et .getShowItems().contains(o)  ){
					return true;
				 }
				 return false;
			}
		}
		return super.getValueFromObject(column, o);
	}
	
	@Override
	  public List<FieldPresentation<T>> getFieldPresentation( Class<?> item,  UIFactory<T> factory,  String keyContentProperties,  ViewerContext vc){
		 
		// Fields are parsed with the key "panelInlist", and the passed ViewerContext is not used.
		List<FieldPresentation<T>> l = FieldPresentation.parse(item, null, factory, "panelInlist", keyContentProperties);
		
		FieldPresentation<T> select =  null;
		for (FieldPresentation<T> fp : l) {
			if( fp.getProperty().equals("showOnMap"))
			{
				select = fp;
				break;
			}
		}
		// With no such field, select stays null and indexOf finds nothing, giving -1 and turning
		// the override off.
		index = l.indexOf(select);
		
		return l;
	}


}
