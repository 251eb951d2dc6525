/*
 * Edits a document's array of Analytic values by showing one AnalyticViewer row per analytic
 * linked to the document class named by the "class" property. setViewerContext must run first,
 * since it obtains the link proxy and criteria used by getUIProperties and setValue. setValue
 * fetches the class's links, filters them by the names enabled in the properties, rebuilds the
 * rows only when that set changed, and gives each viewer the value whose top item matches its
 * analytic id; getValue collects the values back.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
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

public class AnalyticInDocViewer<T> extends FieldViewer<T> implements
		SwingItem {

	/**
	 * Created once and returned as the component; cleared and refilled on each rebuild.
	 */
	T pan;
	String classname = null;
	/**
	 * Last array given to setValue; getValue uses it to keep values that have no viewer.
	 */
	Analytic[] dd;
	/**
	 * Keyed by the id of each shown top analytic, matched against the values' top item ids.
	 */
	HashMap<Long, AnalyticViewer<T>> mapView = new HashMap<Long, AnalyticViewer<T>>();
	AnalyticDocViewerUIProperties properties;

	public AnalyticInDocViewer(UIFactory<T> factory) {
		super(factory);
		pan = getFactory().getPanel();

	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return pan;
	}

	public int getShape() {
		return TABBED_SHAPE;
	}

	// Values of the shown viewers plus the values whose top analytic has no viewer
	@Override
	public Object getValue() {
		List<Analytic> dl = new ArrayList<Analytic>();
		for (AnalyticViewer<T> v : mapView.values()) {
			Analytic d = (Analytic) v.getValue();
			if (d != null) {
				dl.add(d);
			}
		}
		if (dd != null) {
			for (Analytic d : dd) {
				// E.g. dd holds values under tops 7 and 9 and only 7 has a viewer: 7's value comes
				// from its viewer, 9's is passed through unchanged.
				if (!mapView.keySet().contains(d.getTopItemId())) {
					dl.add(d);
				}
			}
		}
		return dl.toArray(new Analytic[0]);
	}

	public void setChangeValueAction(
			BeanViewerAction<ViewerContext> changeAction) {

	}

	@Override
	public void setPropertyField(String key, String value) {
		// The key is matched case-insensitively, and the base class still receives it.
		if (key.toLowerCase().equals("class")) {
			classname = value;
		}
		super.setPropertyField(key, value);
	}

	@Override
	public void setEditable(boolean editable) {

	}

	@Override
	public String getKey() {
		// Appends the class name so each document class gets its own key.
		return super.getKey()+classname;
	}

	// Synchronizes the stored links with the analytics available for the document class
	public Object getUIProperties() {
		
		// Without a class name nothing is loaded and the current properties, possibly null, are
		// returned.
		if (classname!=null){
		if (properties == null) {
			properties = new AnalyticDocViewerUIProperties();
			properties.className = classname;
		}

		HashMap<String, AnalyticDocViewerUIProperties.Link> uz = new HashMap<String, AnalyticDocViewerUIProperties.Link>();
		for (AnalyticDocViewerUIProperties.Link link : properties.getMap()) {
			uz.put(link.getAnalytic(), link);
		}

		link_sc.setClassName(classname);
		Analytic da[] = link_proxy.getAnalyticsByDocType(InitializedVariable
				.getContext(this.getViewerContext().getKeyPage()), link_sc);
		List<String> lnew = new ArrayList<String>();
		for (Analytic d : da) {
			lnew.add(d.getName());
			if (!uz.keySet().contains(d.getName())) {
				AnalyticDocViewerUIProperties.Link link = new AnalyticDocViewerUIProperties.Link();
				link.setAnalytic(d.getName());
				link.setOrder(0);
				properties.getMap().add(link);
			}
		}
		// E.g. stored A and B, server B and C: A is removed, C is appended with order 0, and B
		// keeps its order and show flag.
		for (String s : uz.keySet()) {
			if (!lnew.contains(s)) {
				properties.getMap().remove(uz.get(s));
			}
		}
		}

	
		return properties;
	}

	public Class<?> getUIPropertiesClass() {
		return AnalyticDocViewerUIProperties.class;
	}

	public void setUIProperties(Object viewerProperty) {
		properties = (AnalyticDocViewerUIProperties) viewerProperty;
		// Reapplies the current values so rows are rebuilt under the new settings without losing
		// entries.
		setValue(getValue());
	}

	/**
	 * Links currently shown as rows; compared with the fresh links to decide whether to rebuild.
	 */
	List<Analytic2EntityClassLink> enAn = new ArrayList<Analytic2EntityClassLink>();

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	Date date;
	protected Analytic2EntityClassLinkWSProxy link_proxy;
	/**
	 * Both come from setViewerContext; getUIProperties and setValue with a class name need them.
	 */
	protected Analytic2EntityClassLinkSearchCriteria link_sc;

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		link_proxy = (Analytic2EntityClassLinkWSProxy) CurrentProxyFactory
				.getProxy(Analytic2EntityClassLink.class, getViewerContext()
						.getKeyPage());
		link_sc = (Analytic2EntityClassLinkSearchCriteria) (Object) link_proxy
				._getSearchCriteriaTemplate();

	}

	@Override
	public void setValue(Object object) {
		// Without a context or parent object the call is ignored and dd keeps its old array.
		if (getViewerContext() == null)
			return;
		if (getViewerContext().getParentContext().getObject() == null) {
			return;
		}

		dd = (Analytic[]) object;
		HashMap<Long, Analytic> mapd = new HashMap<Long, Analytic>();
		if (dd != null) {
			for (Analytic d : dd) {
				// Two values under the same top leave only the last one.
				mapd.put(d.getTopItemId(), d);
			}
		}
		if (classname != null) {

			List<String> lda = null;
			// No properties means no filter: every link for the class is shown.
			if (properties != null) {
				lda = properties.getEnableName();
			}

			link_sc.setClassName(classname);
			Object[] links = link_proxy.getLinks(InitializedVariable
					.getContext(this.getViewerContext().getKeyPage()),
					link_sc).getObjList();
			List<Analytic2EntityClassLink> l = new ArrayList<Analytic2EntityClassLink>();
			boolean f = true;
			if (links != null) {
				for (Object link : links) {
					Analytic d = ((Analytic2EntityClassLink) link)
							.getAnalytic();
					if (lda == null || lda.contains(d.getName())) {
						l.add((Analytic2EntityClassLink) link);
						if (!enAn.contains(link)) {
							f = false;
						}
					}
				}
			}
			// The size check catches links that disappeared, which the contains test above cannot.
			if (l.size() != enAn.size()) {
				f = false;
			}

			// The set of shown analytics changed, so the viewers are rebuilt
			if (!f) {
				enAn = l;
				getFactory().clearContainer(pan);
				mapView.clear();

				// Each nested viewer context hangs under this panel context, so
				// AnalyticBeanPanel.showValidate reports to this viewer's parent panel.
				PanelContext pc = new PanelContext();
				pc.setParentContext(getViewerContext());

				AnalyticBeanPanel<T> p = new AnalyticBeanPanel<T>();
				p.setPc(pc);
				pc.setPanel(p);
				// Ensures properties exist; classname is non-null here, so getUIProperties creates
				// them.
				if (properties == null) {
					getUIProperties();
				}

				T pp = null;

				// Rows follow the sorted link order; a link whose analytic has no entry in the
				// properties gets no row.
				for (AnalyticDocViewerUIProperties.Link li : properties
						.getAnalyticsForDocumentType()) {
					for (Analytic2EntityClassLink link : enAn) {
						if (link.getAnalytic().getName()
								.equals(li.getAnalytic())) {

							Analytic d = link.getAnalytic();
							// The group panel is made only when at least one row is added.
							if (pp == null) {
								pp = getFactory().getPanel();
								getFactory().setPropertyToComponent(
										"titleborder", "", pp);
								getFactory().putObjectToContainer(pp, pan,
										"w 1150, wrap 1");
							}
							getFactory().putObjectToContainer(
									getFactory().getLabel(d.getName()), pp,
									"w 200");

							AnalyticViewer<T> v = new AnalyticViewer<T>(
									getFactory());
							ViewerContext vc = new ViewerContext();
							vc.setParentContext(pc);
							FieldPresentation<T> fp = new FieldPresentation<T>();
							fp.setViewer(v);
							vc.setPresentator(fp);
							
							v.setContentClass(Analytic.class);
							v.setViewerContext(vc);
							// A terminal flag of 1 adds a validator that accepts terminal rows
							// only.
							if (link.getTerminalAnalytic() != null
									&& link.getTerminalAnalytic().equals(1)) {
								v.addValidator(
										new OnlyTerminalValidator(),
										"Только терминальные строки",
										"",
										OnlyTerminalValidator.name);
							}
							v.setAnalytic(d);

							getFactory().putObjectToContainer(
									v.getComponent(false, false), pp,
									" w 900, wrap, gapleft 10");
							mapView.put(d.getId(), v);

						}
					}
				}
			}

			// Runs on every call, rebuilt or not; a viewer with no matching value gets null.
			for (Long ll : mapView.keySet()) {
				mapView.get(ll).setValue(mapd.get(ll));
			}

			getFactory().revalidate(pan);
		}

	}

}
