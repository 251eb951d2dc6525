/*
 * Makes the inherited MIF/MID reader usable as a concrete class, with one constructor for the
 * default encoding and one for an explicit encoding.
 */
package ru.raltezo.cartography.importdata.importmifmid.importdizo;

import java.io.File;
import java.io.IOException;

import ru.raltezo.cartography.importdata.AbstractDataReared;

public class DataReaderCommon extends AbstractDataReared{
	public DataReaderCommon(File mif, File mid) throws IOException {
		super(mif, mid);
	}
	
	public DataReaderCommon(File mif, File mid,String encode) throws IOException {
		super(mif, mid,encode);
	}
	
}
