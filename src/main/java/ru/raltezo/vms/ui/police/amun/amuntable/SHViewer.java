/*
 * Renders an Integer as a coloured bar with its number in a table cell. The outer viewer only
 * names TableCellSHViewer, whose panel paints the value stored by setValue after the normal panel
 * painting.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SHViewer extends FieldViewer<JComponent> implements SwingItem {

	
	public SHViewer(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		return TableCellSHViewer.class;
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return null;
	}

	@Override
	public void setValue(Object object) {
		
	}

	@Override
	public Object getValue() {
		return null;
	}

	public static class TableCellSHViewer extends FieldViewer<JComponent> implements SwingItem {

		JPanel comp = new JPanel(){

			private static final long serialVersionUID = 134778846031695790L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);
				if(value != null){
					// Same bands as the history ticks in RetrV: up to 30 red, 31 to 45 yellow,
					// above 45 green.
					Color c = Color.RED;
                    if(value > 30)
                        c = Color.YELLOW;
                    if(value > 45)
                        c = Color.GREEN;
					int w = (int) (getWidth() * 0.9);
					// Integer math with 90% of the width as the 100 mark: a 200 px cell gives w =
					// 180, and a value of 50 gives wr = 90, a green bar from 1 to 91 and the label
					// at x = 95.
					int wr = w * value/100;
					g.setColor(c);
					g.fillRect(1, 1, wr, getHeight()-3);
					g.setColor(c.darker());
					g.drawRect(1, 1, wr, getHeight()-3);
					g.setColor(c.darker().darker());
					g.drawString(value.toString(), wr + 5, getHeight()-3);
				}
			}
			
		};

		public TableCellSHViewer(UIFactory<JComponent> factory) {
			super(factory);
			comp.setBorder(null);
		}
		
		@Override
		public JComponent getComponent(boolean isSelected, boolean hasFocus) {
			return comp;
		}
		public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		}
		Integer value;
		@Override
		public void setValue(Object object) {
			value = (Integer) object;
		}

		@Override
		public Object getValue() {
			return value;
		}
		
	}

}
