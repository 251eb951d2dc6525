/*
 * Edits bookmark visibility on the ТС form for a single system parameter value by reusing
 * VisibilityBookmarksFormTS with its own "edit" view, whose buttons are
 * OkWithoutSaveInfoForSystemParameterValue and Cancel. The "edit" key matches the view key
 * EditorButtonWithSubsystem passes when it opens a form for a value entry.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.sysparam.VisibilityBookmarksFormTS;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * Редактирование видимости закладок формы ТС
 */
@ListView(
    views = { 
        @View(	
        		title="Редактирование видимости закладок формы ТС",
                keyView="edit",
                        
                
                actions = {
	        		@ActionViewer(clazz = OkWithoutSaveInfoForSystemParameterValue.class),
	        		@ActionViewer(clazz = Cancel.class)
	        		      
                          },
                layoutKeys = "tabSplitPercentLayoutManager"
        )
    }
   
)
public class VisibilityBookmarksFormTSWithoutSave extends VisibilityBookmarksFormTS{


	// Only forwards the value entry, unchanged, to the parent constructor.
	public VisibilityBookmarksFormTSWithoutSave(SystemParameterValueExt spv) {
		super(spv);
		
	}

}
