/*
 * Shows a grid of round status buttons, one per transport in the WarrantRealTime array it is
 * given, and lets the user send chosen transports, details and routes to a shared map window.
 * setBValue, updateValue and setUIProperties all end in refresh, which rebuilds the buttons from
 * the current array. The DevicesStatesViewerUI flags decide which fields go into each tooltip and
 * into each map label. Per-transport state lives in mapWB, keyed by transport id, so a button, its
 * popup menu and its map flags survive refreshes while that id keeps arriving. The map frame, its
 * model and the window key are created lazily by the first popup action that opens the map; until
 * then key is null and the other actions only change flags.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.WarrantRealTime;
import ru.branerix.ws.objects.vms.entities.Route;

public class DeviceStatesViewer extends BigContentViewer<JComponent> implements SwingItem {
	/**
	 * Per-transport entry kept across refreshes: the latest WarrantRealTime, the button drawn for
	 * it, its label and map text lines, its map color, and the flags that the popup actions toggle
	 * for the map side.
	 */
	public static class WarrantRealTimeExt {
		private boolean showOnMap = false;

		private boolean select = false;

		public boolean isSelect() {
			return select;
		}

		public void setSelect(boolean select) {
			this.select = select;
		}

		public WarrantRealTime getW() {
			return w;
		}

		public void setW(WarrantRealTime w) {
			this.w = w;
		}

		private WarrantRealTime w;

		public boolean isShowOnMap() {
			return showOnMap;
		}

		public void setShowOnMap(boolean showOnMap) {
			this.showOnMap = showOnMap;
		}

		JButton button;

		public JButton getButton() {
			return button;
		}

		public void setButton(JButton button) {
			this.button = button;
		}

		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		private String[] hint;

		public String[] getHint() {
			return hint;
		}

		public void setHint(String[] hint) {
			this.hint = hint;
		}

		private Color colorOnMap;

		public Color getColorOnMap() {
			return colorOnMap;
		}

		public void setColorOnMap(Color colorOnMap) {
			this.colorOnMap = colorOnMap;
		}

		private boolean showRouteOnMap = false;

		public boolean isShowRouteOnMap() {
			return showRouteOnMap;
		}

		Route route = null;

		public Route getRoute() {
			return route;
		}

		/**
		 * Clearing route first means that turning the flag off, or turning it on for a warrant
		 * with no route id, leaves getRoute null. Only an enabled flag with a route id fetches the
		 * route, through the shared proxy, once each time it is enabled.
		 */
		public void setShowRouteOnMap(boolean showRouteOnMap) {
			route = null;
			this.showRouteOnMap = showRouteOnMap;
			if (showRouteOnMap && w.getRouteId() != null) {
				route = routeWSProxy.getCurrentObject(InitializedVariable.context, w.getRouteId());
			}
		}

	}

	/**
	 * Shared by every entry; resolved once, when the class is initialised, from the proxy
	 * registered for Route.
	 */
	static RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	/**
	 * Values passed to MapValueDevicesStates when the map frame is first built. They are looked up
	 * from the workplace of the viewer's page only while still null, so a value set beforehand is
	 * used as is; element 2 is cut to an int.
	 */
	public Double coord[] = null;

	/**
	 * The scroll pane wraps the button panel; createContentComponent hands out the scroll pane,
	 * while refresh rebuilds only the inner panel.
	 */
	public DeviceStatesViewer(UIFactory<JComponent> factory) {
		super(factory);
		content = new JPanel();
		main = new JScrollPane(content);
	}

	JComponent content;
	JComponent main;
	WarrantRealTime value[];
	String key;
	/**
	 * Keyed by transport id. refresh adds entries for new ids and drops entries for ids missing
	 * from the latest array, so an entry's flags last exactly as long as its transport keeps being
	 * delivered.
	 */
	final HashMap<Long, WarrantRealTimeExt> mapWB = new HashMap<Long, DeviceStatesViewer.WarrantRealTimeExt>();

	@Override
	public JComponent createContentComponent() {
		return main;
	}

	public Object getBValue() {
		return value;
	}

	/**
	 * The cast requires a WarrantRealTime array or null; null empties the grid and, through
	 * refresh, empties mapWB as well.
	 */
	public void setBValue(Object value) {
		this.value = (WarrantRealTime[]) value;
		refresh();
	}

	private static SimpleDateFormat dateWithTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	/**
	 * Both stay null until the first popup action that opens the map; after that the same frame
	 * and model are reused for every later opening.
	 */
	MapDeviceFrame frame;
	MapValueDevicesStates valueDevicesStates;

	/**
	 * Rebuilds the panel from scratch on each call but reuses buttons from mapWB. The layout wraps
	 * after ui.getColunm() cells, so with the default of 3 the fourth transport starts a second
	 * row. exists records every id seen in this pass so that stale mapWB entries can be pruned
	 * after the loop.
	 */
	private void refresh() {
		getFactory().clearContainer(content);
		DevicesStatesViewerUI ui = (DevicesStatesViewerUI) getUIProperties();
		content.setLayout(new MigLayout("fillx,wrap " + ui.getColunm()));
		List<Long> exists = new ArrayList<Long>();
		if (value != null) {

			for (WarrantRealTime w : value) {
				exists.add(w.getTransportId());
				// A known id reuses its entry and button, keeping its popup menu and map flags;
				// only a new id builds a button and menu below.
				WarrantRealTimeExt ww = mapWB.get(w.getTransportId());
				if (ww == null) {
					ww = new WarrantRealTimeExt();
					// Final copy so the anonymous button and the menu listeners capture this
					// entry, not the changing loop variable.
					final WarrantRealTimeExt w1 = ww;
					// The button text is kept blank, so paint draws its own marker: a 19-pixel
					// circle at (1,1), red when the warrant status is 3 and green otherwise, then
					// the name at x 22, just right of the circle. It reads w1.getW() at paint
					// time, so it shows the warrant set by the latest refresh.
					JButton b = new JButton() {
						private static final long serialVersionUID = -3307206250957292406L;

						@Override
						public void paint(Graphics g) {
							super.paint(g);
							Color c = Color.GREEN;
							// status 3 means no data from the device
							if (w1.getW().getStatus().intValue() == 3)
								c = Color.red;
							g.setColor(c);
							g.fillOval(1, 1, 19, 19);
							g.setColor(Color.BLACK);
							g.drawString(w1.getName(), 22, 17);
						}
					};
					ww.setButton(b);
					JPopupMenu pop = new JPopupMenu();
					// Opens the map. It builds the frame and model on first use and marks this
					// transport for display. When the transport has position data, it centers the
					// map on its lat and lon before calling newWindow with key.
					JMenuItem mi = new JMenuItem("Показать на карте");
					mi.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {

							if (frame == null) {
								frame = new MapDeviceFrame();
								if (coord == null) {
									coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
								}
								valueDevicesStates = new MapValueDevicesStates(coord[0], coord[1], coord[2].intValue());
								frame.setMapValueDevicesStates(valueDevicesStates);
								valueDevicesStates.setMapWB(mapWB);
								// key is set only here and in the two matching branches below, so
								// a non-null key means the map frame exists.
								key = getKey() + "MapWindow";
							}
							w1.setShowOnMap(true);

							if (w1.getW().getNddata() != null) {
								// Reloads the map panel's data before recentering; this is skipped
								// when getFlowManager returns null for key.
								FlowManager<?> fm = getFactory().getFlowManager(key);
								if (fm != null) {
									fm.getCurrentPanel().updateMainObject();
								}
								valueDevicesStates.setCenterPosition(new double[] { w1.getW().getNddata().getLat(), w1.getW().getNddata().getLon() });

							}
							getFactory().newWindow(frame.getClass(), frame.getClass(), frame, getViewerContext(), "", key, true);

						}
					});
					pop.add(mi);
					// Only clears the flag. The map is redrawn just when key is set and a flow
					// manager is still registered under it.
					mi = new JMenuItem("Убрать с карты");
					mi.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							w1.setShowOnMap(false);
							if (key != null) {
								FlowManager<?> fm = getFactory().getFlowManager(key);
								if (fm != null) {
									fm.getCurrentPanel().updateMainObject();
									fm.getCurrentPanel().updateUI();
								}
							}
						}
					});
					pop.add(mi);
					// Sets the entry's select flag for the map side; this class never reads it.
					// The next item clears it, and both redraw the same way as the removal item
					// above.
					mi = new JMenuItem("Отобразить детально");
					mi.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							w1.setSelect(true);
							if (key != null) {
								FlowManager<?> fm = getFactory().getFlowManager(key);
								if (fm != null) {
									fm.getCurrentPanel().updateMainObject();
									fm.getCurrentPanel().updateUI();
								}
							}
						}
					});
					pop.add(mi);
					mi = new JMenuItem("Убрать детальное отображение");
					mi.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							w1.setSelect(false);
							if (key != null) {
								FlowManager<?> fm = getFactory().getFlowManager(key);
								if (fm != null) {
									fm.getCurrentPanel().updateMainObject();
									fm.getCurrentPanel().updateUI();
								}
							}
						}
					});
					pop.add(mi);
					// Builds the map on first use, like the show item, then enables the route,
					// which fetches it through the proxy. It does not set the show-on-map flag,
					// and it skips the redraw before newWindow when no flow manager is registered.
					mi = new JMenuItem("Отобразить на карте маршрут ТС");
					mi.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							if (frame == null) {
								frame = new MapDeviceFrame();
								if (coord == null) {
									coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
								}
								valueDevicesStates = new MapValueDevicesStates(coord[0], coord[1], coord[2].intValue());
								frame.setMapValueDevicesStates(valueDevicesStates);
								valueDevicesStates.setMapWB(mapWB);
								key = getKey() + "MapWindow";
							}
							w1.setShowRouteOnMap(true);
							if (key != null) {
								FlowManager<?> fm = getFactory().getFlowManager(key);
								if (fm != null) {
									fm.getCurrentPanel().updateMainObject();
									fm.getCurrentPanel().updateUI();
								}
							}
							getFactory().newWindow(frame.getClass(), frame.getClass(), frame, getViewerContext(), "", key, true);
						}
					});
					pop.add(mi);

					mi = new JMenuItem("Убрать с карты маршрут ТС");
					mi.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							w1.setShowRouteOnMap(false);
							if (key != null) {
								FlowManager<?> fm = getFactory().getFlowManager(key);
								if (fm != null) {
									fm.getCurrentPanel().updateMainObject();
									fm.getCurrentPanel().updateUI();
								}
							}
						}
					});
					pop.add(mi);
					// Marks every entry in mapWB for display, not just this one, but still centers
					// on the transport whose menu was used. The loop's w1 shadows the captured
					// entry only inside the loop.
					mi = new JMenuItem("Отобразить все отобранные ТС");
					mi.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {

							if (frame == null) {
								frame = new MapDeviceFrame();
								if (coord == null) {
									coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
								}
								valueDevicesStates = new MapValueDevicesStates(coord[0], coord[1], coord[2].intValue());
								frame.setMapValueDevicesStates(valueDevicesStates);
								valueDevicesStates.setMapWB(mapWB);
								key = getKey() + "MapWindow";
							}
							for (WarrantRealTimeExt w1 : mapWB.values())
								w1.setShowOnMap(true);

							if (w1.getW().getNddata() != null) {
								FlowManager<?> fm = getFactory().getFlowManager(key);
								if (fm != null) {
									fm.getCurrentPanel().updateMainObject();
								}
								valueDevicesStates.setCenterPosition(new double[] { w1.getW().getNddata().getLat(), w1.getW().getNddata().getLon() });

							}
							getFactory().newWindow(frame.getClass(), frame.getClass(), frame, getViewerContext(), "", key, true);

						}
					});
					pop.add(mi);
					// The popup menu is attached once, when the entry is created, and the entry is
					// stored in mapWB only after its menu is complete.
					b.setComponentPopupMenu(pop);
					mapWB.put(w.getTransportId(), ww);
				}
				// Runs for new and reused entries alike, so every field below reflects the current
				// warrant. For a route number "12" and schedule type 3 the name is "12 - 3"; a
				// null route number gives " - 3".
				ww.setW(w);
				final JButton b = ww.getButton();
				StringBuilder st = new StringBuilder().append(w.getRouteNum() == null ? "" : w.getRouteNum());
				st.append(" - ");
				st.append(w.getScheduleType());

				b.setText(" ");
				ww.setName(st.toString());
				// Each field has two parallel outputs. hint collects HTML tooltip lines ended by
				// <br>, and lst collects the same text without markup for the map label. A Hint
				// flag and a Map flag in ui switch each field separately, always in this fixed
				// field order.
				StringBuilder hint = new StringBuilder();
				hint.append("<html>");
				List<String> lst = new ArrayList<String>();
				if (ui.isNameDeviceHint()) {
					hint.append("Наименование прибора: ").append(w.getDeviceName() == null ? "" : w.getDeviceName()).append("<br>");
				}
				if (ui.isNameDeviceMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Наименование прибора: ").append(w.getDeviceName() == null ? "" : w.getDeviceName());
					lst.add(st2.toString());
				}
				if (ui.isContractorNameHint()) {
					hint.append("Организация: ").append(w.getTransportOwnerName() == null ? "" : w.getTransportOwnerName()).append("<br>");
				}
				if (ui.isContractorNameMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Организация: ").append(w.getTransportOwnerName() == null ? "" : w.getTransportOwnerName());
					lst.add(st2.toString());
				}
				if (ui.isTransportGarNumHint()) {
					hint.append("Гаражный Номер: ").append(w.getTransportGarNum() == null ? "" : w.getTransportGarNum()).append("<br>");
				}
				if (ui.isTransportGarNumMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Гаражный Номер: ").append(w.getTransportGarNum() == null ? "" : w.getTransportGarNum());
					lst.add(st2.toString());
				}
				if (ui.isRegNumHint()) {
					hint.append("Регистрационный номер: ").append(w.getTransportRegNum() == null ? "" : w.getTransportRegNum()).append("<br>");
				}
				if (ui.isRegNumMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Регистрационный номер: ").append(w.getTransportRegNum() == null ? "" : w.getTransportRegNum());
					lst.add(st2.toString());
				}
				if (ui.isDriverTabHint()) {
					hint.append("Водитель: ").append(w.getDriverTab() == null ? "" : w.getDriverTab()).append("<br>");
				}
				if (ui.isDriverTabMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Водитель: ").append(w.getDriverTab() == null ? "" : w.getDriverTab());
					lst.add(st2.toString());
				}
				if (ui.isRouteNumHint()) {
					hint.append("Маршрут: ").append(w.getRouteNum() == null ? "" : w.getRouteNum()).append("<br>");
				}
				if (ui.isRouteNumMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Маршрут: ").append(w.getRouteNum() == null ? "" : w.getRouteNum());
					lst.add(st2.toString());
				}
				// A missing last date shows the no-data text instead of a blank.
				if (ui.isLastDateHint()) {
					hint.append("Последние данные: ").append(w.getLastDate() == null ? "нет данных" : dateWithTimeFormat.format(w.getLastDate())).append("<br>");
				}
				if (ui.isLastDateMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Последние данные: ").append(w.getLastDate() == null ? "нет данных" : dateWithTimeFormat.format(w.getLastDate()));
					lst.add(st2.toString());
				}

				if (ui.isScheduleTypeHint()) {
					hint.append("График выхода: ").append(w.getScheduleType() == null ? "" : w.getScheduleType()).append("<br>");
				}
				if (ui.isScheduleTypeMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("График выхода: ").append(w.getScheduleType() == null ? "" : w.getScheduleType());
					lst.add(st2.toString());
				}
				if (ui.isShiftTypeTypeHint()) {
					hint.append("Смена: ").append(w.getShiftType() == null ? "" : w.getShiftType()).append("<br>");
				}
				if (ui.isShiftTypeTypeMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Смена: ").append(w.getShiftType() == null ? "" : w.getShiftType());
					lst.add(st2.toString());
				}
				// Waybill times use timeFormat, so only the time of day is shown, without the
				// date.
				if (ui.isWaybillBegDateHint()) {

					hint.append("Время выхода: ").append(timeFormat.format(w.getWaybillBegDate())).append("<br>");
				}
				if (ui.isWaybillBegDateMap()) {
					StringBuilder st2 = new StringBuilder();

					st2.append("Время выхода: ").append(timeFormat.format(w.getWaybillBegDate()));
					lst.add(st2.toString());
				}
				if (ui.isWaybillEndDateHint()) {
					hint.append("Время возвращения: ").append(timeFormat.format(w.getWaybillEndDate())).append("<br>");
				}
				if (ui.isWaybillEndDateMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Время возвращения: ").append(timeFormat.format(w.getWaybillEndDate()));
					lst.add(st2.toString());
				}
				if (ui.isWaybillNumHint()) {
					hint.append("Номер путевого листа: ").append(w.getWaybillNum() == null ? "" : w.getWaybillNum()).append("<br>");
				}
				if (ui.isWaybillNumMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Номер путевого листа: ").append(w.getWaybillNum() == null ? "" : w.getWaybillNum());
					lst.add(st2.toString());
				}
				if (ui.isGroupTSDescriptionHint()) {
					hint.append("Группа ТС: ").append(w.getGroupTSDescription() == null ? "" : w.getGroupTSDescription()).append("<br>");
				}
				if (ui.isGroupTSDescriptionMap()) {
					StringBuilder st2 = new StringBuilder();
					st2.append("Группа ТС: ").append(w.getGroupTSDescription() == null ? "" : w.getGroupTSDescription());
					lst.add(st2.toString());
				}
				// Status picks both the label and the map color: 0 green, 1 yellow, 2 gray, 3 red.
				// Any other value leaves the label empty and keeps the entry's previous color,
				// which is null for a new entry.
				String status = "";
				if (w.getStatus().intValue() == 0) {
					status = "Прямое";
					ww.setColorOnMap(Color.GREEN);
				} else if (w.getStatus().intValue() == 1) {
					status = "Обратное";
					ww.setColorOnMap(Color.YELLOW);
				} else if (w.getStatus().intValue() == 2) {
					status = "Не на маршруте";
					ww.setColorOnMap(Color.GRAY);
				} else if (w.getStatus().intValue() == 3) {
					status = "Нет данных";
					ww.setColorOnMap(Color.RED);
				}
				if (ui.isStatusHint()) {
					hint.append("Статус: ").append(status).append("<br>");
				}
				if (ui.isStatusMap()) {
					lst.add("Статус: " + status);
				}
				hint.append("</html>");
				// The map text lines replace the previous array on every refresh; an entry with no
				// Map flags set gets an empty array.
				ww.setHint(lst.toArray(new String[] {}));
				b.setToolTipText(hint.toString());
				// Adds each button to the freshly cleared panel with growx so it fills its column.
				content.add(b, "growx");
				b.setVisible(true);
			}
		}
		// Needed because components were removed and added after the panel may already have been
		// shown.
		content.revalidate();
		content.repaint();
		// Iterates a copy of the key set, because removing from a HashMap while iterating its live
		// key set throws ConcurrentModificationException.
		Set<Long> ll = mapWB.keySet();
		for (Long l : new ArrayList<Long>(ll)) {
			if (!exists.contains(l)) {
				mapWB.remove(l);
			}
		}
		// Pushes the rebuilt entries to the map window, if one has been opened and is still
		// registered, so its markers match the grid.
		if (key != null) {
			FlowManager<?> fm = getFactory().getFlowManager(key);
			if (fm != null) {
				fm.getCurrentPanel().updateMainObject();
				fm.getCurrentPanel().updateUI();
			}
		}
	}

	DevicesStatesViewerUI ui;

	/**
	 * Lazily creates defaults with 3 columns; refresh casts the result, so it relies on this never
	 * returning null.
	 */
	@Override
	public Object getUIProperties() {
		if (ui == null) {
			ui = new DevicesStatesViewerUI();
			ui.setColunm(3);
		}
		return ui;
	}

	/**
	 * Rebuilds the grid at once. Passing null is allowed: refresh then goes through
	 * getUIProperties, which creates fresh 3-column defaults.
	 */
	public void setUIProperties(Object viewerProperty) {
		this.ui = (DevicesStatesViewerUI) viewerProperty;
		refresh();
	}

	public Class<?> getUIPropertiesClass() {
		return DevicesStatesViewerUI.class;
	}

	/**
	 * Ignores the action id; every update replaces the whole array and rebuilds the grid.
	 */
	public void updateValue(Object value, ActionID id) {
		this.setBValue(value);

	}

	public List<Object> remove() {

		return null;
	}

	public void add(List<?> obj) {

	}

	@Override
	public Object getCurrent() {

		return null;
	}

	@Override
	public List<Object> getSelectedItems() {

		return null;
	}

	public int[] getSelectedRows() {

		return null;
	}

	public void addHotKey(BeanViewerAction<ViewerContext> bva) {

	}

	public void addActionOnSelectionListener(BeanViewerAction<AbstractContext<?>> bva) {

	}

}
