/*
 * Holds the input of the warrant-creation dialog: a target date and a day-of-week number, which
 * the annotations lay out as a date picker and a weekday list. The constructor derives the weekday
 * from the date, and OKCreateConductorWarrant later reads both values back through the getters.
 */
package ru.raltezo.vms.ui.conductor.warrant;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.warrant.DayInDateCreateWarrantChange;
import ru.raltezo.vms.ui.warrant.DaysDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

@ListView(views = {
    @View(title = "Создание нарядов", actions = { 
            @ActionViewer(clazz = OKCreateConductorWarrant.class),
            @ActionViewer(clazz = Cancel.class)   
    })                
})
public class CreateConductorWarrantForm {
    private Date createDate;
    // Weekday number as used by Calendar; the constructor always overwrites this, so the 0 default
    // only returns if setDay(0) is called, and the OK action treats 0 as no weekday.
    private int day = 0;
    public CreateConductorWarrantForm(Date createDate) {
        super();
        this.setCreateDate(createDate);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the weekday list starts on
        // the passed date's weekday.
        Calendar c = Calendar.getInstance();
        c.setTime(createDate);
        this.setDay(c.get(Calendar.DAY_OF_WEEK));
        
    }
    
    // Changing the date runs DayInDateCreateWarrantChange, which is the hook for keeping the
    // weekday in step with a new date.
    @ListField(fields = { 
            @Field(title = "Дата наряда ", order = 10, viewer = DateWithButton.class, 
                    propertiesUI = "format=dd.MM.yyyy", 
                    propertiesLayout = "0#w 125",
                    changeAction=DayInDateCreateWarrantChange.class) })
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
    
    @ListField(fields = { @Field(title = "По дню недели ", order = 20, viewer=DaysDirectoryViewer.class) })
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

}
