package ru.branerix.beanviewer.core.additional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.validator.Validator;

/**
 * Static facade over one globally registered AddFieldInterface; until setFieldInterface is called
 * every method returns null or does nothing, so callers must handle null results.
 */
public class AddFieldManager {
	
	static AddFieldInterface fieldInterface;
	
	public static AddFieldInterface getFieldInterface() {
		return fieldInterface;
	}

	/**
	 * Функция позволяет задать объект, интерфейс методы котрого для получения дополнительных полей
	 * @param fieldInterface
	 */
	public static void setFieldInterface(AddFieldInterface fieldInterface) {
		AddFieldManager.fieldInterface = fieldInterface;
	}
	
	/**
	 * Получить значения для дополнительных полей для конкретного объекта.
     * Символ '0' обозначает, что у данного поля нет значения 
	 * @param obj
	 * @param fileds
	 * @return
	 */
	public static HashMap<Long, String> getValues(Object obj, Long[] fileds) {
		if (fieldInterface==null) return null;
		return fieldInterface.getValues(obj, fileds);
	}
	
	/**
	 * Задать значения для дополнительных полей
	 * @param obj
	 * @param values
	 */
	public static void setValues(Object obj, HashMap<Long, String> values) {
		if (fieldInterface==null) return;
		fieldInterface.setValues(obj, values);
	}
	
	/**
	 * Получить объект по его представлению в виде строки.
	 * @param value
	 * @param content
	 * @return
	 */
	public static Object getObjectByString(String value, Class<?> content){
		if (fieldInterface==null) return null;
		return fieldInterface.getObjectByString(value,content);
	}
	/**
	 * Получить строковое представление по объекту
	 * @param value
	 * @param content
	 * @return
	 */
	public static String getStringByObject(Object value, Class<?> content){
		if (fieldInterface==null) return null;
		return fieldInterface.getStringByObject(value,content);
	}
	
	/**
	 * Unlike the other members this is an instance method, so it needs an AddFieldManager object
	 * even though it only reads the static interface.
	 */
	public List<AddField> getAddFieldToClass(Class<?> clazz) {
		if (fieldInterface==null) return null;
		return fieldInterface.getAddFieldToClass(clazz);
	}
	
	
	/**
	 * Returns null, not an empty list, when no interface is set or it reports no fields for the
	 * class.
	 */
	public static <T> List<FieldPresentation<T>> getAddFieldRowsToClass(
			UIFactory<T> factory, Class<?> clazz) {
		if (fieldInterface == null) return null;
		List<AddField> l = fieldInterface.getAddFieldToClass(clazz);
		if (l != null && l.size() > 0) {
			List<FieldPresentation<T>> rows = new ArrayList<FieldPresentation<T>>();
			for (AddField af : l) {
				rows.add(createPresentator(factory,af));
			}
			// Sorting relies on FieldPresentation's own ordering; the order set from getNpp in
			// createPresentator is what a maintainer would expect it to use.
			Collections.sort(rows);
			return rows;
		}
		return null;
	}

	private static <T> FieldPresentation<T> createPresentator(
			UIFactory<T> factory, AddField af) {
		FieldPresentation<T> fr=new FieldPresentation<T>();
		fr.setAddField(true);
		fr.setLabel(af.getTitle());
		fr.setOrder(af.getNpp());
		fr.setProperty(af.getName());
		fr.setId(af.getId());
		FieldViewer<T> viewer=null;
		// With a null factory the presentation gets no viewer at all, only label, order, property
		// and id.
		if (factory!=null){
			viewer=new MainViewerAddFields<T>(factory);
			((MainViewerAddFields<T>)viewer).setProperty(af.getProperties());
			viewer.setTitle(fr.getLabel());
			// Additional field values travel as strings, so the outer viewer always declares
			// String content regardless of the inner viewer.
			viewer.setContentClass(String.class);
			if (af.isRequired()){
				// Validator creation failures are only printed; the field then stays usable but
				// without the required check.
				try {
					viewer.addValidator((Validator)Validator.getValidator("Неопределенное значение").newInstance(),"Поле '"+fr.getLabel()+"' должно быть заполнено ","IsNull","Неопределенное значение");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			fr.setViewer(viewer);
			// The key joins the viewer class name, the optional object class name and the field
			// name, e.g. a null class gives viewer name plus field name directly.
			viewer.setKey(viewer.getClass().getName()+
					(af.getClassObj()==null ? "" : af.getClassObj().getName())+
					af.getName());
		}
		return fr;
	}
}
