// Stands in for the runtime's FileChooser wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.stage.FileChooser;

import java.io.File;
import java.util.ArrayList;

public class FileChooserWrapper extends AbsObjectWrapper<FileChooser> {
    public void Initialize() {
        setObject(new FileChooser());
    }

    public void setTitle(String title) {
        getObject().setTitle(title);
    }

    /** Shows only the files that match the patterns (such as "*.xls"). */
    public void SetExtensionFilter(String description, List patterns) {
        ArrayList<String> p = new ArrayList<>();
        for (int i = 0; i < patterns.getSize(); i++)
            p.add(BA.ObjectToString(patterns.Get(i)));
        getObject().getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, p));
    }

    /** The chosen file's full path, or "" when cancelled. */
    public String ShowOpen(Form owner) {
        File f = getObject().showOpenDialog(owner.getObject());
        return f == null ? "" : f.getAbsolutePath();
    }
}
