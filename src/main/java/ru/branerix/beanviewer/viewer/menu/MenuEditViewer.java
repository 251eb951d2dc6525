/*
 * Adapts an IMenu object to the generic tree viewer by wrapping it in a Menu node tree before
 * display, and converting the edited tree back through setToIMenu on read. The imenu field keeps
 * the IMenu most recently passed in, and getValue writes the edits into it, so setValue or
 * setValueAndSelect must run before getValue.
 */
package ru.branerix.beanviewer.viewer.menu;

import ru.branerix.beanviewer.core.BaseNode;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.TreeViewer;

public class MenuEditViewer <T> extends TreeViewer<T> {
    IMenu imenu;
    public MenuEditViewer(UIFactory<T> factory){
        super(factory);

    }
    
	/**
	 * Depth-first search that returns the first node in pre-order whose id matches, casting every
	 * child to Menu, or null when nothing matches or m is null.
	 */
	private Menu getMenuForId(Long id, Menu m){
        if(m == null) return null;
        if(id.intValue() == m.getId().intValue())
            return m;
        if(null != m.getChildren()){
	        for (BaseNode mm : m.getChildren()) {
	            Menu i = getMenuForId(id,(Menu)mm);
	            if(i != null)
	                return i;
			}
        }

        return null;
    }

    /**
     * Builds a fresh Menu tree from parent and selects the node with the given id, or shows the
     * whole tree unselected when no node matches; a null parent clears the viewer.
     */
    public void setValueAndSelect(Long id, Object parent) {

        super.setContentClass(Menu.class);
        imenu = (IMenu) parent;
        Menu m = new Menu(imenu);
        Menu s = getMenuForId(id, m);
        if(imenu != null) {
            if(s != null)
                super.setValueAndSelect(s); //вибираем меню
            else
                super.setValue(m);
        }else
            super.setValue(null);
    }

	@Override
    public void setValue(Object value) {
        super.setContentClass(Menu.class);
        imenu = (IMenu) value;
        if(imenu != null)
            super.setValue(new Menu(imenu));
        else
            super.setValue(null);
    }

    /**
     * Only IMenu values are wrapped in a Menu; any other value goes to the tree viewer unchanged.
     */
    @Override
    public void setBValue(Object value) {
        if(value instanceof IMenu){
            imenu = (IMenu) value;
            if(imenu != null)
                super.setBValue(new Menu(imenu));
            else
               super.setBValue(null);
        }else
            super.setBValue(value);
    }

    /**
     * Copies the edited tree into the stored IMenu and also updates imenu with the result, so
     * later reads work on the same object.
     */
    @Override
    public Object getValue() {
        Menu menu = (Menu) super.getValue();
        return imenu = (menu == null) ? null : menu.setToIMenu(imenu);
    }
}
