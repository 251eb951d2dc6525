/*
 * Persisted settings, marshalled with JAXB, that decide which analytics a document viewer shows
 * and in what order. Each Link pairs an analytic name with an order number and a show flag;
 * AnalyticInDocViewer refreshes the list from the server, lays out rows in the order
 * getAnalyticsForDocumentType gives, and filters links through getEnableName. The annotations
 * describe the list dialog used to edit it.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@ListView(views = {
		@View(title = "Настройка отображения аналитик", actions = {
				@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
				@ActionViewer(clazz = Cancel.class) }) })
@XmlRootElement
public class AnalyticDocViewerUIProperties {

	@ListView(views = { @View(title = "", actions = {
			@ActionViewer(clazz = PanelContext.OKButton.class),
			@ActionViewer(clazz = PanelContext.CancelButton.class), }) })
	public static class Link implements Comparable<Link> {

		private Integer order;
		private String analytic;

		@ListField(fields = @Field(order = 0, title = "Порядок"))
		public Integer getOrder() {
			return order;
		}

		public void setOrder(Integer order) {
			this.order = order;
		}

		// Defaults to true so newly added links are shown; being primitive, setShow(null) throws
		// NullPointerException.
		private boolean show = true;
		@ListField(fields = @Field(order = 20, title = "Отображать"))
		public Boolean getShow() {
			return show;
		}
		public void setShow(Boolean show) {
			this.show = show;
		}


		public void setAnalytic(String analytic) {
			this.analytic = analytic;
		}

		@ListField(fields = @Field(order = 10, title = "Аналитика"))
		public String getAnalytic() {
			return analytic;
		}

		// A link without an order compares as equal to anything, whichever side of the
		// comparison it is on.
		@Override
		public int compareTo(Link o) {
			if (order == null || o.getOrder() == null) {
				return 0;
			}
			// With orders 0 and 5 this is negative, so the link with order 0 sorts first.
			return getOrder().compareTo(o.getOrder());
		}

	}
	
	// One list backs both the map and analyticsForDocumentType properties; setting either replaces
	// it for both.
	private ArrayList<Link> mapDoc = new ArrayList<Link>();

	public ArrayList<Link> getMap() {
		return mapDoc;
	}

	public void setMap(ArrayList<Link> map) {
		this.mapDoc = map;
	}

	// Set directly by AnalyticInDocViewer; while null, getAnalyticsForDocumentType returns null.
	public String className = null;

	// Marked XmlTransient so the list is marshalled only through the map property.
	@ListField(fields = @Field(title = "Отображаемые направления учета", content = Link.class, viewer = ListViewer.class, propertiesField = "readOnly=false", panels = {
			@PanelField(order = 0, actions = @ActionField(clazz = EditorButton.class))}
			))
    @XmlTransient
	public ArrayList<Link> getAnalyticsForDocumentType() {
		if (className == null) {
			return null;
		}
		// Sorts the stored list in place, so getMap sees the new order too.
		Collections.sort(this.mapDoc);
		return this.mapDoc;
	}

	public List<String> getEnableName() {
		List<String> lda = null;
		lda = new ArrayList<String>();
		List<Link> l = getMap();
		// Never returns null: with no shown links the result is an empty list.
		for (Link ll : l) {
			if (ll.getShow()) {
				lda.add(ll.getAnalytic());
			}
		}
		return lda;

	}
	public void setAnalyticsForDocumentType(ArrayList<Link> map) {
		this.mapDoc = map;
	}

}
