/*
 * Shows workplaces paired with a menu string in a list dialog whose actions are
 * OkWorkPlaceListButton and Cancel. The constructor passes the class and the list to
 * DirectoryListPresentation and also keeps the same list object, cast to rows of
 * WorkPlaceWithMenu, as items for the "Содержимое" field. Each row's "Модуль" column reads and
 * writes the title of the wrapped WorkPlace, and its "Меню" column is the menu string.
 * SystemParameterMultipleChangesForm holds an array of these rows behind its "Модули" field.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.util.List;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.ws.objects.core.entities.WorkPlace;

@ListView(
	    views = { 
	        @View(	
	            title="Список модулей",
	            actions = {
	            		@ActionViewer(clazz = OkWorkPlaceListButton.class),
	            		@ActionViewer(clazz = Cancel.class)
	                      }
	        )
	    }
	)
	public class WorkPlaceListPresentation extends DirectoryListPresentation 
	{
		public WorkPlaceListPresentation(Class<?> directoryClass, List<?> list)
		{
			super(directoryClass,list);
			// The cast is unchecked, so elements are not verified here; a list holding other types
			// fails only when an item is later read as WorkPlaceWithMenu.
			items=(List<WorkPlaceWithMenu>)list;
	    }
		
		protected List<WorkPlaceWithMenu> items;
	    @ListField(fields = {
	            @Field(	
	            		title ="Содержимое",
	            		content = WorkPlaceWithMenu.class
	                   )
	        		     })
		public List<WorkPlaceWithMenu> getItems()
		{
			return items;
		}
	    @ListView(
	    	    views = { 
	    	        @View(	
	    	            title="",
	    	            layoutKeys = "tabSplitPercentLayoutManager",
	    	                    
	    	            actions = {
	    	                      }
	    	        )
	    	    }
	    	)
	    public static class WorkPlaceWithMenu {
	    	
			// getName and setName go straight to this object, so it must be non-null before the
			// name column is read or edited.
			private WorkPlace workplace;
			private String menu;
			@ListField(fields = {
		            @Field(	
		                   title="Меню",
		            	   order=200
		                      )
		        	})
			public String getMenu() {
				return menu;
			}
			public void setMenu(String menu) {
				this.menu = menu;
			}
			public WorkPlaceWithMenu(WorkPlace workplace, String menu) {
	    		
				this.workplace = workplace;
				this.menu = menu;
			}
			
			@ListField(fields = {
		            @Field(	
		            		title ="Модуль",
		            		order=100
		                   )
		        		     })
	    	public String getName() {
				
				// The "Модуль" column shows the workplace's own title rather than a value stored
				// in the row.
				return workplace.getTitle();
	    	}
	    	public void setName(String name) {
	    		// Renaming changes the title on the WorkPlace object itself, so any other holder
	    		// of that same object sees the new title.
	    		workplace.setTitle(name);
	    	}
	    	public WorkPlace getWorkplace() {
				return workplace;
			}
			public void setWorkplace(WorkPlace workplace) {
				this.workplace = workplace;
			}
	    }
	    
	    
	    
	}
