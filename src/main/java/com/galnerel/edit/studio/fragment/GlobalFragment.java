/*
 * Routes each edit action of the tab, by its type string, to one of three sheets. Before showing a
 * sheet, it hands that sheet a live object from iconConfig's global settings, so the sheet's edits
 * change iconConfig directly. A type matching none of the three does nothing.
 */
package com.galnerel.edit.studio.fragment;

import unnamed.EditAction;
import unnamed.EditListener;

/**
 * Edit tab for the settings that apply to the whole icon: its "Glossy", "Texture" and
 * "Decoration" options open their sheets on iconConfig's global settings.
 */
public final class GlobalFragment extends BaseFragment implements EditListener {
    public GlobalFragment() {
        // Stores itself in the inherited listener field, as the EditListener whose onEdit handles
        // this tab's actions.
        this.listener = this;
    }

    @Override
    public final void onEdit(final EditAction editAction) {
        // Calling equals on the literal means a null type matches nothing instead of throwing.
        if ("Glossy".equals(editAction.type)) {
            GlossyBottomSheetFragment sheet = new GlossyBottomSheetFragment();
            // Assigned before show because the sheet's onCreateView reads it and fails when it is
            // unset.
            sheet.glossyView = this.iconConfig.getGlobal().getGlossy();
            sheet.show(this.getChildFragmentManager(), "GlossyBottomSheetFragment");
        } else if ("Texture".equals(editAction.type)) {
            TextureBottomSheetFragment sheet = new TextureBottomSheetFragment();
            sheet.texture = this.iconConfig.getGlobal().getTexture();
            sheet.show(this.getChildFragmentManager(), "TextureBottomSheetFragment");
        } else if ("Decoration".equals(editAction.type)) {
            DecorationBottomSheetFragment sheet = new DecorationBottomSheetFragment();
            sheet.global = this.iconConfig.getGlobal();
            sheet.show(this.getChildFragmentManager(), "DecorationBottomSheetFragment");
        }
    }
}
