package unnamed;

import java.util.ArrayList;

/** One folder of the image picker: its display name and the images in it. */
public final class ImageFolder {
    public String name;
    public ArrayList images;
}
