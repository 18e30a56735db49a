package com.galnerel.edit.studio.fragment;

import unnamed.EditAction;
import unnamed.EditListener;

/**
 * Edit tab for the settings that apply to the whole icon: its "Texture" option opens the texture
 * sheet on iconConfig's texture.
 */
public final class GlobalFragment extends BaseFragment implements EditListener {
    public GlobalFragment() {
        this.listener = this;
    }

    @Override
    public final void onEdit(final EditAction editAction) {
        if ("Texture".equals(editAction.type)) {
            TextureBottomSheetFragment sheet = new TextureBottomSheetFragment();
            sheet.texture = this.iconConfig.getGlobal().getTexture();
            sheet.show(this.getChildFragmentManager(), "TextureBottomSheetFragment");
        }
    }
}
