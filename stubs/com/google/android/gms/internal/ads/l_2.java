// Stand-in for the root-shell library's shell (renamed): the PHONE's sh and su, never this machine's.
package com.google.android.gms.internal.ads;

import android.app.ActivityThread;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import root.RootUnavailableException;
import shell.ShellCommand;

/**
 * The phone's shell. Where su lies on the phone is the system property {@link #SU_PROPERTY}
 * (unset: nowhere). Every command sent is kept in {@link #sent}; nothing is ever executed here.
 */
public final class l_2 {
    public static final String SU_PROPERTY = "ntiles.phone.su";
    /** Commands sent to any shell, in order; root ones start with "su: ". */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public final boolean root;

    private l_2(boolean root) {
        this.root = root;
    }

    public static void g(String message) {
        Log.d("RootShell", message);
    }

    public static l_2 e(boolean root) throws IOException, TimeoutException, RootUnavailableException {
        if (root && suPath() == null) throw new RootUnavailableException();
        return new l_2(root);
    }

    public static void d(l_2 shell, ShellCommand command) throws TimeoutException, InterruptedException {
        synchronized (command) {
            if (!command.finished) command.wait(5000);
            if (!command.finished) throw new TimeoutException(command.commands[0]);
        }
    }

    static String suPath() {
        String su = System.getProperty(SU_PROPERTY);
        return su == null || su.isEmpty() ? null : su;
    }

    public ShellCommand b(ShellCommand command) {
        int exit = 0;
        for (String line : command.commands) {
            sent.add(root ? "su: " + line : line);
            exit = answer(line.trim().split("\\s+"), command);
        }
        command.finish(exit);
        return command;
    }

    private int answer(String[] w, ShellCommand command) {
        if (w.length == 2 && (w[0].equals("stat") || w[0].equals("ls"))) {
            if (!w[1].equals(suPath())) return 1;
            command.output(w[1]);
            return 0;
        }
        if (w.length == 5 && w[0].equals("settings") && w[1].equals("put")) {
            if (!root) return 255;
            ContentResolver cr = ActivityThread.currentApplication().getContentResolver();
            switch (w[2]) {
                case "system": return Settings.System.putString(cr, w[3], w[4]) ? 0 : 1;
                case "secure": return Settings.Secure.putString(cr, w[3], w[4]) ? 0 : 1;
                case "global": return Settings.Global.putString(cr, w[3], w[4]) ? 0 : 1;
                default: return 1;
            }
        }
        return 0;
    }
}
