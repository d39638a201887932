/*
 * Copies one stream into another and closes both, even when reading or writing throws.
 */
package com.fenlalor.snappers.database;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    public static void copy(InputStream is, OutputStream os) throws IOException {
        try {
            byte[] bytes = new byte[1024];
            int numRead = 0;
            // Reads up to 1024 bytes at a time until read returns -1 at end of stream; a read of
            // zero bytes also ends the copy.
            while ((numRead = is.read(bytes)) > 0) {
                os.write(bytes, 0, numRead);
            }
        }
        finally {
            // Flushes and closes the output before the input; the nested finally blocks still
            // close the input if flushing or closing the output fails.
            try {
                if (os != null) {
                    try { os.flush(); } finally { os.close(); }
                }
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        }
    }

}
