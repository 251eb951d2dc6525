/*
 * Builds an exchange request for an exact coordinate calculation. The user enters a start and end
 * date and time and picks a source file. The action writes a ".zap" text file into ShowFile.path,
 * packs it together with the source file into a ".z" archive, and moves the archive into the
 * exchange folder. Finally it deletes the text file. The subscriber id and exchange folder come
 * from the workplace's runtime parameters. The date and time fields of each bound share one Date,
 * and subclasses change only the type code placed in the file name.
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.FilePathViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;

@ListView(views = @View(title = "Сформировать запрос на расчет точных координат", actions = {
}, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class SendZap03 extends CommonObjectWithKey {

    HashMap<String, String> sp = null;

    public SendZap03(String keyPage) {
	super(keyPage);

	// With no workplace id the subscriber id and exchange folder keep their empty-string defaults.
	if (InitializedVariable.getWorkplaceId(keyPage) != null) {
	    sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
	    if (sp.get("SVOEVP.ID.ABONENT") != null) {
		abonent = sp.get("SVOEVP.ID.ABONENT");
	    }
	    if (sp.get("SVOEVP.Z.PATH") != null) {
		path = sp.get("SVOEVP.Z.PATH");
	    }

	}

    }

    // Declared below the constructor, yet field initializers run before the constructor body, so
    // the values the constructor assigns from runtime parameters are not overwritten.
    String abonent = "";
    String path = "";

    // Defaults to the start of the day the form was created; dateTill defaults to that day's end.
    Date dateFrom = SystemHighlyAccurateSearchCriteria.beginOfDay(new Date());

    @ListField(fields = { @Field(title = "Дата начала", order = 10, viewer = DateWithoutButton.class, propertiesLayout = "0/wrap 4# w 100", propertiesUI = { "format=dd.MM.yyyy" }) })
    public Date getDateFrom() {
	return dateFrom;
    }

    // Replaces the whole value, including its time of day.
    public void setDateFrom(Date dateFrom) {
	this.dateFrom = dateFrom;
    }

    @ListField(fields = { @Field(title = "", order = 20, viewer = TimeFormatViewer.class, propertiesLayout = "0# w 105", propertiesUI = { "format=HH:mm:ss" }) })
    public Date getTimeFrom() {
	// Returns the same Date as getDateFrom; this field's viewer shows only its time part.
	return dateFrom;
    }

    // keeps the current date and takes only the time of day from the argument
    public void setTimeFrom(Date dateFrom) {
	Calendar c1 = Calendar.getInstance();
	Calendar c2 = Calendar.getInstance();
	c1.setTime(getDateFrom());
	c2.setTime(dateFrom);
	// Example: a stored value at 00:00:00 on some day, with an argument at 14:30:15 on any day,
	// becomes 14:30:15 on the stored day; milliseconds stay as in the stored value.
	c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
	c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
	c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
	this.dateFrom = c1.getTime();
    }

    // End of the creation day; its time part is edited through getTimeTill and setTimeTill.
    Date dateTill = SystemHighlyAccurateSearchCriteria.endOfDay(new Date());

    @ListField(fields = { @Field(title = "Дата конца", order = 30, viewer = DateWithoutButton.class, propertiesLayout = "0# w 100", propertiesUI = { "format=dd.MM.yyyy" }) })
    public Date getDateTill() {
	return dateTill;
    }

    public void setDateTill(Date dateTill) {
	this.dateTill = dateTill;
    }

    @ListField(fields = { @Field(title = "", order = 40, viewer = TimeFormatViewer.class, propertiesLayout = "0# w 105", propertiesUI = { "format=HH:mm:ss" }) })
    public Date getTimeTill() {
	return dateTill;
    }

    // keeps the current date and takes only the time of day from the argument
    public void setTimeTill(Date dateTill) {
	Calendar c1 = Calendar.getInstance();
	Calendar c2 = Calendar.getInstance();
	c1.setTime(getDateTill());
	c2.setTime(dateTill);
	c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
	c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
	c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
	this.dateTill = c1.getTime();
    }

    String file;

    // Holds the full path of the source file; only its bare name goes into the request text and
    // the archive entry.
    @ListField(fields = { @Field(title = "Исходный файл", order = 50, viewer = FilePathViewer.class, propertiesLayout = "0# spanx 3, w 800") })
    public String getFile() {
	return file;
    }

    public void setFile(String file) {
	this.file = file;
    }

    @ListField(fields = { @Field(title = "", order = 600, viewer = ActionButton.class, propertiesLayout = "0# spanx #wrap") })
    public BeanViewerAction<ViewerContext> getSendZ() {
	return sendZ;
    }

    // The button hands the parent context to sendZZ, which uses that context's panel.
    BeanViewerAction<ViewerContext> sendZ = new BeanViewerAction<ViewerContext>() {
	@Override
	public void actionPerformed(Object arg) {
	    sendZZ(getContext().getParentContext());
	}

	@Override
	public String getName() {
	    return "Сформировать заявку";
	}
    };

    // Gives the twelve-digit stamp in the file name: two-digit year, month, day, hour, minute and
    // second.
    DateFormat df1 = new SimpleDateFormat("yyMMddHHmmss");
    DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // Streams the file at fileName into a new entry called name, in 1024-byte chunks;
    // try-with-resources closes the input even if a write fails.
    private static void addFile(String name, String fileName, ZipOutputStream stream) throws IOException {
		ZipEntry ze = new ZipEntry(name);
		stream.putNextEntry(ze);
		byte[] buffer = new byte[1024];
		try (FileInputStream in = new FileInputStream(fileName)) {
		    int count;
		    while ((count = in.read(buffer)) > 0) {
				stream.write(buffer, 0, count);
		    }
		}
		stream.closeEntry();
    }

    // This code becomes the last part of the request file name.
    protected String getType() {
	return "03";
    }

    // writes the request file, packs it with the source file into a ".z" archive and moves the archive to the exchange folder
    public void sendZZ(PanelContext pc) {
	// Runs before the checks so the field values they read match what the panel shows.
	pc.getPanel().updateMainObject();
	// All three values are required; if any is null only a warning is shown and no file is
	// written.
	if ((dateFrom != null) && (dateTill != null) && (file != null)) {

	    // Example: subscriber "A1" and type "03" give "A1_" plus twelve digits plus "_03.zap".
	    String fileName = abonent + "_" + df1.format(new Date()) + "_" + getType() + ".zap";
	    try {
		FileWriter writer = new FileWriter(ShowFile.path + fileName, false);
		// The request holds two full timestamps separated by a space, then a newline and the
		// source file's bare name.
		String text = df2.format(dateFrom) + " " + df2.format(dateTill);

		writer.write(text);
		writer.append('\n');
		File f = new File(file);

		writer.append(f.getName());

		writer.close();
		// The archive is first built in the local folder under the request name plus ".z".
		ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(new File(ShowFile.path + fileName + ".z")));

		// The request goes in as the first entry and the source file as the second, under its bare
		// name.
		addFile(fileName, ShowFile.path + fileName, zout);
		addFile(f.getName(), f.getAbsolutePath(), zout);
		zout.close();

		File zip = new File(ShowFile.path + fileName + ".z");
		// renameTo reports failure only through its boolean result, so the success message is shown
		// only when the move succeeds.
		boolean moved = zip.renameTo(new File(path + fileName + ".z"));
		// The text file is removed whether or not the move worked, since a copy is already in the
		// archive.
		File ff = new File(ShowFile.path + fileName);
		ff.delete();
		if (moved)
		    InitializedVariable.getFactory(getKeyPage()).runMessageEx(new InfoMessage("Операция выполнена"), new BeanViewerAction[] { new MessageOKButton() });
		else
		    InitializedVariable.getFactory(getKeyPage()).runMessageEx(new WarningMessage("Не удалось переместить архив в папку обмена"), new BeanViewerAction[] { new MessageOKButton() });

	    } catch (Exception ex) {
		// Any failure while writing, packing or moving is only printed, and no message is shown to
		// the user.
		ex.printStackTrace();

	    }
	} else
	    InitializedVariable.getFactory(getKeyPage()).runMessageEx(new WarningMessage("Заполните обязательные поля"), new BeanViewerAction[] { new MessageOKButton() });

    }

}
