/*
 * Single helper that saves an input stream to a file.
 */
package ru.branerix.frc.report.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileCopyUtils {

    /**
     * Writes the stream into the file, replacing it, and closes the stream.
     */
    public static void copy(InputStream in, File out) throws IOException {
        try {
            // REPLACE_EXISTING overwrites an existing file; finally closes the stream even when
            // the copy throws.
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            in.close();
        }
    }
}
