/*
 * Holds the state of the address-based crash import page: an import file name, a default road and
 * the list of parsed input rows. The viewer builds the page from the annotations, with a road
 * picker backed by the road directory viewer and a list panel whose menu carries the
 * PreimportCrashData and ImportSelectCrashData actions. ImportSelectCrashData reads the default
 * road and the selected rows from this object after the panel has pushed its edits into it.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.vms.ui.roads.RoadDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.RoadWA;

@ListView(views = {@View(title = "Импорт ДТП для адреса",actions = {},layoutKeys="tabSplitPercentLayoutManager") })
public class CrashDataImportForm extends CommonObjectWithKey{

	public CrashDataImportForm(String keyPage) {
		// The page key goes to the base class, which ties this form to the viewer page that opened
		// it.
		super(keyPage);
	}
	
	private String importFileName;

	public String getImportFileName() {
		return importFileName;
	}

	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName;
	}
	
	// Starts as an empty list, so the list panel and the import actions never see null unless
	// setItems(null) is called.
	private List<InputCrashData> items = new ArrayList<InputCrashData>();

	
	// The road chosen here is the fallback road id for imported rows whose geocoded point has no
	// nearby road; import is refused while it is null.
	@ListField(fields = {
			@Field(title="Дорога по умолчанию", order=100, content=RoadWA.class, viewer=RoadDirectoryViewer.class
						,propertiesLayout="01//n/spanx#w 200, cell 1 1# cell 0 1"
			)
	})
	public RoadWA getRoadWA() {
		return roadWA;
	}

	public void setRoadWA(RoadWA roadWA) {
		this.roadWA = roadWA;
	}
	private RoadWA roadWA;
	
	// Rows are shown in the lower half of a vertical split, and the list panel hosts the two
	// import actions that work on the selected rows.
	@ListField(fields = { 
			@Field(title="", order=200, viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.5", 
					panels = {
						@PanelField(name = "Основное меню", order = 10, actions = {
							    @ActionField(clazz=PreimportCrashData.class)						
							   ,@ActionField(clazz=ImportSelectCrashData.class)						
			}) 
	}, 
	content=InputCrashData.class					
	 )})
	public List<InputCrashData> getItems() {
		return items;
	}

	public void setItems(List<InputCrashData> items) {
		this.items = items;
	}


	

}
