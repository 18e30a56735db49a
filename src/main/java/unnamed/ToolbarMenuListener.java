package unnamed;

public interface ToolbarMenuListener {
}
