// Stands in for the runtime's reflection library object: runs methods on Target by name and routes JavaFX events
// of Target to a sub.
package anywheresoftware.b4j.agraham.reflection;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.NodeWrapper;

import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;

public class Reflection {
    /** The object the next call acts on. */
    public Object Target;

    /** Calls Target's public method of that name without arguments and returns its result. */
    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /**
     * Adds a handler for the event type named as "class.FIELD" (e.g. "javafx.scene.input.KeyEvent.ANY") to Target,
     * a node; each event raises eventname_event(ConcreteEventWrapper) on ba with Target as sender.
     */
    @SuppressWarnings("unchecked")
    public void AddEventHandler(BA ba, String eventName, String eventType) throws Exception {
        int dot = eventType.lastIndexOf('.');
        EventType<Event> type = (EventType<Event>) Class.forName(eventType.substring(0, dot))
                .getField(eventType.substring(dot + 1)).get(null);
        Object sender = Target;
        String event = eventName.toLowerCase() + "_event";
        ((Node) Target).addEventHandler(type, e -> ba.raiseEvent(sender, event,
                AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteEventWrapper(), e)));
    }
}
