/*
 * Directory viewer whose items are the BaseDirectory values registered for the content class. When
 * the viewer becomes editable, it adds a small button beside the field. The button opens a new
 * page showing those same items through a DirectoryListPresentation, using the viewer's context.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.BaseDirectory;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DirectoryViewer<T> extends BaseDirectoryViewer<T> {

	BeanViewerAction<ViewerContext> dirEditorButton = null;
	
	public DirectoryViewer(UIFactory<T> factory) {
		super(factory);
		setEditable(false);
	}
	
	public void buttonAction(){
		getFactory().newPage(getContentClass(),
				DirectoryListPresentation.class,
				new DirectoryListPresentation(getContentClass(),
						getDirectoryItems()), getViewerContext());
	}
	
	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// The button is created only the first time editable is true. Later calls, including
		// setEditable(false), neither add another button nor remove this one.
		if(editable && dirEditorButton==null){
			dirEditorButton=new BeanViewerAction<ViewerContext>() {
				@Override
				public void actionPerformed(Object message) {
					buttonAction();
				}
			};
			dirEditorButton.setName("");
			dirEditorButton.setIcon("/data/icons/database_edit.png");
			dirEditorButton.setHint("Редактирование справочника");
			// The context is captured when the button is created.
			dirEditorButton.setContext(getViewerContext());
			// The constraint string fixes the button at 23 by 23 pixels as min, preferred and max
			// size, and growprio 0 keeps it from taking extra space.
			getFactory().putObjectToContainer(getFactory().getAction(dirEditorButton, null), panel, "width 23:23:23, height 23:23:23, growprio 0");
		}
	}
	
	@Override
	protected List<?> getDirectoryItems() {
		List<BaseDirectory> items = BaseDirectory.getValues((Class) getContentClass());
		// A null result is replaced by an empty list so callers can iterate without a null check.
		return items != null ? items : new ArrayList<BaseDirectory>();
	}
}
