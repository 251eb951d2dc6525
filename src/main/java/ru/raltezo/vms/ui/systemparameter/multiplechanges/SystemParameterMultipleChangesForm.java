/*
 * Builds a form for adding several system parameters at once. The constructor loads every
 * parameter from the web service into an available list sorted by code. The user then moves
 * selected entries to a values list and types a string value for each one in a dialog. The
 * available list shown on screen is the backing list passed first through the subsystem filter
 * panel and then through the search-criteria panel; both are bound to the presentator name
 * "listSystemParameter". moveRight and moveLeft shift items between the two backing lists and then
 * refresh both presentators by name, while EditorButtonWithSubsystem reopens a moved value in an
 * editing form chosen by the parameter's code.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.raltezo.common.core.ApplicationHelper;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.sysparam.FormForSystemParameterValue;
import ru.raltezo.vms.ui.systemparameter.ExtractorFilterSys4ParPanel;
import ru.raltezo.vms.ui.systemparameter.FilterSys4ParPanel;
import ru.raltezo.vms.ui.systemparameter.FormWithSubsystemFilter;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.SystemParameterWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterExt;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

@ListView(
    views = { 
        @View(	
            title	= "Групповое добавление параметров",
            layoutKeys = "tabSplitPercentLayoutManager",
                        
            
            actions = {
            		@ActionViewer(clazz = GroupSaveSystemParameter.class),
            		@ActionViewer(clazz = ExitButton.class)
            		      
                      }
        )
    }
)
public class SystemParameterMultipleChangesForm extends CommonObjectWithKey  implements FormWithSubsystemFilter {

	// Field initializers such as listSystemParameter and getValueForm have already run once super
	// returns, so the body can fill the list and size the dialog.
	public SystemParameterMultipleChangesForm(String keyPage)
	{
		super(keyPage);
		SystemParameterWSProxy proxy=(SystemParameterWSProxy)CurrentProxyFactory.getProxy(SystemParameter.class);
        DirectoriesSearchCriteria sc=new DirectoriesSearchCriteria();
        // A count of Integer.MAX_VALUE asks the service for every parameter in a single result
        // instead of a limited batch.
        sc.setCount(Integer.MAX_VALUE);
        SearchResultList srList=proxy.getList(InitializedVariable.context, sc);
        // Each returned object is cast to SystemParameterExt, so the service must return that
        // subtype; an empty result leaves the list empty and skips sorting.
        if(srList.getObjList().length>0){
        	for(Object obj: srList.getObjList()){
        		SystemParameterExt sp=(SystemParameterExt)obj;
        		listSystemParameter.add(sp);
        		
        	}
        	// Sorting by code gives the starting order, and moveLeft reapplies the same
        	// comparator; a parameter with a null code would throw NullPointerException here.
        	Collections.sort(listSystemParameter, new Comparator<SystemParameter>() {
                @Override
                public int compare(SystemParameter o1, SystemParameter o2) {
                    return o1.getCode().compareTo(o2.getCode());
                }
            });
        	
            
        }
        
        // The value dialog gets a 350 by 150 minimum size, and getLocationS positions it using
        // that same size, so it opens centred and clamped to the default screen.
        Dimension dm=new Dimension(350,150);
        getValueForm.setMinSize(dm);
        Point pt=SystemParameterMultipleChangesForm.getLocationS(dm);
        getValueForm.setLocation(pt);
	}
	
	private RightsOwnerTableViewer.RightsOwnerWithType[] listOwner;
	
	@ListField(fields = {
	        @Field(	   	
	        		title="Владельцы",
			        order=200,
			        emptyItemPresent=true,
			        readOnly=false,
			        propertiesLayout="00/wrap 1, fillx:0/wrap/# cell 1 1, w 400 # cell 0 1",
	        		content = RightsOwner.class,
	        		viewer = RightsOwnerTableViewer.class
        	)
		}
	)
	public RightsOwnerTableViewer.RightsOwnerWithType[] getListOwner() {
		return listOwner; 
	}
	public void setListOwner(RightsOwnerTableViewer.RightsOwnerWithType[] listOwner) {
		this.listOwner = listOwner;
	}
	
	private WorkPlaceListPresentation.WorkPlaceWithMenu[] listWorkPlace;
	@ListField(fields = {
	        @Field(	   
	        		title="Модули",
			        order=300,
			        emptyItemPresent=true,
			        readOnly=false,
			        propertiesLayout="00/wrap 1, fillx:0/wrap/# cell 3 1, w 400 # cell 2 1",
	        		content = WorkPlaceListPresentation.WorkPlaceWithMenu.class,
	        		viewer = WorkPlaceTableViewer.class
        	)
		}
	)
	public WorkPlaceListPresentation.WorkPlaceWithMenu[] getListWorkPlase() {
		return listWorkPlace; 
	}
	public void setListWorkPlase(WorkPlaceListPresentation.WorkPlaceWithMenu[] listWorkPlace) {
		this.listWorkPlace = listWorkPlace;
	}

	// Backing list of parameters not yet moved to the values side; getListSystemParameter never
	// returns it directly, only a filtered result.
	private List<SystemParameterExt> listSystemParameter=new ArrayList<SystemParameterExt>();
	@ListField(fields = {
			   @Field(	   
						title="Параметры",
						order=500,
						viewer=ListViewer.class,
						propertiesLayout="Split1/h/l/0.5:0/fill, wrap 2, ins 0:1/wrap 1, ins 0, fill/n/grow#grow",
						content = SystemParameterExt.class,
						propertiesField={"keyContentView=table","className=ru.branerix.ws.objects.core.entities.ext.SystemParameterExt"},
						panels={						
								@PanelField(order=10,
												name="Фильтр по подсистемам",
												classView=
												@ClassView(name="filter4system",order=20,clazz=FilterSys4ParPanel.class,extractor=ExtractorFilterSys4ParPanel.class))
								,@PanelField(
										name="Фильтр", 
										order=30,
										classView=@ClassView(name="sc",extractor=SystemParameterMultipleChangesForm.ExtractorSearchCrteriaSP.class,clazz=DirectoriesSearchCriteria4List.class) 
								 )
								
							}
			   )
	    }
	) 
	public List<SystemParameterExt> getListSystemParameter() {
		// The subsystem filter runs first on the full backing list, and its result is then
		// narrowed by the search criteria, so a parameter is shown only if it passes both.
		return getDirectoriesSearchCriteria4List().getFilteredSystemParameter(
				getFilterSys4ParPanel().getFilteredSystemParameter(listSystemParameter)
		);
	}
	// Supplies the "Фильтр" panel with the form's own DirectoriesSearchCriteria4List, so the
	// criteria edited in that panel are the same object getListSystemParameter filters with.
	public static class ExtractorSearchCrteriaSP extends Extractor {

		@Override
		public Class<?> getContentClassForClassValue(Class<?> classValue) {
			return DirectoriesSearchCriteria4List.class;
		}

		@Override
		public Object extract(Object value, Class<?> managerClass) {
			
			// Going two contexts up from the panel reaches the context whose object is this form;
			// the cast fails if the panel is hosted by any other object.
			return ((SystemParameterMultipleChangesForm)getPanelContextManager().getParentContext()
	        		.getParentContext().getObject())
	        		.getDirectoriesSearchCriteria4List();
			
		}
	
		
		
	}
	public void setListSystemParameter(List<SystemParameterExt> listSystemParameter) {
		this.listSystemParameter = listSystemParameter;
	}
	
	// Parameters already chosen, each wrapped with the value entered for it; moveLeft empties
	// entries from this list back into listSystemParameter.
	private List<SystemParameterValueExt> listSystemParameterValue=new ArrayList<SystemParameterValueExt>();
	
	@ListField(fields = {
			   @Field(	   
						title="Значения",
						order=600,
						viewer=ListViewer.class,
						propertiesLayout="Split1/h/r/0.5",
						content = SystemParameterValueExt.class,
						
						panels={						
								@PanelField(order=10,actions={@ActionField(clazz=EditorButtonWithSubsystem.class,keyView="edit",doubleclick=true)})
							}
			   )
	    }
	) 
	public List<SystemParameterValueExt> getListSystemParameterValue() {
		return listSystemParameterValue;
	}
	public void setListSystemParameterValue(List<SystemParameterValueExt> listSystemParameterValue) {
		this.listSystemParameterValue = listSystemParameterValue;
	}
	// Constructed with the name of the parameter list presentator, the same name passed to
	// directoriesSearchCriteria4List.
	private FilterSys4ParPanel filterSys4ParPanel=new FilterSys4ParPanel("listSystemParameter");
	@Override
	public FilterSys4ParPanel getFilterSys4ParPanel() {
		return filterSys4ParPanel;
	}
	
	
	@ListField(fields = {
	        @Field(	   
        		title="",
		        order=800,
		        viewer=ActionButton.class,
		        propertiesLayout="Split1/h/l/0.5:0:2/wrap 1, ins 0/n/growx 0 # w 40"
	    	)
		}
	)
	public BeanViewerAction<ViewerContext> getMoveRight() {
		return moveRight;
	}
	
	@ListField(fields = {
	        @Field(	   
        		title="",
		        order=900,
		        viewer=ActionButton.class,
		        propertiesLayout="Split1/h/l/0.5:0:2/growx 0 # w 40"
	    	)
		}
	)
	public BeanViewerAction<ViewerContext> getMoveLeft() {
		return moveLeft;
	}
	// One dialog instance is reused for every parameter moved right, and moveRight resets its
	// title and value before each use.
	GetStringValueDialog getValueForm=new GetStringValueDialog();
	MessageOKButton ok=new MessageOKButton(){
        

        public String getName()
        {
        	
            return "Сохранить значение";
        }
    };
    // Cancelling clears the dialog's value after the default handling, so moveRight stores null as
    // the value of a parameter whose input was cancelled.
    MessageCancelButton cancel=new MessageCancelButton(){
        
        @Override
        public void actionPerformed(Object message) {
        	super.actionPerformed(message);
        	((GetStringValueDialog)(getContext().getObject())).setValue(null);
        }

        public String getName()
        {
        	
            return "Нет";
        }
    };
    
	// Moves the selected available parameters to the values list, asking for a value for each one
	// in turn.
	BeanViewerAction<ViewerContext> moveRight=new BeanViewerAction<ViewerContext>(){



		@Override
		public String getHint() {
			
			return "Добавить параметр";
		}
		@Override
		public String getIcon(){
			
			return ResourceStrings.btArrowRight;
		}

		@Override
		public void actionPerformed(Object obj)
		{
			// The selection is read from the viewer registered as "listSystemParameter", so it
			// comes from the filtered list as displayed.
			ListViewer listViewer=(ListViewer)getContext().getParentContext()
					.getPanel().getPresentatorForName("listSystemParameter").getViewer();			
			List<Object> selected=listViewer.getSelectedItems();
			// The exit flag is cleared once per click; if the dialog sets it while one parameter
			// is handled, later parameters in the same selection skip the dialog and are added
			// with a null value.
			getValueForm.setExit(false);
			if(selected==null||selected.isEmpty())
				return;
			for(Object o : selected)
			{
				SystemParameterExt sp=(SystemParameterExt)o;
				
				// Uses the description as the title when it is neither null nor empty, otherwise
				// the code.
				getValueForm.setTitle("Параметр "+(sp.getDescription()!=null&&!sp.getDescription().isEmpty()?sp.getDescription():sp.getCode()));
				// Reset so that a value typed for the previous parameter is never carried over to
				// this one.
				getValueForm.setValue(null);
				if(!getValueForm.isExit())
					getContext().getPresentator().getViewer().getFactory().runMessageEx(
	                        getValueForm,new BeanViewerAction[]{ok,cancel});
				
				// The value is read as soon as runMessageEx returns; a cancelled or skipped dialog
				// leaves it null.
				SystemParameterValueExt spv=new SystemParameterValueExt();
				spv.setParameter(sp);
				spv.setValue(getValueForm.getValue());
				listSystemParameterValue.add(spv);
				// Removing from the backing list, not the filtered copy, keeps the parameter off
				// the left side until moveLeft brings it back.
				listSystemParameter.remove(sp);
				
			}
			// Both presentators are refreshed because both lists changed; refreshing only one
			// would leave the other showing stale rows.
			getContext()
	        		.getParentContext().getPanel().updateUIForPresentatorName("listSystemParameter");
			getContext()
	        		.getParentContext().getPanel().updateUIForPresentatorName("listSystemParameterValue");
		}
		
	};
	

	// Returns the selected value entries to the available list and discards the values typed for
	// them.
	BeanViewerAction<ViewerContext> moveLeft=new BeanViewerAction<ViewerContext>(){



		@Override
		public String getHint() {
			
			return "Удалить параметр";
		}
		@Override
		public String getIcon(){
			
			return ResourceStrings.btArrowLeft;
		}

		@Override
		public void actionPerformed(Object obj)
		{
			ListViewer listViewer=(ListViewer)getContext().getParentContext()
					.getPanel().getPresentatorForName("listSystemParameterValue").getViewer();			
			List<Object> selected=listViewer.getSelectedItems();
			if(selected==null||selected.isEmpty())
				return;
			for(Object o : selected)
			{
				SystemParameterValueExt spv=(SystemParameterValueExt)o;
				// Each entry's parameter is cast back to SystemParameterExt, the type moveRight
				// stored, and appended at the end, which is why the list is sorted again below.
				listSystemParameter.add((SystemParameterExt)spv.getParameter());
				listSystemParameterValue.remove(spv);
				
			}
			Collections.sort(listSystemParameter, new Comparator<SystemParameter>() {
                @Override
                public int compare(SystemParameter o1, SystemParameter o2) {
                    return o1.getCode().compareTo(o2.getCode());
                }
            });
        	
			getContext()
	        		.getParentContext().getPanel().updateUIForPresentatorName("listSystemParameter");
			getContext()
	        		.getParentContext().getPanel().updateUIForPresentatorName("listSystemParameterValue");
		}
		
	};
	
	DirectoriesSearchCriteria4List directoriesSearchCriteria4List=new DirectoriesSearchCriteria4List("listSystemParameter");
	public DirectoriesSearchCriteria4List getDirectoriesSearchCriteria4List() {
		return directoriesSearchCriteria4List;
	}
	
	
	// Opens an editing page for the selected or double-clicked value entry, using the form class
	// found in ApplicationHelper.formForSVPList under "WithoutSave." plus the parameter code, for
	// example "WithoutSave.ABC" for code ABC.
	public static class EditorButtonWithSubsystem extends BeanViewerAction.Editor {


        public void actionPerformed(Object message) {
        	try
            {
                // Only a BigContentViewer can supply the entry being edited; with any other viewer
                // type the button does nothing.
                if(getContext().getPresentator().getViewer() instanceof BigContentViewer)
                {
                    getContext().setActionID(getActionID());
                    BigContentViewer<?> contentViewer = (BigContentViewer)getContext()
                    		.getPresentator().getViewer();
                    
                    Object o=  contentViewer.getEditInstance();
                    
                    if(o==null)
                    	return;
                    SystemParameterValueExt spv=(SystemParameterValueExt)o;
                    
                    Class<? extends FormForSystemParameterValue> classForm=(Class)ApplicationHelper.formForSVPList.get("WithoutSave."+spv.getParameter().getCode());
                    FormForSystemParameterValue dir=null;
                    try{
                    	// A missing map entry leaves classForm null, so getConstructor throws
                    	// NullPointerException and the code falls back below, as it also does for
                    	// a form without a SystemParameterValueExt constructor.
                    	dir=classForm.getConstructor(SystemParameterValueExt.class).newInstance(spv);
                    }catch(Exception e){
                    	// no dedicated form for this parameter: fall back to the read-only one
                    	dir=new FormForSystemParameterValueReadonlyParameterWithoutSave(spv);
                    }
                    // The page is opened with the view key "edit", which matches the keyView
                    // declared by the WithoutSave forms in this package.
                    getContext().getPresentator().getViewer().getFactory()
                    	.newPage(null,dir.getClass(),dir,getContext(),"edit",this);
                    
                }
                

            }
            catch(Exception ex)
            {
                // Any failure while opening the page is only printed, and the form stays as it
                // was.
                ex.printStackTrace();
            }
        }
        
    }
	// Asks the parent panel to redraw the field this action is attached to; with no presentator in
	// the context it does nothing.
	public static class CbChangeAction extends BeanViewerAction<ViewerContext>
    {


       		
                
        public void actionPerformed(Object message) {
        	FieldPresentation fp=getContext().getPresentator();
        	if(fp!=null){
        		getContext()
		        		.getParentContext().getPanel().updateField(fp);
        	}
            
        }
    }
	 // For example, a 1920 by 1080 screen at origin 0,0 has its centre at 960,540, so a 350 by 150
	 // window gets dx = 960 − 175 = 785 and dy = 540 − 75 = 465, which is inside the bounds and
	 // needs no clamping.
	 private static Point getLocationS(Dimension windowSize) {
		 // the point where the dialog box is to be placed
		    int dx = 0;
		    int dy = 0;
		    
		    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		    GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
		    Rectangle gcBounds = gc.getBounds();
		    	// Center point of local screen
		    	Point centerPoint = ge.getCenterPoint();
		    	// The centre comes from the whole local graphics environment, but the clamps use
		    	// the default screen's bounds, so a window that fits always ends up within the
		    	// default screen.
		    	dx = centerPoint.x - windowSize.width / 2;
		    	dy = centerPoint.y - windowSize.height / 2;
		    		// keep the window inside the default screen bounds
		    		if ( dy + windowSize.height > gcBounds.y + gcBounds.height ) {
		        		dy = gcBounds.y + gcBounds.height - windowSize.height;
		      		}
		    		// The top and left checks run after the bottom and right ones, so a window
		    		// larger than the screen is aligned to the screen's top-left corner.
		    		if ( dy < gcBounds.y ) dy = gcBounds.y;
		    		if ( dx + windowSize.width > gcBounds.x + gcBounds.width ) {
		        		dx = gcBounds.x + gcBounds.width - windowSize.width;
		      		}
		    		if ( dx < gcBounds.x ) dx = gcBounds.x;
		    
		    	return new Point(dx, dy);
	}

}
