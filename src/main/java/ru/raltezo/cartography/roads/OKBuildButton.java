/*
 * Distances come from GeodeticCalculator, using each vertex's x and y as longitude and latitude,
 * while station positions are interpolated linearly in coordinate space within the segment that
 * holds each one. Stations are collected first and saved one by one, and then the panel two
 * contexts up is refreshed.
 */
package ru.raltezo.cartography.roads;

import java.util.ArrayList;
import java.util.List;

import org.geotools.referencing.GeodeticCalculator;
import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.StationingWSProxy;
import ru.branerix.ws.objects.cartography.entities.Stationing;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Строит пикетаж дороги по форме {@link BuildStationingForm}
 * 
 *
 */

public class OKBuildButton extends OkWithoutSave {

	GeodeticCalculator gc = new GeodeticCalculator();
	static Double oneKM = 1000d;
	static Double zero = 0.00d;

	/**
	 * Расставляет пикеты через каждый километр вдоль дороги, начиная с
	 * заданного отступа, и сохраняет их
	 * 
	 * @param message
	 */
	@Override
	public void actionPerformed(Object message) {

		((PanelContext) getContext()).getPanel().updateMainObject();
		BuildStationingForm om = (BuildStationingForm) ((PanelContext) getContext()).getPanel().getObject();

		// Compares length in km with indent in m: 2.5 km with an indent of 3000 m gives 2.5 < 3.0,
		// and equal values also fail, so the error shows and the form closes.
		if (om.getLengthKM().compareTo(om.getIndent() / 1000d) < 1) {
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Отступ больше длины дороги!"),
					new BeanViewerAction[] { new MessageOKButton() });
			close();
			return;
		}
		Point[] points = om.getPoints();
		if (points != null && points.length > 0) {
			Way w = om.getWay();

			List<Stationing> ls = new ArrayList<Stationing>();

			Stationing s;

			Integer num = om.getFromNum();

			Double sum = 0.0d;
			Double indent = om.getIndent();
			Double lastDistance = zero;

			int startIndex = 0;

			// A zero indent puts the first station on the first vertex and the next one a full
			// kilometre further on.
			if (indent.compareTo(zero) == 0) {
				s = addStationing(points[0].getX(), points[0].getY(), w, num);
				ls.add(s);
				num++;
				indent = oneKM;
			}

			while (true) {

				sum = zero;
				lastDistance = zero;
				boolean find = false;

				for (int i = startIndex + 1; i < points.length; i++) {
					gc.setStartingGeographicPoint(points[i - 1].getX(), points[i - 1].getY());
					gc.setDestinationGeographicPoint(points[i].getX(), points[i].getY());

					lastDistance = gc.getOrthodromicDistance();

					sum += lastDistance;

					// Stops at the first segment whose running total passes indent; if none does,
					// the rest of the road is too short and the outer loop ends.
					if (sum > indent) {
						startIndex = i;
						find = true;
						break;
					}

				}

				if (!find)
					break;

				// indent now holds how far the station lies before points[startIndex], e.g. indent
				// 1000 with segments of 600 and 800 gives sum 1400 and a new indent of 400.
				indent = sum - indent;

				// Planar length of the segment in coordinate units; set against lastDistance in
				// meters, it scales meters to coordinates.
				Double allD = Math.sqrt((points[startIndex].getX() - points[startIndex - 1].getX())
						* (points[startIndex].getX() - points[startIndex - 1].getX())
						+ (points[startIndex].getY() - points[startIndex - 1].getY())
								* (points[startIndex].getY() - points[startIndex - 1].getY()));

				Double indentMeter;
				Double allMaxX;
				Double allMaxY;
				while (true) {
					// Вычсление коэффициента для кол-во метров относительно
					// общей длины
					indentMeter = indent * allD / lastDistance;
					// Вычсление координат
					allMaxX = points[startIndex].getX()
							- indentMeter * (points[startIndex].getX() - points[startIndex - 1].getX()) / allD;
					allMaxY = points[startIndex].getY()
							- indentMeter * (points[startIndex].getY() - points[startIndex - 1].getY()) / allD;

					s = addStationing(allMaxX, allMaxY, w, num);
					ls.add(s);
					num++;

					// With under a kilometre left, the next station lies past this vertex, 1000 -
					// 400 = 600 m on; otherwise another station fits in the same segment, a
					// kilometre closer to its end.
					if (indent.compareTo(oneKM) < 0) {
						indent = oneKM - indent;
						break;
					}
					indent -= oneKM;

					if (indent.compareTo(zero) <= 0)
						break;

				}

				if (startIndex == 0)
					break;
			}

			StationingWSProxy proxy = (StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class);

			for (int i = 0; i < ls.size(); i++) {
				proxy.save(InitializedVariable.context, ls.get(i));
			}
			((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext())
					.getPanel().updateUI();

		}
		close();
	}

	/**
	 * x is stored as longitude and y as latitude, matching the order given to the calculator.
	 */
	private Stationing addStationing(Double x, Double y, Way w, Integer num) {
		Stationing s = new Stationing();
		s.setWay(w);
		s.setNum(num);
		s.setLat(y);
		s.setLon(x);
		return s;
	}

}
