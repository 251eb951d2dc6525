/*
 * Backs a list view of the VMS event log. items is an asynchronous ObjectUIList of EventLogUI; its
 * search criteria is edited through the filter panel and run by the search button.
 */
package ru.raltezo.vms.ui.event;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.EventLogSearchCriteria;
import ru.branerix.ws.objects.events.EventLogUI;

@ListView(views = @View(title = "Журнал событий VMS", actions = {}))
public class EventLogUIList {

    private List<EventLogUI> items = new ObjectUIList<EventLogUI>(
            EventLogUI.class);

    public EventLogUIList() {
        // The criteria object belongs to the list, so the dates set here shape its first search.
        EventLogSearchCriteria sc = (EventLogSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        // Begin and end are both set to the moment of construction, so the initial window covers a
        // single instant until the user widens it in the filter.
        sc.setBeginDate(new Date());
        sc.setEndDate(new Date());
    }


    // The editor button opens on double click; the filter panel is bound by the name "sc" to the
    // list's EventLogSearchCriteria through ExtractorSearchCrteria.
    @ListField(fields = @Field(title = "События", panels = {@PanelField(actions = {
            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
            @ActionField(clazz = SearchButton.class)
    }),
            @PanelField(
                    name = "Фильтр",
                    order = 30, classView =
                    @ClassView(name = "sc",
                            clazz = EventLogSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
            )
    }, content = EventLogUI.class))
    public List<EventLogUI> getItems() {
        return items;
    }

    public void setItems(List<EventLogUI> items) {
        this.items = items;
    }

}
