/*
 * Table display settings extended with the number of rows per page, 20 by default. The annotations
 * describe a settings view with OK and Cancel actions and a row-count field, and XmlRootElement
 * lets JAXB marshal it as a root element.
 */
package ru.branerix.beanviewer.viewer.list.pagelistviewer;

import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.swing.viewers.list.TableUIProperties;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views={
		@View(title = "Настройка отображателя списка",
				actions = { 
			@ActionViewer(clazz=DefaultViewerUIPropertiesOKButton.class),
			@ActionViewer(clazz=PanelContext.CancelButton.class),
		})
})
@XmlRootElement
public class PageTableUIProperties extends TableUIProperties{
	
		// PageListViewer uses this as the page size in all its paging arithmetic and passes it to
		// an AsyncList.
		Integer rows = 20;

		@ListField(fields={@Field(order = 10,title = "Количество строк отображения")})
		public Integer getRows() {return rows;	}
		public void setRows(Integer rows) {
			this.rows = rows;
		}
}
