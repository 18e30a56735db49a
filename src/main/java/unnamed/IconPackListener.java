package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

/**
 * What a studio list does with the entry picked, by kind: 5 (the logo sheet) makes the picked
 * icon pack the config's logo source and reloads the studio's resolver with it; 8 (the texture
 * sheet) makes the picked texture the texture's type. The studio redraws.
 */
public final class IconPackListener implements ActionFunction {
    public final int kind;
    public final Object fragment;

    public IconPackListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        MainActivity activity;
        if (kind == 8) {
            TextureBottomSheetFragment sheet = (TextureBottomSheetFragment) fragment;
            sheet.getTexture().setType(((NameEvent) value).name);
            sheet.adapter.notifyDataSetChanged();
            activity = (MainActivity) sheet.requireActivity();
        } else {
            activity = (MainActivity) ((LogoDisplayBottomSheetFragment) fragment).requireActivity();
            String pack = ((IconPackItem) value).name;
            ((IconConfig) activity._iconConfig.getValue()).setIconPack(pack);
            IconResolver resolver = (IconResolver) activity.getIconMap().getValue();
            if (resolver != null) {
                resolver.iconPack = pack;
                resolver.prepare(activity);
            }
        }
        activity.refreshIfChanged();
        return kotlin.Unit.INSTANCE;
    }
}
