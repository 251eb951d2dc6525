/*
 * Panel for setting one status on many statements at once: the user picks a DeclarationStatus, and
 * the button action writes its id onto every statement selected in the list viewer, one server
 * call per statement, then refreshes the list panel. The status field and the button are exposed
 * through annotated getters, with the button action held in a field.
 */
package ru.raltezo.vms.ui.statement4permit;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Statement4PermitWSProxy;
import ru.branerix.ws.objects.vms.entities.DeclarationStatus;
import ru.branerix.ws.objects.vms.entities.Statement4Permit;
import ru.branerix.ws.objects.vms.entities.ext.Statement4PermitExt;

/**
 * Панель, чтобы обновить текущий статус
 * 
 *
 */
@ListView(views={@View(title = "")})
public class UpdateCurrentStatusPanel {
	private DeclarationStatus status;
	// One proxy shared by all instances, created when the class loads.
	static Statement4PermitWSProxy s4pProxy = (Statement4PermitWSProxy) CurrentProxyFactory.getProxy(Statement4Permit.class);
	
	// Sends one statement id and one status id to the server under the shared context.
	public static void updateCurrentStatus(Long s4pId, Long sId)
	{
		s4pProxy.updateStatementStatusById(InitializedVariable.context, s4pId, sId);
	}

    @ListField(fields = @Field(title = " ", order = 1010, showInManagerPanel = true, viewer = FRCBaseDirectoryViewer.class, content = DeclarationStatus.class))
	public DeclarationStatus getStatus() {
		return status;
	}

	public void setStatus(DeclarationStatus status) {
		this.status = status;
	}

    private BeanViewerAction<ViewerContext> updateCurrentStatus
	    = new BeanViewerAction<ViewerContext>() {
		
	
		@Override
		public void actionPerformed(Object message) {
			// Copies the status chosen in the panel into this object first; without it getStatus
			// would return the previous value.
			getContext().getParentContext().getPanel().updateMainObject();
			if (getStatus()==null)
            {
            	// With no status picked only an error message is shown and nothing is sent.
            	InitializedVariable.factory.runMessageEx(new ErrorMessage("Не выбран статус!"), new BeanViewerAction[]{new MessageOKButton()});
            }
            else
            {  
            	// Selected rows are read from the viewer two context levels up; each must be a
            	// Statement4PermitExt.
            	List<Object> listObject=((BigContentViewer)getContext()
            			.getParentContext()
            			.getParentContext()
            			.getPresentator()
            			.getViewer())
            			.getSelectedItems();
            	// обновление выполняется только при наличии выбранных заявлений
            	if (listObject.size() > 0)
            	{
	            	// With three rows selected and status id 5 this makes three calls, each
	            	// passing 5 with one row's id.
	            	for (int i = 0; i < listObject.size(); i++) {
	            		updateCurrentStatus(((Statement4PermitExt)listObject.get(i)).getId(), getStatus().getId());
		    		}
	            	// The refresh runs only after at least one update, on the panel three levels
	            	// up.
	            	getContext().
	            			getParentContext().getParentContext().getParentContext().getPanel().updateUI();
            	}
            }
			
		}
		
	
	
		  @Override
		  public String getIcon() {
		     return ResourceStrings.btStatusStatementUpdate;
		  }

	      @Override
	      public String getHint() {
		        return "Сменить статус у выбранного списка заявлений";
	        
         }

		
		
			};

			@ListField(fields = @Field(title = "", order = 1020, showInManagerPanel = true, viewer = ActionButton.class))
			public BeanViewerAction<ViewerContext> getUpdateTransportGroup() {
				return updateCurrentStatus;
			}

			public void setUpdateTransportGroup(BeanViewerAction<ViewerContext> updateCurrentStatus) {
				this.updateCurrentStatus = updateCurrentStatus;
			}


}
