// Stands in for the runtime's menu wrappers (MenuItem, Menu and MenuBar).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;

public class MenuItemWrapper<T extends MenuItem> extends AbsObjectWrapper<T> {
    /** Creates the item; a plain item raises eventName_Action when chosen. */
    public void Initialize(BA ba, String eventName) {
        initItem();
        wire(ba, eventName);
    }

    void initItem() {
        setObject(createItem());
        getObject().setUserData("");
    }

    void wire(BA ba, String eventName) {
        T item = getObject();
        if (!(item instanceof Menu)) {
            String en = eventName.toLowerCase();
            item.setOnAction(e -> ba.raiseEvent(item, en + "_action"));
        }
    }

    protected T createItem() {
        throw new UnsupportedOperationException();
    }

    public String getText() {
        return getObject().getText();
    }

    public void setText(String text) {
        getObject().setText(text);
    }

    public void setVisible(boolean visible) {
        getObject().setVisible(visible);
    }

    public static class ConcreteMenuItemWrapper extends MenuItemWrapper<MenuItem> {
        @Override
        protected MenuItem createItem() {
            return new MenuItem();
        }
    }

    public static class MenuWrapper extends MenuItemWrapper<Menu> {
        @Override
        protected Menu createItem() {
            return new Menu();
        }

        /** The items of the menu, live. */
        public List getMenuItems() {
            return NodeWrapper.asList(getObject().getItems());
        }
    }

    public static class MenuBarWrapper extends NodeWrapper<MenuBar> {
        @Override
        protected MenuBar createNode() {
            return new MenuBar();
        }

        @Override
        protected Class<?> nodeClass() {
            return MenuBar.class;
        }

        /** The menus, live. */
        public List getMenus() {
            return asList(getObject().getMenus());
        }
    }
}
