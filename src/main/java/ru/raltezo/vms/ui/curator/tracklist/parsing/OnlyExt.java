/*
 * Filename filter that accepts names ending in a dot plus the given extension, case-sensitively;
 * for example, "xml" matches "track.xml" but not "track.XML".
 */
package ru.raltezo.vms.ui.curator.tracklist.parsing;

import java.io.File;
import java.io.FilenameFilter;

public class OnlyExt implements FilenameFilter {
    String ext;

    public OnlyExt(String ext) {
        this.ext = "." + ext;
    }

    public boolean accept(File dir, String name) {
        return name.endsWith(ext);
    }

}
