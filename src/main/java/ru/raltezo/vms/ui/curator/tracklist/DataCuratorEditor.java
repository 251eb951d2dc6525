/*
 * Edits a DataCurator with its tracks (RouteData), the notes of the selected track (NoteRoute) and
 * a map. Track and note lists are arrays, so removing or inserting builds a list copy and writes
 * back a new array. selectRoute, selectNote and the copied note form shared state that the list
 * viewers, buttons and map read and change. beforeShow sets which actions are visible, and the
 * selectIn methods push the current selection into the tables.
 */
package ru.raltezo.vms.ui.curator.tracklist;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.curator.tracklist.buttons.AdderNote;
import ru.raltezo.vms.ui.curator.tracklist.buttons.CopyNote;
import ru.raltezo.vms.ui.curator.tracklist.buttons.OkSave;
import ru.raltezo.vms.ui.curator.tracklist.buttons.PasteNote;
import ru.raltezo.vms.ui.curator.tracklist.buttons.PlayNoteEditor;
import ru.raltezo.vms.ui.curator.tracklist.buttons.Remover;
import ru.raltezo.vms.ui.curator.tracklist.map.MapValueWithTrackCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.viewers.ListViewerNoteRoute;
import ru.raltezo.vms.ui.curator.tracklist.viewers.ListViewerRouteData;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;

/** 
 * Редактирование данных трекЛиста или трека
 *
 */
@ListView(views = {@View(title = "", 
	   actions = {  @ActionViewer(clazz = OkSave.class),
				    @ActionViewer(clazz = Cancel.class)
				   } , layoutKeys="tabSplitPercentLayoutManager")})
public class DataCuratorEditor extends CommonObjectWithKey{
	// Most getters delegate to this entity, so it must be non-null before the panel reads them.
	DataCurator dataCurator;
	// The map value is built in the constructor and holds a back-reference to this editor.
	MapValueWithTrackCuratorEditor value;
	
	// Builds the suffix for pasted file names. For example, 7 seconds and 42 milliseconds give
	// "_07042".
	SimpleDateFormat dfsS = new SimpleDateFormat("_ssSSS");

	public DataCuratorEditor(String keyPage, DataCurator dc){
		super(keyPage);
		this.dataCurator = dc;
		
		// The first two values and the third, taken as an int, are passed to the map value; the
		// array must hold at least three entries.
		Double[] centr =  CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		value = new MapValueWithTrackCuratorEditor(centr[0], centr[1], centr[2].intValue());
		value.setDataCuratorEditor(this);
	}
	
	public DataCurator getDataCurator() {
		return dataCurator;
	}

	public void setDataCurator(DataCurator dataCurator) {
		this.dataCurator = dataCurator;
	}

	@ListField(fields = @Field(title = "Наименование", order = 10, propertiesLayout = "Split1/h/l/0.3:m1#wrap")) 
	public String getName() {
		return dataCurator.getName();
	}

	public void setName(String name) {
		dataCurator.setName(name);
	}
	
	@ListField(fields = @Field(title = "Автор", readOnly = true, order = 20, propertiesLayout = "Split1/h/l/0.3:m1#wrap"))
	 public String getOwner(){
		// Requires a non-null owner; a DataCurator without one throws NullPointerException here.
		return  dataCurator.getOwner().getName();
	}
			

	
	@ListField(fields = @Field(title = "",   order = 100,
			viewer = ListViewerRouteData.class, 
			propertiesLayout = "Split1/h/l/0.3:m1#spanx 2,wrap#spanx 2,wrap",
			content=RouteData.class,
			panels = @PanelField(name = "Основное меню", order =10, actions = {
			  @ActionField(clazz = Remover.class),
	   			})
		))
	 public RouteData[] getRouteData(){
		return  dataCurator.getData();
	}
	
	// List.remove drops only the first element equal to rd. If rd is absent, the same tracks are
	// written back. Null data becomes an empty array.
	public void removeRouteData(RouteData rd){
		List<RouteData> l = new ArrayList<RouteData>();
		if(getRouteData() != null)
			for(RouteData r: getRouteData()){
				l.add(r);
			}
		l.remove(rd);
		dataCurator.setData(l.toArray(new RouteData[0]));
	}
	
	// The note table shows only the notes of the track held in selectRoute.
	@ListField(fields = @Field(title = "",   order = 200,
			viewer = ListViewerNoteRoute.class, 
			propertiesLayout = "Split1/h/l/0.3:m1#spanx 2,wrap#spanx 2,wrap",
			content=NoteRoute.class,
			panels = @PanelField(name = "Основное меню", order =10, actions = {
					  @ActionField(clazz = PlayNoteEditor.class),
					  @ActionField(clazz = CopyNote.class),
					  @ActionField(clazz = PasteNote.class),
					  @ActionField(clazz = AdderNote.class),
			  		  @ActionField(clazz = Remover.class),
			   })))
	 public NoteRoute[] getNoteRoutes(){
		if(selectRoute == null)return null;
		return selectRoute.getNotes();
	}

	// Requires a selected track: with selectRoute null, getSelectRoute().setNotes throws
	// NullPointerException.
	public void removeNoteRoutes(NoteRoute nr){
		List<NoteRoute> l = new ArrayList<NoteRoute>();
		if(getNoteRoutes() != null)
			for(NoteRoute r: getNoteRoutes()){
				l.add(r);
			}
		l.remove(nr);
		getSelectRoute().setNotes(l.toArray(new NoteRoute[0]));
	}
	
	// Clipboard note, set through setCopy and read by pasteNote.
	private NoteRoute copy;
	
	public NoteRoute getCopy() {
		return copy;
	}

	public void setCopy(NoteRoute copy) {
		this.copy = copy;
	}

	// The note is appended last, marked edited, and becomes the selected note; a selected track is
	// required.
	public void insertNote(NoteRoute nr){
		List<NoteRoute> l = new ArrayList<NoteRoute>();
		if(getNoteRoutes() != null)
			for(NoteRoute r: getNoteRoutes()){
				l.add(r);
			}
		nr.setEdited(true);
		l.add(nr);
		getSelectRoute().setNotes(l.toArray(new NoteRoute[0]));
		selectNote = nr;
	}

	//Копирует файл скопированной заметки под новым именем и добавляет заметку в выбранный трек
	public boolean pasteNote(){
		// Returns false when nothing was copied or no track is selected; otherwise the note is
		// inserted and true is returned.
		if(copy == null || getSelectRoute() == null)return false;
		NoteRoute nr = new NoteRoute();
				
		// The path is split at its last backslash, so "d\\a.wav" gives name "a.wav" and directory
		// "d". A path without a backslash makes substring(0, -1) throw.
		String name = copy.getPath().substring(copy.getPath().lastIndexOf("\\")+1);
		String pathSource = copy.getPath().substring(0, copy.getPath().lastIndexOf("\\"));
		String nameNew = name + dfsS.format(new Date());
		
		// The suffix goes before the first dot: "a.wav" becomes "a_07042.wav" and "a.b.wav"
		// becomes "a_07042.b.wav". A name without a dot just gets the suffix appended.
		if(name.indexOf(".") > -1)
			nameNew = name.substring(0, name.indexOf(".")) + dfsS.format(new Date()) + name.substring(name.indexOf("."),name.length()) ;
		
		File fileSource = CuratorTrackList.filePath(copy.getPath());
		
		// The copy is written in the resolved source file's directory, up to and including its
		// last backslash, under the new name.
		String dest = fileSource.getAbsoluteFile().getPath().substring(0, fileSource.getAbsoluteFile().getPath().lastIndexOf("\\")+1) +  nameNew;
		
		try {
			// If the destination can't be opened, the stack trace is printed and the note is still
			// added below.
			OutputStream out = new DataOutputStream(new FileOutputStream(new File(dest)));
			FileUtils.copy(fileSource, new BufferedOutputStream(out));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		// The stored path keeps the copied note's own directory text, not the resolved one.
		nr.setPath(pathSource + File.separator + nameNew);
		nr.setType(copy.getType());
		insertNote(nr);
		return true;
	}
	
	//Выбранный трек
	RouteData selectRoute;
	public RouteData getSelectRoute() {
		return selectRoute;
	}

	// Changing the track resets the note selection to that track's first note, or to null when it
	// has none.
	public void setSelectRoute(RouteData selectRoute) {
		this.selectRoute = selectRoute;
		selectNote = null;
		if(selectRoute != null)
			if(selectRoute.getNotes() != null && selectRoute.getNotes().length > 0 )
				setSelectNote(selectRoute.getNotes()[0]);
	}

	//Выбранная заметка
	private NoteRoute selectNote;
	
	public NoteRoute getSelectNote() {
		return selectNote;
	}

	public void setSelectNote(NoteRoute selectNote) {
		this.selectNote = selectNote;
	}
	
	// Visibility is first reset to shown for OkSave and every note action, so the outcome depends
	// only on the current dataCurator. For a curator that already has an id, OkSave and every note
	// action except PlayNoteEditor are then hidden.
	public void beforeShow(PanelContext pc){
		FieldPresentation<?> fp = pc.getPanel().getPresentatorForName("noteRoutes");
		BigContentViewer v = (BigContentViewer) fp.getViewer();
        pc.getPanel().setVisibleToAction(OkSave.class, true);
 		for(Object bva: v.getActions()){
			BeanViewerAction<ViewerContext> a = (BeanViewerAction<ViewerContext>) bva;
				v.getFactory().setVisibleObject(v.getActionsMap().get(a), true);
				a.setVisible(true);				
		} 		
 		
 		if(dataCurator != null  && dataCurator.getId() != null){
 			 pc.getPanel().setVisibleToAction(OkSave.class, false);
 	 		for(Object bva: v.getActions()){ 			
				if(bva instanceof PlayNoteEditor)continue;
						BeanViewerAction<ViewerContext> a = (BeanViewerAction<ViewerContext>) bva;
						v.getFactory().setVisibleObject(v.getActionsMap().get(a), false);
						a.setVisible(false);
	 		} 		
 		}
 		
		((MapViewerDataCuratorEditor)pc.getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();
	}
	
	// The row is found by reference identity. If the note isn't in the selected track, the table
	// selection is left unchanged; with no selected note, it is cleared.
	public void selectInListNotes(PanelContext pc){
		if(selectNote != null){
			int k = 0;
			while (k  < getNoteRoutes().length &&  getNoteRoutes()[k] != selectNote)k++;				
			if(k  < getNoteRoutes().length)
				((ListViewer)pc.getPanel().getPresentatorForName("noteRoutes").getViewer()).getTM().setSelectedRows(new int[]{k});
		}else
		((ListViewer)pc.getPanel().getPresentatorForName("noteRoutes").getViewer()).getTM().clearSelection();
	}
	
	// The track row is selected first, then the note table is synced. The note step runs even when
	// the track isn't found.
	public void selectedInListRoute(PanelContext pc){
		if(selectRoute ==null)
			((ListViewer)pc.getPanel().getPresentatorForName("routeData").getViewer()).getTM().clearSelection();
		else{
			int k = 0;
			while (k  < getRouteData().length &&  getRouteData()[k] != selectRoute)k++;				
			if(k  < getRouteData().length)
				((ListViewer)pc.getPanel().getPresentatorForName("routeData").getViewer()).getTM().setSelectedRows(new int[]{k});
			selectInListNotes(pc);
		}
	}
	
	
	// Searches every track for the one holding this exact note object; the labelled break stops at
	// the first match. If none holds it, selectRoute stays null and the track selection is
	// cleared.
	public void setSelectNote(NoteRoute nr, PanelContext pc){
		setSelectNote(nr);
		selectRoute = null;
		if(nr != null)
		L1:	for(RouteData rd: getRouteData()){
			if(rd.getNotes() != null)
				for(NoteRoute n: rd.getNotes()){
					if(n == nr){
						selectRoute = rd;
						break L1;
					}
				}			
		}
		selectedInListRoute(pc);
	}
	
	// The map occupies the right 70% of the split and is redrawn through the viewer that
	// beforeShow zooms to the tracks.
	@ListField(fields = @Field(title = "", readOnly = true, order = 1500, 
	   				  viewer = MapViewerDataCuratorEditor.class, 
	   				  propertiesLayout = "Split1/h/r/0.7"))//Задаем размеры отображения значения
    public MapValueWithTrackCuratorEditor getValue() {
	   return value;
	}
}
