/*
 * Backs the transport list screen of the bean-viewer framework. The @ListView and @ListField
 * annotations declare one view and toolbar per keyView. getItems and getItems3 give the framework
 * two ObjectUIList lists whose search criteria the constructor prepares. Opening a row calls
 * editItemsInt or editItems3Int, which reload the TransportExt by id and pass it to editTrans to
 * attach child lists. The nested Adder and Editor buttons then call setTabsVisible. loadFromFile
 * imports or updates transports from a semicolon-separated file, and removeTrans deletes one by
 * id.
 */
package ru.raltezo.vms.ui.transport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.calltransport.actions.CallButton;
import ru.raltezo.vms.ui.buttons.ExportToSIODOVButton;
import ru.raltezo.vms.ui.event.EventListOnTransportButton;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.raltezo.vms.ui.police.operationalinformation.OkSelectTransportPolice;
import ru.raltezo.vms.ui.rdsrvoperation.CommandSendButton;
import ru.raltezo.vms.ui.rdsrvoperation.SendSMSButton;
import ru.raltezo.vms.ui.transport.multiplechanges.TransportMultipleChangesButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DeviceParameterCalibrationWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.DeviceParameterCalibrationSearchCriteria;
import ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2AttachmentsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2AttachmentsLink;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = {
	@View(title="Список транспорта",actions={},layoutKeys="tabSplitPercentLayoutManager"),
	@View(title="Список транспорта",  keyView="filterInList",actions={
		@ActionViewer(clazz=OkSelectTransportUI.class),
    @ActionViewer(clazz=PanelContext.CancelButton.class)},layoutKeys="tabSplitPercentLayoutManager"),					
	@View(title="Список транспорта",  keyView="filterInListWithCheckDoc",actions={
		@ActionViewer(clazz=OkSelectTransportUIWithCheckDoc.class),
		@ActionViewer(clazz=PanelContext.CancelButton.class)},layoutKeys="tabSplitPercentLayoutManager"),
  @View(title="Список транспорта",  keyView="filterInListForListId",actions={
  		@ActionViewer(clazz=OKSelectTransportList.class),
  		@ActionViewer(clazz=PanelContext.CancelButton.class)},layoutKeys="tabSplitPercentLayoutManager"),
  @View(title="Список транспорта",  keyView="filterInListForListRegnum",actions={
    		@ActionViewer(clazz=OKSelectTransportRegnumList.class),
    		@ActionViewer(clazz=PanelContext.CancelButton.class)},layoutKeys="tabSplitPercentLayoutManager"),
	@View(title="Список транспорта с подключенными устройствами",  keyView="filterInListForId",actions={
		@ActionViewer(clazz=OkSelectTransport.class),
		@ActionViewer(clazz=PanelContext.CancelButton.class)},layoutKeys="tabSplitPercentLayoutManager"),
	@View(title="Список транспорта",  keyView="filterInListFromPolice",actions={
		@ActionViewer(clazz=OkSelectTransportPolice.class),
		@ActionViewer(clazz=PanelContext.CancelButton.class)},layoutKeys="tabSplitPercentLayoutManager"),
	@View(title="Список транспортаROA",  keyView="withoutROA",actions={
			@ActionViewer(clazz=OkSelectTransportUI.class),
			@ActionViewer(clazz=PanelContext.CancelButton.class)},layoutKeys="tabSplitPercentLayoutManager")			
})


public class TransportList extends CommonObjectWithKey {

	static Logger logger = Logger.getLogger(TransportList.class);
	private List<TransportUI> items;
	private List<TransportUI> items3;
	// Each holds the criteria object returned by its list (items, and items3 for transportSC3).
	// The constructor sets filters and sorting on these objects, not on the lists.
	TransportSearchCriteria transportSC;
	TransportSearchCriteria transportSC3;

	// Exposes only the criteria of items. The device-date criteria of items3 are not reachable
	// through any getter.
	public TransportSearchCriteria getTransportSC() {
		return transportSC;
	}
	// Field initialisers run after super(keyPage) returns, so getKeyPage() already holds the page
	// key and this proxy is bound to the page. The proxies below and the ObjectUIList instances in
	// editTrans are created without a page key.
	TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class, getKeyPage());
	// Holds the workplace runtime parameters read by the constructor. It stays null when the page
	// has no workplace id.
	HashMap<String, String> sp = null;
	private String pathToPreviousVersionNar = null;
	private String pathToTechnicalDepartment = null;
	private Long idSubdivision = null;
	private TransportGroup transportGroup; // default для сабдива

	// These are static, so the tab flags and feature flags are shared by every TransportList and
	// every static helper in the process. The last constructor that read runtime parameters
	// decides them for all pages.
	static Boolean[] tabVisible = {true, true, true, true, true, true, true, true, true, true};

	// The flags are only ever raised to 1 and never reset to 0, so once any workplace sets one it
	// stays set for the rest of the process.
	static Integer thisIsAgriculture = new Integer(0);
	// Public so that other classes can read it, and beforeShow compares it with 1.
	// TransportExtendedObject does not use it and keeps its own copy.
	public static Integer thisIsMVD = new Integer(0);
	public static Integer thisIsSB = new Integer(0);
	// Drives the "category" field in setTabsVisible.
	static Integer transportCategoryVisible = new Integer(0);
	// Drives the "parking" field in setTabsVisible.
	public static Integer thisIsParkingZone = new Integer(0);

	// Construction time in milliseconds, used by beforeShow to log how long the page took to
	// appear.
	Long time;

	// This reads workplace runtime parameters and then sets the static tab and feature flags and
	// the default transport group. It builds two lists: items is sorted by garageNum, and items3
	// only includes transport with a device on the current date. Both are limited to the current
	// subdivision when its code resolves. Without a workplace id none of this happens, and the
	// static flags keep whatever values earlier pages left.
	public TransportList(String keyPage) throws ExceptionInConstructor{
		super(keyPage);
		time = System.currentTimeMillis();
		logger.debug("=========>>>>> Begin show TransportList");
		Long timing = System.currentTimeMillis();
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			String st = "";
			sp = InitializedVariable.runtimeParameters(keyPage, InitializedVariable.getWorkplaceId(keyPage));

			// An absent key leaves the path null. For PathToPreviousVersionNar, that makes the
			// getter show an error dialog later.
			if (sp.get("PathToPreviousVersionNar") != null) {
				setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
			}

			if (sp.get("PathToTechnicalDepartment") != null) {
				pathToTechnicalDepartment = sp.get("PathToTechnicalDepartment");
			}
			// st is never filled in, so this error branch cannot be reached.
			if (st.length() > 0) {
				InitializedVariable.getFactory(keyPage).runMessageEx(new ErrorMessage(st),
						new BeanViewerAction[] { new MessageOKButton() });
				throw new ExceptionInConstructor();
			}

			/* Код текущего подразделения */
			if (sp.get("CodeCurrentSubdivision") != null) {
				SubdivisionWSProxy subProxy = (SubdivisionWSProxy) CurrentProxyFactory.getProxy(Subdivision.class);
				DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
				dsc.setCode(sp.get("CodeCurrentSubdivision"));
				SearchResultList srl = subProxy.getList(InitializedVariable.getContext(keyPage), dsc);
				// If the subdivision code matches nothing, idSubdivision stays null and the lists
				// are not filtered by subdivision.
				if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0) {
					idSubdivision = ((Subdivision) srl.getObjList()[0]).getId();
				}
			}

			// Each flag is raised only for the value "1", ignoring case. "0", "true" or an empty
			// value leave the current static value untouched.
			if (sp.get("ThisIsAgriculture") != null && new String("1").equalsIgnoreCase(sp.get("ThisIsAgriculture"))) {
				thisIsAgriculture = 1;
			}
			if (sp.get("ThisIsParkingZone") != null && new String("1").equalsIgnoreCase(sp.get("ThisIsParkingZone"))) {
				thisIsParkingZone = 1;
			}
			if (sp.get("ThisIsMVD") != null && new String("1").equalsIgnoreCase(sp.get("ThisIsMVD"))) {
				thisIsMVD = 1;
			}
			if (sp.get("ThisIsSB") != null && new String("1").equalsIgnoreCase(sp.get("ThisIsSB"))) {
				thisIsSB = 1;
			}
			if (sp.get("TransportCategoryVisible") != null
					&& new String("1").equalsIgnoreCase(sp.get("TransportCategoryVisible"))) {
				transportCategoryVisible = 1;
			}
			// The code is resolved through CommonMethods.checkDirectories against the transport
			// group service. Without the parameter, this page's default group is cleared to null.
			if (sp.get("DefaultTransportGroupCode") != null) {
				String code = sp.get("DefaultTransportGroupCode");
				TransportGroup g = (TransportGroup) CommonMethods.checkDirectories(code,
						((TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class)), "");
				setTransportGroup(g);
			} else
				setTransportGroup(null);

			// инициализация всех табов как видемых
			for (int i = 0; i < tabVisible.length; i++)
				tabVisible[i] = true;
			if (sp.get("Transport.Form.Tabs") != null) {
				// Each '0' in "Transport.Form.Tabs" hides the tab at the same position, and any
				// other character leaves it visible. For example, "1011111111" hides only tab 1
				// ("Подменные водители"). A value longer than 10 characters throws
				// ArrayIndexOutOfBoundsException here, and the constructor does not catch it.
				char[] code = sp.get("Transport.Form.Tabs").toCharArray();
				for (int i = 0; i < code.length; i++) {
					if (code[i] == '0')
						tabVisible[i] = false;
				}
			}
		}
		// Both lists are built even without a workplace id. In that case idSubdivision is null and
		// neither list is filtered by subdivision.
		items = new ObjectUIList<TransportUI>(TransportUI.class, getKeyPage());
		((ObjectUIList<?>) items).setTotalFill(true);

		transportSC = (TransportSearchCriteria) ((ObjectUIList<?>) items).getSearchCriteria();

		items3 = new ObjectUIList<TransportUI>(TransportUI.class, getKeyPage());
		((ObjectUIList<?>) items3).setTotalFill(true);
		transportSC3 = (TransportSearchCriteria) ((ObjectUIList<?>) items3).getSearchCriteria();

		// Only items3 gets this date filter. It is set once, at construction time.
		transportSC3.setExistDeviceOnDate(new Date());
		// The same subdivision limit goes on both criteria objects, so the device list cannot show
		// transport that the main list hides by subdivision.
		if (idSubdivision != null) {
			transportSC3.setSubdivisionIdList(new Long[] { idSubdivision });
			transportSC.setSubdivisionIdList(new Long[] { idSubdivision });
		}
		SortObject so1 = new SortObject();
		so1.setDirection(SortObject.DIRECTION_ASC);
		so1.setName("garageNum");
		// Only items is sorted by garage number; items3 keeps the server's default order.
		transportSC.setListSort(new SortObject[] { so1 });
		logger.debug("Transport Edit TransportList create load time:"+(System.currentTimeMillis()-timing));
	}

	// This is static because Adder and Editor call it from nested static classes. It depends on
	// tabVisible and the feature flags that the most recent constructor left behind. All tabs are
	// first shown and then hidden by flag, so a panel reused after different settings ends up
	// consistent.
	public static void setTabsVisible(UISetter panel) {
		Long timing = System.currentTimeMillis();
		try {
			panel.getLayout().setVisibleToTab("Tab1/Связь с водителем", true);
			panel.getLayout().setVisibleToTab("Tab1/Подменные водители", true);
			panel.getLayout().setVisibleToTab("Tab1/Связь с прибором навигации", true);
			panel.getLayout().setVisibleToTab("Tab1/Связь с мобильным устройством", true);
			panel.getLayout().setVisibleToTab("Tab1/Калибровка параметров", true);
			panel.getLayout().setVisibleToTab("Tab1/События", true);
			panel.getLayout().setVisibleToTab("Tab1/Разрешения на ОГ", true);
			panel.getLayout().setVisibleToTab("Tab1/Навесное оборудование", true);
			panel.getLayout().setVisibleToTab("Tab1/Справочная", true);
			panel.getLayout().setVisibleToTab("Tab1/Классификаторы", true);

			// The indices 0..9 must match the tab order in the constructor's "Transport.Form.Tabs"
			// string and the tabVisible[i] checks in editTrans.
			if (!tabVisible[0])
				panel.getLayout().setVisibleToTab("Tab1/Связь с водителем", false);
			if (!tabVisible[1])
				panel.getLayout().setVisibleToTab("Tab1/Подменные водители", false);
			if (!tabVisible[2])
				panel.getLayout().setVisibleToTab("Tab1/Связь с прибором навигации", false);
			if (!tabVisible[3])
				panel.getLayout().setVisibleToTab("Tab1/Связь с мобильным устройством", false);
			if (!tabVisible[4])
				panel.getLayout().setVisibleToTab("Tab1/Калибровка параметров", false);
			if (!tabVisible[5])
				panel.getLayout().setVisibleToTab("Tab1/События", false);
			if (!tabVisible[6])
				panel.getLayout().setVisibleToTab("Tab1/Разрешения на ОГ", false);
			if (!tabVisible[7])
				panel.getLayout().setVisibleToTab("Tab1/Навесное оборудование", false);
			if (!tabVisible[8])
				panel.getLayout().setVisibleToTab("Tab1/Справочная", false);
			if (!tabVisible[9])
				panel.getLayout().setVisibleToTab("Tab1/Классификаторы", false);

			// The "parking" field is visible only when thisIsParkingZone is 1, and "park" only
			// when thisIsAgriculture is 1.
			if (new Integer(1).equals(thisIsParkingZone)) 
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("parking"), true);
			else 
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("parking"), false);
			
			
			if (new Integer(1).equals(thisIsAgriculture)) {// с/х
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("park"), true);
			} else {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("park"), false);
			}
			// "functionalServices" appears only for the MVD workplace, "region" only for SB, and
			// "category" only when TransportCategoryVisible was set.
			if (new Integer(1).equals(thisIsMVD)) {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("functionalServices"), true);
			} else {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("functionalServices"), false);
			}
			if (new Integer(1).equals(thisIsSB)) {// СБ
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("region"), true);
			} else {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("region"), false);
			}
			if (new Integer(1).equals(transportCategoryVisible)) {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("category"), true);
			} else {
				panel.getLayout().setVisibleToFieldPresentation(panel.getPresentatorForName("category"), false);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Only ArrayIndexOutOfBoundsException is caught. It is logged at debug level, and the
			// visibility calls after the failing one are skipped. Any other exception leaves the
			// method.
			logger.debug(e.getMessage(), e);
		}
		logger.debug("Transport Edit setTabsVisible load time:"+(System.currentTimeMillis()-timing));

	}
	
	
	// This hides the "policeSubdivisionName" column unless the "ThisIsMVD" runtime parameter is
	// "1". It reads the parameter itself through runtimeParameters(null) rather than using the
	// static TransportList.thisIsMVD.
	public static class TransportExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> {

		/**
		 * Shadows the static TransportList.thisIsMVD with a per-table copy that is read once in
		 * the constructor. A parameter changed after the table is built is not seen.
		 */
		Integer thisIsMVD = new Integer(0);

		public TransportExtendedObject(TableWithModel<T> table) {
			super(table);
			HashMap<String, String> sp = InitializedVariable.runtimeParameters(null);
			// Uses the same rule as the constructor: only "1", ignoring case, raises the flag.
			if (sp.get("ThisIsMVD") != null && new String("1").equalsIgnoreCase(sp.get("ThisIsMVD"))) {
				thisIsMVD = 1;
			}
		}

		@Override
		public List<FieldPresentation<T>> getFieldPresentation(Class<?> item, UIFactory<T> factory,
				String keyContentProperties, ViewerContext vc) {
			List<FieldPresentation<T>> ll = super.getFieldPresentation(item, factory, keyContentProperties, vc);
			// thisIsMVD is unboxed for the comparison. With a value of 1, the list from super is
			// returned untouched.
			if (thisIsMVD == 0) {//если не Полиция, убираемъ столбецъ
				FieldPresentation psd = null;
				// The loop keeps the last match and removes it after the loop ends, so the list is
				// not modified while it is being iterated.
				for(FieldPresentation p : ll) {
					if ("policeSubdivisionName".equals(p.getProperty())) {
						psd = p;
					}
				}
				if (psd != null) {
					ll.remove(psd);
				}
				return ll;
			}

			return ll;
		}
	}

	// Every @Field in this class names ListViewer2, so each transport table gets the MVD column
	// filter.
	public static class ListViewer2<T> extends ListViewer<T> {

		public ListViewer2(UIFactory f) {
			super(f);
		}

		@Override
		public TableWithModel<T> getTM() {
			// The extended object is attached only the first time tm is created. Later calls reuse
			// the same model, so the column filter is installed once.
			if (this.tm == null) {
				super.getTM();
				// The model must exist before the extended object can wrap it, which is why
				// super.getTM() runs first.
				tm.setExtendedObject(new TransportExtendedObject<T>(tm));
			}
			return tm;
		}
	}

	// Declares seven variants by keyView: "withoutROA", the unkeyed default,
	// "filterInListForListId", "filterInListForListRegnum", "filterInList",
	// "filterInListWithCheckDoc" and "filterInListFromPolice". The default carries the full
	// toolbar, including import, export, command and SMS buttons and an UpdateObjectGroupPanel.
	// The id and regnum picker views offer only search. Each @Check names the service operation id
	// tied to its button, for example "TransportWS:save" for Adder.
	@ListField(fields = {
			@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8", keyView="withoutROA", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "TransportWS:save")),
							@ActionField(clazz = Editor.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportWS:delete")),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz=UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
							@ActionField(clazz=EventListOnTransportButton.class, checks = @Check(checkId = "EventWS:save"))
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, keyView = "withoutROA", name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class),
			@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = CallButton.class),
							@ActionField(clazz = RunReport.class),
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "TransportWS:save")),
							@ActionField(clazz = Editor.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportWS:delete")),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz=UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
							@ActionField(clazz=EventListOnTransportButton.class, checks = @Check(checkId = "EventWS:save")),
							@ActionField(clazz=ImportTransportFromFile.class, checks=@Check(checkId="TransportWS:techImportFromFile")),
							@ActionField(clazz=ReloadCache4TransportButton.class, checks=@Check(checkId="NDDataWS:reloadCache4Transport")),
							@ActionField(clazz=TransportMultipleChangesButton.class),
							@ActionField(clazz=CommandSendButton.class),
							@ActionField(clazz = ExportToSIODOVButton.class),
							@ActionField(clazz = DataExchangeTransportButton.class, checks = @Check(checkId = "TransportWS:save")),
							@ActionField(clazz = ImportTransportFromTechnicalDepartment.class, checks = @Check(checkId = "TransportWS:save")),
							@ActionField(clazz = SendSMSButton.class)
					}, classView = @ClassView(name = "updateobjectgroup", order = 20, clazz = UpdateObjectGroupPanel.class, extractor = ExtractorUpdateTransportGroupPanel.class)),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class),
			
			@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8", keyView="filterInListForListId", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = { 
							@ActionField(clazz = SearchButton.class)
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class),
			
			@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8", keyView="filterInListForListRegnum", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = { 
							@ActionField(clazz = SearchButton.class)
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class),		
					
					@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8", keyView="filterInList", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "TransportWS:save")),
							@ActionField(clazz = Editor.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportWS:delete")),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz=UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
							@ActionField(clazz=EventListOnTransportButton.class, checks = @Check(checkId = "EventWS:save"))
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class),

					@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8", keyView="filterInListWithCheckDoc", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "TransportWS:save")),
							@ActionField(clazz = Editor.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportWS:delete")),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz=UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
							@ActionField(clazz=EventListOnTransportButton.class, checks = @Check(checkId = "EventWS:save"))
					}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class),
					
					@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8", keyView="filterInListFromPolice", panels = {
							@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
									@ActionField(clazz = Adder.class, checks = @Check(checkId = "TransportWS:save")),
									@ActionField(clazz = Editor.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportWS:delete")),
									@ActionField(clazz = SearchButton.class),
									@ActionField(clazz=UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
									@ActionField(clazz=EventListOnTransportButton.class, checks = @Check(checkId = "EventWS:save"))
							}),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class)			
			
	})
	public List<TransportUI> getItems() {
		return items;
	}

	// Replaces only the list. transportSC keeps pointing at the criteria of the list built in the
	// constructor.
	public void setItems(List<TransportUI> items) {
		this.items = items;
	}

	// Returns a blank TransportExt for the add form, stamped with the current time. No child lists
	// are attached here, unlike edits that go through editTrans.
	public TransportExt createItems() {
		TransportExt i = new TransportExt();
		logger.debug("=========>>>>> Begin show TransportExt");
		i.time = System.currentTimeMillis();
		return i;
	}

	// Edit screens load the full object by id from the server, not from the list row.
	// editItems3Int does the same.
	public TransportExt editItemsInt(Long id) {
		// The generic fetch result is cast to TransportExt, so the proxy must return that type for
		// this page.
		TransportExt transportExt = (TransportExt) proxy
				._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()), id);
		// editTrans fills and returns this same object.
		return editTrans(transportExt);
	}

	// The row must be a TransportUI, and only its id is used.
	public TransportExt editItems(Object o) {
		return editItemsInt(((TransportUI) o).getId());
	}

	// Deletes the row on the server by id, through removeTrans.
	public void removeItems(TransportUI o) {
		removeTrans(o);
	}

	// Declares a single variant, for the "filterInListForId" view whose title names transport with
	// connected devices. Its toolbar has no ExportToSIODOVButton.
	@ListField(fields = {@Field(viewer = ListViewer2.class, order = 10, title = "", propertiesField = "className=ru.branerix.ws.objects.vms.TransportUI", propertiesLayout = "Split1/v/l/0.8",keyView="filterInListForId" , panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
					@ActionField(clazz = Adder.class, checks = @Check(checkId = "TransportWS:save")),
					@ActionField(clazz = Editor.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TransportWS:delete")),
					@ActionField(clazz = SearchButton.class),
					@ActionField(clazz=UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser"))
			}),

			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(clazz = TransportSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)) }, content = TransportUI.class)})
	public List<TransportUI> getItems3() {
		return items3;
	}

	// Same as createItems: a time-stamped blank object with no child lists.
	public TransportExt createItems3() {
		TransportExt i = new TransportExt();
		logger.debug("=========>>>>> Begin show TransportExt");
		i.time = System.currentTimeMillis();
		return i;
	}

	// Replaces only the list. transportSC3 keeps the criteria of the list built in the
	// constructor, including the device-date filter.
	public void setItems3(List<TransportUI> items3) {
		this.items3 = items3;
	}

	public TransportExt editItems3Int(Long id) {
		TransportExt transportExt = (TransportExt) proxy
				._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()), id);
		return editTrans(transportExt);
	}

	// The row must be a TransportUI, and only its id is used.
	public TransportExt editItems3(Object o) {
		return editItems3Int(((TransportUI) o).getId());
	}

	// Deletes through the same removeTrans as the main list.
	public void removeItems3(TransportUI o) {
		removeTrans(o);
	}


	Transport2DeviceLinkWSProxy deviceLinkWSProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory
			.getProxy(Transport2DeviceLink.class);
	Transport2DriverLinkWSProxy driverLinkWSProxy = (Transport2DriverLinkWSProxy) CurrentProxyFactory
			.getProxy(Transport2DriverLink.class);
	DeviceParameterCalibrationWSProxy deviceCalibrationWSProxy = (DeviceParameterCalibrationWSProxy) CurrentProxyFactory
			.getProxy(DeviceParameterCalibration.class);
	Event2TransportWSProxy event2TransportWSProxy = (Event2TransportWSProxy) CurrentProxyFactory
			.getProxy(Event2Transport.class);

	// This fills only the child lists whose tabs are visible, so hidden tabs cost no server
	// queries. Their lists stay unset on transportExt, and code that reads them must allow for
	// that. Each list gets its transport id, sort order and count before it is attached.
	public TransportExt editTrans(TransportExt transportExt) {
		logger.debug("=========>>>>> Begin show TransportExt");
		logger.debug("Edit Transport id="+transportExt.getId());
		transportExt.time = System.currentTimeMillis();
		// timing is reset after each block, so each log line shows one block's duration, while
		// timing0 measures the whole method.
		Long timing = System.currentTimeMillis();
		Long timing0 = System.currentTimeMillis();
		// This is primary drivers only (isPrimaryOnly = 1), newest endDate first. The next block
		// loads the substitutes with isPrimaryOnly = 0, so the two tabs never overlap.
		if (tabVisible[0]) {
			// This ObjectUIList and the ones below are created without a page key, unlike items
			// and items3.
			List<Transport2DriverLink> driverList = new ObjectUIList<Transport2DriverLink>(Transport2DriverLink.class);
			Transport2DriverLinkSearchCriteria driverSc = (Transport2DriverLinkSearchCriteria) ((ObjectUIList<?>) driverList)
					.getSearchCriteria();
			driverSc.setTransportIdList(new Long[] { transportExt.getId() });
			driverSc.setIsPrimaryOnly(1);
			driverSc.appendSorting(SortObject.getInstance("endDate", SortObject.DIRECTION_DESC));
			// Integer.MAX_VALUE means no page limit: every link for this transport is requested.
			driverSc.setCount(Integer.MAX_VALUE);
			transportExt.setDriverLinks(driverList);
			logger.debug("Transport2DriverLink load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}

		if (tabVisible[1]) {
			List<Transport2DriverLink> changeDriverList = new ObjectUIList<Transport2DriverLink>(
					Transport2DriverLink.class);
			Transport2DriverLinkSearchCriteria changeDriverSc = (Transport2DriverLinkSearchCriteria) ((ObjectUIList<?>) changeDriverList)
					.getSearchCriteria();
			changeDriverSc.setTransportIdList(new Long[] { transportExt.getId() });
			changeDriverSc.setIsPrimaryOnly(0);
			SortObject changeDriverSo = new SortObject();
			changeDriverSo.setDirection(SortObject.DIRECTION_ASC);
			// Substitute drivers are ordered by their "index" field ascending, not by date like
			// the other tabs.
			changeDriverSo.setName("index");
			changeDriverSc.setListSort(new SortObject[] { changeDriverSo });
			changeDriverSc.setCount(Integer.MAX_VALUE);
			transportExt.setChangeDriverLinks(changeDriverList);
			logger.debug("Transport2DriverLink load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}
		if (tabVisible[2]) {
			List<Transport2DeviceLinkExt> deviceList = new ObjectUIList<Transport2DeviceLinkExt>(
					Transport2DeviceLinkExt.class);
			Transport2DeviceLinkSearchCriteria deviceSc = (Transport2DeviceLinkSearchCriteria) ((ObjectUIList<?>) deviceList)
					.getSearchCriteria();
			deviceSc.setTransportIdList(new Long[] { transportExt.getId() });
			deviceSc.appendSorting(SortObject.getInstance("endDate", SortObject.DIRECTION_DESC));
			deviceSc.setCount(Integer.MAX_VALUE);
			transportExt.setDeviceLinks(deviceList);
			logger.debug("Transport2DeviceLinkExt load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}
		// The mobile-device list's criteria are cast to Transport2DeviceLinkSearchCriteria, the
		// same criteria type as the navigation-device tab.
		if (tabVisible[3]) {
			List<Transport2MobileDeviceLink> mobileList = new ObjectUIList<Transport2MobileDeviceLink>(
					Transport2MobileDeviceLink.class);
			Transport2DeviceLinkSearchCriteria mobileSc = (Transport2DeviceLinkSearchCriteria) ((ObjectUIList<?>) mobileList)
					.getSearchCriteria();
			mobileSc.setTransportIdList(new Long[] { transportExt.getId() });
			mobileSc.appendSorting(SortObject.getInstance("endDate", SortObject.DIRECTION_DESC));
			mobileSc.setCount(Integer.MAX_VALUE);
			transportExt.setMobileLinks(mobileList);
			logger.debug("Transport2MobileDeviceLink load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}
		if (tabVisible[4]) {
			List<DeviceParameterCalibration> deviceCalibrList = new ObjectUIList<DeviceParameterCalibration>(
					DeviceParameterCalibration.class);
			DeviceParameterCalibrationSearchCriteria deviceCalibrSc = (DeviceParameterCalibrationSearchCriteria) ((ObjectUIList<?>) deviceCalibrList)
					.getSearchCriteria();
			deviceCalibrSc.setTransportIdList(new Long[] { transportExt.getId() });
			// The sort keys are appended in order, so rows are grouped by indexField first and
			// then by endDate, newest first, within each group.
			deviceCalibrSc.appendSorting(SortObject.getInstance("indexField", SortObject.DIRECTION_ASC));
			deviceCalibrSc.appendSorting(SortObject.getInstance("endDate", SortObject.DIRECTION_DESC));
			deviceCalibrSc.setCount(Integer.MAX_VALUE);
			transportExt.setDeviceCalibration(deviceCalibrList);
			logger.debug("DeviceParameterCalibration load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}

		if (tabVisible[5]) {
			List<Event2TransportExt> events = new ObjectUIList<Event2TransportExt>(Event2TransportExt.class);
			Event2TransportSearchCriteria e2dSC = (Event2TransportSearchCriteria) ((ObjectUIList<?>) events)
					.getSearchCriteria();
			e2dSC.setTransportIdList(new Long[] { transportExt.getId() });
			e2dSC.appendSorting(SortObject.getInstance("finishDate", SortObject.DIRECTION_DESC));
			// Events are the one tab capped at 20 rows, the 20 with the latest finishDate.
			e2dSC.setCount(20);
			transportExt.setEvents(events);
			logger.debug("Event2TransportExt load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}

		// Permissions are ordered by endAt, newest first, with no page limit.
		if (tabVisible[6]) {
			List<PermissionDanger4Transport> permissionDanger = new ObjectUIList<PermissionDanger4Transport>(
					PermissionDanger4Transport.class);
			PermissionDanger4TransportSearchCriteria pd4tSC = (PermissionDanger4TransportSearchCriteria) ((ObjectUIList<?>) permissionDanger)
					.getSearchCriteria();
			pd4tSC.setTransportIdList(new Long[] { transportExt.getId() });
			pd4tSC.appendSorting(SortObject.getInstance("endAt", SortObject.DIRECTION_DESC));
			pd4tSC.setCount(Integer.MAX_VALUE);
			transportExt.setPermissionDanger(permissionDanger);
			logger.debug("PermissionDanger4Transport load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}
		
		// Attachments are the last child list. Tabs 8 and 9 load nothing in this method.
		if (tabVisible[7]) {
			List<Transport2AttachmentsLink> transport2AttachmentsLink = new ObjectUIList<Transport2AttachmentsLink>(
					Transport2AttachmentsLink.class);
			Transport2AttachmentsLinkSearchCriteria transport2AttachmentsSC = (Transport2AttachmentsLinkSearchCriteria) ((ObjectUIList<?>) transport2AttachmentsLink)
					.getSearchCriteria();
			transport2AttachmentsSC.setTransportIdList(new Long[] { transportExt.getId() });
			transport2AttachmentsSC.appendSorting(SortObject.getInstance("endDate", SortObject.DIRECTION_DESC));
			transport2AttachmentsSC.setCount(Integer.MAX_VALUE);
			transportExt.setAttachmentsLinks(transport2AttachmentsLink);
			logger.debug("Transport2AttachmentsLink load time:"+(System.currentTimeMillis()-timing));timing = System.currentTimeMillis();
		}
		
		// This copies park into parking regardless of which tabs are visible; setTabsVisible
		// chooses which of the two fields is shown.
		transportExt.setParking(transportExt.getPark());
		logger.debug("Edit all load time:"+(System.currentTimeMillis()-timing0));
	
		return transportExt;
	}

	public void removeTrans(Object o) {
		// The argument must be a TransportUI. ManagerBD.universalRemove receives the page-bound
		// proxy and the id.
		ManagerBD.universalRemove(proxy, ((TransportUI) o).getId());
		return;
	}

	public void beforeShow(PanelContext pc) {
		// time was set in the constructor, so the logged value covers construction up to this
		// point.
		logger.debug("=========>>>>> End before show TransportList"+(System.currentTimeMillis()-time));
		// For the police workplace, this hides the ExportToSIODOVButton in the "items" list
		// toolbar after the panel is built.
		if (thisIsMVD==1) {//для Полиции
			// Takes the viewer of the "items" list and walks all of its actions, so every
			// ExportToSIODOVButton on that toolbar is hidden, not only the first. The items3
			// toolbar declares none.
			List<BeanViewerAction<ViewerContext>> l = ((ListViewer<?>)pc.getPanel().getPresentatorForName("items").getViewer()).getActions();
			for (BeanViewerAction<ViewerContext> bva : l) {
				if (bva instanceof ExportToSIODOVButton) {
					((JComponent)((ListViewer<?>)pc.getPanel().getPresentatorForName("items").getViewer()).getActionsMap().get(bva)).setVisible(false);
				}
			}
		}
	}

	// When the parameter is missing, this shows an error dialog on every call and still returns
	// null.
	public String getPathToPreviousVersionNar() {
		if (pathToPreviousVersionNar == null) {
			String st = "Не установлен системный параметр 'PathToPreviousVersionNar'\n"
					+ " - 'Путь к предыдущей версии программы 'Наряды'.";
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage(st),
					new BeanViewerAction[] { new MessageOKButton() });
		}
		return pathToPreviousVersionNar;
	}

	// The constructor calls this only when the runtime parameter is present.
	public void setPathToPreviousVersionNar(String pathToPreviousVersionNar) {
		this.pathToPreviousVersionNar = pathToPreviousVersionNar;

	}

	// Unlike getPathToPreviousVersionNar, a missing parameter here returns null without showing a
	// dialog.
	public String getPathToTechnicalDepartment() {
		return pathToTechnicalDepartment;
	}

	public void setPathToTechnicalDepartment(String pathToTechnicalDepartment) {
		this.pathToTechnicalDepartment = pathToTechnicalDepartment;
	}

	// The default group from "DefaultTransportGroupCode", or null when that parameter is absent.
	public TransportGroup getTransportGroup() {
		return transportGroup;
	}

	public void setTransportGroup(TransportGroup transportGroup) {
		this.transportGroup = transportGroup;
	}

	private BufferedReader reader;

	public void loadFromFile(File file) {
		try {
			// An exception not caught per line, such as a missing file or a read error, ends the
			// whole import with a printed stack trace. Lines already saved stay saved.
			TransportTypeWSProxy ttProxy = (TransportTypeWSProxy) CurrentProxyFactory.getProxy(TransportType.class);
			DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
			// The reader is kept in a field and never closed in this method.
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "Cp1251"));
			String s, sEmpty = "";
			String[] params;
			int count = 0;

			// Each line is "description;regNum;garageNum;typeDescription" in Cp1251. Lines with
			// fewer than 4 fields are skipped silently, and any extra fields are ignored.
			while ((s = reader.readLine()) != null) {
				// String.split drops trailing empty fields, so "a;AB123;5;" yields three fields
				// and is skipped, while "a;AB123;;Car" yields four.
				params = s.split(";");
				if (params != null && params.length >= 4) {
					TransportSearchCriteria tSc = new TransportSearchCriteria();
					// The registration number is matched exactly and only the first hit is
					// taken. With no hit, a new Transport is created.
					tSc.setRegNum(params[1]);
					tSc.setCount(new Integer(1));
					SearchResultList srList = proxy
							.getList(InitializedVariable.getContext(getKeyPage()), tSc);
					Transport t = null;
					// The first hit is reused only when its regNum equals params[1], ignoring
					// case. Otherwise a new Transport is created, even if the search returned some
					// other record.
					if (srList != null && !srList.isEmpty()
							&& params[1].equalsIgnoreCase(((Transport) srList.getObjList()[0]).getRegNum())) {
						t = (Transport) srList.getObjList()[0];
					} else {
						t = new Transport();
					}
					// On an existing record only garageNum, regNum, transport type and description
					// are overwritten, and its other fields keep their stored values.
					t.setGarageNum(params[2]);
					t.setRegNum(params[1]);
					// An empty garage number falls back to the registration number, so
					// "a;AB123;;Car" saves garageNum "AB123".
					if (t.getGarageNum().equalsIgnoreCase(sEmpty)) {
						t.setGarageNum(t.getRegNum());
					}
					// A fresh criteria object for each line keeps one line's type filter from
					// carrying into the next.
					dSc = new DirectoriesSearchCriteria();
					dSc.setCount(1);
					// The type is also matched as a substring of its description. If none is
					// found, a new TransportType is saved with code and description both set to
					// params[3].
					dSc.setDescription("*" + params[3] + "*");
					TransportType tt = null;
					try {
						srList = ttProxy.getList(InitializedVariable.getContext(getKeyPage()), dSc);
						if (srList != null && !srList.isEmpty()) {
							tt = (TransportType) srList.getObjList()[0];
						} else {
							tt = new TransportType();
							tt.setCode(params[3]);
							tt.setDescription(params[3]);
							// The object returned by save replaces the local one, so the transport
							// references the stored type.
							tt = ttProxy.save(InitializedVariable.getContext(getKeyPage()), tt);
						}
					} catch (Exception e) {
						// A failed type lookup or save leaves tt null, and the transport is still
						// saved with a null type.
						logger.debug(t.getRegNum() + "  -   " + t.getGarageNum() + "  : Error transport kind for: "
								+ params[3] + " : " + e.getMessage());
					}
					t.setTransportType(tt);
					t.setDescription(params[0]);
					try {
						// count grows only on a successful save. A failed save is logged at debug
						// level, and the import moves on to the next line.
						proxy.save(InitializedVariable.getContext(getKeyPage()), t);
						++count;
					} catch (Exception e) {
						logger.debug(t.getRegNum() + "  -   " + t.getGarageNum() + "  : " + e.getMessage());
					}
				}
			}
			logger.debug("Add " + count + " TC.");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// After the standard add, this focuses garageNum and reapplies tab visibility on the new
	// panel.
	public static class Adder extends AdderButtonInAsyncList {
		@Override
		public void actionPerformed(Object e) {
			super.actionPerformed(e);
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage())
					.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("garageNum"));
			setTabsVisible(panel);
		}
	}

	public static class Editor extends EditorButtonInAsyncList {

		@SuppressWarnings("unchecked")
		@Override
		public void actionPerformed(Object e) {
			// If getEditInstance fails, the stack trace is printed and no page is opened. Focus
			// and tab visibility are still applied to whatever panel is current.
			BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
			Object o = null;
			try {
				o = bg.getEditInstance();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if (o != null) {
				// The edit instance is cast to TransportExt, the type produced by editItemsInt and
				// editItems3Int.
				TransportExt t = (TransportExt) o;
				// The transport kind's keyView selects which form view opens; an empty keyView
				// means the default view.
				String keyView = "";
				if (t.getTransportKind() != null && t.getTransportKind().getKeyView() != null)
					keyView = t.getTransportKind().getKeyView();
				// Opens the form for the object's runtime class under the chosen keyView and
				// passes this button as the calling action.
				getContext().getPresentator().getViewer().getFactory().newPage(null, o.getClass(), o,
						getContext(), keyView, getContext().getKeyPage(), this);
			}
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage())
					.getCurrentPanel(getContext().getKeyPage());
			
			// A failed focus attempt is ignored so that tab visibility is still applied.
			try {
				panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("garageNum"));
			} catch (Exception e2) {
			}
			setTabsVisible(panel);
		}
	}
}
