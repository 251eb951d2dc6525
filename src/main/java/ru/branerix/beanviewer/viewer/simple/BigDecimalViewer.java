/*
 * Text-field viewer for BigDecimal values with optional "scale" and "format" properties given
 * through setPropertyField. Without a format the text goes through DefaultViewer and is parsed as
 * a BigDecimal after commas become dots. With a format, a DecimalFormat using '.' as the decimal
 * separator and a space for grouping both writes and reads the field. Reads round HALF_UP to the
 * scale, or to 4 when no scale is set, and setting "scale" also installs a regex validator on the
 * fraction digits. The nested cell viewer renders the same way for tables, with a default scale of
 * 2.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
 * Виджет для отображения и ввода числа.
 */
public class BigDecimalViewer<T> extends DefaultViewer<T> implements SwingItem {

    /**
     * Last value given to setValue, after any rounding.
     */
    BigDecimal bd;
    ViewerContext bvac;
/**
 * Табличный виджет для отображения числа
 */
	public static class BigDecimalTableCellViewer<T> extends
			DefaultTableCellViewer<T> {

		/**
		 * Cell rounding scale, replaced by the "scale" property; 1.005 shows as 1.01 with HALF_UP.
		 */
		public int scale = 2;
		BigDecimal bd;

		public BigDecimalTableCellViewer(UIFactory<T> factory) {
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
				DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols();
				unusualSymbols.setDecimalSeparator('.');
				unusualSymbols.setGroupingSeparator(' ');
				df = new DecimalFormat(format, unusualSymbols);
			}
			super.setPropertyField(key, value);
		}

		private String format = null;
		DecimalFormat df;
		@Override
		public void setValue(Object object) {
			bd = (BigDecimal) object;
			// A null value renders as empty text with a fixed 100x24 size instead of going through
			// the plain renderer.
			bd = (bd == null) ? null : bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
			if(bd == null){
				getFactory().setComponentSize(jtf, 100, 24);
				getFactory().setTextToComponent(jtf, "");
			}else
				if(format == null)
					super.setValue(bd);
				else{
					// With format "#,##0.00", the value 1234.5 shows as "1 234.50".
					getFactory().setTextToComponent(jtf, df.format(bd));
				}
		}

	}

	public BigDecimalViewer(UIFactory<T> factory) {
		super(factory);
		init();
	}

	private void init() {
		getFactory().setPropertyToComponent("minsize", "100x24", jtf);
		getFactory().setPropertyToComponent("background", "#FFFFFF", jtf);
		getFactory().setHorizontalAlignmentToTextField(getComponent(false, false), "RIGHT");
		// When the field gains focus in editable mode, all its text is selected so typing replaces
		// the value.
		getFactory().setActionOnFocusComponent(jtf, new BeanViewerAction() {

			@Override
			public void actionPerformed(Object message) {
				if(isEditable())
				getFactory().selectTextIntoTextField(jtf, null);
			}
		}, true, false);
                firstValidatorInstalled = false;
                setActionToValidator();
	}
    private String format = null;
    /**
     * Used only when no "scale" property was given: reads round to 4 places, while setValue leaves
     * the scale unchanged.
     */
    public final int DEFAULT_SCALE = 4;
    private Integer scale = null;
    DecimalFormat df;
	@Override
	public Object getValue() {
                // Plain path: the text "3,14159" becomes "3.14159" and reads back as 3.1416 at the
                // default scale.
                if(format == null){
                    String s = (String) super.getValue();
                    s = s.replaceAll(",", ".");
                    return (s != null && !s.equals("")) ? new BigDecimal(s).setScale((scale == null) ? DEFAULT_SCALE : scale.intValue(), RoundingMode.HALF_UP) : null;
                } else {
        		String s = getFactory().getTextFromComponent(jtf);
                        s = s.replaceAll(",", ".");
                        Number n = null;
          		// With a format, empty text reads as zero, so this path never returns null.
          		if("".equals(s)) s = "0";//бывает не аккуратно, но пока так
                    try {
                        n = df.parse(s);
					// The parsed Number goes through a double, so 0.1 becomes its binary value
					// 0.1000000000000000055… before rounding to 0.1000 at scale 4.
					return new BigDecimal(n.doubleValue()).setScale(
							(scale == null) ? DEFAULT_SCALE
									: scale.intValue(), RoundingMode.HALF_UP);
                    } catch (ParseException ex) {
                		// Text the format cannot parse reads as zero at the current scale.
                		return new BigDecimal("0")
								.setScale(
										(scale == null) ? DEFAULT_SCALE
												: scale.intValue(),
										RoundingMode.HALF_UP);
                	}
                }
	}

	@Override
	public void setValue(Object object) {
		bd = (BigDecimal) object;
		// Without a scale the incoming value keeps its own scale for display.
		if (scale != null)
			bd = (bd == null) ? null : bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
		if(format == null)
			super.setValue(bd);
		else{
                    if(bd == null){
                    	getFactory().setTextToComponent(jtf, "");
                    }else{
				getFactory().setTextToComponent(jtf, df.format(bd));
                    }
		}
	}

	@Override
	public void setPropertyField(String key, String value) {
		if (key.toLowerCase().equals("scale")) {
			scale = Integer.parseInt(value);
                try{
                        // For scale 2 the pattern accepts "-12.34", "+.5" and "12." but not
                        // "1.234"; if creating the validator fails, the scale is still kept.
                        super.addValidator((Validator) Validator.getValidator("Регулярное выражение").newInstance(), //ссылка на класс
                                "Неправильный формат числа", //текс ошибки
                                "([-+]){0,1}\\d*\\.{0,1}\\d{0,"+((scale == null)?DEFAULT_SCALE:scale.intValue())+"}", //регулярное выражение
                                "Регулярное выражение");
                } catch(Exception e){
                    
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

	@Override
	public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
		return (Class) BigDecimalTableCellViewer.class;
	}
        
        @Override
        public void setBeanViewerActionContextToValidators(ViewerContext bvac){
            this.bvac = bvac;
            super.setBeanViewerActionContextToValidators(bvac);
        }
}
