/*
 * Two toolbar buttons share one helper, setColumnsVisible, and differ only in the flag they pass,
 * their hint and their icon. When pressed, each takes the selected items from the context's
 * viewer, sets the visible flag on each, then calls updateUI on the parent context's panel. Both
 * report ActionID.EDIT as their action ID.
 */
package ru.branerix.beanviewer.viewer;

import java.util.List;

import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.swing.viewers.list.ColumnUIProperties;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

/**
 * Toolbar actions that show or hide the column properties selected in a viewer.
 */
public class VisibleColumnAction {
	static public class BtVisible extends BeanViewerAction<ViewerContext> {
		
		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}
		
		@Override
		public String getHint() {
			return "Сделать видимыми";
		}
		
		@SuppressWarnings("unchecked")
		public ActionID getActionID() {
			return ActionID.EDIT;
		}
		
		@Override
		public String getIcon() {
			return ResourceString.btVisible;
		}
		
		@Override
		public void actionPerformed(Object message) {
			// Passing true makes every selected column visible.
			setColumnsVisible(getContext(),true);
		}
	}
	
	/**
	 * Selected items must be ColumnUIProperties, or the cast fails. The parent panel is refreshed
	 * even when nothing is selected.
	 */
	private static void setColumnsVisible(ViewerContext viewerContext,boolean visible) {
		// Assumes the presentator's viewer is a BigContentViewer.
		List<Object> listObject  = ((BigContentViewer)viewerContext.getPresentator().getViewer()).getSelectedItems();
		// A null or empty selection skips the loop, so no flag changes.
		if (listObject != null && listObject.size() > 0) {
				for (int i=0; i < listObject.size(); i++) {
					ColumnUIProperties cuip = (ColumnUIProperties)listObject.get(i);
					// The flag is set on the selected objects themselves, so every holder of these
					// objects sees the change.
					cuip.setVisible(visible);
				}
		}
		// Refreshing the panel here lets it redraw with the new visibility flags.
		viewerContext.getParentContext().getPanel().updateUI();
	}	
	
	static public class BtNoVisible extends BeanViewerAction<ViewerContext> {
		
		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}
		
		@Override
		public String getHint() {
			return "Сделать невидимыми";
		}
		
		@SuppressWarnings("unchecked")
		public ActionID getActionID() {
			return ActionID.EDIT;
		}
		
		@Override
		public String getIcon() {
			return ResourceString.btNoVisible;
		}
		
		@Override
		public void actionPerformed(Object message) {
			// Passing false hides every selected column through the same helper.
			setColumnsVisible(getContext(),false);
		}
	}
	
}
