/*
 * Holds one table column's display settings (name, order, width, visibility) and exposes its cell
 * viewer's UI properties as a nested object; the ListView and ListField annotations give the
 * titles, field order, read-only flags and dialog buttons for editing it. Columns sort by order.
 * Writing the nested object back applies it to the cell viewer and, when a saver is registered,
 * stores it as XML under the viewer's key.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlTransient;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Свойства колонки", actions = { @ActionViewer(clazz = PanelContext.OKButton.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class ColumnUIProperties implements Comparable<ColumnUIProperties> {
    // Placeholder returned when no UI properties object can be obtained; it shows fixed text, and
    // setViewerProperty ignores it, so it is never applied or saved.
    @ListView(views = @View(title = "Нет информации", actions = @ActionViewer(clazz = PanelContext.CancelButton.class)))
    private class EmptyObject {
        @Override
        public String toString() {
            return "нет";
        }
    }
    
    // May stay null for reading the viewer property, but setViewerProperty needs it set before a
    // real properties object is written.
    private FieldViewer<?> cellViewer;
    private String name;
    private Integer order;
    private boolean visible;
    private Integer width;

    
    public void setCellViewer(FieldViewer<?> cellViewer) {
        this.cellViewer = cellViewer;
    }

    @Override
    public int compareTo(ColumnUIProperties o) {
        // A column without an order sorts before a column that has one.
        if (getOrder() == null)
            return o.getOrder() == null ? 0 : -1;
        // Both set: plain Integer comparison, e.g. 5 against 10 gives a negative result so order 5
        // comes first; a set order sorts after a null one.
        return o.getOrder() == null ? 1 : getOrder().compareTo(o.getOrder());
    }

    @ListField(fields = @Field(title = "Наименование", order = -10, readOnly = true))
    @XmlTransient
    public String getName() {
        return name;
    }
    
    @ListField(fields = @Field(title = "Порядок следования", order = 100))
    public Integer getOrder() {
        return order;
    }
    
    // Tries, in turn, the viewer's current UI properties, then a new instance of its UI properties
    // class, then the placeholder; a new instance is not stored on the viewer until it is set
    // back.
    @ListField(fields = @Field(title = "Свойства ячейки", order = Integer.MAX_VALUE, viewer = ComplexObjectViewer.class))
    @XmlTransient
    public Object getViewerProperty() {
        Object ret = null;
        if (cellViewer != null)
            ret = cellViewer.getUIProperties();
        if (ret == null) {
            // Assigned first so that a missing class or a failed newInstance still leaves a
            // non-null result.
            ret = new EmptyObject();
            if (cellViewer != null && cellViewer.getUIPropertiesClass() != null) {
                try {
                    ret = cellViewer.getUIPropertiesClass().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }
    
    // Read-only in the dialog; only code changes it through setWidth.
    @ListField(fields = @Field(title = "Ширина", order = 200, readOnly = true))
    public Integer getWidth() {
        return width;
    }
    
    
    @ListField(fields = @Field(title = "Видимость", order = 300))
    public boolean isVisible() {
        return visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    // Skipping the placeholder keeps the "no information" object away from the viewer and the
    // saver.
    public void setViewerProperty(Object viewerProperty) {
        if (viewerProperty instanceof EmptyObject)
            return;
        cellViewer.setUIProperties(viewerProperty);
        // The value is applied before saving, so an XML conversion error is only printed and the
        // viewer keeps the new properties.
        if (PropertyManager.getSaver() != null) {
            try {
                PropertyManager.getSaver().save(cellViewer.getKey(), PropertyManager.propertiesToXML(viewerProperty));
            } catch (JAXBException e) {
                e.printStackTrace();
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
