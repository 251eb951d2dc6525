/*
 * Exports the system parameters listed in the parent view to an XML file, and provides static
 * helpers that turn directory ids and report tunings into portable text and back. actionPerformed
 * finds the list's owner and asks for a target folder. It copies the list, and setValues4Ids
 * rewrites id-list and report-id values into codes, descriptions or report export strings.
 * saveSystemparametersToFile then marshals the result with JAXB through SystemParameterWrapper.
 * loadSystemparametersFromFile, getIdsFromCode and getReportTuningId4ClassName perform the reverse
 * mapping from file text back to objects and ids.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.awt.Cursor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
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
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.common.ui.sysdirectories.DirectoryExportButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.ReportTuningWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ReportTuningSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.ReportTuning;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import ru.branerix.ws.objects.core.entities.ext.UserExt;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;

/**
 * Toolbar action whose context's parent object must be a ListSystemParameterCommon; both the owner
 * and the items are read from it.
 */
public class SystemParameterExportButton extends BeanViewerAction<ViewerContext> {
	/**
	 * Owner kinds written to the ownertype element. None is what getOwnerType yields for an owner
	 * that is neither null, a user nor a group.
	 */
	public static int ownerTypeNone = 0;
	public static int ownerTypeAll = 1;
	public static int ownerTypeUser = 2;
	public static int ownerTypeGroup = 3;
	public static int ownerTypeRole = 4;
	
	/**
	 * Parameter codes whose comma-separated id values are turned into directory codes or
	 * descriptions on export. getDirectoryClass knows more codes, but only these two are converted
	 * here.
	 */
	public static Set<String> parWithIds = new HashSet<String>(Arrays.asList("IdListViolationsForDanger", "IdListViolationsForSchoolBuses"));
	/**
	 * Directory classes that getIdsFromCode matches by description instead of by code.
	 */
	public static Set<String> checkDescription = new HashSet<String>(Arrays.asList(
			"ru.branerix.ws.objects.events.entities.EventTemplate",
			"ru.branerix.ws.objects.vms.entities.PaymentType"
			));
	/**
	 * Parameter codes whose value is a report tuning id, replaced on export by
	 * reportTuning2ExportString.
	 */
	public static Set<String> parWithReport = new HashSet<String>(Arrays.asList("DefaultReportId.ConductorWayBill"));

	@Override
	public void actionPerformed(Object sourse) {
		// A null owner means the list holds the parameters common to everyone, which getOwnerType
		// maps to ownerTypeAll.
		ListSystemParameterCommon listSystemParameter = (ListSystemParameterCommon)(getContext().getParentContext().getObject());
		RightsOwner owner = listSystemParameter.getOwner(); 
		int ownerType = getOwnerType(owner);
		String ownerName = getOwnerName(owner);
		// Builds the file name suffix from the owner name after ExportButton.changeWrongSymbol. If
		// that returns "Admin", the file is systemparameters_Admin.xml; with no owner name it is
		// systemparameters.xml.
		String ownerName4File = (ownerName!=null)?"_"+ExportButton.changeWrongSymbol(ownerName):"";

    	// The last folder is remembered under the key "SystemparametersExport" and offered as the
    	// dialog's start. A null result from the dialog means the user cancelled.
    	String pathOut = DirectoryExportButton.getLastPath("SystemparametersExport");
    	pathOut = ExportSQLButton.getFilepathFromDialog("Укажите каталог, куда надо записать экспортируемые параметры", pathOut);
	    if (pathOut==null) {
	    	return;
	    }
    	File folderOut = new File(pathOut);
        // mkdir creates only the last path level, so a folder whose parent is missing ends in the
        // warning and nothing is written.
        if (!folderOut.exists() && !folderOut.mkdir()) {
        	InitializedVariable.factory.runMessageEx(
        			new WarningMessage(" Ошибка ", new String[] {" Не удалось создать каталог "+pathOut+"! "}),
        			 new BeanViewerAction[] {new MessageOKButton()});
        	return;
        }
    	// The folder is remembered only once it exists, so a failed creation does not become the
    	// next default.
    	DirectoryExportButton.setLastPath("SystemparametersExport", pathOut);
    	String nf = "systemparameters"+ownerName4File+".xml";
    	
        //Устанавливаем ожидание
        JPanel panel = (JPanel)((BeanPanel)InitializedVariable.
        getFactory(getContext().getKeyPage()).
        getCurrentPanel(getContext().getKeyPage())).getPanel();
        // Shows the wait cursor on the current page panel while directories and reports are
        // queried and the file is written.
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));


	    ArrayList<SystemParameterValueExt> listSysPar = (ArrayList<SystemParameterValueExt>)
	    		((ListSystemParameterCommon)getContext().getParentContext().getObject()).getItems();
	    // The shallow clone matters because setValues4Ids replaces elements with rewritten copies;
	    // the displayed list keeps its original objects and values.
	    ArrayList<SystemParameterValueExt> listSystemParameterValueExt = (ArrayList<SystemParameterValueExt>)listSysPar.clone();
	    setValues4Ids(listSystemParameterValueExt);

    	boolean saved = saveSystemparametersToFile(ownerType, ownerName, listSystemParameterValueExt, 
    			new File(pathOut+File.separator+nf));

        // The cursor is restored either way; "done" is shown only if the file was written.
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    	InitializedVariable.factory.runMessageEx(
    			saved ? new InfoMessage("Готово. Файл "+nf) : new WarningMessage(" Ошибка ", new String[] {" Не удалось записать файл "+nf+"! "}), 
    			 new BeanViewerAction[] {new MessageOKButton()});
	}

	/**
	 * XML layout: root systemparameters with ownername, ownertype and one systemparameter element
	 * per list entry. JAXB reads the annotated getters on save and uses the setters on load.
	 */
	@XmlRootElement(name="systemparameters")
	public static class SystemParameterWrapper {
		private List<SystemParameterValueExt> listSystemParameter;
		private int ownerType = 0;
		private String ownerName = null;
	    @XmlElement(name="ownername")
		public String getOwnerName() {
			return ownerName;
		}
		public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}
	    @XmlElement(name="ownertype")
		public int getOwnerType() {
			return ownerType;
		}
		public void setOwnerType(int ownerType) {
			this.ownerType = ownerType;
		}
	    @XmlElement(name="systemparameter")
		public List<SystemParameterValueExt> getListSystemParameter() {
			return listSystemParameter;
		}
		public void setListSystemParameter(List<SystemParameterValueExt> listSystemParameter) {
			this.listSystemParameter = listSystemParameter;
		}
	}

	/**
	 * Swaps each element for a new object holding the same id, parameter and value, then converts
	 * the value on the copy. The originals are still referenced by the on-screen list, so they
	 * must not be changed.
	 */
	private void setValues4Ids(List<SystemParameterValueExt> list) {
		for (int i=0; i<list.size(); i++) {
			SystemParameterValueExt par = list.get(i);
			SystemParameterValueExt par2 = new SystemParameterValueExt();
			par2.setId(par.getId());
			par2.setParameter(par.getParameter());
			par2.setValue(par.getValue());
			// For example, the value "5,7" of IdListViolationsForDanger becomes the EventTemplate
			// descriptions of ids 5 and 7 joined by "~".
			if (parWithIds.contains(par.getParameter().getCode())) {
				setValues4ListIds(par2);
			}
			// The value must parse as a Long. Otherwise, or when no report tuning has that id, the
			// exported value becomes null.
			if (parWithReport.contains(par.getParameter().getCode())) {
				Long IdRep = null;
				String strval = null;
				try {
					IdRep = Long.valueOf(par.getValue());
				} catch (Exception ex) {
					IdRep = null;
				}
				if (IdRep!=null) {
					strval = reportTuning2ExportString(getReportTuning4Id(InitializedVariable.getContext(getContext().getKeyPage()), IdRep));
				}
				par2.setValue(strval);
			}
			// Replacing in place keeps the order and positions of the parameters in the file.
			list.set(i, par2);
		}
	}

	/**
	 * Any marshalling or I/O error is printed and gives false; the stream is always closed in finally.
	 */
	public static boolean saveSystemparametersToFile(int ownerType, String ownerName, List<SystemParameterValueExt> list, File file) {
	    FileOutputStream fos = null;
		try {
	        // The JAXB context is created on every call. Formatted output makes the XML indented
	        // and line-broken.
	        JAXBContext context = JAXBContext.newInstance(SystemParameterWrapper.class);
		    Marshaller m = context.createMarshaller();
		    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		    SystemParameterWrapper wrapper = new SystemParameterWrapper();
		    wrapper.setListSystemParameter(list);
		    wrapper.setOwnerType(ownerType);
		    wrapper.setOwnerName(ownerName);
 		    // The file is opened, and truncated if present, only after the marshaller and wrapper
 		    // are ready.
 		    fos = new FileOutputStream(file);
		    m.marshal(wrapper, fos);
		    return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
		    try {
				if (fos!=null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the layout written by saveSystemparametersToFile. Any parse or I/O error is printed
	 * and gives null.
	 */
	public static SystemParameterWrapper loadSystemparametersFromFile(File file) {
		try {
	        JAXBContext context = JAXBContext.newInstance(SystemParameterWrapper.class);
	        Unmarshaller um = context.createUnmarshaller();
	        SystemParameterWrapper wrapOut = (SystemParameterWrapper)um.unmarshal(file);
	        return wrapOut;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Unparsable pieces become null ids, which getCodesFromId skips. For example, "12,abc,15"
	 * gives ids [12, null, 15] and yields the entries for 12 and 15 joined by "~". An unknown code
	 * or a null value sets the value to null.
	 */
	private void setValues4ListIds(SystemParameterValueExt par) {
		String className = getDirectoryClass(par.getParameter().getCode());
		if (className!=null && par.getValue()!=null) {
			String str = par.getValue();
			String[] arrCodes = str.split(",");
			Long[] arrIds = new Long[arrCodes.length];
			for (int i=0; i<arrCodes.length; i++) {
				try {
				arrIds[i] = Long.valueOf(arrCodes[i]);
				} catch (Exception e) {
					arrIds[i] = null;
				}
			}
			str = getCodesFromId(className, arrIds);
			par.setValue(str);
		} else {
			par.setValue(null);
		}
	}

	/**
	 * Maps a parameter code to the directory entity class its values refer to, and returns null
	 * for any other code. The code must not be null, since equals is called on it.
	 */
	public static String getDirectoryClass(String code) {
		String className = null;
		if (code.equals("IdListViolationsForDanger")) {
			className = "ru.branerix.ws.objects.events.entities.EventTemplate";
		} else 	if (code.equals("IdListViolationsForSchoolBuses")) {
			className = "ru.branerix.ws.objects.events.entities.EventTemplate";
		} else 	if (code.equals("Codes4CalculationOfWorkingTimeMechanisms")) {
			className = "ru.branerix.ws.objects.vms.entities.DeviceParameterNames";
		} else 	if (code.equals("Codes4CalculationOfConsumptionReagents")) {
			className = "ru.branerix.ws.objects.vms.entities.DeviceParameterNames";
		} else 	if (code.equals("CodeCurrentSubdivision")) {
			className = "ru.branerix.ws.objects.vms.entities.Subdivision";
		} else 	if (code.equals("CodeTransportGroup")) {
			className = "ru.branerix.ws.objects.vms.entities.TransportGroup";
		} else 	if (code.equals("DefaultTransportGroupCode")) {
			className = "ru.branerix.ws.objects.vms.entities.TransportGroup";
		} else 	if (code.equals("PaymentTypeForDriver")) {
			className = "ru.branerix.ws.objects.vms.entities.PaymentType";
		} else 	if (code.equals("firstShiftTypeCode")) {
			className = "ru.branerix.ws.objects.vms.entities.ShiftType";
		} else 	if (code.equals("secondShiftTypeCode")) {
			className = "ru.branerix.ws.objects.vms.entities.ShiftType";
		} else 	if (code.equals("ImportanceEventCode")) {
			className = "ru.branerix.ws.objects.events.entities.ImportanceEvent";
		} else 	if (code.equals("CodeRouteType")) {
			className = "ru.branerix.ws.objects.vms.entities.RouteType";
		} else 	if (code.equals("CodeTO1")) {
			className = "ru.branerix.ws.objects.vms.entities.ServicingType";
		} else 	if (code.equals("baseStopCode")) {
			className = "ru.branerix.ws.objects.vms.entities.TransportStop";
		} else 	if (code.equals("StatusCodesForSearch")) {
			className = "ru.branerix.ws.objects.vms.entities.TransportStatus";
		}
		return className;
	}

	/**
	 * For each id in order, scans the directory for the first item with that id. EventTemplate
	 * items contribute their description and all other classes their code; the results are joined
	 * by "~". Null ids, unmatched ids and null values are skipped. Example: ids [3, 9] with items
	 * A (id 3) and B (id 9) give "A~B"; no match at all gives null.
	 */
	public static String getCodesFromId(String className, Long[] ids) {
		if (ids==null) return null;
		List<Directories> list = getDirectoriesItems(className);
		if (list==null) return null;
		
		// Only EventTemplate switches to descriptions here, whereas getIdsFromCode consults
		// checkDescription, which also lists PaymentType.
		boolean descriptionIsInCharge = ("ru.branerix.ws.objects.events.entities.EventTemplate").equals(className);
		String res = "";
		for (int i=0; i<ids.length; i++) {
			for (int j=0; j<list.size(); j++) {
				Directories dd = list.get(j);
				if (ids[i]!=null && ids[i].equals(dd.getId())) {
					String val = null;
					if (descriptionIsInCharge) {
						val = dd.getDescription();
					} else {
						val = dd.getCode();
					}
					if (val!=null) {
						res += "~"+val;
					}
					break;
				}
			}
		}
		if (res.isEmpty()) {
			return null;
		} else {
			return res.substring(1);
		}
	}
	
	/**
	 * Returns an array parallel to codes with null where nothing matched. For example, codes
	 * ["A","Z"] against one item A with id 3 give [3, null]. cnt counts matches so the scan stops
	 * once every code has been found. No element of codes may be null.
	 */
	public static Long[] getIdsFromCode(String className, String[] codes) {
		if (codes==null) return null;
		Long[] ids = new Long[codes.length];
		int cnt = 0;
		List<Directories> list = getDirectoriesItems(className);
		if (list==null) return null;
		
		boolean descriptionIsInCharge = checkDescription.contains(className);
		for (int j=0; j<list.size(); j++) {
			Directories dd = list.get(j);
			String val = null;
			if (descriptionIsInCharge) {
				val = dd.getDescription();
			} else {
				val = dd.getCode();
			}
			for (int i=0; i<codes.length; i++) {
				if (codes[i].equals(val) && dd.getId()!=null) {
					ids[i] = dd.getId();
					cnt++;
				}
			}
			if (cnt==codes.length) {
				break;
			}
		}
		return ids;
	}

	/**
	 * Loads the entity class by name and asks ReadUserMenu for its directory presenter class. It
	 * builds that presenter reflectively through its (Class, List) constructor; if that fails, it
	 * falls back to a plain DirectoryPresentation. The directory entries come from the presenter's
	 * getItems.
	 */
	public static List<Directories> getDirectoriesItems(String className) {
		Class classObj = null;
		try {
			classObj = Class.forName(className);
		} catch (ClassNotFoundException e2) {
			e2.printStackTrace();
		}
		DirectoryPresentation dir;
		Class presenterClass = ReadUserMenu.getClassPresentatorDirectory(classObj, false);
		try {
			dir = (DirectoryPresentation)(presenterClass.getConstructor(new Class[] {Class.class, List.class}).newInstance(classObj, new ObjectUIList(classObj)));
		} catch (Exception e) {
			e.printStackTrace();
			dir = new DirectoryPresentation(classObj, new ObjectUIList(classObj));
		}
		if (dir!=null) {
			return (List<Directories>) dir.getItems();
		}
		return null;
	}

	/**
	 * Looks up the id with a one-row search, then fetches the full object with getCurrentObject,
	 * so the variable list needed for export is present. A null id or an empty result gives null.
	 */
	public static ReportTuning getReportTuning4Id(InvocationContext context, Long id) {
		if (id==null) return null;
		ReportTuningWSProxy proxy = (ReportTuningWSProxy) CurrentProxyFactory.getProxy(ReportTuning.class);
		ReportTuningSearchCriteria sc = new ReportTuningSearchCriteria();
		sc.setCount(1);
		sc.setIdList(new Long[] {id});
		SearchResultList resultList = proxy.getList(context, sc);
		if (!resultList.isEmpty()) {
			ReportTuning r = (ReportTuning) resultList.getObjList()[0];
			return proxy.getCurrentObject(context, r.getId());
		}
		return null;
	}

	/**
	 * Inverse of reportTuning2ExportString. The class name is the text before the first ";"; every
	 * tuning of that class is fetched, and the id of the first one whose export string equals the
	 * whole input is returned.
	 */
	public static Long getReportTuningId4ClassName(InvocationContext context, String vars) {
		if (vars==null || vars.isEmpty()) return null;
		String[] arrStr = vars.split(";");
		ReportTuningWSProxy proxy = (ReportTuningWSProxy) CurrentProxyFactory.getProxy(ReportTuning.class);
		ReportTuningSearchCriteria sc = new ReportTuningSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		sc.setClassName(arrStr[0]);
		SearchResultList resultList = proxy.getList(context, sc);
		if (!resultList.isEmpty()) {
			for (Object item : resultList.getObjList()) {
				ReportTuning rep = (ReportTuning) item;
				if (vars.equals(reportTuning2ExportString(rep))) {
					return rep.getId();
				}
			}
		}
		return null;		
	}
	
	/**
	 * Format: the class name, then ";" and one entry per variable with isDeleted 0. Each entry
	 * holds integrationTuningId, npp, typeVar, title, varname, visible, valueParam, paramToScreen
	 * and optional joined by "~". String concatenation writes null fields as "null".
	 */
	public static String reportTuning2ExportString(ReportTuning rep) {
		String res = null;
		if (rep==null) return res;
		res = rep.getClassName();
		IntegrationTuningVar[] vars = rep.getListVar();
		if (vars==null) return res;
		for (int i=0; i<vars.length; i++) {
			if (vars[i].getIsDeleted()==0) {
				res += ";"+vars[i].getIntegrationTuningId()+'~'+vars[i].getNpp()+'~'+vars[i].getTypeVar()+'~'+
						vars[i].getTitle()+'~'+vars[i].getVarname()+'~'+
						vars[i].getVisible()+'~'+vars[i].getValueParam()+'~'+
						vars[i].getParamToScreen()+'~'+vars[i].getOptional();
			}
		}
		return res;
	}
	
	/**
	 * Compares exact class names, so only UserExt and UsersGroupExt themselves yield a name;
	 * subclasses and other owners give null.
	 */
	public static String getOwnerName(RightsOwner owner) {
		String ownerName = null;
		if (owner!=null) {
			if ("ru.branerix.ws.objects.core.entities.ext.UserExt".equals(owner.getClass().getName())) {
				ownerName = ((UserExt)owner).getName();
			} else if ("ru.branerix.ws.objects.core.entities.ext.UsersGroupExt".equals(owner.getClass().getName())) {
				UsersGroupExt ext = ((UsersGroupExt)owner);
				ownerName = ((UsersGroupExt)owner).getName();
			} 
		}
		return ownerName;
	}
	
	/**
	 * null gives All, and an exact UserExt gives User. An exact UsersGroupExt gives Role when
	 * isRole equals USER_ROLE and Group otherwise. Anything else gives None.
	 */
	public static int getOwnerType(RightsOwner owner) {
		int ownerType = ownerTypeNone;
		if (owner==null) {
			ownerType = ownerTypeAll;
		} else if ("ru.branerix.ws.objects.core.entities.ext.UserExt".equals(owner.getClass().getName())) {
			ownerType = ownerTypeUser;
		} else if ("ru.branerix.ws.objects.core.entities.ext.UsersGroupExt".equals(owner.getClass().getName())) {
			UsersGroupExt group = ((UsersGroupExt)owner);
			if (UsersGroup.USER_ROLE.equals(group.getIsRole())) {
				ownerType = ownerTypeRole;
			} else {
				ownerType = ownerTypeGroup;
			}
		}
		return ownerType;
	}
	
	/**
	 * Overload for plain objects: any UserUI, subclasses included, counts as a user, while groups
	 * still need the exact UsersGroupExt class. Callers holding a RightsOwner reference bind to
	 * the other overload.
	 */
	public static int getOwnerType(Object obj) {
		int ownerType = ownerTypeNone;
		if (obj==null) {
			ownerType = ownerTypeAll;
		} else if (obj instanceof UserUI) {
			ownerType = ownerTypeUser;
		} else if ("ru.branerix.ws.objects.core.entities.ext.UsersGroupExt".equals(obj.getClass().getName())) {
			UsersGroupExt group = ((UsersGroupExt)obj);
			if (UsersGroup.USER_ROLE.equals(group.getIsRole())) {
				ownerType = ownerTypeRole;
			} else {
				ownerType = ownerTypeGroup;
			}
		}
		return ownerType;
	}
	

	public String getHint() {
		return "Экспорт параметров";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btExportXML;
	}

	public boolean isNotEnableWithEmptySelection() {
		return false;
	}
}
