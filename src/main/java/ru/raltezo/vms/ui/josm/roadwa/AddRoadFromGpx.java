package ru.raltezo.vms.ui.josm.roadwa;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;
import org.postgis.LineString;
import org.postgis.MultiLineString;
import org.postgis.Point;
import org.xml.sax.SAXParseException;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.OperationalGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaTypeWSProxy;
import ru.branerix.gpx.GpxRoad;
import ru.branerix.gpx.TrkRoad;
import ru.branerix.gpx.Trkpt;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;

/**
 * Imports GPX road tracks into the road list: one RoadWA per file, skipped when a road with the
 * same name, group and district already exists.
 */
public class AddRoadFromGpx  extends BeanViewerAction<ViewerContext> {
	WatchAreaTypeWSProxy watchAreaTypeWSProxy = ( (WatchAreaTypeWSProxy) CurrentProxyFactory.getProxy(WatchAreaType.class) );
	OperationalGroupWSProxy operationalGroupWSProxy = ( (OperationalGroupWSProxy) CurrentProxyFactory.getProxy(OperationalGroup.class) );

	PrintStream output = null;

	static Logger logger = Logger.getLogger(AddRoadFromGpx.class);

	String filesDir=null;

	FileFilter ff = new FileFilter() {
		
		@Override
		public String getDescription() {
			return null;
		}
		
		@Override
		public boolean accept(File f) {
			if (f.isDirectory()) return true;
			// The suffix check is case-sensitive, so a file ending in ".GPX" is hidden by this
			// filter.
			if (f.getName().endsWith(".gpx")) return true;
			return false;
		}
	};

	/**
	 * Activity of the button, causing download
	 * @param event 
	 */
	@Override
	public void actionPerformed(Object event) {
		// Opens the day's log in append mode; output stays null if that fails, and the import
		// then runs without a log.
		createLogFileName();

		getContext().getParentContext().getPanel().updateMainObject();
		//вот здесь получаем srid слоя
		Integer srid = ((RoadWAList) getContext().getParentContext().getPanel().getObject()).getSrid();

		RoadWAWSProxy roadWAWSProxy = ((RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class));

		JFileChooser jfc = new JFileChooser();
		//установка текущей папки с ранее загруженными данными
		if (getFilesDir()!=null) 
			jfc.setCurrentDirectory(new File(getFilesDir()));
		jfc.setMultiSelectionEnabled(true);
		jfc.setDialogType(JFileChooser.OPEN_DIALOG);			//открыть файлы
		jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		jfc.setFileFilter(ff);

		int dialogResult = jfc.showOpenDialog(null);
		//если файлы не выбраны, то выходим
		if (dialogResult != JFileChooser.APPROVE_OPTION) return;

		File[] fileList = jfc.getSelectedFiles();
		//количество загруженных файлов
		int cou=0;
		//из них есть сохраненные ранее
		int couE=0;
		String fList="";	//список файлов, по которым не удалось сохранить данные
		for (int f=0; f<fileList.length; f++) {			//перебираем все файлы
			String filename = fileList[f].getAbsolutePath();
			// The last selected file's folder becomes the chooser's start folder next time.
			setFilesDir(fileList[f].getParent());

			// A name typed without an extension gets ".gpx" appended before it is opened.
			if (!filename.endsWith(".gpx")) filename=filename+".gpx";

			String logLine=filename;

			RoadWA roadWA = new RoadWA();
			GpxRoad vrd = null;
			try {
				JAXBContext jc = JAXBContext
				.newInstance(ru.branerix.gpx.GpxRoad.class);

				Unmarshaller u = jc.createUnmarshaller();

				vrd=(GpxRoad) u.unmarshal( new File(filename) );				//если в файле не gpx, то здесь вываливается исключение

				List<TrkRoad> trk = vrd.getTrk();	//считываем данные
				// Each trk element becomes one line of the MultiLineString, in file order.
				LineString[] listLS = new LineString[trk.size()]; //массив всех дорог в файле
				for (int k=0; k<trk.size(); k++) {									//перебираем все дороги в файле gpx (может быть несколько)
					TrkRoad trkRoad=trk.get(k);										//текущая дорога
					int len=trkRoad.getTrkseg().getTrkpt().size();					//количество точек
					Point[] points = new Point[len];								//массив точек
					for (int i = 0; i < len; i++) {									//перебираем все точки
						Trkpt trkpt=trkRoad.getTrkseg().getTrkpt().get(i);
						// A PostGIS Point takes x then y, so longitude goes first.
						points[i] = new Point(trkpt.getLon(), trkpt.getLat());		//задаем координаты точки
					}
					listLS[k] = new LineString(points);									//создаем линию по точкам
				}
				//MultiLineString
				MultiLineString multiLineString = new MultiLineString(listLS);
				String roadName = vrd.getMetadata().getRe_meta().getName();		//наименование дороги из метаданных входного файла
				String roadType = vrd.getMetadata().getRe_meta().getList();		//ВО
				//по наименованию района ВО создаем справочник ru.branerix.ws.objects.vms.entities.WatchAreaType
				WatchAreaType type = checkTypeRoad(vrd.getMetadata().getRe_meta().getDistrict());
				//по наименованию ВО создаем справочник ru.branerix.ws.objects.vms.entities.OperationalGroup
				OperationalGroup opGr = checkOperationalGroup(roadType);

				RoadWASearchCriteria sc = new RoadWASearchCriteria();
				sc.setName(roadName);
				// The asterisks make the type-road match a substring search around the group name.
				sc.setTypeRoad("*"+roadType+"*");
				// type is never null here; checkTypeRoad creates a missing district before
				// returning.
				sc.setTypeIdList(new Long[] {type.getId()});
				//проверяем, сохранена ли уже дорога с таким именем в таком районе ВО
				SearchResultList sr = roadWAWSProxy.getList(InitializedVariable.context, sc);

				// Only a road not found by the search gets geometry built and saved on the server.
				if (sr.isEmpty()) {
					roadWA.setAreageom(multiLineString.toString());
					roadWA.setName(roadName);
					roadWA.setInvNum(vrd.getMetadata().getRe_meta().getNumber());
					roadWA.setType(type);
					roadWA.setOperationalGroup(opGr);
					roadWA.setRoadgeom(multiLineString.toString());
					roadWA.setTypeRoad(roadType);
					roadWA.setRoadType(calcRoadType(roadType));

					roadWA=roadWAWSProxy.buildAreaAroundTheRoad(InitializedVariable.context, roadWA, srid);

					logLine=logLine.concat(" - save OK");
					logger.debug(roadName+" - "+roadWA.getInvNum()+ " - save OK");
				} else {
					// When several roads match, the first search result counts as the saved one.
					roadWA=(RoadWA) sr.getObjList()[0];
					logLine=logLine.concat(" - previously saved:"+roadWA.getName());
					logger.debug(roadWA.getName()+" - "+roadWA.getInvNum()+ " - previously saved");
					couE++;
				}

			} catch (Exception e) {
				// A parse error in the XML arrives as an UnmarshalException wrapping a
				// SAXParseException, which carries line and column.
				SAXParseException se = null;
				if (e instanceof UnmarshalException
						&& ((UnmarshalException) e).getLinkedException() instanceof SAXParseException) {
					se = (SAXParseException) ((UnmarshalException) e).getLinkedException();
				}
				String error="";
				if (se!=null) { 				//формирование текста ошибки в зависимости от причины не добавления дороги
					error="line:"+se.getLineNumber()+" column:"+se.getColumnNumber()+" => "+se.getMessage();
				} else if (e instanceof NullPointerException) {
					// A NullPointerException usually has no message, so its throw site is logged
					// instead.
					error=e.getStackTrace()[0].getFileName().concat(":").concat(""+e.getStackTrace()[0].getLineNumber());
				} else {
					error=(e.getMessage()!=null) ? e.getMessage() : e.toString();
				}
				logLine=logLine.concat(" ------------------> error: ").concat(error);
			}

			//если дорога не пустая, то значит все хорошо. Иначе, добавляем файл в список, чтобы показать позже
			if (roadWA.getId()!=null) {
				cou++;
			} else {
				fList=fList.concat(filename).concat("\n");
			}
			appendLogFile(logLine);
		}
		String existRoad="";
		// couE is included in cou, so cou-couE counts only newly saved files; for example 5 ids
		// with 2 found gives 3.
		if (couE>0) existRoad="\n ( "+couE+" - сохранены ранее)";
		if (fList.length()>0) fList=", кроме\n".concat(fList); else fList=".";

		InitializedVariable.factory.runMessageEx(new InfoMessage("В 'Списке дорог' сохранены данные из "+(cou-couE)+" файлов"+existRoad+fList),
				new BeanViewerAction[] { new MessageOKButton() });

		// The log is closed only after a full pass; a new PrintStream opens on each click.
		if (output!=null) output.close();
		//обновление таблицы ru.branerix.ws.objects.vms.entities.RoadWA
		getContext().getParentContext().getPanel().updateUI();
	}

	/**
	 * получение справочника ВО
	 * @param roadType			ВО в gpx файлах
	 * @return OperationalGroup
	 */
	private OperationalGroup checkOperationalGroup(String roadType) {
		// An empty or missing group name is stored as one shared "неизвестный" entry.
		if ((roadType == null) || "".equals(roadType)) roadType = "неизвестный";
		OperationalGroup operationalGroup = (OperationalGroup) CommonMethods.checkDirectories(roadType,
				operationalGroupWSProxy, "");
		if (operationalGroup == null) {
			operationalGroup = new OperationalGroup();
			operationalGroup.setCode(roadType);
			operationalGroup.setDescription(roadType);
			operationalGroup = (OperationalGroup)this.operationalGroupWSProxy._universalSave(InitializedVariable.context, operationalGroup);
		}

		return operationalGroup;
	}

	/**
	 * получение справочника районов ВО; при отсутствии запись создается
	 * @param district			район ВО из gpx файла
	 * @return WatchAreaType
	 */
	private WatchAreaType checkTypeRoad(String district) {
		// An empty or missing district falls back to the shared "неизвестный" entry, as the group
		// does.
		if ((district == null) || "".equals(district)) {
			district = "неизвестный";
		}
		WatchAreaType watchAreaType = (WatchAreaType) CommonMethods.checkDirectories(district, watchAreaTypeWSProxy, "");
		if (watchAreaType == null) {
			watchAreaType = new WatchAreaType();
			watchAreaType.setCode(district);
			watchAreaType.setDescription(district);
			watchAreaType = (WatchAreaType)this.watchAreaTypeWSProxy._universalSave(InitializedVariable.context, watchAreaType);
		}

		return watchAreaType;
	}

	/**
	 * calcRoadType
	 * преобразуем ВО в целое значение
	 * @param t				тип дороги
	 * @return Integer
	 */
	public static Integer calcRoadType(String t) {
		// Any value not listed below, including null, maps to 4.
		Integer rez=4;
		if (t==null) return rez;
		// Several notations map onto the same category numbers, for example "II" and "2" both give
		// 2.
		if (t.equals("IA")) {return 1;};
		if (t.equals("IБ")) {return 1;};
		if (t.equals("IВ")) {return 1;};
		if (t.equals("I")) {return 1;};
		if (t.equals("II")) {return 2;};
		if (t.equals("III")) {return 3;};
		if (t.equals("V")) {return 5;};
		if (t.equals("VI")) {return 6;};
		if (t.equals("б/к")) {return 7;};

		if (t.equals("1")) {return 1;};
		if (t.equals("2")) {return 2;};
		if (t.equals("3")) {return 3;};

		if (t.equals("А")) {return 1;};
		if (t.equals("Б")) {return 2;};
		if (t.equals("В-1")) {return 3;};
		if (t.equals("В-2")) {return 4;};
		if (t.equals("Г-1")) {return 5;};
		if (t.equals("Г-2")) {return 6;};

		return rez;
	}

	@Override
	public String getHint() {
		return "Импорт дорог из файла в формате GPX";
	}

	@Override
	public String getName() {
		return "Импорт дорог";
	}

	public String getFilesDir() {
		return filesDir;
	}

	public void setFilesDir(String filesDir) {
		this.filesDir = filesDir;
	}
	private void appendLogFile(String value) {
		if (output==null) return;
		output.println(value);
		output.checkError();
	}

	/**
	 * The log file name carries the day, so imports on one day share a file in the working
	 * directory.
	 */
	public boolean createLogFileName() {
		SimpleDateFormat df = new SimpleDateFormat("_yyyyMMdd");
		File fn = new File("ImportRoad"+df.format(new Date())+".log");
		try {
			output = new PrintStream(new BufferedOutputStream(new FileOutputStream(fn, true)));  
			return true;
		} 
		catch (FileNotFoundException e) { 
			System.out.println(e.getMessage());
			return false;
		}
	}
}
