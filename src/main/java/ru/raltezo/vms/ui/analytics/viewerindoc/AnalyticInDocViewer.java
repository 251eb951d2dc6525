/*
 * Shows, inside a document form, one editor row per analytic linked to the document's class, and
 * collects the chosen analytic items back into one array. setPropertyField supplies the class
 * name, and getUIProperties keeps a stored list of analytic names in step with what the link
 * service returns for that class. setValue asks the service for the class's links and keeps those
 * enabled in the properties. It rebuilds the child AnalyticViewer rows only when that enabled set
 * changes, then hands each row its item. getValue reverses this, merging row values with document
 * items that have no row, and mapView joins the two directions.
 */
package ru.raltezo.vms.ui.analytics.viewerindoc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.cartography.analytics.viewerindoc.AnalyticBeanPanel;
import ru.raltezo.cartography.analytics.viewerindoc.AnalyticDocViewerUIProperties;
import ru.raltezo.cartography.analytics.viewerindoc.AnalyticDocViewerUIProperties.Link;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.analytics.Analytic2EntityClassLinkWSProxy;
import ru.branerix.ws.objects.analytics.Analytic2EntityClassLinkSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;

public class AnalyticInDocViewer<T> extends FieldViewer<T> implements SwingItem {

	T panel;
	String classname = null;
	Analytic[] docAnalytics;
	/**
	 * Child row viewers keyed by the id of the top analytic each one edits; filled only while
	 * rebuilding in setValue and cleared before each rebuild.
	 */
	HashMap<Long, AnalyticViewer<T>> mapView = new HashMap<Long, AnalyticViewer<T>>();

	public AnalyticInDocViewer(UIFactory<T> factory) {
		super(factory);
		panel = getFactory().getPanel();
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	public int getShape() {
		return TABBED_SHAPE;
	}

	public Object getValue() {

		List<Analytic> result = new ArrayList<Analytic>();

		// Rows are read in HashMap order, so the result's order is not tied to the on-screen
		// order; a row with no selection adds nothing.
		for (AnalyticViewer<T> v : mapView.values()) {
			Analytic d = (Analytic) v.getValue();
			if (d != null)
				result.add(d);
		}
		// analytics without a viewer of their own are passed through unchanged
		if (docAnalytics!=null)
		for (Analytic d : docAnalytics) {
			// A document item is kept only when no row exists for its top analytic, so a shown
			// row's value replaces the item, and the item is dropped even when that row now holds
			// null.
			if (!mapView.keySet().contains(d.getTopItemId()))
				result.add(d);
		}

		return result.toArray(new Analytic[0]);
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {

	}

	@Override
	public void setPropertyField(String key, String value) {
		// The key is matched ignoring case, so Class or CLASS also set the class name; the
		// property is still passed on to the parent.
		if (key.toLowerCase().equals("class")) {
			this.classname = value;
		}
		super.setPropertyField(key, value);
	}

	@Override
	public void setEditable(boolean editable) {

	}

	@Override
	public String getKey() {
		// While no class is set, string concatenation appends the text null to the parent key.
		return super.getKey() + classname;
	}

	/**
	 * Proxy and search template are fetched once per viewer; the template is shared by
	 * getUIProperties and setValue, each setting the class name on it just before calling the
	 * service.
	 */
	Analytic2EntityClassLinkWSProxy link_proxy = (Analytic2EntityClassLinkWSProxy) CurrentProxyFactory.getProxy(Analytic2EntityClassLink.class);
	Analytic2EntityClassLinkSearchCriteria link_sc = link_proxy._getSearchCriteriaTemplate();
	
	public Object getUIProperties() {
		if (classname != null) {
			if (properties == null) {
				properties = new AnalyticDocViewerUIProperties();
				properties.className = classname;
			}
			// Index of the stored links by analytic name, built before the list is edited so the
			// removals below act on the old entries.
			HashMap<String, AnalyticDocViewerUIProperties.Link> existingLinks = new HashMap<String, AnalyticDocViewerUIProperties.Link>();
			for (Link link : properties.getMap()) {
				existingLinks.put(link.getAnalytic(), link);
			}
			link_sc.setClassName(classname);
			Analytic[] analyticsByType = link_proxy.getAnalyticsByDocType(InitializedVariable.context, link_sc);

			List<String> newNames = new ArrayList<String>();
			for (Analytic d : analyticsByType) {
				newNames.add(d.getName());
				// Example: stored names [A, B] and service result [B, C]: C is appended with order
				// 0, B keeps its order, and the loop below removes A.
				if (!existingLinks.keySet().contains(d.getName())) {
					Link link = new Link();
					link.setAnalytic(d.getName());
					link.setOrder(0);
					properties.getMap().add(link);
				}
			}
			for (String s : existingLinks.keySet()) {
				if (!newNames.contains(s))
					properties.getMap().remove(existingLinks.get(s));
			}
		}
		return properties;
	}

	public Class<?> getUIPropertiesClass() {
		return AnalyticDocViewerUIProperties.class;
	}

	public void setUIProperties(Object viewerProperty) {
		properties = (AnalyticDocViewerUIProperties) viewerProperty;
		// Reapplies the current value so the rows are checked against the new enabled names;
		// setValue rebuilds them only if that set changed.
		setValue(getValue());
	}

	AnalyticDocViewerUIProperties properties;

	List<Analytic2EntityClassLink> enabledLinks = new ArrayList<Analytic2EntityClassLink>();
	Date date;

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	
	@Override
	public void setValue(Object object) {
		if (getViewerContext() == null || getViewerContext().getParentContext().getObject() == null) // выставляем значения только если documentViewer инициализирован
			return;

		docAnalytics = (Analytic[]) object;
		// Indexed by top item id so each row can find its item; two items with the same top
		// analytic leave only the later one here.
		HashMap<Long, Analytic> docAnalyticsById = new HashMap<Long, Analytic>();

		if (docAnalytics != null) {
			for (Analytic d : docAnalytics) {
				docAnalyticsById.put(d.getTopItemId(), d);
			}
		}

		if (classname != null) {
			List<String> enabledNames = null;
			if (properties != null) {
				enabledNames = properties.getEnableName();
			}
			link_sc.setClassName(classname);
			Object[] links = link_proxy.getLinks(InitializedVariable.context, link_sc).getObjList();

			List<Analytic2EntityClassLink> selectedLinks = new ArrayList<Analytic2EntityClassLink>();
			boolean unchanged = true;
			if (links != null)
				for (Object link : links) {
					Analytic d = ((Analytic2EntityClassLink) link).getAnalytic();
					// A null name list means no properties are loaded yet, and then every link
					// returned for the class counts as enabled.
					if (enabledNames == null || enabledNames.contains(d.getName())) {
						selectedLinks.add((Analytic2EntityClassLink) link);
						if (!enabledLinks.contains(link))
							unchanged = false;
					}
				}

			// The size check catches dropped links, which the containment check cannot see: old
			// [A, B] and new [A] differ only in size.
			if (selectedLinks.size() != enabledLinks.size())
				unchanged = false;

			// the viewers are rebuilt only when the set of enabled links has changed
			if (!unchanged) {
				enabledLinks = selectedLinks;
				getFactory().clearContainer(panel);
				mapView.clear();

				PanelContext pc = new PanelContext();
				pc.setParentContext(getViewerContext());

				AnalyticBeanPanel analyticPanel = new AnalyticBeanPanel();
				analyticPanel.setPc(pc);
				pc.setPanel(analyticPanel);

				// Row order comes from the properties, so they are loaded from the service if
				// setUIProperties has not supplied them.
				if (properties == null)
					getUIProperties();
				T groupPanel = null;
				// Rows follow the order of the stored document-type list; an enabled link whose
				// analytic is absent from that list gets no row.
				for (Link docLink : properties.getAnalyticsForDocumentType()) {
					for (Analytic2EntityClassLink link : enabledLinks) {
						if (link.getAnalytic().getName().equals(docLink.getAnalytic())) {
							Analytic d = link.getAnalytic();
							// The group panel is created only at the first match, so a class with
							// no matching links adds no empty group.
							if (groupPanel == null) {
								groupPanel = getFactory().getPanel();
								getFactory().setPropertyToComponent("titleborder",
										"",
										groupPanel);
								getFactory().putObjectToContainer(groupPanel, panel, "w 1150, wrap 1");
							}
							getFactory().putObjectToContainer(getFactory().getLabel(d.getName()), groupPanel, "w 200");

							AnalyticViewer<T> v = new AnalyticViewer<T>(getFactory());

							ViewerContext vc = new ViewerContext();
							vc.setParentContext(pc);
							FieldPresentation fp = new FieldPresentation();
							fp.setViewer(v);

							vc.setPresentator(fp);
							v.setContentClass(Analytic.class);
							v.setViewerContext(vc);
							// A terminal flag equal to 1 limits the row to terminal items through
							// OnlyTerminalValidator; a null flag leaves the row unrestricted.
							if (link.getTerminalAnalytic() != null && link.getTerminalAnalytic().equals(1)) {
								v.addValidator(new OnlyTerminalValidator(), "Только терминальные строки", "", OnlyTerminalValidator.name);
							}
							v.setAnalytic(d);
							getFactory()
									.putObjectToContainer(v.getComponent(false, false), groupPanel, " w 900, wrap, gapleft 10");

							// Keyed by the analytic's id, which document items carry as their top
							// item id; getValue and docAnalyticsById rely on this match.
							mapView.put(d.getId(), v);
						}
					}
				}
			}

			// Runs on every call, rebuilt or not; a row whose analytic has no document item
			// receives null and is cleared.
			for (Long id : mapView.keySet()) {
				mapView.get(id).setValue(docAnalyticsById.get(id));
			}

			getFactory().revalidate(panel);
		}
	}
}
