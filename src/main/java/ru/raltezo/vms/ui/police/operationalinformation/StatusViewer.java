/*
 * Status field viewer whose own component, value and change action are empty, so on its own it
 * shows nothing. For table cells it supplies StatusTableViewer, which paints the cell as a solid
 * coloured block.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class StatusViewer extends FieldViewer<JComponent> implements SwingItem {

	
	public StatusViewer(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return null;
	}

	@Override
	public Object getValue() {
		return null;
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		
	}
	
	@Override
	public void setValue(Object object) {
		
	}

	
	public static class StatusTableViewer extends FieldViewer<JComponent> implements SwingItem{
		
		JPanel comp = new JPanel() {
			private static final long serialVersionUID = 134778846031695790L;
			public void paint(Graphics g)
			   {
			      super.paint(g);
			      // A null value leaves the cell unpainted. "есть", or any value whose text is
			      // "1", paints green; every other value paints red, filling the cell one pixel
			      // inside each edge.
			      if (value!=null) {
			    	  Color c = Color.RED;
			    	  if ("есть".equals(value) || value.toString().equals("1")) c = Color.GREEN;
			    	  g.setColor(c);    
			    	  g.fillRect(1, 1, this.getWidth()-2, this.getHeight()-2);
			    	  
			      }
			   };
		};
		
		

		/**
		 * Set by setValue and read only when paint runs, so a new value shows after the next
		 * repaint.
		 */
		Object value;
		@Override
		public JComponent getComponent(boolean isSelected, boolean hasFocus) {
			
			return comp;
		}

		@Override
		public Object getValue() {
			return value;
		}

		public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
			
		}
		
		@Override
		public void setValue(Object object) {
			value = object;
		}

		public StatusTableViewer(UIFactory<JComponent> factory) {
			super(factory);
			comp.setBorder(null);
		}
		
	}

	/**
	 * Tells the framework which viewer class to use for this field in table cells.
	 */
	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		return StatusTableViewer.class;
	};
}
