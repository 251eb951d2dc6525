/*
 * Builds the list of map tile providers and turns one provider's settings into a JXMapViewer tile
 * factory. The static init fetches map sources from the cartography web service and keeps those
 * with a non-blank base URL. It adds a provider built from system properties when nothing
 * qualifies, or when a flag asks for it. The static list is filled lazily by the getters and by
 * the nested directory viewer. An instance copies one ProviderInfo, and getTileFactory picks a URL
 * scheme by its type string, with zoom levels counted down from the provider's maximum.
 */
package ru.raltezo.vms.ui.mapviewer.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.TileFactoryInfo;
import org.jxmapviewer.viewer.util.MercatorUtils;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.MapSourceWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapSourceSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapSource;

/**
 * Стандартные провайдеры
 */
public class DefaultProvider {
	

	/**
	 * Directory viewer whose choices are the shared static provider list, so a field shown with it
	 * offers the same entries the static getters return.
	 */
	public static class AbstractDefaultProvidersViewer<T> extends
			BaseDirectoryViewer<T> {

		public AbstractDefaultProvidersViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		protected List<?> getDirectoryItems() {
			// Built on first request and reused afterwards; sources added on the server later
			// appear only if init runs again.
			if (listPI==null)init();
			return listPI;
		}

	}
	
	/**
	 * Shared by all callers and null until built. Once init returns normally the list is never
	 * empty, because a default entry is added whenever no server source qualifies.
	 */
	private static List<ProviderInfo> listPI =null;
	public static ProviderInfo getDefaultProviderInfo(){
		if (listPI==null) {init();}
		return listPI.get(0);
	}

	/**
	 * Returns the second entry when there is one, else the first. With one usable server source
	 * and addMapSource true, the list is [server source, property default], so this returns the
	 * property default.
	 */
	public static ProviderInfo getOSMProviderInfo(){
		if (listPI==null) {init();}
		if (listPI.size()>1) return listPI.get(1);
		return listPI.get(0);
	}

	static Logger logger = Logger.getLogger(DefaultProvider.class);


	/**
	 * Rebuilds the list from scratch. Any exception while getting the proxy or fetching the list
	 * is swallowed and leaves result null. That is handled like an empty result, so the list then
	 * holds only the property-based default.
	 */
	public static void  init(){
		// Web service credentials come from the runtime parameters under cart.user.name and
		// cart.user.password.
		HashMap<String, String>	sp =InitializedVariable.runtimeParameters(null);
		InvocationContext contextCart =InitializedVariable.checkCreateInvocationContext(sp.get("cart.user.name"),
																						sp.get("cart.user.password"), 
																						ServicesConnection.getConnection("cartography-ws"));
		listPI = new ArrayList<ProviderInfo>();
		MapSourceWSProxy.SearchResultListMapSource result = null;
		try {
			MapSourceWSProxy mapSourceWSProxy = (MapSourceWSProxy) CurrentProxyFactory.getProxy(MapSource.class);
			result = mapSourceWSProxy.getList(contextCart ,new MapSourceSearchCriteria());
		} catch (Exception e1) {
		}
		
		if (result ==null ||((SearchResultList) (Object) result).isEmpty())
		{
			listPI.add(setDefaultMapSource());
		}
		else{
			for (int i = 0; i < ((SearchResultList) (Object) result).getObjList().length; i++) {
				MapSource mapSource = (MapSource) ((SearchResultList) (Object) result).getObjList()[i];
				// Sources with a null or blank base URL are skipped. If every source is skipped,
				// the configured default source is added after the loop.
				if ((mapSource.getBaseUrl()!=null)&&(!mapSource.getBaseUrl().trim().equals(""))){
					ProviderInfo info = new ProviderInfo(mapSource.getMaxLevel().intValue(),
							mapSource.getMinLevel().intValue(), 
							mapSource.getBaseUrl(), 
							mapSource.getMapType(), 
							mapSource.getDescription(),
							mapSource.getCopyright(),
							mapSource.getCopyrightURL(),
							mapSource.getExtDesc(),
							mapSource.getExtDescURL(),
							mapSource.getId(),
							mapSource.getVersion(),
							mapSource.getLayer(),
							mapSource.getFormat(),
							mapSource.getSrs(),
							mapSource.getStyles()
							);
					listPI.add(info);
				}
			}
			//если включена настройка то добавляем OSM
			Boolean b = Boolean.parseBoolean(SysProperties.getProperty("addMapSource","false"));
			if(b || listPI.isEmpty())listPI.add(setDefaultMapSource());
		}
	}

	/**
	 * Builds the fallback provider from mapSource.* system properties, each with a built-in
	 * default (levels 1 to 18). Integer.valueOf throws NumberFormatException for a non-numeric
	 * level. Id and the WMS fields stay null.
	 */
	public static  ProviderInfo setDefaultMapSource(){
		int MaxLevel = Integer.valueOf(SysProperties.getProperty("mapSource.MaxLevel","18"));
		int MinLevel = Integer.valueOf(SysProperties.getProperty("mapSource.MinLevel","1"));
		String BaseUrl = SysProperties.getProperty("mapSource.BaseUrl","http://tile.openstreetmap.org");
		String MapType = SysProperties.getProperty("mapSource.MapType","OpenStreetMap");
		String Description = SysProperties.getProperty("mapSource.Description","OpenStreetMap");
		String Copyright = SysProperties.getProperty("mapSource.Copyright","OpenStreetMap.org");
		String CopyrightURL= SysProperties.getProperty("mapSource.CopyrightURL","http://www.openstreetmap.org/");
		String ExtDesc= SysProperties.getProperty("mapSource.ExtDesc","Map data CCBYSA 2010");
		String ExtDescURL= SysProperties.getProperty("mapSource.ExtDescURL","http://creativecommons.org/licenses/by-sa/2.0/");
		ProviderInfo info = new ProviderInfo(MaxLevel, 
				MinLevel, 
				BaseUrl, 
				MapType, 
				Description,
				Copyright,
				CopyrightURL,
				ExtDesc,
				ExtDescURL);
		return info;
	}

	final int max;
	final int min;
	String baseUrl;
	final String type;
	private String version;
	private String layer;
	private String format;
	private String srs;
	private String styles;

	public DefaultProvider(ProviderInfo info) {
		max = info.getMaxLevel();
		min = info.getMinLevel();
		baseUrl = info.getBaseUrl();
		type = info.getType();
		version = info.getVersion();
		layer= info.getLayer();
		format= info.getFormat();
		srs= info.getSrs();
		styles= info.getStyles();
	}

	/**
	 * Builds a new factory on each call and stores it in tf. The default scheme passes min as the
	 * lowest zoom, max - 2 as the highest the viewer allows and max as the total map zoom, with
	 * 256-pixel tiles. A type matched below replaces it.
	 */
	public AbstractTileFactory getTileFactory() {
		TileFactoryInfo i = new TileFactoryInfo(min, max - 2, max, 256, true, true, baseUrl, "x", "y", "z") {
			public String getTileUrl(int x, int y, int zoom) {

				// Viewer zoom becomes the server level by subtracting it from max: with max 18,
				// zoom 3 gives level 15. A slash is added only if missing, so "tiles" and "tiles/"
				// both give tiles/15/x/y.png.
				zoom = max - zoom;
				String u1 = "";
				if (baseUrl.lastIndexOf("/") != baseUrl.length() - 1) {
					u1 = "/";
				}
				return baseURL + u1 + zoom + "/" + x + "/" + y + ".png";
			}
		};
		// прединициализация тайл провайдеров в зависимисти от типа
		if ("MapSurfer".equals(type) || "MapSurferTopo".equals(type)) {
			i = new TileFactoryInfo(1, 16, 18, 256, true, true, baseUrl, "x", "y", "z") {
				public String getTileUrl(int x, int y, int zoom) {

					zoom = 18 - zoom;
					return baseURL + "x=" + x + "&y=" + y + "&z=" + zoom;
				}
			};
		} else if ("YandexType".equals(type)) {
			i = new TileFactoryInfo(1, 16, 18, 256, true, true, baseUrl, "x", "y", "z") {
				public String getTileUrl(int x, int y, int zoom) {

					zoom = 18 - zoom;
					return baseURL + "x=" + x + "&y=" + y + "&z=" + zoom;
				}
			};

		} else if ("WMS".equals(type)) {
			// WMS tiles are 500 pixels and the factory's own base URL is empty; requests use the
			// outer baseUrl and the copied WMS fields.
			i = new TileFactoryInfo(min, max - 2, max, 500, true, true, "", "x", "y", "zoom") {
				// The bounding box is the tile's upper-left and lower-right pixel corners
				// converted by MercatorUtils, with radius equal to world width (tileSize times
				// 2^zoom) divided by 2π.
				public String toWMSURL(int x, int y, int zoom, int tileSize) {
					int TILE_SIZE = tileSize;
					int ww = widthOfWorldInPixels(zoom, tileSize);
					double rr = ww / (2.0 * Math.PI);
					double ulx = MercatorUtils.xToLong(x * TILE_SIZE, rr);
					double uly = MercatorUtils.yToLat(y * TILE_SIZE, rr);
					double lrx = MercatorUtils.xToLong((x + 1) * TILE_SIZE, rr);
					double lry = MercatorUtils.yToLat((y + 1) * TILE_SIZE, rr);
					String bbox = ulx + "," + uly + "," + lrx + "," + lry; // upper
																			// left
																			// corner,
																			// lower
																			// right
																			// corner
					String url = baseUrl + "version=" + version + "&request=" + "GetMap&Layers=" + layer + "&format="
							+ format + "&BBOX=" + bbox + "&width=" + TILE_SIZE + "&height=" + TILE_SIZE + "&SRS=" + srs
							+ "&Styles=" + styles;

					return url;
				}
				

				private int widthOfWorldInPixels(int zoom, int TILE_SIZE) {
					int tiles = (int) Math.pow(2, zoom);
					return TILE_SIZE * tiles;
				}

				// Maps viewer zoom to level zz = 17 - zoom and shifts both axes by z = 2^(zz-1),
				// with y flipped. For zoom 15: zz 2, z 2, so tile (3, 0) is requested as (1, 1) at
				// level 2.
				public String getTileUrl(int x, int y, int zoom) {
					int zz = 17 - zoom;
					int z = 4;
					z = (int) Math.pow(2, zz - 1);
					return toWMSURL(x - z, z - 1 - y, zz, getTileSize(zoom));
				}

			};
		} else if ("Gorizont".equals(type)) {
			i = new TileFactoryInfo(min, max - 2, max, 256, true, true, baseUrl, "x", "y", "z") {
				public String getTileUrl(int x, int y, int zoom) {

					zoom = max - zoom;
					// Flips the row within half the rows of the level: at level 3, y becomes 8 / 2
					// - 1 - y, so row 1 becomes 2.
					y = (int) (Math.pow(2, zoom) / 2 - 1 - y);
					String u1 = "";
					if (baseUrl.lastIndexOf("/") != baseUrl.length() - 1) {
						u1 = "/";
					}
					return baseURL + u1 + zoom + "/" + x + "/" + y + ".png";
				}
			};
		} else if ("WMTS".equals(type)) {
			i = new TileFactoryInfo(min, max - 2, max, 256, true, true, baseUrl, "x", "y", "z") {
				public String getTileUrl(int x, int y, int zoom) {
					zoom = max - zoom;
					String u1 = "";
					// WMTS joins base URL and level with a colon instead of a slash, and the path
					// puts y before x.
					if (baseUrl.lastIndexOf(":") != baseUrl.length() - 1) {
						u1 = ":";
					}
					return baseURL + u1 + zoom + "/" + y + "/" + x + "?format=image/png";
				}
			};
		}

		tf = new DefaultTileFactory(i);

		return tf;
	}

	AbstractTileFactory tf = null;

	/**
	 * Ensures a factory exists, then joins baseUrl and the inverted level with a slash: with max
	 * 18, zoom 5 gives base/13. No trailing-slash check is made here.
	 */
	public String getUriZoom(int zoom) {
		if (tf == null) {
			tf = getTileFactory();
		}
		zoom = max - zoom;
		return "" + baseUrl + "/" + zoom;

	}

}
