/*
 * Exports each selected system directory (a reference table) to its own XML file, and reads such a
 * file back into memory. actionPerformed asks for a target folder and remembers it in a JVM system
 * property. For each selected SysDirectory it introspects the bean class and skips the directory
 * if any property has an unsupported type. Otherwise it loads every row through a proxy, turns
 * each exported property into a string, and marshals the rows plus a name-to-type map through
 * DirPropWrapper with JAXB. Static caches (mapPG and the WorkingCycleTS metadata) live for the
 * whole JVM and are shared by every instance.
 */
package ru.raltezo.common.ui.sysdirectories;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.plugin.ExportButton;
import ru.raltezo.common.plugin.ExportSQLButton;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.core.processor.FieldDefinition;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxy;

public class DirectoryExportButton extends BeanViewerAction<ViewerContext> {

	/**
	 * Joins the entries of array-valued properties into one string. Builders prefix every entry
	 * with it and then drop the first paramSeparatorLength characters; for example "~,~A=x~,~B=y"
	 * becomes "A=x~,~B=y".
	 */
	public static final String paramSeparator = "~,~";
	public static final int paramSeparatorLength = DirectoryExportButton.paramSeparator.length();

	/**
	 * These names are compared with Class.getName() results, so array types use the JVM binary
	 * form "[L...;" that getName returns for object arrays.
	 */
	public static final String clsNameNavigationDeviceType = "ru.branerix.ws.objects.vms.entities.NavigationDeviceType";
	public static final String clsNameEntityMeta = "ru.branerix.ws.objects.core.entities.EntityMeta";
	public static final String clsNameDeviceParameterNames = "ru.branerix.ws.objects.vms.entities.DeviceParameterNames";
	public static final String clsNameArrayDeviceParameterNames = "[Lru.branerix.ws.objects.vms.entities.DeviceParameterNames;";
	public static final String clsNameArrayWorkingCycleTS = "[Lru.branerix.ws.objects.vms.entities.WorkingCycleTS;";

	/**
	 * Lowercased property names that actionPerformed never exports; they are compared against
	 * prop.getName().toLowerCase(). getWorkingCycleTSExport also skips them, except for properties
	 * whose type is DeviceParameterNames.
	 */
	public static Set<String> wrongField = new HashSet<String>(Arrays.asList(
			"isdeleted",
			"uniquekey",
			"class",
			"id",
			"changedby",
			"changeddatetime",
			"createddatetime",
			"parameternames",
			"listvar"
			));

	/**
	 * Class.getName() values allowed in an exportable directory, so primitives appear as
	 * "boolean", "int" and so on. One property of any other type (other than createdby and
	 * wrongField names) makes the whole directory unexportable.
	 */
	public static Set<String> correctType = new HashSet<String>(Arrays.asList(
			"java.math.BigDecimal",
			"boolean",
			"java.lang.Long",
			"long",
			"java.lang.Integer",
			"int",
			"java.lang.Double",
			"double",
			"java.lang.String",
			"ru.branerix.ws.objects.core.entities.User",
			"ru.branerix.ws.objects.vms.entities.TransportStatus",
			"ru.branerix.ws.objects.vms.entities.MeasurementUnits",
			"ru.branerix.ws.objects.core.entities.EntityMeta",
			"[Lru.branerix.ws.objects.vms.entities.DeviceParameterNames;",
			"[Lru.branerix.ws.objects.vms.entities.WorkingCycleTS;",
			"java.util.List"
			));

	@Override
	public String getIcon() {
		return ResourceStrings.btExportXML;
	}

	public boolean isNotEnableWithEmptySelection()
	{
		return true;
	}

	@Override
	public void actionPerformed(Object event) {
		// выберем путь для экспорта
		String keyPathExport = "DirectoriesExport";
		// Returns "" when nothing was stored in this JVM yet, and that value is passed to the
		// dialog as the starting folder.
		String pathOut = DirectoryExportButton.getLastPath(keyPathExport);
		pathOut = ExportSQLButton.getFilepathFromDialog("Укажите каталог, куда надо записать экспортируемые справочники",
				pathOut);

		// A null path ends the action before anything is exported or remembered.
		if (pathOut == null)
			return;

		File folderOut = new File(pathOut);
		// File.mkdir creates only the last path element, so a folder whose parent does not exist
		// fails here and only the warning is shown.
		if ( ( !folderOut.exists() ) && ( !folderOut.mkdir()) ) {
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", new String[] { " Не удалось создать каталог "+pathOut+"! " }),
					 new BeanViewerAction<?>[] { new MessageOKButton() });
			return;
		}

		// Stored only once the folder is known to exist, so the next export's dialog starts there.
		DirectoryExportButton.setLastPath(keyPathExport, pathOut);

		// Выберем список справочников для экспорта
		List<Object> listImportSelect = getContext().getPresentator().getSelectedItems();

		// Collects names of directories that were not written: unsupported property types, any
		// exception while reading rows, or a failed file write. They are all reported together
		// after the loop.
		ArrayList<String> noSimpleDir = new ArrayList<String>();
		for (Object dir: listImportSelect) {
			// Every selected item is cast to SysDirectory; the file name is the directory name
			// plus ".xml", passed through ExportButton.changeWrongSymbol before the file is
			// created.
			String fileOutName = ((SysDirectory)dir).getName()+".xml";

			Class cl = ((SysDirectory)dir).getClassDirectory();
			String nameClassDirectoryPresentation = ((SysDirectory)dir).getClassDirectoryPresentation().getName();

			// Field definitions for this view decide which bean properties are written; a property
			// without a matching definition is skipped unless it is a List.
			ClassDefinition cd = FieldPresentation.getClassDefinition(cl, getKeyView());

			BeanInfo info = getBeanInfo(cl);
			// A directory whose class cannot be introspected is skipped silently and is not added
			// to noSimpleDir.
			if (info == null) {
				continue;
			}

			// mapTypes receives every property not in wrongField, including ones later dropped for
			// lacking a field definition, so the written type map can list more names than the
			// rows hold.
			HashMap<String, String> mapTypes = new HashMap<String, String>();
			ArrayList<PropertyDescriptor> propertyDescriptorsList = new ArrayList<PropertyDescriptor>();

			// сформируем список полей для экспорта
			boolean simpleType = true;
			boolean linkedType = false;
			for (int i = 0; i < info.getPropertyDescriptors().length; i++) {
				PropertyDescriptor prop = info.getPropertyDescriptors()[i];
				String pName = prop.getName().toLowerCase();
				if (DirectoryExportButton.wrongField.contains(pName))
					continue;

				// createdby is left out of the type check because its value is written as the
				// creator's primary group name, not by its own type.
				if ( !prop.getName().toLowerCase().equals("createdby") )
					simpleType = (simpleType) && ( DirectoryExportButton.correctType.contains(prop.getPropertyType().getName()) );

				// Array-typed ru.branerix fields (except on NavigationDeviceType) and List fields
				// mark the directory as linked, so each row is reloaded in full by id before its
				// fields are read.
				if ( ((prop.getPropertyType().getName().indexOf("[Lru.branerix.") == 0) && ( !DirectoryExportButton.clsNameNavigationDeviceType.equals(cl.getName()) )) ||
						("java.util.List".equals(prop.getPropertyType().getName()))
				   ) {
					// Есть поля-массивы или списки: каждый объект надо перечитать целиком
					linkedType = true;
				}

				mapTypes.put(pName, prop.getPropertyType().getName());

				// Matching is case-insensitive. A List property is added on the first pass through
				// this loop, so it is exported whenever the view has at least one field
				// definition.
				for (FieldDefinition fd: cd.getFields()) {
					if ( pName.equals(fd.getBeanPropertyName().toLowerCase()) ||
						 ("java.util.List".equals(prop.getPropertyType().getName()))
					   ) {
						propertyDescriptorsList.add(prop);
						break;
					}
				}
			}

			// simpleType stays true only if every checked property type was found in correctType.
			if ( !simpleType ) {
				// Справочник содержит поля неподдерживаемых типов, экспорт невозможен
				noSimpleDir.add(((SysDirectory)dir).getName());
				continue;
			}

			// формируем коллекцию объектов для экпорта и запись в файл
			Class presentation = null;
			Method getObjCur = null;
			// For NavigationDeviceType the presentation class supplies
			// getNavigationDeviceTypeWithDeviceParameter(Object). If the class or method is not
			// found, getObjCur stays null; invoking it then throws inside the row loop, and that
			// loop's catch lists the directory as not exported.
			if (clsNameNavigationDeviceType.equals(cl.getName())) {
				try {
					presentation = Class.forName(nameClassDirectoryPresentation);
				} catch (ClassNotFoundException e1) {
					e1.printStackTrace();
				}
				if ( (cl != null) && (presentation != null) ) {
					Class[] paramTypes = {Object.class};	// any object
					try {
						getObjCur = presentation.getMethod("getNavigationDeviceTypeWithDeviceParameter", paramTypes);
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					}
				}
			}

			// Loads all rows in one call (see getSearchCriteria). When getObjList() is null, no
			// file is written and the directory is not reported.
			SearchResultList srList = DirectoryExportButton.getResultList(cl, getContext().getKeyPage());
			if (srList.getObjList() != null) {
				ArrayList<DirsProperty> listInfo = new ArrayList<DirsProperty>(srList.getObjList().length);
				// This page-bound proxy is used only to reload rows when linkedType is set.
				UniversalProxy proxy = CurrentProxyFactory.getProxy(cl, getContext().getKeyPage());

				try {
					// Any exception on any row abandons the whole directory. The rows built so far
					// are discarded, the name goes into noSimpleDir, and no file is written.
					for (int j = 0; j < srList.getObjList().length; j++) {
						HashMap<String, String> mapValues = new HashMap<String, String>();
						Object obj = srList.getObjList()[j];
						
						if (linkedType) {
							// Rows are cast to Directories for their id, so linked directories
							// must have Directories rows.
							Long id = ((Directories)obj).getId();
							obj = proxy._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()), id);
						}
						
						if (clsNameNavigationDeviceType.equals(cl.getName())) {
							// объект с параметрами устройства получаем через презентацию
							obj = getObjCur.invoke(presentation, obj);
						}

						// Keys of mapValues are lowercase property names, except that createdby is
						// stored under "primarygroup".
						for (int i = 0; i < propertyDescriptorsList.size(); i++) {
							PropertyDescriptor prop = propertyDescriptorsList.get(i);
							Method readMethod = prop.getReadMethod();

							if (readMethod == null)
								continue;

							Object propValue = readMethod.invoke(obj);

							String value = null;

							if (prop.getName().toLowerCase().equals("createdby")) {
								// Yields "" when there is no creator or no group id, and null when
								// the group lookup finds nothing.
								value = getPrimaryGroupName((User)propValue);
								mapValues.put("primarygroup", value);		//  !!! помнить что нижний регистр
							} else {
								// EntityMeta must be checked before the general ru.branerix branch,
								// because it is exported by class name and not by code.
								if (prop.getPropertyType().getName().equals(clsNameEntityMeta) ) {
									value = (propValue != null) ? ((EntityMeta)propValue).getClassName() : null;
								}
								else if ( prop.getPropertyType().getName().indexOf("ru.branerix") == 0 ) {
									if (propValue != null) {
										value = ((Directories)propValue).getCode();
									} else {
										value = null;
									}
								} else if ( prop.getPropertyType().getName().indexOf(clsNameArrayWorkingCycleTS) == 0 ) {
									value = getWorkingCycleTSExport(propValue);
								} else if ( prop.getPropertyType().getName().indexOf("[Lru.branerix.") == 0 ) {
									// Elements with a null or empty code are left out, and if all
									// are left out the value is "" rather than null. For example,
									// codes "A", "" and "B" with descriptions x, y and z give
									// "A=x~,~B=z".
									if ( (propValue != null)  && propValue.getClass().isArray()) {
										value = "";
										for (int ip = 0; ip < Array.getLength(propValue); ip++) {
											Directories dd = (Directories)Array.get(propValue, ip);
											String paramCode = dd.getCode();
											if ( (paramCode != null) && ( !paramCode.isEmpty() ) ) {
												value += DirectoryExportButton.paramSeparator + paramCode+"="+dd.getDescription();
											}
										}
										if ( !value.isEmpty() ) {
											value = value.substring(paramSeparatorLength);
										}
									} else {
										value = null;
									}
								} else if ( (prop.getPropertyType().getName().equals("java.util.List")) ) {
									// String.valueOf turns a null value into the text "null", so
									// in these two branches a missing value is written as the
									// string "null", not omitted.
									value =  String.valueOf(propValue);
								} else {
									value =  String.valueOf(propValue);
								}
								mapValues.put(prop.getName().toLowerCase(), value);
							}
						}
						DirsProperty dp = new DirsProperty();
						dp.setMapProp(mapValues);
						listInfo.add(dp);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					noSimpleDir.add(((SysDirectory)dir).getName());
					continue;
				}

				// The type map is wrapped in a one-element array so that it is written as one
				// mapTypes element.
				DirsProperty dp = new DirsProperty();
				dp.setMapProp(mapTypes);
				DirsProperty[] mapTypesArray = {dp};	
				// A failed write is reported like an unsupported directory; the other directories
				// still get exported.
				if (!saveDirsInfoToFile(listInfo, cl.getName(), nameClassDirectoryPresentation, mapTypesArray, new File(pathOut+File.separator+ExportButton.changeWrongSymbol(fileOutName)))) {
					noSimpleDir.add(((SysDirectory)dir).getName());
				}

			} // srList != null
		} // List<Object>

		// When any directory failed, only the warning with their names is shown and the success
		// message is skipped.
		if (noSimpleDir.size() > 0) {
			InitializedVariable.factory.runMessageEx(
					new WarningMessage("Экспорт справочников невозможен: "+noSimpleDir),
					new BeanViewerAction<?>[] { new MessageOKButton() });
			return;
		}

		InitializedVariable.factory.runMessageEx(
				new InfoMessage("Готово"),
				new BeanViewerAction<?>[] { new MessageOKButton() });
	}


	// Обёртка для сохранения списка объектов в XML-файл
	@XmlRootElement(name="dirsinfo")
	public static class DirPropWrapper {

		/**
		 * objList holds one DirsProperty per row, and mapTypes holds the single type map; the
		 * annotated getters fix the XML element names and the setters are used when reading back.
		 */
		private ArrayList<DirsProperty> objList;
		private String className;
		private String classDirectoryPresentationName;
		private DirsProperty[] mapTypes;

		@XmlElement(name="mapTypes")
		public DirsProperty[] getMapTypes() {
			return mapTypes;
		}

		public void setMapTypes(DirsProperty[] mapTypes) {
			this.mapTypes = mapTypes;
		}

		@XmlElement(name="className")
		public String getClassName() {
			return className;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		@XmlElement(name="classDirectoryPresentationName")
		public String getClassDirectoryPresentationName() {
			return classDirectoryPresentationName;
		}

		public void setClassDirectoryPresentationName(String classDirectoryPresentationName) {
			this.classDirectoryPresentationName = classDirectoryPresentationName;
		}

		@XmlElement(name="dirInfo")
		 public ArrayList<DirsProperty> getObjList() {
	        return objList;
	    }
	 
	    public void setObjList(ArrayList<DirsProperty> objList) {
	        this.objList = objList;
	    }
	 
	}

	/**
	 * Write errors are printed and the file is reported as not written (false).
	 */
	public static boolean saveDirsInfoToFile(ArrayList<DirsProperty> objList, String clsName, String classDirectoryPresentationName, DirsProperty[] mapTypes, File file) {
	    FileOutputStream fos = null;

	    try {
	      // A new JAXBContext is built on every call; the marshaller is set to indent the XML.
	      JAXBContext context = JAXBContext.newInstance(DirPropWrapper.class);
	      Marshaller marshaller = context.createMarshaller();
	      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
	      // Oбертываем данные.
	      DirPropWrapper wrapper = new DirPropWrapper();
	      wrapper.setObjList(objList);
	      wrapper.setClassName(clsName);
	      wrapper.setClassDirectoryPresentationName(classDirectoryPresentationName);
	      wrapper.setMapTypes(mapTypes);

	      // Маршаллируем и сохраняем в XML файл.
	      fos = new FileOutputStream(file);
	      marshaller.marshal(wrapper, fos);
	    } catch (Exception e) { 
	    	e.printStackTrace();
	    	return false;
	    } finally {
	    	// The stream is closed whether or not marshalling failed. A failure while closing is
	    	// only printed, so the method can still return true.
	    	if (fos != null) {
	    		try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
	    }
	    return true;
	}

	/**
	 * Returns null on any failure, for example a missing file or XML that does not match
	 * DirPropWrapper; callers must check for null.
	 */
	public static DirPropWrapper loadDirsInfoFromFile(File file) {
	    try {
	      JAXBContext context = JAXBContext.newInstance(DirPropWrapper.class);
	      Unmarshaller unmarshaller = context.createUnmarshaller();

	      // Читаем XML из файла и заполняем наш objList.
	      DirPropWrapper wrapper = (DirPropWrapper) unmarshaller.unmarshal(file);

	      return wrapper;
	    } catch (Exception e) { // catches ANY exception
	    	e.printStackTrace();

	    	return null;
	    }
	  }


	public String getHint()
	{
		return "Экспорт справочников";
	}

	/**
	 * One map from lowercase property name to string value, used both for a data row and for the
	 * property-type map.
	 */
	public static class DirsProperty {
		private HashMap<String, String> mapProp;

		public HashMap<String, String> getMapProp() {
			return mapProp;
		}

		public void setMapProp(HashMap<String, String> mapProp) {
			this.mapProp = mapProp;
		}
	}

	// получим имена PrimaryGroup и сохраним в структуре

	protected static HashMap<Long, String> mapPG = new HashMap<Long, String>();
	/**
	 * mapPG caches group names by group id in a static map shared across all exports. Only
	 * successful lookups are cached, so an unknown id is queried again each time. The lookup uses
	 * InitializedVariable.context, not a page-specific context.
	 */
	public static String getPrimaryGroupName(User createdBy) {

		if ( (createdBy == null) || (createdBy.getPrimaryGroupId() == null) )
			return "";

		String groupName = mapPG.get(createdBy.getPrimaryGroupId());
		if (groupName == null) {
			UsersGroupWSProxy proxy = (UsersGroupWSProxy)CurrentProxyFactory.getProxy(UsersGroup.class);
			UsersGroupSearchCriteria criteria = new UsersGroupSearchCriteria();
			criteria.setIdList(new Long[] { createdBy.getPrimaryGroupId() });

			SearchResultList sr = proxy.getUsersGroupList(InitializedVariable.context, criteria);
			if (!sr.isEmpty()) {
				groupName = ((UsersGroup)sr.getObjList()[0]).getName();
				mapPG.put(createdBy.getPrimaryGroupId(), groupName);
			}
		}
		return groupName;
	}

	protected static CommonSearchCriteria getSearchCriteria(UniversalListProxy up) {
		// The proxy's search template gets its row count raised to the largest int value so that
		// one load returns the whole directory.
		CommonSearchCriteria sc = (CommonSearchCriteria)up._getSearchCriteriaTemplate();
		sc.setCount(2147483647);
		return sc;
	}

	public static SearchResultList getResultList(Class cl, String keyPage) {
		// The proxy is obtained without the page key, while the load context is taken for keyPage.
		UniversalListProxy proxy = (UniversalListProxy)CurrentProxyFactory.getProxy(cl);
		SearchResultList srList = (SearchResultList)proxy._universalLoadList(InitializedVariable.getContext(keyPage), DirectoryExportButton.getSearchCriteria(proxy));
		return srList;
	}


	/**
	 * Returns null for a null class or when introspection fails; actionPerformed then skips the
	 * directory.
	 */
	public static BeanInfo getBeanInfo(Class cls) {
		BeanInfo info = null;
		if (cls != null) {
			try {
				info = Introspector.getBeanInfo(cls);
			} catch (IntrospectionException e1) {
				e1.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * Static caches of the element class, its field definitions and its bean info. They are filled
	 * from the first non-empty array ever passed in and reused by all later calls, whatever view
	 * is active.
	 */
	private static Class classWorkingCycleTS = null;
	private static ClassDefinition cdWorkingCycleTS = null;
	private static BeanInfo infoWorkingCycleTS = null;
	protected String getWorkingCycleTSExport(Object obj) {
		String res = "";
		// Null, non-array and empty values all produce null, so the property is written as a
		// missing value.
		if ( (obj == null) || (obj.getClass().isArray()==false) || (Array.getLength(obj) == 0) )
			return null;

		// An empty array gives null above; otherwise the first element fixes the element class.
		Object item = Array.get(obj, 0);

		if (DirectoryExportButton.classWorkingCycleTS == null) {
			DirectoryExportButton.classWorkingCycleTS = item.getClass();
		}

		if (DirectoryExportButton.cdWorkingCycleTS == null) {
			DirectoryExportButton.cdWorkingCycleTS = FieldPresentation.getClassDefinition(DirectoryExportButton.classWorkingCycleTS, getKeyView());
		}

		if (DirectoryExportButton.infoWorkingCycleTS == null) {
			DirectoryExportButton.infoWorkingCycleTS = getBeanInfo(DirectoryExportButton.classWorkingCycleTS);
		}

		ArrayList<PropertyDescriptor> propertyDescriptorsList = new ArrayList<PropertyDescriptor>();
		// сформируем список полей для экспорта
		for (int i = 0; i < DirectoryExportButton.infoWorkingCycleTS.getPropertyDescriptors().length; i++) {
			PropertyDescriptor prop = DirectoryExportButton.infoWorkingCycleTS.getPropertyDescriptors()[i];
			String pName = prop.getName().toLowerCase();
			// The wrongField check is bypassed for properties of type DeviceParameterNames, so
			// such a property is kept even under a name like "parameternames".
			if ( DirectoryExportButton.wrongField.contains(pName) && (DirectoryExportButton.clsNameDeviceParameterNames.equals(prop.getPropertyType().getName()) == false) )
				continue;

			for (FieldDefinition fd: DirectoryExportButton.cdWorkingCycleTS.getFields()) {
				if ( pName.equals(fd.getBeanPropertyName().toLowerCase())) {
					propertyDescriptorsList.add(prop);
					break;
				}
			}
		}

		for (int j = 0; j < Array.getLength(obj); j++) {
			item = Array.get(obj, j);
			HashMap<String, String> mapValues = new HashMap<String, String>();
			for (int i = 0; i < propertyDescriptorsList.size(); i++) {
				PropertyDescriptor prop = propertyDescriptorsList.get(i);
				Method readMethod = prop.getReadMethod();

				if (readMethod == null)
					continue;

				Object propValue = null;
				try {
					// A read failure is only printed and propValue stays null, so that property
					// becomes null or the text "null" below.
					propValue = readMethod.invoke(item);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				String value = "";

				// References are written as "code;description" here, unlike the "code=description"
				// form used for other arrays in actionPerformed.
				if ( prop.getPropertyType().getName().indexOf("ru.branerix") == 0 ) {
					if (propValue != null) {
						value = ((Directories)propValue).getCode()+";"+((Directories)propValue).getDescription();
					} else {
						value = null;
					}
				} else {
					value =  String.valueOf(propValue);
				}
				mapValues.put(prop.getName().toLowerCase(), value);			//  !!! помнить что нижний регистр
			}
			// Each element is appended in HashMap.toString form, braces around key=value pairs in
			// no fixed order, with the separator in front.
			res += DirectoryExportButton.paramSeparator+mapValues;
		}	// Array.getLength(obj)

		if (res.isEmpty())
			return null;

		// Removes the leading separator added before the first element.
		res = res.substring(paramSeparatorLength);

		return res;
	}


	public static void setLastPath(String property, String path) {
		// Writes the system property only when it is absent or holds a different path; the value
		// lasts until the JVM exits.
		if (!System.getProperties().containsKey(property) || !System.getProperty(property).equals(path)) {
			System.setProperty(property, path);
		}
	}

	/**
	 * Returns "" when the property was never set in this JVM.
	 */
	public static String getLastPath(String property) {
		if (System.getProperties().containsKey(property)) {
			return System.getProperties().getProperty(property);
		}
		return "";
	}


}
