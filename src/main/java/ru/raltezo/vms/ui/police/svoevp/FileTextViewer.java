/*
 * Read-only field viewer that shows a File's text in a non-editable text area inside a scroll
 * pane. setValue decodes the whole file as CP1251 one char at a time, and null clears the area.
 * getValue returns null and the change action is ignored, so nothing is written back to the bean.
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class FileTextViewer extends FieldViewer<JComponent> implements SwingItem {

	@Override
	public int getShape() {
		return TABBED_SHAPE;
	}
	
	JTextArea area = new JTextArea();
	JScrollPane pane = new JScrollPane(area);
	
	public FileTextViewer(UIFactory<JComponent> factory) {
		super(factory);
		area.setEditable(false);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return pane;
	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		
	}

	@Override
	public void setValue(Object object) {
		if (object == null)
			area.setText("");
			else {
				try{
				// On any read failure the trace is printed and setText is skipped, so the area
				// keeps its previous text.
				InputStreamReader is = new InputStreamReader(new FileInputStream((File)object), "CP1251");
				int symbol;
				StringBuffer sb = new StringBuffer();
				while ((symbol = is.read()) != -1) {
					sb.append((char) symbol);
				}
				area.setText(sb.toString());
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}
		
	}
	

}
