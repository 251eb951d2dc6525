package ru.branerix.beanviewer.validator;

import java.util.HashMap;

import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Валидатор значения виджета.
 * 
 * <BR/> Предопределенные валидаторы:<BR/>
 * -Длина  <BR/>
 * -Минимум, максимум, мин-макс  <BR/>
 * -Имя класса  <BR/>
 * -Регулярное выражение  <BR/>
 * -Наличие файла или каталога  <BR/>
 * -Дата раньше, позднее, в интервале дат  <BR/>
 * -Неопределенное значение  <BR/>
 * 
 *  <BR/>
 *  Например:
 * <code>&#064;Validator(
 * freq=1000,
 * sync = true,
 * minValue=2,
 * maxValue=10,
 * validator = {
 * &#064;ValidationPair(alias=&quot;Длина&quot;,params={&quot;2-5&quot;}),
 * &#064;ValidationPair(alias=&quot;Мин-макс&quot;,params={&quot;2;20&quot;}),
 * &#064;ValidationPair(alias=&quot;Регулярное выражение&quot;,params={&quot;[0-9]{1,}&quot;})
 * })
 * </code>          
 * 	 <code>freq - время, через которое вызывается валидация (в миллисекундах)</code><br/>
 * sync - проверка при каждом изменении содержимого<br/>
 * checkFormat-проверка формата введенных данных
 * (проверяет, что формат строки не позволяет ее привести к типу данных, понятному вьюеру) 
 */
public abstract class Validator {

	private ViewerContext bvac;
	
	/**
	 * Получение списка - типов проверок (например "длина")
	 * @return - массив типов
	 */
	public abstract String[] getNames();

	/**
	 * Стартовый метод валидации
	 * @param parameters - набор параметров (например 2-10 для длины)
	 * @param name - тип проверки (например, длина)
	 * @return <code>true</code> - успешное прохождение проверки
	 */
	public abstract boolean validate(String parameters, String name);
	
	public void setBeanViewerActionContext(ViewerContext bvac) {
		this.bvac = bvac;
	}	
	
	public ViewerContext getBeanViewerActionContext() {
		return bvac;
	}
	
	/**
	 * Maps each check name to its class; a name given by two classes keeps the one registered
	 * last.
	 */
	private static HashMap<String, Class<? extends Validator>> validators;
	
	/**
	 * Returns null for an unknown name.
	 */
	public static Class<? extends Validator> getValidator(String name) {
		return validators.get(name);
	}
		
	/**
	 * The class needs a public no-argument constructor; it is created once only to read its names,
	 * and on failure nothing is added and false is returned.
	 */
	public static boolean register(Class<? extends Validator> vc) {
		if	(validators == null) {
			validators = new HashMap<String, Class<? extends Validator>>();
		}
		try {
			Validator v = vc.newInstance();
			for	(String name : v.getNames())
				validators.put(name, vc);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	static {
		register(LengthValidator.class);
		register(MinMax.class);
		register(RegexpValidator.class);
		register(DateValidator.class);
		register(IsNullValidator.class);
		register(ClassNameValidator.class);
		register(FileValidator.class);
		register(ValidatorDatePeriod.class);
	}
}
