/*
 * Presents the attributes of the tag an XmlPullParser is on through the SAX Attributes interface,
 * so SAX-style code can read them by index.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {

    /**
     * Must be set before use and positioned on a start tag. Elsewhere, XmlPullParser reports an
     * attribute count of -1, which getLength passes through.
     */
    public XmlPullParser parser;

    @Override
    public final int getIndex(String uri, String localName) {
        // Lookup by name is not supported. Both getIndex forms return -1, and the name-based
        // getValue and every getType form return null.
        return -1;
    }

    @Override
    public final int getLength() {
        return this.parser.getAttributeCount();
    }

    @Override
    public final String getLocalName(int index) {
        return this.parser.getAttributeName(index);
    }

    @Override
    public final String getURI(int index) {
        return this.parser.getAttributeNamespace(index);
    }

    @Override
    public final String getValue(int index) {
        return this.parser.getAttributeValue(index);
    }

    @Override
    public final int getIndex(String qName) {
        return -1;
    }

    @Override
    public final String getQName(int index) {
        // A prefixed attribute comes back as prefix:name, so prefix "android" with name "id" gives
        // "android:id". Without a prefix, the bare name is returned.
        String name = this.parser.getAttributeName(index);
        String prefix = this.parser.getAttributePrefix(index);
        if (prefix != null) {
            StringBuilder sb0 = new StringBuilder();
            sb0.append(prefix);
            sb0.append(":");
            sb0.append(name);
            return sb0.toString();
        } else {
            return name;
        }
    }

    @Override
    public final String getType(int index) {
        return null;
    }

    @Override
    public final String getType(String localName, String namespace) {
        return null;
    }

    @Override
    public final String getType(String qName) {
        return null;
    }

    @Override
    public final String getValue(String localName, String namespace) {
        return null;
    }

    @Override
    public final String getValue(String qName) {
        return null;
    }
}
