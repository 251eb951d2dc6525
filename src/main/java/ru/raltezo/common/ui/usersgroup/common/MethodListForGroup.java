/*
 * Builds the list of permission methods for one user or group, marking which methods the owner
 * already has a link to. The constructor does all loading through a permission-method proxy bound
 * to the page key. It fetches every method's availability, then the owner's links, and joins them
 * by service and method name. The methods panel's mark, clear, export and import actions are gated
 * by the saveLink check. Setting the owner also refreshes the read-only owner name.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.CancelLikeExitButton;
import ru.raltezo.common.ui.permissionmethod.MarkAllMethodListForGroup;
import ru.raltezo.common.ui.permissionmethod.NoMarkAllMethodListForGroup;
import ru.raltezo.common.ui.permissionmethod.SearchButtonInListMethods;
import ru.raltezo.common.ui.permissionmethod.right.RightsClearButton;
import ru.raltezo.common.ui.permissionmethod.right.RightsExportButton;
import ru.raltezo.common.ui.permissionmethod.right.RightsImportButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.core.PermissionMethodAvailability;
import ru.branerix.ws.objects.core.PermissionMethodSearchCriteria;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.ext.PermissionMethodAvailabilityExt;

@ListView(views= @View(title="Список методов",actions=@ActionViewer(clazz=CancelLikeExitButton.class)))
public class MethodListForGroup extends UserOrGroupCommon
{

	private List<PermissionMethodAvailabilityExt> items;
	private String groupName;
	// Field initializers run after super(keyPage) returns, so getKeyPage() already holds the page
	// key when the proxy is looked up.
	PermissionMethodWSProxy proxy = (PermissionMethodWSProxy)CurrentProxyFactory.getProxy(PermissionMethod.class, getKeyPage());

	private PermissionMethodSearchCriteria searchCriteria;
	
	// The criteria are created lazily on first access and then reused, so callers share and edit
	// one instance.
	public PermissionMethodSearchCriteria getSearchCriteria() 
	{
		if (searchCriteria == null)
		{
			searchCriteria = new PermissionMethodSearchCriteria();
		}
		return searchCriteria;
	}
	
	public MethodListForGroup(RightsOwner group, Boolean isGroup,String keyPage) 
	{
		
		super(keyPage);
		
		// The group flag is set before setOwner, which derives groupName from the owner.
		setIsGroup(isGroup);
		
		setOwner(group);	
		
		items = new ArrayList<PermissionMethodAvailabilityExt>();
		
		PermissionMethodSearchCriteria sc = new PermissionMethodSearchCriteria();
		
		// The count is set to Integer.MAX_VALUE so the first query returns every method, not a
		// single page.
		sc.setCount(Integer.MAX_VALUE);
		
		// The query returns availability rows for the given owner id, and group must be non-null
		// here.
		PermissionMethodAvailability[] rez = proxy.getPermissionMethodsAvailab(InitializedVariable.getContext(getKeyPage()), sc, group.getId()); 
		
		// keys of linked methods: service name followed by method name
		ArrayList<String> rights = new ArrayList<String>();		 		
		
		// The owner's existing method links are fetched separately and turned into string keys
		// below.
		PermissionMethodRightsOwnerLink[] links = proxy.getPermissionMethodRightsOwnerLink(InitializedVariable.getContext(getKeyPage()), group.getId());
			
		for(int i=0;i<links.length;i++)
		{												
 			// Each key is the service name followed directly by the method name, with no
 			// separator. For example, service "UserWS" and method "save" give "UserWSsave".
 			rights.add(new StringBuilder().append( links[i].getMethod().getServiceName()).append(
 					 links[i].getMethod().getMethodName()).toString());			
		}
		
		// A null or empty result leaves items as an empty list.
		if((rez != null) && (rez.length>0))
		{						
			for(int i=0;i<rez.length;i++)
			{						
				PermissionMethodAvailability pm = rez[i];
				// The key is rebuilt the same way, and its index in rights goes to clone. It is -1
				// when the owner has no link to the method, and the first position when several
				// links share a key.
				items.add(PermissionMethodAvailabilityExt.clone(pm, rights.indexOf(new StringBuilder().append(pm.getServiceName()).append(pm.getMethodName()).toString())));																		
			}
		}				
	}
	
	
 
	@ListField(fields=@Field
			          (title="Методы"
			          ,order=20
			          ,panels=@PanelField(actions={
			        		            @ActionField(clazz=BeanViewerAction.Editor.class)	
			        		           ,@ActionField(clazz=SearchButtonInListMethods.class)	
			        		           ,@ActionField(clazz=MarkAllMethodListForGroup.class,checks=@Check(checkId="PermissionMethodWS:saveLink"))
			        		           ,@ActionField(clazz=NoMarkAllMethodListForGroup.class,checks=@Check(checkId="PermissionMethodWS:saveLink"))
			        		           ,@ActionField(clazz=RightsClearButton.class,checks=@Check(checkId="PermissionMethodWS:saveLink"))
			        		           ,@ActionField(clazz=RightsExportButton.class,checks=@Check(checkId="PermissionMethodWS:saveLink"))
			        		           ,@ActionField(clazz=RightsImportButton.class,checks=@Check(checkId="PermissionMethodWS:saveLink"))
			        })
			        ,content=PermissionMethodAvailabilityExt.class))
	public List<PermissionMethodAvailabilityExt> getItems() 
	{
		return items;
	}

	public void setItems(List<PermissionMethodAvailabilityExt> items)
	{
		this.items = items;
	}

	@ListField(fields=@Field
	   (
			 title="Владелец"
			,order=10
			,readOnly = true
      ))
	public String getGroupName() 
	{
		return groupName;
	}

	public void setGroupName(String groupName) 
	{
		this.groupName = groupName;
	}


	// The base owner is stored first because getNameTypeOwner reads it to build the displayed
	// owner name.
	@Override
	public void setOwner(RightsOwner group) 
	{
		super.setOwner(group);
		groupName = getNameTypeOwner();		
	}


}
