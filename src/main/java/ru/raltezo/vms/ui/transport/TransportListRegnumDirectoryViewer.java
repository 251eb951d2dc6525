/*
 * Directory field for picking a transport by registration number whose value is that number as a
 * String, not a Transport. setValue and getValue keep it in lRN, and lRN itself is the shown text.
 * initButton adds an "X" button that clears the value, and setEditable shows or hides it. The
 * browse button opens a TransportList page under the key view "filterInListForListRegnum".
 */
package ru.raltezo.vms.ui.transport;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;

public class TransportListRegnumDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{  

    /**
     * Current registration number; null shows as an empty field.
     */
    private String lRN;
    
    public Class getTableCellViewerClass()
    {
        return TransportDirectoryCellViewer.class;
    }

    public static class TransportDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public TransportDirectoryCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        @Override
        public void setValue(Object object)
        {
            // Cells hold the registration number itself, so any non-null value must be a String.
            super.setValue(object == null ? "" : (String)object);
        }
    }

    public TransportListRegnumDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    /**
     * Typed text goes into the garage-number filter while results are sorted ascending by regNum.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((TransportSearchCriteria) (Object) sc).setGarageNum(value);
        SortObject so1 = new SortObject();
        so1.setDirection(SortObject.DIRECTION_ASC);
        so1.setName("regNum");
        ((TransportSearchCriteria) (Object) sc).setListSort(new SortObject[]{so1});
        return sc;
    }
    
    @Override
    public void setContentClass(Class<?> cls)
    {
        super.setContentClass(Transport.class);
    }
    
    @Override
    public Object getValue() {
    	// A Transport from the parent replaces lRN with its registration number; otherwise the
    	// stored string is returned.
    	Object o = super.getValue();
    	if (o instanceof Transport)
    		lRN = ((Transport)o).getRegNum();
        return lRN;
    }
    
    @Override
    public void setValue(Object object) {
    	// Anything other than a Transport must be a String or null; null clears the field.
    	if (object instanceof Transport)
    		lRN = ((Transport)object).getRegNum();
    	else
    		lRN = (String)object;
        super.setValue(valueToString(object));
    }

    
    public String valueToString(Object value)
    {
    	if (lRN == null) return "";
    	else return lRN;
    }
    
    //Кнопка сброса фильтра
    T buttonClear;    
    @Override
	protected void initButton(T panel) {
		// The parent's buttons are placed first, then the clear button goes into the same panel at
		// a fixed 22 by 22 size; the current buttonClear is passed into getAction.
		super.initButton(panel);

		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {

			@Override
			public void actionPerformed(Object message) {
				// Clearing goes through setValue, so lRN becomes null and the text empty.
				TransportListRegnumDirectoryViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");	
	}
    
	@Override
	public void setEditable(boolean editable)
	{
		super.setEditable(editable);
		// The clear button is hidden whenever the field is not editable.
		getFactory().setVisibleObject(buttonClear, editable);
	}
    
    public void buttonActionPerfomed()
    {
    	try
        {
    			TransportList list = new TransportList(getViewerContext().getKeyPage());
    			getFactory().newPage(Transport.class, TransportList.class, list, getViewerContext(),"filterInListForListRegnum");
        }
        catch (Exception e)
        {
            // Errors while opening the page are only logged.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }

}
