/*
 * Combines a code field and a name field into one editor for an Analytic value. setViewerContext
 * must run before any method that touches the two sub-viewers, because it creates the panel and
 * both sub-viewers, lays them out and wires their change actions. When the user edits one field,
 * its change action stores the new Analytic here and pushes it only into the other field. setValue
 * from outside pushes it into both fields. A static init flag, shared by every instance, stops a
 * change from bouncing back between the fields.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import java.util.HashMap;

import ru.raltezo.cartography.analytics.AnalyticsListEdit;
import ru.raltezo.common.core.InitializedVariable;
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
	T panel;
	public AnalyticNameViewer<T> analyticNameViewer;
	public AnalyticCodeViewer<T> analyticCodeViewer;
	/**
	 * Document analytic, set by setAnalytic, setDocumentAnalytic or the topidname property. It is
	 * kept apart from the selected value in the value field.
	 */
	Analytic analytic;

	@Override
	public void setPropertyField(String key, String value) {
		super.setPropertyField(key, value);
		// key.equals is called on key, so a null key throws. Any key other than topidname leaves
		// analytic unchanged.
		if (key.equals("topidname"))
			analytic = getAnalyticByTopIdName(value);
	}

	/**
	 * Builds a string key from the document analytic's id. It throws NullPointerException while no
	 * analytic is set.
	 */
	public String getExtraKey() {
		String key = analytic.getId().toString();
		return key;
	}

	/**
	 * Opens an AnalyticsListEdit page built on the document analytic, with the current value
	 * preselected. The page opens in this viewer's context, with "filter" passed to newPage.
	 */
	public void buttonActionPerfomed() {

		AnalyticsListEdit l = new AnalyticsListEdit(this.getViewerContext().getKeyPage(), analytic);
		this
				.getViewerContext().getParentContext().getParentContext().getParentContext().getObject();
		l.setSelection(this.getValue());
		this.getFactory().newPage(AnalyticsListEdit.class,
				AnalyticsListEdit.class, l, this.getViewerContext(),
				"filter");
	}

	private Analytic getAnalyticByTopIdName(String value) {
		return null;
	}

	public Analytic getDocumentAnalytic() {
		return this.analytic;
	}

	public void setDocumentAnalytic(Analytic documentAnalytic) {
		this.analytic = documentAnalytic;
	}

	static {
		Validator.register(OnlyTerminalValidator.class);
	}

	/**
	 * Filled in setViewerContext from the workplace runtime parameter BudgetItemsTopId. It stays
	 * null when that parameter is absent.
	 */
	Long budgetItemsTopId=null;

	public AnalyticViewer(UIFactory<T> factory) {
		super(factory);
	}

	public void setAnalytic(Analytic analytic) {
		this.analytic = analytic;
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	/**
	 * Currently selected Analytic, returned by getValue and updated by setValue and both change
	 * actions.
	 */
	Analytic value;

	@Override
	public Object getValue() {
		return value;
	}

	/**
	 * Both sub-viewers are null until setViewerContext runs, so this must be called after it.
	 */
	public void setChangeValueAction(
			BeanViewerAction<ViewerContext> changeAction) {
		analyticNameViewer.setChangeValueAction(changeAction);
		analyticCodeViewer.setChangeValueAction(changeAction);

	}

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		HashMap<String, String> sp = InitializedVariable.runtimeParameters(InitializedVariable
				.getWorkplaceId(this.getViewerContext().getKeyPage()));

		// Long.valueOf throws NumberFormatException for a non-numeric parameter, which aborts the
		// rest of the setup.
		if (sp.get("BudgetItemsTopId") != null)
			this.budgetItemsTopId = Long.valueOf(sp.get("BudgetItemsTopId"));

		// The code viewer is added first at width 200 and the name viewer second at width 600 with
		// wrap, so the two share one row in that order.
		this.panel = this.getFactory().getPanel();
		
		this.analyticCodeViewer = new AnalyticCodeViewer<>(this.getFactory());

		this.analyticCodeViewer.setViewerContext(this.getViewerContext());
		this.analyticCodeViewer.setAnalyticViewer(this);

		FieldPresentation<T> fp2 = new FieldPresentation<T>();
		fp2.setViewer(this.analyticCodeViewer);

		this.analyticCodeViewer.setContentClass(Analytic.class);
		this.getFactory().putObjectToContainer(
				this.analyticCodeViewer.getComponent(false, false),
				this.panel, " w 200,  gapleft 10");

		this.analyticCodeViewer.addChangeAction(new changeActionCode());

		this.analyticNameViewer = new AnalyticNameViewer<>(this.getFactory());

		this.analyticNameViewer.setViewerContext(this.getViewerContext());
		this.analyticNameViewer.setAnalyticViewer(this);

		FieldPresentation<T> fp = new FieldPresentation<T>();
		fp.setViewer(this.analyticNameViewer);

		this.analyticNameViewer.setContentClass(Analytic.class);
		this.getFactory().putObjectToContainer(
				this.analyticNameViewer.getComponent(false, false),
				this.panel, " w 600, wrap, gapleft 0");
		
		this.analyticNameViewer.addChangeAction(new changeActionName());

		// Both sub-viewers get the method's argument again, and their actions and validators
		// receive that same context.
		this.analyticNameViewer.setViewerContext(viewerContext);
		this.analyticNameViewer
				.setBeanViewerActionContextToActions(viewerContext);
		this.analyticNameViewer
				.setBeanViewerActionContextToValidators(viewerContext);

		this.analyticCodeViewer.setViewerContext(viewerContext);

		this.analyticCodeViewer
				.setBeanViewerActionContextToActions(viewerContext);
		this.analyticCodeViewer
				.setBeanViewerActionContextToValidators(viewerContext);
	}

	@Override
	public void setEditable(boolean editable) {
		this.analyticNameViewer.setEditable(editable);
		this.analyticCodeViewer.setEditable(editable);
	}

	@Override
	public void setValue(Object object) {
		// Unlike setValueFromName and setValueFromCode, this updates both sub-viewers. A
		// non-Analytic object throws ClassCastException.
		value = (Analytic) object;
		analyticNameViewer.setValueFromParent(object);
		analyticCodeViewer.setValueFromParent(object);
		
	}

	/**
	 * Called from the name field's change action. The name viewer already shows the value, so only
	 * the code viewer is refreshed.
	 */
	public void setValueFromName(Object object) {
		value = (Analytic) object;
		analyticCodeViewer.setValueFromParent(object);
	}
	
	/**
	 * Adds the same validator to both fields, then passes the viewer context again so the newly
	 * added validator also has it.
	 */
	public void addValidator(Validator validator, String message,
			String parameters, String name) {
		analyticCodeViewer.addValidator(validator, message, parameters, name);
		analyticNameViewer.addValidator(validator, message, parameters, name);
		analyticCodeViewer.setBeanViewerActionContextToValidators(getViewerContext());
		analyticNameViewer.setBeanViewerActionContextToValidators(getViewerContext());
	}

	
	/**
	 * Finds the owning AnalyticViewer through its presentator and copies the name viewer's value
	 * into it.
	 */
	public static class changeActionName extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {

			AnalyticViewer  a = (AnalyticViewer) getContext()
			.getPresentator().getViewer();

			// guards against the code and name viewers updating each other recursively
			if (!init)
				a.init = true;
			else {
				return;
			}

			a.setValueFromName(((AnalyticNameViewer) ((Object) a.analyticNameViewer)).getValue());
		
			// Clearing init lets the next edit in either field pass the guard.
			a.init = false;
		}

	}
	/**
	 * Mirror of changeActionName for the code field: the code viewer's value becomes the value and
	 * is pushed into the name viewer.
	 */
	public static class changeActionCode extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {

			AnalyticViewer  a = (AnalyticViewer) getContext()
					.getPresentator().getViewer();

			if (!init)
				a.init = true;
			else {
				return;
			}

			a.setValueFromCode(((AnalyticCodeViewer) ((Object) a.analyticCodeViewer)).getValue());
			
			a.init = false;
		}

	}

	public void setValueFromCode(Object object) {
		value = (Analytic) object;
		
		analyticNameViewer.setValueFromParent(object);		
	}
	/**
	 * Static, so a single flag covers all AnalyticViewer instances and both change-action classes.
	 */
	public static boolean init = false;

}
