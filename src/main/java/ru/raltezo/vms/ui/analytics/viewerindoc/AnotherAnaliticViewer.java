/*
 * Shows an analytic tree node in a directory field as its name and code, and keeps the node object
 * itself as the value. A button opens a tree editor on the root of that node's tree.
 */
package ru.raltezo.vms.ui.analytics.viewerindoc;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.vms.ui.analytics.AnalyticTreeEditor;
import ru.raltezo.vms.ui.analytics.AnalyticWithTreeInterface;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.analytics.entities.Analytic;

@SuppressWarnings("rawtypes")
public class AnotherAnaliticViewer<T> extends FRCAsyncDirectoryViewer<T> {

	private AnalyticWithTreeInterface treeAnalytic;

	public Class getTableCellViewerClass() {
		return AnotherAnaliticCellViewer.class;
	}

	/**
	 * Table cells show only the item's name, or an empty string for null; a non-null value must be
	 * an Analytic.
	 */
	public static class AnotherAnaliticCellViewer<T> extends DefaultTableCellViewer<T> {

		public AnotherAnaliticCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((Analytic) object).getName());
		}

	}

	public AnotherAnaliticViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * The content class is fixed to AnalyticWithTreeInterface whatever is passed.
	 */
	@Override
	public void setContentClass(Class<?> cls) {
		super.setContentClass(AnalyticWithTreeInterface.class);
	}

	@Override
	public Object getValue() {
		return treeAnalytic;
	}

	@Override
	public void setValue(Object object) {
		// The node is stored here while the parent field receives only its display text, so
		// getValue returns the node rather than the text.
		treeAnalytic = (AnalyticWithTreeInterface) object;
		super.setValue(objectToString(object));
	}

	@Override
	public String objectToString(Object object) {
		if (object == null)
			return super.objectToString(object);

		if (object instanceof AnalyticWithTreeInterface) {
			AnalyticWithTreeInterface item = (AnalyticWithTreeInterface) object;
			// Example: name Store with code 01 shows Store (01); with no code it shows Store
			// followed by the fixed no-code text.
			return item.getName() + " (" + (item.getCode() != null ? item.getCode() + ")" : "нет кода)");
		} else if (object instanceof String) return (String) object;
		// Strings are shown as they are, and any other type shows the fixed text no view.
		return "no view";
	}

	public void buttonActionPerfomed() {
		// the editor is opened on the root of the tree
		AnalyticWithTreeInterface tree = treeAnalytic;
		// With no value set the editor is opened without a tree.
		while (tree != null && tree.getParent() != null) {
			tree = (AnalyticWithTreeInterface) tree.getParent();
		}

		AnalyticTreeEditor editor = new AnalyticTreeEditor();
		editor.setTree(tree);
		// A failure to open the page is logged as severe under the ExtendedDirectoryViewer logger
		// and is not thrown further.
		try {
			this.getFactory()
					.newPage(AnalyticTreeEditor.class, AnalyticTreeEditor.class, editor, getViewerContext(), "moveView");
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}
}
