/*
 * Holds a boolean setting and writes it as On or Off under the TOGGLE_VALUE descriptor. The
 * starting value and the state holder are also passed to the base class through a ToggleCallback.
 * The constructor builds a SwitchLambda bound to this object.
 */
package unnamed;

public final class ToggleSetting extends SettingBase {
    public boolean enabled;
    public ActionFunction stateHolder;
    public final SwitchLambda updater;

    public ToggleSetting(boolean enabled, EventBus eventBus, boolean flag, ReadPolicy readPolicy, ActionFunction stateHolder) {
        super(eventBus, null, flag, null, readPolicy, new ToggleCallback(stateHolder, enabled, 1));
        this.enabled = enabled;
        this.stateHolder = stateHolder;
        this.updater = new SwitchLambda(10, this);
    }

    @Override
    public final void writeTo(SettingWriter writer) {
        ToggleState value;
        // true is written as ToggleState.On and false as ToggleState.Off.
        if (this.enabled) {
            value = ToggleState.On;
        } else {
            value = ToggleState.Off;
        }
        SettingKey[] keys = SettingKeyTable.keys;
        SettingKeyDescriptor descriptor = SettingKeys.TOGGLE_VALUE;
        SettingKey key = SettingKeyTable.keys[22];
        // getClass() throws if the descriptor is null, before anything is written.
        descriptor.getClass();
        writer.write(descriptor, value);
    }
}
