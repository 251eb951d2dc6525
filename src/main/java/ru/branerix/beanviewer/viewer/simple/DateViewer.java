/*
 * Shows a Date as text in a factory-made text component and parses the text back. setValue picks
 * the pattern the first time if no "format" property has set one: a Timestamp gets the
 * date-with-time pattern and any other Date gets the date-only pattern. getValue parses with that
 * same pattern. setUIProperties applies the pattern and the horizontal alignment from a
 * DateViewerUIProperties object.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.text.DateFormatter;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DateViewer<T> extends FieldViewer<T> implements SwingItem {
	/**
	 * Both patterns are shared by every instance. realFormat points at one of them rather than a
	 * copy.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
	private static SimpleDateFormat dateWithTimeFormat = new SimpleDateFormat("dd MMMM yyyy   HH:mm:ss");

	protected Date date;
	protected T field;
	/**
	 * Stays null until a "format" property is accepted or setValue first receives a Date. After
	 * that, setValue no longer picks a pattern by type.
	 */
	protected SimpleDateFormat realFormat = null;
	private DateViewerUIProperties viewerProperty;
	
	public DateViewer(UIFactory<T> factory) {
		super(factory);
		// The same component is created once and returned on every getComponent call.
		field = getFactory().getTextField();
		// Viewers start read-only. The override also makes the text component non-editable.
		setEditable(false);
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		// Colors are reapplied on each call because the one component is reused for selected and
		// unselected rendering.
		getFactory().setBFColorsToComponent(field, isSelected);
		return field;
	}

	@Override
	public Object getUIProperties() {
		return viewerProperty;
	}


	@Override
	public Class<?> getUIPropertiesClass() {
		return DateViewerUIProperties.class;
	}

	@Override
	public Object getValue() {
		try {
			// Empty text clears the date; when parsing fails, the previous date is returned
			// unchanged.
			if(!(getFactory().getTextFromComponent(field)).isEmpty())
				date = (Date) new DateFormatter(realFormat).stringToValue(getFactory().getTextFromComponent(field));
			else
				date = null;
		} catch (Exception e) {
			return date;
		}
		return date;
	}

	@Override
	public void setChangeValueAction(
			BeanViewerAction<ViewerContext> changeAction) {
		getFactory().addActionToComponent(field, changeAction);
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		getFactory().setComponentEditable(field, editable);
	}
	
	@Override
	public void setPropertyField(String key, String value) {
		// The key is matched case-insensitively, so "Format" also works. An invalid pattern makes
		// the SimpleDateFormat constructor throw, and that exception is swallowed, so realFormat
		// keeps its previous value.
		if(key.toLowerCase().equals("format")){
			try{
				SimpleDateFormat newFormat = new SimpleDateFormat(value);
				realFormat = newFormat;
			}catch(Exception e){
				
			}
		}
		// Every key, including "format", is also passed to the superclass.
		super.setPropertyField(key, value);
	}
	
	@Override
	public void setUIProperties(Object viewerProperty) {
		this.viewerProperty = (DateViewerUIProperties) viewerProperty;
		// The pattern goes through setPropertyField, so an invalid pattern from the properties is
		// ignored in the same way.
		setPropertyField("format", this.viewerProperty.getFormat());
		// The "left" default covers alignment values other than the three handled cases, for
		// example LEADING.
		String val = "left";
		switch (this.viewerProperty.getHorizontalAlignment()) {
		case SwingConstants.CENTER:
			val = "center";
			break;
		case SwingConstants.LEFT:
			val = "left";
			break;
		case SwingConstants.RIGHT:
			val = "right";
			break;
		}
		getFactory().setPropertyToComponent("horizontalAlignment", val, field);
	}
	
	@Override
	public void setValue(Object object) {
		// Once a Timestamp has chosen the time pattern, later plain Dates keep that pattern. A
		// non-Date value chooses nothing.
		if(realFormat==null){
			// Timestamp extends Date, so it is checked first to get the time-of-day pattern.
			if(object instanceof Timestamp){
				realFormat = dateWithTimeFormat;
			}else if(object instanceof Date){
				realFormat = dateFormat;
			}
		}
		// A non-null value that is not a Date throws ClassCastException here.
		date = (Date) object;
		try {
			getFactory().setTextToComponent(field, new DateFormatter(realFormat).valueToString(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// For null, the text is cleared after formatting, so the field ends up empty whatever the
		// formatter produced.
		if(object == null){
			getFactory().setTextToComponent(field, "");
		}
		getFactory().setEmptyBorderToComponent(field);
	}

}
