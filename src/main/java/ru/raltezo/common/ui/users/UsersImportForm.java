/*
 * Imports users or user groups from an exported ".owimp" file into the server through the SOAP
 * proxies, and shows them in an annotated bean-viewer form. PreImportOwners picks the file.
 * loadItemsFromFile wraps each exported owner in an Owner4Show row, and checkDataUser or
 * checkDataGroup attach validation errors while filling the name-to-id maps and the map of owners
 * that already exist. setStatAllRec turns those errors into a per-row "да"/"нет" status.
 * ImportSelectRec then calls saveData, which creates or updates each allowed row and applies
 * restrictions of reporting, method rights, field rights and system parameters as the checkboxes
 * say. Problems met during import go into a static report list, which is written next to the
 * chosen file; beforeShow must capture the panel context before any status or save code runs.
 */
package ru.raltezo.common.ui.users;

import java.awt.Cursor;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.plugin.ExportSQLButton;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.importutils.EditorImportError;
import ru.raltezo.common.ui.importutils.Form4Import;
import ru.raltezo.common.ui.importutils.Object4Import;
import ru.raltezo.common.ui.importutils.SetStatus4AllRec;
import ru.raltezo.common.ui.sysdirectories.DirectoryExportButton;
import ru.raltezo.common.ui.usersgroup.UsersGroupsImportForm;
import ru.raltezo.common.ui.usersgroup.common.SystemParameterImportButton;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.client.soap.proxy.core.EntityMetaWSProxy;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.client.soap.proxy.core.RestrictionOfReportingWSProxy;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.SystemParameterWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EntityFieldAccessRight;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.PermissionMethodSearchCriteria;
import ru.branerix.ws.objects.core.RestrictionOfReportingSearchCriteria;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.EntityField2RightsOwnerLink;
import ru.branerix.ws.objects.core.entities.EntityFieldMeta;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.objects.core.entities.RestrictionOfReporting;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * The form is itself the bean on screen: its annotated getters become the read button, the option
 * checkboxes, the counter, the import button and the item list, and the top view offers only an
 * exit action.
 */
@ListView(views = @View(title = "Импорт пользователей", keyView = "", actions = @ActionViewer(clazz = ExitButton.class), layoutKeys = "tabSplitPercentLayoutManager"))
public class UsersImportForm implements Form4Import {


	// Rows of the current file, replaced as a whole by setItems; the element type is fixed by the
	// constructor from directoryClass and is cast back to the concrete row class by the check
	// methods.
	protected List<? extends Owner4Show> items;
	// Chooses the user branch or the group branch in loadItemsFromFile.
	private Class<?> directoryClass;
	// When true, saveGroup marks every saved group as a role.
	private boolean isRole;

	public void setDirectoryClass(Class<?> directoryClass) {
		this.directoryClass = directoryClass;
	}

	public Class<?> getDirectoryClass() {
		return directoryClass;
	}

	// Only UsersAdv4Show and UsersGroupAdv4Show get an empty list; any other class leaves items
	// null, and loadItemsFromFile then matches neither branch and loads nothing.
	public UsersImportForm(Class<?> directoryClass, boolean isRole) {
		this.directoryClass = directoryClass;
		if (directoryClass.equals(UsersAdv4Show.class))
			this.items = new ArrayList<UsersAdv4Show>();
		if (directoryClass.equals(UsersGroupsImportForm.UsersGroupAdv4Show.class))
			this.items = new ArrayList<UsersGroupsImportForm.UsersGroupAdv4Show>();
		this.isRole = isRole;
	}

	// Row state shared by imported users and groups: validation errors from the check methods, the
	// "да"/"нет" import status from setStatAllRec and the result text from saveData.
	public static abstract class Owner4Show implements Object4Import {

		/**
		 * Messages here are matched by substring in getStatusRec and literally in
		 * setSystemParameters, so rewording them changes which rows may be imported.
		 */
		private ArrayList<String> errors = new ArrayList<String>();
		private String statusRec = "";
		private String importRes = "";
		private int ownerType = 0;

		public int getOwnerType() {
			return ownerType;
		}

		public void setOwnerType(int ownerType) {
			this.ownerType = ownerType;
		}

		@ListField(fields = @Field(title = "Ошибки ", order = 1950, propertiesField = "keyView = list", readOnly = true, viewer = TextViewer.class, propertiesLayout = "1/wrap 1/# cell 1 19, w 700 # cell 0 19"))
		public String getErrorExtension() {
			// Numbers the errors from 1 and joins them with newlines, e.g. ["Нет имени", "X"]
			// gives "1. Нет имени\n2. X"; with no errors the result is an empty string.
			String errorExtension = "";
			for (int i = 0; i < errors.size(); i++)
				errorExtension += (i == 0 ? "" : "\n") + (i + 1) + ". " + errors.get(i);
			return errorExtension;
		}

		public ArrayList<String> getErrors() {
			return errors;
		}

		public void setErrors(ArrayList<String> errors) {
			this.errors = errors;
		}

		public void addErrors(String err) {
			this.errors.add(err);
		}

		/**
		 * Null-safe because setErrors can store any list, including null.
		 */
		public int getErrCount() {
			return this.errors != null ? this.errors.size() : 0;
		}

		@ListField(fields = @Field(title = "Можно имп.", order = 2000, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 20, w 700 # cell 0 20"))
		public String getStatusRec() {
			return statusRec;
		}

		@Override
		public void setStatusRec(String statusRec) {
			this.statusRec = statusRec;
		}

		@ListField(fields = @Field(title = "Результат", order = 2100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 21, w 700 # cell 0 21"))
		public String getImportRes() {
			return importRes;
		}

		public void setImportRes(String importRes) {
			this.importRes = importRes;
		}

		/**
		 * Hides the status and result fields in the row's detail panel and locks them, because
		 * setStatAllRec and saveData compute them.
		 */
		public void beforeShow(PanelContext pc) {
			UISetter panel = pc.getPanel();
			FieldPresentation fieldU = panel.getPresentatorForName("statusRec");
			((BeanPanel) panel).setVisibleToField(fieldU, false);
			fieldU.getViewer().setEditable(false);
			fieldU = panel.getPresentatorForName("importRes");
			((BeanPanel) panel).setVisibleToField(fieldU, false);
			fieldU.getViewer().setEditable(false);
			// Repaints so the visibility changes appear.
			panel.updateUI();
		}
	}

	// One exported user; name and primary group come from the wrapped UserList4Export, so ownerExp
	// must be set before these getters run, as loadItemsFromFile does right after construction.
	@ListView(views = { @View(title = "", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) }), @View(title = "", keyView = "list", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) }) })
	public static class UsersAdv4Show extends Owner4Show {
		private UsersExportButton.UserList4Export ownerExp = null;

		public UsersExportButton.UserList4Export getOwnerExp() {
			return ownerExp;
		}

		public void setOwnerExp(UsersExportButton.UserList4Export ownerExp) {
			this.ownerExp = ownerExp;
		}

		@ListField(fields = @Field(title = "Имя", order = 100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 0, w 700 # cell 0 0"))
		public String getName() {
			// Null when the export entry has no owner, which checkDataUser records as the "Нет
			// имени" error.
			return ownerExp.getOwner() != null ? ownerExp.getOwner().getName() : null;
		}

		@ListField(fields = @Field(title = "Приоритетная группа", order = 200, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 1, w 700 # cell 0 1"))
		public String getPrimaryGroupName() {
			return ownerExp.getOwner() != null ? ownerExp.getOwner().getPrimaryGroupName() : null;
		}

		@Override
		public void beforeShow(PanelContext pc) {
			UISetter panel = pc.getPanel();
			FieldPresentation fieldU = panel.getPresentatorForName("primaryGroupName");
			fieldU.getViewer().setEditable(false);
			fieldU = panel.getPresentatorForName("name");
			fieldU.getViewer().setEditable(false);
			super.beforeShow(pc);
		}
	}

	// The checkboxes declared below are read back through their viewers
	// (pc.getPanel()...getValue()) by saveData and its helpers, so the values on screen at save
	// time decide the behaviour.
	@ListField(fields = @Field(title = "", order = 100, viewer = ActionButton.class, propertiesLayout = "00/wrap 1, fillx//n/:39, wrap/ # gap right 12"))
	public BeanViewerAction<ViewerContext> getPreImport() {
		return preImport;
	}

	@ListField(fields = @Field(title = "Вхождение в группы и роли", order = 105, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:39, wrap/ # gap right 12"))
	public boolean isIncludeInGroupRole() {
		return includeInGroupRole;
	}

	public void setIncludeInGroupRole(boolean includeInGroupRole) {
		this.includeInGroupRole = includeInGroupRole;
	}

	@ListField(fields = @Field(title = "Права доступа к полям классов", order = 110, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:40, wrap/ # gap right 12"))
	public boolean isSetEntityRights() {
		return setEntityRights;
	}

	public void setSetEntityRights(boolean setEntityRights) {
		this.setEntityRights = setEntityRights;
	}

	@ListField(fields = @Field(title = "Права на методы", order = 120, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:40, wrap/ # gap right 12"))
	public boolean isSetPermissionMethodRightsOwnerLinks() {
		return setPermissionMethodRightsOwnerLinks;
	}

	public void setSetPermissionMethodRightsOwnerLinks(boolean setPermissionMethodRightsOwnerLinks) {
		this.setPermissionMethodRightsOwnerLinks = setPermissionMethodRightsOwnerLinks;
	}

	@ListField(fields = @Field(title = "Ограничения создания отчетов", order = 130, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:40, wrap/ # gap right 12"))
	public boolean isSetRestrictionsOfReporting() {
		return setRestrictionsOfReporting;
	}

	public void setSetRestrictionsOfReporting(boolean setRestrictionsOfReporting) {
		this.setRestrictionsOfReporting = setRestrictionsOfReporting;
	}

	@ListField(fields = @Field(title = "Системные параметры", order = 130, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:40, wrap/ # gap right 12"))
	public boolean isSetSystemParameters() {
		return setSystemParameters;
	}

	public void setSetSystemParameters(boolean setSystemParameters) {
		this.setSystemParameters = setSystemParameters;
	}

	// When off, getStatusRec blocks rows whose name already exists; when on, saveUser or saveGroup
	// updates the existing entity found by the check. It is wired to SetStatus4AllRec as its
	// change action because statuses depend on it.
	@ListField(fields = @Field(title = "Дополнять характеристики владельца, если он уже существует", order = 200, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:41/  # gap right 12", changeAction = SetStatus4AllRec.class))
	public boolean isReplaceUser() {
		return replaceUser;
	}

	public void setReplaceUser(boolean replaceUser) {
		this.replaceUser = replaceUser;
	}

	// Besides method rights, this flag decides whether an existing restriction of reporting is
	// overwritten and is passed to SystemParameterImportButton.loadParams.
	@ListField(fields = @Field(title = "Заменять характеристики, удаляя предыдущие", order = 300, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:41/  # gap right 12"))
	public boolean isReplacePermissionMethodRight() {
		return replacePermissionMethodRight;
	}

	public void setReplacePermissionMethodRight(boolean replacePermissionMethodRight) {
		this.replacePermissionMethodRight = replacePermissionMethodRight;
	}

	// When on, allowed IPs from the file are dropped before the owner is saved.
	@ListField(fields = @Field(title = "Игнорировать IP", order = 400, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:41/  # gap right 12"))
	public boolean isIgnoreIP() {
		return ignoreIP;
	}

	public void setIgnoreIP(boolean ignoreIP) {
		this.ignoreIP = ignoreIP;
	}

	// Lets addParams run even for rows whose parameters are missing from the directory.
	@ListField(fields = @Field(title = "Добавлять параметры в справочник", order = 500, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:42/  # gap right 12"))
	public boolean isAddSystemParameters() {
		return addSystemParameters;
	}

	public void setAddSystemParameters(boolean addSystemParameters) {
		this.addSystemParameters = addSystemParameters;
	}

	// Parameters whose code contains "path" or "folder" are exempted from the no-import filter in
	// setSystemParameters.
	@ListField(fields = @Field(title = "Игнорировать системные параметры, содержащие пути", order = 600, viewer = BooleanViewer.class, propertiesLayout = "00/wrap 1, fillx//n/:42/  # gap right 12"))
	public boolean isIgnorePathes() {
		return ignorePathes;
	}

	public void setIgnorePathes(boolean ignorePathes) {
		this.ignorePathes = ignorePathes;
	}

	// Read-only summary in the form "allowed из total", written by setStatAllRec.
	@ListField(fields = @Field(title = "Можно импортировать: ", order = 800, readOnly = true, propertiesLayout = "00/wrap 1, fillx//n/:43/ # gap right 12", propertiesUI = "background=#d4d0c8"))
	public String getCountRec4Import() {
		return countRec4Import;
	}

	public void setCountRec4Import(String countRec4Import) {
		this.countRec4Import = countRec4Import;
	}

	@ListField(fields = @Field(title = "", order = 900, viewer = ActionButton.class, propertiesLayout = "00/wrap 1, fillx//n/:43/  "))
	public BeanViewerAction<ViewerContext> getImportSelectRec() {
		return importSelectRec;
	}

	// Shown in a list viewer with UsersAdv4Show as declared content and EditorImportError as the
	// panel action; ImportSelectRec and saveData read its selection by the presentator name
	// "items".
	@ListField(fields = @Field(title = "", order = 1000, propertiesField = "keyView = list", viewer = ListViewer.class, content = UsersAdv4Show.class, panels = @PanelField(actions = @ActionField(clazz = EditorImportError.class)), propertiesLayout = "00///# "))
	public List<? extends Owner4Show> getItems() {
		return items;
	}

	public void setItems(List<? extends Owner4Show> items) {
		this.items = items;
	}

	// Each form owns its own action instances; they reach the form again through their context's
	// parent object.
	protected BeanViewerAction<ViewerContext> preImport = new PreImportOwners();

	protected BeanViewerAction<ViewerContext> importSelectRec = new ImportSelectRec();

	protected boolean ignoreIP = true;

	protected boolean replaceUser = false;

	protected boolean addSystemParameters = true;

	protected boolean replacePermissionMethodRight = true;

	protected boolean ignorePathes = true;

	// Directory of the most recently chosen file, shared by all instances; ImportSelectRec writes
	// imp_report.txt there.
	private static String filePath;

	protected boolean includeInGroupRole = true;

	protected boolean setEntityRights = true;

	protected boolean setPermissionMethodRightsOwnerLinks = true;

	protected boolean setRestrictionsOfReporting = true;
	
	protected boolean setSystemParameters = true;

	// Shown until the first file is checked.
	protected String countRec4Import = "0 из 0";

	// Proxies are looked up once per form from CurrentProxyFactory by entity class.
	private UserWSProxy userWSProxy = (UserWSProxy) CurrentProxyFactory.getProxy(User.class);

	private UsersGroupWSProxy usersGroupWSProxy = (UsersGroupWSProxy) CurrentProxyFactory.getProxy(UsersGroup.class);

	private SystemParameterWSProxy systemParameterWSproxy = (SystemParameterWSProxy) CurrentProxyFactory.getProxy(SystemParameter.class);

	private RestrictionOfReportingWSProxy restrictionOfReportingWSproxy = (RestrictionOfReportingWSProxy) CurrentProxyFactory.getProxy(RestrictionOfReporting.class);

	// For users, maps primary and member group names to group ids; for groups, maps the primary
	// group name to the id of an active user of that group, later used as the creator.
	private HashMap<String, Long> mapGroup = new HashMap<String, Long>();

	// Role name to role id, used by saveUser for role membership.
	private HashMap<String, Long> mapRole = new HashMap<String, Long>();

	// Name to the server User or UsersGroup found by the checks; saveUser and saveGroup update
	// that object instead of creating a new one, and it is cleared before each file load.
	private HashMap<String, Object> mapExistOwner = new HashMap<String, Object>();

	// Reset to null whenever a new file is chosen.
	protected static Boolean replacePar = null;

	// Static and shared; cleared only when a file is chosen, so it gathers the messages of every
	// import run on that file until the next file is read.
	private static ArrayList<String> listReport = new ArrayList<String>();

	// Validates each user row against the server: finds name clashes among all active users,
	// resolves the primary group name to an id (falling back to "ReadOnly Access"), and records
	// the ids of listed groups and roles in mapGroup and mapRole. Every item is cast to
	// UsersAdv4Show.
	public void checkDataUser() {
		UserSearchCriteria userSC = new UserSearchCriteria();
		// Integer.MAX_VALUE as the count fetches all matches in one page.
		userSC.setCount(Integer.MAX_VALUE);
		userSC.setActivityStatus(User.ACTIVE);
		SearchResultList srUser = userWSProxy.getUsers(InitializedVariable.context, userSC);
		boolean usersExists = !srUser.isEmpty();

		UsersGroupSearchCriteria usersGroupSC = new UsersGroupSearchCriteria();
		usersGroupSC.setCount(Integer.MAX_VALUE);
		usersGroupSC.setName("ReadOnly Access");
		SearchResultList srGroup = usersGroupWSProxy.getUsersGroupList(InitializedVariable.context, usersGroupSC);
		Long idUserGroupReadOnly = null;
		if (!srGroup.isEmpty())
			idUserGroupReadOnly = ((UsersGroup) srGroup.getObjList()[0]).getId();
		// The same criteria is reused without the name filter to fetch every group; the ReadOnly
		// id comes from the first match of the filtered search.
		usersGroupSC.setName(null);
		srGroup = usersGroupWSProxy.getUsersGroupList(InitializedVariable.context, usersGroupSC);

		for (Object o : items) {
			UsersImportForm.UsersAdv4Show user = (UsersImportForm.UsersAdv4Show) o;
			if (user.getName() == null) {
				user.addErrors("Нет имени");
			} else {
				// The first user with the same name wins, and it is kept so saveUser can update
				// it.
				if (usersExists)
					for (Object obj : srUser.getObjList())
						if (user.getName().equals(((User) obj).getName())) {
							user.addErrors("Такое имя уже существует");
							mapExistOwner.put(user.getName(), obj);
							break;
						}
			}
			Long groupId = null;
			if (!srGroup.isEmpty())
				if (user.getPrimaryGroupName() != null)
					for (Object obj : srGroup.getObjList())
						if (user.getPrimaryGroupName().equals(((UsersGroup) obj).getName())) {
							groupId = ((UsersGroup) obj).getId();
							break;
						}
			// Example: primary group "Sales" is absent and "ReadOnly Access" exists, so the
			// export's primary group is rewritten to "ReadOnly Access" and a warning is added.
			// Both branches add an error containing "приоритетн", which getStatusRec treats as
			// blocking.
			if (groupId == null) {
				if (idUserGroupReadOnly != null && user.getOwnerExp() != null && user.getOwnerExp().getOwner() != null) {
					user.addErrors("Не существует приоритетная группа пользователя. Заменена на \"ReadOnly Access\".");
					user.getOwnerExp().getOwner().setPrimaryGroupName("ReadOnly Access");
					mapGroup.put("ReadOnly Access", idUserGroupReadOnly);
				} else
					user.addErrors("Не существуют приоритетная группа пользователя и группа \"ReadOnly Access\".");
			} else {
				mapGroup.put(user.getPrimaryGroupName(), groupId);
			}
			// Member groups that do not exist are left out of mapGroup, and saveUser then skips
			// them.
			if (!srGroup.isEmpty() && user.getOwnerExp() != null && user.getOwnerExp().getOwner() != null) {
				ArrayList<String> gList = user.getOwnerExp().getOwner().getListGroups();
				if (gList != null)
				for (String groupName : gList) {
					if (groupName != null)
						for (Object obj : srGroup.getObjList())
							if (groupName.equals(((UsersGroup) obj).getName())) {
								mapGroup.put(groupName, ((UsersGroup) obj).getId());
								break;
							}
				}
			}
			// Sets the role filter on the shared criteria, so this search returns roles only; the
			// role list is requested again for every row.
			usersGroupSC.setIsRole(1);
			SearchResultList srRole = usersGroupWSProxy.getUsersGroupList(InitializedVariable.context, usersGroupSC);
			if (!srRole.isEmpty() && user.getOwnerExp() != null && user.getOwnerExp().getOwner() != null) {
				ArrayList<String> rList = user.getOwnerExp().getOwner().getListRoles();

				if (rList != null)
				for (String groupName : rList) {
					if (groupName != null)
						for (Object obj : srRole.getObjList())
							if (groupName.equals(((UsersGroup) obj).getName())) {
								mapRole.put(groupName, ((UsersGroup) obj).getId());
								break;
							}
				}

			}
			// Counts the row's system parameters missing from the parameter directory; the message
			// added below is matched literally by setSystemParameters.
			int cntNoExistDir = user.getOwnerExp().getSystemParameters() == null ? 0 : SystemParameterImportButton.getCountNotExistParam(user.getOwnerExp().getSystemParameters(), SystemParameterImportButton.getSysParams(systemParameterWSproxy));
			if (cntNoExistDir > 0) {
				user.addErrors("Элементы справочника Параметры отсутствуют.");
			}
		}

	}

	// Validates group rows: finds name clashes among all groups, and requires that the primary
	// group exists and has an active user, whose id goes into mapGroup for saveGroup to use as
	// creator.
	public void checkDataGroup() {
		UsersGroupSearchCriteria usersGroupSC = new UsersGroupSearchCriteria();
		usersGroupSC.setCount(Integer.MAX_VALUE);
		SearchResultList srGroup = usersGroupWSProxy.getUsersGroupList(InitializedVariable.context, usersGroupSC);
		for (Object o : items) {
			UsersGroupsImportForm.UsersGroupAdv4Show group = (UsersGroupsImportForm.UsersGroupAdv4Show) o;
			if (group.getName() == null) {
				group.addErrors("Нет имени");
			} else if (!srGroup.isEmpty())
				for (Object obj : srGroup.getObjList())
					if (group.getName().equals(((UsersGroup) obj).getName())) {
						group.addErrors("Такое имя уже существует");
						mapExistOwner.put(group.getName(), obj);
						break;
					}
			Long groupId = null;
			if (!srGroup.isEmpty())
				if (group.getPrimaryGroupName() != null)
					for (Object obj : srGroup.getObjList())
						if (group.getPrimaryGroupName().equals(((UsersGroup) obj).getName())) {
							groupId = ((UsersGroup) obj).getId();
							break;
						}
			if (groupId == null) {
				group.addErrors("Не существует приоритетная группа");
				// Skips the user lookup; the "приоритетн" error already blocks the row.
				continue;
			} else {
				UserSearchCriteria userSC = new UserSearchCriteria();
				// One active user of the group is enough.
				userSC.setCount(1);
				userSC.setActivityStatus(User.ACTIVE);
				userSC.setPrimaryGroupIdList(new Long[] { groupId });
				SearchResultList sr = userWSProxy.getUsers(InitializedVariable.context, userSC);
				if (!sr.isEmpty()) {
					mapGroup.put(group.getPrimaryGroupName(), ((User) sr.getObjList()[0]).getId());
				} else {
					group.addErrors("Не существуют активные пользователи приоритетной группы");
				}
			}
		}
	}

	public static class PreImportOwners extends BeanViewerAction<ViewerContext> {

		public String getHint() {
			return "Прочитать файл";
		}

		@Override
		public String getName() {
			return "Прочитать файл";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btPageExcel;
		}

		@Override
		public void actionPerformed(Object message) {
			// Shows directories for navigation plus files ending in ".owimp", whatever their case.
			FileFilter ff = new FileFilter() {

				@Override
				public boolean accept(File f) {
					return (f.isDirectory() || f.getName().toLowerCase().endsWith(".owimp"));
				}

				@Override
				public String getDescription() {
					return "owner" + File.separator + "*.owimp";
				}

			};
			// Opens in the directory last remembered under "OwnerImport", if there is one.
			String sourceDir = DirectoryExportButton.getLastPath("OwnerImport");
			int type = JFileChooser.FILES_ONLY;
			JFileChooser jfc = new JFileChooser();
			jfc.setFileSelectionMode(type);
			jfc.setFileFilter(ff);
			if (sourceDir != null)
				jfc.setCurrentDirectory(new File(sourceDir));
			int di = jfc.showDialog(null, "Выбор файла");
			if (di == JFileChooser.APPROVE_OPTION) {
				// Resets the shared static import state for the new file before anything else.
				replacePar = null;
				listReport.clear();
				DirectoryExportButton.setLastPath("OwnerImport", jfc.getSelectedFile().getAbsolutePath());
				// Keeps the parent directory so the error report lands beside the imported file.
				filePath = jfc.getSelectedFile().getParent();
				// Pushes the current checkbox values into the form before statuses are computed.
				getContext().getParentContext().getPanel().updateMainObject();
				UsersImportForm form = ((UsersImportForm) getContext().getParentContext().getObject());
				// Drops matches from an earlier file so a name cannot stay tied to a stale entity.
				form.mapExistOwner.clear();
				form.loadItemsFromFile(jfc.getSelectedFile());
				form.setStatAllRec();
				getContext().getParentContext().getPanel().updateUI();
			}
		}

	}

	// Reads the file into the wrapper matching directoryClass, wraps each exported owner in a row
	// and runs the matching check. A parse failure or a wrapper without an owner list shows a
	// warning and leaves items as they were.
	public void loadItemsFromFile(File file) {
		if (directoryClass.equals(UsersAdv4Show.class)) {
			UsersExportButton.UsersWrapper wrapper = null;
			try {
				wrapper = (UsersExportButton.UsersWrapper) UsersExportButton.loadDataFromFile(file, UsersExportButton.UsersWrapper.class);
			} catch (Exception e) {
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", new String[] { " Неправильный формат файла импорта! " }), new BeanViewerAction[] { new MessageOKButton() });
			}
			if (wrapper != null && wrapper.getOwnersList() != null) {
				ArrayList<UsersAdv4Show> list = new ArrayList<UsersAdv4Show>();
				for (UsersExportButton.UserList4Export user : wrapper.getOwnersList()) {
					UsersAdv4Show us = new UsersAdv4Show();
					us.setOwnerExp(user);
					list.add(us);
				}
				// Items must be replaced before the check, because the check iterates them.
				setItems(list);
				checkDataUser();
			} else
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", new String[] { " Неправильный формат файла импорта! " }), new BeanViewerAction[] { new MessageOKButton() });
		}
		if (directoryClass.equals(UsersGroupsImportForm.UsersGroupAdv4Show.class)) {
			UsersExportButton.UsersGroupWrapper wrapper = null;
			try {
				wrapper = (UsersExportButton.UsersGroupWrapper) UsersExportButton.loadDataFromFile(file, UsersExportButton.UsersGroupWrapper.class);
			} catch (Exception e) {
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", new String[] { " Неправильный формат файла импорта! " }), new BeanViewerAction[] { new MessageOKButton() });
			}
			if (wrapper != null && wrapper.getOwnersList() != null) {
				ArrayList<UsersGroupsImportForm.UsersGroupAdv4Show> list = new ArrayList<UsersGroupsImportForm.UsersGroupAdv4Show>();
				for (UsersExportButton.GroupList4Export user : wrapper.getOwnersList()) {
					UsersGroupsImportForm.UsersGroupAdv4Show us = new UsersGroupsImportForm.UsersGroupAdv4Show();
					us.setOwnerExp(user);
					list.add(us);
				}
				setItems(list);
				checkDataGroup();
			} else
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", new String[] { " Неправильный формат файла импорта! " }), new BeanViewerAction[] { new MessageOKButton() });
		}
	}

	public static class ImportSelectRec extends BeanViewerAction<ViewerContext> {

		public String getHint() {
			return "Импортировать выбранные";
		}

		@Override
		public String getName() {
			return "Импортировать выбранные";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btPageAdd;
		}

		@Override
		public void actionPerformed(Object message) {
			List<Object> listImportSelect = getContext().getParentContext().getPanel().getPresentatorForName("items").getSelectedItems();
			// With nothing selected only a warning is shown; saveData would treat an empty
			// selection as all rows, but this button never calls it then.
			if (listImportSelect != null && listImportSelect.size() > 0) {
				JPanel panel = (JPanel) ((BeanPanel) InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage())).getPanel();
				// The wait cursor covers the synchronous server calls in saveData.
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				UsersImportForm form = ((UsersImportForm) getContext().getParentContext().getObject());
				// Copies the panel's current values into the form before saving.
				getContext().getParentContext().getPanel().updateMainObject();
				form.saveData(getContext().getKeyPage());
				getContext().getParentContext().getPanel().updateUI();
				// Also refreshes the panel three context levels up, so the owning view shows the
				// imported owners.
				getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				// Messages gathered during this run, or earlier runs since the file was chosen,
				// are written to imp_report.txt in the file's directory.
				if (!listReport.isEmpty()) {
					ExportSQLButton.stringsSaveToFile(listReport, filePath + File.separator + "imp_report.txt");
					InitializedVariable.factory.runMessageEx(new InfoMessage(" Инфо ", new String[] { " Готово. Отчет об ошибках импорта в файле imp_report.txt" }), new BeanViewerAction[] { new MessageOKButton() });
				} else
					InitializedVariable.factory.runMessageEx(new InfoMessage(" Инфо ", new String[] { " Готово ! " }), new BeanViewerAction[] { new MessageOKButton() });
			} else
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Не выбраны строки для импорта "), new BeanViewerAction[] { new MessageOKButton() });
		}
	}

	// Saves every row not marked "нет" that is selected, or every such row when the selection is
	// null or empty. Each saved owner then gets the enabled extras in this order: restrictions,
	// method rights, field rights, system parameters. An exception in any step is printed and
	// marks that row "Сбой при сохранении" while the loop goes on, so steps already done for that
	// row stay saved.
	public void saveData(String keyPage) {
		SecurityWSProxy securityWSProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
		// pc must already have been set by beforeShow.
		List<Object> selected = pc.getPanel().getPresentatorForName("items").getSelectedItems();

		for (Object ow : items) {
			Owner4Show owShow = (Owner4Show) ow;
			// Rows whose status is "да", or still "" because no status was computed, pass this
			// test.
			if (!owShow.getStatusRec().equals("нет") && (selected == null || selected.isEmpty() || selected.contains(ow))) {
				UsersExportButton.Common4Export cExp;
				RightsOwner owner = null;
				cExp = null;
				try {
					if (ow instanceof UsersAdv4Show) {
						UsersAdv4Show userShow = (UsersImportForm.UsersAdv4Show) ow;

						cExp = userShow.getOwnerExp();
						owner = saveUser(securityWSProxy, userShow);
					}

					if (ow instanceof UsersGroupsImportForm.UsersGroupAdv4Show) {
						UsersGroupsImportForm.UsersGroupAdv4Show userShow = (UsersGroupsImportForm.UsersGroupAdv4Show) ow;

						cExp = userShow.getOwnerExp();
						owner = saveGroup(securityWSProxy, userShow);
					}
					// saveGroup returns null when no creator is known; then no extras are applied
					// and the row's result stays empty.
					if (owner != null && cExp != null) {
						if (((Boolean) pc.getPanel().getPresentatorForName("setRestrictionsOfReporting").getViewer().getValue()).booleanValue()) {
							setRestrictionsOfReporting(owner, cExp.getRestrictionsOfReporting());
						}
						if (((Boolean) pc.getPanel().getPresentatorForName("setPermissionMethodRightsOwnerLinks").getViewer().getValue()).booleanValue()) {
							setPermissionMethodRightsOwnerLinks(owner.getId(), cExp.getPermissionMethodRightsOwnerLinks());
						}
						if (((Boolean) pc.getPanel().getPresentatorForName("setEntityRights").getViewer().getValue()).booleanValue()) {
							setEntityMeta(owner, keyPage, cExp.getEntityRights());
						}
						if (((Boolean) pc.getPanel().getPresentatorForName("setSystemParameters").getViewer().getValue()).booleanValue()) {
							setSystemParameters(owner, cExp.getSystemParameters(), keyPage, owShow.getErrors());
						}
						owShow.setImportRes("Выполнено");
					}
				} catch (Exception e) {
					e.printStackTrace();
					owShow.setImportRes("Сбой при сохранении");
				}
			}
		}
	}

	// Updates the user found by checkDataUser, or creates a new one, from the export's fields,
	// forcing it active and not deleted and clearing the creation fields. After addUser the user
	// joins its primary group, the importer's primary group if that differs, and, when the
	// checkbox is on, each listed group and role whose id was resolved into mapGroup or mapRole.
	public RightsOwner saveUser(SecurityWSProxy securityWSProxy, UsersAdv4Show userShow) {
		UsersExportButton.User4Export user4Export = userShow.getOwnerExp().getOwner();
		Object obj = mapExistOwner.get(user4Export.getName());
		User user;
		if (obj == null) {
			user = new User();
		} else {
			user = (User) obj;
		}
		user.setFirstName(user4Export.getFirstName());
		user.setMiddleName(user4Export.getMiddleName());
		user.setActivityStatus(User.ACTIVE);
		user.setEmail(user4Export.getEmail());
		user.setIsDeleted(0);
		user.setLastName(user4Export.getLastName());
		user.setName(user4Export.getName());
		user.setTypeMenu(user4Export.getTypeMenu());
		// After the ReadOnly substitution in checkDataUser, the export's primary group name
		// already points to "ReadOnly Access".
		Long primaryGroupId = mapGroup.get(user4Export.getPrimaryGroupName());
		user.setPrimaryGroupId(primaryGroupId);
		user.setAllowedIPs(user4Export.getAllowedIPs());
		user.setPhone(user4Export.getPhone());
		user.setCreatedById(null);
		user.setCreatedDateTime(null);
		if ((Boolean) pc.getPanel().getPresentatorForName("ignoreIP").getViewer().getValue())
			user.setAllowedIPs(null);
		// addUser receives a constant password passed through MiscUtils.encryptField; the returned
		// user carries the id used for the assignments below.
		user = userWSProxy.addUser(InitializedVariable.context, user, MiscUtils.encryptField("111111"));
		securityWSProxy.assignUserToUsersGroup(InitializedVariable.context, user.getId(), primaryGroupId);
		// the importing user's own primary group also gets the new user
		if (InitializedVariable.user != null && InitializedVariable.user.getPrimaryGroupId() != null && !InitializedVariable.user.getPrimaryGroupId().equals(primaryGroupId))
			securityWSProxy.assignUserToUsersGroup(InitializedVariable.context, user.getId(), InitializedVariable.user.getPrimaryGroupId());
		if ((Boolean) pc.getPanel().getPresentatorForName("includeInGroupRole").getViewer().getValue()) {
			Long id = null;
			if (user4Export.getListGroups() != null) {
				for (String groupName : user4Export.getListGroups()) {
					if (groupName != null) {
						id = mapGroup.get(groupName);
						if (id != null)
							securityWSProxy.assignUserToUsersGroup(InitializedVariable.context, user.getId(), id);
					}
				}
			}
			if (user4Export.getListRoles() != null) {
				for (String groupName : user4Export.getListRoles()) {
					if (groupName != null) {
						id = mapRole.get(groupName);
						if (id != null)
							securityWSProxy.assignUserToUsersGroup(InitializedVariable.context, user.getId(), id);
					}
				}
			}
		}
		return user;
	}

	// Updates the group found by checkDataGroup, or creates a new one. It returns null without
	// saving when checkDataGroup found no active user of the primary group.
	public RightsOwner saveGroup(SecurityWSProxy securityWSProxy, UsersGroupsImportForm.UsersGroupAdv4Show groupShow) {
		UsersExportButton.Group4Export group4Export = groupShow.getOwnerExp().getOwner();
		Object obj = mapExistOwner.get(group4Export.getName());
		UsersGroup group;
		if (obj == null) {
			group = new UsersGroup();
		} else {
			group = (UsersGroup) obj;
		}
		group.setIsDeleted(0);
		group.setName(group4Export.getName());
		group.setAllowedIPs(group4Export.getAllowedIPs());
		group.setCreatedById(null);
		group.setCreatedDateTime(null);
		// Only ever sets the role flag; when isRole is false an existing group keeps the flag it
		// was loaded with.
		if (isRole)
			group.setIsRole(1);
		if ((Boolean) pc.getPanel().getPresentatorForName("ignoreIP").getViewer().getValue())
			group.setAllowedIPs(null);
		// for groups the map holds an active user of the primary group, used as creator
		Long idCreator = mapGroup.get(group4Export.getPrimaryGroupName());
		if (idCreator != null) {
			// The first save persists the group with its creation fields cleared; the creator is
			// then set on the returned object and saved again.
			group = (UsersGroup) usersGroupWSProxy._universalSave(InitializedVariable.context, group);
			group.setCreatedById(idCreator);
			group = (UsersGroup) usersGroupWSProxy._universalSave(InitializedVariable.context, group);
		} else
			return null;
		return group;
	}

	// Removes the parameters on the no-import list and reports them, optionally adds missing ones
	// to the directory, then loads the values for the owner through SystemParameterImportButton.
	// The list is changed in place.
	public void setSystemParameters(RightsOwner owner, ArrayList<SystemParameterValueExt> list, String keyPage, ArrayList<String> errors) {
		if (owner == null) {
			listReport.add("Нет владельца при импорте системных параметров.");
			return;
		}
		if (list == null) {
			listReport.add("Нет списка системных параметров в файле импорта.");
			return;
		}
		// j advances only when nothing was removed, because remove shifts the next element into
		// position j.
		for (int j = 0; j < list.size();) {
			String code = list.get(j).getParameter().getCode();
			String codeLow = code.toLowerCase();
			// Example: with the flag on, code "LogPath" lowers to "logpath", so isPath is true and
			// the parameter is kept even if it is on the no-import list.
			boolean isPath = ((Boolean) pc.getPanel().getPresentatorForName("ignorePathes").getViewer().getValue()).booleanValue() && (codeLow.contains("path") || codeLow.contains("folder"));
			if (!isPath && SystemParameterImportButton.parNoImport.contains(code)) {
				listReport.add("Импорт параметра \"" + list.get(j).getParameter().getDescription() + "\" невозможен.");
				list.remove(j);
			} else
				j++;
		}
		// addParams runs when the row lacks the missing-directory error or when adding is enabled;
		// with errors null only the checkbox decides.
		if ((errors != null && !errors.contains("Элементы справочника Параметры отсутствуют.")) || ((Boolean) pc.getPanel().getPresentatorForName("addSystemParameters").getViewer().getValue()).booleanValue())
			SystemParameterImportButton.addParams(systemParameterWSproxy, list);

		SystemParameterImportButton.loadParams(list, owner, keyPage, ((Boolean) pc.getPanel().getPresentatorForName("replacePermissionMethodRight").getViewer().getValue()).booleanValue());

	}

	protected PanelContext pc;

	// Captures the panel context that status and save code use to read the checkbox viewers.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
	}

	// Example: with 3 rows of which 2 pass getStatusRec, those two become "да", the third "нет",
	// and the counter reads "2 из 3". A null or empty list leaves statuses and counter unchanged.
	@Override
	public void setStatAllRec() {
		if (items != null && !items.isEmpty()) {
			int cntRecPermission = 0;
			for (Object ow : items) {
				Owner4Show ownerShow = (Owner4Show) ow;
				if (getStatusRec(ownerShow)) {
					ownerShow.setStatusRec("да");
					cntRecPermission++;
				} else
					ownerShow.setStatusRec("нет");
			}
			pc.getPanel().updateUIForPresentatorName("items");
			setCountRec4Import(cntRecPermission + " из " + items.size());
			pc.getPanel().updateUIForPresentatorName("countRec4Import");
		}
	}

	// The file name is not kept; the path comes from the chooser in PreImportOwners.
	@Override
	public void setImportFileName(String importFileName) {
	}

	@Override
	public String getImportFileName() {
		return null;
	}

	// A row with no errors is importable. Otherwise it is blocked by "Нет имени", by any error
	// containing "приоритетн" (which includes the ReadOnly substitution), or by a name clash while
	// replaceUser is off. Other errors, such as missing directory parameters, do not block.
	protected boolean getStatusRec(Owner4Show user) {
		boolean recImp = user.getErrCount() == 0;
		if (!recImp) {
			recImp = true;
			for (String err : user.getErrors()) {
				if (err.contains("Нет имени"))
					recImp = false;
				if (!((Boolean) pc.getPanel().getPresentatorForName("replaceUser").getViewer().getValue()).booleanValue() && err.contains("Такое имя уже существует"))
					recImp = false;
				if (err.contains("приоритетн"))
					recImp = false;
			}
			return recImp;
		}
		return recImp;
	}

	// Applies only the first entry of the list; an empty list throws, and saveData catches that.
	// An existing restriction is overwritten only with the replace flag on, and a new one is made
	// when none exists. A failed save is only printed.
	public void setRestrictionsOfReporting(RightsOwner owner, ArrayList<UsersExportButton.RestrictionOfReporting4Export> list) {
		if (owner == null) {
			listReport.add("Нет владельца при импорте ограничений отчетов.");
			return;
		}
		if (list == null) {
			listReport.add("Нет списка ограничений отчетов в файле импорта.");
			return;
		}
		RestrictionOfReportingSearchCriteria searchCriteria = new RestrictionOfReportingSearchCriteria();
		searchCriteria.setOwnerIdList(new Long[] { owner.getId() });
		SearchResultList sr = restrictionOfReportingWSproxy.getList(InitializedVariable.context, searchCriteria);
		UsersExportButton.RestrictionOfReporting4Export ror = list.get(0);
		RestrictionOfReporting rr = null;
		if (!sr.isEmpty()) {
			if (((Boolean) pc.getPanel().getPresentatorForName("replacePermissionMethodRight").getViewer().getValue()).booleanValue())
				rr = (RestrictionOfReporting) sr.getObjList()[0];
			else
				rr = null;
		} else {
			rr = new RestrictionOfReporting();
			rr.setOwner(owner);
		}
		if (rr != null) {
			rr.setMaximumOfDays(ror.getMaximumOfDays());
			rr.setReportsPerDay(ror.getReportsPerDay());
			try {
				rr = (RestrictionOfReporting) restrictionOfReportingWSproxy._universalSave(InitializedVariable.context, rr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// With the replace flag on, all existing method links of the owner are removed and every
	// method found in the file is linked again. Otherwise only methods with no link, or with
	// different rights, are saved. Methods not found are reported.
	public void setPermissionMethodRightsOwnerLinks(Long ownerID, ArrayList<UsersExportButton.PermissionMethodRights> list) {
		if (ownerID == null) {
			listReport.add("Нет владельца при импорте прав на методы.");
			return;
		}
		if (list == null) {
			listReport.add("Нет списка прав на методы в файле импорта.");
			return;
		}
		PermissionMethodWSProxy proxy = (PermissionMethodWSProxy) CurrentProxyFactory.getProxy(PermissionMethod.class);
		// One link object is reused for every save; its owner is set once here.
		PermissionMethodRightsOwnerLink link = new PermissionMethodRightsOwnerLink();
		RightsOwner rightsOwner = new RightsOwner();
		PermissionMethodSearchCriteria pmsc = new PermissionMethodSearchCriteria();
		rightsOwner.setId(ownerID);
		link.setOwner(rightsOwner);
		PermissionMethodRightsOwnerLink[] links = proxy.getPermissionMethodRightsOwnerLink(InitializedVariable.context, ownerID);
		if (((Boolean) pc.getPanel().getPresentatorForName("replacePermissionMethodRight").getViewer().getValue()).booleanValue()) {
			for (int i = 0; i < links.length; i++) {
				proxy.removeLink(InitializedVariable.context, ownerID, links[i].getMethod().getId());
			}
			for (UsersExportButton.PermissionMethodRights pmr : list) {
				pmsc.setServiceName(pmr.getServiceName());
				pmsc.setMethodName(pmr.getMethodName());
				SearchResultList srl = proxy.getPermissionMethods(InitializedVariable.context, pmsc);
				if (!srl.isEmpty()) {
					// Takes the first result whose service and method names both match exactly.
					for (int i = 0; i < srl.getTotalCount().intValue(); i++) {
						PermissionMethod pm = (PermissionMethod) srl.getObjList()[i];
						if (pm.getServiceName().equals(pmr.getServiceName()) && pm.getMethodName().equals(pmr.getMethodName())) {
							link.setMethod(pm);
							link.setRights(pmr.getRights());
							proxy.saveLink(InitializedVariable.context, link);
							break;
						}
					}
				} else {
					listReport.add("Метод \"" + pmr.getServiceName() + "." + pmr.getMethodName() + "\" не найден.");
				}
			}
		} else {
			for (UsersExportButton.PermissionMethodRights pmr : list) {
				pmsc.setServiceName(pmr.getServiceName());
				// Stays true when no existing link matches the method, or when the rights differ.
				Boolean need = true;
				for (int i = 0; i < links.length; i++) {
					if (links[i].getMethod().getServiceName().equals(pmr.getServiceName()) && links[i].getMethod().getMethodName().equals(pmr.getMethodName())) {
						need = pmr.getRights() != links[i].getRights();
						break;
					}
				}
				if (need) {
					pmsc.setMethodName(pmr.getMethodName());
					SearchResultList srl = proxy.getPermissionMethods(InitializedVariable.context, pmsc);
					if (!srl.isEmpty()) {
						for (int i = 0; i < srl.getTotalCount().intValue(); i++) {
							PermissionMethod pm = (PermissionMethod) srl.getObjList()[i];
							if (pm.getServiceName().equals(pmr.getServiceName()) && pm.getMethodName().equals(pmr.getMethodName())) {
								link.setMethod(pm);
								link.setRights(pmr.getRights());
								proxy.saveLink(InitializedVariable.context, link);
								break;
							}
						}
					} else {
						// This report names only the service.
						listReport.add("Методы \"" + pmr.getServiceName() + "\" не найдены.");
					}
				}
			}
		}
	}

	// Finds each exported class among all entity metas by class name, loads its field metas and
	// saves a link with the access level for every listed field. Unknown fields and classes are
	// reported.
	public void setEntityMeta(RightsOwner owner, String keyPage, ArrayList<UsersExportButton.EntityMeta4Export> list) {
		if (owner == null) {
			listReport.add("Нет владельца при импорте прав на поля.");
			return;
		}
		if (list == null) {
			listReport.add("Нет списка прав на поля в файле импорта.");
			return;
		}
		EntityMetaWSProxy proxyEntityMeta = (EntityMetaWSProxy) CurrentProxyFactory.getProxy(EntityMeta.class);
		EntityMetaSearchCriteria scEM = new EntityMetaSearchCriteria();
		scEM.setCount(Integer.MAX_VALUE);
		// All metas are fetched once with the page's context, while locate and the saves use the
		// general context.
		SearchResultList sr = proxyEntityMeta.getEntityMetaList(InitializedVariable.getContext(keyPage), scEM);
		for (UsersExportButton.EntityMeta4Export ee : list) {
			EntityMeta eMeta = null;
			for (Object obj : sr.getObjList()) {
				EntityMeta currentEM = (EntityMeta) obj;
				if (!ee.getEntityMeta().getClassName().equals(currentEM.getClassName()))
					continue;
				eMeta = proxyEntityMeta.locate(InitializedVariable.context, currentEM.getId());
				EntityFieldMeta[] fields = null;
				if (eMeta != null)
					fields = eMeta.getFieldMetas();
				ArrayList<EntityFieldAccessRight> possibleFields = ee.getRights();
				if (possibleFields != null)
					for (EntityFieldAccessRight efar : possibleFields) {
						EntityFieldMeta entityFieldMeta = null;
						for (EntityFieldMeta efm : fields)
							if (efar.getFieldName().equals(efm.getName())) {
								entityFieldMeta = efm;
								break;
							}
						if (entityFieldMeta != null) {
							EntityField2RightsOwnerLink link = new EntityField2RightsOwnerLink();
							// 0 - no access, 1 - read, 2 - write
							Integer efRight = 0;
							// A null writeable value stays 0; false gives 1, and true raises it to
							// 2.
							if (efar.getWriteable() != null) {
								efRight = 1;
								if (efar.getWriteable())
									efRight = 2;
							}
							link.setOwner(owner);
							link.setFieldMeta(entityFieldMeta);
							link.setRights(efRight);
							link = proxyEntityMeta.saveFieldMeta2RightsOwnerLink(InitializedVariable.context, link);
						} else {
							listReport.add("Поле \"" + currentEM.getClassName() + "." + efar.getFieldName() + "\" не найдено.");
						}
					}
				// Only the first meta with that class name is used.
				break;
			}
			// Also reported when locate returned null for a matching class.
			if (eMeta == null) {
				listReport.add("Класс \"" + ee.getEntityMeta().getClassName() + "\" не найден.");
			}

		}
	}
}
