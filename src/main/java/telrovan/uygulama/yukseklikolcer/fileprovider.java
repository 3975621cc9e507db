/*
 * Creates a directory named shared under the app's safe external folder and keeps its path in
 * _sharedfolder.
 */
package telrovan.uygulama.yukseklikolcer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.RuntimePermissions;

public class fileprovider {
    public String _sharedfolder = "";

    public String _initialize(BA _ba) throws Exception {
        _sharedfolder = new RuntimePermissions().GetSafeDirDefaultExternal("shared");
        new java.io.File(_sharedfolder).mkdirs();
        return "";
    }
}
