/*
 * Shows a value as read-only text in a field beside a small button, and a press on the button
 * opens a new page listing the subclass's directory items. The constructor builds the panel
 * through init. setValue stores the object and renders it with valueToString, and setTableField
 * resizes the same components for use inside a table cell. The panel comes from a field
 * initializer, which Java runs after the superclass constructor and before init, so init can
 * already fill it.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.util.List;
import java.util.logging.Logger;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public abstract class ExtendedDirectoryViewer<T> extends FieldViewer<T> implements SwingItem {

	/**
	 * In table mode both components drop their border and shrink to 18 pixels high (button 18x18,
	 * field minimum 40x18). Otherwise they return to the 22-pixel sizes that init sets. The null
	 * checks skip components not yet created.
	 */
	@Override
	public void setTableField(boolean tableField) {
	   if (button != null) {
         getFactory().setPropertyToComponent("border", tableField ? "false" : "true", button);
         getFactory().setPropertyToComponent("minsize", tableField ? "18x18" : "22x22", button);
         getFactory().setPropertyToComponent("size", tableField ? "18x18" : "22x22", button);
      }
      if (field != null) {
         getFactory().setPropertyToComponent("border", tableField ? "false" : "true", field);
         getFactory().setPropertyToComponent("minsize", tableField ? "40x18" : "40x22", field);
      }
      super.setTableField(tableField);
   }

   @Override
	public Class<? extends FieldViewer<T> > getTableCellViewerClass() {
	   return (Class) DefaultTableCellViewer.class;
	}

	public String getKeyViewDirectory() {
		return "";
	}

	/**
	 * Builds the presentation by reflection through its public (Class, List) constructor, passing
	 * the content class and getDirectoryItems, then asks the factory to open it as a new page
	 * under getKeyViewDirectory. Any exception, such as a presentation class without that
	 * constructor, is logged and swallowed, so the press then has no other effect.
	 */
	public void buttonActionPerfomed() {

		try {
            DirectoryListPresentation dir = (DirectoryListPresentation)getPresentationClass()
					.getConstructor(Class.class, List.class)
					.newInstance(getContentClass(), getDirectoryItems());
			getFactory().newPage(getContentClass(), getPresentationClass(), dir,
					getViewerContext(), getKeyViewDirectory());
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

    protected T panel = getFactory().getPanel();
    protected T field;
    protected T button;
    
    Object value;
	
    protected BeanViewerAction<ViewerContext> dirEditorButton;
	
	public Class<? extends DirectoryListPresentation> getPresentationClass() {
		return DirectoryListPresentation.class;
	}

	public T getFieldEditor() {
	    return getFactory().getLabel("");
	}

	/**
	 * initButton must run before setEditable(true), because setEditable shows or hides the button.
	 */
	protected void init() {
	    getFactory().clearContainer(panel);
	    field = getFieldEditor();
	    getFactory().putObjectToContainer(field, panel, "growx");
	    getFactory().setPropertyToComponent("background", "#FFFFFF", panel);
	    getFactory().setPropertyToComponent("border", "true", field);
	    getFactory().setPropertyToComponent("minsize", "40x22", field);

		initButton(panel);

		setEditable(true);
	}

	protected void initButton(T panel) {
		dirEditorButton = new BeanViewerAction<ViewerContext>() {

			@Override
			public void actionPerformed(Object message) {
				buttonActionPerfomed();
			}
		};
		dirEditorButton.setName("");
		dirEditorButton.setIcon("/data/icons/database_edit.png");
		dirEditorButton.setHint("Выбор");
		button = getFactory().getAction(dirEditorButton, button);
		getFactory().setPropertyToComponent("size", "22x22", button);
		getFactory().putObjectToContainer(button, panel, "width 20:20:20, height 22:22:22");
	}

	public ExtendedDirectoryViewer(UIFactory<T> factory) {
		super(factory);
		init();
	}

	public abstract List<?> getDirectoryItems();

	@Override
	public Object getValue() {
	    return value;
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
	}

	/**
	 * A read-only viewer hides the button, so the directory page cannot be opened from it.
	 */
	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		getFactory().setVisibleObject(button, editable);
	}

	/**
	 * Null shows an empty string instead of going through valueToString, and change actions fire
	 * on every call, including null.
	 */
	@Override
	public void setValue(Object object) {
		value = object;
		setTextToComponent(object == null ? "" : valueToString(object));
		changeActionAllPerformed(null);
	}

	protected void setTextToComponent(String s) {
	    getFactory().setTextToComponent(field, s);
	}

	@Override
	public T getComponent(boolean isSelected,
			boolean hasFocus) {
		return panel;
	}
}
