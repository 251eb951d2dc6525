package ru.raltezo.vms.ui.loadtileselectarea;

import java.awt.geom.Point2D;

import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.viewer.Tile;
import org.jxmapviewer.viewer.util.GeoUtil;

import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.ui.mapviewer.cache.TileCacheFile;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapPropertiesUItrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithRectangle;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Сценарий для загрузки тайлов участка карты в кэш
 */
@ListView( 
 views = {
	
        @View(title = "Загрузка области карты в КЭШ", actions = {
                
        }, layoutKeys = "tabSplitPercentLayoutManager")
    })
public class LoadTileSelectArea {
	
    // Holds the map shown by MapViewerWithRectangle; its mapViewerWithTrack is cast to that type
    // to read the selected corners.
    MapValueWithTrack value;

    public LoadTileSelectArea() {
        super();
        value = new MapValueWithTrack();
    }
    
    @ListField(fields = { 
             @Field(title = "",order = 500, viewer = MapViewerWithRectangle.class, propertiesLayout = "Split1/h/r/0.2:Split1/h/r/0.80"),			 
    })
    public MapValueWithTrack getValue() {
        return value;
    }
    
	
    BeanViewerAction<ViewerContext> fieldButtonAction = new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object event) {
            getContext().getParentContext().getPanel().updateMainObject();
            GeoPosition p1 = ((MapViewerWithRectangle)value.mapViewerWithTrack).getPoint1();
            GeoPosition p2 = ((MapViewerWithRectangle)value.mapViewerWithTrack).getPoint2();
            // Both corners must be set; they are chosen with the mouse while holding Ctrl.
            if (p1 != null && p2 != null) 
            {
            	
            	//Нормализуем координаты левого верхнего и правого нижнего углов области 
            	double x1 = p1.getLatitude();
            	double y1 = p1.getLongitude();
            	double x2 = p2.getLatitude();
            	double y2 = p2.getLongitude();
            	// Larger latitude is further north, so x1 ends up as the top edge and x2 as the
            	// bottom, whichever corner was clicked first.
            	if (x1<x2)
            	{
            		double c = x1;
            		x1 = x2;
            		x2 = c;
            	}
            	// Smaller longitude is further west, so y1 ends up as the left edge and y2 as the
            	// right.
            	if (y1>y2)
            	{
            		double c = y1;
            		y1 = y2;
            		y2 = c;
            	}
            	
            	//Теперь координаты левого верхнего и правого нижнего углов выделенной области уже вне зависимости от выделения
            	final GeoPosition gpLT = new GeoPosition( x1, y1);
            	final GeoPosition gpRB = new GeoPosition( x2, y2);
            	 
            	//Показываем информационное сообщение о загрузке тайлов области (это долгая процедура)
            	getContext().getPresentator().getViewer().getFactory().runMessageEx(
                        new InfoMessage("Загрузка тайлов выделенной области займет несколько минут."), 
                        	new BeanViewerAction[] {
                        		new MessageOKButton(),
                        	}
	                );
            	
            	
            	//Запускаем загрузку тайлов участка карты через соответствующий метод
            	// (запускаем долгий процесс в отдельном потоке)
            	new Thread(
            			new Runnable() {
							
							@Override
							public void run() {
								saveCache(gpLT, gpRB, getContext());									
							}
						}	
            			).start();
            	
                
            }
            else
            {
            	//Если не выделена итоговая область для загрузки
            	getContext().getPresentator().getViewer().getFactory().runMessageEx(
            		new ErrorMessage("Выберите область для загрузки нажатием мыши, удерживая Ctrl"),
                		new BeanViewerAction[] {
            				new MessageOKButton(),
            		}
            		);
            }
            
            
        }

        @Override
        public String getName() {
            return "Загрузить область";
        }
    };

    /*Кнопка загрузки выделенной области 
     */
    @ListField(fields = { 
      	   @Field(title = "",order = 10,propertiesLayout = "Split1/h/l/0.2:0/fillx//", viewer = ActionButton.class)		    	    	          
	})
    public BeanViewerAction<ViewerContext> getFieldButtonAction() {
        return fieldButtonAction;
    }

    //Переменные, отслеживающие процесс загрузки тайлов
    private int countTile = 0;
	// Both counters are written only by the download thread and read through stateTask.
	private int currentTile = 0;
	
    // Runs on the worker thread started by the button; it walks every zoom level, requesting each
    // tile covering the area so it is stored in the file cache. corner1 must be the top-left and
    // corner2 the bottom-right corner.
    public void saveCache(GeoPosition corner1, GeoPosition corner2, final ViewerContext viewerContext) {
        
        FieldPresentation fp = viewerContext.getParentContext().getPanel().getPresentatorForName("value");

        Object properties = fp.getViewer().getUIProperties();

        ProviderInfo osm = null;

        // With no UI properties the default OSM provider is used; otherwise the provider chosen in
        // the map's properties.
        if (properties==null) {
            osm = DefaultProvider.getOSMProviderInfo();
        } else {
            osm = ((MapPropertiesUItrack) properties).getProvidersInfo();
        }

        
        //Инициализация всех нужных переменных для загрузки тайлов
        DefaultProvider providers = new DefaultProvider(osm);
        AbstractTileFactory tf = providers.getTileFactory();
        // Tiles are written to the file cache under this relative path, so they land relative to
        // the working directory.
        tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));

        //Определяем ориентировочно количество тайлов для загрузки (возможны нестыковки - лишь зависит от размера самого "крайнего" тайла и удаленности границы участка от него)
        final GeoPosition gpLT = corner1;
        final GeoPosition gpRB = corner2;
        // Counters are reset on every run because the same instance can be run again from the
        // button.
        countTile = 0;
        currentTile = 0;
        
        // This estimate covers zoom 0 to 15 only, while the download loop uses the provider's
        // minimum to maximum zoom, so the total can differ from the number of tiles actually
        // visited.
        for (int zoom = 0; zoom<16; zoom++)
        {
        	/*Ищем крайние тайлы по углам участка 
        	 * ищем сначала пиксельные координаты точек, потом нужный тайл
        	 */
        	 Point2D p1 = null;
        	 Point2D p2 = null;
             int dxt = 0;
             int dyt = 0;
             long xt = 0;//номер первого тайла, отображающего левый верхний угол
             long yt = 0;
             p1 = GeoUtil.getBitmapCoordinate(gpLT.getLatitude(), gpLT.getLongitude(), zoom, tf.getInfo());	                	
        	 p2 = GeoUtil.getBitmapCoordinate(gpRB.getLatitude(), gpRB.getLongitude(), zoom, tf.getInfo());	                	
        	 xt = (int) (p1.getX() / tf.getTileSize(zoom));
             yt = (int) (p1.getY() / tf.getTileSize(zoom));
             
             //Находим сдвиг нужного участка относительно первого (левый верхний) тайла области
             Point2D pStart = new Point2D.Double( tf.getInfo().getTileSize(zoom)*xt, tf.getInfo().getTileSize(zoom)*yt);
             // Tile count spans from the left edge of the first tile to the far corner, rounded up
             // with +0.5; e.g. 256-pixel tiles and a 600-pixel span give round(2.34+0.5)=3 tiles.
             dxt = (int) Math.abs(  Math.round(((p2.getX() - pStart.getX())/tf.getTileSize(zoom))+0.5) );
             dyt = (int) Math.abs( Math.round(((p2.getY() - pStart.getY())/tf.getTileSize(zoom))+0.5) );
             
             //Если ширы выделенного участка меньше размера тайла, то и будет один тайл в каждом направлении. Не ноль.
             if (dxt<1)
             {
             	dxt=1;
             }
             if (dyt<1)
             {
             	dyt=1;
             }
             countTile+=dxt*dyt;
        	 	 
        	
        }
        System.out.println("Count tile = "+countTile);
        stateTask.setMaxProgress(countTile);
    	stateTask.setCurrent(0);
    	stateTask.setState(StateTask.run);
    	fieldButtonAction.getContext().getParentContext().getPanel().updateUIForPresentatorName("stateTask");
        
    	
    	//Собственно загрузка тайлов
    	/*Перебираем все уровни масштабирования по очереди, 
    	 * ищем тайл, в котором искомая точка, заносим его в кэш
    	 */
    	for (int zoom = tf.getInfo().getMinimumZoomLevel(); zoom<=tf.getInfo().getMaximumZoomLevel(); zoom++)
    	{
    		/*Ищем крайние тайлы по углам участка 
    		 * ищем сначала пиксельные координаты точек, потом нужный тайл
    		 */
    		 Point2D p1 = null;
        	 Point2D p2 = null;
             int dxt = 0;
             int dyt = 0;
             long xt = 0;//номер первого тайла, отображающего левый верхний угол
             long yt = 0;
             	                	
        	 p1 = GeoUtil.getBitmapCoordinate(gpLT.getLatitude(), gpLT.getLongitude(), zoom, tf.getInfo());	                	
        	 p2 = GeoUtil.getBitmapCoordinate(gpRB.getLatitude(), gpRB.getLongitude(), zoom, tf.getInfo());	                	
        	 // Tile indices come from truncating the top-left pixel coordinate by the tile size;
        	 // xt and yt are the first tile in each direction.
        	 xt = (int) (p1.getX() / tf.getTileSize(zoom));
             yt = (int) (p1.getY() / tf.getTileSize(zoom));
             
             //Находим сдвиг нужного участка относительно первого (левый верхний) тайла области
             Point2D pStart = new Point2D.Double( tf.getInfo().getTileSize(zoom)*xt, tf.getInfo().getTileSize(zoom)*yt);
             dxt = (int) Math.abs(  Math.round(((p2.getX() - pStart.getX())/tf.getTileSize(zoom))+0.5) );
             dyt = (int) Math.abs( Math.round(((p2.getY() - pStart.getY())/tf.getTileSize(zoom))+0.5) );
        	 
             //Если ширы выделенного участка меньше размера тайла, то и будет один тайл в каждом направлении. Не ноль.
             if (dxt<1)
             {
             	dxt=1;
             }
             if (dyt<1)
             {
             	dyt=1;
             }
             
                for (int i =0; i<dxt;i++)
                {
                	for (int j =0; j<dyt;j++)
                    {
                	 	// Если в кэше нет загруженного тайла, то загружаем его по новой
                		 Tile tile = tf.getTile((int) xt + i, (int) yt + j, zoom);                     
                           
                         
                         currentTile++;
                         stateTask.setCurrent(currentTile);
                     	fieldButtonAction.getContext().getParentContext().getPanel().updateUIForPresentatorName("stateTask");
                                 
                         //Ожидаем загрузки тайла (время ожидания ограничиваем 30 сек.)
                           for (int time = 300; ; time--)
                           {
                        	   if (tile.isLoaded()) {
                                   // тайл загружен - переходим к следующему
                                   break;
                               }
                        	   // An interruption is only printed; polling carries on and the
                        	   // timeout still ends the wait.
                        	   try {
                                   Thread.sleep(100);
                               } catch (InterruptedException e) {
                                   e.printStackTrace();
                               }
                        	   // On timeout this tile is skipped and the download goes on
                        	   // with the next one.
                        	   if(time==1)
                              	 {
                        		   //Время ответа превышено - выходим
                              		System.out.println("Time out.");
                              		break;
                              	 }
                           }
                         
                     }
                }
                
	            
    	}
    	
    	
    	this.getFieldButtonAction().getContext().getPresentator().getViewer().getFactory()
			.runMessageEx(
					
					new InfoMessage("Загрузка завершена"), 
					new BeanViewerAction[] {
						new MessageOKButton(),
					}
				);
    	stateTask.setState(StateTask.stop);
    	fieldButtonAction.getContext().getParentContext().getPanel().updateUIForPresentatorName("stateTask");
       
    }

    // Progress state shown by the progress bar field; saveCache refreshes the field by the name
    // "stateTask", so the getter name must keep matching it.
    private StateTask stateTask = new StateTask();
    @ListField(fields = { 
   	     @Field(title = "Процесс загрузки", propertiesLayout = "Split1/h/l/0.2:1/fillx, h 700//#newline#",  order = 20, viewer = ViewerStateProgressBar.class)	        
	})
    public StateTask getStateTask() {
		return stateTask;
	}
    
    
    
}
