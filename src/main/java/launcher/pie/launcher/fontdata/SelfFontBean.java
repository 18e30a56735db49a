/*
 * Holds one custom font's package name, package path, font file path, font name and style, all
 * fixed at construction. It also builds a display label from the name and style, which toString
 * returns. getSavePrefStr joins the fields into one semicolon-separated string for saving as a
 * preference.
 */
package launcher.pie.launcher.fontdata;

/**
 * 自定义字体Bean
 *
 */
public final class SelfFontBean {
    /**
     * 包名
     */
    public final String mPackageName;
    /**
     * 包的路径
     */
    public final String mPackagePath;
    /**
     * 字体的路径
     */
    public final String mFontPath;
    /**
     * 字体名
     */
    public final String mFontName;
    /**
     * 字体样式
     */
    public final String mStyle;

    /**
     * 用来显示的字符串
     */
    public String mShowStr = null;

    public SelfFontBean(String packagePath, String packageName, String fontPath, String fontName, String style) {
        mPackagePath = packagePath;
        mPackageName = packageName;
        mFontPath = fontPath;
        mFontName = fontName;
        mStyle = style;

        // The label is the name plus a space and the style, skipping null parts: "Roboto" and
        // "Bold" give "Roboto Bold", while a null name with "Bold" gives " Bold".
        StringBuffer buffer = new StringBuffer();
        if (fontName != null) {
            buffer.append(fontName);
        }
        if (style != null) {
            buffer.append(" " + style);
        }

        mShowStr = buffer.toString();
    }

    public final String getSavePrefStr() {
        StringBuffer buffer = new StringBuffer();
        if (mFontName != null) {
            buffer.append(mFontName);
        }
        // Every field is followed by a semicolon, giving five separators. A null name is left
        // empty, but a null style, package name or path is written as "null" by
        // StringBuffer.append.
        buffer.append(";");
        buffer.append(mStyle);
        buffer.append(";");
        buffer.append(mPackageName);
        buffer.append(";");
        buffer.append(mPackagePath);
        buffer.append(";");
        buffer.append(mFontPath);
        buffer.append(";");
        return buffer.toString();
    }

    @Override
    public final String toString() {
        return mShowStr;
    }
}
