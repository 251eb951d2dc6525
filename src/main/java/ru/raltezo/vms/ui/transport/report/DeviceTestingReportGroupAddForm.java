/*
 * Backs a dialog for creating connection-and-testing reports for several vehicles at once: the
 * beanviewer annotations on the getters lay out the fields, buttons and the report list, sorted by
 * their order values. beforeShow stores the panel context, which setStatusCreateUI and
 * getCheckBoxAllow then use, so it must run before either. setStatusCreateUI marks each listed
 * report "да" or "нет", refreshes the list and the "Можно создать" counter.
 * DeviceTestingReportGroupSelectedSave reads the same panel context and those marks to decide
 * which rows to save.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views =

@View(title = "Протоколы подключения и тестирования", keyView = "",
		layoutKeys = { "tabSplitPercentLayoutManager" },
		actions = {
				@ActionViewer(clazz = DeviceTestingReportGroupSelectedSave.class),
				@ActionViewer(clazz = Cancel.class) }

		))

public class DeviceTestingReportGroupAddForm {
	// Value written into a permitted row's statusAdd; the save action keeps only rows whose status
	// contains "да", so the two must stay in step.
	static final String createPermission = "да";
	private Long[] transportIdList;
	private boolean allowReadOnlyAccess = false;
	private Date dateReport = new Date();
	private String	personPosition;
	private String	personName;

	private List<DeviceTestingReport4GroupAdd> items = null;

	private BeanViewerAction<ViewerContext> deviceTestingReportGroupAddButton = new DeviceTestingReportGroupAddButton();

	// Text is "allowed из total"; this initial value stays until setStatusCreateUI runs with a
	// non-empty list.
	private String	countAllowCreate	= "0 из 0";	;
	// Null until beforeShow runs, so any panel access before that throws NullPointerException.
	PanelContext	pc;

	public void beforeShow(PanelContext context) {
		pc = context;
	}

	// Reads the checkbox widget's live value instead of the allowReadOnlyAccess field; the cast
	// unboxes, so a null widget value would throw.
	protected boolean getCheckBoxAllow() {
		return (Boolean) pc.getPanel().getPresentatorForName("allowReadOnlyAccess").getViewer().getValue();
	}

	protected void setStatusCreateUI() {
		// With a null or empty list nothing is marked and the counter keeps its previous text.
		if (items != null && items.size() > 0) {

			int cntPermission = 0;
			DeviceTestingReport4GroupAdd dtr;
			for (int i = 0; i < items.size(); i++) {
				dtr = items.get(i);
				boolean statRec = getStatusCreate(dtr);
				if (statRec) {
					dtr.setStatusAdd(createPermission);
					cntPermission++;
				} else
					dtr.setStatusAdd("нет");
			}

			// Re-pushes the list to the panel so the new statusAdd values become visible.
			FieldPresentation fp = pc.getPanel().getPresentatorForName("items");
			pc.getPanel().updateField(fp);
			pc.getPanel().updateUIForPresentatorName("items");

			// Example: 3 permitted rows out of 5 produce "3 из 5".
			setCountAllowCreate("" + cntPermission + " из " + items.size());
			fp = pc.getPanel().getPresentatorForName("countAllowCreate");
			pc.getPanel().updateField(fp);
			pc.getPanel().updateUIForPresentatorName("countAllowCreate");

		}
	}

	// разрешить создание, если нет ошибок, иначе проверка на ReadOnly Access
	protected boolean getStatusCreate(DeviceTestingReport4GroupAdd dtr) {
		boolean statusCreate = dtr.getErrCount() == 0;
		// Example: one error containing "ReadOnly Access" with the checkbox ticked gives true; the
		// same error unticked, or two errors of any kind, gives false.
		if (!statusCreate)
			statusCreate = dtr.getErrCount() == 1 && dtr.getErrors().get(0).contains("ReadOnly Access") && getCheckBoxAllow();
		return statusCreate;
	}

	// Vehicles picked here are shown by an asynchronous directory viewer over Transport entities
	// and kept as an array of their ids.
	@ListField(fields = @Field(title = "Транспортные средства", order = 100,
			viewer = VMSAsyncDirectoryViewerForID.class,
			content = Transport.class,
			propertiesLayout = "0/fill, wrap 1:01/wrap 4 # w 400 #"))
	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] list) {
		transportIdList = list;
	}

	@ListField(fields = @Field(title = "Дата протокола", order = 300,
			propertiesLayout = "0/:01/"))
	public Date getDateReport() {
		return dateReport;
	}

	public void setDateReport(Date d) {
		dateReport = d;
	}

	@ListField(fields = @Field(title = "Должность", order = 200,
			propertiesLayout = "0/:01/# w 300 # gap left 20"))
	public String getPersonPosition() {
		return personPosition;
	}

	public void setPersonPosition(String s) {
		personPosition = s;
	}

	@ListField(fields = @Field(title = "ФИО", order = 400,
			propertiesLayout = "0/:01/# w 300 # gap left 20"))
	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String s) {
		personName = s;
	}

	@ListField(fields = @Field(title = "", order = 450,
			viewer = ActionButton.class,
			propertiesLayout = "0/:03/wrap 6 # w 150"))
	public BeanViewerAction<ViewerContext> getDeviceTestingReportGroupAddButton() {
		return deviceTestingReportGroupAddButton;
	}

	// changeAction names the handler the viewer calls when the box is toggled.
	@ListField(fields = @Field(title = "Разрешать группу ReadOnlyAccess", order = 460,
			viewer = BooleanViewer.class,
			changeAction = ChangeValueAllowCheckBox.class,
			propertiesLayout = "0/:03/ #  # gap left 20"))
	public boolean getAllowReadOnlyAccess() {
		return allowReadOnlyAccess;
	}

	public void setФllowReadOnlyAccess(boolean b) {
		allowReadOnlyAccess = b;
	}
	
	@ListField(fields = @Field(title = "Можно создать: ", order = 470,
			readOnly=true,
			propertiesLayout = "0/:03/ # gap right 20 # gap left 20",
			propertiesUI = "background=#d4d0c8"))
	public String getCountAllowCreate() {
		return countAllowCreate;
	}

	public void setCountAllowCreate(String s) {
		countAllowCreate = s;
	}
	
	// Rows selected in this list are the ones the save action reads through getSelectedItems.
	@ListField(fields = @Field(title = "Протоколы", order = 500,
			viewer = ListViewer.class,
			content = DeviceTestingReport4GroupAdd.class,
			propertiesLayout = "0/:02/fill, wrap 1/n/growy # spany, growy #",
			panels =
			@PanelField(actions = @ActionField(clazz = EditorButtonInAsyncList.class))))
	public List<DeviceTestingReport4GroupAdd> getItems() {
		return items;
	}

	public void setItems(List<DeviceTestingReport4GroupAdd> items) {
		this.items = items;
	}

}
