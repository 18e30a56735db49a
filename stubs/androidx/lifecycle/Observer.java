// Stand-in for androidx.lifecycle.Observer (AndroidX Lifecycle LiveData, an AAR here): told each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
