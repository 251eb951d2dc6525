/*
 * Horizontal radio-button viewer whose two choices are the ExportImport file-type constants mifmid
 * and shp. FilePathViewerT compares the mifmid constant against the chosen type.
 */
package ru.raltezo.cartography.exportimport.viewer;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.exportimport.ExportImport;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;

public class RadioButtonTypeFile<T> extends RadioButtonViewer<T> {

	public RadioButtonTypeFile(UIFactory<T> factory) {
		super(factory);
	}

	public Integer getDisposition(){
		return HORIZONTAL;
	}

	public List<?> getRadioElement(){
		// Returns the constants themselves, so the selected value can be compared directly with
		// ExportImport.mifmid.
		List<String> list = new ArrayList<String>();
		list.add(ExportImport.mifmid);
		list.add(ExportImport.shp);
		return list;
	}

}
