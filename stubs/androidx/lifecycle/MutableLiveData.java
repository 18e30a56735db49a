// Stand-in for androidx.lifecycle.MutableLiveData (AndroidX Lifecycle LiveData, an AAR here): LiveData anyone
// may set.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    /** setValue under its obfuscated name, as its callers use it. */
    public void i(T value) {
        setValue(value);
    }
}
