/*
 * Defines a bean-viewer list view with one action button that reads a DBF table from a fixed
 * directory, prints its rows and inserts a sample row, plus a helper that fits one record's values
 * to DBF field types. The viewer gets the action through getF. When the button is pressed, the
 * action first refreshes the panel's main object, then reads and inserts through ReaderDBF,
 * restores the default locale and refreshes the panel UI.
 */
package ru.raltezo.vms.convert;

import com.linuxense.javadbf.DBFField;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Locale;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.dbf.ConnectionDBF;
import ru.raltezo.dbf.ReaderDBF;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Класс используется для связи с данными файла старой версии программы
 * 
 */
@ListView(views=@View(title="Связь со старой версией программы",actions={},layoutKeys="tabSplitPercentLayoutManager"))
public class LinkWithOld {
	
	// Padding source for character fields: the static block replaces the single space with a run
	// of 300 spaces, so appending it and cutting can fill fields of up to 301 characters.
	private static String SPACE_STRING=" ";
	static {
		StringBuilder sb= new StringBuilder();
		for (int i=0;i<300;i++) {
			sb.append(SPACE_STRING);
		}
		SPACE_STRING= sb.toString();
	}
	
	// Converts one record's values to the Java types used for each DBF field type; returns null
	// when either array is null, values needs at least as many entries as fields, and unmatched
	// types leave their slot null.
	private Object[] toArray(Object[] values,DBFField[] fields) {
		Object[] res=null;
		if (fields!=null && values!=null) {
			res=new Object[fields.length];
			for (int i= 0; i < fields.length; i++){
				DBFField field= fields[i];
				Object value= values[i];
				switch (field.getDataType()) {
					case 'C':	{
						String str= null;
						if (value==null)
							str= "";
						else
							str= value.toString();
						// A string whose length differs from the field length is padded and then
						// cut to the length minus one: for a 10-character field, "abc" becomes
						// "abc" plus 6 spaces, 9 characters in all.
						if (str.length()!= field.getFieldLength()){
							str= str+ SPACE_STRING;
							str= str.substring(0,field.getFieldLength()-1);
						}
						res[i]= str;
						break;
			        }
					case 'N':	{
						// A BigDecimal becomes a double and an Integer becomes a BigDecimal; any
						// other value leaves the slot null.
						if (value!= null){
							if (value instanceof BigDecimal)
								res[i]= ((BigDecimal)value).doubleValue();
							if (value instanceof Integer)
								res[i]= new BigDecimal((Integer)value);
						}
						break;
			        }
					case 'F':	{
						if (value!= null && value instanceof Float) {
							res[i]= ((Float)value).doubleValue();
						}
						break;
					}
					case 'L':	{
						if (value!= null && !(value instanceof Boolean)){
							res[i]= value;
						}
						break;
					}
					case 'D':	{
						if (value!= null && !(value instanceof Date)){
							res[i]= value;
						}
						break;
			        }
				}
			}
		}
		return res;
	}
	
	BeanViewerAction<ViewerContext> f = new BeanViewerAction<ViewerContext>() {

		@Override
		public void actionPerformed(Object par) {
			// The default locale is saved here and set back after the DBF calls, so any change
			// made in between does not stay in effect.
			Locale defaultLocale = Locale.getDefault();
			// Pushes pending edits into the main object before the file work starts.
			getContext().getParentContext().getPanel().updateMainObject();
			
			String filesPath="c:\\"+5+"\\"+"NAR_O"+"\\"+"NAR_2"+"\\";
			// получить данные из DBF
			String tableName="111";
			ReaderDBF readerDBF= new ReaderDBF(filesPath);
			ResultSet rs= readerDBF.getData(tableName);
			ConnectionDBF.sysoutRS(rs,tableName);
			// добавить данные в DBF
			String ss="'wwe проба 88'";
			try {
				// Round-tripping through CP866 turns characters that code page cannot hold into
				// '?'.
				ss = new String(ss.getBytes("CP866"),"CP866"); 
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Values are passed as SQL literal text: the string already carries its single quotes,
			// while the numbers are unquoted.
			readerDBF.insertData(tableName, new String[]{"char1","num1","float1"}, new String[]{ss,"36.3","37.1"});
			
			Locale.setDefault(defaultLocale);
			getContext().getParentContext().getPanel().updateUI();
		}

		@Override
		public String getName() {
			return "Начать";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}

	};
	
	// Exposes the action to the bean viewer as an action button with an empty title.
	@ListField(fields=@Field(viewer=ActionButton.class,order=40,propertiesLayout="Split1/v/l/0.5:0",title=""))
	public BeanViewerAction<ViewerContext> getF() {
		return f;
	}

	
}
