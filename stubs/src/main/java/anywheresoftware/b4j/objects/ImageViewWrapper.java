// Stands in for the runtime's ImageView wrapper and its Image type.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import javax.imageio.ImageIO;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageViewWrapper extends NodeWrapper<ImageView> {
    @Override
    protected ImageView createNode() {
        ImageView v = new ImageView();
        v.setPreserveRatio(true);
        return v;
    }

    @Override
    protected Class<?> nodeClass() {
        return ImageView.class;
    }

    public void SetImage(Image image) {
        getObject().setImage(image);
    }

    public ImageWrapper GetImage() {
        ImageWrapper w = new ImageWrapper();
        w.setObject(getObject().getImage());
        return w;
    }

    public static class ImageWrapper extends AbsObjectWrapper<Image> {
        /** Loads dir/file. */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
                Initialize2(in);
            }
        }

        public void Initialize2(InputStream in) throws IOException {
            Image image = new Image(in);
            if (image.isError())
                throw new IOException(image.getException());
            setObject(image);
        }

        /** The ARGB colour of a pixel. */
        public int GetPixel(int x, int y) {
            return getObject().getPixelReader().getArgb(x, y);
        }

        /** Writes the image as PNG. */
        public void WriteToStream(OutputStream out) throws IOException {
            ImageIO.write(SwingFXUtils.fromFXImage(getObject(), null), "png", out);
            out.flush();
        }
    }
}
