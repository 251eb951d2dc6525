/*
 * Holds table display settings as a JAXB root element: the automaticWidthAjust flag and a map of
 * per-column properties keyed by column name. The ListView annotation makes the bean viewer show
 * it as a form whose confirm action is TableUIPropertiesOKButton and whose cancel action is
 * PanelContext.CancelButton. getColumnsUI turns the map into a sorted list that a ListViewer edits
 * row by row, with editor and column-visibility actions.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.VisibleColumnAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@XmlRootElement
@ListView(
		views = @View(title = "Свойства таблицы",	
				actions={
						@ActionViewer(clazz = TableUIPropertiesOKButton.class),
						@ActionViewer(clazz = PanelContext.CancelButton.class)
					}
				)
)
public class TableUIProperties {
	private boolean automaticWidthAjust;
	// Keyed by column name; each value's own name is filled from its key only when getColumnsUI
	// runs.
	private Map<String, ColumnUIProperties> columns;	

	@ListField(fields = @Field(title="Колонки",viewer=ListViewer.class, content=ColumnUIProperties.class, 
			panels=@PanelField(name = "Редактирование строки", 
				actions={
						@ActionField(clazz = BeanViewerAction.Editor.class, doubleclick=true),
						@ActionField(clazz = VisibleColumnAction.BtVisible.class),
						@ActionField(clazz = VisibleColumnAction.BtNoVisible.class)
						})))
	public List<ColumnUIProperties> getColumnsUI() {
		// The list holds the map's own value objects, not copies, so edits made through the list
		// viewer land in the map. Each value is given its key as name before sorting by
		// ColumnUIProperties' natural order.
		List<ColumnUIProperties> ret = new ArrayList<>();
		for(Map.Entry<String, ColumnUIProperties> entry : columns.entrySet()) {
			entry.getValue().setName(entry.getKey());
			ret.add(entry.getValue());
		}
		Collections.sort(ret);
		return ret;
	}	

	public Map<String, ColumnUIProperties> getColumns() {
		return columns;
	}

	@ListField(fields = @Field(title="Автоширина"))
	public boolean isAutomaticWidthAjust() {
		return automaticWidthAjust;
	}

	public void setAutomaticWidthAjust(boolean automaticWidthAjust) {
		this.automaticWidthAjust = automaticWidthAjust;
	}

	public void setColumns(Map<String, ColumnUIProperties> columns) {
		this.columns = columns;
	}
}
