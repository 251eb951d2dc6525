/*
 * Backs a two-view screen for moving geoportal layer data as text and zip files. The "import" view
 * shows a table of layer rows held in listV together with buttons, and the "export" view shows two
 * buttons. Each button is an AsyncBVA whose first callback does all the work; its other two
 * callbacks are empty. The .vers files have a header line followed by colon-separated lines.
 * loadLastAllVers writes id:version:name:count, which reLoadLast merges into listV. saveLoadLast
 * writes id:version for marked rows, which loadDataByVersion sends to the service to download a
 * zip, and uploadData PUTs a file to an upload URL before asking the service to import it by name.
 */
package ru.raltezo.cartography.exportimport.syncronized;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.ImportData76WSProxy;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.cartography.GeoportalLayerVersion;

@ListView(

        views = {
                @View(keyView = "import", title = "Синхронизация Ярославль", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
                @View(keyView = "export", title = "Синхронизация Ярославль", actions = {}, layoutKeys = "tabSplitPercentLayoutManager")

        })
public class SynchronizationYaroslavl extends CommonObjectWithKey {

	// Resolves the service connection from the application short name tied to keyPage, then builds
	// both proxies over that one connection; every action that talks to the server goes through
	// these proxies or through URLs they return.
	public SynchronizationYaroslavl(String keyPage) {
		super(keyPage);
		this.sc = ServicesConnection.getConnection(InitializedVariable.getAppShortName(keyPage));
		this.import76WSProxy = new ImportData76WSProxy(this.sc);
		this.securityProxy = new SecurityWSProxy(this.sc);
	}
	
	ServicesConnection sc;
	ImportData76WSProxy import76WSProxy;
	SecurityWSProxy securityProxy;
	
	
// Rows of the import table, shared by the actions. Rows are added only after a linear search by
// layer id finds no match, so each layer id appears at most once even when incoming data repeats
// an id.
List<Version> listV = new ArrayList<Version>();

// Timestamp for output file names: two-digit year, month, day, 24-hour hour, minute, second. Two
// saves of the same kind into one folder within the same second therefore get the same name.
SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");


	private BeanViewerAction<ViewerContext> loadLast = new AsyncBVA<Object, ViewerContext>(
			(o, ctx) -> {
				// Asks the service for the current revision of each layer; a null array leaves the
				// rows unchanged, but the panel is still refreshed.
				GeoportalLayerVersion[] gv = this.import76WSProxy.getGeoportalLayerVersions(InitializedVariable.getContext(getKeyPage()));
				if (gv != null) 
				for (GeoportalLayerVersion g : gv) {
					// Finds the existing row for this layer id or appends a new one, so repeated
					// runs update rows in place and keep the name, count and last revision that
					// reLoadLast filled in.
					Version v = null;
					for (Version v1 : listV) {
						if (v1.getLayerId().equals(g.getLayerId())) {
							v = v1;
							break;							
						}
					}
					if (v == null) {
						v = new Version();
						v.setLayerId(g.getLayerId());
						listV.add(v);
					}
					// Every layer returned by the service gets its current revision overwritten
					// and is marked for synchronization again, even if the user had unmarked it.
					v.setVersion(g.getVersion());
					v.setSynch(1);
				}
				// listV was changed in place, so the panel is repainted explicitly to show the new
				// values.
				ctx.getParentContext().getPanel().updateUI();
				return null;
			}, (o, ctx) -> {

			}, (o, c) -> {
			}) {
		@Override
		public String getName() {
			return "Получить номер последней ревизии";
		}
	};

	// Writes getValue() into synch on every selected row; the cast to Version relies on the table
	// declaring Version as its content type.
	public static class MarkAll extends BeanViewerAction<ViewerContext> {
        @Override
        public void actionPerformed(Object message) {
            List<?> list = getContext().getPresentator().getSelectedItems();
            if (list == null)
                return;
            for (int i = 0; i < list.size(); i++) {
            	Version v = (Version) list.get(i);
            	v.setSynch(getValue());
            }
            getContext().getParentContext().getPanel().updateUI();
        }
        
        /**
         * The value written to synch, shown by the table through a boolean viewer; saveLoadLast
         * keeps only rows holding 1.
         */
        protected Integer getValue() {
        	return 1;
        }
        
        @Override
        public boolean isNotEnableWithEmptySelection() {
            return true;
        }

        @Override
        public String getHint() {
            return "Выбранные слои сделать участвующими в синхранизации";
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btMarkAll;
        }
    }

	// Same selection loop as MarkAll but writes 0, which drops the selected rows from what
	// saveLoadLast writes out.
	public static class NMarkAll extends MarkAll {
		
		@Override
		protected Integer getValue() {
			return 0;
		}

		public String getHint() {
			return "Выбранные слои сделать не участвующими в синхранизации";
		}
		public String getIcon() {
			return ResourceStrings.btNoMarkAll;
		}		
	}

	@ListView(
			views = {
					@View(keyView = "", title = "", actions = {} )
			}
			)
	public static class Version {
		@ListField(fields = @Field(title = "ИД слоя", order = 100) )
		public Long getLayerId() {
			return layerId;
		}
		public void setLayerId(Long layerId) {
			this.layerId = layerId;
		}
		// Revision set by loadLast, or 0 for a row first created by reLoadLast; this is the number
		// saveLoadLast writes.
		@ListField(fields = @Field(title = "Номер ревизии (текущий)", order = 200) )
		public Integer getVersion() {
			return version;
		}
		public void setVersion(Integer version) {
			this.version = version;
		}
		// Revision read from the layer description file by reLoadLast; loadLast never touches it.
		@ListField(fields = @Field(title = "Номер ревизии (из всех слоев)", order = 300) )
		public Integer getVersionLast() {
			return versionLast;
		}
		public void setVersionLast(Integer versionLast) {
			this.versionLast = versionLast;
		}
		@ListField(fields = @Field(title = "Имя слоя", order = 400) )
		public String getLayerName() {
			return layerName;
		}
		public void setLayerName(String layerName) {
			this.layerName = layerName;
		}
		@ListField(fields = @Field(title = "Количество объектов на слое", order = 500) )
		public Long getCount() {
			return count;
		}
		public void setCount(Long count) {
			this.count = count;
		}

		@ListField(fields = @Field(title = "Участвует в синхронизации", order = 600, viewer = BooleanFRCViewer.class) )
		public Integer getSynch() {
			return synch;
		}
		public void setSynch(Integer synch) {
			this.synch = synch;
		}
		private Long layerId;
		private Integer version;
		private Integer versionLast;
		private String layerName;
		private Long count;
		private Integer synch = 0;
	}

	private BeanViewerAction<ViewerContext> reLoadLast = new AsyncBVA<Object, ViewerContext>(
			(o, ctx) -> {
		    	File file = null;
				FileFilter ff = new FileFilter() {
					@Override
					public String getDescription() {
						return "Описание для файла c данными по слоям";
					}

					@Override
					public boolean accept(File f) {
						return (f.getName().endsWith(".vers"));
					}
				};
				// The filter lists only names ending in .vers.
				file = InitializedVariable.getFactory(getKeyPage()).runFileChooser(file, JFileChooser.OPEN_DIALOG, ff, "Выберите файл описания слоев");
		    	if (file.exists()) {
		    		try { 
		    			BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "UTF8"));
		    			// The first line is a header, such as the "All geo layers on" line
		    			// loadLastAllVers writes, and is read only to be skipped.
		    			String s = r.readLine();
		    			String s1 = null;
		    			List<Long> idList = new ArrayList<Long>();
		    			while ((s1 = r.readLine()) != null) {
		    				// Each line is id:versionLast:name:count, so 12:7:Roads:340 gives
		    				// layer 12 a last revision of 7, the name Roads and a count of 340. A
		    				// short or non-numeric line throws, which stops reading at that line
		    				// and shows the error message, while rows merged before it stay.
		    				String[] ss = s1.split(":");
		    				Long vId = Long.parseLong(ss[0]);
		    				Version v = null;
		    				for (Version v1 : listV) {
		    					if (v1.getLayerId().equals(vId)) {
		    						v = v1;
		    						break;
		    					}
		    				}
		    				// A layer not yet in the table starts with current revision 0 and
		    				// unmarked.
		    				if (v == null) {
		    					v = new Version();
		    					v.setLayerId(vId);
		    					v.setVersion(0);
		    					listV.add(v);
		    				}
		    				v.setVersionLast(Integer.parseInt(ss[1])); 
		    				v.setLayerName(ss[2]);
		    				v.setCount(Long.parseLong(ss[3]));
		    			}
		    			r.close();
		    			
		    		} catch (Exception e) {
		    			e.printStackTrace();
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"), new BeanViewerAction[] { new MessageOKButton()});
		    		}		
		    	}
				// Refreshes even after an error, so a partial merge is visible.
				ctx.getParentContext().getPanel().updateUI();
				return null;
			}, (o, ctx) -> {

			}, (o, c) -> {
			}) {
		@Override
		public String getName() {
			return "Обновить данные о слоях из описания слоев";
		}
	};
	
	private BeanViewerAction<ViewerContext> saveLoadLast = new AsyncBVA<Object, ViewerContext>(
			(o, ctx) -> {
		    	File file = null;
				FileFilter ff = new FileFilter() {
					@Override
					public String getDescription() {
						return "Описание для папки для сохранения";
					}

					@Override
					public boolean accept(File f) {
						// Shows anything that is not a regular file so the user can pick a folder,
						// which becomes the target directory.
						return (!f.isFile());
					}
				};
				file = InitializedVariable.getFactory(getKeyPage()).runFileChooser(file, JFileChooser.SAVE_DIALOG, ff, "Выберите папку для сохранения");
				if (file.exists()) {
					// The name is the df timestamp plus .vers, so a save made at 14:05:09 gets a
					// name ending in 140509.vers.
					String filename = file.getAbsolutePath() + File.separator + df.format(new Date()) + ".vers";
					try {
						PrintWriter fv = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filename), "UTF8"));
						fv.println("version data on " + new Date());
						for (Version g : listV) {
							if ((g.getSynch() != null) &&  (g.getSynch() == 1)
									) {
								fv.println(g.getLayerId() + ":" + g.getVersion());
							}
						}
						fv.close();
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new InfoMessage("Операция выполнена"), new BeanViewerAction[] { new MessageOKButton()});
					} catch (Exception e) {
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"), new BeanViewerAction[] { new MessageOKButton()});
						e.printStackTrace();
					}
				}

				// The table is not changed here, so unlike loadLast and reLoadLast there is no
				// panel refresh.
				return null;
			}, (o, ctx) -> {

			}, (o, c) -> {
			}) {
		@Override
		public String getName() {
			return "Сохранить результат";
		}
	};

	private BeanViewerAction<ViewerContext> loadDataByVersion = new AsyncBVA<Object, ViewerContext>(
			(o, ctx) -> {
		    	File file = null;
				FileFilter ff = new FileFilter() {
					@Override
					public String getDescription() {
						return "Описание для файла с версиями";
					}

					@Override
					public boolean accept(File f) {
						return (f.getName().endsWith(".vers"));
					}
				};
				file = InitializedVariable.getFactory(getKeyPage()).runFileChooser(file, JFileChooser.OPEN_DIALOG, ff, "Выберите файл версии");
		    	if (file.exists()) {
		    		try { 
		    			BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "UTF8"));
		    			// Header line skipped, as in reLoadLast.
		    			String s = r.readLine();
		    			String s1 = null;
		    			List<GeoportalLayerVersion> l = new ArrayList<GeoportalLayerVersion>();
		    			while ((s1 = r.readLine()) != null) {
		    				// Only the first two fields are used, so both the id:version files
		    				// from saveLoadLast and the four-field lists from loadLastAllVers are
		    				// accepted.
		    				String[] ss = s1.split(":");
		    				GeoportalLayerVersion g = new GeoportalLayerVersion();
		    				g.setLayerId(Long.parseLong(ss[0]));
		    				g.setVersion(Integer.parseInt(ss[1]));
		    				l.add(g);
		    			}
		    			r.close();
		    			// The service turns the requested layer revisions into a URL for a single
		    			// zip; nothing is downloaded until a second folder is chosen.
		    			String urlS = this.import76WSProxy.getGeoportalDownloadURLZipFile(InitializedVariable.getContext(getKeyPage()), l.toArray(new GeoportalLayerVersion[l.size()]));
		    			
					   	file = null;
						FileFilter ff2 = new FileFilter() {
							@Override
							public String getDescription() {
								return "Описание для папки для сохранения zip-а";
							}

							@Override
							public boolean accept(File f) {
								return (!f.isFile());
							}
						};
						file = InitializedVariable.getFactory(getKeyPage()).runFileChooser(file, JFileChooser.SAVE_DIALOG, ff2, "Выберите папку для сохранения");
						if (file.exists()) {
		    			    // This inner try reports download failures, while the outer one covers
		    			    // reading the file and requesting the URL; both show the same error
		    			    // message.
		    			    try {
		    			        URL url = new URL(urlS);
		    			        // The connection comes from InitializedVariable for this page
		    			        // instead of url.openConnection as in uploadData.
		    			        HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url, getKeyPage());
		    			        conn.setRequestMethod("GET");
		    			        conn.setDoInput(true);
		    			        conn.setDoOutput(true);
		    		            conn.connect();
								// The zip is named with the download time in df format plus .zip.
								String filename = file.getAbsolutePath() + File.separator + df.format(new Date()) + ".zip";

		    			        InputStream input = conn.getInputStream();
		    			        
		    					FileUtils.copy(input, new File(filename));

			    			    InitializedVariable.getFactory(getKeyPage()).runMessageEx(new InfoMessage("Операция выполнена"), new BeanViewerAction[] { new MessageOKButton()});
		    			    } catch (Exception e) {
		    					e.printStackTrace();
			    		    	InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"), new BeanViewerAction[] { new MessageOKButton()});
		    			    }
						}
		    			
		    			

		    		} catch (Exception e) {
		    			e.printStackTrace();
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"), new BeanViewerAction[] { new MessageOKButton()});
		    		}		
		    	}
				return null;
			}, (o, ctx) -> {

			}, (o, c) -> {
			}) {
		@Override
		public String getName() {
			return "Получить данные по номеру версии";
		}
	};
	
	private BeanViewerAction<ViewerContext> uploadData = new AsyncBVA<Object, ViewerContext>(
			(o, ctx) -> {
		    	File file = null;
				FileFilter ff = new FileFilter() {
					@Override
					public String getDescription() {
						return "Описание для файла с данными по слоям";
					}

					@Override
					public boolean accept(File f) {
						// Accepts directories as well as files so the chooser can navigate into
						// folders.
						return (f.isDirectory() || f.isFile());
					}
				};
				file = InitializedVariable.getFactory(getKeyPage()).runFileChooser(file, JFileChooser.OPEN_DIALOG, ff, "Выберите файл данных");
				if (file.exists()) {
				    try {

				    	// The upload URL comes from the security service. The file name is
				    	// URL-encoded into the name parameter, and the same unencoded name is
				    	// passed to importGeoportalZipFile below.
				    	String urlString = securityProxy.getUploadURL( InitializedVariable.getContext(getKeyPage()));
				    	String urlStr = urlString + "/?name=" + URLEncoder.encode(file.getName(), "UTF-8");
				    	URL url = new URL(urlStr);

				        // Открываем соединение и получаем выходной поток
				        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				        conn.setRequestMethod("PUT"); // использовать метод PUT
				        conn.setDoInput(true); // использовать входящий поток
				        conn.setDoOutput(true); // использовать исходящий поток
				        conn.connect();
				        OutputStream out = conn.getOutputStream();
				        

						// Streams the whole file into the PUT request body through a buffer.
						FileUtils.copy(file.getAbsoluteFile(), new BufferedOutputStream(out) );
				        
				        // Получаем входной поток (это нужно для того, чтобы дождаться окончания передачи файла, иначе передача может оборваться)
				        InputStream in = conn.getInputStream();
				        
				        // Закрываем соединение
				        conn.disconnect();
				        
				        // Import is requested only after the upload response has been read and the
				        // connection closed.
				        this.import76WSProxy.importGeoportalZipFile(InitializedVariable.getContext(getKeyPage()), file.getName());
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new InfoMessage("Операция выполнена"), new BeanViewerAction[] { new MessageOKButton()});
				    } catch (Exception e) {
				    	e.printStackTrace();
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"), new BeanViewerAction[] { new MessageOKButton()});
		    		}

				}

				return null;
			}, (o, ctx) -> {

			}, (o, c) -> {
			}) {
		@Override
		public String getName() {
			return "Импортировать данные в систему";
		}
	};

	private BeanViewerAction<ViewerContext> loadLastAllVers = new AsyncBVA<Object, ViewerContext>(
			(o, ctx) -> {
				// Fetches every geo layer before asking for a folder.
				GeoportalLayerVersion[] gv = this.import76WSProxy.getGeoLayer(InitializedVariable.getContext(getKeyPage()));
		    	File file = null;
					FileFilter ff = new FileFilter() {
					@Override
					public String getDescription() {
						return "Описание для папки для сохранения";
					}

					@Override
					public boolean accept(File f) {
						return (!f.isFile());
					}
				};
				file = InitializedVariable.getFactory(getKeyPage()).runFileChooser(file, JFileChooser.SAVE_DIALOG, ff, "Выберите папку для сохранения");
				if (file.exists()) {
					// The name is fixed, so each export into the same folder replaces the previous
					// LayersListGeoportal.vers.
					String filename = file.getAbsolutePath() + File.separator + "LayersListGeoportal" + ".vers";
					try {
						PrintWriter fv = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filename), "UTF8"));
						fv.println("All geo layers on " + new Date());
						if (gv != null) {
							for (GeoportalLayerVersion g : gv) {
								// One id:version:name:count line per layer, the four-field format
								// reLoadLast parses. A null array still produces a file with only
								// the header line.
								fv.println(g.getLayerId() + ":" + g.getVersion() +  ":" + g.getLayerName() +  ":" + g.getCount());
							}
						}
						fv.close();
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new InfoMessage("Операция выполнена"), new BeanViewerAction[] { new MessageOKButton()});
					} catch (Exception e) {
			    		InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Произошла ошибка"), new BeanViewerAction[] { new MessageOKButton()});
						e.printStackTrace();
					}
				}

				return null;
			}, (o, ctx) -> {

			}, (o, c) -> {
			}) {
		@Override
		public String getName() {
			return "Получить список слоев с номерами последних ревизий";
		}
	};

	// The import view is laid out by the order values: the loadLast button at 100, the layer table
	// at 200, then reLoadLast at 300, saveLoadLast at 400 and uploadData at 410.
	@ListField(fields = @Field(keyView = "import", title = "", order = 100, propertiesLayout = "0/wrap 2", viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getLoadLast() {
		return loadLast;
	}
	// The table's panel carries MarkAll and NMarkAll. The getter hands out the live listV, so
	// edits made by the actions show up in the table after a refresh.
	@ListField(fields = @Field(keyView = "import", title = "Список слоев", order = 200,
			propertiesLayout = "0/wrap 2#spanx#wrap, spanx",
			viewer = ListViewer.class,
			panels = {
			@PanelField(actions = {
					@ActionField(clazz = MarkAll.class),
					@ActionField(clazz = NMarkAll.class)
			})
			},
			content = Version.class
			))
	public List<Version> getListV() {
		return listV;
	}
	@ListField(fields = @Field(keyView = "import", title = "", order = 300, propertiesLayout = "0/wrap 2", viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getReLoadLast() {
		return reLoadLast;
	}

	@ListField(fields = @Field(keyView = "import", title = "", order = 400, propertiesLayout = "0/wrap 2", viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getSaveLoadLast() {
		return saveLoadLast;
	}
	@ListField(fields = @Field(keyView = "import", title = "", order = 410, propertiesLayout = "0/wrap 2", viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getUploadData() {
		return uploadData;
	}

	// The export view has only two buttons: loadLastAllVers at 300 and loadDataByVersion at 400.
	@ListField(fields = @Field(keyView = "export", title = "", order = 300, propertiesLayout = "0/wrap 2", viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getLoadLastAllVers() {
		return loadLastAllVers;
	}

	@ListField(fields = @Field(keyView = "export", title = "", order = 400, propertiesLayout = "0", viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getLoadDataByVersion() {
		return loadDataByVersion;
	}
    
    
}
