/*
 * OK button for editing directory entries that refuses to save when the edited entry's code equals
 * the code of any entry in the parent list. On a match it shows an error dialog with a single OK
 * button and returns without saving. Otherwise it hands over to OkWithSave.update for the normal
 * save.
 */
package ru.raltezo.cartography.ui;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.Directories;

public class OkDirectoryWithSave extends OkWithSave {

  public OkDirectoryWithSave(){
  }

  @Override
  public void update(Object message) {
    Directories curDirectory =  ((Directories)this.getContext().getPanel().getObject());
    Directories directory = null;
    boolean isDuplicated = false;
    ObjectUIList list = ((ObjectUIList)this.getContext().getParentContext().getObject());
    // Every entry of the parent list is compared and the loop does not stop early; a single equal
    // code is enough to set the flag.
    for (int i = 0; i < list.size(); i++){
      directory = (Directories)list.get(i);
      if (curDirectory.getCode().equals(directory.getCode())){
        isDuplicated = true;
      }
    }
    if (isDuplicated){
      String title = "Ошибка ввода значений";
      java.lang.String mes = "Такой код уже существует!";
      InitializedVariable.factory.runMessageEx(
        new ErrorMessage(title, new String[]{mes}), 
        new BeanViewerAction[] 
        { new MessageOKButton()});
      // Returning here skips super.update, so nothing is saved and the user stays in the editor.
      return;
    }
    super.update(message);
  }
}
