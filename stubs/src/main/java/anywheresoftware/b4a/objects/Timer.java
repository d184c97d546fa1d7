// Stand-in for the runtime's Timer: raises <eventname>_tick on the FX thread every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

public class Timer extends AbsObjectWrapper<Timeline> {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase() + "_tick";
        this.interval = interval;
        setObject(new Timeline());
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        Timeline t = getObject();
        if (enabled) {
            t.getKeyFrames().setAll(new KeyFrame(Duration.millis(interval), e -> ba.raiseEventFromUI(this, event)));
            t.setCycleCount(Animation.INDEFINITE);
            t.play();
        } else
            t.stop();
    }
}
