/*
 * Keeps a way's "name" tag in step with its name field after that field changes in the form. It
 * finds the tag keyed "name", ignoring case, or adds one. It then copies the way's name into that
 * tag's value and refreshes the tags field so the form shows the change.
 */
package ru.raltezo.cartography.importviewzones;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Way;

public class NameZoneChange extends ActionCalculatedObject{

	 @Override
	public void actionPerformed(Object message) {
		// Skipped while the form is initializing, so loading values into the form does not rewrite
		// tags.
		if(!initializing){
	    		FieldPresentation fp = getContext().getPresentator();
	    		getContext().getParentContext().getPanel().updateField(fp);

	    		Way w = (Way)getContext().getParentContext().getObject();
	    		if(w!=null) {
	    			int current = -1;
	    			if(w.getTags()!= null) {
	    				if(w.getTags().length>0) {
	    					
	    					// The loop has no break, so when several name tags exist the last one
	    					// is updated; null entries and null keys are passed over.
	    					for(int i=0; i<w.getTags().length;i++){
	    						if(w.getTags()[i]!=null && w.getTags()[i].getKey() != null
	    								&& w.getTags()[i].getKey().equalsIgnoreCase("name")) {
	    							current = i;
	    						}
	    					}
	    					if(current<0) { // не заполнен тег
	    						// The array is copied into one that is one slot longer and the new
	    						// tag goes at the old length; three tags give the new tag index 3.
	    						Tag[] tags = new Tag[w.getTags().length+1];
	    						for(int i=0; i<w.getTags().length;i++) tags[i]= w.getTags()[i];
	    						Tag tag = new Tag();
	    						tag.setKey("name");
	    						current = w.getTags().length;
	    						tags[current] = tag;
	    						w.setTags(tags);
	    					}
	    				} else {
	    					Tag tag = new Tag();
	    					tag.setKey("name");
	    					w.setTags(new Tag[]{tag});
	    					current = 0;
	    				}
	    			} else {
	    				Tag tag = new Tag();
    					tag.setKey("name");
    					w.setTags(new Tag[]{tag});
    					current = 0;
	    			}
	    			// The way's name is copied as it is, so a null name gives a name tag with a
	    			// null value.
	    			w.getTags()[current].setValue(w.getName());
	    		}
	    		getContext().getParentContext().getPanel().updateUIForPresentatorName("tags");
	        }
	    }

}
