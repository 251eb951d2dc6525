/*
 * Holds display settings for the device state viewer, edited in a dialog with OK and Cancel
 * actions and marked as a JAXB root element. Besides a column count and two heading texts, it
 * keeps fourteen pairs of booleans, one Map and one Hint flag per attribute. In every layout
 * string the second number after cell is 0 for the column count, 1 for the headings and 2 to 15
 * for the attribute pairs. The first number is 1 for Map flags and label1, and 3 for Hint flags
 * and label2.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Настройка отображателя состояния устройств", layoutKeys = "tabSplitPercentLayoutManager", actions = {
	@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
	@ActionViewer(clazz = PanelContext.CancelButton.class) }))
@XmlRootElement
public class DevicesStatesViewerUI {

    // Boxed, so it stays null until the dialog or unmarshaled XML sets it; its input sits at cell
    // 1 0 with its title at cell 0 0.
    Integer colunm;

    @ListField(fields = @Field(order = 10, propertiesLayout = "0# cell 1 0# cell 0 0", title = "Количество колонок отображения"))
    public Integer getColunm() {
	return colunm;
    }

    public void setColunm(Integer colunm) {
	this.colunm = colunm;
    }

    // Default heading texts, shown through SimpleTextViewer with empty titles at cell 1 1 and cell
    // 3 1, the columns that the Map and Hint flags use in every later row.
    String label1 = "Выводить на карте";
    String label2 = "Выводить на кнопке";

    // As public getter and setter pairs, the heading texts are written to XML along with the flags
    // under JAXB's default access.
    @ListField(fields = @Field(order = 10, propertiesLayout = "0# cell 1 1# cell 0 1", title = "", viewer = SimpleTextViewer.class))
    public String getLabel1() {
	return label1;
    }

    public void setLabel1(String label1) {
	this.label1 = label1;
    }

    @ListField(fields = @Field(order = 20, propertiesLayout = "0# cell 3 1# cell 2 1", title = "", viewer = SimpleTextViewer.class))
    public String getLabel2() {
	return label2;
    }

    public void setLabel2(String label2) {
	this.label2 = label2;
    }

    // Row 2 pair. Both flags start false; only the Map getter carries the row title, and the Hint
    // getter's empty title goes to cell 2 2.
    boolean nameDeviceMap;
    boolean nameDeviceHint;

    @ListField(fields = @Field(order = 20, propertiesLayout = "0# cell 1 2# cell 0 2", title = "Наименование прибора"))
    public boolean isNameDeviceMap() {
	return nameDeviceMap;
    }

    public void setNameDeviceMap(boolean nameDeviceMap) {
	this.nameDeviceMap = nameDeviceMap;
    }

    @ListField(fields = @Field(order = 30, propertiesLayout = "0# cell 3 2# cell 2 2", title = ""))
    public boolean isNameDeviceHint() {
	return nameDeviceHint;
    }

    public void setNameDeviceHint(boolean nameDeviceHint) {
	this.nameDeviceHint = nameDeviceHint;
    }

    // Row 3 pair. A primitive boolean cannot be null, so a flag absent from unmarshaled XML keeps
    // its false default.
    boolean contractorNameMap;
    boolean contractorNameHint;

    @ListField(fields = @Field(order = 40, propertiesLayout = "0# cell 1 3# cell 0 3", title = "Организация"))
    public boolean isContractorNameMap() {
	return contractorNameMap;
    }

    public void setContractorNameMap(boolean contractorNameMap) {
	this.contractorNameMap = contractorNameMap;
    }

    @ListField(fields = @Field(order = 50, propertiesLayout = "0# cell 3 3# cell 2 3", title = ""))
    public boolean isContractorNameHint() {
	return contractorNameHint;
    }

    public void setContractorNameHint(boolean contractorNameHint) {
	this.contractorNameHint = contractorNameHint;
    }

    // Row 4 pair. For the attribute pair in row r the Map order is 20 × (r − 1) and the Hint order
    // is 10 more, which gives 60 and 70 here.
    boolean transportGarNumMap;
    boolean transportGarNumHint;

    @ListField(fields = @Field(order = 60, propertiesLayout = "0# cell 1 4# cell 0 4", title = "Гаражный Номер"))
    public boolean isTransportGarNumMap() {
	return transportGarNumMap;
    }

    public void setTransportGarNumMap(boolean transportGarNumMap) {
	this.transportGarNumMap = transportGarNumMap;
    }

    @ListField(fields = @Field(order = 70, propertiesLayout = "0# cell 3 4# cell 2 4", title = ""))
    public boolean isTransportGarNumHint() {
	return transportGarNumHint;
    }

    public void setTransportGarNumHint(boolean transportGarNumHint) {
	this.transportGarNumHint = transportGarNumHint;
    }

    // Row 5 pair, orders 80 and 90, placed at cell 1 5 and cell 3 5.
    boolean regNumMap;
    boolean regNumHint;

    @ListField(fields = @Field(order = 80, propertiesLayout = "0# cell 1 5# cell 0 5", title = "Регистрационный номер"))
    public boolean isRegNumMap() {
	return regNumMap;
    }

    public void setRegNumMap(boolean regNumMap) {
	this.regNumMap = regNumMap;
    }

    @ListField(fields = @Field(order = 90, propertiesLayout = "0# cell 3 5# cell 2 5", title = ""))
    public boolean isRegNumHint() {
	return regNumHint;
    }

    public void setRegNumHint(boolean regNumHint) {
	this.regNumHint = regNumHint;
    }

    // Row 6 pair, orders 100 and 110. Each flag is a JAXB property only through its public
    // is-getter and setter together, so removing either method drops that element from the XML.
    boolean driverTabMap;
    boolean driverTabHint;

    @ListField(fields = @Field(order = 100, propertiesLayout = "0# cell 1 6# cell 0 6", title = "Водитель"))
    public boolean isDriverTabMap() {
	return driverTabMap;
    }

    public void setDriverTabMap(boolean driverTabMap) {
	this.driverTabMap = driverTabMap;
    }

    @ListField(fields = @Field(order = 110, propertiesLayout = "0# cell 3 6# cell 2 6", title = ""))
    public boolean isDriverTabHint() {
	return driverTabHint;
    }

    public void setDriverTabHint(boolean driverTabHint) {
	this.driverTabHint = driverTabHint;
    }

    // Row 7 pair, orders 120 and 130; the Map flag sits at cell 1 7 and the Hint flag at cell 3 7.
    boolean routeNumMap;
    boolean routeNumHint;

    @ListField(fields = @Field(order = 120, propertiesLayout = "0# cell 1 7# cell 0 7", title = "Маршрут"))
    public boolean isRouteNumMap() {
	return routeNumMap;
    }

    public void setRouteNumMap(boolean routeNumMap) {
	this.routeNumMap = routeNumMap;
    }

    @ListField(fields = @Field(order = 130, propertiesLayout = "0# cell 3 7# cell 2 7", title = ""))
    public boolean isRouteNumHint() {
	return routeNumHint;
    }

    public void setRouteNumHint(boolean routeNumHint) {
	this.routeNumHint = routeNumHint;
    }

    // Row 8 pair, orders 140 and 150; as in every pair, the title for this row is on the Map
    // getter only.
    boolean lastDateMap;
    boolean lastDateHint;

    @ListField(fields = @Field(order = 140, propertiesLayout = "0# cell 1 8# cell 0 8", title = "Время прихода последних данных"))
    public boolean isLastDateMap() {
	return lastDateMap;
    }

    public void setLastDateMap(boolean lastDateMap) {
	this.lastDateMap = lastDateMap;
    }

    @ListField(fields = @Field(order = 150, propertiesLayout = "0# cell 3 8# cell 2 8", title = ""))
    public boolean isLastDateHint() {
	return lastDateHint;
    }

    public void setLastDateHint(boolean lastDateHint) {
	this.lastDateHint = lastDateHint;
    }

    // Row 9 pair, orders 160 and 170, at cell 1 9 and cell 3 9.
    boolean scheduleTypeMap;
    boolean scheduleTypeHint;

    @ListField(fields = @Field(order = 160, propertiesLayout = "0# cell 1 9# cell 0 9", title = "График выхода"))
    public boolean isScheduleTypeMap() {
	return scheduleTypeMap;
    }

    public void setScheduleTypeMap(boolean scheduleTypeMap) {
	this.scheduleTypeMap = scheduleTypeMap;
    }

    @ListField(fields = @Field(order = 170, propertiesLayout = "0# cell 3 9# cell 2 9", title = ""))
    public boolean isScheduleTypeHint() {
	return scheduleTypeHint;
    }

    public void setScheduleTypeHint(boolean scheduleTypeHint) {
	this.scheduleTypeHint = scheduleTypeHint;
    }

    // Row 10 pair, orders 180 and 190, at cell 1 10 and cell 3 10.
    boolean shiftTypeTypeMap;
    boolean shiftTypeTypeHint;

    @ListField(fields = @Field(order = 180, propertiesLayout = "0# cell 1 10# cell 0 10", title = "Смена"))
    public boolean isShiftTypeTypeMap() {
	return shiftTypeTypeMap;
    }

    public void setShiftTypeTypeMap(boolean shiftTypeTypeMap) {
	this.shiftTypeTypeMap = shiftTypeTypeMap;
    }

    @ListField(fields = @Field(order = 190, propertiesLayout = "0# cell 3 10# cell 2 10", title = ""))
    public boolean isShiftTypeTypeHint() {
	return shiftTypeTypeHint;
    }

    public void setShiftTypeTypeHint(boolean shiftTypeTypeHint) {
	this.shiftTypeTypeHint = shiftTypeTypeHint;
    }

    // Row 11 pair, orders 200 and 210.
    boolean waybillBegDateMap;
    boolean waybillBegDateHint;

    @ListField(fields = @Field(order = 200, propertiesLayout = "0# cell 1 11# cell 0 11", title = "Время выхода"))
    public boolean isWaybillBegDateMap() {
	return waybillBegDateMap;
    }

    public void setWaybillBegDateMap(boolean waybillBegDateMap) {
	this.waybillBegDateMap = waybillBegDateMap;
    }

    @ListField(fields = @Field(order = 210, propertiesLayout = "0# cell 3 11# cell 2 11", title = ""))
    public boolean isWaybillBegDateHint() {
	return waybillBegDateHint;
    }

    public void setWaybillBegDateHint(boolean waybillBegDateHint) {
	this.waybillBegDateHint = waybillBegDateHint;
    }

    // Row 12 pair, orders 220 and 230.
    boolean waybillEndDateMap;
    boolean waybillEndDateHint;

    @ListField(fields = @Field(order = 220, propertiesLayout = "0# cell 1 12# cell 0 12", title = "Время возвращения"))
    public boolean isWaybillEndDateMap() {
	return waybillEndDateMap;
    }

    public void setWaybillEndDateMap(boolean waybillEndDateMap) {
	this.waybillEndDateMap = waybillEndDateMap;
    }

    @ListField(fields = @Field(order = 230, propertiesLayout = "0# cell 3 12# cell 2 12", title = ""))
    public boolean isWaybillEndDateHint() {
	return waybillEndDateHint;
    }

    public void setWaybillEndDateHint(boolean waybillEndDateHint) {
	this.waybillEndDateHint = waybillEndDateHint;
    }

    // Row 13 pair, orders 240 and 250.
    boolean waybillNumMap;
    boolean waybillNumHint;

    @ListField(fields = @Field(order = 240, propertiesLayout = "0# cell 1 13# cell 0 13", title = "Номер путевого листа"))
    public boolean isWaybillNumMap() {
	return waybillNumMap;
    }

    public void setWaybillNumMap(boolean waybillNumMap) {
	this.waybillNumMap = waybillNumMap;
    }

    @ListField(fields = @Field(order = 250, propertiesLayout = "0# cell 3 13# cell 2 13", title = ""))
    public boolean isWaybillNumHint() {
	return waybillNumHint;
    }

    public void setWaybillNumHint(boolean waybillNumHint) {
	this.waybillNumHint = waybillNumHint;
    }

    // Row 14 pair, orders 260 and 270.
    boolean groupTSDescriptionMap;
    boolean groupTSDescriptionHint;

    @ListField(fields = @Field(order = 260, propertiesLayout = "0# cell 1 14# cell 0 14", title = "Группа ТС"))
    public boolean isGroupTSDescriptionMap() {
	return groupTSDescriptionMap;
    }

    public void setGroupTSDescriptionMap(boolean groupTSDescriptionMap) {
	this.groupTSDescriptionMap = groupTSDescriptionMap;
    }

    @ListField(fields = @Field(order = 270, propertiesLayout = "0# cell 3 14# cell 2 14", title = ""))
    public boolean isGroupTSDescriptionHint() {
	return groupTSDescriptionHint;
    }

    public void setGroupTSDescriptionHint(boolean groupTSDescriptionHint) {
	this.groupTSDescriptionHint = groupTSDescriptionHint;
    }

    // Row 15 pair and the last one, orders 280 and 290; a new pair would take row 16 in both
    // layout strings and orders 300 and 310.
    boolean statusMap;
    boolean statusHint;

    @ListField(fields = @Field(order = 280, propertiesLayout = "0# cell 1 15# cell 0 15", title = "Статус"))
    public boolean isStatusMap() {
	return statusMap;
    }

    public void setStatusMap(boolean statusMap) {
	this.statusMap = statusMap;
    }

    @ListField(fields = @Field(order = 290, propertiesLayout = "0# cell 3 15# cell 2 15", title = ""))
    public boolean isStatusHint() {
	return statusHint;
    }

    public void setStatusHint(boolean statusHint) {
	this.statusHint = statusHint;
    }

}
