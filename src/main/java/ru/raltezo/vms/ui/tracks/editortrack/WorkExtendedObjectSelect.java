/*
 * Supplies a table of navigation records in which the "select" column shows 1 or 0, depending on
 * whether the row's id is in the EditorTrack selection list. Other columns use the inherited
 * lookup. getFieldPresentation must run first, because it stores the viewer context and finds the
 * column index that getValueFromObject relies on.
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

public class WorkExtendedObjectSelect<T> extends TableWithModel.WorkExtendedObject<T> {
	/**
	 * Position of the "select" presentation, or -1 when none is found. It is unboxed at 144, so it
	 * must be set first.
	 */
	Integer index;
	ViewerContext vc;
	
	public WorkExtendedObjectSelect(TableWithModel<T> table) {
		super(table);
	}

	@Override
	public Object getValueFromObject(int column, Object o)throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		if (index>=0 && column==index) {

			// The EditorTrack is the object of the panel belonging to the parent of the saved
			// viewer context.
			EditorTrack et=((EditorTrack)((PanelContext) vc.getParentContext()).getPanel().getObject());
			if (et.getSelectData().contains(((NDDataExt)o).getId()))
				return 1;
			else
				return 0;
		}
		return super.getValueFromObject(column, o);
	}
	@Override
	public List<FieldPresentation<T>> getFieldPresentation(Class<?> item, UIFactory<T> factory, String keyContentProperties, ViewerContext vc) {
		this.vc=vc;
		List<FieldPresentation<T>> l = FieldPresentation.parse(item, null, factory, "panelInlist", keyContentProperties);
		FieldPresentation<T> select = null;
		for(FieldPresentation<T> fp: l) {
			if (fp.getProperty().equals("select")) {
				select=fp;
				break;
			}
				
		}
		index=l.indexOf(select);
		return l;
	}

}
