/*
 * Holds the list of police posts shown on a list page. The class-level annotation lays the page
 * out as a titled view with OK and Cancel actions. The getter's annotation places the list on a
 * split panel with a search button and a filter panel bound to a PolicePostSearchCriteria. The
 * constructor builds the list as an ObjectUIList tied to the page key, and PolicePostViewer relies
 * on that type.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost;

@ListView(views = {
        @View(title = "Список постов", layoutKeys = "tabSplitPercentLayoutManager", keyView = "filterInList",
                actions = {
                        @ActionViewer(clazz = OKDirectoryList.class),
                        @ActionViewer(clazz = Cancel.class)
                })})
public class PolicePostList extends CommonObjectWithKey {

    // PolicePostViewer casts this value back to ObjectUIList to reach its search criteria and
    // selection, so a list passed to setItems has to be one as well.
    private List<PolicePost> items;

    public PolicePostList(String keyPage) {
        super(keyPage);
        items = new ObjectUIList<PolicePost>(PolicePost.class, keyPage);

    }

    // Uses the same keyView, filterInList, as the class-level view and the page that
    // PolicePostViewer opens.
    @ListField(fields = @Field(propertiesLayout = "Split1/v/l/0.8", title = "", keyView = "filterInList", order = 10, viewer = ListViewer.class,
            panels = {
                    @PanelField(name = "Основное меню", order = 10, actions =
                    @ActionField(clazz = SearchButton.class)
                    ),
                    @PanelField(name = "Фильтр", order = 40, classView = @ClassView(extractor = ExtractorSearchCrteria.class, clazz = PolicePostSearchCriteria.class, name = "sc"))
            }
            , content = PolicePost.class))
    public List<PolicePost> getItems() {
        return items;
    }

    public void setItems(List<PolicePost> items) {
        this.items = items;
    }

}
