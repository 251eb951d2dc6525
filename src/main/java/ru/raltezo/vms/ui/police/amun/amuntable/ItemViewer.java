/*
 * Paints each table row from its Item. For a row whose list object is an Item with a non-null
 * colour, the returned array holds that colour first and a darker shade of it second. Any other
 * row keeps the default table colours.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.awt.Color;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.list.ListViewer;

/**
 * Satellite table: each row gets the background colour of its Item (system headers and the
 * alternating satellite rows).
 */
public class ItemViewer<T> extends ListViewer<T> {

	public ItemViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public TableWithModel<T> getTM() {
		// The extended object is installed only on the first call, right after super.getTM()
		// creates tm. Later calls return the same model without wrapping it again.
		if (tm == null) {
			super.getTM();
			tm.setExtendedObject(new TableWithModel.WorkExtendedObject<T>(tm) {
				@Override
				public Color[] getColorForegroundBackgroundTable(Object value, int row, int column) {
					Object o = getTm().list.get(getRowInList(row));
					if (o instanceof Item && ((Item) o).getColor() != null) {
						return new Color[] { ((Item) o).getColor(), ((Item) o).getColor().darker() };
					}
					return super.getColorForegroundBackgroundTable(value, row, column);
				}
			});
		}
		return tm;
	}
}
