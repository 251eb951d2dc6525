/*
 * Draws a signed Double as a horizontal bar in a table cell. The outer viewer only points the
 * table at TableDPViewerHViewer, whose panel paints the value stored by setValue after the normal
 * panel painting. The bar grows either way from a vertical zero line, and the formatted number
 * sits beside its outer end.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DPViewer extends FieldViewer<JComponent> implements SwingItem {

	
	public DPViewer(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		return TableDPViewerHViewer.class;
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

	public static class TableDPViewerHViewer extends FieldViewer<JComponent> implements SwingItem {

		JPanel comp = new JPanel(){

			private static final long serialVersionUID = 134778846031695790L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);
				if(value != null){
					Color c = new Color(7186175);
					DecimalFormat df = new DecimalFormat("###,##0.00");
					// Layout for a 200 px cell: w = 170, b = 30 and the zero line z = 30 + 136 =
					// 166, and a magnitude of 100 spans the full w. A value of 10 gives wr = 17
					// and a bar from 166 to 183.
					int w = (int) (getWidth() * 0.85);
					int b = getWidth() - w;
					int z = b + (int) (w * 0.8);
					int wr = (int) (w * Math.abs(value)/100);
					int bd = z;
					// Negative bars end at the zero line and grow left; positive bars start at
					// the zero line and grow right.
					if(value < 0)
						bd = z - wr;
					g.setColor(c);
					g.fillRect(bd, 1, wr, getHeight()-3);
					g.setColor(c.darker());
					g.drawRect(bd, 1, wr, getHeight()-3);
					g.setColor(c.darker().darker());
					g.drawLine(z, 0, z, getHeight());
					// The label starts 5 px past the bar's right end. For negatives it is moved so
					// it ends 5 px before the bar's left end: -50 in that cell puts the bar at
					// 81..166 and ends the text at 76.
					int bn = bd+wr+5;
					String vs = df.format(value);
					if(value < 0){
						FontMetrics f = g.getFontMetrics();
						bn = bd - f.stringWidth(vs) - 5;
					}
					g.drawString(vs, bn, getHeight()-3);
					
					
				}
			}
			
		};

		public TableDPViewerHViewer(UIFactory<JComponent> factory) {
			super(factory);
			comp.setBorder(null);
		}
		
		@Override
		public JComponent getComponent(boolean isSelected, boolean hasFocus) {
			return comp;
		}
		public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		}
		Double value;
		@Override
		public void setValue(Object object) {
			value = (Double) object;
		}

		@Override
		public Object getValue() {
			return value;
		}
		
	}

}
