package unnamed;

/** The colours a colour option's tile previews. */
public interface ColorPreviewInfo {
}
