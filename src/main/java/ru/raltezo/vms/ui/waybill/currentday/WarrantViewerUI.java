/*
 * Settings bean for the current-day warrant table that adds a rows-per-column count and a column
 * count, and forwards the column list and auto-width flag to a wrapped TableUIProperties. Each
 * settings view and each of those forwarded fields appears twice, once plain and once under
 * keyView withoutRC, the variant WarrantViewer2 selects. Until setTableUIProperties supplies the
 * delegate, getColumnsUI gives null, isAutomaticWidthAjust gives false and setAutomaticWidthAjust
 * has no effect.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.swing.viewers.list.ColumnUIProperties;
import ru.branerix.beanviewer.swing.viewers.list.TableUIProperties;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.VisibleColumnAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@ListView(views = { 
		@View(title = "Настройка отображателя списка текущих нарядов", actions = {
				@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)}),				
		@View(title = "Настройка отображателя списка текущих нарядов", keyView="withoutRC", actions = {
				@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)}),
})
@XmlRootElement
public class WarrantViewerUI extends TableUIProperties  {

	// Held as Integer, so null stands for a value not yet set.
	Integer colunm;
	Integer rowInColumn;
	
	@ListField(fields = @Field(order=10, title="Количество строк в колонке"))
	public Integer getRowInColumn() {
		return rowInColumn;
	}
	public void setRowInColumn(Integer rowInColumn) {
		this.rowInColumn = rowInColumn;
	}
	@ListField(fields = @Field(order=10, title="Количество колонок отображения"))
	public Integer getColunm() {
		return colunm;
	}
	public void setColunm(Integer colunm) {
		this.colunm = colunm;
	}

    // Delegate that holds the column and auto-width settings shown here; may be null.
    TableUIProperties tableUIProperties;
    
    
	// Both entries list the delegate's columns with edit, show and hide actions, one entry per
	// view.
	@Override
	@ListField(fields = { 		
			@Field(title = "Колонки", viewer = ListViewer.class, content = ColumnUIProperties.class, 
					panels = @PanelField(name = "Редактирование строки", actions= { 
							@ActionField(clazz = BeanViewerAction.Editor.class, doubleclick=true)
							,@ActionField(clazz = VisibleColumnAction.BtVisible.class)
							,@ActionField(clazz = VisibleColumnAction.BtNoVisible.class)
					})),

					@Field(title = "Колонки", viewer = ListViewer.class,
							keyView="withoutRC", content = ColumnUIProperties.class, 
							panels = @PanelField(name = "Редактирование строки", actions= { 
							@ActionField(clazz = BeanViewerAction.Editor.class, doubleclick=true)							
							,@ActionField(clazz = VisibleColumnAction.BtVisible.class)
							,@ActionField(clazz = VisibleColumnAction.BtNoVisible.class)							
					})),
	})
	public List<ColumnUIProperties> getColumnsUI() {				
		return tableUIProperties==null?null:tableUIProperties.getColumnsUI();
	}
	@Override
	@ListField(fields = { 
			@Field(title = "Автоширина", order=0),
			@Field(title = "Автоширина", keyView="withoutRC", order=0)})
	public boolean isAutomaticWidthAjust() {
		return tableUIProperties==null?false:tableUIProperties.isAutomaticWidthAjust();
	}
	// A value set while no delegate exists is dropped, so the delegate has to be in place first.
	@Override
	public void setAutomaticWidthAjust(boolean automaticWidthAjust) {
		if (tableUIProperties!=null) tableUIProperties.setAutomaticWidthAjust(automaticWidthAjust);
	}
	public TableUIProperties getTableUIProperties() {
		return tableUIProperties;
	}
	// Nothing is copied into this object, so replacing the delegate changes what the column and
	// auto-width accessors report.
	public void setTableUIProperties(TableUIProperties tableUIProperties) {
		this.tableUIProperties = tableUIProperties;
	}
	
}
