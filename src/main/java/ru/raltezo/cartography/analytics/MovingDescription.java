/*
 * Backs the node-moving form, which holds a source node, a recipient node and the list of source
 * children offered for the move. The class annotations lay out a form with OkMoveNode and cancel
 * actions. Each getter's field annotation places one property on the form, in order 100, 200, 300.
 * OkMoveNode reads this bean after the panel commits its edits, and takes the source, the
 * recipient and the selected entries of the children list.
 */
package ru.raltezo.cartography.analytics;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.analytics.viewerindoc.AnotherAnaliticViewer;
import ru.raltezo.common.ui.ListFrcViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext.CancelButton;

@ListView(views = { @View(title = "Настройка переноса узлов", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = {
		@ActionViewer(clazz = OkMoveNode.class), @ActionViewer(clazz = CancelButton.class) }) })
public class MovingDescription {
	AnalyticWithTreeInterface source;
	AnalyticWithTreeInterface recipient;
	List<AnalyticWithTreeInterface> children;

	// The children list is filled once here from the source's current children, in child-index
	// order; setSource by itself does not rebuild it.
	public MovingDescription(AnalyticWithTreeInterface source, AnalyticWithTreeInterface recipient) {
		this.source = source;
		this.recipient = recipient;
		children = new ArrayList<AnalyticWithTreeInterface>();
		for (int i = 0; i < source.getChildCount(); i++){
			children.add((AnalyticWithTreeInterface) source.getChild(i));
		}
	}

	@ListField(fields = { @Field(title = "Источник", order = 100, keyView = "", readOnly = false, propertiesField = "className=ru.raltezo.cartography.analytics.AnalyticWithTreeInterface",
			viewer = AnotherAnaliticViewer.class, propertiesLayout = "Panel/wrap 1, fillx:0#cell 1 1, w 400#cell 0 1",changeAction=SourceChange.class) })
	public AnalyticWithTreeInterface getSource() {
		return this.source;
	}

	public void setSource(AnalyticWithTreeInterface value) {
		this.source = value;
	}

	@ListField(fields = { @Field(title = "Приемник", order = 200, keyView = "", readOnly = false, propertiesField = "className=ru.raltezo.cartography.analytics.AnalyticWithTreeInterface",
			viewer = AnotherAnaliticViewer.class, propertiesLayout = "Panel:0#cell 1 2#cell 0 2") })
	public AnalyticWithTreeInterface getRecipient() {
		return this.recipient;
	}

	public void setRecipient(AnalyticWithTreeInterface value) {
		this.recipient = value;
	}
	
	// The property name children is the same string OkMoveNode passes to getPresentatorForName
	// when it reads which entries the user selected.
	@ListField(fields = { @Field(title = "Переносимые узлы", order = 300, keyView = "", readOnly = false, 
			viewer = ListFrcViewer.class, propertiesLayout="Panel:1/fillx/Переносимые узлы#cell 0 1#cell 0 0") })
	public List<AnalyticWithTreeInterface> getChildren() {
		return this.children;
	}

	public void setChildren(List<AnalyticWithTreeInterface> value) {
		this.children = value;
	}
	
}
