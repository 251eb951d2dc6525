/*
 * Exports the selected users, groups or roles to an XML file in a folder the operator picks. Each
 * owner is written with its entity field rights, permission-method links, reporting restrictions
 * and system parameters. actionPerformed checks the session user, resolves and remembers the
 * folder, then dispatches on the owner type of the first selected item to usersToFile or
 * groupsToFile. Both build export beans, fill the shared right lists through setPar4Owner, wrap
 * them in a JAXB root and pass them to saveDataToFile. loadUsersFromFile and loadDataFromFile read
 * such files back through a StAX reader with DTDs and external entities turned off.
 */
package ru.raltezo.common.ui.users;

import java.awt.Cursor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.plugin.ExportSQLButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryExportButton;
import ru.raltezo.common.ui.usersgroup.common.SystemParameterExportButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.EntityMetaWSProxy;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.client.soap.proxy.core.RestrictionOfReportingWSProxy;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EntityFieldAccessRight;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.RestrictionOfReportingSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.objects.core.entities.RestrictionOfReporting;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.SystemParameterValue;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import ru.branerix.ws.objects.core.entities.ext.UserExt;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

public class UsersExportButton extends BeanViewerAction<ViewerContext> {
	/**
	 * Resolved once when the class loads and shared by every call; usersToFile uses it to fetch
	 * the full user record by id.
	 */
	private static UserWSProxy userWSproxy = (UserWSProxy) CurrentProxyFactory.getProxy(User.class);
	
	public UsersExportButton() {
		super();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object message) {
		
		// Only a session whose user name is exactly "admin" may export; any other user gets a
		// warning and nothing is written.
		if (!("admin".equals(InitializedVariable.context.getUserName()))) {
			InitializedVariable.factory.runMessageEx(
					new WarningMessage(" Текущий пользователь не admin "),
					new BeanViewerAction[] {new MessageOKButton()});
		} else {
			// The folder last used under the "OwnerExport" key preloads the dialog; the key is
			// updated only after the folder is known to exist or was created.
			String pathOut = DirectoryExportButton.getLastPath("OwnerExport"); 
			
			pathOut = ExportSQLButton.getFilepathFromDialog("Укажите каталог, куда надо записать экспортируемые параметры", pathOut);
			// A null path means the dialog was cancelled, so the action ends silently.
			if (pathOut == null) return;
			File folderOut = new File (pathOut);
			if (!folderOut.exists()) {
				// mkdir creates only the last path component, so a chosen path whose parent is
				// missing fails here and the export stops with a warning.
				if (!folderOut.mkdir()) {
					InitializedVariable.factory.runMessageEx(
							new WarningMessage(" Ошибка ", new String[] {" Не удалось создать каталог " + pathOut + "! "}),
							new BeanViewerAction[] {new MessageOKButton()});
					return;
				}
			}
			DirectoryExportButton.setLastPath("OwnerExport", pathOut);

			// A null selection leads to the "nothing selected" warning in the else branch below.
			List<Object> listImportSelect = getContext().getPresentator().getSelectedItems();

			if (listImportSelect != null) {
				// Unwraps the current page's bean panel to its Swing panel so the wait cursor can
				// be shown while the export runs.
				JPanel panel = (JPanel) ((BeanPanel) (Object) InitializedVariable.getFactory(
						getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage())).getPanel();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));								

				// The type is taken from the first item only and the whole selection is handled as
				// that type; a type matching none of the three constants writes no file.
				int ownerType = SystemParameterExportButton.getOwnerType(listImportSelect.get(0));


				// Only RuntimeException is caught; saveDataToFile wraps every write error in one,
				// so a failed write lands here and the success message is skipped.
				try {
				if (ownerType == SystemParameterExportButton.ownerTypeUser) {
					usersToFile(listImportSelect, getContext().getKeyPage(), pathOut);	
				} else if (ownerType == SystemParameterExportButton.ownerTypeGroup) {
					groupsToFile(listImportSelect, getContext().getKeyPage(), pathOut, false);				
				} else if (ownerType == SystemParameterExportButton.ownerTypeRole) {
					groupsToFile(listImportSelect, getContext().getKeyPage(), pathOut, true);				
				}			

				} catch (RuntimeException e) {
					panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					InitializedVariable.factory.runMessageEx(
							new WarningMessage(" Ошибка ", new String[] {" Не удалось записать файл экспорта! "}),
							new BeanViewerAction[] {new MessageOKButton()});
					return;
				}

				// The wait cursor is restored here on normal return and in the catch above when
				// the export fails.
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));				
				
				InitializedVariable.factory.runMessageEx(
						new InfoMessage(" Инфо ", new String[] {" Готово ! "}),
						new BeanViewerAction[] {new MessageOKButton()});

			} else {
				InitializedVariable.factory.runMessageEx(
						new WarningMessage(" Ошибка ", new String[] {" Ничего не выбрано! "}),
						new BeanViewerAction[] {new MessageOKButton()});				
			}
		}
	}
	
	/**
	 * For each selected UserUI the full UserExt is fetched by id, its plain fields copied, its
	 * group and role names read from the security service and its rights attached. All users go
	 * into one users.xml under path, which replaces any existing file of that name.
	 */
	public static void usersToFile(List<Object> list, String keyPage, String path) {
		Long ownerId; 

		List<UserList4Export> ownerList = new ArrayList<UserList4Export>();
		
		for (Object o : list) {
			ownerId = ((UserUI) o).getId();

			UserExt userExt = (UserExt) userWSproxy._universalGetCurrentObject(InitializedVariable.context, ownerId);

			UserList4Export ownerList4Export = new UserList4Export();

			User4Export user = new User4Export();
			user.setFields(userExt);

			// A new security proxy is created for every user on the current SOAP connection.
			SecurityWSProxy securityWSProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
			
			UsersGroup[] userGList = securityWSProxy.getGroupsOfUser(InitializedVariable.context, userExt);
			ArrayList<String> gList = new ArrayList<String>();
			for (UsersGroup gg : userGList) {
				gList.add(gg.getName());
			}
			// When the user has no groups the list stays null rather than empty, so JAXB omits the
			// element instead of writing an empty one; the roles list below follows the same rule.
			if (!gList.isEmpty()) {
				user.setListGroups(gList);
			}  

			userGList = securityWSProxy.getRolesOfUser(InitializedVariable.context, userExt);
			ArrayList<String> rList = new ArrayList<String>();
			for (UsersGroup gg : userGList) {
				rList.add(gg.getName());
			}
			if (!rList.isEmpty()) {
				user.setListRoles(rList);
			}			
										
			ownerList4Export.setOwner(user);

			// The UserExt itself is passed as the rights owner, so the rights lookups use the
			// server-side id of that user.
			setPar4Owner(userExt, ownerList4Export, keyPage);
			
			ownerList.add(ownerList4Export);				
		}
			
		UsersWrapper wrapper = new UsersWrapper();
		wrapper.setOwnersList(ownerList);		
	
		saveDataToFile(wrapper, new File(path + File.separator + "users.xml")); 
		
	}

	/**
	 * Selected items are already UsersGroupExt objects, so no server fetch is made for the group
	 * itself. isRole changes only the file name, roles.xml or groups.xml; the root element and
	 * content layout are the same for both.
	 */
	public static void groupsToFile(List<Object> list, String keyPage, String path, boolean isRole) {
		String nf = isRole?"roles.xml":"groups.xml";
		List<GroupList4Export> ownerList = new ArrayList<GroupList4Export>();		
		
		for (Object o : list) {
			UsersGroupExt	groupExt  = (UsersGroupExt) o;

			GroupList4Export ownerList4Export = new GroupList4Export();
			Group4Export group = new Group4Export();
			group.setFields(groupExt);
			ownerList4Export.setOwner(group);
			
			setPar4Owner(groupExt, ownerList4Export, keyPage);
			
			ownerList.add(ownerList4Export);				
									
		}			

		UsersGroupWrapper wrapper = new UsersGroupWrapper();
		wrapper.setOwnersList(ownerList);			
	
		saveDataToFile(wrapper, new File(path + File.separator + nf)); 													
		
	}
	
	/**
	 * Fills the four right lists shared by user and group entries. The entity rights need the
	 * owner object, the other three only its id. Each list may end up null: entity rights only for
	 * a null owner, the others also when the server has no data.
	 */
	public static void setPar4Owner(RightsOwner owner, Common4Export cExp, String keyPage) {		
		cExp.setEntityRights(getEntityMeta4Export(owner, keyPage));
		
		cExp.setPermissionMethodRightsOwnerLinks(getPermissionMethodRightsOwnerLinks(owner.getId()));
		
		cExp.setRestrictionsOfReporting(getRestrictionsOfReporting(owner.getId(), keyPage));
		
		cExp.setSystemParameters(getSystemParameters(owner.getId(), keyPage));
	}
	
	/**
	 * Errors are printed and rethrown unchecked, so a failed write does not let the caller show
	 * the success message; the stream is closed in finally even when marshalling throws.
	 */
	public static void saveDataToFile(Object wrapper, File file) {
		FileOutputStream fos = null;
		try {
	        // The context is built from the wrapper's runtime class, so the root element and all
	        // nested bean types are discovered from UsersWrapper or UsersGroupWrapper.
	        JAXBContext context = JAXBContext.newInstance(wrapper.getClass());
	 
	        Marshaller m = context.createMarshaller();
	        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
	        
	        // The file is opened only after the context and marshaller are ready, so a JAXB setup
	        // failure leaves an existing file untouched.
	        fos = new FileOutputStream(file);	        
	        m.marshal(wrapper, fos);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	// XML reader with DTDs and external entities disabled
	private static XMLStreamReader createXmlReader(InputStream in) throws XMLStreamException {
		// Both loaders parse through this reader rather than giving the stream straight to the
		// Unmarshaller, so the entity and DTD settings apply to every import.
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		return xif.createXMLStreamReader(in);
	}
	
	/**
	 * Returns null on any failure, such as a missing file or malformed XML, after printing the
	 * stack trace; callers must check for null.
	 */
	public static UsersWrapper loadUsersFromFile(File file) {
		try (FileInputStream fis = new FileInputStream(file)) {
			JAXBContext context = JAXBContext.newInstance(UsersWrapper.class);

			Unmarshaller um = context.createUnmarshaller();
			return (UsersWrapper) um.unmarshal(createXmlReader(fis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The generic form of loadUsersFromFile: cls must be a JAXB root such as UsersGroupWrapper,
	 * and the caller casts the result.
	 */
	public static Object loadDataFromFile(File file, Class cls) {
		try (FileInputStream fis = new FileInputStream(file)) {
			JAXBContext context = JAXBContext.newInstance(cls);

			Unmarshaller um = context.createUnmarshaller();
			return um.unmarshal(createXmlReader(fis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}	
	
	/**
	 * Base of the per-owner export entries. JAXB maps its lists through the public getter and
	 * setter pairs, so element names follow the property names.
	 */
	public static class Common4Export {
		private ArrayList<EntityMeta4Export> entityRights;
		private ArrayList<PermissionMethodRights> permissionMethodRightsOwnerLinks;
		private ArrayList<RestrictionOfReporting4Export> restrictionsOfReporting;
		private ArrayList<SystemParameterValueExt> systemParameters;
		
		public ArrayList<SystemParameterValueExt> getSystemParameters() {
			return systemParameters;
		}

		public void setSystemParameters(ArrayList<SystemParameterValueExt> systemParameters) {
			this.systemParameters = systemParameters;
		}

		public ArrayList<RestrictionOfReporting4Export> getRestrictionsOfReporting() {
			return restrictionsOfReporting;
		}

		public void setRestrictionsOfReporting(ArrayList<RestrictionOfReporting4Export> restrictionsOfReporting) {
			this.restrictionsOfReporting = restrictionsOfReporting;
		}

		public ArrayList<PermissionMethodRights> getPermissionMethodRightsOwnerLinks() {
			return permissionMethodRightsOwnerLinks;
		}

		public void setPermissionMethodRightsOwnerLinks(ArrayList<PermissionMethodRights> permissionMethodRightsOwnerLinks) {
			this.permissionMethodRightsOwnerLinks = permissionMethodRightsOwnerLinks;
		}

		public ArrayList<EntityMeta4Export> getEntityRights() {
			return entityRights;
		}

		public void setEntityRights(ArrayList<EntityMeta4Export> entityRights) {
			this.entityRights = entityRights;
		}
	}
		
	/**
	 * The owner is exposed as property "owner" through getOwner, so it is written as an owner
	 * element whatever the field is called.
	 */
	public static class UserList4Export extends Common4Export {
		private User4Export user;
				
		public User4Export getOwner() {
			return user;
		}

		public void setOwner(User4Export user) {
			this.user = user;
		}
	}

	public static class GroupList4Export extends Common4Export {
		private Group4Export userGroup;		
						
		public Group4Export getOwner() {
			return userGroup;
		}

		public void setOwner(Group4Export userGroup) {
			this.userGroup = userGroup;
		}
	}

	/**
	 * Root element "users" with one "user" element per exported owner entry.
	 */
	@XmlRootElement(name = "users")
	public static class UsersWrapper {

		private List<UserList4Export> ownersList;		
				
		@XmlElement(name = "user")
		public List<UserList4Export> getOwnersList() {
			return ownersList;
		}
		
		public void setOwnersList(List<UserList4Export> ownersList) {
			this.ownersList = ownersList;
		}
		
	}

	/**
	 * Root element "usersgroup" with one "group" element per entry; role exports use the same
	 * wrapper and differ only in file name.
	 */
	@XmlRootElement(name = "usersgroup")
	public static class UsersGroupWrapper {

		private List<GroupList4Export> ownersList;		
				
		@XmlElement(name = "group")
		public List<GroupList4Export> getOwnersList() {
			return ownersList;
		}
		
		public void setOwnersList(List<GroupList4Export> ownersList) {
			this.ownersList = ownersList;
		}
		
	}
		
	
	 /**
	  * A flat copy of the user fields that go into the file. Group and role memberships are
	  * carried as names, not ids.
	  */
	 public static class User4Export {
		 private String name;
		 private String firstName;
		 private String middleName;
		 private String lastName;
		 private String email;
		 private Integer activityStatus;
		 private Integer typeMenu;
		 private String primaryGroupName;
		 private String phone;
		 private String allowedIPs;
		 
		 private ArrayList<String> listGroups;
		 private ArrayList<String> listRoles;			 
		 
		/**
		 * primaryGroupName is filled from getGroup of the user; the remaining fields are copied by
		 * matching name.
		 */
		public void setFields(UserExt user) {
			this.name = user.getName();
			this.firstName = user.getFirstName();
			this.middleName = user.getMiddleName();
			this.lastName = user.getLastName();
			this.email = user.getEmail();
			this.activityStatus = user.getActivityStatus();
			this.typeMenu = user.getTypeMenu();
			this.primaryGroupName = user.getGroup();
			this.phone = user.getPhone();
			this.allowedIPs = user.getAllowedIPs();
			 
		}

		public ArrayList<String> getListGroups() {
			return listGroups;
		}

		public void setListGroups(ArrayList<String> listGroups) {
			this.listGroups = listGroups;
		}

		public ArrayList<String> getListRoles() {
			return listRoles;
		}

		public void setListRoles(ArrayList<String> listRoles) {
			this.listRoles = listRoles;
		}

		public String getAllowedIPs() {
			return allowedIPs;
		}

		public void setAllowedIPs(String allowedIPs) {
			this.allowedIPs = allowedIPs;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getTypeMenu() {
			return typeMenu;
		}

		public void setTypeMenu(Integer typeMenu) {
			this.typeMenu = typeMenu;
		}

		public String getMiddleName() {
			return middleName;
		}

		public void setMiddleName(String middleName) {
			this.middleName = middleName;
		}

		public String getPrimaryGroupName() {
			return primaryGroupName;
		}

		public void setPrimaryGroupName(String primaryGroupName) {
			this.primaryGroupName = primaryGroupName;
		}

		public String getFirstName() {
			return firstName;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public String getLastName() {
			return lastName;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public Integer getActivityStatus() {
			return activityStatus;
		}

		public void setActivityStatus(Integer activityStatus) {
			this.activityStatus = activityStatus;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}				 		 
	 }
	 
	 /**
	  * A group or role is exported with just its name, its own group value and its allowed IPs.
	  */
	 public static class Group4Export {
		 private String name;
		 private String primaryGroupName;
		 private String allowedIPs;
		 			 
		public void setFields(UsersGroupExt usersGroup) {
			this.name = usersGroup.getName(); 
			this.primaryGroupName = usersGroup.getGroup();
			this.allowedIPs = usersGroup.getAllowedIPs();
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPrimaryGroupName() {
			return primaryGroupName;
		}

		public void setPrimaryGroupName(String primaryGroupName) {
			this.primaryGroupName = primaryGroupName;
		}

		public String getAllowedIPs() {
			return allowedIPs;
		}

		public void setAllowedIPs(String allowedIPs) {
			this.allowedIPs = allowedIPs;
		}				 
		
	 }
	 
	 /**
	  * Pairs an entity's metadata with this owner's field access rights for it; JAXB reaches the
	  * package-private fields through the public accessors.
	  */
	 public static class EntityMeta4Export {
		 EntityMeta entityMeta;
		 ArrayList<EntityFieldAccessRight> rights;
		 
		public EntityMeta getEntityMeta() {
			return entityMeta;
		}
		public void setEntityMeta(EntityMeta entityMeta) {
			this.entityMeta = entityMeta;
		}
		public ArrayList<EntityFieldAccessRight> getRights() {
			return rights;
		}
		public void setRights(ArrayList<EntityFieldAccessRight> rights) {
			this.rights = rights;
		}		 
		 
	 }
	 
	/**
	 * Reads every entity meta in one unpaged search, skips the ones marked NON_CHECKABLE_ENTITY,
	 * and locates each remaining one to get its class name. It then asks for this owner's field
	 * access rights on that class. That is one list call plus two server calls per checkable
	 * entity.
	 */
	public static ArrayList<EntityMeta4Export> getEntityMeta4Export(RightsOwner owner, String keyPage) {
		
		if (owner==null) return null;
		ArrayList<EntityMeta4Export> res = new ArrayList<UsersExportButton.EntityMeta4Export>();
		
		EntityMetaWSProxy proxyEntityMeta = (EntityMetaWSProxy) CurrentProxyFactory.getProxy(EntityMeta.class);

		EntityMetaSearchCriteria sc = new EntityMetaSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		SearchResultList sr = proxyEntityMeta.getEntityMetaList(InitializedVariable.getContext(keyPage),
				sc);		
		
		EntityMeta currentEM;
		for (Object obj : sr.getObjList()) {
			currentEM = (EntityMeta) obj;
			// непроверяемые сущности пропускаем
			if (!EntityMeta.NON_CHECKABLE_ENTITY.equals(currentEM.getActive())) {
								
				EntityMeta eMeta = proxyEntityMeta.locate(InitializedVariable.context, currentEM.getId() );
								
				if (eMeta != null) {
					eMeta.getFieldMetas();	
				}
				
				EntityFieldAccessRight[] possibleFields = proxyEntityMeta.getEntityFieldAccessRights(
						InitializedVariable.context, eMeta.getClassName(), owner);

				EntityMeta4Export eme = new EntityMeta4Export();
				// The metadata stored is the item from the search list, not the located copy.
				eme.setEntityMeta(currentEM);
				// The returned array is copied into an ArrayList to match the property type that
				// JAXB writes.
				eme.setRights(new ArrayList<EntityFieldAccessRight>(Arrays.asList(possibleFields)));

				res.add(eme);
			}				
		}
		
		return res;
	}
	
	/**
	 * Identifies a permission method by service and method name plus a rights value. JAXB uses the
	 * getters, so the elements are serviceName, methodName and rights despite the capitalised
	 * fields.
	 */
	public static class PermissionMethodRights {
		private String ServiceName;
		private String MethodName;
		private Integer Rights;
		
		public String getServiceName() {
			return ServiceName;
		}
		public void setServiceName(String serviceName) {
			ServiceName = serviceName;
		}
		public String getMethodName() {
			return MethodName;
		}
		public void setMethodName(String methodName) {
			MethodName = methodName;
		}
		public Integer getRights() {
			return Rights;
		}
		public void setRights(Integer rights) {
			Rights = rights;
		}
		
	}
	
	/**
	 * Returns null for a null id or when the server returns no array; otherwise one entry per
	 * link, which may be an empty list.
	 */
	public static ArrayList<PermissionMethodRights> getPermissionMethodRightsOwnerLinks(Long ownerID) {		

		if (ownerID==null) return null;
		PermissionMethodWSProxy proxy = (PermissionMethodWSProxy) CurrentProxyFactory.getProxy(PermissionMethod.class);
		
		PermissionMethodRightsOwnerLink[] links = proxy.getPermissionMethodRightsOwnerLink(InitializedVariable.context, ownerID);
		
		if (links != null) {
			ArrayList<PermissionMethodRights> res = new ArrayList<UsersExportButton.PermissionMethodRights>();
			for (int j=0; j < links.length; j++)  {
				PermissionMethodRights pmr = new PermissionMethodRights();
				pmr.setServiceName(links[j].getMethod().getServiceName());
				pmr.setMethodName(links[j].getMethod().getMethodName());
				pmr.setRights(links[j].getRights());
				res.add(pmr);								
			}
			return res;
		} else {
			return null;
		}		
	}
				
	public static class RestrictionOfReporting4Export {
		private Integer maximumOfDays;
		private Integer reportsPerDay;
		
		public Integer getMaximumOfDays() {
			return maximumOfDays;
		}
		public void setMaximumOfDays(Integer maximumOfDays) {
			this.maximumOfDays = maximumOfDays;
		}
		public Integer getReportsPerDay() {
			return reportsPerDay;
		}
		public void setReportsPerDay(Integer reportsPerDay) {
			this.reportsPerDay = reportsPerDay;
		}		
	}
		
	/**
	 * Fetches all restrictions for this one owner in a single unpaged search and keeps only the
	 * day limit and the reports-per-day limit.
	 */
	public static ArrayList<RestrictionOfReporting4Export> getRestrictionsOfReporting(Long ownerId, String keyPage){
		
		if (ownerId == null ) return null;
		
		RestrictionOfReportingWSProxy proxy = (RestrictionOfReportingWSProxy) CurrentProxyFactory.getProxy(RestrictionOfReporting.class);
				
		RestrictionOfReportingSearchCriteria searchCriteria = new RestrictionOfReportingSearchCriteria();

		searchCriteria.setOwnerIdList(new Long[] {ownerId});
		searchCriteria.setCount(Integer.MAX_VALUE);
		SearchResultList sr = proxy.getList(InitializedVariable.getContext(keyPage), searchCriteria);
		
		// An empty search result returns null rather than an empty list, so JAXB writes no
		// element.
		if (!sr.isEmpty()) {
			ArrayList<RestrictionOfReporting4Export> res = new ArrayList<UsersExportButton.RestrictionOfReporting4Export>();
			RestrictionOfReporting r;
			for (Object obj : sr.getObjList()) {
				r = (RestrictionOfReporting) obj;
				RestrictionOfReporting4Export rr = new RestrictionOfReporting4Export();
				rr.setMaximumOfDays(r.getMaximumOfDays());
				rr.setReportsPerDay(r.getReportsPerDay());
				res.add(rr);
			}
			return res;
		} else {
			return null;
		}		
	}
	
	/**
	 * Unlike the other lookups there is no null check on ownerId; it is passed to the server
	 * together with a null third argument.
	 */
	public static ArrayList<SystemParameterValueExt> getSystemParameters(Long ownerId, String keyPage) {

		ArrayList<SystemParameterValueExt> items = null;
		
		// The proxy is resolved for the given page key, the same key used for the call context
		// below.
		SystemParameterListWSProxy parameterWSProxy = (SystemParameterListWSProxy) CurrentProxyFactory.getProxy(SystemParameterList.class, keyPage);

		SystemParameterList srList = parameterWSProxy.getWorkPlaceParameters(InitializedVariable.getContext(keyPage), ownerId, null);

		SystemParameterValue[] spValue = null;
		// Returns null when the server gives no parameter list or the list has no values;
		// otherwise every value is cast to SystemParameterValueExt and collected in order.
		if(srList != null) {
			spValue = srList.getListValues();
		}

		if (spValue != null) {
			items = new ArrayList<SystemParameterValueExt>();

			for (int i = 0; i < spValue.length; i++) {
				items.add((SystemParameterValueExt) spValue[i]);
			}
			
			return items;
		}
											
		return items;
	}

	/**
	 * Tooltip text for the toolbar button.
	 */
	public String getHint() {
		return "Экспорт";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btExportXML;
	}

	/**
	 * Returning true keeps the button disabled while nothing is selected in the viewer.
	 */
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	 
 
}
