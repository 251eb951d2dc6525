/*
 * Dialog model that asks which kind of note to add, showing the type property with a radio-button
 * viewer. Type starts as audio; AdderNote reads it after OK, handling text one way and any other
 * value as a file to pick.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.vms.ui.curator.tracklist.viewers.RadioTypeViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.CommonMessage;

@ListView(views = {
        @View(title = "", layoutKeys = {"tabSplitPercentLayoutManager"})
})
public class AdderMessage extends CommonMessage {

    public String getTitle() {
        return "Параметры заметки";
    }

    String type = "audio";

    @ListField(fields = {@Field(title = "Выберите тип заметки", propertiesLayout = "#wrap#wrap", viewer = RadioTypeViewer.class)})
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
