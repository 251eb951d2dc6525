/*
 * Loads track records for vehicles found near a zone from local per-period cache files, refreshes
 * those files from the NDData web service when the server holds more records than the cache, and
 * hands the result to a SearchVehicleNearZone. getData2 drives the sequence: getAllDataFromCache
 * reads the cache, realoadCacheFromServer fetches missing data through putToFile, then the cache
 * is read again and passed to reload. The inherited list field carries results between these
 * steps, so they must run in that order.
 */
package ru.raltezo.vms.ui.tracks.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.HashMap;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.searchvehicle.SearchVehicleNearZone;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataCachePeriod;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

public class CacheForTSInfo extends CacheBase implements CacheData{
	
	NDDataWSProxy ndDataWSProxy=(NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	
	@Override
	public void getWayLong(Date dateFrom, Date dateTill, Object[] obj, TrackAll trackAll) {

	}
	@Override
	public java.util.List<AbstractNDData> getData(Date datefrom, Date datetill,final Object[] obj,final TrackAll trackAll) {
	return null;	
	}	
	
	@Override
	public java.util.List<AbstractNDData> getDataSimple(Date datefrom, Date datetill, Object[] obj, TrackAll trackAll) {
		return null;
	}
	
	/**
	 * Synchronous: the result is the list left by the second cache read, after any reload, and an
	 * empty obj returns null. Every element of obj is cast to Transport2DeviceLink.
	 */
	public java.util.List<AbstractNDData> getData2(Date datefrom, Date datetill,final Object[] obj,SearchVehicleNearZone trackAll) {
		list = null;
		if(obj.length > 0){
			HashMap<Long, java.util.List<Object[]>> o = getAllDataFromCache(datefrom, datetill, obj);
			putToAllCacheReload(obj, trackAll, o, datefrom, datetill);
			return list;
		} else {
		 return null;}
	}
	/**
	 * The map o holds the first read's period/file entries; the cache is re-read after files are
	 * rewritten so that reload receives the fresh records.
	 */
	protected void putToAllCacheReload(final Object[] obj, SearchVehicleNearZone trackAll, HashMap<Long, java.util.List<Object[]>> o, Date datefrom, Date datetill) {
		realoadCacheFromServer(obj, o, datefrom, datetill, trackAll);				
		getAllDataFromCache(datefrom, datetill, obj);		
		trackAll.reload(list);
	}	
	private Integer realoadCacheFromServer(final Object[] obj, HashMap<Long, java.util.List<Object[]>> o, Date datefrom, Date datetill,SearchVehicleNearZone trackAll){
		int count = 0;
		Integer ca = 0;
		// One criteria object is reused for every request, so device, range and period are set
		// again before each query.
		final NDDataSearchCriteria sc = (NDDataSearchCriteria) ndDataWSProxy._getSearchCriteriaTemplate();
		for (int i = 0; i < obj.length; i++) {
			Transport2DeviceLink link = (Transport2DeviceLink) obj[i];
			if(link.getDevice() == null || link.getDevice().getId() == null){
				continue;
			}
			Date dStart = datefrom;
			Date dFinish = datetill;				
			Date dBeginLink = link.getBeginDate();
			Date dEndLink = link.getEndDate();
			// Clips the window to the link's validity, a null bound meaning open-ended. Example:
			// window 08:00–20:00 and a link begun 12:00 with no end query 12:00–20:00; a link
			// ended 07:00 is skipped.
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
			ca = ca + ndDataWSProxy.getCount(InitializedVariable.context, sc);
		}	
		// cache already holds everything the server has
		if(list.size() == ca) return count;
		
			// Progress is sized by the server total and starts at the number of records already
			// cached.
			trackAll.MessageWithProgress(ca);
			trackAll.beginrun();
			trackAll.getStateTask().setCurrent(list.size());
		sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));		 
		for (int i = 0; i < obj.length; i++) {
			Transport2DeviceLink link = (Transport2DeviceLink) obj[i];
			if(link.getDevice() == null || link.getDevice().getId() == null){
				continue;
			}
			java.util.List<Object[]> cache = o.get(link.getDevice().getId());
			if(cache == null || cache.size() <=0){
				continue;
			}			
				for(Object[] oo:cache){ 
					// Each cache entry pairs a period (index 0) with the file storing it (index
					// 1); each period is fetched whole and rewrites that file.
					NDDataCachePeriod p = (NDDataCachePeriod) oo[0];
					sc.setCachePeriod(new NDDataCachePeriod[]{p});
					sc.setDeviceIdList(new Long[]{link.getDevice().getId()});
					sc.setCreatedDateTimeFrom(p.getStartAt());
					sc.setCreatedDateTimeTill(p.getEndAt());				
					sc.setCount(Integer.MAX_VALUE);
					SearchResultList ll = ndDataWSProxy.getList(InitializedVariable.context,sc);
					// An empty reply leaves the existing file as it was and adds nothing to count.
					if(!ll.isEmpty()){
						count = count + ll.getObjList().length;
						putToFile(link.getDevice().getId(), ll.getObjList(),(File) oo[1],p,trackAll);
					}
				}
								
		}		
		return count;
	}

	/**
	 * Serializes the records with the period's bounds as a ClassToCache into f, overwriting it,
	 * advancing progress once per record. Write errors are only printed, so the caller's count
	 * still includes these records.
	 */
	private void putToFile(Long deviceId, Object[] ll,File f,NDDataCachePeriod p,SearchVehicleNearZone trackAll){
		 ClassToCache ct = new ClassToCache();
		 ct.setDateFrom(p.getStartAt());
		 ct.setDateTill(p.getEndAt());
		 java.util.List<AbstractNDData> d =new java.util.ArrayList<AbstractNDData>();
		  for (Object item : ll) {
			  d.add((AbstractNDData) item);
				 trackAll.incProgres();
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
	        	  if(fos!=null){
	        		  try {
	        			  fos.close();
	        		  } catch (IOException e) {
	        			  e.printStackTrace();
	        		  }
	        	  }
	          }
	}
	
	/**
	 * For each link with a device id, clips the window, calls getDataFromCache and appends the
	 * inherited list as it stands after that call. A device in several links keeps only the last
	 * link's entries in the map, while list gathers all of them; an empty obj leaves list empty,
	 * not null.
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
