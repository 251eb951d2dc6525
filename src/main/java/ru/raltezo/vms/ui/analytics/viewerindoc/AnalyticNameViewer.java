/*
 * Provides the name column of an analytic row: a searchable directory field listing items under
 * the row's top analytic by name, plus a button opening a tree editor on that analytic. It depends
 * on its owning AnalyticViewer, which must be set through setAnalyticViewer before searches, the
 * buttons or getExtraKey are used. Values set from outside are routed to the owner, which writes
 * them back here through setValueFromParent so both columns stay in step.
 */
package ru.raltezo.vms.ui.analytics.viewerindoc;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.vms.ui.analytics.AnalyticTreeEditor;
import ru.raltezo.vms.ui.analytics.AnalyticWithTreeInterface;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.core.SortObject;

public class AnalyticNameViewer<T> extends FRCAsyncDirectoryViewer<T> {

	T button;

	private BeanViewerAction<ViewerContext> dirEditorButton = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			buttonActionPerfomed2();
		}
	};

	protected AnalyticViewer<T> analyticViewer;

	public AnalyticNameViewer(UIFactory<T> factory) {
		super(factory);
		dirEditorButton.setName("");
		dirEditorButton.setIcon(ResourceStrings.btTree);
		dirEditorButton.setHint("Выбор из дерева");

		// The button is added to this viewer's own component, so it sits beside the name field.
		button = (T) factory.getAction(dirEditorButton, button);
		factory.setPropertyToComponent("size", "22x22", button);
		factory.putObjectToContainer(button, getComponent(false, false), null);
	}

	public AnalyticViewer<T> getAnalyticViewer() {
		return analyticViewer;
	}

	public void setAnalyticViewer(AnalyticViewer<T> analyticViewer) {
		this.analyticViewer = analyticViewer;
	}

	/**
	 * Opens the tree editor page on the owner's top analytic, passing the filter page mode.
	 */
	public void buttonActionPerfomed2() {
		AnalyticWithTreeInterface tree = new AnalyticWithTreeInterface();
		tree.setAnalytic(analyticViewer.analytic);
		AnalyticTreeEditor editor = new AnalyticTreeEditor();
		editor.setTree(tree);
		this.getFactory().newPage(AnalyticTreeEditor.class, AnalyticTreeEditor.class, editor, getViewerContext(), "filter");
	}

	/**
	 * Delegates to the owner, which opens the list editor with the current item preselected.
	 */
	public void buttonActionPerfomed() {
		analyticViewer.buttonActionPerfomed();
	}

	protected void uSC(CommonSearchCriteria sc, String value) {
		String code = value;
		((AnalyticSearchCriteria) sc).setCode(code);

		SortObject sort1 = new SortObject();
		sort1.setName("code");
		sort1.setDirection(SortObject.DIRECTION_ASC);
		((AnalyticSearchCriteria) sc).setListSort(new SortObject[] { sort1 });
	}

	/**
	 * Example: typing abc restricts the search to items under the owner's top analytic and sends
	 * the name pattern *abc, sorted by name ascending.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		String name = value;
		((AnalyticSearchCriteria) sc).setTopIdList(new Long[] { analyticViewer.analytic.getId() });
		((AnalyticSearchCriteria) sc).setName("*" + name);

		SortObject sort1 = new SortObject();
		sort1.setName("name");
		sort1.setDirection(SortObject.DIRECTION_ASC);
		((AnalyticSearchCriteria) sc).setListSort(new SortObject[] { sort1 });

		return sc;
	}

	public String valueToString(Object value) {
		return ((Analytic) value).getName();
	}

	@Override
	public String objectToString(Object o) {
		if (o == null)
			return "";
		return valueToString(o);
	}

	/**
	 * Built on the owner's key, which is the top analytic's id, so the name column's key differs
	 * for each analytic.
	 */
	public String getExtraKey() {
		return analyticViewer.getExtraKey() + "name";
	}

	/**
	 * Goes through the owner so the code column is updated together with this one.
	 */
	@Override
	public void setValue(Object object) {
		analyticViewer.setValue(object);
	}

	/**
	 * Sets the field directly without going back to the owner, which keeps the owner's setValue
	 * from looping.
	 */
	public void setValueFromParent(Object object) {
		super.setValue(object);
	}

}
