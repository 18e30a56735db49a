package unnamed;

/** The item an IconSingleListItemView shows (its itemInfo field); no member of it is called yet. */
public class ListItemInfo {
}
