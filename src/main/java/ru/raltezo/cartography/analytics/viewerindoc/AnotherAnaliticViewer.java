/*
 * Directory-style field for choosing a node of an analytic tree. It keeps the chosen
 * AnalyticWithTreeInterface object, while the underlying viewer receives only its text form. In
 * tables it uses the nested cell viewer, which shows just the analytic's name. The button opens an
 * AnalyticTreeEditor page on the root of the chosen node's tree.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import java.util.logging.Logger;

import ru.raltezo.cartography.analytics.AnalyticTreeEditor;
import ru.raltezo.cartography.analytics.AnalyticWithTreeInterface;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class AnotherAnaliticViewer<T> extends
		FRCAsyncDirectoryViewer<T> {

	private AnalyticWithTreeInterface treeAnalytic;

	public static class AnotherAnaliticCellViewer<T> extends
			DefaultTableCellViewer<T> {

		public AnotherAnaliticCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// Null shows as an empty string. Any other value must be an Analytic, or the cast
			// throws.
			super.setValue(object == null ? "" : ((Analytic) object).getName());
		}
	}

	public Class getTableCellViewerClass() {
		return AnotherAnaliticCellViewer.class;
	}

	public AnotherAnaliticViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * The argument is ignored and the content class is fixed to AnalyticWithTreeInterface.
	 */
	@Override
	public void setContentClass(Class<?> contentClass) {
		super.setContentClass(AnalyticWithTreeInterface.class);
	}

	@Override
	public Object getValue() {
		return treeAnalytic;
	}

	@Override
	public void setValue(Object object) {
		// The object is stored for getValue, while the parent gets text from objectToString. For
		// example, name X with code 12 becomes "X (12)".
		treeAnalytic = (AnalyticWithTreeInterface) object;
		super.setValue(objectToString(object));
	}

	@Override
	public String objectToString(Object object) {
		// Null goes to the parent's conversion. A tree node becomes "name (code)", or "name (нет
		// кода)" when its code is null. A String passes through unchanged, and anything else
		// yields "no view".
		if (object == null) {
			return super.objectToString(object);
		} else if (object instanceof AnalyticWithTreeInterface) {
			StringBuilder builder = new StringBuilder();
			AnalyticWithTreeInterface a = (AnalyticWithTreeInterface) object;
			builder.append(a.getName());
			builder.append(" (");
			builder.append(a.getCode() != null ? a.getCode() + ")" : "нет кода)");
			return builder.toString();
		}
		if (object instanceof String) {
			return (String) object;
		}
		return "no view";
	}

public void buttonActionPerfomed() {
        // walk up to the root of the analytic tree
        AnalyticWithTreeInterface tree =  treeAnalytic;
        // With no node selected the editor opens without a tree; otherwise it receives the root, not the node.
        while(tree != null && tree.getParent()!=null)
            tree = (AnalyticWithTreeInterface)tree.getParent();

        AnalyticTreeEditor editor = new AnalyticTreeEditor(
                this.getViewerContext().getKeyPage());
        editor.setTree(tree);
        // A failure to open the page is logged at severe level under the ExtendedDirectoryViewer
        // logger and is not rethrown.
        try {
            this.getFactory().newPage(AnalyticTreeEditor.class,
                    AnalyticTreeEditor.class, editor, this.getViewerContext(),
                    "moveView");
        } catch (Exception e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
                    "Can't create directory presentation "
                            + getPresentationClass().getName());
        }

    }
}
