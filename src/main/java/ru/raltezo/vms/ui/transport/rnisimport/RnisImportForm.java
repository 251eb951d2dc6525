/*
 * Backs a bean-viewer screen for importing vehicle records: annotated getters define its fields,
 * and the order and layout strings place them, including two action buttons and a list of
 * Transport4Import rows. The constructor reads the "ThisIsMVD" runtime parameter into a static
 * flag. beforeShow stores the PanelContext and hides fields according to that flag. setStatAllRec
 * marks each row "да" or "нет" using getStatusRec, which reads the three replace/create checkboxes
 * from the panel, then refreshes the list and the count field. beforeShow must therefore run
 * before setStatAllRec, and before getStatusRec is given a row with errors, since both use pc.
 */
package ru.raltezo.vms.ui.transport.rnisimport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.importutils.EditorImportError;
import ru.raltezo.common.ui.importutils.Form4Import;
import ru.raltezo.common.ui.importutils.Object4Import;
import ru.raltezo.common.ui.importutils.SetStatus4AllRec;
import ru.raltezo.vms.plugin.viewer.UsersGroupListViewer;
import ru.raltezo.vms.ui.contractor.ContractorDirectoryViewer;
import ru.raltezo.vms.ui.contractor.ContractorInnDirectoryViewer;
import ru.raltezo.vms.ui.contractor.ContractorPropsChange;
import ru.raltezo.vms.ui.police.policesubdivision.PoliceSubdivisionViewer;
import ru.raltezo.vms.ui.transport.RelayingChange;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportKind;

@ListView(views = {
		@View(
				title = "Импорт транспортных средств",
				keyView = "",
				actions = {},
				layoutKeys = "tabSplitPercentLayoutManager"),
				@View(
						title = "Импорт транспортных средств",
						keyView = "list",
						actions = {},
						layoutKeys = "tabSplitPercentLayoutManager"),
						@View(
								title = "Импорт транспортных средств",
								keyView = "filterInList",
								actions = {},
								layoutKeys = "tabSplitPercentLayoutManager")
				})
public class RnisImportForm extends CommonObjectWithKey implements Form4Import {

	// One Contractor backs both the name and the INN fields; no setter for it appears here, so it
	// changes only through the viewers or their change action.
	private Contractor contractor;
	private String numAgr = "";
	// Group ids shown in the priority group field, which is validated as required; no setter is
	// shown.
	private Long[] iDGr;
	private TransportGroup groupTC;
	private TransportKind transportKind;
	// A single Date holds both the date field and the time field, so the two editors work on the
	// same value.
	private Date dd = new Date();
	private Subsystem subsystem;
	private Boolean replaceTC = false;
	private Boolean replaceATT = false;
	private Boolean createOperator = false;
	// Text of the form "allowed из total", rewritten by setStatAllRec; "0 из 0" until rows have
	// been checked.
	private String countRec4Import = "0 из 0";
	// Integer shown with a boolean-style viewer; stays null until set through the UI.
	private Integer relaying = null;
	private Contractor relayOperator;
	private String phone4SMS;
	private PoliceSubdivision policeSubdivision;
	private String importFileName;
	// Static, so every form instance shares it and the most recently constructed form decides it;
	// it is rewritten only when the parameter is present, otherwise the previous value remains.
	public static Integer thisIsMVD = new Integer(0);
	// Runtime parameters of the workplace; stays null when the page has no workplace id.
	@SuppressWarnings("unchecked")
	HashMap<String, String> sp = null;
	/**
	 * @return the importFileName
	 */
	public String getImportFileName() {
		return importFileName;
	}

	/**
	 * @param importFileName the importFileName to set
	 */
	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName;
	}

	// Rows to import; the same list object is handed out by getTcImpItems and getTcListImport, so
	// changes made through either are seen by the form.
	private ArrayList<Transport4Import> tcImpItems = new ArrayList<Transport4Import>();

	public ArrayList<Transport4Import> getTcImpItems() {
		return tcImpItems;
	}

	// Action objects created once per form and exposed as buttons by their getters.
	BeanViewerAction<ViewerContext> preImport = new PreImportRnis();
	BeanViewerAction<ViewerContext> importSelectRecToRnis = new ImportSelectRecToRnis();
	// Set only in beforeShow; setStatAllRec and getStatusRec use it to reach the panel.
	PanelContext pc;

	@SuppressWarnings("unchecked")
	public RnisImportForm(String keyPage) {
		super(keyPage);
		// Parameters are looked up only when a workplace id exists; a value equal to "1" in any
		// case gives 1, any other value such as "0" or "yes" gives 0.
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(keyPage, InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("ThisIsMVD") != null){
				if(new String("1").equalsIgnoreCase(sp.get("ThisIsMVD")))
						thisIsMVD = 1;
					else 
						thisIsMVD = 0;
			}
		}	
	}
    
	@Override
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
		// relayOperator is hidden in both modes; each mode then hides its own set of fields: the
		// MVD mode hides contractor and relaying fields, and the other mode hides the police
		// subdivision.
		UISetter panel = pc.getPanel();
		// Скрываем поле
		FieldPresentation field = panel
				.getPresentatorForName("relayOperator");
		((BeanPanel) panel).setVisibleToField(field, false);
		if (thisIsMVD==1) {
			field = panel.getPresentatorForName("contractorName");
			((BeanPanel) panel).setVisibleToField(field, false);
			field = panel.getPresentatorForName("contractorInn");
			((BeanPanel) panel).setVisibleToField(field, false);
			field = panel.getPresentatorForName("relaying");
			((BeanPanel) panel).setVisibleToField(field, false);
			field = panel.getPresentatorForName("relayOperator");
			((BeanPanel) panel).setVisibleToField(field, false);
			field = panel.getPresentatorForName("subsystem");
			((BeanPanel) panel).setVisibleToField(field, false);
			field = panel.getPresentatorForName("numAgr");
			((BeanPanel) panel).setVisibleToField(field, false);
			field = panel.getPresentatorForName("phone4SMS");
			((BeanPanel) panel).setVisibleToField(field, false);
		} else {
			// Скрываем поле
			field = panel.getPresentatorForName("policeSubdivision");
			((BeanPanel) panel).setVisibleToField(field, false);
		}
		// Refreshes the panel once, after all visibility changes.
		panel.updateUI();
	}

	// Устанавливаем статус записи в зависимости от возможности импорта
	public void setStatAllRec()  {
		// проверяем есть ли записи
		if (tcImpItems.size() > 0) {
			// Counts rows that getStatusRec allows, for the summary text.
			int cntRecPermission = 0; // количество записей разрешенных для импорта в РНИС
			for (int i = 0; i < tcImpItems.size(); i++) {
				Object4Import tc = tcImpItems.get(i);

				// Every row gets a status, so a row's status is recomputed each time this runs and
				// does not keep an earlier value.
				if (getStatusRec(tc)) {
					tc.setStatusRec("да");
					cntRecPermission += 1;
				} else
					tc.setStatusRec("нет");
			}
			// Информируем пользователя сколько записей можно импортировать
			FieldPresentation fp = pc.getPanel().getPresentatorForName("tcListImport");
			// The list is refreshed first so the new statuses are shown, then the count field.
			pc.getPanel().updateField(fp);
			pc.getPanel().updateUIForPresentatorName("tcListImport");
			// For example, 3 allowed rows out of 5 give "3 из 5".
			setCountRec4Import(cntRecPermission + " из " + tcImpItems.size());
			fp = pc.getPanel().getPresentatorForName("countRec4Import");
			pc.getPanel().updateField(fp);
			pc.getPanel().updateUIForPresentatorName("countRec4Import");
		} else {
		   // With no rows, neither the count text nor the panel is touched, so the count keeps its
		   // previous text.
		   return;
		}
	}
	
	// A row with zero errors is importable without reading the panel. Otherwise every error text
	// is scanned: "невозможен" or "повтор" makes the row non-importable, and once the flag is
	// false it is never set back. An error naming "Гос. номер", "Код АТТ" or "Оператор" keeps the
	// row importable only if the matching checkbox on the panel is ticked. For example, errors
	// about "Гос. номер" and "Оператор" with replaceTC ticked and createOperator not ticked give
	// false.
	protected boolean getStatusRec(Object4Import tcImp) {
		boolean recImp = tcImp.getErrCount() == 0;
		if (!recImp) {
			recImp = true;
			for (String err : tcImp.getErrors()) {
				if (err.contains("невозможен")) {
					recImp = false;
				}
				if (err.contains("повтор"))
					recImp = false;
			
				// Checkbox checks are skipped once a blocking error has already cleared the flag.
				if (recImp) {
					if (err.contains("Гос. номер"))
						recImp = (recImp && (boolean) pc.getPanel().getPresentatorForName("replaceTC").getViewer().getValue());
					if (err.contains("Код АТТ"))
						recImp = (recImp && (boolean) pc.getPanel().getPresentatorForName("replaceATT").getViewer().getValue());
					if (err.contains("Оператор"))
						recImp = (recImp && (boolean) pc.getPanel().getPresentatorForName("createOperator").getViewer().getValue());
				}
				
			}
			// Reached only for rows with errors; the result is true only if no error blocked the
			// row.
			return recImp;
		} else
			return recImp;
	}


	// Returns the whole Contractor; the INN field is bound to the same object through a different
	// viewer, and both use ContractorPropsChange on change.
	@ListField(
			fields = @Field(
					title = "Наименоввание",
					order = 100,
					propertiesField = {
							"keyView = list",
							"className=ru.branerix.ws.objects.vms.entities.Contractor" },
							viewer = ContractorDirectoryViewer.class,
							propertiesLayout = "00/wrap 1, fillx:0/wrap 1/Организация/# cell 1 0, w 500 # cell 0 0",
							content = Contractor.class,
							changeAction = ContractorPropsChange.class))
	public Object getContractorName() {
		return contractor;
	}

	@ListField(
			fields = @Field(
					title = "ИНН",
					order = 200,
					propertiesField = {
							"keyView = list",
							"className=ru.branerix.ws.objects.vms.entities.Contractor" },
							viewer = ContractorInnDirectoryViewer.class,
							propertiesLayout = "00/wrap 1, fillx:0/wrap/# cell 3 0, w 200 # cell 2 0",
							content = Contractor.class,
							changeAction = ContractorPropsChange.class))
	public Object getContractorInn() {
		return contractor;
	}

	@ListField(
			fields = @Field(
					title = "Приоритетная группа",
					order = 500,
					propertiesField = "keyView = list",
					propertiesLayout ="00/wrap 1, fillx:3/wrap 2/TC/# cell 1 0, w 300 # cell 0 0",
					viewer = UsersGroupListViewer.class,
					validators =  "Неопределенное значение:Группа должна быть указана:IsNull"
			)
			)
	public Long[] getPriorityGroup() {
		return iDGr;
	}

	@ListField(fields = @Field(
				title = "Группа ТС",
				order = 600,
				propertiesField = "keyView = list",
				viewer = FRCBaseDirectoryViewer.class,
				content = TransportGroup.class,
				propertiesLayout = "00/:3/ # cell 1 1, w 300 # cell 0 1"))
	public TransportGroup getGroupTC() {
		return groupTC;
	}

	@ListField(fields = @Field(
				title = "Тип ТС",
				order = 700,
				propertiesField = "keyView = list",
				viewer = FRCBaseDirectoryViewer.class,
				content = TransportKind.class,
				propertiesLayout = "00/:3/ # cell 1 2, w 300 # cell 0 2"))
	public TransportKind getTransportKind() {
		return transportKind;
	}

	@ListField(fields = @Field(
					title = "Дата и время связи",
					order = 800,
					propertiesField = "keyView = list",
					viewer = DateWithoutButton.class,
					propertiesUI = "format=dd.MM.yyyy",
					propertiesLayout = "00/:3/ # cell 3 0, w 100 # cell 2 0"))
	public Date getDate() {
		return dd;
	}

	// Replaces the whole value, including its time of day.
	public void setDate(Date date) {
		dd = date;
	}

	@ListField(fields = @Field(
					title = "",
					order = 810,
					propertiesField = "keyView = list",
					viewer = TimeFormatViewer.class,
					propertiesUI = "format=HH:mm:ss",
					propertiesLayout = "00/:3/ # cell 5 0, w 100 # cell 4 0"))
	public Date getTime() {
		return dd;
	}

	// Keeps the day of the current value and takes hours, minutes and seconds from the argument,
	// in the default time zone; milliseconds stay from the current value. For example, 05.03
	// 10:00:00 with an argument of 14:30:15 gives 05.03 14:30:15.
	public void setTime(Date date) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDate());
		c2.setTime(date);

		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		dd = c1.getTime();
	}

	@ListField(
			fields = @Field(
					title = "Подсистема",
					order = 820,
					propertiesField = "keyView = list",
					viewer = FRCBaseDirectoryViewer.class,
					propertiesLayout = "00/:3/ # cell 3 1, spanx 3 # cell 2 1",
					content = Subsystem.class))
	public Subsystem getSubsystem() {
		return subsystem;
	}

	@ListField(
			fields = @Field(
					title = "Номер договора",
					order = 830,
					propertiesField = "keyView = list",
					propertiesLayout = "00/:3/ # cell 3 2, spanx 3 # cell 2 2"))
	public String getNumAgr() {
		return numAgr;
	}

	// Holds an Integer edited with a boolean-style viewer; changing it runs RelayingChange.
	@ListField(
			fields = @Field(
					title = "Ретрансляция",
					order = 840,
					propertiesField = "keyView = list",
					viewer = BooleanFRCViewer.class,
					changeAction = RelayingChange.class,
					propertiesLayout = "00/:3/ # cell 7 0, spanx 3 # cell 6 0"))
	public Integer getRelaying() {
		return relaying;
	}

	public void setRelaying(Integer relaying) {
		this.relaying = relaying;
	}

	@ListField(
			fields = @Field(
					title = "Оператор",
					order = 850,
					propertiesField = "keyView = list",
					viewer = ContractorDirectoryViewer.class,
					propertiesLayout = "00/:3/ # cell 7 1, w 200 # cell 6 1"))
	public Contractor getRelayOperator() {
		return relayOperator;
	}

	public void setRelayOperator(Contractor relayOperator) {
		this.relayOperator = relayOperator;
	}

	@ListField(
			fields = @Field(
					title = "Телефон",
					order = 860,
					propertiesField = "keyView = list",
					propertiesLayout = "00/:3/ # cell 7 2 # cell 6 2"))
	public String getPhone4SMS() {
		return phone4SMS;
	}

	public void setPhone4SMS(String phone4sms) {
		phone4SMS = phone4sms;
	}

	@ListField(
			fields = @Field(
					title = "Подразделение МВД",
					order = 870,
					propertiesField = "keyView = list",
					viewer = PoliceSubdivisionViewer.class,
					propertiesLayout = "00/:3/ # cell 1 3 # cell 0 3"))
	public PoliceSubdivision getPoliceSubdivision() {
		return policeSubdivision;
	}

	public void setPoliceSubdivision(PoliceSubdivision policeSubdivision) {
		this.policeSubdivision = policeSubdivision;
	}

	// Button bound to the PreImportRnis action created with the form.
	@ListField(fields = @Field(
						title = "",
						order = 900,
						viewer = ActionButton.class,
						propertiesLayout = "00/:4/wrap 1, fillx/Импорт/:41/wrap 14 #  gap right 12 "))
	public BeanViewerAction<ViewerContext> getPreImport() {
		return preImport;
	}
	
	// Ticking this runs SetStatus4AllRec; getStatusRec reads this checkbox for errors that mention
	// "Гос. номер".
	@ListField(fields = @Field(
					title = "Заменять ТС, если уже существует",
					order = 1000,
					viewer = BooleanViewer.class,
					propertiesLayout = "00/:4/:41/ # gap right 12",
					changeAction = SetStatus4AllRec.class))
	public Boolean getReplaceTC() {
		return replaceTC;
	}

	public void setReplaceTC(Boolean replaceTC) {
		this.replaceTC = replaceTC;
	}

	// getStatusRec reads this checkbox for errors that mention "Код АТТ".
	@ListField(fields = @Field(
					title = "Заменять АТТ, если уже существует",
					order = 1020,
					viewer = BooleanViewer.class,
					propertiesLayout = "00/:4/:41/ # gap right 12",
					changeAction = SetStatus4AllRec.class))
	public Boolean getReplaceATT() {
		return replaceATT;
	}

	public void setReplaceAtt(Boolean replaceATT) {
		this.replaceATT = replaceATT;
	}

	// getStatusRec reads this checkbox for errors that mention "Оператор".
	@ListField(
			fields = @Field(
					title = "Добавлять сотовых операторов",
					order = 1030,
					viewer = BooleanViewer.class,
					propertiesLayout = "00/:4/:41/ # gap right 12",
					changeAction = SetStatus4AllRec.class))
	public Boolean getCreateOperator() {
		return createOperator;
	}

	public void setCreateOperator(Boolean createOperator) {
		this.createOperator = createOperator;
	}

	// Read-only display of the summary text built in setStatAllRec.
	@ListField(
			fields = @Field(
					title = "Можно импортировать: ",
					order = 1040,
					readOnly = true,
					propertiesLayout = "00/:4/:41/ # gap right 12",
					propertiesUI = "background=#d4d0c8"))
	public String getCountRec4Import() {
		return countRec4Import;
	}

	public void setCountRec4Import(String countRec4Import) {
		this.countRec4Import = countRec4Import;
	}

	// Button bound to the ImportSelectRecToRnis action created with the form.
	@ListField(
			fields = @Field(
					title = "",
					order = 1050,
					viewer = ActionButton.class,
					propertiesLayout = "00/:4/:41/ # gap right 12"))
	public BeanViewerAction<ViewerContext> getImportSelectRecToRnis() {
		return importSelectRecToRnis;
	}

	// Shows the shared row list; the EditorImportError action is attached to the list panel.
	@ListField(fields = @Field(
					title = "",
					order = 1100,
					propertiesField = "keyView = list",
					viewer = ListViewer.class,
					content = Transport4Import.class,
					panels =  { @PanelField(actions = {
							@ActionField(clazz = EditorImportError.class) })},
					propertiesLayout = "00/:4/wrap 1, fillx/Импорт/#  " ))
	public ArrayList<Transport4Import> getTcListImport() {
		return getTcImpItems();
	}
}
