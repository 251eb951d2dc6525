/*
 * Edits an array of Long values as one text field of numbers separated by ';'. getValue parses the
 * text back into an array, and setValue joins an array into that text.
 */
package ru.raltezo.cartography.exportimport.viewer;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;

public class LongArrayViewer<T> extends DefaultViewer<T> implements SwingItem {

	/**
	 * Holds the last array passed to setValue; getValue reads the text field, not this array.
	 */
	Long[] value;

	public LongArrayViewer(UIFactory<T> factory) {
		super(factory);
		init();
	}


	private void init() {
		getFactory().setPropertyToComponent("minsize", "100x24", jtf);
		getFactory().setPropertyToComponent("background", "#FFFFFF", jtf);
		// The flag is cleared before the validator action is installed.
		firstValidatorInstalled = false;
		
		setActionToValidator();
	}

	/*
	 * Parses a ';'-separated list of numbers.
	 */
	@Override
	public Object getValue() {
		String value = getFactory().getTextFromComponent(jtf);
		// Empty text yields null rather than an empty array.
		if ("".equals(value)){
			return null;
		}
		// For "5;7", this returns {5, 7}. split drops trailing empty parts, so "5;7;" also gives
		// {5, 7}, but "5;;7" has an empty middle part and parseLong throws NumberFormatException.
		String parts[] = value.split(";");
		Long[] res = new Long[parts.length];
		for (int i=0; i < res.length; i++){
			res[i] = Long.parseLong(parts[i]);
		}
		return res;
	}
	
	@Override
	public void setValue(Object object) {
		this.value = (Long[])object;
		StringBuilder res = new StringBuilder();
		if (value != null){
			for(Long item: value){
				if (res.length() > 0){
					res.append(";");
				}
				res.append(item.toString());
			}
		}else{
			// A null array leaves the text empty and resets the field to 100x24.
			getFactory().setComponentSize(jtf, 100, 24);
		}
		getFactory().setTextToComponent(jtf, res.toString());
	}

}
