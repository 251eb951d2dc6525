/*
 * Combo-box field viewer whose choices come from the subclass's getDirectoryItems and are cached
 * in a static map that every instance shares, keyed by content class name plus viewer key. In
 * editable mode the panel holds the combo box, otherwise a label showing the value's text. setKey
 * fills the cache entry, and setValue fills it again when it is missing or holds only the optional
 * empty item, then loads the items and the selection into the combo box and the label. clearCache
 * drops entries by class-name prefix so the next setValue asks getDirectoryItems again.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.BaseDirectoryPresentator;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;

public abstract class BaseDirectoryViewer<T> extends FieldViewer<T> implements BaseDirectoryPresentator, SwingItem {

    @Override
    public void setChangeValueAction(final BeanViewerAction changeAction) {
        getFactory().addActionToComponent(comboBox, changeAction);
    }
    @Override
    public void setChangeValueActionOnEnter(final BeanViewerAction changeAction) {
        getFactory().addActionToComponentOnEnter(comboBox, changeAction);
    }

    /**
     * Field initializers run after super(factory), so panel, comboBox and label already exist
     * here; setEditable only rebuilds the panel when the flag actually changes.
     */
    public BaseDirectoryViewer(UIFactory<T> factory) {
        super(factory);
        factory.setPropertyToComponent("opaque", "true", label);
        factory.setPropertyToComponent("background", "#FFFFFF", label);
        factory.setPropertyToComponent("border", "true", label);
        setEditable(true);
    }
    T panel = getFactory().getPanel();
    protected T comboBox = getFactory().getComboBox(this);
    T label = getFactory().getLabel("");

    @Override
    public T getComponent(boolean isSelected, boolean hasFocus) {
        return panel;
    }

    @Override
    public void setFocus() {
        if(isEditable())
            getFactory().setFocusOnComponent(comboBox);
        else
            getFactory().setFocusOnComponent(label);
    }
    /**
     * Возвращает список объектов определённого типа при помощи которых можно выбирать значение
     * 
     * @return список типов, по которым можно определить текущий объект
     */
    protected abstract List<?> getDirectoryItems();

    /**
     * Must be set before setKey or setValue fills the cache; an existing cached list is not
     * rebuilt when this flag changes later.
     */
    private boolean empty = false;

    /**
     * Устанавливает наличие пустого элемента в выпадающем списке
     *
     * @param empty - наличие пустого элемента
     */
    @Override
    public void setEmptyItemPresent(boolean empty){
        this.empty = empty;
    }

	/**
	 * Static, so shared by every subclass and instance; for class a.Foo and key "status" the entry
	 * key is "a.Foostatus".
	 */
	protected static HashMap<String, java.util.List<?>> itemsMap = new HashMap<>();
    /**
     * Устанавливает ключ значению
     * 
     * @param key ключ значению
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setKey(String key) {
        super.setKey(key);
        // Any exception, for example from adding null to a list that cannot be modified, is
        // swallowed here and leaves the cache entry unset.
        key = getContentClass().getName() + getKey();
        try{
        java.util.List<?> i = itemsMap.get(key);
        if(i == null){
            i = getDirectoryItems();
            if(i == null){
                i = new ArrayList();
            }
            if (empty == true)
            	i.add(null);
            itemsMap.put(getContentClass().getName() + getKey(), i);
        }
        }catch (Exception e) {
		}
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValue(Object object) {
    	String key = getContentClass().getName() + getKey();
    	java.util.List<?> i = itemsMap.get(key);

    	// Refills when the entry is missing, empty, or holds only the empty item; for example, if
    	// getDirectoryItems gave an empty list and empty is true, the cached list is [null] and
    	// each setValue asks the subclass again.
    	if (i == null || i.size() == 0 || ((empty == true) && (i.size() == 1) && ((i.get(0) == null)))) {
    		i = getDirectoryItems();
    		if (i == null) {
    			i = new ArrayList();
    		}
    		if (empty == true) {
    			i.add(null);
    		}
    		itemsMap.put(getContentClass().getName() + getKey(), i);
    	}
    	// The combo box gets the items with object selected, and the label shows
    	// object.toString(), or "" for null, so both modes stay in step.
    	getFactory().setItemsToComboBox(comboBox, i, object);
    	getFactory().setTextToComponent(label, object == null ? "" : object.toString());

    }


    /**
     * Keeps the current selection, drops every cached list for this content class, then reloads
     * through setValue with the same selection.
     */
    public void clearCache(){
        Object o = getValue();
        clearCache(getContentClass().getName());
        setValue(o);
    }

    /**
     * Очищает кэш для класса (вообще)
     */
    public static void clearCache(String clazz) {
    	List<String> d = new ArrayList<String>(itemsMap.keySet());
        for (int i = 0; i < d.size(); i++) {
			if(d.get(i).startsWith(clazz))
				itemsMap.remove(d.get(i));
		}
    }

    /**
     * Возвращает значение, взятое из списка элементов
     * 
     * @return значение, взятое из списка
     */
    @Override
    public Object getValue() {
        // Always read from the combo box, even in read-only mode where the label is what the user
        // sees.
        return getFactory().getSelectedItem(comboBox);
    }

    @Override
    public void setPropertyUI(String key, String value) {
            getFactory().setPropertyToComponent(key, value, label);
            getFactory().setPropertyToComponent(key, value, comboBox);
    }

    /**
     * Устанавливает возможность редактирования формы
     * 
     * @param editable редактируемое или нет
     */
    @Override
    public void setEditable(boolean editable) {
    	// Swaps the single child of the panel between the combo box and the label, clearing the
    	// panel first so only one of them is ever shown.
    	if (isEditable() != editable) {
            super.setEditable(editable);
            getFactory().clearContainer(panel);
            if (editable)
                    getFactory().putObjectToContainer(comboBox, panel, "growx, width 20::");
            else
                    getFactory().putObjectToContainer(label, panel, "growx, width 20::");
    	}
    }

    @Override
    public Class getTableCellViewerClass() {
        return DefaultTableCellViewer.class;
    }

}
