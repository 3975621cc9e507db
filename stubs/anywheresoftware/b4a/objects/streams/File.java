// Stand-in for the B4A runtime (anywheresoftware.b4a): file access, with the assets as a folder named "AssetsDir".
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /**
     * DirAssets gets no special case here, so a file packed in the assets reads as missing. B4A's
     * File.Exists looks such a file up among the assets.
     */
    public static boolean Exists(String dir, String name) {
        return new java.io.File(dir, name).exists();
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        AssetManager assets = BA.applicationContext.getAssets();
        w.setObject(dir.equals(getDirAssets()) ? assets.open(name) : new FileInputStream(new java.io.File(dir, name)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    public static void Copy(String dirFrom, String nameFrom, String dirTo, String nameTo) throws IOException {
        try (InputStream in = OpenInput(dirFrom, nameFrom).getObject();
                OutputStream out = OpenOutput(dirTo, nameTo, false).getObject()) {
            in.transferTo(out);
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
