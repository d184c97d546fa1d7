// Stands in for the runtime's WebView wrapper.
package anywheresoftware.b4j.objects;

import javafx.scene.web.WebView;

public class WebViewWrapper extends NodeWrapper<WebView> {
    @Override
    protected WebView createNode() {
        return new WebView();
    }

    @Override
    protected Class<?> nodeClass() {
        return WebView.class;
    }

    public void LoadUrl(String url) {
        getObject().getEngine().load(url);
    }
}
