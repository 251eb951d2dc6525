/*
 * Asynchronous lookup of an analytic's child items by name, with a tree button placed in its own
 * component. It works as part of an AnalyticViewer assigned through setAnalyticViewer, which must
 * be set before searching, opening the tree, building the key or setting a value: the owner's
 * analytic supplies the top id, its extra key prefixes this one, and setValue forwards to it,
 * while setValueFromParent updates this field through the base class.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import ru.raltezo.cartography.analytics.AnalyticTreeEditor;
import ru.raltezo.cartography.analytics.AnalyticWithTreeInterface;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.core.SortObject;

public class AnalyticNameViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * The tree button runs buttonActionPerfomed2, whereas buttonActionPerfomed delegates to the
	 * owner.
	 */
	private BeanViewerAction<ViewerContext> dirEditorButton = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			buttonActionPerfomed2();
		};
	};

	T but;
	protected AnalyticViewer<T> analyticViewer;

	public AnalyticViewer<T> getAnalyticViewer() {
		return analyticViewer;
	}

	public void setAnalyticViewer(AnalyticViewer<T> analyticViewer) {
		this.analyticViewer = analyticViewer;
	}

	public AnalyticNameViewer(UIFactory<T> factory) {
		super(factory);
		dirEditorButton.setName("");
		dirEditorButton.setIcon(ResourceStrings.btTree);
		dirEditorButton.setHint("Выбор из дерева");
		// The button is sized 22x22 and added into this viewer's component next to the input.
		but = (T) getFactory().getAction(dirEditorButton, but);
		getFactory().setPropertyToComponent("size", "22x22",
				but);
		((UIFactory) getFactory()).putObjectToContainer(but, getComponent(false, false),
				null);
	}

	// Opens the analytic tree editor for choosing a value
	public void buttonActionPerfomed2() {
		// The tree starts at the owner's analytic; the editor opens as a new page under this
		// viewer's context.
		AnalyticWithTreeInterface tree = new AnalyticWithTreeInterface(
				this.getViewerContext().getKeyPage());
		tree.setAnalytic(analyticViewer.analytic);
		AnalyticTreeEditor editor = new AnalyticTreeEditor(this
				.getViewerContext().getKeyPage());
		editor.setTree(tree);
		getFactory().newPage(AnalyticTreeEditor.class, AnalyticTreeEditor.class,
				editor, this.getViewerContext(), "filter");
	}

	public void buttonActionPerfomed() {
		analyticViewer.buttonActionPerfomed();
	}

	/**
	 * Sets the code and a code sort on the criteria in place, without limiting to a top analytic.
	 */
	protected void uSC(CommonSearchCriteria sc0, String value) {
		String code = value;
		AnalyticSearchCriteria sc = (AnalyticSearchCriteria) (Object) sc0;
		sc.setCode(code);
		SortObject sort1 = new SortObject();
		sort1.setName("code");
		sort1.setDirection(SortObject.DIRECTION_ASC);
		sc.setListSort(new SortObject[] { sort1 });
	}

	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc0, String value) {
		String name = value;
		AnalyticSearchCriteria sc = (AnalyticSearchCriteria) (Object) sc0;
		sc.setTopIdList(new Long[] { analyticViewer.analytic.getId() });
		// The typed text gets a leading "*", e.g. "Mos" becomes "*Mos".
		sc.setName("*" + name);
		SortObject sort1 = new SortObject();
		sort1.setName("name");
		sort1.setDirection(SortObject.DIRECTION_ASC);
		sc.setListSort(new SortObject[] { sort1 });
		return sc;
	}

	public String valueToString(Object value) {
		return ((Analytic) value).getName();
	}

	@Override
	public String objectToString(Object o) {
		// Null shows as empty text; any other value must be an Analytic.
		if (o == null) {
			return "";
		}
		return valueToString(o);
	}

	public String getExtraKey() {
		return analyticViewer.getExtraKey() + "name";
	}

	@Override
	public void setValue(Object object) {
		analyticViewer.setValue(object);
	}

	public void setValueFromParent(Object object) {
		super.setValue(object);
	}

}
