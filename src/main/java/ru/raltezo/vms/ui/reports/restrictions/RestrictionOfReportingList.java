/*
 * Form model for a list of report-creation restrictions belonging to a set of owners. Its
 * annotations declare a default view and a "listForNotUsers" view. In the default view,
 * ListViewerT enables edit and remove only when the selected restriction belongs to a user; the
 * other view uses the plain ListViewer. The constructor binds the field to the list's own search
 * criteria, so setIdsOwners narrows the listed rows to those owners. createItems gives new rows
 * the owner set by setCurOwner, and removeItems deletes by id through the proxy.
 */
package ru.raltezo.vms.ui.reports.restrictions;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.CancelLikeExitButton;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.RestrictionOfReportingWSProxy;
import ru.branerix.ws.objects.core.RestrictionOfReportingSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.ext.RestrictionOfReportingExt;

/**
 * Список ограничений для отчетов
 *
 */
@ListView(
        views = {
                @View(
                        title = "Ограничения создания отчетов",
                        actions = {
                                @ActionViewer(
                                        clazz = CancelLikeExitButton.class
                                )
                        },
                        layoutKeys = "tabSplitPercentLayoutManager"
                ),
                @View(
                    title = "Ограничения создания отчетов",
                    actions = {
                            @ActionViewer(
                                    clazz = CancelLikeExitButton.class
                            )
                    },
                    layoutKeys = "tabSplitPercentLayoutManager",
                    keyView="listForNotUsers"
            )
        }
)
public class RestrictionOfReportingList{



	public RestrictionOfReportingList(){
		this.items = new ObjectUIList<RestrictionOfReportingExt>(RestrictionOfReportingExt.class);
		// The list's own criteria object replaces the one made by the field initializer, which
		// runs before this body; owner ids set later therefore reach the criteria the list
		// searches with.
		this.searchCriteria = (RestrictionOfReportingSearchCriteria)((ObjectUIList)this.items).getSearchCriteria();
	    ((ObjectUIList)this.items).setTotalFill(true);
	}

	// The proxy is fetched when the form is built and is used only by removeItems.
	RestrictionOfReportingWSProxy proxy= (RestrictionOfReportingWSProxy)CurrentProxyFactory.getProxy(RestrictionOfReportingExt.class);
	
	private List<RestrictionOfReportingExt> items;
	private RestrictionOfReportingSearchCriteria searchCriteria=new RestrictionOfReportingSearchCriteria();
	private Long[] idsOwners=null;  //владельцы (для которых ищем ограничения)
	private RightsOwner curOwner;   //текущий владелец
	

	public Long[] getIdsOwners() {
		return idsOwners;
	}


	// The ids are kept here and also copied into the search criteria, which determine which
	// restrictions the list loads; for a user they include that user's group and role ids.
	public void setIdsOwners(Long[] idsOwners) {
		this.idsOwners = idsOwners;
		searchCriteria.setOwnerIdList(idsOwners);
	}

	// Only createItems reads this owner; if it is never set, new restrictions are created with a
	// null owner.
	public void setCurOwner(RightsOwner curOwner) {
		this.curOwner = curOwner;
	}


	// Both field entries describe this one property, and the view's keyView picks between them.
	// They differ only in the viewer class. Add and edit are guarded by the
	// RestrictionOfReportingWS:save check, remove by RestrictionOfReportingWS:delete, and a
	// double-click triggers the editor.
	@SuppressWarnings("unchecked")
	@ListField(fields = {@Field(title = "Ограничения создания отчетов",
            order = 10,
            propertiesField = {"className=ru.branerix.ws.objects.core.entities.ext.RestrictionOfReportingExt","keyView=list"},
            viewer = ListViewerT.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels = @PanelField(name = "Основное меню",order = 10,
            						actions = {@ActionField(clazz = AdderButtonInAsyncList.class,checks = @Check(checkId = "RestrictionOfReportingWS:save")),
                                            @ActionField(clazz = EditorButtonInAsyncList.class,checks = @Check(checkId = "RestrictionOfReportingWS:save"),doubleclick = true),
                                            @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "RestrictionOfReportingWS:delete"))}),
            				content = RestrictionOfReportingExt.class),
            			//для формы со списком ограничений только для group
            			 @Field(title = "Ограничения создания отчетов",
			                        order = 10,
			                        keyView="listForNotUsers",
			                        propertiesField = {"className=ru.branerix.ws.objects.core.entities.ext.RestrictionOfReportingExt","keyView=listForNotUsers"},
			        				viewer = ListViewer.class,
			                        propertiesLayout = "Split1/v/l/0.8",
			                        panels = @PanelField(name = "Основное меню",order = 10,
			                        		 actions = {@ActionField(clazz = AdderButtonInAsyncList.class,checks = @Check(checkId = "RestrictionOfReportingWS:save")),
			                                            @ActionField(clazz = EditorButtonInAsyncList.class,checks = @Check(checkId = "RestrictionOfReportingWS:save"),doubleclick = true),
			                                            @ActionField(clazz = RemoverButtonInAsyncList.class,checks = @Check(checkId = "RestrictionOfReportingWS:delete"))}),
			                        				content = RestrictionOfReportingExt.class)
        	})
	public List<RestrictionOfReportingExt> getItems() {
            return items;
    }
	
	public void setItems(List<RestrictionOfReportingExt> items) {
            this.items = items;
    }
	
	 
    public void removeItems(Object object){
	        // The argument is cast without a check, so any object other than
	        // RestrictionOfReportingExt throws ClassCastException; only the id is sent for
	        // removal.
	        Long objectID = ((RestrictionOfReportingExt)object).getId();
	        ManagerBD.universalRemove(proxy, objectID);
    }
    
    //создает новое ограничение для текущего владельца
    public RestrictionOfReportingExt createItems() {
    		RestrictionOfReportingExt obj= new RestrictionOfReportingExt();
    		   obj.setOwner(curOwner);
    		return obj;
    } 
    
   //ListViewer, в котором редактировать и удалять можно только ограничения пользователя
   public static class ListViewerT<T> extends ListViewer<T> {
     	
    		public ListViewerT(UIFactory<T> UIFactory) {
    			super(UIFactory);
    		}

    		@Override
    		protected void actionOnSelect() {
                    // Runs on each selection change and recomputes the state of the edit and
                    // remove buttons.
                    List<Object> l = getSelectedItems();
                    notIsEmpty = (l != null && l.size() > 0);
                    // Only the first selected row is checked; when the selection is empty, the
                    // short-circuit skips getOwner entirely.
                    boolean isUser = notIsEmpty 
                    					&& ((RestrictionOfReportingExt)getSelectedItems().get(0)).getOwner().getType().equals(RightsOwner.USER_TYPE); //ограничения групп и ролей здесь не редактируются
                    for(BeanViewerAction<ViewerContext> bva : getActions()) {
                            // The add button is left untouched, so new restrictions can be created
                            // whatever row is selected.
                            if (bva instanceof EditorButtonInAsyncList || (Object) bva instanceof RemoverButtonInAsyncList) {
                                    // Both the component's editability and the action's enabled
                                    // flag are set, and each also requires isRightForEnable, so a
                                    // user without the right keeps the button disabled on user
                                    // rows too.
                                    getFactory().setComponentEditable(getActionsMap().get(bva), notIsEmpty && isUser && bva.isRightForEnable());
                                    bva.setEnable(notIsEmpty && isUser && bva.isRightForEnable());
                            }
                    }
            }

    	};
    
}
