/*
 * Supplies a table-cell renderer for a two-element Boolean array. The outer viewer only names
 * TableCellCUViewer through getTableCellViewerClass. That nested viewer keeps the array given to
 * setValue and shows it as a borderless check box, whose tick comes from the second element and
 * whose background is picked from both elements on every paint.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CUViewer extends FieldViewer<JComponent> implements SwingItem {

	
	public CUViewer(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
		return TableCellCUViewer.class;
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

	public static class TableCellCUViewer extends FieldViewer<JComponent> implements SwingItem {

		JCheckBox comp = new JCheckBox(){

			private static final long serialVersionUID = 5433901257069371989L;

			@Override
			public void paint(Graphics g) {
				// Green unless both elements are non-null and false: {true, false} or {null,
				// false} paint green, and {false, false} paints red. The array must hold at least
				// two elements.
				if(value != null){
					if(value[0] == null || value[0] || value[1] == null || value[1])
						comp.setBackground(Color.green);
					else
						comp.setBackground(Color.red);
				}
				super.paint(g);
			}
		};
		public TableCellCUViewer(UIFactory<JComponent> factory) {
			super(factory);
			comp.setBorder(null);
		}
		
		@Override
		public JComponent getComponent(boolean isSelected, boolean hasFocus) {
			return comp;
		}
		public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		}
		Boolean value[];
		@Override
		public void setValue(Object object) {
			value = (Boolean[]) object;
			// Ticked only when the second element is non-null and true, so a null array or a null
			// entry leaves the box clear.
			comp.setSelected(value != null &&  value[1] != null && value[1]);
		}

		@Override
		public Object getValue() {
			return value;
		}
		
	}

}
