package ru.raltezo.common.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.Test;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;

/**
 * An Integer flag (1 - yes) shown in a list column: the table cell shows it as the form does
 * (the cell used to cast it to Boolean and the table stopped painting at that cell).
 */
public class BooleanFRCViewerTest {

	@Test
	public void tableCellShowsAnIntegerFlag() throws Exception {
		SwingFactory f = SwingFactory.getInstance();
		// The cell viewer class must have a public constructor taking a UIFactory; it is built
		// reflectively here.
		FieldViewer<JComponent> cell = new BooleanFRCViewer<>(f).getTableCellViewerClass().getConstructor(UIFactory.class).newInstance(f);
		// An Integer flag in, a Boolean out: 1 reads as true, 0 as false.
		cell.setValue(1);
		assertEquals(true, cell.getValue());
		cell.setValue(0);
		assertEquals(false, cell.getValue());
	}
}
