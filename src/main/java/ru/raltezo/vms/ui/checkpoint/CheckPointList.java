/*
 * Manages the checkpoint directory as a list bean: the class annotation and the annotated getItems
 * declare four keyed views and their buttons, and the methods supply the data behind them.
 * createItems asks the server for the next code, editItems reloads a checkpoint and attaches its
 * sorted route links, and removeItems deletes by id. loadFromFile imports a text file line by
 * line, updating an exact code-and-name match or creating a new checkpoint, building a circle
 * polygon when no geometry is given, and saving each line on its own. The checkpoint and link
 * proxies are shared by these methods.
 */
package ru.raltezo.vms.ui.checkpoint;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.log4j.Logger;
import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.Preferences;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.checkpoint.josm.AddEditNewCheckPoint;
import ru.raltezo.vms.ui.checkpoint.josm.EditorCheckPointInJosm;
import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.raltezo.vms.ui.route.routegeom.OkCheckPoint;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

/**
 * The unkeyed view is the default; each keyed view ("selectInBuildRoute", "filterInList",
 * "filterInListForListId") adds its own confirm action plus a cancel button, and its keyView
 * matches a field variant declared on getItems.
 */
@ListView(
    views={
        @View(title="Список контрольных точек", 
                actions={
                }
                , layoutKeys={"tabSplitPercentLayoutManager"}
            ),
        @View(title="Список контрольных точек", keyView="selectInBuildRoute",
                actions={@ActionViewer(clazz=OkCheckPoint.class),
                	@ActionViewer(clazz=PanelContext.CancelButton.class),
                }
                , layoutKeys={"tabSplitPercentLayoutManager"}
            ),
        @View(title="Список контрольных точек", keyView="filterInList",
                actions={@ActionViewer(clazz=OKDirectoryList.class),
                		@ActionViewer(clazz=PanelContext.CancelButton.class),
                }
                , layoutKeys={"tabSplitPercentLayoutManager"}
            ),
        @View(title="Список контрольных точек", keyView="filterInListForListId",
                actions={@ActionViewer(clazz=OKDirectoryListFilter.class),
                		@ActionViewer(clazz=PanelContext.CancelButton.class),
                }
                , layoutKeys={"tabSplitPercentLayoutManager"}
            ),
})

public class CheckPointList {
	
	// Used only by loadFromFile, to log skipped lines, the radius fallback, geometry and save
	// errors, and the final count.
	static Logger logger = Logger.getLogger(CheckPointList.class);
		
	// Adds a checkpoint and then moves focus to its "name" field.
	public static class Adder extends AdderButtonInAsyncList {

		@Override
		public void actionPerformed(Object parameter) {
			// The parent action runs first, so the panel fetched next for this key page is the one
			// it has just opened for the new checkpoint.
			super.actionPerformed(parameter);
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());

	   		panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("name"));
	   		
		}
	}

	// Four field variants share the title and layout. The default and "filterInList" carry add,
	// edit, remove and map-editing buttons gated by check ids such as "CheckPointWS:save"; copy
	// and file import exist only in the default. The "selectInBuildRoute" and
	// "filterInListForListId" variants offer search only and name CheckPoint rather than
	// CheckPointExt in propertiesField. Each variant has a filter panel bound to
	// CheckPointSearchCriteria under the name "sc".
	@ListField(
			fields={@Field(title="Список контрольных точек", 
					viewer=ListViewer.class,
					propertiesField="className=ru.branerix.ws.objects.vms.entities.ext.CheckPointExt",
	                propertiesLayout="Split1/v/l/0.8",
	            panels = {
					@PanelField(name="Основное меню", order=10,
						actions = {
								@ActionField(clazz = Adder.class, 
								checks = @Check(checkId = "CheckPointWS:save")),
								@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true
										),
								@ActionField(clazz = RemoverButtonInAsyncList.class,
										checks = @Check(checkId = "CheckPointWS:delete")),
								@ActionField(clazz = AddEditNewCheckPoint.class, 
												checks = @Check(checkId = "CheckPointWS:save")),
								@ActionField(clazz = EditorCheckPointInJosm.class, 
										checks = @Check(checkId = "CheckPointWS:save")),
								@ActionField(clazz = CopyCheckPointButton.class, 
											checks = @Check(checkId = "CheckPointWS:save")),
								@ActionField(clazz = ImportCheckPointFromFile.class,
											checks = @Check(checkId = "CheckPointWS:techImportFromFile")),
								@ActionField(clazz = SearchButton.class),
								@ActionField(clazz = UpdateGroupPriorityVMSButton.class,
											checks = @Check(checkId = "UserWS:updateUser"))
						}),
	                @PanelField(name="Фильтр", order=30, 
	                		classView = @ClassView(name="sc", clazz = CheckPointSearchCriteria.class, extractor=ExtractorSearchCrteria.class))
	            } , content=CheckPointExt.class),
			    @Field(title="Список контрольных точек", 
			    		keyView="filterInListForListId", 
			    		viewer=ListViewer.class,
			    		propertiesField="className=ru.branerix.ws.objects.vms.entities.CheckPoint",
		                propertiesLayout="Split1/v/l/0.8",
			            panels = {
							@PanelField(name="Основное меню", order=10,
									actions = {
										@ActionField(clazz = SearchButton.class)
									}),
								
				                @PanelField(name="Фильтр", order=30, 
				                		classView = @ClassView(name="sc", clazz = CheckPointSearchCriteria.class, extractor=ExtractorSearchCrteria.class))
				            } , content=CheckPointExt.class),
			    @Field(title="Список контрольных точек", 
			    				keyView="selectInBuildRoute",
			    				viewer=ListViewer.class,
			    				propertiesField="className=ru.branerix.ws.objects.vms.entities.CheckPoint",
				                propertiesLayout="Split1/v/l/0.8",
				            panels = {
								@PanelField(name="Основное меню", order=10,
										actions = {
										@ActionField(clazz = SearchButton.class)
										}),
								
					                @PanelField(name="Фильтр", order=30, 
					                		classView = @ClassView(name="sc", clazz = CheckPointSearchCriteria.class, extractor=ExtractorSearchCrteria.class))
					            }, content=CheckPointExt.class),
			    @Field(title="Список контрольных точек", 
	            		keyView="filterInList", 
	            		order=10,
	                    propertiesField="className=ru.branerix.ws.objects.vms.entities.ext.CheckPointExt",
	                    viewer=ListViewer.class,
	                    propertiesLayout="Split1/v/l/0.8", 
	                    panels = {
	                        @PanelField(name="Основное меню", order=10,
	                                actions = {
	                                        @ActionField(clazz = Adder.class, 
	                                    			checks = @Check(checkId = "CheckPointWS:save")),
	                                        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true
	                                                       ),
	                                        @ActionField(clazz = RemoverButtonInAsyncList.class,
	                                                        		checks = @Check(checkId = "CheckPointWS:delete")),
	                                        @ActionField(clazz = AddEditNewCheckPoint.class, 
	    													checks = @Check(checkId = "CheckPointWS:save")),
	                                        @ActionField(clazz = EditorCheckPointInJosm.class, 
	                                                						checks = @Check(checkId = "CheckPointWS:save")),
	                                        @ActionField(clazz = SearchButton.class),
	                                        @ActionField(clazz = UpdateGroupPriorityVMSButton.class,
															checks = @Check(checkId = "UserWS:updateUser"))
	                                        
	                                }),
	                        @PanelField(name="Фильтр", order=30, 
	                                        classView = @ClassView(name="sc", clazz = CheckPointSearchCriteria.class, extractor=ExtractorSearchCrteria.class)),
	                    } , content=CheckPointExt.class)
	            })
	public List<CheckPointExt> getItems() {
		return items;
	}

	public void setItems(List<CheckPointExt> items) {
		this.items = items;
	}

	// Starts as an ObjectUIList of CheckPointExt in the constructor; setItems can replace it.
	private List<CheckPointExt> items;
	
	// Server access for checkpoints: next code, reload, search and save go through it, and
	// removeItems passes it to ManagerBD.
	CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
	
	public CheckPointList() {
		items = new ObjectUIList<CheckPointExt>(CheckPointExt.class);
	}
	
	// Used only in editItems, to count the links that belong to one checkpoint.
	Route2CheckPointLinkWSProxy linkWSProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
	
	// The code comes from the server; when it returns null the first code, 1, is used.
	public CheckPointExt createItems() {
		// The new checkpoint carries only a code; the user fills in the rest of the fields in the
		// form.
		CheckPointExt checkPoint = new CheckPointExt();
		Long code = proxy.getNextCheckPointCode(InitializedVariable.context);
		if(code == null) {code = 1L;}
		checkPoint.setCode(code.toString());
        return checkPoint;
	}
	
	// Callers must use the returned object: it is a fresh server copy, not the argument passed in.
	public CheckPointExt editItems(CheckPointExt checkPointExt) {
		// Reload from the server so the edit form gets the full object, not the list row.
		checkPointExt  = (CheckPointExt) proxy.getCurrentObject(InitializedVariable.context, checkPointExt.getId());
		// заполняем список связей маршрутов с этой контрольной точкой
		ObjectUIList<Route2CheckPointLinkExt> list = new ObjectUIList<Route2CheckPointLinkExt>(Route2CheckPointLinkExt.class);
		// The links list is filled in full, sorted ascending by minOffsetInSec.
		list.setTotalFill(true);
		// The criteria object is owned by the list; the cast assumes the list built criteria of
		// the link type for Route2CheckPointLinkExt.
		Route2CheckPointLinkSearchCriteria sc = (Route2CheckPointLinkSearchCriteria) list.getSearchCriteria();
		// Restricts the links to the one checkpoint being edited.
		sc.setCheckPointIdList(new Long[]{checkPointExt.getId()});
		SortObject  so = new SortObject();
		so.setDirection(SortObject.DIRECTION_ASC);
		so.setName("minOffsetInSec");
		sc.setListSort(new SortObject[]{so});
		// The total count is set on the criteria so the list knows how many links to load.
		int count = linkWSProxy._universalGetCount(InitializedVariable.context, sc);
		sc.setCount(count);
		// Attaching the list lets the edit form show the routes that pass through this checkpoint.
		checkPointExt.setLinks(list);
		
		System.out.println("geom = " + checkPointExt.getGeom());
        return checkPointExt;
	}
	
	public void removeItems(CheckPointExt o) {
		// Removal uses only the id, so other fields of the passed object are not read.
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
	// Each loadFromFile call reassigns it to the file being read.
	private BufferedReader reader;
	
	// Imports checkpoints from a Cp1251 text file with one ';'-separated line each:
	// description;code;name;shortName;lat;lon;radius[;geom]. Lines with fewer than 7 fields are
	// skipped.
	public void loadFromFile(File file) {
		try {
			
			// The file is opened by its absolute path and decoded as Cp1251.
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file.getAbsolutePath()),"Cp1251"));
			String sEmpty = "";
			String s;
			int count = 0;
			while ((s = reader.readLine()) != null) {
				// String.split drops trailing empty strings, so a line ending in ";30;" gives 7
				// fields, not 8, and goes to the circle-building branch.
				String[] params = s.split(";");
				if (params != null && params.length >= 7) {
					
					// is exist checkpoint ?
					CheckPoint cp;
					// A fresh criteria object per line keeps one line's search terms from carrying
					// over to the next.
					CheckPointSearchCriteria cpSc = new CheckPointSearchCriteria();
					// The search is by wildcard on code and name; only a hit whose code and name
					// equal the line's values is updated.
					cpSc.setCode("*"+params[1]+"*");
					cpSc.setName("*"+params[2]+"*");
					// One server search per imported line.
					SearchResultList srList = proxy.getList(InitializedVariable.context, cpSc);
					cp = null;
					if (srList != null && !srList.isEmpty()) {
						for (Object o : srList.getObjList()) {
							CheckPoint found = (CheckPoint) o;
							// The wildcard search can return near matches, e.g. code "112" for a
							// line with code "12"; only a hit with equal code and equal name is
							// taken, and the first one found wins.
							if (params[1].equals(found.getCode()) && params[2].equals(found.getName())) {
								cp = found;
								break;
							}
						}
					}
					// With no exact match a new CheckPoint is built from the line's code and name;
					// otherwise the found object has its remaining fields overwritten.
					if (cp == null) {
						cp = new CheckPoint();
						cp.setCode(params[1]);
						cp.setName(params[2]);
					}
					
					cp.setDescription(params[0]);
					// An empty short name falls back to the name.
					if (sEmpty.equals(params[3])) {
						cp.setShortName(params[2]);
					} else {
						cp.setShortName(params[3]);
					}
					 
					try {
						// Double.valueOf needs a dot as the decimal separator: "55.75" parses,
						// while "55,75" throws and the line is skipped.
						cp.setLat(Double.valueOf(params[4]));
						cp.setLon(Double.valueOf(params[5]));
					} catch (NumberFormatException e) {
						logger.info(cp.getCode() + " - " +cp.getName()+ " lat: " + params[4] + "  lot: " + params[5] + "   " + e.getMessage());
						// A line with a bad coordinate is skipped and not saved.
						continue;
					}
					
					try {
						cp.setRadius(Integer.valueOf(params[6]));
					} catch (NumberFormatException e) {
						logger.info(cp.getCode() + " - " +cp.getName()+ " radius: " + params[6] + "   " + e.getMessage() + "  SET DEFAULT 30");
						// A bad radius does not skip the line; it falls back to 30.
						cp.setRadius(30);
					}

					// With no geometry column, or an empty one, a circle polygon of the given
					// radius is built around the point.
					if (params.length <= 7 || (params.length > 7 && sEmpty.equals(params[7]))) {
						// Assigns a new Preferences object to JOSM's global Main.pref before any
						// Way or Node is built for this line.
						Main.pref = new Preferences();
						
						GeometryFactory f = new GeometryFactory();
						
						// Collects the ring nodes. If a transform fails the exception is logged,
						// the WKT below is still built from whatever nodes were added, and with
						// none it becomes "SRID=4326;POLYGON(())".
						Way w2 = new Way();
						try {
							
						    CoordinateReferenceSystem sourceCRS = CRS.parseWKT(JosmMainApp.wkt4326);
						    CoordinateReferenceSystem targetCRS = CRS.parseWKT(JosmMainApp.wkt3395);
	
							// Buffer in EPSG:3395 so the radius is in metres, then convert the
							// ring back to EPSG:4326. For example, radius 30 gives a ring about 30
							// m from the centre.
							MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
							MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);
							
							DirectPosition pt1 = new GeneralDirectPosition(cp.getLon(), cp.getLat());
		
							DirectPosition pt2 = math.transform( pt1, null );
							Point p1 = f.createPoint(new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]));
							Geometry buffer = p1.buffer(cp.getRadius());
							
							// With JTS's default of 8 segments per quadrant, a point buffer has 33
							// coordinates, the last equal to the first. The loop then adds 32
							// nodes and node 0 is added again, giving 33. A radius of 0 gives an
							// empty polygon: no nodes are added, getNode(0) throws, and the catch
							// logs the error.
							if (buffer instanceof Polygon) {
								Polygon p = (Polygon) buffer;
								int i;
								Coordinate c;
								// The last buffer coordinate repeats the first, so it is skipped
								// here and the ring is closed again by re-adding node 0.
								for (i = 0; i < p.getCoordinates().length-1; i++) {
									c = p.getCoordinates()[i];
									DirectPosition pt11 = new GeneralDirectPosition(c.x, c.y);
									DirectPosition pt22 = math2.transform(pt11, null);
		
									// LatLon takes latitude first, so the transformed y (index 1)
									// comes before x (index 0).
									Node n2 = new Node(new LatLon(pt22.getCoordinate()[1], pt22.getCoordinate()[0]));
									w2.addNode(n2);
								}
								
								w2.addNode(w2.getNode(0));
							}
						} catch (Exception e) {
							logger.info(cp.getCode() + " - " +cp.getName()+ "error geometry : " + e.getMessage());
						}
						
						// The geometry is written as text with an SRID prefix, not as a JTS
						// object.
						StringBuilder st = new StringBuilder("SRID=4326;");
						st.append("POLYGON((");
						
						for (int i = 0; i < w2.getNodesCount(); i++) {
							Node n = w2.getNode(i);
							// Here x holds latitude and y holds longitude, which is why y is
							// appended first.
							double x = n.getCoor().lat();
							double y = n.getCoor().lon();
							if (i > 0) {
								st.append(",");
							}
							// WKT order is lon then lat, e.g. "SRID=4326;POLYGON((37.6
							// 55.7,...))".
							st.append(y).append(" ").append(x);
						
						}
						st.append("))");
						
						cp.setGeom(st.toString());
					} else {
						// A non-empty eighth field is stored as the geometry exactly as written,
						// with no parsing or check.
						cp.setGeom(params[7]);
					}
					try {
						// New and matched checkpoints are saved by the same call.
						proxy.save(InitializedVariable.context, cp);
						// Only successful saves are counted. A failed save is logged and the
						// import goes on.
						count++;
					} catch (Exception e) {
						logger.info(cp.getCode() + " - " + cp.getName() +"  : " + e.getMessage());
					}
				}
			}
			// The count covers saved lines only, so it is lower than the file's line count when
			// lines are skipped or fail.
			logger.info("Add " + count + " Checkpoint.");
		} catch(Exception e) {
			// An exception outside the per-line handlers, such as opening the file or the server
			// search, ends the import. Lines saved before that point stay saved.
			e.printStackTrace();
		}
		
	}
}
