/*
 * Keeps a static registry that maps integer variable-type codes to PluginsVariable descriptors and
 * turns values into text through them. The static initializer registers the eight codes declared
 * here through the add overloads. The three conversion methods look up a descriptor by code and
 * build a new converter by reflection on each call. They return an empty string when no text can
 * be produced. Callers must pass a registered code, because the conversion methods use the
 * looked-up descriptor without a null check.
 */
package ru.raltezo.common.plugin;

import java.util.Date;
import java.util.HashMap;

import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class PluginsVariableFactory {
	/**
	 * Public and mutable, and add stores into it with HashMap.put, so registering an existing code
	 * replaces the earlier descriptor; getContentClass returns null for an absent code.
	 */
	public static HashMap<Integer,PluginsVariable> varList = new HashMap<Integer, PluginsVariable>();
	
	// массив параметров для плагинов
	public static final Integer DateVar = 1;				// дата
	public static final Integer BooleanVar = 2;			// boolean
	public static final Integer StringVar = 3;			// String константа
	public static final Integer IntegerVar = 4;			// Integer константа
	public static final Integer MonthYear = 5;			// month+year(period)
	public static final Integer DateTimeVar = 6;			// dateTime(dd.MM.yyyy HH:mm:ss)
	public static final Integer TimeVar = 7;				// time(HH:mm)
	public static final Integer TimeSecVar = 8;			// time(HH:mm:ss)
	
	static{
		// DateVar, StringVar and IntegerVar get no UI properties, so the conversion methods never
		// call setFormat for them and the converter keeps its own format; StringVar has no
		// converter at all, so its values go through the plain String cast.
		add(DateVar,"Дата",DateWithButton.class,Date.class,
				new String[]{"Неопределенное значение:Дата должна быть установлена:IsNull"},DateToStringFormat.class);
		// The five-argument add registers no validators for this code.
		add(BooleanVar,"Да/Нет",BooleanFRCViewer.class,Boolean.class,BooleanToString.class);
		add(StringVar,"Строковая константа",DefaultViewer.class,String.class,
				new String[]{"Неопределенное значение:Константа должна быть установлена:IsNull"},null);
		add(IntegerVar,"Числовая константа",DefaultViewer.class,Integer.class,
				new String[]{"Неопределенное значение:Константа должна быть установлена:IsNull"}
		,IntegerToStringFormat.class);
		// These four codes share Date and DateToStringFormat and differ only in the format=...
		// entry of propertiesUI, whose text after '=' (for example MMMM yyyy here) the conversion
		// methods pass to setFormat.
		add(MonthYear,"Период",DateWithButton.class,new String[]{"format=MMMM yyyy"},null,
				new String[]{"Неопределенное значение:Период должен быть установлен:IsNull"},Date.class,DateToStringFormat.class);
		add(DateTimeVar,"Дата и время",DateWithoutButton.class,new String[]{"format=dd.MM.yyyy HH:mm:ss"},null,
				new String[]{"Неопределенное значение:Дата и время должны быть установлены:IsNull"}, Date.class, DateToStringFormat.class);
		add(TimeVar,"Время",DateWithoutButton.class,new String[]{"format=HH:mm"},null,
				new String[]{"Неопределенное значение:Время должно быть установлено:IsNull"}, Date.class, DateToStringFormat.class);
		add(TimeSecVar,"Время с секундами",DateWithoutButton.class,new String[]{"format=HH:mm:ss"},null,
				new String[]{"Неопределенное значение:Время с секундами должно быть установлено:IsNull"}, Date.class, DateToStringFormat.class);
	}
	/**
	 * Выдает по значению переменной то преобразование в строку, которое определено для переменой ClassTostring
	 * @param type
	 * @param val
	 * @return
	 */
	public static String valueToViewString(Integer type, Object val) {
		// With no converter class the value is cast to String: a non-String value fails the cast
		// and gives an empty string, while null casts to null and is returned as null.
		Class<?> valToString = varList.get(type).getValueToString();
		
		if (valToString == null) {
			try{
				return (String)val;
			} catch (Exception e){
				return "";
			}
		}
		
		ClassToString vie = null;
		try {
			
			// Needs an accessible no-argument constructor; the two reflective failures are printed
			// and turned into an empty string.
			vie = (ClassToString) valToString.newInstance();
			
			String[] propertiesUI = varList.get(type).getPropertiesUI();
			
			if(propertiesUI!=null&&propertiesUI.length>0) {
				
				String formatString = null;
				
				// Only the first entry containing format in any letter case is used, and the loop
				// stops there even if it has no '=', leaving formatString null; for
				// format=HH:mm:ss, split with limit 2 gives format and HH:mm:ss, so a later '='
				// would stay in the pattern.
				for(int i=0; i<propertiesUI.length; i++) {
					if (propertiesUI[i].toLowerCase().indexOf("format")>-1) {
						String[] pair = propertiesUI[i].split("=", 2);
						
						if (pair.length==2) formatString = pair[1].trim();
						break;
					}
				}
				
				if (formatString!=null) vie.setFormat(formatString);
				
			}
			
			// This method calls toScreenString, while valueToString calls toViewString; the lookup
			// and format steps are otherwise the same.
			String rez = vie.toScreenString(val);
			if (rez!=null) return rez;
			return "";
		} catch (InstantiationException e) {
			e.printStackTrace();
			return "";
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return "";
		}
	}
	/**
	 * Выдает по значению переменной то преобразование в строку, которое определено для переменой ClassTostring
	 * @param type
	 * @param val
	 * @return
	 */
	public static String valueToString(Integer type, Object val) {
		Class<?> valToString = varList.get(type).getValueToString();
		
		if (valToString == null) {
			try{
				return (String)val;
			} catch (Exception e){
				return "";
			}
		}
		
		ClassToString vie = null;
		try {
			
			vie = (ClassToString) valToString.newInstance();
			
			String[] propertiesUI = varList.get(type).getPropertiesUI();
			
			if(propertiesUI!=null&&propertiesUI.length>0) {
				
				String formatString = null;
				
				for(int i=0; i<propertiesUI.length; i++) {
					if (propertiesUI[i].toLowerCase().indexOf("format")>-1) {
						String[] pair = propertiesUI[i].split("=", 2);
						
						if (pair.length==2) formatString = pair[1].trim();
						break;
					}
				}
				
				if (formatString!=null) vie.setFormat(formatString);
				
			}
			
			String rez = vie.toViewString(val);
			if (rez!=null) return rez;
			return "";
		} catch (InstantiationException e) {
			e.printStackTrace();
			return "";
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return "";
		}
	}
	/**
	 * Выдает по значениям переменных то вычисляемое преобразование в строку, которое определено для переменой ClassTostring
	 * @param type
	 * @param listVar
	 * @param listRez
	 * @return
	 */
	public static String calcValueToString(Integer type, IntegrationTuningVar[] listVar, Object[] listRez) {
		// Unlike the single-value methods, a missing converter gives an empty string and no format
		// from propertiesUI is applied; the converter builds the text from the variables and their
		// matching results.
		Class<?> valToString = varList.get(type).getValueToString();
		
		if (valToString == null) {
			return "";
		}
		
		ClassToString vie = null;
		try {
			
			vie = (ClassToString) valToString.newInstance();
			String rez = vie.toViewCalcString(listVar,listRez);
			if (rez!=null) return rez;
			return "";
		} catch (InstantiationException e) {
			e.printStackTrace();
			return "";
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * The shorter overloads pass null for the properties and validators they lack, so every
	 * registration ends in the eight-argument add.
	 */
	public static void add(Integer indVariable,String title, Class<?> viewer, Class<?> content,Class<?> valToString){
		add(indVariable,title,viewer,null,null,null, content,valToString);
	}
	
	public static void add(Integer indVariable,String title, Class<?> viewer,Class<?> content,String[] validators,Class<?> valToString){
		add(indVariable,title,viewer,null,null,validators,content,valToString);
	}
	
	public static void add(Integer indVariable,String title, Class<?> viewer,
			String[] propertiesUI,
			String[] propertiesField, 
			String[] validators, Class<?> content,Class<?> valToString){
		PluginsVariable pvClass = new PluginsVariable(title, viewer, propertiesUI, propertiesField, validators, content,valToString);
		varList.put(indVariable, pvClass);
	}
	
	public static Class<?> getContentClass(Integer indVariable){
		PluginsVariable pvClass = varList.get(indVariable);
		if (pvClass == null) return null;
		return pvClass.getContent();
	}

}
