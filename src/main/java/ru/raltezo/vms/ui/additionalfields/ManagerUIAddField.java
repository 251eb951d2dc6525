/*
 * Supplies the bean viewer with extra fields configured for an entity class, and reads and writes
 * their values through web-service proxies. A static block loads the type directory once into
 * viewers, which maps each type description to an array holding a viewer class and, optionally, a
 * value class. getAddFieldToClass finds the ObjectsAdditionalFields whose code is the class name,
 * loads its AdditionalFields and builds each AddField with the viewers entry for the field's type
 * name. getValues and setValues read and save AdditionalValueFields for one object, keyed by field
 * id. getObjectByString and getStringByObject convert values to and from the stored string form
 * according to the value class.
 */
package ru.raltezo.vms.ui.additionalfields;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.additional.AddField;
import ru.branerix.beanviewer.core.additional.AddFieldInterface;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.client.soap.proxy.vms.AdditionalFieldsWSProxy;
import ru.branerix.client.soap.proxy.vms.AdditionalValueFieldsWSProxy;
import ru.branerix.client.soap.proxy.vms.ObjectsAdditionalFieldsWSProxy;
import ru.branerix.client.soap.proxy.vms.TypesAdditionalFieldsWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.AdditionalFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.AdditionalValueFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdditionalFields;
import ru.branerix.ws.objects.vms.entities.AdditionalValueFields;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;
import ru.branerix.ws.objects.vms.entities.TypesAdditionalFields;
import ru.branerix.ws.proxy.UniversalProxy;

public class ManagerUIAddField implements AddFieldInterface{
	/**
	 * Shared static map, also read by TypeDirectoryViewer for its choices. Keys are trimmed
	 * descriptions, so a duplicate description overwrites the earlier entry.
	 */
	static HashMap<String, Object[]> viewers= new HashMap<String, Object[]>();
	/**
	 * The key passed to InitializedVariable.getContext by every service call in this class.
	 */
	static String keyPage="";
	static {
		DirectoriesSearchCriteria sc=new DirectoriesSearchCriteria();
		// Requests up to Integer.MAX_VALUE types in one call, sorted by description in ascending
		// order.
		sc.setCount(Integer.MAX_VALUE);
		sc.appendSorting(SortObject.getInstance("description", SortObject.DIRECTION_ASC));
		TypesAdditionalFieldsWSProxy proxy=(TypesAdditionalFieldsWSProxy)CurrentProxyFactory.getProxy(TypesAdditionalFields.class);
		SearchResultList srList=proxy.getList(InitializedVariable.getContext(keyPage), sc);
		viewers.clear();
		if (!srList.isEmpty()){
			for (int i=0;i<srList.getObjList().length;i++){
				TypesAdditionalFields taf=(TypesAdditionalFields)srList.getObjList()[i];
				Class viewer=null;
				Class objClass=null;
				try {
				// The code holds a viewer class name. If it cannot be loaded, the exception is
				// swallowed and DefaultViewer is used in its place.
				viewer=Class.forName(taf.getCode().trim());
				} catch(Exception e){

				}
				if (viewer==null){
					viewer=DefaultViewer.class;
				}
                // The value class is optional, and a blank or unloadable name leaves a one-element
                // array. For example, objectClass "java.util.Date" gives the pair {viewer,
                // Date.class}.
                if (taf.getObjectClass()!=null&&!taf.getObjectClass().trim().equals("")){
                	try {
                	objClass=Class.forName(taf.getObjectClass().trim());
                	} catch(Exception e){
   					
                	}
                }
                if (objClass==null){
                    viewers.put(taf.getDescription().trim(), new Object[]{viewer});
                }else{
                	viewers.put(taf.getDescription().trim(), new Object[]{viewer,objClass});
                }
			}
		}else{
            // When the directory returns nothing, three built-in types are registered, and the
            // date type pairs DateWithButton with Date.
            viewers.put("Строка", new Object[]{DefaultViewer.class});
            viewers.put("Число", new Object[]{DefaultViewer.class});
            viewers.put("Дата", new Object[]{DateWithButton.class,Date.class});
		}
	}
    
	/**
	 * Returns null rather than an empty list when no object matches, when no fields exist or when
	 * any exception occurs.
	 */
	public List<AddField> getAddFieldToClass(Class<?> cls){
		try {
		DirectoriesSearchCriteria sc1=new DirectoriesSearchCriteria();
        // The code is matched with wildcards on both sides, so several objects can match. Only the
        // one whose code equals the class name is used.
        sc1.setCode("*"+cls.getName()+"*");
        ObjectsAdditionalFieldsWSProxy objectsAdditionalFieldsWSProxy=(ObjectsAdditionalFieldsWSProxy)CurrentProxyFactory.getProxy(ObjectsAdditionalFields.class);
        Object objs[]=objectsAdditionalFieldsWSProxy.getList(InitializedVariable.getContext(keyPage), sc1).getObjList();
        ObjectsAdditionalFields objectFields=null;
        if (objs!=null){
            for (Object o:objs){
                ObjectsAdditionalFields oaf=(ObjectsAdditionalFields)o;
                if (oaf.getCode()!=null&&oaf.getCode().trim().equals(cls.getName())){
                    objectFields=oaf;
                    break;
                }
            }
        }
        if (objectFields!=null){
            AdditionalFieldsSearchCriteria sc=new AdditionalFieldsSearchCriteria();
            sc.setObjectIdList(new Long[]{objectFields.getId()});
            AdditionalFieldsWSProxy proxyMeta=(AdditionalFieldsWSProxy)CurrentProxyFactory.getProxy(AdditionalFields.class);
            // Loads every AdditionalFields row attached to the matched object.
            Object metas[]=proxyMeta.getList(InitializedVariable.getContext(keyPage), sc ).getObjList();
            if (metas!=null && metas.length>0){
                List<AddField>list=new ArrayList<AddField>();
            	for (Object element:metas) {
            		AdditionalFields f=(AdditionalFields)element;
            		// A required value of 1 maps to true. If a type name is absent from viewers,
            		// null is passed as the viewer data.
            		AddField ff=new AddField(f.getFieldName(), f.getNpp(), f.getRequired()==1, f.getTitle(), cls, f.getId(),viewers.get(f.getTypeName()));
            		list.add(ff);
                }
            	return list;
            }else{
            	return null;
            }
        }else{
        	return null;
        }
		} catch(Exception e){
			return null;
		}
		
	}
	
	/**
	 * Returns a map from field id to the stored string. The map is empty when obj is null or has
	 * no positive id, and null when a service call fails. fileds limits which fields are queried.
	 */
	public HashMap<Long, String> getValues(Object obj,Long fileds[]){
		AdditionalValueFieldsWSProxy valueFieldsWSProxy=
			(AdditionalValueFieldsWSProxy)CurrentProxyFactory.getProxy(AdditionalValueFields.class);
		try {
		HashMap<Long, String> values=new HashMap<Long, String>();
		if (obj!=null){
			AdditionalValueFieldsSearchCriteria sc=new AdditionalValueFieldsSearchCriteria();
			// Starts at -1, so a failure in getIdObject skips the query instead of searching with
			// a bad id.
			long id=-1;
			try {
				id=getIdObject(obj);
			}catch(Exception e){
				
			}
			if (id>0){
			sc.setObjectIdList(new Long[]{id});
			sc.setAdditionalFieldIdList(fileds);
			Object[] found=valueFieldsWSProxy.getList(InitializedVariable.getContext(keyPage), sc).getObjList();
			if (found!=null && found.length>0){
			 for(Object element:found){
				 AdditionalValueFields v=(AdditionalValueFields)element;
				 values.put(v.getAdditionalField().getId(), v.getValViewer());
			 }
			}
			}
		}
		return values;
		}catch(Exception e){
			return null;
		}
	}
	
	  /**
	   * Resolves the proxy by the object's runtime class and returns -1 when there is none.
	   */
	  public Long getIdObject(Object obj){
		    UniversalProxy p=CurrentProxyFactory.getProxy(obj.getClass());
		    if (p!=null){
		    return p._universalGetId(obj);
		    }
		    return -1l;
		  }
	
	  /**
	   * Performs an update-or-insert for one object. Existing value rows for the given field ids
	   * get the new strings, missing ids get new rows, and each row is then saved separately. For
	   * example, values {5:"a", 9:"b"} with only field 5 stored update 5, create 9 and make two
	   * save calls. Nothing happens for a null obj or for null or empty values, and exceptions are
	   * not caught here.
	   */
	  public void setValues(Object obj,HashMap<Long, String> values){
		AdditionalValueFieldsWSProxy valueFieldsWSProxy=
			(AdditionalValueFieldsWSProxy)CurrentProxyFactory.getProxy(AdditionalValueFields.class);	
		AdditionalFieldsWSProxy proxyMeta=(AdditionalFieldsWSProxy)CurrentProxyFactory.getProxy(AdditionalFields.class);	
		if (obj!=null&&values!=null&&values.size()>0){
			AdditionalValueFieldsSearchCriteria sc=new AdditionalValueFieldsSearchCriteria();
			UniversalProxy p=CurrentProxyFactory.getProxy(obj.getClass());
			sc.setObjectIdList(new Long[]{p._universalGetId(obj)});
			sc.setAdditionalFieldIdList(values.keySet().toArray(new Long[]{}));
			Object[] found=valueFieldsWSProxy.getList(InitializedVariable.getContext(keyPage), sc).getObjList();
			ArrayList<AdditionalValueFields> valuesToSave=new ArrayList<AdditionalValueFields>();
			// Collects the field ids already covered, so each id gets exactly one row.
			ArrayList<Long> exist=new ArrayList<Long>();
			if (found!=null && found.length>0){
				 for(Object element:found){
					 AdditionalValueFields v=(AdditionalValueFields)element;
					 v.setValViewer(values.get(v.getAdditionalField().getId()));
					 valuesToSave.add(v);
					 exist.add(v.getAdditionalField().getId());
				 }
			}
			for (Map.Entry<Long, String>e:values.entrySet()){
				if (!exist.contains(e.getKey())){
				 AdditionalValueFields f=new AdditionalValueFields();
				 // New rows load their field metadata by id through the AdditionalFields proxy.
				 f.setAdditionalField(proxyMeta._universalGetCurrentObject( InitializedVariable.getContext(keyPage), e.getKey()));
				 f.setObjectId(getIdObject(obj));
				 f.setValViewer(values.get(f.getAdditionalField().getId()));
				 valuesToSave.add(f);
				 exist.add(f.getAdditionalField().getId());
				}
			}
			for (AdditionalValueFields v:valuesToSave){
				valueFieldsWSProxy.save(InitializedVariable.getContext(keyPage), v);
			}
			
		}
	}

	/**
	 * Inverse of getStringByObject. A null or String class returns the text unchanged, Date parses
	 * it as milliseconds, and any other class parses an id and loads that object, so "42" loads
	 * the entity with id 42. A non-numeric string throws NumberFormatException in the last two
	 * cases.
	 */
	public Object getObjectByString(String value, Class<?> content) {
		if (value==null)return null;
		if (content==null||String.class.equals(content)){
			return value;
		}else if (Date.class.equals(content)){
			return new Date(Long.parseLong(value));
		}else{
			 UniversalProxy p=CurrentProxyFactory.getProxy(content);
			 return p._universalGetCurrentObject( InitializedVariable.getContext(keyPage), Long.parseLong(value));
		}
	}

	/**
	 * String values pass through unchanged, dates become their millisecond count, and other
	 * objects become their id, which is -1 when no proxy exists for their class.
	 */
	public String getStringByObject(Object value, Class<?> content) {
		if (value==null)return null;
		if (content==null||String.class.equals(content)){
			  return (String)value;
		}else if (Date.class.equals(content)){
		    return ""+((Date)value).getTime();
		}else{
			return ""+getIdObject(value).longValue();
		}
	}

}
