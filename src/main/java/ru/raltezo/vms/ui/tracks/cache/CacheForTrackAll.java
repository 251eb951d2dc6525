/*
 * Supplies TrackAll with track records from local per-period cache files and refreshes those files
 * from the NDData web service, bound to one page key that selects both the proxy and each request
 * context. getData answers at once from the cache and reloads on a background thread,
 * getDataSimple does the same synchronously without progress display, and getWayLong sums mileage
 * on its own thread. The read and reload steps share the inherited list field, so the public data
 * methods and the reload block synchronize on the instance. Devices named in the
 * loadAllDataToTrackAll property are fetched with one request per device rather than one per cache
 * period.
 */
package ru.raltezo.vms.ui.tracks.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.MileageSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataCachePeriod;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

public class CacheForTrackAll extends CacheBase implements CacheData{

	// devices whose data is fetched in a single request covering all cache periods
	static List<Long> devIds = new ArrayList<Long>();
	
	static{
		// Comma-separated device ids; entries that fail to parse are dropped silently and nothing
		// is trimmed, so "12, 34" yields only 12.
		String di = SysProperties.getProperty("loadAllDataToTrackAll", "");
		if(di != null && di.length() > 0){
			 String[] dd = di.split(",");
			 for(String d:dd){
				 try {
					Long dl = Long.parseLong(d);
					devIds.add(dl);
				} catch (Exception e) {
				}
			 }
		}
		
	}
	
	NDDataWSProxy ndDataWSProxy;
	String keyPage;
	public String getKeyPage() {
		return keyPage;
	}
	/**
	 * The page key picks the proxy here and the context of every request below.
	 */
	public CacheForTrackAll(String keyPage) {
		super();
		this.keyPage = keyPage;
		this.ndDataWSProxy= (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class,keyPage);
	}
	
	@Override
	public void getWayLong(final Date dateFrom,final Date dateTill,final Object[] obj,final TrackAll trackAll) {
		new Thread(new Runnable() {
			public void run() {
				MileageSearchCriteria sc=new MileageSearchCriteria();
				Double d = 0d;
				if(obj.length > 0){
					for (int i = 0; i < obj.length; i++) {
						Transport2DeviceLink link = (Transport2DeviceLink) obj[i];
						if(link.getDevice() == null || link.getDevice().getId() == null){
							continue;
						}						
						Date dStart = dateFrom;
						Date dFinish = dateTill;		        	   
						Date dBeginLink = link.getBeginDate();
						Date dEndLink = link.getEndDate();		    		
						if((dEndLink == null || dStart.compareTo(dEndLink) <= 0)
								&&(dBeginLink == null || dFinish.compareTo(dBeginLink) >= 0)){
							if(dBeginLink != null && dBeginLink.compareTo(dStart) > 0){dStart = dBeginLink;}
							if(dEndLink != null && dEndLink.compareTo(dFinish) < 0 ){dFinish = dEndLink;}										
						} else {
							continue;
						}
						sc.setCreatedDateTimeFrom(dStart);
						sc.setCreatedDateTimeTill(dFinish);
						sc.setDeviceId(link.getDevice().getId());
						Double dd = ndDataWSProxy.getMileage(InitializedVariable.getContext(getKeyPage()), sc);
						if(dd != null)
							d = d + dd;
					}
				}
				trackAll.setWayLong(d);	
			}
		}).start();
	}
	
	@Override
	public synchronized java.util.List<AbstractNDData> getData(Date datefrom, Date datetill,final Object[] obj,final TrackAll trackAll) {
		
		list = null;
		if(obj.length > 0){
			final HashMap<Long, java.util.List<Object[]>> o = getAllDataFromCache(datefrom, datetill, obj);
			new Thread(new Runnable() {
				public void run() {
					putToAllCacheReload(obj, trackAll, o, datefrom, datetill);
				}
			}).start();						
		}	
		return list;	
	}
		
	/**
	 * Reload and re-read happen under the lock so no other call replaces list in between; reload
	 * is called after releasing it, so the UI callback does not hold the monitor.
	 */
	protected void putToAllCacheReload(final Object[] obj, TrackAll trackAll, HashMap<Long, java.util.List<Object[]>> o, Date datefrom, Date datetill) {
		java.util.List<AbstractNDData> l;
		synchronized (this) {
			realoadCacheFromServer(obj, o, datefrom, datetill, trackAll,true);				
			getAllDataFromCache(datefrom, datetill, obj);		
			l = list;
		}
		trackAll.reload(l);
	}	

	@Override
	public synchronized java.util.List<AbstractNDData> getDataSimple(Date datefrom, Date datetill,Object[] obj, TrackAll trackAll){
		
		if(obj.length > 0){
			HashMap<Long, java.util.List<Object[]>> o = getAllDataFromCache(datefrom, datetill, obj);
			realoadCacheFromServer(obj, o, datefrom, datetill, trackAll,false);	
			getAllDataFromCache(datefrom, datetill, obj);			
			return list;
		} else {
		 return null;}	
	}

	/**
	 * Returns how many records were fetched, 0 when the count check finds the cache complete. When
	 * trackAll reads from Cassandra that check is skipped, every cached period is fetched and ca
	 * stays 0 for the progress message.
	 */
	private Integer realoadCacheFromServer(final Object[] obj, HashMap<Long, java.util.List<Object[]>> o, Date datefrom, Date datetill,TrackAll trackAll,boolean log){
		int count = 0;
		Integer ca = 0;
		final NDDataSearchCriteria sc = (NDDataSearchCriteria) ndDataWSProxy._getSearchCriteriaTemplate();
		if(!trackAll.isReadingFromCassandra()){		
			for (int i = 0; i < obj.length; i++) {
				Transport2DeviceLink link = (Transport2DeviceLink) obj[i];
				if(link.getDevice() == null || link.getDevice().getId() == null){
					continue;
				}
				Date dStart = datefrom;
				Date dFinish = datetill;				
				Date dBeginLink = link.getBeginDate();
				Date dEndLink = link.getEndDate();
				if((dEndLink == null || dStart.compareTo(dEndLink) <= 0)
						&&(dBeginLink == null || dFinish.compareTo(dBeginLink) >= 0)){
					if(dBeginLink != null && dBeginLink.compareTo(dStart) > 0){dStart = dBeginLink;}
					if(dEndLink != null && dEndLink.compareTo(dFinish) < 0 ){dFinish = dEndLink;}										
				} else {
					continue;
				}						
				sc.setDeviceIdList(new Long[]{link.getDevice().getId()});
				sc.setCreatedDateTimeFrom(dStart);
				sc.setCreatedDateTimeTill(dFinish);
				ca = ca + ndDataWSProxy.getCount(InitializedVariable.getContext(getKeyPage()), sc);
			}	
			// cache already holds everything the server has
			if(list.size() == ca) return count;
		}	
		if(log){
			trackAll.MessageWithProgress(ca);
			trackAll.beginrun();
			trackAll.getStateTask().setCurrent(list.size());	
		}
		sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));		 
		for (int i = 0; i < obj.length; i++) {
			Transport2DeviceLink link = (Transport2DeviceLink) obj[i];
			if(link.getDevice() == null || link.getDevice().getId() == null){
				continue;
			}
			java.util.List<Object[]> cache = o.get(link.getDevice().getId());
			// Bulk path: one request spans the earliest start to the latest end of all the
			// device's periods, and records are split back into periods locally.
			if(devIds.contains(link.getDevice().getId())){
				if(cache == null || cache.size() <=0){
					continue;
				}	
				if(log){
					trackAll.getStateTask().setMaxProgress(null);
					trackAll.getShowGraphics().getContext().getParentContext().getPanel().updateUIForPresentatorName("stateTask");
				}
		        HashMap<NDDataCachePeriod, java.util.List<AbstractNDData>> madListData = new HashMap<NDDataCachePeriod, java.util.List<AbstractNDData>>();
		        Date b = ((NDDataCachePeriod) cache.get(0)[0]).getStartAt();
		        Date e = ((NDDataCachePeriod) cache.get(0)[0]).getEndAt();
		        
		        sc.setDeviceIdList(new Long[]{link.getDevice().getId()});
				for(Object[] oo:cache){ 				
					NDDataCachePeriod p = (NDDataCachePeriod) oo[0];
					java.util.List<AbstractNDData> d = new java.util.ArrayList<AbstractNDData>();
					madListData.put(p, d);
					if(p.getStartAt().before(b)){b = p.getStartAt();}
					if(p.getEndAt().after(e)){e = p.getEndAt();}
				}
				sc.setCount(Integer.MAX_VALUE);
				sc.setWithCalibration(1);
				sc.setCreatedDateTimeFrom(b);
				sc.setCreatedDateTimeTill(e);
				
				SearchResultList ll = ndDataWSProxy.getList(InitializedVariable.getContext(getKeyPage()),sc);
				if(!ll.isEmpty()){
					count = count + ll.getObjList().length;
					for (Object item : ll.getObjList()) {
						AbstractNDData d = (AbstractNDData) item;
						NDDataCachePeriod r = null;
						for(Object[] oo:cache){ 	
							NDDataCachePeriod p = (NDDataCachePeriod) oo[0];
							// A record joins the first period with start <= time < end. Example:
							// periods 08:00–10:00 and 12:00–14:00 are fetched as 08:00–14:00; a
							// record at 09:30 goes to the first, one at 10:00 or 11:00 matches
							// none and is dropped.
							if((d.getCreatedDateTime().after(p.getStartAt())||d.getCreatedDateTime().equals(p.getStartAt()))&&d.getCreatedDateTime().before(p.getEndAt())){
								r = p;
								break;
							}
						}						
						if(r != null){madListData.get(r).add(d);}
					}										
					// Every period file is rewritten, even with an empty list, but only when the
					// reply had records.
					for(Object[] oo:cache){ 	
						NDDataCachePeriod p = (NDDataCachePeriod) oo[0];
					 	putToFile(link.getDevice().getId(),madListData.get(p).toArray(new AbstractNDData[]{}),(File) oo[1],p,trackAll,log);
					}			
				}  
				if(log){
					// Afterwards progress is reset to the cached list size with current 0 and the
					// task marked stopped.
					trackAll.getStateTask().setMaxProgress(list.size());
					trackAll.getStateTask().setCurrent(0);
					trackAll.getStateTask().setState(StateTask.stop);	
					trackAll.getShowGraphics().getContext().getParentContext().getPanel().updateUIForPresentatorName("stateTask");
				}
			} else {
				if(cache == null || cache.size() <=0){
					continue;
				}			
				// Default path: one request per cache period, each rewriting that period's file
				// when it returns records.
				for(Object[] oo:cache){ 
					NDDataCachePeriod p = (NDDataCachePeriod) oo[0];
					sc.setCachePeriod(new NDDataCachePeriod[]{p});
					sc.setDeviceIdList(new Long[]{link.getDevice().getId()});
					sc.setCreatedDateTimeFrom(p.getStartAt());
					sc.setCreatedDateTimeTill(p.getEndAt());				
					sc.setCount(Integer.MAX_VALUE);
					sc.setWithCalibration(1);
					SearchResultList ll = ndDataWSProxy.getList(InitializedVariable.getContext(getKeyPage()),sc);
					if(!ll.isEmpty()){
						count = count + ll.getObjList().length;
						putToFile(link.getDevice().getId(), ll.getObjList(),(File) oo[1],p,trackAll,log);
					}
				}
			}
		}		
		return count;
	}

	/**
	 * Serializes the records with the period's bounds as a ClassToCache into f, overwriting it,
	 * after creating the directory formed by the path up to its last separator. Progress advances
	 * per record only when log is set; write errors are printed, not rethrown.
	 */
	private void putToFile(Long deviceId, Object[] ll,File f,NDDataCachePeriod p,TrackAll trackAll,boolean log){
		 ClassToCache ct = new ClassToCache();
		 ct.setDateFrom(p.getStartAt());
		 ct.setDateTill(p.getEndAt());
		 java.util.List<AbstractNDData> d =new java.util.ArrayList<AbstractNDData>();
		  for (Object item : ll) {
			  d.add((AbstractNDData) item);
			 if(log){
				 trackAll.incProgres();
			 }
		}
		 ct.setList(d);
		  File ff = new File(f.getPath().substring(0, f.getPath().lastIndexOf(File.separator)));
	       if(!ff.exists()){    	   
	    	   ff.mkdirs();	          		          
	        }
	       FileOutputStream fos=null;
	       try {          
	        	   fos = new FileOutputStream(f);
	        	   ObjectOutputStream serial = new ObjectOutputStream(fos);                
	        	   serial.writeObject(ct);
	        	   serial.flush();
	           
	         } catch (Exception e) {
	             e.printStackTrace();
	          }finally{
	        	  if(fos==null)return;
	        	  try {
					fos.close();
				} catch (IOException e) {
					 e.printStackTrace();
				}
	          }
	}
	
	/**
	 * Clips each link's window, reads the device's cache through getDataFromCache and appends the
	 * inherited list as it stands after that call. The map holds the returned period/file entries
	 * per device id, a later link for the same device replacing an earlier one; list ends as all
	 * gathered records.
	 */
	protected HashMap<Long, java.util.List<Object[]>> getAllDataFromCache(Date datefrom, Date datetill, Object[] obj) {
		
		java.util.List<AbstractNDData> list_ = new java.util.ArrayList<AbstractNDData>(); 
		 HashMap<Long, java.util.List<Object[]>> cache = new HashMap<Long, java.util.List<Object[]>>();
       	 for (int i = 0; i < obj.length; i++) {
        	 Transport2DeviceLink link = (Transport2DeviceLink) obj[i];
        	 	if(link.getDevice() == null || link.getDevice().getId() == null){
        			continue;
        		}
        	
        		Date dStart = datefrom;
        		Date dFinish = datetill;		        	   
        		Date dBeginLink = link.getBeginDate();
        		Date dEndLink = link.getEndDate();
        		
        		// Example: window 08:00–20:00 with a link ended at 15:00 reads 08:00–15:00; a link
        		// outside the window is skipped.
        		if((dEndLink == null || dStart.compareTo(dEndLink) <= 0)
        				&&(dBeginLink == null || dFinish.compareTo(dBeginLink) >= 0)){
        			if(dBeginLink != null && dBeginLink.compareTo(dStart) > 0){dStart = dBeginLink;}
        			if(dEndLink != null && dEndLink.compareTo(dFinish) < 0 ){dFinish = dEndLink;}										
        		} else {
        			continue;
        		}
			        	   
           java.util.List<Object[]> o = getDataFromCache(dStart,dFinish,link.getDevice().getId());			    
           
           list_.addAll(list);
           cache.put(link.getDevice().getId(), o);
        }
		list = list_;	
		return cache;
	}	
}
