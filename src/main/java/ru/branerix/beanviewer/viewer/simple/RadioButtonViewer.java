/*
 * Shows the fixed list of choices from getRadioElement as radio buttons on one panel. Selection,
 * editing state and change actions are handled by the factory through the object array it returns.
 * The buttons are built once in the constructor, and the viewer starts read-only.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.BaseDirectoryPresentator;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public abstract class RadioButtonViewer<T> extends FieldViewer<T> implements SwingItem, BaseDirectoryPresentator {

   T panel;
   List<?> items;
    
   public static Integer HORIZONTAL = 0;
   public static Integer VERTICAL = 1;
    
   /**
    * The constructor reads this through getDisposition; setDisposition afterwards changes only
    * this field, not the buttons already laid out.
    */
   private Integer disposition = VERTICAL;

   public Integer getDisposition() {
      return disposition;
   }
   
   public void setDisposition(Integer disposition) {
      this.disposition = disposition;
   }

   Object[] radioButtons;

   public HashMap<Object, T> getMapComponent() {
      if (radioButtons[1] instanceof HashMap) {
         return (HashMap<Object, T>)radioButtons[1];
      }
      else {
         return null;
      }

   }

   /**
    * getRadioElement is called here, before a subclass's own field initializers run, so it must
    * not depend on subclass instance state.
    */
   public RadioButtonViewer(UIFactory<T> factory) {
      super(factory);
      panel = getFactory().getPanel();
      
      items = getRadioElement();
      
      radioButtons = getFactory().getRadioButtonList(items, panel,getDisposition());

      setEditable(false);
   }
	
	@Override
	public T getComponent(boolean isSelected,
			boolean hasFocus) {
		return panel;
	}

	@Override
	public Object getValue() {
	   return getFactory().getSelectedFromRadioButton(radioButtons);
	}

   private boolean empty = false;

	@Override
	public void setEmptyItemPresent(boolean empty) {
	   this.empty = empty;
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
	   getFactory().setChangeValueActionToRadio(radioButtons, changeAction);
	}

	/**
	 * The factory is called only when the flag changes, so repeated calls with the same value do
	 * nothing.
	 */
	@Override
	public void setEditable(boolean editable) {
		if (editable != isEditable()) {
		   getFactory().setEditableToRadio(radioButtons, editable);
		   super.setEditable(editable);
		}
	}

	/**
	 * The factory receives the editable state and the empty-item flag along with the value, and
	 * change actions fire after each call.
	 */
	@Override
	public void setValue(Object object) {
	   getFactory().setSelectedToRadioButton(radioButtons, object, isEditable(), empty);
	   changeActionAllPerformed(null);
	}

	public abstract List<?> getRadioElement();
}
