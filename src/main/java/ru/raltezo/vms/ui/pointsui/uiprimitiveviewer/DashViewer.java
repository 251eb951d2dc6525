/*
 * Edits a dash pattern, held as a Float array, as text with the numbers separated by spaces.
 * setValue joins the array into that text and getValue parses the current text back. The nested
 * table-cell viewer does the same conversion in tables and is returned by getTableCellViewerClass.
 * For example, {4.0, 2.0} is shown as "4.0 2.0", and typing "4  2" reads back as {4.0, 2.0}.
 */
package ru.raltezo.vms.ui.pointsui.uiprimitiveviewer;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;

public class DashViewer<T> extends DefaultViewer<T> {

	public DashViewer(UIFactory<T> ui) {
		super(ui);
	}

	@SuppressWarnings("unchecked")
	public Class getTableCellViewerClass() {
		return DashViewerTableCell.class;
	}

	/**
	 * Keeps the last array passed to setValue; getValue ignores it and parses the text instead.
	 */
	Float[] value;

	public static class DashViewerTableCell<T> extends DefaultTableCellViewer<T> {
		Float[] value;

		public DashViewerTableCell(UIFactory<T> ui) {
			super(ui);
		}

		@Override
		public Object getValue() {
			String s = ((String) super.getValue()).trim();
			// Empty text means no pattern; text that is not numbers separated by spaces
			// makes parseFloat throw.
			if ("".equals(s)) {
				return null;
			}
			// The text is trimmed and split on runs of one or more spaces, so extra spacing
			// between numbers is accepted.
			String m[] = s.split(" +");
			List<Float> ls = new ArrayList<Float>();
			for (String st : m) {
				ls.add(Float.parseFloat(st));
			}
			return ls.toArray(new Float[] {});
		}

		@Override
		public void setValue(Object object) {
			value = (Float[]) object;
			// A null array becomes empty text, which getValue turns back into null, so null
			// survives a round trip.
			String s = "";
			if (value != null) {
				for (Float fl : value) {
					if (s.length() > 0)
						s += " ";
					// Float.toString always writes a fraction, so a dash of 4 is shown as "4.0".
					s += fl.toString();
				}
			}
			super.setValue(s);
		}
	}

	@Override
	public Object getValue() {
		// Parses the same way as the cell viewer: empty text gives null, and a token that is not a
		// number raises NumberFormatException.
		String s = ((String) super.getValue()).trim();
		if ("".equals(s)) {
			return null;
		}
		String m[] = s.split(" +");
		List<Float> ls = new ArrayList<Float>();
		for (String st : m) {
			ls.add(Float.parseFloat(st));
		}
		return ls.toArray(new Float[] {});
	}

	@Override
	public void setValue(Object object) {
		value = (Float[]) object;
		String s = "";
		if (value != null) {
			for (Float fl : value) {
				if (s.length() > 0)
					s += " ";
				s += fl.toString();
			}
		}
		super.setValue(s);
	}

}
