/*
 * Edits one analytic item as two linked columns, a code viewer and a name viewer, laid out on one
 * panel. The selected item is kept in value, while analytic holds the top analytic whose items may
 * be chosen. A value set from outside goes to both columns. A change made in one column is copied
 * to the other by the nested change actions, which use the static init flag so the copy does not
 * set off the reverse copy. Context and validators given here are passed on to both columns.
 */
package ru.raltezo.vms.ui.analytics.viewerindoc;

import ru.raltezo.vms.ui.analytics.AnalyticsListEdit;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class AnalyticViewer<T> extends FieldViewer<T> implements SwingItem {

	static {
		// Registers the validator type once, when the class is loaded, before any row adds it.
		Validator.register(OnlyTerminalValidator.class);
	}

	/**
	 * Field initialisers run before this body, so panel and the code viewer already exist here;
	 * the context handed to the columns now is replaced when setViewerContext is called.
	 */
	public AnalyticViewer(UIFactory<T> factory) {
		super(factory);

		this.analyticCodeViewer.setViewerContext(getViewerContext());
		analyticCodeViewer.setAnalyticViewer(this);
		FieldPresentation fp2 = new FieldPresentation();
		fp2.setViewer(analyticCodeViewer);

		this.analyticCodeViewer.setContentClass(Analytic.class);

		// The code column takes width 200 and the name column width 600 with a wrap, giving one
		// line per row.
		getFactory().putObjectToContainer(analyticCodeViewer.getComponent(false, false), panel, " w 200,  gapleft 10");
		analyticCodeViewer.addChangeAction(new changeActionCode());

		analyticNameViewer = new AnalyticNameViewer<T>(getFactory());
		analyticNameViewer.setViewerContext(getViewerContext());
		analyticNameViewer.setAnalyticViewer(this);
		FieldPresentation fp = new FieldPresentation();
		fp.setViewer(analyticNameViewer);
		analyticNameViewer.setContentClass(Analytic.class);

		getFactory().putObjectToContainer(analyticNameViewer.getComponent(false, false), panel, " w 600, wrap, gapleft 0");
		analyticNameViewer.addChangeAction(new changeActionName());
	}

	T panel = getFactory().getPanel();
	public AnalyticNameViewer<T> analyticNameViewer;
	public AnalyticCodeViewer<T> analyticCodeViewer = new AnalyticCodeViewer<T>(getFactory());
	Analytic analytic;
	Analytic value;

	@Override
	public void setPropertyField(String key, String value) {
		super.setPropertyField(key, value);
		if (key.equals("topidname")) {
			analytic = getAnalyticByTopIdName(value);
		}
	}

	/**
	 * Requires the top analytic to be set; with none set, getId on null throws a
	 * NullPointerException.
	 */
	public String getExtraKey() {
		return analytic.getId().toString();
	}

	/**
	 * Opens the list editor on the top analytic with the current item preselected.
	 */
	public void buttonActionPerfomed() {
		AnalyticsListEdit list = new AnalyticsListEdit(analytic);
		getViewerContext().getParentContext().getParentContext()
				.getParentContext()
				.getObject();
		list.setSelection(getValue());
		this.getFactory().newPage(AnalyticsListEdit.class, AnalyticsListEdit.class, list, getViewerContext(), "filter");
	}

	private Analytic getAnalyticByTopIdName(String value) {
		return null;
	}

	public Analytic getDocumentAnalytic() {
		return analytic;
	}

	public void setDocumentAnalytic(Analytic documentAnalytic) {
		this.analytic = documentAnalytic;
	}

	public void setAnalytic(Analytic analytic) {
		this.analytic = analytic;
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	@Override
	public Object getValue() {
		return value;
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		analyticNameViewer.setChangeValueAction(changeAction);
		analyticCodeViewer.setChangeValueAction(changeAction);
	}

	/**
	 * The actions and validators of both columns are rebound so their change actions can reach
	 * this viewer through the context's presentator.
	 */
	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);

		analyticNameViewer.setViewerContext(viewerContext);
		analyticNameViewer.setBeanViewerActionContextToActions(viewerContext);
		analyticNameViewer.setBeanViewerActionContextToValidators(viewerContext);
		analyticCodeViewer.setViewerContext(viewerContext);
		analyticCodeViewer.setBeanViewerActionContextToActions(viewerContext);
		analyticCodeViewer.setBeanViewerActionContextToValidators(viewerContext);
	}

	@Override
	public void setEditable(boolean editable) {

		analyticNameViewer.setEditable(editable);
		analyticCodeViewer.setEditable(editable);

	}

	// guards against the code and name viewers updating each other in a loop
	public static boolean init = false;

	/**
	 * Updates both columns through setValueFromParent, which bypasses their own setValue and so
	 * does not route back here.
	 */
	@Override
	public void setValue(Object object) {
		value = (Analytic) object;
		analyticNameViewer.setValueFromParent(object);
		analyticCodeViewer.setValueFromParent(object);
	}

	/**
	 * Only the code column is refreshed, because the name column already holds the new item.
	 */
	public void setValueFromName(Object object) {
		value = (Analytic) object;
		analyticCodeViewer.setValueFromParent(object);
	}

	/**
	 * Adds the validator to both columns and binds it to the current context, as setViewerContext
	 * does for validators added earlier.
	 */
	public void addValidator(Validator validator, String message, String parameters, String name) {
		analyticCodeViewer.addValidator(validator, message, parameters, name);
		analyticNameViewer.addValidator(validator, message, parameters, name);
		analyticCodeViewer.setBeanViewerActionContextToValidators(getViewerContext());
		analyticNameViewer.setBeanViewerActionContextToValidators(getViewerContext());
	}

	public void setValueFromCode(Object object) {
		value = (Analytic) object;
		analyticNameViewer.setValueFromParent(object);
	}

	public static class changeActionName extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			// The context's presentator is the FieldPresentation whose viewer is this
			// AnalyticViewer, as AnalyticInDocViewer sets it up for each row.
			AnalyticViewer viewer = ((AnalyticViewer) getContext().getPresentator().getViewer());
			// Example: choosing a name sets init and copies the item into the code column; if that
			// makes changeActionCode fire, it sees init set and returns. The flag is static, so it
			// is shared by every row.
			if (!init) {
				init = true;
				viewer.setValueFromName(viewer.analyticNameViewer.getValue());
				init = false;
			}
		}
	}

	public static class changeActionCode extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			AnalyticViewer viewer = ((AnalyticViewer) getContext().getPresentator().getViewer());
			// Mirror of changeActionName for edits made in the code column.
			if (!init) {
				init = true;
				viewer.setValueFromCode(viewer.analyticCodeViewer.getValue());
				init = false;
			}
		}
	}
}
