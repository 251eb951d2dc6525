/*
 * Text-field viewer for Double values. setValue renders through getStringFromDouble and getValue
 * parses through getDoubleFromString. Both helpers use plain Double text unless a "format"
 * property has installed a DecimalFormat. A "scale" property adds a regular-expression validator
 * that limits the fraction digits typed. The nested table-cell viewer, returned by
 * getTableCellViewerClass, right-aligns its text and applies the same "format" handling.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DoubleViewer<T> extends DefaultViewer<T> implements SwingItem {
	public static class DoubleTableCellViewer<T> extends DefaultTableCellViewer<T> {
		public int scale = 2;
		Double bd;
		private String format = null;
		DecimalFormat df;

		public DoubleTableCellViewer(UIFactory<T> factory) {
			super(factory);
			factory.setHorizontalAlignmentToTextField(jtf, "RIGHT");
		}

		@Override
		public void setPropertyField(String key, String value) {
			if (key.toLowerCase().equals("scale")) {
				scale = Integer.parseInt(value);
			}
			if (key.toLowerCase().equals("format")) {
				format = value;
				// The symbols are fixed regardless of locale. With pattern "#,##0.00", 1234.5
				// formats as "1 234.50".
				DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols();
				unusualSymbols.setDecimalSeparator('.');
				unusualSymbols.setGroupingSeparator(' ');
				df = new DecimalFormat(format, unusualSymbols);
			}
			super.setPropertyField(key, value);
		}

		@Override
		public void setValue(Object object) {
			bd = (Double) object;
			// Null clears the text. Without a format, display is left to the superclass.
			if (bd == null){
				getFactory().setComponentSize(jtf, 100, 24);
				getFactory().setTextToComponent(jtf, "");
			} else if(format==null){
				super.setValue(bd);
			} else {
				getFactory().setTextToComponent(jtf, df.format(bd));
			}
		}
	}

	
	Double bd;
	ViewerContext bvac;

	protected String format = null;
	public final int DEFAULT_SCALE = 4;
	private Integer scale = null;
	
	DecimalFormat df;

	public DoubleViewer(UIFactory<T> factory) {
		super(factory);
		init();
	}

	private void init() {
		// Sets a minimum size and a white background, then right-aligns the number.
		getFactory().setPropertyToComponent("minsize", "100x24", jtf);
		getFactory().setPropertyToComponent("background", "#FFFFFF", jtf);
		getFactory().setHorizontalAlignmentToTextField(getComponent(false, false), "RIGHT");
		// On focus, and only when editable, the text is selected so typing replaces it.
		getFactory().setActionOnFocusComponent(jtf, new BeanViewerAction() {
			@Override
			public void actionPerformed(Object message) {
				if (isEditable())
					getFactory().selectTextIntoTextField(jtf, null);
			}
		}, true, false);
		firstValidatorInstalled = false;
		setActionToValidator();
	}

	protected Double getDoubleFromString(String s) {
		if(format==null){
			// Commas become dots, so "3,14" parses as 3.14. Empty text gives null.
			s = s.replaceAll(",", ".");
			return ((s == null || s.equals("")) ? null : Double.parseDouble(s));
		} else {
			// In the formatted branch, empty text is parsed as "0" and unparseable text returns
			// 0.0, so this branch never yields null.
			s = s.replaceAll(",", ".");
			Number n=null;
			if ("".equals(s)) {
				s = "0";
			}
			try {
				n = df.parse(s);
				return n.doubleValue();
			} catch (ParseException e) {
				return 0.0;
			}
		}
	}

	@Override
	public Object getValue() {
		// The superclass returns the field's raw text.
		String s = (String) super.getValue();
		return getDoubleFromString(s);
	}

	@Override
	public void setValue(Object object) {
		bd = (Double) object;
		if (scale != null) {
			bd = bd == null ? null : bd;
		}
		if (bd == null){
			getFactory().setComponentSize(jtf, 100, 24);
		}
		getFactory().setTextToComponent(jtf, getStringFromDouble(bd));
	}

	protected String getStringFromDouble(Double bd) {
		if (bd == null) {
			return "";
		} else if(format==null){
			return bd.toString();
		} else {
			return df.format(bd);
		}
	}

	@Override
	public void setPropertyField(String key, String value) {
		
		if(key.toLowerCase().equals("scale")){
			scale = Integer.parseInt(value);
			// With scale 2, the pattern accepts an optional sign, digits, an optional dot and at
			// most 2 fraction digits. "-12.34" matches and "1.234" does not.
			String s="([-+]){0,1}\\d*\\.{0,1}\\d{0,"+(scale == null? DEFAULT_SCALE: scale)+"}";
			try {
				// Any exception from looking up or creating the validator is swallowed, and the
				// field is then left without the scale check.
				super.addValidator(Validator.getValidator("Регулярное выражение").newInstance(), "Неправильный формат числа", s, "Регулярное выражение");
			} catch (Exception e) {
			}
		}
		if(key.toLowerCase().equals("format")){
			format = value;
			DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols();
			unusualSymbols.setDecimalSeparator('.');
			unusualSymbols.setGroupingSeparator(' ');
			df = new DecimalFormat(format, unusualSymbols);
		}
		
		super.setPropertyField(key, value);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
		// The raw cast is needed because a class literal of the generic nested type cannot carry
		// T.
		return (Class) DoubleTableCellViewer.class;
	}

	@Override
	public void setBeanViewerActionContextToValidators(ViewerContext bvac) {
		// The context is stored locally before being passed on to the validators.
		this.bvac = bvac;
		super.setBeanViewerActionContextToValidators(bvac);
	}

}
