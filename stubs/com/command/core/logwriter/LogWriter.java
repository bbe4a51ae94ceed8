// Stand-in for the LogWriter file-log library (not served by any registry): only the members this project calls.
package com.command.core.logwriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to ltsdk.log in the folder given to init; before init, or with no folder, lines
 * are dropped. With echo on, lines also go to standard output.
 */
public final class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();
    private File file;
    private boolean echo;

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(File dir, boolean echo) {
        this.echo = echo;
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            file = new File(dir, "ltsdk.log");
        }
    }

    public void output(String msg) {
        write(msg);
    }

    public void output(String tag, String msg) {
        write(tag + " " + msg);
    }

    private synchronized void write(String line) {
        if (echo) System.out.println(line);
        if (file == null) return;
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(line + "\n");
        } catch (IOException ignored) {
        }
    }
}
