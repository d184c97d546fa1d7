// Part of the stand-in for the runtime's layout loading: reads the plain layout files (Files/<name>.bjl), builds
// the views, places them and binds them to the owner's fields.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.TextField;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.text.Text;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LayoutLoader {
    /** Node list of a pane: the views a layout put there, in file order (they are placed again on resize). */
    private static final String FLOW = "layout.views";
    private static final double PAD = 8, ROW = 30, BIG = 220;
    private static final Pattern TAG = Pattern.compile("(?:^|\\s)tag=(\\S*)$");

    /** Designer type name -> wrapper class. */
    private static final HashMap<String, Class<?>> TYPES = new HashMap<>();

    static {
        TYPES.put("pane", PaneWrapper.ConcretePaneWrapper.class);
        TYPES.put("anchorpane", PaneWrapper.AnchorPaneWrapper.class);
        TYPES.put("label", LabelWrapper.class);
        TYPES.put("button", ButtonWrapper.class);
        TYPES.put("togglebutton", ButtonWrapper.ToggleButtonWrapper.class);
        TYPES.put("textfield", TextInputControlWrapper.TextFieldWrapper.class);
        TYPES.put("passwordfield", TextInputControlWrapper.TextFieldWrapper.class);
        TYPES.put("textarea", TextInputControlWrapper.TextAreaWrapper.class);
        TYPES.put("checkbox", CheckboxWrapper.class);
        TYPES.put("combobox", ComboBoxWrapper.class);
        TYPES.put("tableview", TableViewWrapper.class);
        TYPES.put("listview", ListViewWrapper.class);
        TYPES.put("treeview", TreeViewWrapper.class);
        TYPES.put("tabpane", TabPaneWrapper.class);
        TYPES.put("tab", TabPaneWrapper.TabWrapper.class);
        TYPES.put("scrollpane", ScrollPaneWrapper.class);
        TYPES.put("splitpane", SplitPaneWrapper.class);
        TYPES.put("imageview", ImageViewWrapper.class);
        TYPES.put("canvas", CanvasWrapper.class);
        TYPES.put("progressindicator", ProgressIndicatorWrapper.class);
        TYPES.put("webview", WebViewWrapper.class);
        TYPES.put("menubar", MenuItemWrapper.MenuBarWrapper.class);
        TYPES.put("menu", MenuItemWrapper.MenuWrapper.class);
        TYPES.put("menuitem", MenuItemWrapper.ConcreteMenuItemWrapper.class);
    }

    private LayoutLoader() {
    }

    private static final class Line {
        int indent;
        String type, name, text = "", tag = "";
        final ArrayList<Line> children = new ArrayList<>();
        final ArrayList<String> columns = new ArrayList<>();
    }

    /**
     * Views come from an indented text file, two spaces per level, one view per line as type, name
     * and text with an optional trailing tag=; the runtime's LoadLayout instead reads the layout
     * the visual designer saved, with each view's stored position, size and anchors, and runs its
     * designer script.
     */
    static void load(BA ba, Pane pane, String layoutName) throws Exception {
        Line root = new Line();
        root.indent = -1;
        ArrayList<Line> stack = new ArrayList<>();
        stack.add(root);
        InputStream in = LayoutLoader.class.getClassLoader().getResourceAsStream("Files/" + layoutName + ".bjl");
        if (in == null)
            throw new java.io.FileNotFoundException("Layout not found: Files/" + layoutName + ".bjl");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String s; (s = r.readLine()) != null; ) {
                String t = s.trim();
                if (t.isEmpty() || t.startsWith("#"))
                    continue;
                int spaces = 0;
                while (s.charAt(spaces) == ' ')
                    spaces++;
                Line l = new Line();
                l.indent = spaces / 2;
                String[] parts = t.split("\\s+", 3);
                l.type = parts[0];
                while (stack.get(stack.size() - 1).indent >= l.indent)
                    stack.remove(stack.size() - 1);
                Line parent = stack.get(stack.size() - 1);
                if (l.type.equals("Column")) {
                    parent.columns.add(t.substring(6).trim());
                    continue;
                }
                l.name = parts.length > 1 ? parts[1] : "";
                String rest = parts.length > 2 ? parts[2] : "";
                Matcher m = TAG.matcher(rest);
                if (m.find()) {
                    l.tag = m.group(1);
                    rest = rest.substring(0, m.start()).trim();
                }
                l.text = rest;
                parent.children.add(l);
                stack.add(l);
            }
        }
        for (Line l : root.children)
            addTo(ba, pane, build(ba, l));
        flowOnResize(pane);
    }

    /** Creates the view of a line and its children, binds it and returns its toolkit object. */
    private static Object build(BA ba, Line l) throws Exception {
        Field field = field(ba, "_" + l.name.toLowerCase());
        Class<?> wc = TYPES.get(l.type.toLowerCase());
        AbsObjectWrapper<?> fieldWrapper = null;
        if (field != null && !isView(field.getType()))
            field = null;
        if (field != null)
            fieldWrapper = (AbsObjectWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
        if (wc == null) {
            if (fieldWrapper == null || fieldWrapper instanceof NodeWrapper.ConcreteNodeWrapper) {
                System.out.println("LoadLayout: unknown view type " + l.type + " (" + l.name + "), shown as a Label");
                wc = LabelWrapper.class;
            } else
                wc = fieldWrapper.getClass();
        }
        AbsObjectWrapper<?> w = create(wc);
        if (fieldWrapper instanceof NodeWrapper && !((NodeWrapper<?>) fieldWrapper).nodeClass().isInstance(w.getObject()))
            w = create(fieldWrapper.getClass());
        if (l.type.equalsIgnoreCase("PasswordField"))
            ((TextInputControlWrapper.TextFieldWrapper) w).setObject(new javafx.scene.control.PasswordField());
        Object o = w.getObject();
        setText(o, l.text);
        if (o instanceof TextInputControl)
            // the layout places no caption beside a field: its name shows while it is empty
            ((TextInputControl) o).setPromptText(l.name);
        else if (o instanceof javafx.scene.control.ComboBoxBase)
            ((javafx.scene.control.ComboBoxBase<?>) o).setPromptText(l.name);
        if (o instanceof Node) {
            ((Node) o).setId(l.name);
            ((Node) o).setUserData(l.tag);
        } else if (o instanceof MenuItem) {
            ((MenuItem) o).setId(l.name);
            ((MenuItem) o).setUserData(l.tag);
        } else if (o instanceof Tab) {
            ((Tab) o).setId(l.name);
            ((Tab) o).setUserData(l.tag);
        }
        if (o instanceof TableView && !l.columns.isEmpty()) {
            TableViewWrapper tv = new TableViewWrapper();
            tv.setObject(castTable(o));
            tv.SetColumns(NodeWrapper.asList(new ArrayList<Object>(l.columns)));
        }
        for (Line c : l.children)
            addTo(ba, o, build(ba, c));
        if (o instanceof Pane)
            flowOnResize((Pane) o);
        else if (o instanceof Tab)
            flowOnResize(content((Tab) o));
        wire(ba, w, l.name.toLowerCase());
        if (field != null) {
            Object owner = Modifier.isStatic(field.getModifiers()) ? null : ba.getTarget();
            Object value = field.get(owner);
            if (value instanceof AbsObjectWrapper)
                fieldWrapper = (AbsObjectWrapper<?>) value;
            else if (fieldWrapper != null)
                field.set(owner, fieldWrapper);
            if (fieldWrapper != null)
                AbsObjectWrapper.ConvertToWrapper(fieldWrapper, o);
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private static TableView<Object[]> castTable(Object o) {
        return (TableView<Object[]>) o;
    }

    /** A new view of the given wrapper type (its events are wired once the layout has set it up). */
    private static AbsObjectWrapper<?> create(Class<?> wc) throws Exception {
        Object w = wc.getDeclaredConstructor().newInstance();
        if (w instanceof NodeWrapper)
            ((NodeWrapper<?>) w).initNode();
        else if (w instanceof MenuItemWrapper)
            ((MenuItemWrapper<?>) w).initItem();
        else if (w instanceof TabPaneWrapper.TabWrapper)
            ((TabPaneWrapper.TabWrapper) w).setObject(new Tab());
        else
            throw new IllegalArgumentException("LoadLayout: " + wc.getName() + " is not a view");
        return (AbsObjectWrapper<?>) w;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void wire(BA ba, AbsObjectWrapper<?> w, String eventName) {
        if (w instanceof NodeWrapper)
            ((NodeWrapper) w).wire(ba, (Node) w.getObject(), eventName);
        else if (w instanceof MenuItemWrapper)
            ((MenuItemWrapper<?>) w).wire(ba, eventName);
    }

    private static void setText(Object o, String text) {
        if (text.isEmpty())
            return;
        if (o instanceof Labeled)
            ((Labeled) o).setText(text);
        else if (o instanceof TextInputControl)
            ((TextInputControl) o).setText(text);
        else if (o instanceof MenuItem)
            ((MenuItem) o).setText(text);
        else if (o instanceof Tab)
            ((Tab) o).setText(text);
    }

    /** A wrapper type a view can be bound to. */
    private static boolean isView(Class<?> c) {
        return !Modifier.isAbstract(c.getModifiers()) && (NodeWrapper.class.isAssignableFrom(c)
                || MenuItemWrapper.class.isAssignableFrom(c) || c == TabPaneWrapper.TabWrapper.class
                || c == anywheresoftware.b4a.objects.B4XViewWrapper.class);
    }

    /** The owner's field of that name: an instance field of the class, or a static one of a module. */
    private static Field field(BA ba, String name) {
        for (Class<?> c = ba.getTargetClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (ba.getTarget() == null && !Modifier.isStatic(f.getModifiers()))
                    return null;
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void addTo(BA ba, Object parent, Object child) {
        if (parent instanceof Pane && child instanceof Node) {
            ((Pane) parent).getChildren().add((Node) child);
            ((ArrayList<Node>) ((Pane) parent).getProperties().computeIfAbsent(FLOW, k -> new ArrayList<Node>())).add((Node) child);
            // showing or hiding it changes the height the pane needs
            ((Node) child).visibleProperty().addListener(o -> place((Pane) parent));
        } else if (parent instanceof TabPane && child instanceof Tab)
            ((TabPane) parent).getTabs().add((Tab) child);
        else if (parent instanceof Tab && child instanceof Node)
            addTo(ba, content((Tab) parent), child);
        else if (parent instanceof MenuBar && child instanceof Menu)
            ((MenuBar) parent).getMenus().add((Menu) child);
        else if (parent instanceof Menu && child instanceof MenuItem)
            ((Menu) parent).getItems().add((MenuItem) child);
        else if (parent instanceof javafx.scene.control.Control && child instanceof MenuItem) {
            javafx.scene.control.Control c = (javafx.scene.control.Control) parent;
            if (c.getContextMenu() == null)
                c.setContextMenu(new javafx.scene.control.ContextMenu());
            c.getContextMenu().getItems().add((MenuItem) child);
        } else if (parent instanceof ScrollPane && child instanceof Node) {
            ((ScrollPane) parent).setContent((Node) child);
            ((ScrollPane) parent).setFitToWidth(true);
        }
        else if (parent instanceof SplitPane && child instanceof Node)
            ((SplitPane) parent).getItems().add((Node) child);
        else
            System.out.println("LoadLayout: " + child + " cannot go into " + parent);
    }

    /** The pane of a tab, made when the tab has none. */
    static Pane content(Tab tab) {
        if (tab.getContent() == null) {
            AnchorPane p = new AnchorPane();
            tab.setContent(p);
            flowOnResize(p);
        }
        return (Pane) tab.getContent();
    }

    private static void flowOnResize(Pane pane) {
        if (pane.getProperties().put("layout.flow", Boolean.TRUE) == null) {
            javafx.beans.InvalidationListener l = o -> place(pane);
            pane.widthProperty().addListener(l);
            pane.heightProperty().addListener(l);
            pane.getChildren().addListener(l);
        }
        place(pane);
    }

    /**
     * Places the layout's views of a pane and gives the pane, as its least height, the height that they and the
     * nodes code added need; where that changes, the pane it lies in is placed again. A window's content is at
     * least that high, and scrolls (see Form).
     */
    @SuppressWarnings("unchecked")
    private static void place(Pane pane) {
        double need = flow(pane, pane.getWidth(), pane.getHeight(), true);
        ArrayList<Node> views = (ArrayList<Node>) pane.getProperties().get(FLOW);
        for (Node n : pane.getChildren())
            if (n.isManaged() && (views == null || !views.contains(n)))
                need = Math.max(need, n.getLayoutY() + Math.max(n.minHeight(-1), n.prefHeight(-1)));
        if (need != pane.getMinHeight()) {
            pane.setMinHeight(need);
            if (pane.getParent() instanceof Pane && pane.getParent().getProperties().containsKey("layout.flow"))
                place((Pane) pane.getParent());
        }
    }

    /**
     * Places the layout's views of a pane (or, with apply false, only measures them): small views in rows from
     * left to right (a label stays with the field after it), large ones (tables, lists, panes, tabs ...) on a row
     * of their own across the pane; when the last view is large it takes the height that is left. Returns the
     * height the views need: placing them, down to the last one shown (a hidden view keeps its place but needs no
     * room); measuring, all of them; neither counts what the last one takes beyond its own.
     */
    @SuppressWarnings("unchecked")
    static double flow(Pane pane, double width, double height, boolean apply) {
        // The file holds no coordinates, so every position and size here comes from this flow into
        // rows, where the runtime would use the positions saved by the designer.
        ArrayList<Node> views = (ArrayList<Node>) pane.getProperties().get(FLOW);
        if (views == null)
            return 0;
        if (width <= 0)
            width = pane.getPrefWidth() > 0 ? pane.getPrefWidth() : 900;
        double x = PAD, y = PAD, rowH = 0, lastH = 0, shown = 0;
        for (int i = 0; i < views.size(); i++) {
            Node n = views.get(i);
            if (n instanceof MenuBar) {
                if (apply) {
                    n.relocate(0, 0);
                    ((MenuBar) n).setPrefWidth(width);
                }
                y = Math.max(y, ROW + PAD);
                if (n.isVisible())
                    shown = Math.max(shown, y);
                continue;
            }
            if (isLarge(n)) {
                if (x > PAD) {
                    y += rowH + PAD;
                    x = PAD;
                    rowH = 0;
                }
                double w = width - 2 * PAD;
                lastH = largeHeight((Region) n, w);
                if (apply) {
                    n.relocate(PAD, y);
                    ((Region) n).setPrefSize(w, lastH);
                }
                // a pane's own views need the height it was given as its least (see place)
                if (n.isVisible())
                    shown = y + (n instanceof Pane && ((Pane) n).getMinHeight() >= 0 ? ((Pane) n).getMinHeight() : lastH) + PAD;
                y += lastH + PAD;
                continue;
            }
            double w = smallWidth(n);
            double keep = w;
            if (n instanceof Label && i + 1 < views.size() && !isLarge(views.get(i + 1)) && !(views.get(i + 1) instanceof Label))
                keep += PAD + smallWidth(views.get(i + 1));
            if (x > PAD && x + keep > width - PAD) {
                y += rowH + PAD;
                x = PAD;
                rowH = 0;
            }
            if (apply)
                n.relocate(x, y);
            x += w + PAD;
            double h = n instanceof ImageView || n instanceof Canvas ? n.getLayoutBounds().getHeight() : ROW;
            rowH = Math.max(rowH, h);
            if (n.isVisible())
                shown = Math.max(shown, y + h + PAD);
        }
        if (x > PAD)
            y += rowH + PAD;
        Node last = views.isEmpty() ? null : views.get(views.size() - 1);
        if (apply && last != null && isLarge(last) && height > y)
            ((Region) last).setPrefHeight(lastH + height - y);
        return apply ? shown : y;
    }

    private static boolean isLarge(Node n) {
        return n instanceof Region && !(n instanceof javafx.scene.control.Control)
                || n instanceof TableView || n instanceof javafx.scene.control.ListView
                || n instanceof javafx.scene.control.TreeView || n instanceof javafx.scene.control.TextArea
                || n instanceof TabPane || n instanceof ScrollPane || n instanceof SplitPane;
    }

    private static double largeHeight(Region r, double w) {
        if (r instanceof Pane && r.getProperties().containsKey(FLOW))
            return Math.max(Math.max(flow((Pane) r, w, 0, false), ROW), r.getMinHeight());
        if (r instanceof TabPane) {
            double h = 0;
            for (Tab t : ((TabPane) r).getTabs())
                h = Math.max(h, flow(content(t), w, 0, false));
            return Math.max(h + 40, BIG);
        }
        if (r instanceof javafx.scene.control.TextArea)
            return 100;
        return r instanceof Pane ? Math.max(BIG, r.getMinHeight()) : BIG;
    }

    private static double smallWidth(Node n) {
        if (n instanceof ComboBox || n instanceof TextField) {
            Region r = (Region) n;
            if (r.getPrefWidth() <= 0)
                r.setPrefWidth(160);
            return r.getPrefWidth();
        }
        if (n instanceof Labeled) {
            double text = new Text(((Labeled) n).getText()).getLayoutBounds().getWidth();
            if (n instanceof Label)
                return Math.max(text + 10, 120);
            return text + (n instanceof CheckBox ? 26 : 20);
        }
        if (n instanceof ProgressIndicator)
            return 40;
        return Math.max(n.getLayoutBounds().getWidth(), 100);
    }
}
