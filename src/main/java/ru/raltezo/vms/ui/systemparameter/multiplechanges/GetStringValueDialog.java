/*
 * Dialog that asks for one string value and offers a don't-ask-again checkbox, both exposed as
 * annotated bean properties. The value field is rendered by DefViewerWithOnEnter, so pressing
 * Enter runs OnEnter, which applies the field to the panel and then closes the dialog.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@ListView(views = @View(title = "", layoutKeys = { "tabSplitPercentLayoutManager" }))
public class GetStringValueDialog extends CommonMessage {
	// Backs the "Больше не запрашивать" (don't ask again) checkbox; it is only stored and read
	// here.
	private boolean exit = false;
	String value = null;

	public GetStringValueDialog() {
	}

	@ListField(fields = @Field(title = "Введите значение", order = 100, propertiesLayout = "0/wrap 1, fillx/n/ w 400", viewer = DefViewerWithOnEnter.class, changeAction = SystemParameterMultipleChangesForm.CbChangeAction.class))
	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	@ListField(fields = @Field(title = "Больше не запрашивать", order = 200, propertiesLayout = "1/wrap 2", changeAction = SystemParameterMultipleChangesForm.CbChangeAction.class))
	public boolean isExit() {
		return this.exit;
	}

	public void setExit(boolean exit) {
		this.exit = exit;
	}

	public static class DefViewerWithOnEnter extends DefaultViewer {

		public DefViewerWithOnEnter(UIFactory factory) {
			super(factory);
			// Registering the action here ties the Enter behaviour to every field rendered with
			// this viewer class.
			addChangeActionOnEnter(new OnEnter());
		}

	}

	public static class OnEnter extends BeanViewerAction<ViewerContext> {

		@SuppressWarnings("deprecation")
		@Override
		public void actionPerformed(Object message) {

			FieldPresentation fp = getContext().getPresentator();
			if (fp != null) {
				// updateField runs first, so the presentation's current content is applied while
				// the panel still exists; without a presentation only the close happens.
				getContext().getParentContext().getPanel().updateField(fp);
			}
			// The bean behind the parent panel is cast to this dialog class, and its dialog handle
			// is the one that gets closed.
			InitializedVariable.factory.CloseDialog(((GetStringValueDialog) getContext().getParentContext().getObject()).getDialog());
		}

	}

}
