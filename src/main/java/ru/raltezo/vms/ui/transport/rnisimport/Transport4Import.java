/*
 * Holds one imported transport record as a bean for a list-and-detail viewer that offers only a
 * Cancel action. Some values live in their own string fields. The phone numbers and IMEI are read
 * from and written to the embedded NavigationDevice, so they have no fields here. Errors and
 * warnings build up in lists during import, and getErrorExtension numbers the errors for the
 * read-only text column. Before the panel is shown, beforeShow hides three columns and locks them
 * against editing.
 */
package ru.raltezo.vms.ui.transport.rnisimport;

import java.util.ArrayList;

import ru.raltezo.common.ui.importutils.Object4Import;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views = {
        @View(title = "Импортируемые транспортные средства", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = {
                @ActionViewer(clazz = PanelContext.CancelButton.class)}),
        @View(title = "Импортируемые транспортные средства", keyView = "list", layoutKeys = "tabSplitPercentLayoutManager", actions = {
                @ActionViewer(clazz = PanelContext.CancelButton.class)})})
public class Transport4Import implements Object4Import {
    // Every text property starts as an empty string, so its getter returns "" rather than null
    // until a setter runs.
    private String carBrand="", stateRegSign="", carCategory="", sim1Operator="", sim2Operator="", attType="", attCode="",transportKind="";
    // There is no setter, so this list object stays the same for the record's lifetime. getErrors
    // hands out this same list, and whatever a caller adds to it shows up in getErrCount and
    // getErrorExtension.
    private ArrayList<String> errors = new ArrayList();
    private String statusRec ="", importRes="";
    private ArrayList<String> warnings = new ArrayList();
    // This stays 0 until the importer calls setStrNumber.
    private int strNumber = 0;
    // This stays null until setNdType is called; no code here reads it.
    private NavigationDeviceType ndType=null;
    // This Transport is created eagerly and is only reached through getTransport and setTransport.
    private Transport transport = new Transport();
    // This is created eagerly so the phone and IMEI accessors can delegate without a null check.
    // Replacing it through setNavigationDevice changes what those accessors read and write.
    private NavigationDevice navigationDevice = new NavigationDevice();
    private String subdivision = "";


    public NavigationDevice getNavigationDevice() {
        return navigationDevice;
    }

    public void setNavigationDevice(NavigationDevice navigationDevice) {
        this.navigationDevice = navigationDevice;
    }

    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public NavigationDeviceType getNdType() {
        return ndType;
    }

    public void setNdType(NavigationDeviceType ndType) {
        this.ndType = ndType;
    }

    public int getStrNumber() {
        return strNumber;
    }

    public void setStrNumber(int strNumber) {
        this.strNumber = strNumber;
    }

    @ListField(fields = {
            @Field(title = "Марка ТС", order = 100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 0, w 700 # cell 0 0")})
    public String getCarBrand() {
        return carBrand;
    }

    // The argument is stored in carBrand, whatever its parameter name.
    public void setCarBrand(String carCategory) {
        this.carBrand = carCategory;
    }

    @ListField(fields = {
            @Field(title = "Гос. номер", order = 200, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 1, w 700 # cell 0 1")})
    public String getStateRegSign() {
        return stateRegSign;
    }

    public void setStateRegSign(String stateRegSign) {
        this.stateRegSign = stateRegSign;
    }

    public String getCarCategory() {
        return carCategory;
    }

    // The argument is stored in carCategory, which has no list column of its own.
    public void setCarCategory(String transportKind) {
        this.carCategory = transportKind;
    }

    @ListField(fields = {
            @Field(title = "Оператор1", order = 1000, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 9, w 700 # cell 0 9")})
    public String getSim1Operator() {
        return sim1Operator;
    }

    public void setSim1Operator(String sim1Operator) {
        this.sim1Operator = sim1Operator;
    }

    @ListField(fields = {
            @Field(title = "№ телефона1", order = 1100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 10, w 700 # cell 0 10")})
    public String getPhone1Number() {
        // Phone 1 is the device's primary phone, so changing it here changes the NavigationDevice
        // directly.
        return this.navigationDevice.getPhone();
    }

    public void setPhone1Number(String phoneNumber) {
        this.navigationDevice.setPhone(phoneNumber);
    }


    @ListField(fields = {
            @Field(title = "Оператор2", order = 1300, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 12, w 700 # cell 0 12")})
    public String getSim2Operator() {
        return sim2Operator;
    }

    public void setSim2Operator(String sim2Operator) {
        this.sim2Operator = sim2Operator;
    }

    @ListField(fields = {
            @Field(title = "№ телефона2", order = 1400, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 13, w 700 # cell 0 13")})
    public String getPhone2Number() {
        // Phone 2 maps to the device's second phone field.
        return this.navigationDevice.getPhone2();
    }

    public void setPhone2Number(String phone2Number) {
        this.navigationDevice.setPhone2(phone2Number);
    }

    @ListField(fields = {
        @Field(title = "Тип АТТ", order = 1600, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 15, w 700 # cell 0 15")})
    public String getAttType() {
        return attType;
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    @ListField(fields = {
        @Field(title = "Ид. АТТ (IMEI)", order = 1700, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 16, w 700 # cell 0 16")})
    public String getImei() {
        // The IMEI column shows the device's IMEI, not a field of this class.
        return this.navigationDevice.getImei();
    }

    public void setImei(String Imei) {
        this.navigationDevice.setImei(Imei);
    }

    @ListField(fields = {
        @Field(title = "Сер. № АТТ", order = 1800, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 17, w 700 # cell 0 17")})
    public String getAttCode() {
        return attCode;
    }

    // This writes attCode, the same value getAttCode returns for the serial-number column.
    public void setAttNumber(String attCode) {
        this.attCode = attCode;
    }

    @ListField(fields = {
        @Field(title = "Тип ТС", order = 1850, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 18, w 700 # cell 0 18")})
    public String getTransportKind() {
        return transportKind;
    }

    public void setTransportKind(String transportKind) {
        this.transportKind = transportKind;
    }

    @Override
    public ArrayList<String> getErrors() {
        return this.errors;
    }

    public void addErrors(String err) {
        // Entries are appended in order and duplicates are kept, so the same message added twice
        // appears twice in the numbered text.
        this.errors.add(err);
    }

    @Override
    public int getErrCount() {
        // This returns the number of collected errors, or 0 if the list is null.
        return this.errors != null ? this.errors.size() : 0;
    }

    @ListField(fields = {
        @Field(title = "Ошибки ", order = 1950, propertiesField = "keyView = list",readOnly=true, viewer = TextViewer.class, propertiesLayout = "1/wrap 1/# cell 1 19, w 700 # cell 0 19")})

    public String getErrorExtension() {
        // The errors are joined as numbered lines. For example, ["bad plate", "no IMEI"] becomes
        // "1. bad plate\n2. no IMEI", and an empty list gives "".
        String errorExtension = "";
        for (int i = 0; i < errors.size(); i++) {
            // A newline goes in only before the second and later entries, so the text has no
            // leading or trailing line break.
            errorExtension += i == 0 ? "" : "\n";
            errorExtension += (i+1) + ". " + this.errors.get(i);
        }
        return errorExtension;
    }

    @ListField(fields = {
        @Field(title = "Можно имп.", order = 2500, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 20, w 700 # cell 0 20")})

    public String getStatusRec() {
        return statusRec;
    }

    @Override
    public void setStatusRec(String statusRec) {
        this.statusRec = statusRec;
    }

    @ListField(fields = {
        @Field(title = "Результат", order = 2600, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 21, w 700 # cell 0 21")})
    public String getImportResult() {
        return importRes;
    }

    public void setImportResult(String importRes) {
        this.importRes = importRes;
    }

    @ListField(fields = {
        @Field(title = "Подразделение", order = 3000, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 22, w 700 # cell 0 22")})
    public String getSubdivision() {
        return subdivision;
    }

    public void setSubdivision(String subdivision) {
        this.subdivision = subdivision;
    }

    public ArrayList<String> getWarnings() {
        return this.warnings;
    }

    public void addWarnings(String warning) {
        // This appends without deduplication, in the same way as addErrors.
        this.warnings.add(warning);
    }

    public int getWarningsCount() {
        // This returns the number of warnings, or 0 if the list is null.
        return this.warnings != null ? this.warnings.size() : 0;
    }

    public void beforeShow(PanelContext pc) {
        // The presenter names match the bean property names that the getters expose. The casts
        // assume the panel is a BeanPanel, and any other UISetter would throw ClassCastException.
        // Each of the three fields is hidden and also made read-only. updateUI at the end makes
        // the changes appear on screen.
        UISetter panel = pc.getPanel();
        FieldPresentation  fieldU = (panel.getPresentatorForName("carBrand"));
        ((BeanPanel)panel).setVisibleToField(fieldU, false);
        fieldU.getViewer().setEditable(false);
        fieldU = panel.getPresentatorForName("statusRec");
        ((BeanPanel)panel).setVisibleToField(fieldU, false);
        fieldU.getViewer().setEditable(false);
        fieldU = panel.getPresentatorForName("importResult");
        ((BeanPanel)panel).setVisibleToField(fieldU, false);
        fieldU.getViewer().setEditable(false);
        panel.updateUI();
    }
}
