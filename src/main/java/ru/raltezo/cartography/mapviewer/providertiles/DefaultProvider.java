/*
 * Keeps a static, lazily loaded list of tile provider settings and turns one setting into a
 * jxmapviewer tile factory. init asks the map-source web service for every source under a page key
 * and wraps each one in a ProviderInfo. When the call fails or returns nothing, init stores two
 * fallback entries built from system properties instead. The static getters and the nested
 * directory viewer all read that one shared list, and each calls init only while the list is still
 * null. Each instance copies a ProviderInfo, and getTileFactory picks a URL scheme by its type
 * string and converts the viewer's zoom to the server's level.
 */
package ru.raltezo.cartography.mapviewer.providertiles;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.TileFactoryInfo;
import org.jxmapviewer.viewer.util.MercatorUtils;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.cartography.MapSourceWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapSourceSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapSource;

public class DefaultProvider {
    
    /**
     * Directory viewer whose items are the shared provider list, so a selection form can offer
     * every loaded source.
     */
    public static class AbstractDefaultProvidersViewer<T> extends BaseDirectoryViewer<T> {

        public AbstractDefaultProvidersViewer(UIFactory<T> uiFactory) {
            super(uiFactory);
        }
        
        @Override
        protected List<?> getDirectoryItems() {
            // Loads the list only once a context supplies a page key; without a context this
            // returns whatever the list holds, which is null before the first load.
            if (getViewerContext()!=null && listPI == null){
                init(getViewerContext().getKeyPage());
            }
            return listPI;
        }

        @Override
        public void setViewerContext(ViewerContext context) {
            super.setViewerContext(context);
            // Loading here as well means the list is ready as soon as the context is attached,
            // before the directory is first asked for items.
            if (getViewerContext()!=null && listPI == null){
                init(getViewerContext().getKeyPage());
            }
        }
    }
    
    /**
     * Shared by every caller and every page key: whichever key triggers the first load decides the
     * contents until init is called again.
     */
    private static List<ProviderInfo> listPI =null;
    
    /**
     * The first entry: the first source from the service, or the property-based entry when the
     * fallback was used.
     */
    public static ProviderInfo getDefaultProviderInfo(String keyPage) {
        if (listPI == null) init(keyPage);
        return listPI.get(0);
    }
    
    /**
     * Returns the second entry when there are at least two, otherwise the first; after a fallback
     * load, that second entry is the one built by setDefaultMapSource.
     */
    public static ProviderInfo getOSMProviderInfo(String keyPage) {
        if (listPI == null) init(keyPage);
        if (listPI.size()>1){
            return listPI.get(1);
        }else{
            return listPI.get(0);
        }
    }

    static Logger   logger    = Logger.getLogger(DefaultProvider.class);

    final int min;
    final int max;
    String baseUrl;
    final String type;

    private String version;
    private String layer;
    private String format;
    private String srs;
    private String styles;
    
    /**
     * Replaces the shared list on every call, which is why the getters and the viewer check for
     * null before calling it.
     */
    public static void init(String keyPage){
        SearchResultList searchResult = null;      
        try {
                MapSourceWSProxy mapSourceWSProxy = (MapSourceWSProxy) CurrentProxyFactory.getProxy(MapSource.class,keyPage);
                searchResult = mapSourceWSProxy.getList(InitializedVariable.getContext(keyPage),new MapSourceSearchCriteria());
        } catch (Exception e) {
                // A failure of the service call is only logged; searchResult stays null and the
                // fallback below runs.
                logger.error(e);
        }
        listPI = new ArrayList<ProviderInfo>();
        if (searchResult !=null && !searchResult.isEmpty()) {
            for (int i=0;i< searchResult.getObjList().length;i++){
                MapSource mapSource =(MapSource)searchResult.getObjList()[i];
                // ProviderInfo takes the maximum level before the minimum, hence getMaxLevel comes
                // first here.
                ProviderInfo info = new ProviderInfo(mapSource.getMaxLevel().intValue(),mapSource.getMinLevel().intValue(),
                        mapSource.getBaseUrl(),mapSource.getMapType(),mapSource.getDescription(),
                        mapSource.getCopyright(),mapSource.getCopyrightURL(),mapSource.getExtDesc(),
                        mapSource.getExtDescURL(), mapSource.getId(),mapSource.getVersion(),mapSource.getLayer(),
                        mapSource.getFormat(),mapSource.getSrs(),mapSource.getStyles());
                listPI.add(info);
            }
            // Returning here skips the fallback, so service data and fallback entries are never
            // mixed in one list.
            return;
        }
        // Fallback first entry: levels 1 to 18, the base URL from the mapSource.BaseUrl property,
        // and the other values fixed.
        ProviderInfo info = new ProviderInfo(18, 1, SysProperties.getProperty("mapSource.BaseUrl", "http://tile.openstreetmap.org"), "OpenStreetMap", "OpenStreetMap","OpenStreetMap.org",
                "http://www.openstreetmap.org/","Данные карты CCBYSA 2010","http://creativecommons.org/licenses/by-sa/2.0/",
                null,null,null,null,null,null);
        listPI.add(info);
        listPI.add(setDefaultMapSource());
        
    }
    
    /**
     * Builds a provider from mapSource.* system properties, each with a built-in default; it only
     * returns the object and stores nothing. A non-numeric level property makes Integer.valueOf
     * throw NumberFormatException. Only max, min, base URL, type and description reach the result
     * through the short constructor.
     */
    public static ProviderInfo setDefaultMapSource() {
        final int maxDef = Integer.valueOf(SysProperties.getProperty("mapSource.MaxLevel", "18"));
        final int minDef = Integer.valueOf(SysProperties.getProperty("mapSource.MinLevel", "1"));
        final String baseUrlDef = SysProperties.getProperty("mapSource.BaseUrl", "http://tile.openstreetmap.org");
        final String typeDef = SysProperties.getProperty("mapSource.MapType", "OpenStreetMap");
        final String descriptionDef = SysProperties.getProperty("mapSource.Description", "OpenStreetMap");
        final String copyrightDef = SysProperties.getProperty("mapSource.Copyright", "OpenStreetMap.org");
        final String copyrightURLDef = SysProperties.getProperty("mapSource.CopyrightURL", "http://www.openstreetmap.org/");
        final String extDescDef = SysProperties.getProperty("mapSource.ExtDesc", "Map data CCBYSA 2010");
        final String extDescURLDef = SysProperties.getProperty("mapSource.ExtDescURL", "http://creativecommons.org/licenses/by-sa/2.0/");
        ProviderInfo result = new ProviderInfo(maxDef, minDef, baseUrlDef, typeDef, descriptionDef);

        return result;
    }
    

    
    
    /**
     * Creates a tile provider from the given provider settings
     * @param info provider settings
     */
    public DefaultProvider(ProviderInfo info) {
        // max and min are final, so an instance's level range is fixed once built, and later
        // changes to the ProviderInfo do not reach it.
        this.max = info.getMaxLevel();
        this.min = info.getMinLevel();
        this.baseUrl = info.getBaseUrl();
        this.type = info.getType();

        this.version = info.getVersion();
        this.layer = info.getLayer();
        this.format = info.getFormat();
        this.srs = info.getSrs();
        this.styles = info.getStyles();
    }

    /**
     * 
     * @return AbstractTileFactory
     */
    public AbstractTileFactory getTileFactory(){
        // Builds a new factory on each call and keeps it in tf. jxmapviewer counts zoom 0 as
        // nearest, so the schemes below turn zoom into a server level by subtracting it from the
        // top level.
        TileFactoryInfo info=null;
        if("OpenStreetMap".equals(type) || "OSMARender".equals(type) || "TransMonitorMap".equals(type)){
            // Viewer zoom runs from min to max-2 out of max total levels, with 256-pixel tiles.
            // Example: max 18 and viewer zoom 3 give base/15/x/y.png.
            info = new TileFactoryInfo(min, max - 2, max, 256, true, true, baseUrl, // tile source
            "x","y","z") {
                @Override
                public String getTileUrl(int x, int y, int zoom) {
                    zoom = max-zoom;
                    String url = baseURL +"/"+ zoom + "/" + x + "/" + y + ".png";
                    return url;
                }
            };
        } else if("MapSurfer".equals(type) || "MapSurferTopo".equals(type)){
            // Fixed levels regardless of the source's own min and max: viewer zoom 1 to 16 out of
            // 18 in total.
            info = new TileFactoryInfo(1,16,18,256,
                    true, true, baseUrl,// tile source
                    "x","y","z") { 
                @Override
                public String getTileUrl(int x, int y, int zoom) {
                    zoom = 18-zoom;
                    // The parameters are appended to the base URL as they are, so the base URL
                    // must already end where a query parameter can follow.
                    String url = baseURL + "x=" + x + "&y=" + y + "&z=" + zoom;
                    return url;
                }
            };
            
        }else if ("WMS".equals(type)){
            // 500-pixel tiles and an empty base URL in the factory info; the request URL is built
            // in toWMSURL from the provider's own baseUrl and WMS fields.
            info = new TileFactoryInfo(min, max-2, max, 500, // tilesize in pixels
            true, true,
            "",
            "x","y","zoom" // first and second coord, then zoom
            ) {
        	
        	// Turns a tile index, counted from the map centre, into a longitude/latitude bounding
        	// box and a GetMap request for a square image of tileSize pixels.
        	public String toWMSURL(int x, int y, int zoom, int tileSize) {
        		
        	    int ts = tileSize;
                // the circumference of the earth in pixels at this zoom level
                int widthInPixels = widthOfWorldInPixels(zoom, tileSize);
                // the radius of the earth in pixels at this zoom level
                double radius = widthInPixels/(2*Math.PI); 
                // figure out the lat/lon bounding box
                double ulx = MercatorUtils.xToLong(x * ts, radius);
                double uly = MercatorUtils.yToLat(y * ts, radius);
                double lrx = MercatorUtils.xToLong((x+1) * ts, radius);
                double lry = MercatorUtils.yToLat((y+1) * ts, radius);
                // create the url
                StringBuilder bbox =  new StringBuilder();
                // The corners are the tile's pixel edges x*ts, y*ts and (x+1)*ts, (y+1)*ts,
                // converted with the Earth radius in pixels and written as four comma-separated
                // numbers. Example: zoom 3 with 500-pixel tiles gives a world 4000 pixels wide and
                // a radius of about 636.6 pixels.
                bbox.append(ulx);
                bbox.append(",");
                bbox.append(uly);
                bbox.append(",");
                bbox.append(lrx);
                bbox.append(",");
                bbox.append(lry);
                String url = baseUrl +"version="+version+"&request=" + "GetMap&Layers="+layer+"&format="+format+"&BBOX="+bbox +"&width="+ts+"&height="+ts +"&SRS="+srs+"&Styles="+styles;
                return url;
        	}

            private int widthOfWorldInPixels(int zoom, int TILE_SIZE) {
                // 2^zoom tiles per side; at zoom 3 that is 8 tiles, or 4000 pixels for 500-pixel
                // tiles.
                final int numTiles = (int)Math.pow(2, zoom); // 2^zoom gives us the number of tiles
                final int sizeOfWorldInPixel = TILE_SIZE * numTiles;
                return sizeOfWorldInPixel;			
            }
            
            @Override
            public String getTileUrl(int x, int y, int z) {
                    // The server level is 17 minus the viewer zoom, a fixed value not taken from
                    // max.
                    int zz = 17-z;
                    int numberOfParts = 4;
                    double pow = Math.pow(2, zz-1.0);
                    // Half the number of tiles per side at level zz, which overwrites the initial
                    // 4; at zz 0 the power is 0.5 and the cast gives 0.
                    numberOfParts = (int)pow;
                    // Shifting by half the tile count counts columns from the centre, where
                    // MercatorUtils puts longitude 0, and flips rows so northing grows northward
                    // from latitude 0. Example: z 14 gives zz 3 and four parts, so tile x 5, y 1
                    // becomes easting 1, northing 2.
                    int easting=(x-numberOfParts);
                    int northing=numberOfParts-1-y;
                // get the tile size             
                int tileSz = this.getTileSize(z); 
                String url = toWMSURL(easting, northing, zz, tileSz);
                return url;
            }
        };
        }else if("Gorizont".equals(type)){
            // Same level range and inverted zoom as the OpenStreetMap branch, but rows are counted
            // from the opposite edge.
            info = new TileFactoryInfo(min, max-2, max, 256, true, true, baseUrl, // tile source
                    "x","y","z") {
                        @Override
                        public String getTileUrl(int x, int y, int zoom) {
                            zoom = max-zoom;
                            // Flips the row using half of 2^zoom; at zoom 3 this is 8/2-1-y, so y
                            // 0 becomes 3.
                            y = (int) (Math.pow(2,zoom)/2-1-y);
                            String slash = "";
                            // The check reads the provider's baseUrl while the URL uses the
                            // factory's baseURL; both hold the same string here, so a slash is
                            // added only when the base lacks a trailing one.
                            if(baseUrl.lastIndexOf("/") != baseUrl.length()-1){
                                slash = "/";
                            }
                            String url = baseURL+slash + zoom + "/" + x + "/" + y + ".png";
                            return url;
                        }
            };
        }
        // An unrecognised type leaves info null when it reaches DefaultTileFactory.
        tf = new DefaultTileFactory(info);
        return tf;
    }
    
    /**
     * Last factory built by getTileFactory; null until that method first runs.
     */
    AbstractTileFactory tf =null;
    /**
     * 
     * @param zoom
     * @return URL of the zoom level
     */
    public String getUriZoom(int zoom){
        // Builds and caches a factory on first use, though the URL below depends only on baseUrl
        // and max.
        if (tf==null){
           tf = getTileFactory();
        }
        // Uses the same inversion as the tile URLs: max 18 and zoom 5 give baseUrl/13.
        zoom = max-zoom;
        String url =baseUrl +"/"+ zoom;
        return url;
    }
}
