package androidx.lifecycle;

import app.actionmode.CompatActivity;

/**
 * Stand-in for AndroidX ViewModelProvider (called members only): get(cls) gives the owner's one
 * instance of cls, created on first use; the owner's store outlives its recreation.
 */
public class ViewModelProvider {
    public final CompatActivity owner;

    public ViewModelProvider(CompatActivity owner) {
        this.owner = owner;
    }

    public <T extends ViewModel> T get(Class<T> cls) {
        // Keyed by class name, so local and anonymous classes are accepted here, while AndroidX
        // rejects them.
        ViewModel model = owner.viewModelStore.get(cls.getName());
        if (model == null) {
            try {
                model = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
            owner.viewModelStore.put(cls.getName(), model);
        }
        return cls.cast(model);
    }
}
