/*
 * A ClickableItem that carries a SettingState and hands it to a PropertyReceiver under the key
 * PropertyKeys.settingState.
 */
package unnamed;

public final class SettingsItem extends ClickableItem {
    public SettingState settingValue;

    public SettingsItem(EventBus eventBus, ItemEffect itemEffect, boolean hasFade, String id, ItemText text, ItemIcon icon) {
        super(eventBus, itemEffect, hasFade, id, text, icon);
    }

    @Override
    public final void applySetting(PropertyReceiver receiver) {
        SettingState state = this.settingValue;
        PropertyRef[] properties = PropertyRefs.properties;
        PropertyKey key = PropertyKeys.settingState;
        PropertyRef property = PropertyRefs.properties[22];
        // Acts as a null check: a null key throws NullPointerException before receiver.set runs.
        key.getClass();
        receiver.set(key, state);
    }
}
