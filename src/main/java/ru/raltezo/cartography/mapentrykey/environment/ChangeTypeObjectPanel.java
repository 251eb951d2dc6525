/*
 * Panel shown above the point list for picking an object type and applying it. Its button commits
 * the panel's edits, rejects an empty choice with an error message, and otherwise climbs three
 * context levels to the AccessibleEnvironmentList. There it sets the type, which also replaces the
 * filter value, refreshes the filter and the equipment-kind map, and redraws the "listMapEntry"
 * presentation. That order matters: refresh reads the value that setTypeObjects wrote.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@ListView(
        views = @View(title = "")
)
public class ChangeTypeObjectPanel {
   /**
    * Filled from the panel's TypeObject2EnvironmentViewer field once updateMainObject copies the
    * UI into this bean.
    */
   String typeObject;

    @ListField(fields = {
            @Field(title = " Типы объектов  ", order = 1010, showInManagerPanel=true
                    , viewer = TypeObject2EnvironmentViewer.class )
    })
	public String getTypeObject() {
		return typeObject;
	}

	public void setTypeObject(String typeObject) {
		this.typeObject = typeObject;
	}


	    private BeanViewerAction<ViewerContext> changeTypeObject = new BeanViewerAction<ViewerContext>() {
	        @Override
	        public void actionPerformed(Object o) {
	        	// Copies the selection from the UI into typeObject first; without it the null
	        	// check would see the old value.
	        	getContext().getParentContext().getPanel().updateMainObject();
	        	if(getTypeObject()==null)
	        		InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new ErrorMessage("Не выбрана тип объекта!"),new BeanViewerAction[]{new MessageOKButton() });
	        	else{
	        	// Three parent contexts up sits the list form, the panel's owner in the list
	        	// annotation.
	        	AccessibleEnvironmentList form =(AccessibleEnvironmentList) getContext().getParentContext().getParentContext().getParentContext().getObject();
	        	form.setTypeObjects(getTypeObject());
	        	form.refresh();
	        	// Only after refresh has set the new filter is the list presentation redrawn, so
	        	// it loads with that filter.
	        	getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("listMapEntry");
	        	
	        	}}

	        
	        public String getIcon() {
	            return ResourceStrings.btFilterApply;
	        }

	        public String getHint() {
	            return "Выбрать данные по типу объекта";
	        }
	    };

	
	 	@ListField(fields = {
        @Field(title = "",order=1020, showInManagerPanel=true, viewer=ActionButton.class)
	 	})
	public BeanViewerAction<ViewerContext> getChangeTypeObject() {
		return changeTypeObject;
	}

	public void setChangeTypeObject(BeanViewerAction<ViewerContext> changeTypeObject) {
		this.changeTypeObject = changeTypeObject;
	}
    

}
