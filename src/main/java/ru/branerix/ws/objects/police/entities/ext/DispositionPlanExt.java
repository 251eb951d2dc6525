/*
 * Extends the disposition plan entity with two filtered lists of police posts: one follows a
 * single selected roster, the other follows several rosters for a map. Each selection method
 * rewrites its own list's search criteria, always limiting posts to this plan's id, and then calls
 * compromateAllData on that list. The roster from the single selection is kept in current, which
 * createListPolicePosts reads, so a selection or setCurrent must come first.
 */
package ru.branerix.ws.objects.police.entities.ext;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.client.soap.proxy.vms.PolicePostWSProxy;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;

public class DispositionPlanExt extends DispositionPlan {
	PoliceRoster current=null;
	public PoliceRoster getCurrent() {
		return current;
	}
	public void setCurrent(PoliceRoster current) {
		this.current = current;
	}
	
	/**
	 * sc below reads this list's criteria, so this field must stay declared above it; a list
	 * passed to setListPolicePosts is not filtered by sc.
	 */
	List<PolicePost> listPolicePosts=new ObjectUIList(PolicePost.class);
    PolicePostSearchCriteria sc =(PolicePostSearchCriteria)((ObjectUIList)listPolicePosts).getSearchCriteria();

	public List<PolicePost> getListPolicePosts() {
		return listPolicePosts;
	}

	public void setListPolicePosts(List<PolicePost> listPolicePosts) {
		this.listPolicePosts = listPolicePosts;
	}
	
	/**
	 * Needs current to be set. The new post takes that roster's subdivision and this plan, and is
	 * not added to the list.
	 */
	public PolicePost createListPolicePosts()
	{
		PolicePost p =new PolicePost();
		p.setAreaSubdivision(current.getSubdivision());
		p.setPlan(this);
		return p;
		
	}
	PolicePostWSProxy proxy = (PolicePostWSProxy) CurrentProxyFactory.getProxy(PolicePost.class);

	
    public void removeListPolicePosts(PolicePost o)
    {
    	ManagerBD.universalRemove(proxy, o.getId());
    }
    /**
     * Only the first element is used and must be a PoliceRoster: rosters of subdivisions 5 and 7
     * give the area filter {5}. With no selection, current is cleared and the filter holds only
     * -1.
     */
    public void setMasterObjectsListPolicePosts(List<Object> selDetP)
    {
    	current=null;
    	sc.setAreaSubdivisionIdList(new Long[]{(long) -1});
    	sc.setPlanIdList(new Long[]{this.getId()});
    	if (selDetP!=null && selDetP.size()>0)
    	{
 			current=	(PoliceRoster) selDetP.get(0);
 			sc.setAreaSubdivisionIdList(new Long[]{current.getSubdivision().getId()});            
    	}
        ((ObjectUIList)listPolicePosts).compromateAllData();    	
    }
	
    List<PolicePost> listPolicePostsMap=new ObjectUIList(PolicePost.class);
    PolicePostSearchCriteria scMap =(PolicePostSearchCriteria)((ObjectUIList)listPolicePostsMap).getSearchCriteria();

	public List<PolicePost> getListPolicePostsMap() {
		return listPolicePostsMap;
	}
	
    List<PoliceRoster> currentmap;
    
    /**
     * Every element is cast to PoliceRoster and contributes its subdivision id, so rosters of
     * subdivisions 5 and 7 give {5, 7}. currentmap is replaced by a new list on each call.
     */
    public void setMasterObjectsListPolicePostsMap(List<Object> selDetP)
    {
    	currentmap=new ArrayList<PoliceRoster>();
    	scMap.setAreaSubdivisionIdList(new Long[]{(long) -1});
    	scMap.setPlanIdList(new Long[]{this.getId()});
    	if (selDetP!=null && selDetP.size()>0)
    	{
    		List<Long> listId=new ArrayList<Long>();
    		for(Object o:selDetP)
    		{
    			PoliceRoster p= (PoliceRoster)o;
    			currentmap.add(p);
    			listId.add( p.getSubdivision().getId());
    		}
 			scMap.setAreaSubdivisionIdList(listId.toArray(new Long [listId.size()]));            
    	}
    	

        ((ObjectUIList)listPolicePostsMap).compromateAllData();    	
    }

	private static final long serialVersionUID = -524282245735597781L;

}
