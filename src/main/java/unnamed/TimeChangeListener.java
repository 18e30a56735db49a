package unnamed;

/**
 * Told by TimeReceiverHelper when the clock ticks or is set (onTimeChange) and when the date
 * changes (onDateChange).
 */
public interface TimeChangeListener {
    void onDateChange();

    void onTimeChange();

    void onTimeTick();

    void removeSecondUpdate();
}
