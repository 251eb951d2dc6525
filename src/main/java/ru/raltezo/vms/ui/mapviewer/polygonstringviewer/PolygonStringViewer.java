/*
 * Field editor built from a panel holding a text field, an edit button and a clear button. The
 * edit button opens a page with a fresh PolygonStringPresentation, keyed "route" for type 2 and
 * "point" otherwise. The clear button sets the value to an empty string. typeVariable comes from
 * the "typeVariable" property and is appended to the key. Both buttons are shown only while the
 * viewer is editable.
 */
package ru.raltezo.vms.ui.mapviewer.polygonstringviewer;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@SuppressWarnings({ "serial", "rawtypes" })
public class PolygonStringViewer<T> extends DefaultViewer<T> {

	@SuppressWarnings("unchecked")
	public PolygonStringViewer(UIFactory<T> f) {
		super(f);
		panel = getFactory().getPanel();
		getFactory().putObjectToContainer(jtf, panel, "growx");
		getFactory().setPropertyToComponent("background", "#FFFFFF", panel);
		getFactory().setPropertyToComponent("border", "true", jtf);

		getFactory().setPropertyToComponent("minsize", "40x22", jtf);

		initButton(panel);

		// Runs after initButton, so the buttons already exist and take the editable state.
		setEditable(true);

	}

	@Override
	public String getKey() {
		// The type is part of the key, for example the default type adds "2".
		return super.getKey() + typeVariable;
	}

	public void buttonActionPerfomed() {

		String key = "point";
		if (typeVariable == 2)
			key = "route";

		PolygonStringPresentation presentation = new PolygonStringPresentation(typeVariable,
				getViewerContext().getKeyPage());

		getFactory().newPage(getContentClass(), PolygonStringPresentation.class, presentation,
				getViewerContext(), key);
	}

	private Integer typeVariable = 2; // линия по умолчанию

	@Override
	public void setPropertyField(String key, String value) {
		if ("typeVariable".equals(key)) {
			// A value that is not a number makes parseInt throw before super sees the property.
			typeVariable = Integer.parseInt(value);
		}
		super.setPropertyField(key, value);
	}

	protected void initButton(T panel) {
		dirEditorButton = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				buttonActionPerfomed();
			}
		};
		dirEditorButton.setName("");
		dirEditorButton.setIcon(ResourceStrings.btEditGeom);
		dirEditorButton.setHint("Создание геообъекта");
		button = getFactory().getAction(dirEditorButton, button);
		getFactory().setPropertyToComponent("size", "22x22", button);
		getFactory()
				.putObjectToContainer(button, panel, "width 20:20:20, height 22:22:22");

		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				// Clearing stores an empty string as the value.
				PolygonStringViewer.this.setValue("");
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить поле");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		getFactory().putObjectToContainer(buttonClear, panel,
				"width 22, height 22:22:22");

	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// button is null until initButton has run, and buttonClear is created in the same method.
		if (button != null) {
			getFactory().setVisibleObject(button, editable);
			getFactory().setVisibleObject(buttonClear, editable);
		}
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		// The same panel is returned whatever the selection or focus.
		return panel;
	}

	T panel;
	T button;
	T buttonClear;

	private BeanViewerAction<ViewerContext> dirEditorButton;
}
