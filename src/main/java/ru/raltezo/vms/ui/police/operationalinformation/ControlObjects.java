/*
 * Variant of the OperationalInformation page, titled as controlled objects, that keeps the tree
 * and switches off the task, U and warrant sections. After the superclass setup, beforeShow finds
 * the split panes and panels of the tab-split layout by their path names. It hides the unused
 * panels and sets fixed divider positions.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.swing.layout.TabSplitPercentLayoutManager;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@ListView(
		views = {@View(title = "Контролируемые объекты",actions={},layoutKeys="tabSplitPercentLayoutManager")}
	)
public class ControlObjects extends OperationalInformation {
	UISetter panel;
	OperationalInformation information;
	JSplitPane spl2;
	JSplitPane spl3;
	JSplitPane spl4;
	JPanel tU;
	JPanel tW;
	UIGLayoutManager<JComponent> layoutManager;
	
	public ControlObjects(String keyPage) {
		super(keyPage);
	}
	@Override
	public void beforeShow(PanelContext pc) {
		// The lookups below cast panel.getLayout() to TabSplitPercentLayoutManager, so the view
		// must use that layout key, as the annotation does.
		super.beforeShow(pc);
		this.panel = pc.getPanel();
		information = ((OperationalInformation)panel.getObject());
		//панель с нарядами		
		layoutManager = (UIGLayoutManager<JComponent>) panel.getLayout();
		// Each component is found by its exact path string, so these strings must match the names
		// the layout manager assigned.
		spl2 = (JSplitPane) ((TabSplitPercentLayoutManager) layoutManager).getComponentForName("Split1/h/l/0.30Split2v");
		tU = (JPanel) ((TabSplitPercentLayoutManager) layoutManager).getComponentForName("Split1/h/l/0.30Split2/v/l/0.5");
		tW = (JPanel) ((TabSplitPercentLayoutManager) layoutManager).getComponentForName("Split1/h/l/0.30Split2/v/r/0.5");
		spl3 = (JSplitPane) ((TabSplitPercentLayoutManager) layoutManager).getComponentForName("Split1/h/l/0.30Split2/v/l/0.5Split3v");
		spl4 = (JSplitPane) ((TabSplitPercentLayoutManager) layoutManager).getComponentForName("Split1/h/l/0.30Split2/v/r/0.5Split4v");
		
			// Пустые панели
			JPanel ptask = (JPanel) ((TabSplitPercentLayoutManager) layoutManager)
					.getComponentForName("Split1/h/l/0.30Split2/v/l/0.5Split3/v/l/0.7");
			// The three placeholder panels and tU are hidden, while the tW side stays visible.
			ptask.setVisible(false);
			JPanel ptask2 = (JPanel) ((TabSplitPercentLayoutManager) layoutManager)
					.getComponentForName("Split1/h/l/0.30Split2/v/l/0.5Split3/v/r/0.7");
			ptask2.setVisible(false);
			JPanel ptask3 = (JPanel) ((TabSplitPercentLayoutManager) layoutManager)
					.getComponentForName("Split1/h/l/0.30Split2/v/r/0.5Split4/v/l/0.5");
			ptask3.setVisible(false);
			tU.setVisible(false);
			spl2.setEnabled(false);
			spl2.setEnabled(false);
			// Divider locations are proportions: 0.5 splits spl2 and spl4 evenly, and 0.7 gives
			// the first side of spl3 seventy percent.
			spl2.setDividerLocation(0.5);
			spl3.setDividerLocation(0.7);
			spl4.setDividerLocation(0.5);
		
	}
	
	@Override
	public boolean getShowTree() {
		return true;
	}
	
	@Override
	public boolean getShowTask() {		
		return false;
	}
	
	@Override
	public boolean getShowU() {
		return false;
	}
	
	@Override
	public boolean getShowWarrant() {
		return false;
	}
	
	@Override
	public BeanViewerAction<ViewerContext> getShowset2() {
			return super.getShowset2();
	}

	@Override
	public BeanViewerAction<ViewerContext> getShowset() {
			return super.getShowset();
	}
	
	@Override
	public void initAllTask() {
		
	}
}
