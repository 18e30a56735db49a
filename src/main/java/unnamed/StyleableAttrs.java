package unnamed;

import launcher.pie.launcher.R;

/** IconSingleListItemView's attributes, in the order it reads them: 0 column count, 1 layout to inflate. */
public abstract class StyleableAttrs {
    public static final int[] ICON_SINGLE_LIST_ITEM_VIEW = R.styleable.IconSingleListItemView;
}
