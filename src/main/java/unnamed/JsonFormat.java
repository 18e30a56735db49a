package unnamed;

/** A JSON format: its settings and the caches it builds per descriptor. */
public class JsonFormat {
    public final JsonSettings configuration;
    public final DescriptorCache schemaCache = new DescriptorCache();

    public JsonFormat(JsonSettings configuration) {
        this.configuration = configuration;
    }
}
