package com.telmeno.pspsyhelper.widget.XRichEditText;

/**
 * Holds the image loader that the rich-text editor uses for its pictures.
 */
public class XRichText {
    private static final XRichText INSTANCE = new XRichText();
    /**
     * Null until setImageLoader is called; the editor then loads pictures without it.
     */
    private IImageLoader imageLoader;

    private XRichText() {
    }

    public static XRichText getInstance() {
        return INSTANCE;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Read each time a picture is inserted, so set it before the first insert.
     */
    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
