/*
 * Collects warnings from imported rows into a text file beside the import file and tells the user
 * where it is. The list is walked twice: once to total the warnings, then, only if there are any,
 * again to build the lines.
 */
package ru.raltezo.common.ui.importutils;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

public class Objects4ImportUtils {

  public static void warningToFile(List<Object> listImportSelect, String fileName) {
    int warningCount = 0;
    ArrayList<String> warningList = new ArrayList<>();
    //------------------------------- получить кол-во предупреждений и вывести в файл
    for(Object obj : listImportSelect){
      // Every element must be an Obj4Import, or the cast throws.
      Obj4Import recImp = (Obj4Import)obj;
      warningCount+=recImp.getWarningsCount();
    }
    if (warningCount>0) {
      // For example, an import path ending data.xlsx gives data.txt in the same directory.
      String warningFileName = ImportUtils.changeFileExtension(fileName,".txt");
      for(int j=0; j<listImportSelect.size(); j++){
        Obj4Import recImp = (Obj4Import)listImportSelect.get(j);
        // Each line carries the row's source number, for example "Строка 7 : " followed by the
        // warning text.
        for(int i=0; i<recImp.getWarningsCount(); i++)
          warningList.add("Строка "+recImp.getStrNumber()+" : "+recImp.getWarnings().get(i));
      }

      ImportUtils.stringsSaveToFile(warningList, warningFileName);

      // Shown after the write, so the message appears even if stringsSaveToFile only printed a
      // failure.
      InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ", new String[] {" Ошибки и предупреждения : " + warningCount+" в файле "+warningFileName}),new BeanViewerAction[] {new MessageOKButton()});
    }
  }  
}
