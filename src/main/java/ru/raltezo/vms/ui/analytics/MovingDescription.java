/*
 * Holds the form model for moving tree nodes: a source node, a recipient node and the list of
 * nodes to move. The bean viewer renders it through the field annotations, with OkMoveNode and
 * Cancel as actions and SourceChange bound to edits of the source field. The children list starts
 * as a copy of the source's direct children at construction time.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.ui.ListFrcViewer;
import ru.raltezo.vms.ui.analytics.viewerindoc.AnotherAnaliticViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Настройка переноса узлов", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = {
	@ActionViewer(clazz = OkMoveNode.class), @ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class MovingDescription {

	AnalyticWithTreeInterface source;
	AnalyticWithTreeInterface recipient;
	// A separate list from the source's own children, so editing it does not change the tree.
	List<AnalyticWithTreeInterface> children;

	public MovingDescription(AnalyticWithTreeInterface source, AnalyticWithTreeInterface recipient) {
		this.source = source;
		this.recipient = recipient;
		children = new ArrayList<>();
		// Copies the direct children one level deep, in getChild order, as they are when the
		// object is constructed.
		for (int i = 0; i < source.getChildCount(); i++) {
			children.add((AnalyticWithTreeInterface) source.getChild(i));
		}
	}

	@ListField(fields = @Field(title = "Источник", order = 100, keyView = "", readOnly = false, propertiesField = "className=ru.raltezo.vms.ui.analytics.AnalyticWithTreeInterface", viewer = AnotherAnaliticViewer.class, propertiesLayout = "Panel/wrap 1, fillx:0#cell 1 1, w 400#cell 0 1", changeAction = SourceChange.class))
	public AnalyticWithTreeInterface getSource() {
		return source;
	}

	// Replaces only the source reference. The children list is not rebuilt here.
	public void setSource(AnalyticWithTreeInterface source) {
		this.source = source;
	}

	@ListField(fields = @Field(title = "Приемник", order = 200, keyView = "", readOnly = false, propertiesField = "className=ru.raltezo.vms.ui.analytics.AnalyticWithTreeInterface", viewer = AnotherAnaliticViewer.class, propertiesLayout = "Panel:0#cell 1 2#cell 0 2"))
	public AnalyticWithTreeInterface getRecipient() {
		return recipient;
	}

	public void setRecipient(AnalyticWithTreeInterface recipient) {
		this.recipient = recipient;
	}

	@ListField(fields = @Field(title = "Переносимые узлы", order = 300, keyView = "", readOnly = false, viewer = ListFrcViewer.class, propertiesLayout = "Panel:1/fillx/Переносимые узлы#cell 0 1#cell 0 0"))
	public List<AnalyticWithTreeInterface> getChildren() {
		return children;
	}

	// Replaces the list of nodes to move as a whole.
	public void setChildren(List<AnalyticWithTreeInterface> children) {
		this.children = children;
	}

}
