/*
 * Imports a directory of entities from an XML file the user picks, using DirectoryExportButton
 * helpers to read the file into a class name, a property-to-type map and one property map per
 * item. Each item becomes a new instance of that class: string values are converted to their
 * recorded types, and references are resolved against directories loaded from the server. Items
 * whose code already exists are replaced only if the user answers yes to a question asked once,
 * with the answer kept in the static replaceDir. When the class has a createdBy property, each
 * saved object also gets an active user of its primary group as creator and is saved again.
 * Warnings and a count of saved items are shown at the end.
 */
package ru.raltezo.common.ui.sysdirectories;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.core.processor.FieldDefinition;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.proxy.UniversalProxy;

public class DirectoryImportButton extends BeanViewerAction<ViewerContext>{
	;
	/**
	 * Three-state answer to the replace question: null means not asked in this import, true means
	 * replace, false means keep. It is reset at the start of each import and is static, so all
	 * instances share it.
	 */
	protected static Boolean replaceDir=null;

    /**
     * Yes button of the replace question; setting true makes later existing codes in the same
     * import be replaced without asking again.
     */
    MessageOKButton okButton=new MessageOKButton(){

		@Override
		public void actionPerformed(Object message) {
			replaceDir = true;
		}

		@Override
		public String getName() {
			return "Да";
		}    	
    };

    /**
     * No button; setting false keeps existing items for the rest of the import, and the question
     * is not repeated.
     */
    MessageCancelButton cancelButton=new MessageCancelButton(){

		@Override
		public void actionPerformed(Object message) {
			replaceDir = false;
		}

		@Override
		public String getName() {
			return "Нет";
		}    	
    };	
	

	/**
	 * Runs the whole import: file choice, parsing, building items, looking up creators, saving and
	 * reporting. It returns with no message when the dialog is cancelled or the class cannot be
	 * loaded, and does nothing when there is no BeanInfo or no type map.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void actionPerformed(Object message) {
		// Shows folders so the user can browse, plus files whose names end in ".xml"; the check is
		// case-sensitive, so "A.XML" is hidden.
		FileFilter ff=new FileFilter(){

			@Override
			public boolean accept(File f) {
				if(f.isDirectory())
					return true;
				if( f.getName().endsWith(".xml")){
					return true;
				}
				return false;
			}

			@Override
			public String getDescription() {
				return null;
			}};
		// Opens in the folder remembered under the "DirectoriesImport" key, or the chooser's
		// default when none is stored; the chosen file's path is saved back under that key after
		// loading.
		String sourceDir=DirectoryExportButton.getLastPath("DirectoriesImport");
	    final int type=JFileChooser.FILES_ONLY;			
        JFileChooser jfc=new JFileChooser();
        jfc.setFileSelectionMode(type);
        jfc.setFileFilter(ff);
        if(sourceDir!=null)
        	jfc.setCurrentDirectory(new File(sourceDir));

	    final int di=jfc.showDialog(null, "Выбор файла");
	    if (di!=JFileChooser.APPROVE_OPTION)
	    	return;	    	
	    // Reset before each import so the replace question is asked at most once per import.
	    replaceDir=null;
	    DirectoryExportButton.DirPropWrapper list=DirectoryExportButton.loadDirsInfoFromFile(jfc.getSelectedFile());
	    DirectoryExportButton.setLastPath("DirectoriesImport", jfc.getSelectedFile().getAbsolutePath());
	    Class cl=null;
	    try {
			// The class named in the file must be loadable in this client; otherwise a stack trace
			// is printed and the import ends silently.
			cl=Class.forName(list.getClassName());
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		if(cl==null)
			return;
    	
    	ClassDefinition cd=FieldPresentation.getClassDefinition(cl, getKeyView());
    	BeanInfo info=DirectoryExportButton.getBeanInfo(cl);

    	// Current items of the target directory, loaded once before any item is built; later code
    	// lookups use this snapshot and ignore items saved during the import.
    	SearchResultList srList=DirectoryExportButton.getResultList(cl, getContext().getKeyPage());
    	// For these two classes, items are keyed by code plus description instead of code alone,
    	// and the replace question is never asked.
    	boolean isEventTemplate="ru.branerix.ws.objects.events.entities.EventTemplate".equals(cl.getName()) || "ru.branerix.ws.objects.events.entities.Action4MessageType".equals(cl.getName());
    		
    	// mapTypes maps each lower-cased property name to the type name recorded in the file, e.g.
    	// "code" to "java.lang.String"; only the first entry of getMapTypes is read.
    	if(info!=null && list.getMapTypes()!=null && list.getMapTypes().length>0 && list.getMapTypes()[0].getMapProp()!=null){
    		final HashMap<String,String> mapTypes=list.getMapTypes()[0].getMapProp();
    		HashMap<String,SearchResultList> mapDirs=new HashMap<String,SearchResultList>();

    		ArrayList<PropertyDescriptor> propertyDescriptorsList = new ArrayList<PropertyDescriptor>();
    		// Write method of a property named createdBy in any letter case. When it is present,
    		// the primary-group creator logic below runs, and this property is never filled from
    		// the file.
    		Method setCreator = null;
    		boolean isArrayDeviceParameterNames = false;
    		// Keep only properties that are bean properties, are not listed in wrongField, and
    		// appear as fields in the class definition for the current view. For each such
    		// property that references another ru.branerix class, load that class's directory once.
    		for(int i=0; i<info.getPropertyDescriptors().length ; i++){
    			PropertyDescriptor prop=info.getPropertyDescriptors()[i];
    			String pName = prop.getName().toLowerCase();
    			if("createdby".equals(pName)){
    				setCreator = prop.getWriteMethod();
    			}
    			if(DirectoryExportButton.wrongField.contains(pName)){
    				continue;
    			}
    			boolean isFound = false;
    	        for (Object field : cd.getFields())
    	        {
    	        	FieldDefinition fd = (FieldDefinition) field;
    	        	if(pName.equals(fd.getBeanPropertyName().toLowerCase())){
    	        		isFound = true;
    	        		break;
    	        	}
    	        }
    	        if(isFound){
    				propertyDescriptorsList.add(prop);
    				if("[Lru.branerix.ws.objects.vms.entities.DeviceParameterNames;".equals(prop.getPropertyType().getName()) 
    					|| "[Lru.branerix.ws.objects.vms.entities.WorkingCycleTS;".equals(prop.getPropertyType().getName())) 	{
    					// Turns on loading of the presentation helper below, which builds the
    					// array values.
    					isArrayDeviceParameterNames = true;
    				}
    			} else 
    				continue;

    			// Properties of types outside ru.branerix need no directory lookup, except the two
    			// array types.
    			if(prop.getPropertyType().getName().indexOf("ru.branerix")!=0 && !"[Lru.branerix.ws.objects.vms.entities.DeviceParameterNames;".equals(prop.getPropertyType().getName()) 
        				&& !"[Lru.branerix.ws.objects.vms.entities.WorkingCycleTS;".equals(prop.getPropertyType().getName())){
    				continue;
    			}
    			// Directory whose items are needed to resolve references of this property
    			String clsName=null;
    			// Both array types resolve their parts against DeviceParameterNames. User-typed
    			// properties get no preloaded directory because clsName stays null.
    			if("[Lru.branerix.ws.objects.vms.entities.DeviceParameterNames;".equals(prop.getPropertyType().getName()) || "[Lru.branerix.ws.objects.vms.entities.WorkingCycleTS;".equals(prop.getPropertyType().getName())){
    				clsName="ru.branerix.ws.objects.vms.entities.DeviceParameterNames";
    			}
    			else
    				if(User.class.getName().equals(prop.getPropertyType().getName()))
    					clsName=null;
    				else
    					clsName=prop.getPropertyType().getName();
    			// mapDirs caches one server list per referenced class, so each class is fetched
    			// only once even when several properties refer to it.
    			if(clsName!=null && !mapDirs.containsKey(clsName)){
    				Class clsDir=null;
    				try {
						clsDir=Class.forName(clsName);
					} catch (ClassNotFoundException e1) {
						e1.printStackTrace();
					}			
    				if(clsDir!=null)
    					mapDirs.put(clsName, DirectoryExportButton.getResultList(clsDir,  getContext().getKeyPage()));
    			}
    		}
    		Class presentation = null;
    		Method getPar=null;
    		// The helper is looked up only when an array property exists and the file names a
    		// presentation class. It is invoked later with the Class object as receiver, so it
    		// runs as a static method. The transport-kind presentation takes (ArrayList,
    		// SearchResultList); any other takes (ArrayList).
    		if(isArrayDeviceParameterNames && list.getClassDirectoryPresentationName()!=null){
    			try {
    				presentation=Class.forName(list.getClassDirectoryPresentationName());
    			} catch (ClassNotFoundException e1) {
    				e1.printStackTrace();
    			}
    			if(cl!=null && presentation!=null){
                	Class[] paramTypes=null;
                	String nameMethod = null;
                	if("ru.raltezo.vms.ui.transport.kind.TransportKindDirectoryPresentation".equals(list.getClassDirectoryPresentationName())){
                		paramTypes=new Class[]{ArrayList.class, SearchResultList.class};
                		nameMethod = "getWorkingCycleTSArray";
                	}
                	else{
                		paramTypes=new Class[]{ArrayList.class};
                		nameMethod = "getDeviceParameterNamesArray";
                	}
                	
	                try {
						getPar=presentation.getMethod(nameMethod, paramTypes);
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					}
                }
    		}
    		try{
    			Object o1=null;
    			UniversalProxy proxy=CurrentProxyFactory.getProxy(cl,  getContext().getKeyPage());

    			// Counts saves where universalSave returned non-null; the final message compares
    			// it with the number of items in the file.
    			int saveObjCount = 0;
    			// Keyed by code or code:description, so a later item with the same key overwrites
    			// an earlier one, and iteration order is hash order, not file order.
    			HashMap<String, Object> newObjects = new HashMap<String, Object>();
    			// Same keys as newObjects, mapped to the item's group name from "primarygroup", or
    			// from "group" when that is absent.
    			HashMap<String, String> objectsPriGroup = new HashMap<String, String>();
    			// Set when any entity reference cannot be resolved; the whole import then stops
    			// before anything is saved.
    			boolean noInnerDirItems = false;
    			// For this class, items without a plugin name are also dropped.
    			boolean plugExists=cl.getName().equals("ru.branerix.ws.objects.vms.entities.NavigationDeviceType");
    	        // Collects EntityMeta class names with no match; they are reported after saving.
    	        ArrayList<String> notClasses=new ArrayList<String>();
	    		for(Object item:list.getObjList()){
	    			DirectoryExportButton.DirsProperty el=(DirectoryExportButton.DirsProperty)item;
	    			HashMap<String,String> mapData = el.getMapProp();
	    			try{
	    			// A fresh instance per item, created through the class's public no-argument
	    			// constructor.
	    			o1=cl.newInstance();
	    			} catch (InstantiationException e) {
	    				e.printStackTrace();
	    			} catch (IllegalAccessException e) {
	    				e.printStackTrace();
	    			} 
	    	        String code = null;
	    	        String description = null;
	    	        String pluginname = null;
	    			if (o1 != null) {
		    			for(int i=0; i<propertyDescriptorsList.size() ; i++){
		    				PropertyDescriptor prop=propertyDescriptorsList.get(i);
		    				Method writeMethod=prop.getWriteMethod();
		    				// Properties without a setter cannot be filled and are skipped.
		    				if (writeMethod == null) continue;
		    		        
		    		    	String propName= prop.getName().toLowerCase();
        		        	// createdBy is set after saving from the group lookup, never from the
        		        	// file.
        		        	if("createdby".equals(propName)){
        		        		continue;
        		        	}
        		        	// code, description and pluginname are captured before the empty
        		        	// check, so a missing value reaches the later key checks as null, ""
        		        	// or "null".
        		        	String s_propValue=mapData.get(propName);
        		        	if("code".equals(propName)){
        		        		code = s_propValue;
        		        	}
        		        	if("description".equals(propName)){
        		        		description = s_propValue;
        		        	}
        		        	if("pluginname".equals(propName)){
        		        		pluginname = s_propValue;
        		        	}
        		        	
		    				// An empty string and the literal "null" both mean no value: the
		    				// setter is not called and the property keeps the new instance's
		    				// default.
		    				if(s_propValue==null || "".equals(s_propValue) || "null".equals(s_propValue))
		    					continue;
		    				// The conversion follows the type recorded in the file, not the bean's
		    				// declared type. A property with no mapTypes entry ends the import
		    				// through the outer catch.
		    				if(mapTypes.get(propName).equals("java.lang.String")){
		    					writeMethod.invoke(o1, s_propValue);
		    				}else{
		    					Object propValue=null;
		    					String propType=mapTypes.get(propName);
		    					if(propType.equals("java.lang.Integer") || propType.equals("int")){
		    						// A value that is not a valid integer throws
		    						// NumberFormatException, which ends the import through the
		    						// outer catch.
		    						propValue=Integer.parseInt(s_propValue);
		    					}else if(propType.equals("java.lang.Double") || propType.equals("double")){
		    						try{
		    							// Retries with a comma as decimal separator, e.g. "3,5"
		    							// becomes 3.5; if both attempts fail, propValue stays null
		    							// and the setter receives null.
		    							propValue=Double.parseDouble(s_propValue);
		    						}
		    						catch (Exception e) {
		    							try {
		    								propValue=Double.parseDouble(s_propValue.replace(',', '.'));
		    							} catch (Exception e1) {
		    								e1.printStackTrace();
		    							}
		    						}
		    					}else if(propType.equals("java.lang.Long") || propType.equals("long")){
		    						propValue=Long.parseLong(s_propValue);
		    					}else if(propType.equals("java.math.BigDecimal")){
		    						propValue=new BigDecimal(s_propValue);
		    					}else if(propType.equals("java.lang.Boolean") || propType.equals("boolean")){
		    						// Any text other than "true", ignoring case, gives false.
		    						propValue=Boolean.parseBoolean(s_propValue);
		    					}else if(propType.equals("ru.branerix.ws.objects.core.entities.EntityMeta")){
		    						// EntityMeta values are class names matched on getClassName.
		    						// On a match, the item's code is replaced by that class name,
		    						// overriding the file's code column.
		    						int n=indexOfClasses(s_propValue, mapDirs.get(propType));
		    						if(n>-1){
		    							propValue=mapDirs.get(propType).getObjList()[n];
		    							code = s_propValue;
		        		        		((Directories)o1).setCode(code);
		    						}
		    						else
		    							notClasses.add(s_propValue);
		    					}else if(propType.indexOf("ru.branerix")==0){
		    						// Other entity references are matched by code alone, and the
		    						// first item with that code wins. A miss leaves propValue null
		    						// and marks the import for abort.
		    						int n=indexOfDirectories(s_propValue, mapDirs.get(propType));
		    						if(n>-1){
		    							propValue=mapDirs.get(propType).getObjList()[n];
		    						}
		    						else{
		    							noInnerDirItems = true;
		    						}
		    					} else 	if(propType.equals("[Lru.branerix.ws.objects.vms.entities.DeviceParameterNames;")){
		    						// Items are stored as "code=description" pairs separated by "~,~"
					    			String[] par= s_propValue.split("~,~");
						    		ArrayList ret=new ArrayList();
						    		for(int i2=0;i2<par.length;i2++){
						    			// E.g. "A=Speed~,~B=Temp" yields pairs (A,Speed) and
						    			// (B,Temp). Segments without exactly one "=" are dropped,
						    			// and pairs with no exact code-and-description match are
						    			// skipped silently.
						    			String[] ppair=par[i2].split("=");
						    			if(ppair.length==2){
							    			int n=indexOfDirectories(ppair[0],ppair[1], mapDirs.get("ru.branerix.ws.objects.vms.entities.DeviceParameterNames"));
						    				if(n>-1){
						    					ret.add(mapDirs.get("ru.branerix.ws.objects.vms.entities.DeviceParameterNames").getObjList()[n]);
						    				}
						    			}
						    		}
						    		// When no pair matched or the helper is unavailable, null is
						    		// written to the property.
						    		if(ret.size()==0){
					    				propValue=null;
						    		}
						    		else{
			    						if(getPar!=null && presentation!=null){
						    				Object newPar=getPar.invoke(presentation, ret);
						    				propValue=newPar;
			    						}
			    						else{
				    						propValue=null;
			    						}
						    		}
		    					} else if(propType.equals("[Lru.branerix.ws.objects.vms.entities.WorkingCycleTS;")){
					    			String[] par= s_propValue.split("~,~");
						    		ArrayList ret=new ArrayList();
						    		// Segments are added in reverse order, e.g. "x~,~y~,~z" gives
						    		// [z, y, x]. They are passed to the helper as raw strings,
						    		// together with the DeviceParameterNames list.
						    		for(int i2=par.length-1;i2>=0;i2--){
					    					ret.add(par[i2]);
						    		}
						    		if(ret.size()==0){
					    				propValue=null;
						    		}
						    		else{
			    						if(getPar!=null && presentation!=null){
							    			Object newPar=getPar.invoke(presentation, ret, mapDirs.get("ru.branerix.ws.objects.vms.entities.DeviceParameterNames"));
						    				propValue=newPar;
			    						}
			    						else{
				    						propValue=null;
			    						}
						    		}
		    					}
		    						

		    					// Conversions that found nothing reach this point with null, so
		    					// the setter is still called with null.
		    					writeMethod.invoke(o1, propValue);
		    				}
		    			}
	    			
	        			// Items without a usable code, or without a plugin name for the plugin
	        			// class, are neither kept nor saved, but they still count in the total of
	        			// the final message.
	        			if((code==null || code.isEmpty() || "null".equals(code)) || (plugExists && (pluginname==null || pluginname.isEmpty() || "null".equals(pluginname)))){
	        				continue;
	        			}
	        			if(isEventTemplate){
		        			// E.g. code "A1" and description "Alarm" give the key "A1:Alarm"; a
		        			// missing description gives "A1:null".
		        			newObjects.put(code +":" + description, o1);	        				
	        			}
	        			else{
		        			newObjects.put(code, o1);
	        			}
	        			String priGroup=mapData.get("primarygroup");
	        			if(priGroup==null){
	        				priGroup=mapData.get("group");
	        			}
	        			if(priGroup!=null){
	        				objectsPriGroup.put(isEventTemplate ? code +":" + description : code, priGroup);
	        			}
	    			}
	    		}
	    		
	    		// Checked after every item is built and before any save, so an abort leaves the
	    		// server unchanged.
	    		if(noInnerDirItems){
	    			InitializedVariable.factory.runMessageEx(new WarningMessage("Импорт справочника невозможен, так как он ссылается на несуществующие элементы другого справочника."), new BeanViewerAction[]{new MessageOKButton()});
	    			return;
	    		}
	    		HashMap<String, User> currentCreated = new HashMap<String, User>();
	    		ArrayList<String> notPriGroup=new ArrayList<String>();
	    		// Groups are looked up only when the class has createdBy and at least one kept
	    		// item named a group.
	    		if(setCreator != null && !objectsPriGroup.isEmpty()){
		    		UsersGroupWSProxy proxyUG = (UsersGroupWSProxy)CurrentProxyFactory.getProxy(UsersGroup.class);
			        UsersGroupSearchCriteria criteria = new UsersGroupSearchCriteria();
			        // A count of Integer.MAX_VALUE fetches all groups in one call; names are then
			        // matched exactly.
			        criteria.setCount(Integer.MAX_VALUE);
			        SearchResultList sr = proxyUG.getUsersGroupList(InitializedVariable.context, criteria);
	        		HashMap<String, Long> currentPriGroup=new HashMap<String, Long>();
	        		HashSet<String> cpg = new HashSet<String>();
	        		Iterator<String> iter = objectsPriGroup.keySet().iterator();
	        		while(iter.hasNext()){
	        			String code = iter.next();
	        			cpg.add(objectsPriGroup.get(code));
	        		}
	    			
	    			if(!sr.isEmpty()){
		    			Iterator<String> iter1 = cpg.iterator();
		    			while(iter1.hasNext()){
		    				String priGroup = iter1.next();
		    				boolean epg=false;
		    				for (int ig=0; ig<sr.getObjList().length;ig++){
		    					if(((UsersGroup)sr.getObjList()[ig]).getName().equals(priGroup)){
		    						epg=true;
		    						currentPriGroup.put(priGroup, ((UsersGroup)sr.getObjList()[ig]).getId());
		    						break;
		    					}
		    				}
		    				// Unknown group names are reported after saving; their items get no
		    				// creator and are skipped below.
		    				if(!epg){
		    					notPriGroup.add(priGroup);
		    				}
		    			}
	    			}
	    			if(!currentPriGroup.isEmpty()){
	    				UserWSProxy userWSProxy = (UserWSProxy)CurrentProxyFactory.getProxy(User.class);
		    	    	UserSearchCriteria userSC = new UserSearchCriteria();
		    	    	userSC.setCount(Integer.MAX_VALUE);
		    	    	// Only active users are searched, and the first user returned for each
		    	    	// group becomes the creator of that group's items. For "ReadOnly Access"
		    	    	// the search is also filtered by the name "admin".
		    	    	userSC.setActivityStatus(User.ACTIVE);
		    	    	Iterator<String> iter1 = currentPriGroup.keySet().iterator();
		    	    	while(iter1.hasNext()){
		    	    		String priGroup = iter1.next();
		    		    	userSC.setPrimaryGroupIdList(new Long[]{currentPriGroup.get(priGroup)});
		    		    	if("ReadOnly Access".equals(priGroup)){
		    		    		userSC.setName("admin");
		    		    	}else {
		    		    		userSC.setName(null);
		    		    	}
	    			        sr = userWSProxy.getUsers(InitializedVariable.context, userSC);
	    			        if(!sr.isEmpty()){
		    					currentCreated.put(priGroup, ((User)sr.getObjList()[0]));
	    			        }
		    	    	}
	    			}    			
	    		}
	    		Iterator<String> iter = newObjects.keySet().iterator();
	    		while(iter.hasNext()){
	    			String code = iter.next();
	    			// k is the index of the first existing item whose code equals the key; for the
	    			// two special classes, the whole code:description key is compared with the
	    			// code field.
	    			int k = indexOfDirectories(code, srList);
	    			// Ask once whether already existing items should be replaced
	    			if(!isEventTemplate && k>-1 && replaceDir==null){
		    		InitializedVariable.getFactory( getContext().getKeyPage()).runMessageEx(new QuestionMessage(" Заменять элементы справочника с уже существующим полем \"код\"?"), new BeanViewerAction[]{okButton, cancelButton});
	    			}
	    			User creator = null;
	    			if(setCreator != null && !objectsPriGroup.isEmpty() && !currentCreated.isEmpty()){
	    				String priGroup = objectsPriGroup.get(code);
	    				if(priGroup != null){
	    					creator = currentCreated.get(priGroup);
	    				}
	    			}
	    			// When the class has createdBy, an item with no resolved creator is skipped
	    			// entirely: it is neither saved nor counted.
	    			if(setCreator != null && (setCreator == null || creator == null)) continue;
	    			
	    			// Codes not present on the server are always saved, whatever the answer in
	    			// replaceDir.
	    			if(k==-1){
						o1=ManagerBD.universalSave(proxy , newObjects.get(code), getContext().getKeyPage());
	    				if(o1!=null)
							saveObjCount++;
		    			// The creator is set on the object returned by the save, and that object
		    			// is saved a second time; the second save is not counted.
		    			if(setCreator != null && creator != null && o1 != null){
		    				setCreator.invoke(o1, creator);
		    				ManagerBD.universalSave(proxy, o1, getContext().getKeyPage());
		    				}
						continue;
	    			}
	    			// The existing item is removed by id and the new one saved. With false or
	    			// null, including the special classes that are never asked, the existing item
	    			// is kept.
	    			if(Boolean.TRUE.equals(replaceDir)){
	    				Long id = ((Directories)srList.getObjList()[k]).getId();
						ManagerBD.universalRemove(proxy, id);
						o1=ManagerBD.universalSave(proxy , newObjects.get(code), getContext().getKeyPage());
						if(o1!=null)
								saveObjCount++;
		    			if(setCreator != null && creator != null && o1 != null){
		    				setCreator.invoke(o1, creator);
		    				ManagerBD.universalSave(proxy, o1, getContext().getKeyPage());
		    				}
	    			}	    			
	    		}
	            if(!notPriGroup.isEmpty()){
	            	InitializedVariable.factory.runMessageEx(new WarningMessage("Импорт некоторых записей невозможен. Нет приоритетных групп: "+notPriGroup), new BeanViewerAction[]{new MessageOKButton()});
	            }
	            if(!notClasses.isEmpty()){
	            	InitializedVariable.factory.runMessageEx(new WarningMessage("Импорт некоторых записей невозможен. Нет классов: "+notClasses + " Запустите клиент с ключом -first"), new BeanViewerAction[]{new MessageOKButton()});
	            }
	            // The total is the number of items in the file, including items skipped, dropped
	            // or overwritten by duplicate keys.
	            InitializedVariable.factory.runMessageEx(new InfoMessage("Импортировано записей: "+ saveObjCount+" из "+list.getObjList().size()), new BeanViewerAction[]{new MessageOKButton()});
	    		return;
    	    		}catch (Exception e) {
    				// Any failure from reflection, number parsing or the server stops the loop;
    				// objects saved before the failure stay saved, as the warning says.
    				e.printStackTrace();
    				InitializedVariable.factory.runMessageEx(new WarningMessage("Ошибка при импорте справочника. Часть записей могла быть импортирована: " + e), new BeanViewerAction[]{new MessageOKButton()});
    			}
    		}
        	

	}

    /**
     * Matches code and description exactly; a null description matches only a null description.
     * E.g. ("A","Speed") matches code "A" with description "Speed" but not "speed". Returns -1 for
     * a null code or a null list, and skips null items or items without a code after printing a
     * console message.
     */
    public static int indexOfDirectories(String code, String decription, SearchResultList list){
    	if(list.getObjList()==null || code==null)
    		return -1;
    	for(int j=0; j<list.getObjList().length;j++){
    		Object oo=list.getObjList()[j];
    		Directories dd=(Directories)oo;
    		if(dd==null || dd.getCode()==null){
    			System.out.println("Элемент справочника" + (oo != null ? oo.getClass().getName() : "null")+" имеет пустое значение!");
    			continue;
    		}
    		if(code.equals(dd.getCode()) && (((decription==null && dd.getDescription()==null) || (decription!=null && decription.equals(dd.getDescription()) ))))
    			return j;
    	}
	  	return -1;
    }
    
    /**
     * Returns the first index whose code equals the argument; a null argument never matches, and
     * null items or items without a code are skipped with a console message.
     */
    protected int indexOfDirectories(String code, SearchResultList list){
    	if(list.getObjList()==null)
    		return -1;
    	for(int j=0; j<list.getObjList().length;j++){
    		if((Directories)list.getObjList()[j]==null || ((Directories)list.getObjList()[j]).getCode()==null){
    			System.out.println("Элемент справочника имеет пустое значение!");
    			continue;
    		}
    		if(((Directories)list.getObjList()[j]).getCode().equals(code))
    			return j;
    	}
		return -1;
    }
    
    /**
     * Like the code lookup, but compares EntityMeta class names, e.g. a value from the file with
     * the server's registered class names.
     */
    protected int indexOfClasses(String className, SearchResultList list){
    	if(list.getObjList()==null)
    		return -1;
    	for(int j=0; j<list.getObjList().length;j++){
    		if((EntityMeta)list.getObjList()[j]==null || ((EntityMeta)list.getObjList()[j]).getClassName()==null){
    			System.out.println("Значение класса имеет пустое значение!");
    			continue;
    		}
    		if(((EntityMeta)list.getObjList()[j]).getClassName().equals(className))
    			return j;
    	}
		return -1;
    }    
	

	public String getHint() {
		return "Импорт справочников";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportXML;
	}

	/**
	 * Returning false keeps the button usable without a selection; actionPerformed does not read
	 * the selection.
	 */
	public boolean isNotEnableWithEmptySelection() {
		return false;
	}

	
}
