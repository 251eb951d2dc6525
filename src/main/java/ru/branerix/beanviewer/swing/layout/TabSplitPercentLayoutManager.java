/*
 * Supplies the Swing pieces for the inherited tab/split/percent layout. These are a main panel and
 * an inner panel with a vertical BoxLayout, and MigLayout group panels with optional titled
 * borders. Two helpers place labels and components into a JPanel according to the layout manager
 * it uses. When a field's visibility changes, the code walks up from the field's label and hides
 * each enclosing panel that has no visible children left. The walk stops at the tab pane.
 */
package ru.branerix.beanviewer.swing.layout;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.layout.AbstractTabSplitPercentLayoutManager;
import ru.branerix.beanviewer.swing.SwingItem;

public class TabSplitPercentLayoutManager extends AbstractTabSplitPercentLayoutManager<JComponent> implements SwingItem {

	public TabSplitPercentLayoutManager(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	public void addComponent(JComponent container, JComponent component) {
		container.add(component, "wrap");
	}

	@Override
	protected JComponent addLabelToComp(JComponent c, String l, String constraint) {
		
		if (c==null) return null;
		
		// The exact-class test skips JPanel subclasses, so they get no label and null is returned.
		if (c.getClass().equals(JPanel.class)) {
			JLabel ll = new JLabel(l);
			
			// With BorderLayout the label goes on top, leaving CENTER for the component that
			// addToComp adds.
			if (((JPanel)c).getLayout().getClass().equals(BorderLayout.class)) 
				((JPanel)c).add(ll, BorderLayout.NORTH);
			else {
				if (((JPanel)c).getLayout().getClass().equals(MigLayout.class)) {
					String s;
					
					if (constraint==null)
						s = "growpriox 0";
					else {
						// Stops the label from taking growth ahead of the component. For "span 2"
						// the result is "span 2 ,growpriox 0  ", and a constraint that already
						// names growpriox is used as it is.
						s = constraint + (constraint.indexOf("growpriox") < 0 ? " ,growpriox 0  " : "") ;
					}
					((JPanel)c).add(ll, s);
					
				} else {					
					// Other layouts, such as BoxLayout, get left alignment so that labels line up
					// with the components addToComp adds.
					ll.setAlignmentX(JLabel.LEFT_ALIGNMENT);					
					((JPanel)c).add(ll);					
				}			
			}
			return ll;
		}
		
		return null;		
	}

	@Override
	protected void addToComp(JComponent c, JComponent a, String constraint) {
		
		if (c==null) return;
					
		// As in addLabelToComp, only a container whose class is exactly JPanel receives the
		// component; any other gets nothing.
		if (c.getClass().equals(JPanel.class)) {
			if (((JPanel)c).getLayout().getClass().equals(BorderLayout.class)) 
				((JPanel)c).add(a, BorderLayout.CENTER);
			else {
				if (((JPanel)c).getLayout().getClass().equals(MigLayout.class)) {
					String s = "";
					// Components grow horizontally and may shrink unless the caller already gave
					// growx. A null constraint gives "growx, shrink", and "span 2" gives "growx,
					// shrink , span 2". The constraint "growx 50" gives " , growx 50".
					if (constraint == null || constraint.indexOf("growx")<0)
						s = "growx, shrink";
					if (constraint !=null && !constraint.equals(""))
						s += " , " + constraint.toString();			
					((JPanel)c).add(a, s);
				} else {					
					a.setAlignmentX(JComponent.LEFT_ALIGNMENT);					
					((JPanel)c).add(a);					
				}			
			}
		}
	}

	@Override
	protected JComponent getMainPanel() {
		JPanel main = new JPanel();
		// Stacks children from top to bottom.
		BoxLayout bl = new BoxLayout(main, BoxLayout.PAGE_AXIS);
		main.setLayout(bl);
		return main;
	}

	@Override
	protected JComponent getPanelGrowp(String panelProperty, String title) {
		// panelProperty is passed to MigLayout as its layout constraints.
		JPanel c = new JPanel(new MigLayout(panelProperty));
		
		// A null title or "n" means no border. The string "null" gives a lowered etched border
		// with no title, and any other text becomes the border title.
		if (title != null && !"n".equals(title)) {
			if (title.equals("null")) {
				c.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
			}
			else {
				c.setBorder(new TitledBorder(title));
			}
		}
		return c;
	}



	@Override
	public void setVisibleToFieldPresentation(FieldPresentation<JComponent> fp,
			boolean visible) {	
			if (fp != null) {
				super.setVisibleToFieldPresentation(fp, visible);
				if (this.mapComponents.get(fp) != null) {
					// The walk starts from the panel that holds the field's label.
					Container comp = this.mapComponents.get(fp).getLabel();
					comp = comp.getParent();					
					
					Container last = null;
					
					// hide every enclosing panel up to the tab that has no visible children left
					while (comp != null && comp instanceof JComponent && !(comp instanceof JTabbedPane)) {
						// b turns true as soon as one child is visible, so a panel whose children
						// are all hidden gets hidden.
						boolean b = false;						
						
						for (int j=0; j<comp.getComponentCount(); j++) {
							if (comp.getComponent(j).isVisible()) {
								b =true;
								break;
							}
						}					
						// A panel that is itself a tab page is changed only when its tab is
						// selected, so the pages of other tabs are left alone.
						if (!(comp.getParent() instanceof JTabbedPane) || comp.equals(((JTabbedPane)comp.getParent()).getSelectedComponent())) 
							comp.setVisible(b);
						// last ends as the outermost panel visited, normally the tab page, which
						// is laid out again and repainted if it is still visible.
						last = comp;
						comp = comp.getParent();
					}
					
					if (last.isVisible()) {
						((JComponent)last).revalidate();
						((JComponent)last).repaint();
					}
				}
			}
		
		
		
	}

	@Override
	protected JComponent getPint() {
		// Built the same way as the main panel, with a vertical BoxLayout.
		JPanel pint = new JPanel();
		BoxLayout bl = new BoxLayout(pint, BoxLayout.PAGE_AXIS);
		pint.setLayout(bl);
		return pint;
	}

}
