/*
 * Backs a curator track screen: the bean viewer lays out its annotated getters as a date range, a
 * server-load button, a list of curator data, a list of notes, a status line, a progress bar and a
 * map. Route files in XML are read with JAXB into DataCurator objects, and the XML and its media
 * are moved from the source folder into a per-user folder under localPath, with the note paths
 * rewritten to that folder. importData drops a flag file into the remembered source folder, then
 * waits for the flag in one thread and imports the older XML files in another. The server button
 * and runUpdate replace list entries with server copies. listDataCurator is the shared state:
 * refreshInfoPoint rebuilds listNotes from it after each change, and runUpload sends edited note
 * files by HTTP PUT and renames them locally.
 */
package ru.raltezo.vms.ui.curator.tracklist;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.curator.tracklist.buttons.AddDataFromServer;
import ru.raltezo.vms.ui.curator.tracklist.buttons.AdderRoute;
import ru.raltezo.vms.ui.curator.tracklist.buttons.EditDataCurator;
import ru.raltezo.vms.ui.curator.tracklist.buttons.ImportTrack;
import ru.raltezo.vms.ui.curator.tracklist.buttons.PlayNote;
import ru.raltezo.vms.ui.curator.tracklist.buttons.SaveDataCurator;
import ru.raltezo.vms.ui.curator.tracklist.map.MapValueWithTrackCurator;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCurator;
import ru.raltezo.vms.ui.curator.tracklist.parsing.FileTrk;
import ru.raltezo.vms.ui.curator.tracklist.parsing.MetaData;
import ru.raltezo.vms.ui.curator.tracklist.parsing.Nddata;
import ru.raltezo.vms.ui.curator.tracklist.parsing.OnlyExt;
import ru.raltezo.vms.ui.curator.tracklist.parsing.PointData;
import ru.raltezo.vms.ui.curator.tracklist.viewers.ListViewerDataCurator;
import ru.raltezo.vms.ui.curator.tracklist.viewers.ListViewerNotes;
import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapValueWithTrackNew;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.vms.DataCuratorWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.DataCuratorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;

/**
 * Holds the screen state for one workplace page; the bean viewer reads it through the annotated
 * getters, whose order values set each field's position in the layout.
 */
@ListView(views = { @View(title = "", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })
public class CuratorTrackList extends CommonObjectWithKey {

	// Formats track names and parses the sentinel bounds that the min/max searches start from.
	public static SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

	// First pattern tried for a point's nav_datetime, with a dot before the milliseconds; the
	// quoted Z is matched as text, so the time is read in the JVM default zone.
	private static SimpleDateFormat dfSource = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	// Fallback tried when the first pattern fails, for timestamps with a colon before the
	// milliseconds.
	private static SimpleDateFormat dfSource1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'");

	// Names the per-import destination folder as min-max, e.g. yyyyMMdd_081500-yyyyMMdd_094005 for
	// points from 08:15:00 to 09:40:05 on one day.
	public static SimpleDateFormat dfYMD = new SimpleDateFormat("yyyyMMdd_HHmmss");
	// Millisecond stamp added to uploaded file names, so repeated uploads of the same name get
	// distinct server names.
	public static SimpleDateFormat dfYMDS = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
	// Created once when the class loads, from the current SOAP connection; it supplies the upload
	// URL.
	public static SecurityWSProxy securityProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	// Lists and refetches DataCurator records for every instance of the screen.
	public static DataCuratorWSProxy dataCuratorWSProxy = CurrentProxyFactory.getProxy(DataCurator.class);
	// Stores the remembered source path as a workplace parameter.
	public static SystemParameterListWSProxy systemParameterListWSProxy = CurrentProxyFactory
			.getProxy(SystemParameterList.class);

	// Map model built in the constructor from coord and linked back to this object; clearData
	// empties it.
	MapValueWithTrackCurator mapValueWithTrackNew;

	// Remembered folder of route files; importData reads from it, and readRouteFile compares each
	// new folder with it.
	String pathSource;

	String mess = "";

	// Runtime parameters of the workplace; stays null when the page has no workplace id.
	HashMap<String, String> sp = null;

	// Source paths waiting to be moved, keyed by "xml", "audio", "image", "video" or "text"; each
	// media list is emptied as its files are moved.
	HashMap<String, List<String>> listFiles = new HashMap<String, List<String>>();
	// Static, so all instances share it; in this class it is assigned only in the constructor's
	// workplace branch.
	public static String localPath = null;
	// Static copy of the PathToDataOnTablet parameter, handed to pathSource at the end of the
	// constructor.
	public static String pathToData = null;
	// Folder of the route file being read; set by readRouteFile and saved by okSavePath.
	public static String currentPathToData;
	// When true, a different source folder is confirmed in a dialog; when false it is saved
	// without asking.
	boolean toAsk = false;

	// Three values from CoordinatesDownTown; the third is passed to the map as an int.
	Double[] coord;

	static Logger logger = Logger.getLogger(CuratorTrackList.class);

	// Reads the workplace parameters and creates a fresh temporary folder for localPath, falling
	// back to the JVM temp folder if that fails. A ShowTrackCurator value of 1 turns the track
	// display on and any other number turns it off; a non-numeric value throws
	// NumberFormatException out of the constructor. The date range comes from PeriodDateClass, and
	// the map is built from coord.
	public CuratorTrackList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);

		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));

			try {
				localPath = Files.createTempDirectory("tmp").toAbsolutePath().toUri().getPath();
			} catch (IOException e) {
				localPath = System.getProperty("java.io.tmpdir");
			}

			if (sp.get("PathToDataOnTablet") != null) {
				pathToData = sp.get("PathToDataOnTablet");
			}
			if (sp.get("ShowTrackCurator") != null) {
				Integer showT = Integer.parseInt(sp.get("ShowTrackCurator"));
				getShowTrack().setShow(showT.intValue() == 1);
			}
			coord = CoordinatesDownTown.getCoordinatesDownTown(sp);
		} else {
			coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		}

		// Because localPath is static, without a workplace id it is non-null only if an earlier
		// instance set it; when it is null the user sees an error and construction fails.
		if (localPath == null) {
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка",
					new String[] { " Необходимо установить параметр LocalPath4DataCurators\n"
							+ "Путь в локальной файловой системе для данных куратора" }), new BeanViewerAction[] {
									new MessageOKButton() });
			throw new ExceptionInConstructor();
		}

		PeriodDateClass pd = new PeriodDateClass(sp);
		this.dateFrom = pd.getFirstDate();
		this.dateTill = pd.getLastDate();
		mapValueWithTrackNew = new MapValueWithTrackCurator(coord[0], coord[1], coord[2].intValue());
		mapValueWithTrackNew.setCuratorTrackList(this);
		this.setPathSource(pathToData);
	}

	// Start of the search range; readRouteFile moves it earlier so it covers each imported track.
	private Date dateFrom;

	@ListField(fields = {
			@Field(title = "С  ", order = 10, viewer = DateWithoutButton.class, propertiesLayout = "Split1/h/l/0.3:m1:0/fillx, ins 0/n/wrap,spanx# w 100", propertiesUI = "format=dd.MM.yyyy") })
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	// Returns the same Date as getDateFrom; the two fields show its date part and its time part
	// separately.
	@ListField(fields = {
			@Field(title = "", order = 20, viewer = TimeFormatViewer.class, propertiesLayout = "Split1/h/l/0.3:m1:0#w 105,wrap", propertiesUI = "format=HH:mm:ss") })
	public Date getTimeFrom() {
		return dateFrom;
	}

	// Keeps the day of the current dateFrom and takes the hour, minute and second from the
	// argument, while the milliseconds stay as they were. For example, a dateFrom of day D at
	// 00:00:00 and an argument at 14:30:15 give day D at 14:30:15. dateFrom must already be set.
	public void setTimeFrom(Date dateFrom) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();

		c1.setTime(this.getDateFrom());
		c2.setTime(dateFrom);

		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateFrom = c1.getTime();
	}

	// End of the search range; readRouteFile moves it later so it covers each imported track.
	private Date dateTill;

	@ListField(fields = {
			@Field(title = "по ", order = 30, viewer = DateWithoutButton.class, propertiesLayout = "Split1/h/l/0.3:m1:0#w 100", propertiesUI = "format=dd.MM.yyyy") })
	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	// Same Date as getDateTill, shown with a time-only viewer.
	@ListField(fields = {
			@Field(title = "", order = 40, viewer = TimeFormatViewer.class, propertiesLayout = "Split1/h/l/0.3:m1:0# w 105,wrap", propertiesUI = "format=HH:mm:ss") })
	public Date getTimeTill() {
		return dateTill;
	}

	// Same merge as setTimeFrom, applied to dateTill.
	public void setTimeTill(Date dateTill) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();

		c1.setTime(this.getDateTill());
		c2.setTime(dateTill);

		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateTill = c1.getTime();
	}

	// Replaces listDataCurator with the server's records in the current range, then refreshes each
	// record in a background thread.
	BeanViewerAction<ViewerContext> btLoadDataFromServer = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			// Copies the edited date fields into this object before dateFrom and dateTill are
			// read.
			this.getContext().getParentContext().getPanel().updateMainObject();

			DataCuratorSearchCriteria sc = (DataCuratorSearchCriteria) dataCuratorWSProxy._getSearchCriteriaTemplate();
			// No page limit, so every record in the range comes back.
			sc.setCount(Integer.MAX_VALUE);
			sc.setDateFrom(dateFrom);
			sc.setDateTill(dateTill);
			Object[] oo = dataCuratorWSProxy.getList(InitializedVariable.context, sc).getObjList();

			// Cleared even when the server returns null, which leaves an empty list.
			listDataCurator.clear();
			if (oo != null) {
				for (Object o : oo) {
					DataCurator d = (DataCurator) o;
					listDataCurator.add(d);
				}
			}

			// runUpdate makes one server call per entry, so it runs off the calling thread;
			// passing null refreshes every entry.
			new Thread(new Runnable() {

				@Override
				public void run() {
					runUpdate(getContext().getParentContext(), null);
				}
			}).start();

		}

		@Override
		public String getIcon() {
			return ResourceString.btLoadfromDBImage;
		}

		@Override
		public String getHint() {
			return "Загрузить данные с сервера";
		}

		@Override
		public String getName() {
			return "Загрузить данные с сервера";
		}
	};

	@ListField(fields = { @Field(title = "", order = 50, propertiesLayout = "Split1/h/l/0.3:m1:0#spanx", viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getBtLoadDataFromServer() {
		return btLoadDataFromServer;
	}

	// Repaints only the progress bar bound to getStateTask.
	public void updateUIState(PanelContext pc) {
		pc.getPanel().updateUIForPresentatorName("stateTask");
	}

	// Repaints the map and the notes list.
	public void updateMap(PanelContext pc) {
		pc.getPanel().updateUIForPresentatorName("value");
		pc.getPanel().updateUIForPresentatorName("listNotes");
	}

	public void updateList(PanelContext pc) {
		pc.getPanel().updateUIForPresentatorName("listDataCurator");
	}

	// Starts a new task with progress from zero to max and shows mess in the status line; each
	// call replaces stateTask, so the bar follows the most recent task.
	private void runTask(int max, String mess, PanelContext pc) {
		stateTask = new StateTask();
		stateTask.setMaxProgress(max);
		stateTask.setCurrent(0);
		stateTask.setState(StateTask.run);
		this.setMess(mess);
		pc.getPanel().updateUIForPresentatorName("mess");
		updateUIState(pc);
	}

	// Stops the task and clears the status line.
	private void finishTask(PanelContext pc) {
		stateTask.setState(StateTask.stop);
		updateUIState(pc);

		this.setMess("");
		pc.getPanel().updateUIForPresentatorName("mess");

	}

	// Refetches entries of listDataCurator by id and writes each fetched copy back at the same
	// index. With newlist null every entry is refreshed; otherwise only entries that newlist
	// contains by equals are refreshed, and the progress maximum is newlist's size. Entries
	// without an id are left as they are but still count as progress. Notes are rebuilt after each
	// fetch, so the map and notes list repaint with the data refreshed so far.
	public void runUpdate(PanelContext pc, List<DataCurator> newlist) {
		if (listDataCurator != null) {
			runTask(newlist == null ? listDataCurator.size() : newlist.size(),
					"Идет обновление данных", pc);

			for (int i = 0; i < listDataCurator.size(); i++) {
				boolean update = true;
				if (newlist != null && !newlist.contains(listDataCurator.get(i))) {
					update = false;
				}
				if (update) {
					if (listDataCurator.get(i).getId() != null) {
						DataCurator dc = dataCuratorWSProxy.getCurrentObject(InitializedVariable.context,
								listDataCurator.get(i).getId());
						listDataCurator.set(i, dc);

						refreshInfoPoint();
					}
					stateTask.incCurrent();
					updateUIState(pc);
					updateMap(pc);
				}
			}
			finishTask(pc);
		}
		// Runs even when listDataCurator is null.
		pc.getPanel().updateUI();
	}

	// Holds the single flag that says whether the route line is drawn; it appears as a checkbox in
	// the curator list's menu panel.
	@ListView(views = { @View(title = "") })
	public static class ShowTrack {
		boolean show = true;

		@ListField(fields = { @Field(title = "Отображать путь", order = 0, showInManagerPanel = true, changeAction = ChangeAction.class) })
		public boolean isShow() {
			return show;
		}

		public void setShow(boolean show) {
			this.show = show;
		}

	}

	// Skips the update while the viewer is still initializing, so setting the value at startup
	// does not repaint. Otherwise it copies the checkbox into ShowTrack and repaints the "value"
	// presentator three context levels up.
	public static class ChangeAction extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			if (!initializing) {
				this.getContext().getParentContext().getPanel().updateMainObject();
				this.getContext().getParentContext()
						.getParentContext().getParentContext().getPanel().updateUIForPresentatorName("value");
			}
		}

	}

	// Supplies the classView with this object's own ShowTrack, taken from the object two context
	// levels above the panel manager, so the checkbox edits the instance the constructor
	// configured.
	public static class ExtractorShowButton extends Extractor {
		public Object extract(Object value, Class<?> clManager) {
			return ((CuratorTrackList) this.getPanelContextManager().getParentContext()
					.getParentContext().getObject()).getShowTrack();
		}

	}

	ShowTrack showTrack = new ShowTrack();

	public ShowTrack getShowTrack() {
		return showTrack;
	}

	// Entries shown in the curator list; the server button replaces them all, and readRouteFile
	// appends to them.
	List<DataCurator> listDataCurator = new ArrayList<DataCurator>();
	DataCurator selectDataCurator;

	@ListField(fields = {
			@Field(title = "", order = 1000, viewer = ListViewerDataCurator.class, propertiesLayout = "Split1/h/l/0.3:m1#spanx 2,wrap#wrap", content = DataCurator.class, panels = @PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = EditDataCurator.class), @ActionField(clazz = AdderRoute.class),
					@ActionField(clazz = ImportTrack.class),
					@ActionField(clazz = SaveDataCurator.class),
					@ActionField(clazz = AddDataFromServer.class)}, classView = {
							@ClassView(name = "showTrack", order = 100, clazz = ShowTrack.class, extractor = ExtractorShowButton.class) }))})
	public List<DataCurator> getListDataCurator() {
		return listDataCurator;
	}

	public DataCurator getSelectDataCurator() {
		return selectDataCurator;
	}

	public void setSelectDataCurator(DataCurator selectDataCurator) {
		this.selectDataCurator = selectDataCurator;
	}

	// Sets the selection and mirrors it in the list table: null clears the table selection, and
	// otherwise the row is found by indexOf.
	public void setSelectDataCurator(DataCurator selectDataCurator, PanelContext pc) {
		this.setSelectDataCurator(selectDataCurator);
		if (selectDataCurator == null) {
			((ListViewer) pc.getPanel().getPresentatorForName("listDataCurator").getViewer()).getTM().clearSelection();
		} else {
			((ListViewer) pc.getPanel().getPresentatorForName("listDataCurator").getViewer()).getTM()
					.setSelectedRows(new int[] { this.getListDataCurator().indexOf(selectDataCurator) });
		}

	}

	// Flattened view of all notes, rebuilt only by refreshInfoPoint.
	List<Note> listNotes = new ArrayList<Note>();
	private Note selectNote;

	// Latest and earliest point times over all files of one import; they are reset to sentinels
	// before each import, so the first point replaces both.
	Date maxDate;
	Date minDate;

	// Progress shown by the progress bar; each runTask call replaces it.
	StateTask stateTask;

	@ListField(fields = {
			@Field(title = "", order = 1100, viewer = ListViewerNotes.class, propertiesLayout = "Split1/h/l/0.3:m1#spanx 2,wrap#wrap", content = Note.class, panels = @PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = PlayNote.class, doubleclick = true) })) })
	public List<Note> getListNotes() {
		return listNotes;
	}

	public Note getSelectNote() {
		return selectNote;
	}

	public void setSelectNote(Note selectNote) {
		this.selectNote = selectNote;
	}

	// Same as the curator selection, applied to the notes table.
	public void setSelectNote(Note selectNote, PanelContext pc) {
		this.setSelectNote(selectNote);
		if (selectNote == null) {
			((ListViewer) pc.getPanel().getPresentatorForName("listNotes").getViewer()).getTM().clearSelection();
		} else {
			((ListViewer) pc.getPanel().getPresentatorForName("listNotes").getViewer()).getTM()
					.setSelectedRows(new int[] { this.getListNotes().indexOf(selectNote) });
		}
	}

	// Rebuilds listNotes with one Note per NoteRoute, walking curator data, then route points,
	// then notes, and skipping null arrays. For example, two entries holding 3 notes and 0 notes
	// give 3 Note rows.
	public void refreshInfoPoint() {
		listNotes.clear();
		if (listDataCurator != null) {
			for (DataCurator dc : listDataCurator) {
				if (dc.getData() != null) {
					for (RouteData rd : dc.getData()) {
						if (rd.getNotes() != null) {
							for (NoteRoute n : rd.getNotes()) {
								listNotes.add(new Note(dc, rd, n));
							}
						}
					}
				}
			}
		}
	}

	// Imports a single file: resets the sentinels and the pending move lists, then reads f using
	// its parent folder as the source of its media.
	public void readRouteFromFile(File f) {

		try {
			maxDate = df.parse("01-01-2001 00:00:00");
			minDate = df.parse("01-01-9999 00:00:00");
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		listFiles.clear();
		File sourceFile = new File(f.getParent());
		readRouteFile(f, sourceFile);
		refreshInfoPoint();
	}

	// Resolves type/name under sourceFile and rejects any name whose canonical form leaves that
	// subfolder; for example, "../x.jpg" for image resolves to sourceFile itself and throws. The
	// returned path is built from the parts as given, not canonicalized. The IOException ends the
	// reading of the whole route file in readRouteFile.
	private static String noteSourcePath(File sourceFile, String type, PointData pd) throws IOException {
		File dir = new File(sourceFile, type).getCanonicalFile();
		File file = new File(dir, pd.getName()).getCanonicalFile();
		if (!file.toPath().startsWith(dir.toPath())) {
			throw new IOException("Файл " + pd.getName() + " находится вне папки " + dir);
		}
		return sourceFile + File.separator + type + File.separator + pd.getName();
	}

	// Path where a media file lands after the move: destinationDir/type/name.
	private String setNotesFile(String type, PointData pd, String destinationDir) {
		return new StringBuilder(String.valueOf(destinationDir)).append(File.separator).append(type).append(File.separator)
				.append(pd.getName()).toString();
	}

	// Replaces the point's notes with one NoteRoute per media kind present, in the order audio,
	// video, image, text. Each points into destinationDir and is marked edited so that runUpload
	// will send it.
	private void setNotesFiles(RouteData d, Nddata nd, String destinationDir) {

		List<NoteRoute> ll = new ArrayList<NoteRoute>();
		NoteRoute r;
		if (nd.getAudio() != null) {
			r = new NoteRoute();
			r.setType("audio");
			r.setPath(setNotesFile("audio", nd.getAudio(), destinationDir));
			r.setEdited(true);
			ll.add(r);
		}
		if (nd.getVideo() != null) {
			r = new NoteRoute();
			r.setType("video");
			r.setPath(setNotesFile("video", nd.getVideo(), destinationDir));
			r.setEdited(true);
			ll.add(r);
		}
		if (nd.getImage() != null) {
			r = new NoteRoute();
			r.setType("image");
			r.setPath(setNotesFile("image", nd.getImage(), destinationDir));
			r.setEdited(true);
			ll.add(r);
		}
		if (nd.getText() != null) {
			r = new NoteRoute();
			r.setType("text");
			r.setPath(setNotesFile("text", nd.getText(), destinationDir));
			r.setEdited(true);
			ll.add(r);
		}
		d.setNotes(ll.toArray(new NoteRoute[0]));
	}

	// Sends every edited note file of dc with HTTP PUT and renames the local file to the name it
	// was sent under. Returns dc unchanged when dc or its data is null. A failed upload leaves
	// that note's path as it was, and the loop moves on to the next note.
	public DataCurator runUpload(DataCurator dc) {
		if ((dc == null) || (dc.getData() == null)) {
			return dc;
		}

		String urlString = securityProxy.getUploadURL(InitializedVariable.context);

		for (int i = 0; i < dc.getData().length; i++) {
			if (dc.getData()[i].getNotes() != null) {
				for (int j = 0; j < dc.getData()[i].getNotes().length; j++) {
					NoteRoute nr = dc.getData()[i].getNotes()[j];
					if ((nr.getEdited())) {
						// File name after the last separator; a path with no separator yields the
						// whole string.
						String name = nr.getPath().substring(nr.getPath().lastIndexOf(File.separator) + 1);

						// The stamp goes before the first dot, so clip.v1.mp4 becomes
						// clip___<stamp>.v1.mp4; a name without a dot gets the stamp at the end.
						if (name.indexOf(".") > -1) {
							name = name.substring(0, name.indexOf(".")) + "___" + dfYMDS.format(new Date())
									+ name.substring(name.indexOf("."), name.length());
						} else {
							name = name + "___" + dfYMDS.format(new Date());
						}

						String urlStr = urlString + "/?name=";

						File localFile = filePath(nr.getPath());
						try {
							URL url = new URL(urlStr + URLEncoder.encode(name, "UTF-8"));
							HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url);
							conn.setRequestMethod("PUT");
							conn.setDoInput(true);
							conn.setDoOutput(true);
							conn.connect();
							OutputStream out = conn.getOutputStream();
							FileUtils.copy(localFile.getAbsoluteFile(), new BufferedOutputStream(out));
							// Asking for the response makes HttpURLConnection complete the
							// request; an error status throws here and skips the rename.
							conn.getInputStream();
							conn.disconnect();

							// Same folder with the new name, so the local copy matches the server
							// name.
							String dest = localFile.getAbsoluteFile().getPath().substring(0,
									localFile.getAbsoluteFile().getPath().lastIndexOf(File.separator) + 1) + name;
							localFile.renameTo(new File(dest));
							
							// Keeps only the bare name, without its folder; the edited flag is not
							// cleared here.
							nr.setPath(name);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		return dc;
	}

	// Makes path absolute and removes the dot from the first backslash-dot pair, e.g. C:\d\.\a.mp3
	// becomes C:\d\\a.mp3. Later pairs and forward-slash paths are left unchanged.
	public static File filePath(String path) {
		File file = new File(path);
		String destinationDir = file.getAbsolutePath();
		// drop the dot of a "\." path segment
		int s = destinationDir.indexOf("\\.");
		if (s >= 0) {
			destinationDir = destinationDir.substring(0, s + 1) + destinationDir.substring(s + 2);
		}
		return new File(destinationDir);
	}

	// Uploads destinationDir/key/name with PUT under a stamped name and returns that name, or null
	// if any step throws. The stamp goes before the first dot as in runUpload, or at the end when
	// there is no dot; the local file keeps its name.
	private String uploadFile(String key, PointData pd, String destinationDir) {
		File file = new File(
				new StringBuilder(String.valueOf(destinationDir)).append(File.separator).append(key).append(File.separator).append(pd.getName()).toString());

		String dfts =dfYMDS.format(new Date());
		String urlStr = securityProxy.getUploadURL(InitializedVariable.context);
		String name = pd.getName() + "___" + dfts;
		if (pd.getName().indexOf(".") > -1) {
			name = pd.getName().substring(0, pd.getName().indexOf(".")) + "___" + dfts
					+ pd.getName().substring(pd.getName().indexOf("."), pd.getName().length());
		}
		urlStr = urlStr + "/?name=";
		try {
			URL url = new URL(urlStr + URLEncoder.encode(name, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url);
			conn.setRequestMethod("PUT");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();
			OutputStream out = conn.getOutputStream();
			FileUtils.copy(file.getAbsoluteFile(), new BufferedOutputStream(out));
			conn.getInputStream();
			return name;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	// Like setNotesFiles, but uploads each media file at once and stores the server name as the
	// path; a failed upload leaves a null path, and the notes are not marked edited.
	public void uploadFiles(RouteData d, Nddata nd, String destinationDir) {

		List<NoteRoute> ll = new ArrayList<NoteRoute>();
		NoteRoute r;
		if (nd.getAudio() != null) {
			r = new NoteRoute();
			r.setType("audio");
			r.setPath(uploadFile("audio", nd.getAudio(), destinationDir));
			ll.add(r);
		}
		if (nd.getVideo() != null) {
			r = new NoteRoute();
			r.setType("video");
			r.setPath(uploadFile("video", nd.getVideo(), destinationDir));
			ll.add(r);
		}
		if (nd.getImage() != null) {
			r = new NoteRoute();
			r.setType("image");
			r.setPath(uploadFile("image", nd.getImage(), destinationDir));
			ll.add(r);
		}
		if (nd.getText() != null) {
			r = new NoteRoute();
			r.setType("text");
			r.setPath(uploadFile("text", nd.getText(), destinationDir));
			ll.add(r);
		}
		d.setNotes(ll.toArray(new NoteRoute[0]));
	}

	// Reads one XML route file into a new DataCurator appended to listDataCurator, then moves the
	// file and its media into a folder under localPath. The steps run in order: unmarshal, resolve
	// the curator to a user, remember the source folder, build the points while collecting media
	// paths, move the files, and only then point the notes at the moved copies. An unknown curator
	// stops before anything is added or moved. An IOException while moving is printed and the
	// notes are still set, while other exceptions are printed and end the method.
	public void readRouteFile(File f, File sourceFile) {

		FileTrk trks = null;

		List<String> listXml = listFiles.get("xml");
		if (listXml == null) {
			listXml = new ArrayList<String>();
		}
		listXml.add(f.getName());
		listFiles.put("xml", listXml);

		try {
			JAXBContext jc = JAXBContext.newInstance(FileTrk.class);
			Unmarshaller u = jc.createUnmarshaller();

			trks = (FileTrk) u.unmarshal(f);

			// A file without curator metadata is credited to the logged-in user.
			if ((trks.getMetaData() == null) || (trks.getMetaData().getCurator() == null)) {
				MetaData metadata = new MetaData();
				metadata.setCurator(InitializedVariable.user.getName());
				trks.setMetaData(metadata);
			}

			User owner = findOwner(trks.getMetaData().getCurator().trim());
			if (owner == null) {
				InitializedVariable.factory.runMessageEx(
						new ErrorMessage("Ошибка",
								new String[] {
										" Куратор  с именем '" + trks.getMetaData().getCurator().trim()
												+ "' не найден в системе.",
								}),
						new BeanViewerAction[] { new MessageOKButton() });
				return;
			}

			// Static and shared, so okSavePath reads the folder of the file being read now.
			setCurrentPathToData(sourceFile.getAbsolutePath());

			// With no remembered folder there is nothing to confirm, so the new folder is saved
			// without asking.
			if (getPathSource() == null) {
				this.setToAsk(false);
			}

			// equals against a null pathSource is false, so the first file read always saves its
			// folder.
			if (!getCurrentPathToData().equals(getPathSource())) {
				if (isToAsk()) {
					InitializedVariable.factory.runMessageEx(
							new QuestionMessage("Внимание",
									new String[] {
											" Путь к добавляемому файлу маршрута\n" + getCurrentPathToData() + "\n"
													+ " не совпадает с установленным по умоляанию\n" + getPathSource()
													+ ".\n" + "Сделать текущий путь по умолчанию?"

									}),
							new BeanViewerAction[] { okSavePath, new PanelContext.CancelButton() });
				} else {
					okSavePath.actionPerformed(null);
				}
			}

			// Maps each point that has media to its source record; only the first media kind seen
			// adds the entry, and setNotesFiles later turns all of that record's media into notes.
			HashMap<RouteData, Nddata> hm = new HashMap<RouteData, Nddata>();

			if ((trks != null) && (trks.getTrack() != null)) {
				DataCurator data = new DataCurator();
				// Установить дату последней записи
				Date maxDatet = new Date();
				Date minDatet = new Date();
				try {
					// Установить дату начала
					maxDatet = df.parse("01-01-2001 00:00:00");
					minDatet = df.parse("01-01-9999 00:00:00");
				} catch (ParseException e) {
					e.printStackTrace();
				}

				List<RouteData> list = new ArrayList<RouteData>();
				for (int j = 0; j < trks.getTrack().getNddata().size(); j++) {
					Nddata n = trks.getTrack().getNddata().get(j);

					// Keeps the current time when both patterns fail, so the point is still added,
					// stamped with the time it was read.
					Date dat = new Date();
					try {
						dat = dfSource.parse(n.getNav_datetime());
					} catch (ParseException e) {
						try {
							dat = dfSource1.parse(n.getNav_datetime());
						} catch (ParseException e1) {

							logger.error("Не могу распознать дату " + n.getNav_datetime()
									+ " с помощью шаблонов " + dfSource.toPattern() + ";" + dfSource1.toPattern(), e1);
						}
					}

					// The import-wide range names the destination folder, and the per-track range
					// below names this DataCurator.
					if (dat.before(minDate)) {
						minDate = dat;
					}
					if (dat.after(maxDate)) {
						maxDate = dat;
					}

					if (dat.before(minDatet)) {
						minDatet = dat;
					}
					if (dat.after(maxDatet)) {
						maxDatet = dat;
					}

					RouteData rd = new RouteData();

					rd.setAlt(n.getAlt());
					rd.setCreatedDateTime(dat);

					rd.setHdop(n.getHdop());
					rd.setLat(n.getNav_lat());
					rd.setLon(n.getNav_lon());
					rd.setSpeed(n.getNav_speed());

					if (n.getAudio() != null) {
						List<String> listData = listFiles.get("audio");
						if (listData == null) {
							listData = new ArrayList<String>();
						}
						// Checked before it is queued for the move; a bad name throws here.
						listData.add(noteSourcePath(sourceFile, "audio", n.getAudio()));
						listFiles.put("audio", listData);
						hm.put(rd, n);
					}

					if (n.getImage() != null) {
						List<String> listData = listFiles.get("image");
						if (listData == null) {
							listData = new ArrayList<String>();
						}

						listData.add(noteSourcePath(sourceFile, "image", n.getImage()));
						listFiles.put("image", listData);
						if (!hm.containsKey(rd)) {
							hm.put(rd, n);
						}
					}
					if (n.getVideo() != null) {
						List<String> listData = listFiles.get("video");
						if (listData == null) {
							listData = new ArrayList<String>();
						}
						listData.add(noteSourcePath(sourceFile, "video", n.getVideo()));
						listFiles.put("video", listData);
						if (!hm.containsKey(rd)) {
							hm.put(rd, n);
						}
					}
					if (n.getText() != null) {
						List<String> listData = listFiles.get("text");
						if (listData == null) {
							listData = new ArrayList<String>();
						}
						listData.add(noteSourcePath(sourceFile, "text", n.getText()));
						listFiles.put("text", listData);
						if (!hm.containsKey(rd)) {
							hm.put(rd, n);
						}
					}
					list.add(rd);
				}
				data.setData(list.toArray(new RouteData[0]));
				data.setOwner(owner);
				data.setStartDate(minDatet);
				data.setFinishDate(maxDatet);

				// Yields "dd-MM-yyyy HH:mm:ss - dd-MM-yyyy HH:mm:ss" from the first and last point
				// times of this track.
				data.setName(df.format(minDatet) + " - " + df.format(maxDatet));
				listDataCurator.add(data);
				// Only widens the visible range to include the track, never narrows it.
				if (dateFrom.after(minDatet)) {
					this.setDateFrom(minDatet);
				}
				if (dateTill.before(maxDatet)) {
					this.setDateTill(maxDatet);
				}
			}

			// Начало перемещения

			String destinationDir = localPath + File.separator + String.valueOf(InitializedVariable.user.getId()).trim()
					+ File.separator + dfYMD.format(minDate) + "-" + dfYMD.format(maxDate);
			// destinationDir is localPath/userId/min-max with the import-wide min and max, so a
			// later file of the same import can land in a more widely named folder than an earlier
			// one. The XML is copied there and then deleted from the source.
			try {
				org.apache.commons.io.FileUtils.copyFileToDirectory(f, new File(destinationDir));
				if (f.exists()) {
					f.delete();
				}

				// listFiles is cleared only by readRouteFromFile and importData. Each moved media
				// path is removed from its list, so a later file of the same import moves only its
				// own media.
				for (String key : listFiles.keySet()) {
					if (key.equalsIgnoreCase("xml")) {
						continue;
					}

					String destinationSubDir = destinationDir + File.separator + key;

					List<String> listData = listFiles.get(key);
					while (!listData.isEmpty()) {
						File file = new File(listData.get(0));
						org.apache.commons.io.FileUtils.copyFileToDirectory(file, new File(destinationSubDir));
						if (file.exists()) {
							file.delete();
						}
						listData.remove(0);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Runs after the move so the new paths name files that now exist; if the move failed
			// part way, the paths still point into destinationDir.
			if (hm.size() > 0) {
				for (Map.Entry<RouteData, Nddata> kv : hm.entrySet()) {
					setNotesFiles(kv.getKey(), kv.getValue(), destinationDir);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Finds users whose name contains the given text by wrapping it in asterisks, and takes the
	// first result, so with several matches the server's order decides. Returns null when nothing
	// matches.
	private User findOwner(String name) {
		User owner = null;
		UserWSProxy userWSProxy = CurrentProxyFactory.getProxy(User.class);
		UserSearchCriteria userSC = new UserSearchCriteria();
		userSC.setName(new StringBuilder("*").append(name).append("*").toString());
		SearchResultList sr = userWSProxy.getUsers(InitializedVariable.context, userSC);
		if (!sr.isEmpty()) {
			owner = (User) sr.getObjList()[0];
		}
		return owner;
	}

	// Status text shown while a task runs; runTask and finishTask set it.
	@ListField(fields = { @Field(title = "", propertiesUI = "background=#d4d0c8", readOnly = true, propertiesLayout = "Split1/h/l/0.3:m1/"
			+ "#spanx 2,wrap"
			+ "#spanx 2, wrap", order = 300) })
	public String getMess() {
		return mess;
	}

	public void setMess(String mess) {
		this.mess = mess;
	}

	// Creates a stopped task with zero progress on first read, so the progress bar has a value
	// before any task has run.
	@ListField(fields = {
			@Field(title = "", propertiesLayout = "Split1/h/l/0.3:m1/" + "#spanx 2,wrap" + "#wrap", order = 400, viewer = ViewerStateProgressBar.class) })
	public StateTask getStateTask() {
		if (stateTask == null) {
			stateTask = new StateTask();
			stateTask.setCurrent(0);
			stateTask.setMaxProgress(0);
			stateTask.setState(StateTask.stop);
		}
		return stateTask;
	}

	// Map model that draws the tracks; ChangeAction and updateMap repaint it through the "value"
	// presentator.
	@ListField(fields = {
			@Field(title = "", readOnly = true, order = 1500, viewer = MapViewerDataCurator.class, propertiesLayout = "Split1/h/r/0.7") })
	public MapValueWithTrackNew getValue() {
		return mapValueWithTrackNew;
	}

	// Returns at once while a background thread polls every 100 ms until wait_for.data.txt
	// disappears from the source folder. Each poll steps the progress bar toward a maximum of
	// 10000, reached after about 1000 seconds. synchronized covers only the start of the thread.
	protected synchronized void checkWaitFile(PanelContext pc) {
		new Thread(new Runnable() {
			public void run() {
				File flag = new File(
						new StringBuilder(getPathSource().trim()).append(File.separator).append("wait_for.data.txt").toString());
				runTask(10000, "Ждем реакции от планшета...", pc);
				while (flag.exists()) {
					try {
						stateTask.incCurrent();
						updateUIState(pc);
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				finishTask(pc);
			}
		}).start();
	}

	// Reads each listed XML file in turn, skips any modified after lastFileDate, and repaints the
	// list and map after each file read. Skipped files do not advance the progress, so the bar can
	// stop short of files.length.
	private void runImport(String[] files, File sourceFile, Date lastFileDate, PanelContext pc) {

		runTask(files.length, "Идет обработка данных", pc);

		for (int i = 0; i < files.length; i++) {
			String filename = sourceFile + File.separator + files[i];
			File xmlFile = new File(filename);
			if (xmlFile.lastModified() > lastFileDate.getTime()) {
				continue;
			}
			readRouteFile(xmlFile, sourceFile);
			refreshInfoPoint();
			stateTask.incCurrent();
			updateUIState(pc);
			updateList(pc);
			updateMap(pc);
		}
		finishTask(pc);
		pc.getPanel().updateUI();
	}

	// Also adopts the folder as pathSource, so later files from it are not compared as a new
	// folder again.
	MessageOKButton okSavePath = new MessageOKButton() {
		@Override
		public void actionPerformed(Object arg) {
			// The parameter is sent as name, the literal "&divider&", then value. The same name is
			// read in the constructor.
			String param = "PathToDataOnTablet&divider&".concat(getCurrentPathToData());
			systemParameterListWSProxy.saveOneParameter(InitializedVariable.context,
					InitializedVariable.getWorkplaceId(getKeyPage()), param);
			setPathSource(getCurrentPathToData());
		};
	};

	// Imports in bulk from pathSource. An empty flag file is created first; if that fails because
	// the folder cannot be written, the warning below is shown. lastFileDate is taken right after,
	// and XML files modified later than it are left for a future import. The waiting and the
	// import then run in two separate threads.
	public void importData(PanelContext pc) {

		if (getPathSource() == null) {
			InitializedVariable.factory.runMessageEx(
					new WarningMessage("Внимание", new String[] {
							" Не известен путь к файлам планшета.\n Необходимо выполнить хотя бы один раз\n"
									+ "операцию 'Добавить маршрут из файла'."
					}), new BeanViewerAction[] { new MessageOKButton() });
			return;
		}

		File flag = new File(
				new StringBuilder(getPathSource()).append(File.separator).append("wait_for.data.txt").toString());
		Date lastFileDate = new Date();
		try {
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(flag));
			
			dos.close();
			lastFileDate = new Date();

			checkWaitFile(pc);

			// Reset once per import rather than per file, so the min-max folder name widens over
			// the whole import.
			maxDate = new Date();
			minDate = new Date();

			try {
				maxDate = df.parse("01-01-2001 00:00:00");
				minDate = df.parse("01-01-9999 00:00:00");
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

			listFiles.clear();
			File sourceFile = new File(getPathSource());
			String[] files = sourceFile.list(new OnlyExt("xml"));			
			// A copy is needed because lastFileDate is reassigned, which stops the Runnable from
			// capturing it.
			Date lastFileDate1 = lastFileDate;
			new Thread(new Runnable() {
				public void run() {
					runImport(files, sourceFile, lastFileDate1, pc);
				}
			}).start();

		} catch (Exception e) {
			 if(e.getLocalizedMessage()!=null){
				 System.out.println(e.getLocalizedMessage());
			 }else{
			 e.printStackTrace();
			 }
			InitializedVariable.factory.runMessageEx(
					new WarningMessage("Внимание",
							new String[] {
									" Нет доступа к ранее \n" + "использованному пути к файлам планшета.\n"
											+ " Необходимо выполнить операцию \n"
											+ "'Добавить маршрут из файла'." }),
					new BeanViewerAction[] { new MessageOKButton() });
		}
	}

	// Empties the map's points and tracks and, when a viewer is attached, tells it to redraw;
	// listDataCurator and listNotes are untouched.
	public void clearData() {
		mapValueWithTrackNew.getListPoint().clear();
		mapValueWithTrackNew.getTracksData().clear();

		if (mapValueWithTrackNew.mapViewerWithTrack != null) {
			mapValueWithTrackNew.mapViewerWithTrack.change();
		}
	}

	public String getPathSource() {
		return pathSource;
	}

	public void setPathSource(String pathSource) {
		this.pathSource = pathSource;
	}

	// Static, so every instance sees the folder of the last route file read.
	public static String getCurrentPathToData() {
		return currentPathToData;
	}

	public static void setCurrentPathToData(String currentPathToData) {
		CuratorTrackList.currentPathToData = currentPathToData;
	}

	// Prints the current seconds and milliseconds in the form _ssSSS.
	public static void main(String[] args) {
		SimpleDateFormat dfYMDS = new SimpleDateFormat("_ssSSS");
		System.out.println(dfYMDS.format(new Date()));
	}

	public boolean isToAsk() {
		return toAsk;
	}

	public void setToAsk(boolean toAsk) {
		this.toAsk = toAsk;
	}

	public String convCurrentTime() {
		return "";
	}
}
