/*
 * Provides a field holding a comma-separated, lower-case list of vehicle numbers read from a text
 * file chosen with a Swing file chooser. The open button runs buttonActionPerfomed, which reads
 * the file line by line in Cp1251, normalises each line and joins the results into one string
 * passed to setValue. The clear button sets an empty string. The chooser's start folder comes from
 * the workplace's runtime parameters, read once and cached in pathToFile.
 */
package ru.raltezo.vms.ui.transport;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Данное поле представляет из себя поле для выбора транспорта из выгрузки из 1с
 * <p>
 * Данное поле не имеет никакой модели данных
 * <p>
 * значение - текстовая строка в которой через запятую перечислены гос.номера транспорта
 *
 * @param <T> тип нативного компонента
 */
public class TransportFromFile1CViewer<T> extends DefaultViewer<T> {

    /**
     * Runtime parameter key that getLastPath looks up to find the chooser's start folder.
     */
    public final String PATH_TO_FILE_UPLOAD_1C = "PathToFileUpload1c";
    //запомненный путь к папке выбранного файла до перезапуска программы
    public String pathToFile = null;
    /**
     * Created by the field initializer before the constructor body runs, so the constructor can
     * place the text component and the buttons into it.
     */
    T panel = getFactory().getPanel();
    T button;
    T buttonClear;


    public TransportFromFile1CViewer(UIFactory<T> factory) {
        super(factory);

        // The inherited jtf goes in first with growx, so it stretches and the buttons are appended
        // after it.
        getFactory().putObjectToContainer(jtf, panel, "growx");
        getFactory().setPropertyToComponent("background", "#FFFFFF", panel);
        getFactory().setPropertyToComponent("border", "true", jtf);
        getFactory().setPropertyToComponent("minsize", "40x22", jtf);

        // The buttons must exist before setEditable(true), which toggles them only when button is
        // non-null.
        initButton(panel);
        setEditable(true);
    }

    /**
     * нажатие кнопки "выбора файла"
     * выбрать файл выгрузки из 1с и поместить значение в поле
     */
    public void buttonActionPerfomed(){
        JFileChooser fileChooser = new JFileChooser(getLastPath(PATH_TO_FILE_UPLOAD_1C));
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter(new FileNameExtensionFilter("Файлы выгрузки из 1С(*.txt", "txt"));
        // Cancelling leaves the current value unchanged.
        int result = fileChooser.showDialog(null, "Выбор файла");
        if(result == JFileChooser.CANCEL_OPTION)
            return;
        String fileName = fileChooser.getSelectedFile().getAbsolutePath();
        String rez = "";
        String Текст = null;    //для хранения текущей строки
        InputStream is;
        InputStreamReader isr;
        BufferedReader br;

        try {
            is = new FileInputStream(fileName);
            // Bytes are decoded as Windows-1251 (Cp1251), not the platform default.
            isr = new InputStreamReader(is,"Cp1251");
            br = new BufferedReader(isr);
            
           while(true){
                Текст = br.readLine();
                  if(Текст == null){
                      break;
                  }
                    //--Убираем пробелы в начале и в конце строки
                    Текст=Текст.trim();
                    //--
                    //--Пропускаем пустые строки
                    if(Текст.length() == 0){
                        continue;
                    }
                    //--
                    //--Пропускаем служебные строки
                    if(Текст.indexOf("==") > -1){
                        continue;
                    }
                    //--
                    //--Убираем пробельные символы
                    Текст = killSymbol(Текст, 32); //пробел
                    Текст = killSymbol(Текст, 160);//пробел неразрывный
                    Текст = killSymbol(Текст, 45);//дефис
                    Текст = killSymbol(Текст, 173);//мягкий перенос
                    //--

                    if(rez.length() > 0){
                        rez = rez.concat(",");
                    }
                    // Entries are comma-separated; for example, the lines "А 123-ВС" and "x 45"
                    // produce "а123вс,x45" once spaces and hyphens are removed and the text is
                    // lower-cased.
                    rez = rez.concat(Текст.toLowerCase());

          }//Конец цикла по строкам
           br.close();
           System.out.println("rez="+rez);
           // setValue runs once with the whole joined string after every line has been read; a
           // file with only blank or service lines gives an empty string.
           setValue(rez);
        } catch (FileNotFoundException ex) {
            // A missing file or a read error shows a message dialog with an OK button, and
            // setValue is never reached, so the value is unchanged.
            InitializedVariable.factory.runMessageEx(new ErrorMessage("Не найден файл - "+fileName), new BeanViewerAction[]{new MessageOKButton()});
        }catch (IOException ex) {
            InitializedVariable.factory.runMessageEx(new ErrorMessage("Не могу прочитать файл - "+fileName), new BeanViewerAction[]{new MessageOKButton()});
        }

    }
    //функция удаляет из строки определённый символ
    public String killSymbol(String str,int c){
        // Builds the result one char at a time, keeping each position whose code point differs
        // from c; for example, killSymbol("a-b", 45) returns "ab".
        String rez = "";
        //Ищем
        for (int i = 0; i < str.length(); i++) {
            if(str.codePointAt(i)!=c){
                    rez=rez.concat(str.substring(i,i+1));
            }
        }
        return rez;
    }//END func killSymbol

    private BeanViewerAction<ViewerContext> dirEditorButton;

    protected void initButton(T panel) {
        dirEditorButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                buttonActionPerfomed();
            }
        };
         dirEditorButton.setName("");
        dirEditorButton.setIcon(ResourceStrings.btFolder);
        dirEditorButton.setHint("Выбор файла");
        button = getFactory().getAction(dirEditorButton, button);
        getFactory().setPropertyToComponent("size", "22x22", button);
        getFactory().putObjectToContainer(button, panel, "width 20:20:20, height 22:22:22");
        BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                // Clearing sets an empty string rather than null.
                setValue("");
            }
        };
        dirClearButton.setName("X");
        dirClearButton.setHint("Очистить поле");
        buttonClear = getFactory().getAction(dirClearButton, buttonClear);
        getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
    }
    
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // button is null until initButton runs, so earlier calls reach only the superclass.
        if (button != null) {
            getFactory().setVisibleObject(button, editable);
            getFactory().setVisibleObject(buttonClear, editable);
        }
    }

    public T getComponent(boolean isSelected, boolean hasFocus) {
        // The same panel is returned for every selection and focus state.
        return panel;
    }

    
   protected String getLastPath(String what){
      // Runtime parameters are read only on the first call, and later calls return the cached
      // pathToFile; a missing entry is stored as an empty string, so it is not looked up again.
      if (pathToFile == null){
          HashMap hm = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
          if( hm.get(what) != null){
            pathToFile = (String )hm.get(what);
          }
          if (pathToFile==null) {pathToFile ="";}//если не удалось прочитать
      }
      return pathToFile;    
   }
    
    

}
