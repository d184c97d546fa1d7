// Stands in for the runtime's DirectoryChooser wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.stage.DirectoryChooser;

import java.io.File;

public class DirectoryChooserWrapper extends AbsObjectWrapper<DirectoryChooser> {
    public void Initialize() {
        setObject(new DirectoryChooser());
    }

    public void setTitle(String title) {
        getObject().setTitle(title);
    }

    /** The chosen folder's full path, or "" when cancelled. */
    public String Show(Form owner) {
        File f = getObject().showDialog(owner.getObject());
        return f == null ? "" : f.getAbsolutePath();
    }
}
