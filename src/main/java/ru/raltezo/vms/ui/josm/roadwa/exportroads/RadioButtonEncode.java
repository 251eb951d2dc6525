/*
 * A horizontal radio-button viewer for the export form's encoding field. Its two options are the
 * charset names used for both output files, and UTF8 is also the value that InitMifMid checks.
 */
package ru.raltezo.vms.ui.josm.roadwa.exportroads;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;

public class RadioButtonEncode <T> extends RadioButtonViewer<T>{
	public RadioButtonEncode(UIFactory<T> factory) {
		super(factory);
	}
	public Integer getDisposition() {
		return RadioButtonViewer.HORIZONTAL;
	}
	public List<?> getRadioElement() {
		List<String> l = new ArrayList<String>();
		l.add("Cp1251");
		l.add("UTF8");
		return l;
	}
}
