/*
 * Callback contract: an implementer receives each new AppState through onUpdateAppState.
 */
package unnamed;

/** 应用数据状态监听器 */
public interface AppStateListener {
    public void onUpdateAppState(AppState mAppState);
}
