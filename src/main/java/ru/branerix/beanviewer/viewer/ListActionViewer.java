/*
 * Renders a list of actions as buttons in one panel. A map from each action to its component lets
 * callers show, hide or enable each action and read its toggle state. setValue replaces the list
 * and rebuilds the panel. Toggle actions become toggle buttons, placed in one shared button group
 * when the onlyonepressed property is true. Each action receives the viewer's context on every
 * rebuild and whenever setViewerContext is called.
 */
package ru.branerix.beanviewer.viewer;

import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class ListActionViewer<T> extends FieldViewer<T> implements SwingItem
{

	T panel;
	List<BeanViewerAction<ViewerContext>> list;

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
	}

	public ListActionViewer(UIFactory<T> factory) {
		super(factory);
		panel = factory.getPanel();
	}

	HashMap<BeanViewerAction<ViewerContext>, T> map = new HashMap<BeanViewerAction<ViewerContext>, T>();

	/**
	 * Copies each toggle button's pressed state back into its action. The list must already have
	 * been set by setValue.
	 */
	public void setSelected() {
		for (BeanViewerAction<ViewerContext> bva : list)
			if (bva.isToggle())
				bva.setSelected(getFactory().getToggleValue(map.get(bva)));
	}

	private void initUI() {
		// Clearing the map and the container first means a rebuild drops every component made for
		// the previous list.
		map.clear();
		getFactory().clearContainer(panel);
		Object bg = null;
		// onlyOnePressed is read here, so setPropertyUI must come before setValue for grouping to
		// apply. One group is shared by all toggles of this rebuild.
		if (onlyOnePressed)
			bg = getFactory().getButtonGroup();
		for (BeanViewerAction<ViewerContext> bva : list) {
			T component = null;
			if (bva.isToggle()) {

				component = getFactory().getToggleButton(bva, this);
				if (onlyOnePressed)
					getFactory().addButtonToGroup(bg, component);

				getFactory().putObjectToContainer(component, panel, null);
				map.put(bva, component);

			} else {
				component = getFactory().getAction(bva, null);
				getFactory().putObjectToContainer(component, panel, null);
				map.put(bva, component);
			}
			bva.setContext(getViewerContext());

		}

		getFactory().revalidate(panel);
	}

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		if (list != null)
			for (BeanViewerAction<ViewerContext> bva : list)
				bva.setContext(viewerContext);
	}

	@Override
	public void setValue(Object object) {
		list = (List<BeanViewerAction<ViewerContext>>) object;
		initUI();
	}

	private boolean onlyOnePressed;

	@Override
	public void setPropertyUI(String key, String value) {
		// The key is matched case-insensitively; all other keys go to the superclass.
		if ("onlyonepressed".equals(key.toLowerCase()))
			onlyOnePressed = Boolean.parseBoolean(value);
		else
			super.setPropertyUI(key, value);
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	@Override
	public Object getValue() {
		return list;
	}

	/**
	 * The action must belong to the current list; otherwise the map hands null to the factory.
	 */
	public void setVisibleToAction(BeanViewerAction<ViewerContext> bva, boolean visible) {
		getFactory().setVisibleObject(map.get(bva), visible);
	}

	public void setEnableToAction(BeanViewerAction<ViewerContext> bva, boolean enable) {
		getFactory().setComponentEditable(map.get(bva), enable);
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// Only components already in the map change. A later setValue creates new components
		// without reapplying this flag.
		for (T b : map.values())
			getFactory().setComponentEditable(b, editable);
	}

	@Override
	public void update(Object value, ActionID id) {

	}

}
