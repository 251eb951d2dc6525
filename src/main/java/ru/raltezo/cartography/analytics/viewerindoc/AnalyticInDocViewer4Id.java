/*
 * Stores the field as an array of analytic ids rather than Analytic objects: setValue fetches the
 * records for the ids and hands them to the parent viewer, and getValue maps the parent's result
 * back to ids.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class AnalyticInDocViewer4Id<T> extends AnalyticInDocViewer<T>{

	public AnalyticInDocViewer4Id(UIFactory<T> factory) {
		super(factory);
	}

	
	@Override
	public Object getValue()
	{
		Analytic[] dd = (Analytic[] )super.getValue();
		if (dd!=null){
			List<Long> dlId = new ArrayList<Long>();
			for (Analytic d : dd)
			{
				dlId.add(d.getId());
			}
			
		// Ids keep the order of the parent's result.
		return dlId.toArray(new Long[0]);
		}
		else
		{
		return null;
		}
	}
	
	/**
	 * Last id array received by setValue.
	 */
	Long[] ddId;
	// Loads the analytics for the given ids and passes them to the parent viewer
	@Override
	public void setValue(Object object)
	{
		if (getViewerContext()==null)return;
		if (((PanelContext)getViewerContext().getParentContext()).getObject()==null){
			return;
		}
		AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory
				.getProxy(Analytic.class,getViewerContext().getKeyPage());
		AnalyticSearchCriteria sc = (AnalyticSearchCriteria) (Object) proxy
				._getSearchCriteriaTemplate();
		
		
		ddId = (Long[]) object;
		// Null or empty ids skip the server and leave the viewer with no values.
		if (ddId == null || ddId.length==0)
		{
			dd = null; 
		}else 	{
			sc.setIdList(ddId);
			// One query by id list fetches all the records.
			Object[] oo = proxy.getItems(InitializedVariable.getContext(this.getViewerContext().getKeyPage()),sc).getObjList();
			dd = new Analytic[oo.length];
			for (int i=0;i<dd.length;i++)
			{
				dd[i]=(Analytic) oo[i];
			}
		}
		// The parent reassigns dd from this argument.
		super.setValue(dd);
		
	}

}
