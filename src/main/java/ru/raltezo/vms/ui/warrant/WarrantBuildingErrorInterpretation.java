/*
 * Writes warrant-building errors to a UTF-8 text file: a header with the current date, then one
 * line per error as code : message : bean id : bean class. A null or empty list writes nothing and
 * creates no file.
 */
package ru.raltezo.vms.ui.warrant;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import ru.branerix.ws.objects.vms.WarrantBuildingError;

public class WarrantBuildingErrorInterpretation {
	public WarrantBuildingErrorInterpretation() { }
	WarrantBuildingError[] list = null;
	String fileName = null;
	public WarrantBuildingErrorInterpretation(WarrantBuildingError[] list) {
		this.list = list;
	}
	public WarrantBuildingErrorInterpretation(WarrantBuildingError[] list, String fileName) {
		this.list = list;
		this.fileName = fileName;
	}
	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @return the list
	 */
	public WarrantBuildingError[] getList() {
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(WarrantBuildingError[] list) {
		this.list = list;
	}

	public void printList() {
		if ((list != null) && (list.length > 0)) {
			FileOutputStream out = null;
			try {
				if (fileName == null)
					fileName = new String("warrant_" + (new Date().getTime()) + ".txt");
				out = new FileOutputStream(fileName);
				out.write((new String("Ошибки в наряде на ")).getBytes("UTF-8"));
				out.write((new Date().toString()).getBytes("UTF-8"));
				out.write((new String(":\n")).getBytes("UTF-8"));
			} catch (IOException e) {
				System.out.println("Error create file");
			}
			// An opening failure is only printed to standard output, and the method returns
			// without signalling the caller.
			if (out == null)
				return;
			for (int i = 0; i < list.length; i++) {

				try {
					out.write((new String(list[i].getErrorCode().toString() + " : " + list[i].getMessage().toString() + " : " + list[i].getBeanId().toString() + " : " + list[i].getBeanClassName().toString() + "\n")).getBytes("UTF-8"));
				} catch (IOException e1) {
					// A failed line is reported and the loop continues with the next error.
					e1.printStackTrace();
				}
			}
			try {
				out.close();
			} catch (IOException e) {
				System.out.println("Error close file");
			}
		}
	}

}
