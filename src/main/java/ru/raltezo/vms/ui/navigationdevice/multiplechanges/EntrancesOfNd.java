/*
 * Form bean that assigns parameter names to a navigation device's inputs: ten analog slots A0–A9
 * and ten discrete slots D0–D9. Each slot holds a DeviceParameterNames chosen in a directory
 * viewer that offers an empty item. The order values fix the display sequence: analog 100–1000,
 * the radio selector at 1100, discrete 1200–2100, then the minimum value at 2200 and the clear
 * flag at 2500. The layout strings put analog rows in PanelA and discrete rows in PanelD, with row
 * indices 1 to 10. The view's OK and exit buttons act on the bean as a whole.
 */
package ru.raltezo.vms.ui.navigationdevice.multiplechanges;

import javax.persistence.ManyToOne;

import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.navigationdevice.MRadioButtonViewer;
import ru.raltezo.vms.ui.navigationdevice.NameWorkingHoursChange;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

/**
 * The view has an empty keyView and exactly two actions, OkEntrancesButton and ExitButton; no add,
 * edit or remove actions are offered.
 */
@ListView(views =
@View(title = "Назначение датчиков на входы",
        keyView = "",
        actions = {
                @ActionViewer(clazz = OkEntrancesButton.class),
                @ActionViewer(clazz = ExitButton.class)
        },
        layoutKeys = "tabSplitPercentLayoutManager")
)
public class EntrancesOfNd {


    // Analog input slots 0 to 9; each is null until a name is picked, and stays null when the
    // empty item is chosen.
    private DeviceParameterNames ae0_name;
    private DeviceParameterNames ae1_name;
    private DeviceParameterNames ae2_name;
    private DeviceParameterNames ae3_name;
    private DeviceParameterNames ae4_name;
    private DeviceParameterNames ae5_name;
    private DeviceParameterNames ae6_name;
    private DeviceParameterNames ae7_name;
    private DeviceParameterNames ae8_name;
    private DeviceParameterNames ae9_name;

    // Discrete input slots 0 to 9, with the same null-means-unassigned convention as the analog
    // ones.
    private DeviceParameterNames de0_name;
    private DeviceParameterNames de1_name;
    private DeviceParameterNames de2_name;
    private DeviceParameterNames de3_name;
    private DeviceParameterNames de4_name;
    private DeviceParameterNames de5_name;
    private DeviceParameterNames de6_name;
    private DeviceParameterNames de7_name;
    private DeviceParameterNames de8_name;
    private DeviceParameterNames de9_name;
    // Edited by the radio-button field between the two input blocks; its changes trigger
    // NameWorkingHoursChange.
    private String nameWorkingHours;
    // Boxed Double so that a blank entry can stay null instead of becoming zero.
    private Double limitValue;
    // Starts false, so the checkbox appears unticked on a new form.
    private boolean permissionClearEntrances=false;

    // A0's layout string also opens PanelA, with its caption and a width of 350 for the first row.
    // The other analog fields only name PanelA and their row, so this field has to stay first in
    // order.
    @ListField(fields = {
            @Field(title = "А0", order = 100,
                    viewer = FRCBaseDirectoryViewer.class,
                    propertiesLayout = "0/wrap 4/n/:PanelA/wrap 2/Аналоговые входы/ #cell 1 1, w 350# cell 0 1",
                    emptyItemPresent = true)
    })
    @ManyToOne
    public DeviceParameterNames getAe0_name() {
        // Returns null when no name was assigned to input A0.
        return ae0_name;
    }

    public void setAe0_name(DeviceParameterNames ae0_name) {
        this.ae0_name = ae0_name;
    }

    // Each analog field follows one pattern: order rises by 100, and both cell coordinates use the
    // input number plus one. For example, A1 gets order 200 and cells "1 2" and "0 2"; changing
    // one without the other misplaces the row.
    @ListField(fields = {
            @Field(title = "А1", order = 200,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 2 # cell 0 2")
    })


    @ManyToOne
    public DeviceParameterNames getAe1_name() {
        return ae1_name;
    }

    public void setAe1_name(DeviceParameterNames ae1_name) {
        this.ae1_name = ae1_name;
    }

    // A2: order 300, row 3.
    @ListField(fields = {
            @Field(title = "А2", order = 300,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 3 # cell 0 3")
    })
    @ManyToOne
    public DeviceParameterNames getAe2_name() {
        return ae2_name;
    }

    public void setAe2_name(DeviceParameterNames ae2_name) {
        this.ae2_name = ae2_name;
    }

    @ListField(fields = {
            @Field(title = "А3", order = 400,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 4 # cell 0 4")
    })
    @ManyToOne
    public DeviceParameterNames getAe3_name() {
        return ae3_name;
    }

    public void setAe3_name(DeviceParameterNames ae3_name) {
        this.ae3_name = ae3_name;
    }

    // A4: order 500, row 5; the same step applies through A9.
    @ListField(fields = {
            @Field(title = "А4", order = 500,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 5 # cell 0 5")
    })
    @ManyToOne
    public DeviceParameterNames getAe4_name() {
        return ae4_name;
    }

    public void setAe4_name(DeviceParameterNames ae4_name) {
        this.ae4_name = ae4_name;
    }

    @ListField(fields = {
            @Field(title = "А5", order = 600,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 6 # cell 0 6")
    })
    @ManyToOne
    public DeviceParameterNames getAe5_name() {
        return ae5_name;
    }

    public void setAe5_name(DeviceParameterNames ae5_name) {
        this.ae5_name = ae5_name;
    }

    @ListField(fields = {
            @Field(title = "А6", order = 700,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 7 # cell 0 7")
    })
    @ManyToOne
    public DeviceParameterNames getAe6_name() {
        return ae6_name;
    }

    public void setAe6_name(DeviceParameterNames ae6_name) {
        this.ae6_name = ae6_name;
    }

    @ListField(fields = {
            @Field(title = "А7", order = 800,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 8 # cell 0 8")
    })
    @ManyToOne
    public DeviceParameterNames getAe7_name() {
        return ae7_name;
    }

    public void setAe7_name(DeviceParameterNames ae7_name) {
        this.ae7_name = ae7_name;
    }

    @ListField(fields = {
            @Field(title = "А8", order = 900,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 9 # cell 0 9")
    })
    @ManyToOne
    public DeviceParameterNames getAe8_name() {
        return ae8_name;
    }

    public void setAe8_name(DeviceParameterNames ae8_name) {
        this.ae8_name = ae8_name;
    }

    // A9 is the last analog row (order 1000, row 10). Order 1100 belongs to the radio field, so
    // any added analog slot needs an order below that.
    @ListField(fields = {
            @Field(title = "А9", order = 1000,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true, propertiesLayout = "0:PanelA#cell 1 10 # cell 0 10")
    })
    @ManyToOne
    public DeviceParameterNames getAe9_name() {
        return ae9_name;
    }

    public void setAe9_name(DeviceParameterNames ae9_name) {
        this.ae9_name = ae9_name;
    }
    // The radio field has an empty title and sits in order between the two blocks. propertiesField
    // pairs the key ae with PanelA and de with PanelD, and NameWorkingHoursChange runs when the
    // selection changes.
    @ListField(fields = {
            @Field(title = "", order = 1100,
                    viewer = MRadioButtonViewer.class,
                    propertiesField = {"ae=0:PanelA", "de=0:PanelD"},
                    changeAction = NameWorkingHoursChange.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0")
    })

    public String  getNameWorkingHours() {
        return nameWorkingHours;
    }

    public void setNameWorkingHours(String nameWorkingHours) {
        this.nameWorkingHours = nameWorkingHours;
    }

    // D0 opens PanelD with its caption and a width of 350, mirroring A0 for PanelA; the later
    // discrete fields only refer to PanelD and their row.
    @ListField(fields = {
            @Field(title = "Д0", order = 1200,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD/wrap 2/Дискретные входы/#cell 1 1, w 350# cell 0 1")
    })
    @ManyToOne
    public DeviceParameterNames getDe0_name() {
        return de0_name;
    }

    public void setDe0_name(DeviceParameterNames de0_name) {
        this.de0_name = de0_name;
    }

    // Discrete fields reuse the analog scheme, offset by 1100 in order: D1 gets order 1300 and row
    // 2.
    @ListField(fields = {
            @Field(title = "Д1", order = 1300,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 2 # cell 0 2")
    })
    @ManyToOne
    public DeviceParameterNames getDe1_name() {
        return de1_name;
    }

    public void setDe1_name(DeviceParameterNames de1_name) {
        this.de1_name = de1_name;
    }

    @ListField(fields = {
            @Field(title = "Д2", order = 1400,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 3 # cell 0 3")
    })
    @ManyToOne
    public DeviceParameterNames getDe2_name() {
        return de2_name;
    }

    public void setDe2_name(DeviceParameterNames de2_name) {
        this.de2_name = de2_name;
    }

    @ListField(fields = {
            @Field(title = "Д3", order = 1500,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 4 # cell 0 4")
    })
    @ManyToOne
    public DeviceParameterNames getDe3_name() {
        return de3_name;
    }

    public void setDe3_name(DeviceParameterNames de3_name) {
        this.de3_name = de3_name;
    }

    @ListField(fields = {
            @Field(title = "Д4", order = 1600,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 5 # cell 0 5")
    })
    @ManyToOne
    public DeviceParameterNames getDe4_name() {
        return de4_name;
    }

    public void setDe4_name(DeviceParameterNames de4_name) {
        this.de4_name = de4_name;
    }

    // D5: order 1700, row 6.
    @ListField(fields = {
            @Field(title = "Д5", order = 1700,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 6 # cell 0 6")
    })
    @ManyToOne
    public DeviceParameterNames getDe5_name() {
        return de5_name;
    }

    public void setDe5_name(DeviceParameterNames de5_name) {
        this.de5_name = de5_name;
    }

    @ListField(fields = {
            @Field(title = "Д6", order = 1800,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 7 # cell 0 7")
    })
    @ManyToOne
    public DeviceParameterNames getDe6_name() {
        return de6_name;
    }

    public void setDe6_name(DeviceParameterNames de6_name) {
        this.de6_name = de6_name;
    }

    @ListField(fields = {
            @Field(title = "Д7", order = 1900,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 8 # cell 0 8")
    })
    @ManyToOne
    public DeviceParameterNames getDe7_name() {
        return de7_name;
    }

    public void setDe7_name(DeviceParameterNames de7_name) {
        this.de7_name = de7_name;
    }

    @ListField(fields = {
            @Field(title = "Д8", order = 2000,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 9 # cell 0 9")
    })
    @ManyToOne
    public DeviceParameterNames getDe8_name() {
        return de8_name;
    }

    public void setDe8_name(DeviceParameterNames de8_name) {
        this.de8_name = de8_name;
    }

    // D9 closes the discrete block (order 2100, row 10); orders from 2200 on belong to the
    // trailing fields.
    @ListField(fields = {
            @Field(title = "Д9", order = 2100,
                    viewer = FRCBaseDirectoryViewer.class,
                    emptyItemPresent = true,
                    propertiesLayout = "0:PanelD#cell 1 10 # cell 0 10")
    })
    @ManyToOne
    public DeviceParameterNames getDe9_name() {
        return de9_name;
    }

    public void setDe9_name(DeviceParameterNames de9_name) {
        this.de9_name = de9_name;
    }

    // No viewer is named, so the default editor for a Double is used; the field is placed at row
    // 14, outside both panels.
    @ListField(fields = {
            @Field(
                    title = "Мин.значение",
                    order = 2200,


                    emptyItemPresent = true,
                    propertiesLayout = "0:4/fill/n/#cell 1 14 # cell 0 14")

    })
    public Double getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(Double limitValue) {
        this.limitValue = limitValue;
    }

    // The checkbox is last in order (2500) and sits at row 20; a primitive boolean cannot be null,
    // so it always reads true or false.
    @ListField(fields = {
            @Field(
                    title = "Обнулять входы, для которых не указаны датчики, и учет моточасов",
                    order = 2500, propertiesLayout = "0:4/fill/n/#cell 1 20 # cell 0 20")
    })public boolean isPermissionClearEntrances() {
        return permissionClearEntrances;
    }

    public void setPermissionClearEntrances(boolean permissionClearEntrances) {
        this.permissionClearEntrances = permissionClearEntrances;
    }
}
