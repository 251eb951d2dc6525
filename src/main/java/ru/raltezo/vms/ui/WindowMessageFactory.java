/*
 * Groups the message-window variants used with the bean viewer. Each nested class extends
 * WindowMessage and is annotated with its window title, no actions and the same tab-split layout
 * key. Each one adds an image getter, marked as a list field with an empty title and shown by
 * SimpleImageViewer, that returns the ResourceStrings constant for its kind of message.
 */
package ru.raltezo.vms.ui;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.WindowMessage;
import ru.branerix.beanviewer.swing.viewers.SimpleImageViewer;

public class WindowMessageFactory {
	
	@ListView(views= @View(title= "Опасность!", actions={}, layoutKeys="tabSplitPercentLayoutManager"))
	public static class WinDanger extends WindowMessage
	{
		// The empty field title shows the image without a label; the returned string is the value
		// handed to SimpleImageViewer.
		@ListField(fields= @Field(title = "", viewer = SimpleImageViewer.class))
		public String getImage() 
		{
			return ResourceStrings.imgDanger64;
		}
		
	}

	@ListView(views= @View(title= "Внимание!", actions={}, layoutKeys="tabSplitPercentLayoutManager"))
	public static class WinWarning extends WindowMessage
	{
		@ListField(fields= @Field(title = "", viewer = SimpleImageViewer.class))
		public String getImage() 
		{
			return ResourceStrings.imgWarning64;
		}
	}

	@ListView(views= @View(title= "Ошибка!", actions={}, layoutKeys="tabSplitPercentLayoutManager"))
	public static class WinError extends WindowMessage
	{
		@ListField(fields= @Field(title = "", viewer = SimpleImageViewer.class))
public String getImage() 
{
return ResourceStrings.imgCritical64;
}
	}

	@ListView(views= @View(title= "Информация", actions={}, layoutKeys="tabSplitPercentLayoutManager"))
	public static class WinInfo extends WindowMessage
	{
		@ListField(fields= @Field(title = "", viewer = SimpleImageViewer.class))
public String getImage() 
{
return ResourceStrings.imgInfo64;
}
	}


	@ListView(views= @View(title= "Помощь", actions={}, layoutKeys="tabSplitPercentLayoutManager"))
	public static class WinHelp extends WindowMessage
	{
		@ListField(fields= @Field(title = "", viewer = SimpleImageViewer.class))
public String getImage() 
{
return ResourceStrings.imgHelp64;
}
	}

}
