/*
 * Lets a color chooser edit a property stored as a packed int instead of a Color. setValue builds
 * a Color from the Integer and getValue returns getRGB(), with null passed through unchanged both
 * ways. The nested table-cell viewer repeats the same conversion, and getTableCellViewerClass
 * returns it so table cells use the int form too.
 */
package ru.raltezo.vms.ui.pointsui.uiprimitiveviewer;

import java.awt.Color;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ColorViewer;

public class ColorIntegerViewer<T> extends
		ColorViewer<T> {
	public ColorIntegerViewer(UIFactory<T> ui) {
		super(ui);
	}

	public static class ColorIntegerTableCellViewer<T> extends
			ColorTableCellViewer<T> {
		public ColorIntegerTableCellViewer(UIFactory<T> ui) {
			super(ui);
		}

		public Object getValue() {
			Object value = super.getValue();
			if (value != null) {
				// getRGB puts alpha in the top byte, and new Color(int) ignores those bits and
				// makes the color opaque; for example 0x80FF0000 comes back as 0xFFFF0000.
				return ((Color) value).getRGB();
			}
			return null;
		}

		public void setValue(Object value) {
			if (value == null) {
				super.setValue(value);
			} else {
				super.setValue(new Color((Integer) value));
			}
		}
	}

	public Object getValue() {
		Object value = super.getValue();
		if (value != null) {
			return ((Color) value).getRGB();
		}
		return null;
	}

	public void setValue(Object value) {
		if (value == null) {
			super.setValue(value);
		} else {
			// Any non-null value that is not an Integer fails this cast with a ClassCastException.
			super.setValue(new Color((Integer) value));
		}

	}

	@SuppressWarnings("unchecked")
	public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
		return (Class) ColorIntegerTableCellViewer.class;
	}

}
