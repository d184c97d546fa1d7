// Stands in for the runtime's Form: a window (JavaFX Stage) with a root pane, which scrolls up and down where its
// views need more height than a window of a given size has.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.skin.ScrollPaneSkin;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form extends AbsObjectWrapper<Stage> {
    /** Makes a new window whose events (Closed, Resize) go to the subs of eventName. */
    public void Initialize(BA ba, String eventName, double width, double height) {
        initWithStage(ba, new Stage(), eventName, width, height);
    }

    /** Wraps the primary stage; its events go to the MainForm subs. */
    public void initWithStage(BA ba, Stage stage, double width, double height) {
        initWithStage(ba, stage, "MainForm", width, height);
    }

    private void initWithStage(BA ba, Stage stage, String eventName, double width, double height) {
        setObject(stage);
        AnchorPane root = new AnchorPane();
        // a window sized to its views needs no scrolling
        Scene scene = width > 0 && height > 0 ? new Scene(scrolled(root), width, height) : new Scene(root);
        stage.setScene(scene);
        String en = eventName.toLowerCase();
        stage.setOnHidden(e -> ba.raiseEvent(stage, en + "_closed"));
        if (ba.subExists(en + "_resize")) {
            javafx.beans.InvalidationListener l = o -> ba.raiseEvent(stage, en + "_resize", scene.getWidth(), scene.getHeight());
            scene.widthProperty().addListener(l);
            scene.heightProperty().addListener(l);
        }
    }

    /**
     * The content of a window of a given size: the root pane as wide as the window (never scrolled sideways) and as
     * high, or as high as the pane's least height (the height its views need, see LayoutLoader) where that is more:
     * then it scrolls up and down.
     */
    private static ScrollPane scrolled(AnchorPane root) {
        root.setMinWidth(0);
        ScrollPane content = new ScrollPane(root);
        content.getStyleClass().add("edge-to-edge");
        content.setFitToWidth(true);
        content.setFitToHeight(true);
        content.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        // made now, not when the window shows, so that the views are in the window at once (code focuses them)
        content.setSkin(new ScrollPaneSkin(content));
        // the scroll pane keeps its view as a picture, which draws text less sharp than a window does
        content.lookup(".viewport").setCache(false);
        return content;
    }

    public PaneWrapper.ConcretePaneWrapper getRootPane() {
        PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
        Parent root = getObject().getScene().getRoot();
        p.setObject((AnchorPane) (root instanceof ScrollPane ? ((ScrollPane) root).getContent() : root));
        return p;
    }

    /** The scene's style sheet URIs, live. */
    public List getStylesheets() {
        return NodeWrapper.asList(getObject().getScene().getStylesheets());
    }

    public String getTitle() {
        return getObject().getTitle();
    }

    public void setTitle(String title) {
        getObject().setTitle(title);
    }

    public void setResizable(boolean resizable) {
        getObject().setResizable(resizable);
    }

    public void SetOwner(Form owner) {
        getObject().initOwner(owner.getObject());
    }

    /** A StageStyle name such as UTILITY or UNDECORATED. */
    public void SetFormStyle(String style) {
        getObject().initStyle(StageStyle.valueOf(style));
    }

    public double getWindowLeft() {
        return getObject().getX();
    }

    public void setWindowLeft(double left) {
        getObject().setX(left);
    }

    public double getWindowTop() {
        return getObject().getY();
    }

    public void setWindowTop(double top) {
        getObject().setY(top);
    }

    public void setWindowWidth(double width) {
        getObject().setWidth(width);
    }

    public void setWindowHeight(double height) {
        getObject().setHeight(height);
    }

    public void Show() {
        getObject().getProperties().put("form.shown", Boolean.TRUE);
        getObject().show();
    }

    /** Shows the window as a modal one and returns once it is closed (a nested event loop runs meanwhile). */
    public void ShowAndWait() {
        Stage stage = getObject();
        if (stage.getProperties().put("form.shown", Boolean.TRUE) == null)
            stage.initModality(Modality.APPLICATION_MODAL);
        Object key = new Object();
        // left once the handler that closed it returns: leaving it at once holds every runLater (and the painting
        // of a dialog that handler opens next) until that dialog closes
        javafx.event.EventHandler<javafx.stage.WindowEvent> leave = e -> Platform.runLater(() -> Platform.exitNestedEventLoop(key, null));
        stage.addEventHandler(javafx.stage.WindowEvent.WINDOW_HIDDEN, leave);
        stage.show();
        Platform.enterNestedEventLoop(key);
        stage.removeEventHandler(javafx.stage.WindowEvent.WINDOW_HIDDEN, leave);
    }

    public void Close() {
        getObject().close();
    }
}
