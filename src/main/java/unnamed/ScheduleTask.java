/*
 * A task that, when executed, asks the owner's scheduler to schedule the stored handle at index +
 * 1 with the flag false. It always returns null, and the owner's scheduler must be a TaskScheduler
 * or the cast throws.
 */
package unnamed;

public final class ScheduleTask implements ExecutableTask {
    public final TaskOwner holder;
    public final TaskHandle item;
    public final int index;

    public ScheduleTask(TaskOwner owner, TaskHandle handle, int index) {
        this.holder = owner;
        this.item = handle;
        this.index = index;
    }

    @Override  // unnamed.ExecutableTask
    public final Object execute() {
        ((TaskScheduler)this.holder.scheduler).schedule(this.item, this.index + 1, false);
        return null;
    }
}
