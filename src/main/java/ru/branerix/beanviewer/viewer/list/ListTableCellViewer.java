/*
 * Renders an array or collection cell value as a short comma-separated text summary, which is then
 * passed to the default cell viewer.
 */
package ru.branerix.beanviewer.viewer.list;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;

public class ListTableCellViewer<T> extends DefaultTableCellViewer<T> {

	public ListTableCellViewer(UIFactory<T> factory) {
		super(factory);
	}
	/**
	 * A non-null value that is not an array is cast to Collection; null or empty input gives an
	 * empty string.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void setValue(Object object) {
		String s="";
		if (object != null) {
			Collection<?> o;
			if (object.getClass().isArray()) {
				// copy the array elements, works for primitive arrays as well
				int len=Array.getLength(object);
				List<Object> l=new ArrayList<>(len);
				for (int i=0;i<len;i++) l.add(Array.get(object, i));
				o=l;
			} else
				o=(Collection<?>)object;
			if (o.size()>0){
				// Sorts a copy with nulls last, and only when the first element is non-null and
				// Comparable.
				if (o.iterator().next() != null && Comparable.class.isAssignableFrom(o.iterator().next().getClass())) {
					 o = new ArrayList<>(o);
					Collections.sort((ArrayList) o, Comparator.nullsLast(Comparator.naturalOrder()));
				}
				for (Object o2:o) {
					s+=String.valueOf(o2)+", ";
					// For the values 1 to 10 the text passes 20 characters after "7, ", giving "1,
					// 2, 3, 4, 5, 6, 7" once the trailing separator is cut.
					if(s.length()>20)break;
				}
				s=s.substring(0, s.length()-2);
			}
		}
		super.setValue(s);
	}
}
