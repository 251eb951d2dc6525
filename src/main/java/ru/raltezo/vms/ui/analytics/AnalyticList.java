/*
 * Shows the classifier (analytic) directory as annotation-configured screens: a list of root-level
 * analytics with add, edit and remove actions, plus a tab that pairs a fixed set of object types
 * with the classifier links fetched for the chosen type. Selecting a type in the master list
 * stores it in documetType2Link, which then drives link fetching, link creation and whether link
 * actions are enabled. Deletion goes through the nested Remover, which resets count, lets
 * removeAnalytics increment it per record that survives deletion, and reads it back for its
 * message.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.analytics.RemoverAnalytic;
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
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.analytics.Analytic2EntityClassLinkSearchCriteria;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;
import ru.branerix.ws.objects.police.entities.Officer;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views={@View(title="Список классификаторов", layoutKeys={"tabSplitPercentLayoutManager"}),
		@View(title="Список классификаторов",keyView="filterInList",actions={@ActionViewer(clazz=OKDirectoryList.class),@ActionViewer(clazz=Cancel.class)})})
public class AnalyticList {
	// Deletes the selected analytics and keeps a sensible row selected afterwards, sharing the
	// count field of the owning AnalyticList with removeAnalytics.
	public static class Remover extends RemoverAnalytic {

		@SuppressWarnings("unchecked")
		@Override
		public void actionPerformed(Object message) {
			// The selection and its index are captured before the base delete runs, because the
			// list contents change during it.
			Object sel = getContext().getPresentator()
					.getSelectedItems().get(0);
			Integer k = ((AnalyticList) getContext()
					.getParentContext().getObject()).list.indexOf(sel);
			super.actionPerformed(message);
			List<Analytic> list = ((AnalyticList) getContext()
					.getParentContext().getObject()).list;
			// A record still in the list is reselected at its current position; otherwise the old
			// index is clamped, e.g. removing row 2 of 3 leaves size 2, so k becomes 1, while
			// removing the only row gives k = -1 and nothing is selected.
			if (list.contains(sel)) {
				k = list.indexOf(sel);
			} else if (k >= list.size()) {
				k = list.size() - 1;
			}
			if (k >= 0)
				((ListViewer<Analytic>) getContext().getPresentator()
						.getViewer()).getTM().setSelectedRows(
						new int[] { k });
		}

		/**
		 * Resets the counter before a delete batch so getCountMessage reports only records from
		 * this batch.
		 */
		@Override
		public void beginDelete() {
			((AnalyticList) getContext()
					.getParentContext().getObject()).count = 0;
		}

		@Override
		public int getCountMessage() {
			return ((AnalyticList) getContext()
					.getParentContext().getObject()).count;
		}

	}

	// Number of records in the current delete batch that had no end date and still existed after
	// removal; reset by Remover.beginDelete.
	int count = 0;
	AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class);
	// Field initializers have already run here, so list exists; restricting the criteria to a null
	// parent id makes the list load only top-level analytics.
	public AnalyticList(){
		AnalyticSearchCriteria sc=(AnalyticSearchCriteria)((ObjectUIList)list).getSearchCriteria();
		sc.setParentIdIsNull(1);
	}

	// Two fields share this list: the main view carries the editing actions, while the
	// filterInList view used for picking shows the list without them.
	@ListField(fields={@Field(title="",viewer=ListViewer.class,propertiesField="keyContentView=top" ,propertiesLayout="Tab1/Список всех классификаторов" , 
			panels=@PanelField(name="Основное меню",
					order=10,actions={@ActionField(clazz=AdderButtonInAsyncList.class,keyView="top"),@ActionField(clazz=EditorButtonInAsyncList.class,keyView="top"),@ActionField(clazz=RemoverButtonInAsyncList.class),@ActionField(clazz = EditAnalyticList.class),
							@ActionField(clazz = EditAnalyticTree.class)}),content=Analytic.class),
							@Field(title="",keyView="filterInList",viewer=ListViewer.class,propertiesField="keyContentView=top" ,propertiesLayout="Tab1/Список всех классификаторов" , 
									content=Analytic.class)})
	public List<Analytic> getAnalytics(){
		return list;
	}
	List<Analytic> list = new ObjectUIList(Analytic.class);

	public Analytic createAnalytics() {
		return new Analytic();

	}

	// The end date is read before removal so that a record which was open and is still returned by
	// the proxy afterwards counts toward the delete message.
	public void removeAnalytics(Analytic da) {
		boolean wasData = da.getEndDate() != null;
		ManagerBD.universalRemove(proxy, da.getId());
		Analytic d = proxy
				._universalGetCurrentObject(
						InitializedVariable.context, da.getId());
		if (!wasData && d != null) {
			count++;
		}
	}


	// Pairs an entity class with its display name for the master list of object types; the name
	// column (order 0) appears before the class column (order 10).
	@ListView(views=@View(title=""))
	public static class DocumetType2Link {
		Class<?> clazz;
		String name;

		public DocumetType2Link(Class<?> clazz, String name) {
			super();
			this.clazz = clazz;
			this.name = name;
		}

		@ListField(fields=@Field(title="Класс",order=10))
		public Class<?> getClazz() {
			return clazz;
		}

		public void setClazz(Class<?> clazz) {
			this.clazz = clazz;
		}

		@ListField(fields=@Field(title="Наименование",order=0))
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	Analytic2EntityClassLinkWSProxy analytic2EntityClassLinkWSProxy = (Analytic2EntityClassLinkWSProxy) CurrentProxyFactory
			.getProxy(Analytic2EntityClassLink.class);

	// One criteria object is reused for every link query; getListLink overwrites its class name on
	// each call.
	Analytic2EntityClassLinkSearchCriteria link_sc = (Analytic2EntityClassLinkSearchCriteria) (Object) analytic2EntityClassLinkWSProxy
			._getSearchCriteriaTemplate();

	// Static, so every AnalyticList shares the same two object types.
	static List<DocumetType2Link> documentLinks = new ArrayList<DocumetType2Link>();
	static {
		documentLinks.add(new DocumetType2Link(Transport.class, "Транспорт"));
		documentLinks.add(new DocumetType2Link(Officer.class, "Сотрудник МВД"));
	}

	@ListField(fields=@Field(title="",viewer=ListViewer.class,propertiesLayout="Tab1/Классификаторы для объектов:Split1/v/l/0.5"))
	public List<DocumetType2Link> getDocumentLinks() {
		return documentLinks;
	}

	public DocumetType2Link documetType2Link = null;

	// Called with the master list selection; only the first selected item is used, and a null or
	// empty selection clears the chosen type.
	@SuppressWarnings("unchecked")
	public void setMasterObjectsListLink(List<Object> sel) {
		if (sel == null || sel.size() == 0)
			documetType2Link = null;
		else
			documetType2Link = (DocumetType2Link) sel.get(0);
	}

	@ListField(fields = @Field(title = "Доступные классификаторы для выбранного типа объектов", master = "documentLinks", content = Analytic2EntityClassLink.class, viewer = ListViewerT.class, propertiesLayout = "Tab1/Классификаторы для объектов:Split1/v/r/0.5", panels = @PanelField(order = 0, actions = {
	@ActionField(clazz = AdderLink.class), @ActionField(clazz = EditorLink.class) ,
	@ActionField(clazz = RemoverButtonInAsyncList.class)
	
	})))
	public Object[] getListLink() {
		// With no type chosen the link list has no content; otherwise links are searched by the
		// fully qualified name of the chosen class.
		if (documetType2Link == null)
			return null;
		link_sc.setClassName(documetType2Link.getClazz().getName());
		SearchResultList sr = analytic2EntityClassLinkWSProxy.getLinks(
				InitializedVariable.context, link_sc);
		return sr.getObjList();
	}

	public static class ListViewerT<T> extends ListViewer<T> {

		public ListViewerT(UIFactory<T> factory) {
			super(factory);
		}

		// actions are enabled only while a document type is chosen in the master list
		@Override
		protected void actionOnSelect() {
			List<Object> l = getSelectedItems();
			notIsEmpty = l != null && l.size() > 0;
			boolean ce = ((AnalyticList) getViewerContext()
					.getParentContext().getObject()).documetType2Link != null;
			for (BeanViewerAction<ViewerContext> bva : getActions()) {
				// Actions needing a selection require a non-empty selection, a chosen type and the
				// action's own right; the rest need only the type and the right.
				if (bva.isNotEnableWithEmptySelection()) {
					getFactory().setComponentEditable(
							getActionsMap().get(bva),
							notIsEmpty && ce && bva.isRightForEnable());
					bva.setEnable(notIsEmpty && ce && bva.isRightForEnable());
				} else {
					getFactory().setComponentEditable(
							getActionsMap().get(bva), ce && bva.isRightForEnable());
					bva.setEnable(ce && bva.isRightForEnable());
				}
			}
		}
	}

	// Adds a link and then unlocks the analytic and index fields on the page that is current once
	// the base adder has run.
	public static class AdderLink extends AdderButton {

		@Override
		public void actionPerformed(Object arg0) {
			super.actionPerformed(arg0);
			UISetter panel = InitializedVariable.factory
					.getCurrentPanel(getContext().getKeyPage());

			
			panel.getPresentatorForName("analytic").getViewer().setEditable(true);
			panel.getPresentatorForName("index").getViewer().setEditable(true);
		}

	}

	// Edits a link, making the analytic and index fields editable only where their presenters are
	// not read-only.
	public static class EditorLink extends EditorButton {

		@Override
		public void actionPerformed(Object arg0) {
			super.actionPerformed(arg0);
			UISetter panel = InitializedVariable.factory
					.getCurrentPanel(getContext().getKeyPage());

			
			panel.getPresentatorForName("analytic").getViewer()
			.setEditable(!panel.getPresentatorForName("analytic").isReadOnly());
			panel.getPresentatorForName("index").getViewer()
			.setEditable(!panel.getPresentatorForName("index").isReadOnly());
		}

	}

	// Relies on a type being chosen; ListViewerT disables the link actions otherwise, since
	// documetType2Link must be non-null here.
	public Analytic2EntityClassLink createListLink() {
		Analytic2EntityClassLink l = new Analytic2EntityClassLink();
		l.setClassName(documetType2Link.getClazz().getName());
		return l;
	}

	// Removal is deferred: the warning is shown first and the link is deleted only when its OK
	// button is pressed, using the captured object's id.
	public void removeListLink(final Object o) {
		InitializedVariable.factory.runMessageEx(
				new WarningMessage(
						" При удалении связи между классификатором и объектом удаляются все выбранные значения этого классификатора из данного типа объектом. Если в дальнейшем вам потребуется данная классификация, то придется создавать связь заново и для каждого объекта повторно вручную задавать значение классификатора в соответствующем редакторе."),
				new BeanViewerAction[] { new MessageOKButton() {
					@Override
					public void actionPerformed(Object message) {
						ManagerBD.universalRemove(
								analytic2EntityClassLinkWSProxy,
								((Analytic2EntityClassLink) o).getId());
						super.actionPerformed(message);
					}
				} });
	}
}
