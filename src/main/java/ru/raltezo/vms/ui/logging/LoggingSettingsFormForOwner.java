/*
 * Per-owner logging settings form. The constructor passes the owner and page key to the common
 * form, then sets an info line that names the owner as a user, group or role. Its actions are the
 * owner save action and exit. It also has a button that opens, in a new page, a read-only list of
 * every setting stored for that owner.
 */
package ru.raltezo.vms.ui.logging;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

@ListView(views = { @View(title="Настройки логирования", layoutKeys = { "tabSplitPercentLayoutManager" }, actions = {
		@ActionViewer(clazz = SaveChangeLoggingSettings4Owner.class),
		@ActionViewer(clazz = ExitButton.class) }) })
public class LoggingSettingsFormForOwner extends LoggingSettingsFormCommon{
 

	public LoggingSettingsFormForOwner(RightsOwner currentU, Boolean isGroup, String keyPage){
		super(currentU, "", keyPage);
		
		String mess = "пользователя - ";
		// isGroup is unboxed here, so it must not be null. When it is true, currentU must be a
		// UsersGroupExt or the cast throws. A positive getIsRole() switches the label from group
		// to role: a value of 1 gives "роли - ", while 0 keeps "группы - ".
		if(isGroup) {
			UsersGroupExt ug = (UsersGroupExt)currentU;
			mess ="группы - "; 
			if(ug.getIsRole()!=0  && ug.getIsRole() > 0) {
				mess ="роли - ";
			}
		}  
		setInfo("Параметры для "+mess+""+currentU.getName());
	
	
		
	}

	@Override
	protected String getOwnerName(Long id) { 
		return null;
	}

	@ListField(fields = { @Field(title = "",  order = 60, propertiesLayout = "Split1/h/r/0.35:1/# growx 0, w 80", viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getShowFullSettings() {
		return showFullSettings;
	}

	// Action behind the button. It takes the form from the parent context's object rather than
	// from this instance. If the parent holds another type, the owner stays null and a warning is
	// shown instead of the new page.
	BeanViewerAction<ViewerContext> showFullSettings = new BeanViewerAction<ViewerContext>() {
		public String getHint() {
			return "Все настройки владельца";
		}

		@Override
		public String getName() {
			return "Все настройки владельца";
		}

		@Override
		public void actionPerformed(Object message) {
			RightsOwner   currentUG =null;
			Object frm=getContext().getParentContext().getObject();
			if(frm instanceof LoggingSettingsFormForOwner) {
				LoggingSettingsFormForOwner form = (LoggingSettingsFormForOwner) frm;
				currentUG = form.getOwner();
				
			}
			if(currentUG==null) {
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", new String[] { " Пользователь не найден " }), new BeanViewerAction[] { new MessageOKButton() });
				return;
			}
			
			// The tuning form loads its list in its constructor, so the web-service call runs
			// here, before the page is opened with the current context as its parent.
			LoggingSettingsFormWithTuning form = new LoggingSettingsFormWithTuning(currentUG);
			getContext().getPresentator().getViewer().getFactory().newPage(LoggingSettingsFormWithTuning.class, LoggingSettingsFormWithTuning.class, form, getContext());
			
		}
	};

}
