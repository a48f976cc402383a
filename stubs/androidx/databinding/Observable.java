// Stands for data binding's Observable (androidx.databinding.Observable, databinding-common): an
// object whose bound properties tell their callbacks when they change.
package androidx.databinding;

public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** [propertyId] changed on [sender]; 0 means every property. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
