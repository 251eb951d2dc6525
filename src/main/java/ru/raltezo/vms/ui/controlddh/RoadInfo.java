/*
 * Read-only display bean for one road: its name, lot, importance group, organisation name and a
 * nested list of work records. Each getter's annotation supplies the column title, order and
 * read-only flag. The four text fields share order 20, and the work list comes at order 30 in a
 * ListViewer with RoadJobInfo rows. Values are only stored and returned, never computed.
 */
package ru.raltezo.vms.ui.controlddh;

import java.util.List;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;

/**
 * A single view with an empty layout key and no actions, so the page only displays data.
 */
@ListView(views = {
    @View(
        title = "Информация о дороге",
        layoutKeys = "",
        actions = {
        }
    )
	
})
public class RoadInfo {
	
	String name;
	String lot;
	String group;
	// Shown under the organisation-name title, not under a group title.
	String primaryGroup;
	List<RoadJobInfo> list;
	
	// Uses the same order value, 20, as the next three fields.
	@ListField(
    fields = {
        @Field(
            title = "Название дороги", order = 20,
            readOnly = true
        )
    }
)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@ListField(
    fields = {
        @Field(
            title = "Лот", order = 20,
            readOnly = true
        )
    }
)
	public String getLot() {
		return lot;
	}
	public void setLot(String lot) {
		this.lot = lot;
	}
	@ListField(
    fields = {
        @Field(
            title = "Группа эксплуатационной важности", order = 20,
            readOnly = true
        )
    }
)
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	@ListField(
    fields = {
        @Field(
            title = "Название организации", order = 20,
            readOnly = true
        )
    }
)
	public String getPrimaryGroup() {
		return primaryGroup;
	}
	public void setPrimaryGroup(String primaryGroup) {
		this.primaryGroup = primaryGroup;
	}
	// Shown through ListViewer with RoadJobInfo as the row type; the list is returned exactly as
	// set.
	@ListField(
    fields = {
        @Field(
            title = "Факт выполнения работ", order = 30,
            readOnly = true, viewer = ListViewer.class,
            content = RoadJobInfo.class
        )
    }
)
	public List<RoadJobInfo> getList() {
		return list;
	}
	
	// Stored as given, with no copy and no null check.
	public void setList(List<RoadJobInfo> list) {
		this.list = list;
	}
}
