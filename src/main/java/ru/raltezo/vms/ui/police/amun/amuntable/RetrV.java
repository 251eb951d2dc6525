/*
 * Plots a history of timed samples as coloured vertical ticks in a table cell. The column's
 * interval property, parsed in setPropertyField, sets the span of minutes before the current time
 * that the cell covers. paint takes the current time from the AmunGraphics object three context
 * levels above the viewer, falls back to the system clock, and draws each sample inside that span
 * at a proportional x position.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.raltezo.vms.ui.police.amun.AmunGraphics;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RetrV extends FieldViewer<JComponent> implements SwingItem {

	
	public RetrV(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		return TableCellRetrViewer.class;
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

	public static class TableCellRetrViewer extends FieldViewer<JComponent> implements SwingItem {

		JPanel comp = new JPanel(){

			private static final long serialVersionUID = 134778846031695790L;
			

			@Override
			public void paint(Graphics g) {
				super.paint(g);
				if(value != null && getViewerContext() != null){
					
					Date d = ((AmunGraphics) getViewerContext().getParentContext().getParentContext().getParentContext().getPanel().getObject()).getCurrentDate();
					if(d == null)
						d = new Date();
					
					long cur = d.getTime();
					// bd is the older bound and ed the newer one. With interval 0;10 and a 100 px
					// cell, a sample five minutes old gives curl = 300000 of w = 600000 and a tick
					// at x = 50, so older samples sit further left.
					long bd = cur - beg;
					long ed = cur - end;
					for(ValueRetr v : value){
						if(v.getTime() >= bd && v.getTime() <= ed){
							long curl = v.getTime() - bd;
							long w = ed - bd;
							int x = (int) (getWidth() * curl / w);
							Color c = Color.RED;
							// Colour bands: 30 or below is red, 31 to 45 yellow, above 45 green.
							if(v.getSh() > 30)
								c = Color.YELLOW;
							if(v.getSh() > 45)
								c = Color.GREEN;
							g.setColor(c);
							g.drawLine(x, 0, x, getHeight());
							
						}
					}
				}
			}
		};

		public TableCellRetrViewer(UIFactory<JComponent> factory) {
			super(factory);
			comp.setBorder(null);
		}
		
		@Override
		public JComponent getComponent(boolean isSelected, boolean hasFocus) {
			return comp;
		}
		public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		}
		List<ValueRetr> value;
		@Override
		public void setValue(Object object) {
			value = (List<ValueRetr>) object;
		}

		@Override
		public Object getValue() {
			return value;
		}
		
		/**
		 * Millisecond offsets back from the current time; both stay 0 until an interval property
		 * arrives.
		 */
		long beg = 0, end = 0;
		
		@Override
		public void setPropertyField(String key, String value) {
			super.setPropertyField(key, value);

			// "interval=from;to" in minutes back from the current time
			if("interval".equals(key)){
				String val[] = value.split(";");
				// The first number is the nearer edge, so "50;60" gives end = 3,000,000 ms and beg
				// = 3,600,000 ms. Both parts must parse as integers.
				end = Integer.parseInt(val[0]) * 60000L;
				beg = Integer.parseInt(val[1]) * 60000L;
			}
		}
		
	}
}
