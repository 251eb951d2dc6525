/*
 * Shows TransportStatus values by their description, in the directory viewer and in table cells,
 * with an empty cell for null.
 */
package ru.raltezo.vms.ui.transport.kind;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

public class TransportStatusViewer<T> extends FRCAsyncDirectoryViewer<T> {

  public TransportStatusViewer(UIFactory<T> factory) {
    super(factory);
  }

  public static class TransportStatusCellViewer<T> extends DefaultTableCellViewer<T> {

    public TransportStatusCellViewer(UIFactory<T> factory) {
      super(factory);
    }

    @Override
    public void setValue(Object value) {
      super.setValue(value == null ? "" : ((TransportStatus) value).getDescription());
    }

  }

  @Override
  public void setContentClass(Class<?> clazz) {
    // The requested class is ignored and TransportStatus is always set, so every rendered value is
    // cast to it.
    super.setContentClass(TransportStatus.class);
  }

  @Override
  public String objectToString(Object object) {
    if (object == null) {
      // Null is left to the parent's formatting; anything else must be a TransportStatus or the
      // cast fails.
      return super.objectToString(object);
    }
    return ((TransportStatus) object).getDescription();
  }

  public Class getTableCellViewerClass() {
    return TransportStatusCellViewer.class;
  }
}
