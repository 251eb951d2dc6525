/*
 * Backs an annotation-driven screen that lists analytics and the links between analytics and the
 * Node and Way entity classes. The analytics list is an ObjectUIList whose search criteria are
 * adjusted in the constructor. Removal tracking uses the shared count: Remover.beginDelete resets
 * it, removeAnalytics raises it for each analytic that still exists after removal, and
 * getCountMessage reads it back. For links, setMasterObjectsListLink stores the chosen entity
 * type, getListLink queries links for that class, createListLink stamps new links with it, and
 * ListViewerT disables the panel's actions while no type is chosen.
 */
package ru.raltezo.cartography.analytics;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.analytics.Analytic2EntityClassLinkWSProxy;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.Analytic2EntityClassLinkSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

@ListView(views = {

		@View(title = "Список аналитик", layoutKeys = "tabSplitPercentLayoutManager"),

		@View(title = "Список аналитик", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = Cancel.class)

		}) })
public class AnalyticList extends CommonObjectWithKey {
	// Restores a sensible row selection in the analytics list after the inherited deletion.
	public static class Remover extends RemoverAnalytic {
		@Override
		public void actionPerformed(Object message) {
			// Assumes at least one item is selected; the item and its position are captured before
			// deletion changes the list.
			Object currentAnalytic = getContext().getPresentator().getSelectedItems().get(0);
			Integer index = ((AnalyticList) getContext().getParentContext()
					.getObject()).list.indexOf(currentAnalytic);

			super.actionPerformed(message);

			List<Analytic> list = ((AnalyticList) getContext().getParentContext()
					.getObject()).list;
			// If the item is still present, its new position is selected; otherwise the old
			// position is kept but clamped to the last row. Example: removing row 4 of 5 leaves 4
			// rows, so index 4 becomes 3.
			if (list.contains(currentAnalytic)) {
				index = list.indexOf(currentAnalytic);
			} else {
				if (index >= list.size()) {
					index = list.size() - 1;
				}
			}
			// An empty list clamps to -1, and an item not found before deletion also yields -1; in
			// both cases nothing is selected.
			if (index >= 0) {

				ListViewer lv = (ListViewer) getContext().getPresentator().getViewer();
				lv.getTM().setSelectedRows(new int[] { index });
			}

		}

		@Override
		public void beginDelete() {
			((AnalyticList) getContext().getParentContext().getObject()).count = 0;
		}

		@Override
		public int getCountMessage() {
			return ((AnalyticList) getContext().getParentContext().getObject()).count;
		}
	}

	// Number of analytics with no end date that were still fetchable after a removal call.
	int count = 0;
	// Field initializers run after super(keyPage), so getKeyPage() already returns the page key
	// passed to the constructor.
	AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class, getKeyPage());
	Analytic2EntityClassLinkWSProxy analytic2EntityClassLinkWSProxy = (Analytic2EntityClassLinkWSProxy) CurrentProxyFactory
			.getProxy(Analytic2EntityClassLink.class, getKeyPage());
	// One criteria object per page; getListLink overwrites its class name on every call.
	Analytic2EntityClassLinkSearchCriteria link_sc = analytic2EntityClassLinkWSProxy
			._getSearchCriteriaTemplate();

	public AnalyticList(String keyPage) {
		super(keyPage);
		// The list is created and its search criteria are set with the parent-id-is-null flag
		// before anything can load it.
		list = new ObjectUIList(Analytic.class);
		AnalyticSearchCriteria sc = (AnalyticSearchCriteria) ((ObjectUIList) list).getSearchCriteria();
		sc.setParentIdIsNull(1);

	}

	List<Analytic> list;

	// The default view gives add, edit, remove and tree actions, while the "filterInList" view
	// shows a plain list used with the OK/Cancel selection view declared on the class.
	@ListField(fields = {
			@Field(title = "", viewer = ListViewer.class, propertiesField = "keyContentView=top", propertiesLayout = "Tab1/Список всех направлений учета", panels = @PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, keyView = "top"),
							@ActionField(clazz = EditorButtonInAsyncList.class, keyView = "top"),
							@ActionField(clazz = RemoverButtonInAsyncList.class), @ActionField(clazz = EditAnalyticList.class),
							@ActionField(clazz = EditAnalyticTree.class) }), content = Analytic.class),
			@Field(title = "", keyView = "filterInList", viewer = ListViewer.class, propertiesField = "keyContentView=top", propertiesLayout = "Tab1/Список всех аналитик", content = Analytic.class) })
	public List<Analytic> getAnalytics() {
		return list;
	}

	public Analytic createAnalytics() {
		Analytic analytic = new Analytic();
		return analytic;
	}

	public void removeAnalytics(Analytic analytic) {
		// True when the analytic already had an end date before removal.
		boolean wasData = (analytic.getEndDate() == null ? false : true);
		ManagerBD.universalRemove(proxy, analytic.getId(), getKeyPage());
		Analytic current = proxy._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()),
				analytic.getId());
		// Counts only an analytic that had no end date yet is still returned by the server after
		// removal.
		if (!wasData && (current != null)) {
			count++;
		}

	}

	// Row of the master list pairing an entity class with its display name.
	@ListView(views = { @View(title = "") })
	public static class DocumetType2Link {
		public DocumetType2Link(Class<?> clazz, String name) {
			this.clazz = clazz;
			this.name = name;
		}

		Class<?> clazz;
		String name;

		@ListField(fields = { @Field(title = "Класс", order = 10) })
		public Class<?> getClazz() {
			return clazz;
		}

		public void setClazz(Class<?> clazz) {
			this.clazz = clazz;
		}

		@ListField(fields = { @Field(title = "Наименование", order = 0) })
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;

		}

	}

	// Static, so every page shares these same two entries: Node as "Points" and Way as "Paths".
	static List<DocumetType2Link> documentLinks = new ArrayList<DocumetType2Link>();
	static {
		documentLinks.add(new DocumetType2Link(Node.class, "Точки"));
		documentLinks.add(new DocumetType2Link(Way.class, "Пути"));
	}

	@ListField(fields = { @Field(title = "", viewer = ListViewer.class, propertiesLayout = "Tab1/Аналитики для объектов:Split1/v/l/0.5") })
	public List<DocumetType2Link> getDocumentLinks() {
		return documentLinks;
	}

	public DocumetType2Link documetType2Link = null;

	// The first selected row wins; a null or empty selection clears the type, which makes
	// getListLink return null and disables the link actions.
	public void setMasterObjectsListLink(List<Object> master) {
		if (master != null && master.size() != 0) {
			documetType2Link = (DocumetType2Link) master.get(0);
		} else {
			documetType2Link = null;

		}
	}

	@ListField(fields = { @Field(title = "Доступные аналитики для выбранного типа объектов",
			master = "documentLinks", content = Analytic2EntityClassLink.class, viewer = ListViewerT.class,
			propertiesLayout = "Tab1/Аналитики для объектов:Split1/v/r/0.5", panels = @PanelField(order = 0, actions = {
							@ActionField(clazz = AdderLink.class),
							@ActionField(clazz = EditorLink.class),
							@ActionField(clazz = RemoverButtonInAsyncList.class)
					})
	) })
	public Object[] getListLink() {
		// No chosen type means no link rows.
		if (documetType2Link == null)
			return null;
		// Links are filtered by the fully qualified class name, matching what createListLink
		// stores.
		link_sc.setClassName(documetType2Link.getClazz().getName());

		return analytic2EntityClassLinkWSProxy.getLinks(InitializedVariable.getContext(getKeyPage()), link_sc)
				.getObjList();
	}

	public static class ListViewerT<T> extends ListViewer<T> {

		public ListViewerT(UIFactory<T> factory) {
			super(factory);

		}

		@Override
		protected void actionOnSelect() {
			List<Object> sel = getSelectedItems();
			// Actions that need a selection are enabled only when rows are selected, a type is
			// chosen and the action's right check passes; other actions need only the type and the
			// right. Component editability and action enablement are set to the same value.
			notIsEmpty = sel != null && sel.size() > 0;

			boolean canEdit = ((AnalyticList) getViewerContext().getParentContext()
					.getObject()).documetType2Link != null;
			for (BeanViewerAction<ViewerContext> bva : getActions()) {
				if (bva.isNotEnableWithEmptySelection()) {
					getFactory().setComponentEditable(getActionsMap().get(bva),
							notIsEmpty && canEdit && bva.isRightForEnable());

					bva.setEnable(notIsEmpty && canEdit && bva.isRightForEnable());

				} else {

					getFactory().setComponentEditable(getActionsMap().get(bva), canEdit && bva.isRightForEnable());
					bva.setEnable(canEdit && bva.isRightForEnable());
				}
			}
		}

	}

	// After the base add, unlocks the "analytic" and "index" fields of the current panel for
	// input.
	public static class AdderLink extends AdderButton {
		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage())
					.getCurrentPanel(getContext().getKeyPage());
			panel.getPresentatorForName("analytic").getViewer().setEditable(true);
			panel.getPresentatorForName("index").getViewer().setEditable(true);

		}
	}

	public static class EditorLink extends EditorButton {
		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage())
					.getCurrentPanel(getContext().getKeyPage());
			// Editability is the inverse of each presenter's read-only flag.
			panel.getPresentatorForName("analytic").getViewer()
					.setEditable(!panel.getPresentatorForName("analytic").isReadOnly());
			panel.getPresentatorForName("index").getViewer()
					.setEditable(!panel.getPresentatorForName("index").isReadOnly());

		}
	}

	// Dereferences documetType2Link without a check, relying on ListViewerT to disable the actions
	// while no type is chosen.
	public Analytic2EntityClassLink createListLink() {

		Analytic2EntityClassLink link = new Analytic2EntityClassLink();
		link.setClassName(documetType2Link.getClazz().getName());
		return link;

	}

	public void removeListLink(Object link) {
		// Shows a warning that removing the link also deletes this analytic's values from all
		// documents of that type; deletion happens only in the OK button's handler.
		InitializedVariable.getFactory(getKeyPage()).runMessageEx(
				new WarningMessage(
						" При удалении связи между аналитикой и документом удаляются все выбранные "
								+ "значения этой аналитики из данного типа документов. "
								+ "Если в дальнейшем вам потребуется данная классификация, то придется создавать связь заново и для "
								+ "каждого документа повторно вручную задавать значение аналитики в соответствующем редакторе."),
				new BeanViewerAction[] { new MessageOKButton() {
					@Override
					public void actionPerformed(Object message) {
						// The link is cast to Analytic2EntityClassLink, and removal goes through
						// the outer instance's link proxy and page key.
						ManagerBD.universalRemove(AnalyticList.this.analytic2EntityClassLinkWSProxy,
								((Analytic2EntityClassLink) link).getId(), AnalyticList.this.getKeyPage());
						super.actionPerformed(message);
					}
				} });

	}

}
