package launcher.pie.launcher;

/**
 * Told when an Alarm it was set on goes off.
 */
public interface OnAlarmListener {
    void onAlarm();
}
