/*
 * Horizontal radio-button viewer that offers the encodings Cp1251 and UTF8.
 */
package ru.raltezo.cartography.exportimport.viewer;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;

public class RadioButtonEncode<T> extends RadioButtonViewer<T> {

	public RadioButtonEncode(UIFactory<T> factory) {
		super(factory);
	}

	public Integer getDisposition(){
		return HORIZONTAL;
	}

	public List<?> getRadioElement(){
		// A new list is built on every call, so callers cannot change a shared list.
		List<String> list = new ArrayList<String>();
		list.add("Cp1251");
		list.add("UTF8");
		return list;
	}

}
