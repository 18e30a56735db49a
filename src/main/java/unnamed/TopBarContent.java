package unnamed;

/**
 * The benchmark screen's top bar: a back button, the title and a menu button. The open menu offers
 * the input, action and detail dialogs and the extra top-bar action; choosing one closes the menu.
 */
public class TopBarContent implements Action2 {
    public final Action0 onNavigate;
    public final MutableValue menuExpanded;
    public final Action0 onTopBarAction;
    public final MutableValue inputText;
    public final MutableValue inputDialogVisible;
    public final MutableValue actionDialogVisible;
    public final MutableValue detailDialogVisible;

    public TopBarContent(Action0 onNavigate, MutableValue menuExpanded, Action0 onTopBarAction, MutableValue inputText,
            MutableValue inputDialogVisible, MutableValue actionDialogVisible, MutableValue detailDialogVisible) {
        this.onNavigate = onNavigate;
        this.menuExpanded = menuExpanded;
        this.onTopBarAction = onTopBarAction;
        this.inputText = inputText;
        this.inputDialogVisible = inputDialogVisible;
        this.actionDialogVisible = actionDialogVisible;
        this.detailDialogVisible = detailDialogVisible;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        AppComposer appComposer = (AppComposer) composer;
        button(appComposer, 1, "Back", onNavigate);
        LayoutPrimitives.text(appComposer, "Benchmark");
        button(appComposer, 2, "Menu", () -> {
            menuExpanded.setValue(!(Boolean) menuExpanded.getValue());
            return UnitValue.INSTANCE;
        });
        if ((Boolean) menuExpanded.getValue()) {
            appComposer.startReplaceGroup(3);
            button(appComposer, 4, "Input", () -> {
                menuExpanded.setValue(Boolean.FALSE);
                inputText.setValue("");
                inputDialogVisible.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            });
            button(appComposer, 5, "Actions", () -> {
                menuExpanded.setValue(Boolean.FALSE);
                actionDialogVisible.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            });
            button(appComposer, 6, "Details", () -> {
                menuExpanded.setValue(Boolean.FALSE);
                detailDialogVisible.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            });
            button(appComposer, 7, "More", () -> {
                menuExpanded.setValue(Boolean.FALSE);
                return onTopBarAction.invoke();
            });
            appComposer.endGroup(false);
        } else {
            appComposer.startReplaceGroup(8);
            appComposer.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }

    private static void button(AppComposer composer, int key, String label, Action0 onClick) {
        composer.startReplaceGroup(key);
        SharedComponents.iconButton(onClick, null, true, null, null, null, (Action2) (c, f) -> {
            LayoutPrimitives.text((ComposerHandle) c, label);
            return UnitValue.INSTANCE;
        }, composer, 0);
        composer.endGroup(false);
    }
}
