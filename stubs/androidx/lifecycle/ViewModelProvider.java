// Stand-in for AndroidX's ViewModelProvider: one view model per class, kept in the host activity.
package androidx.lifecycle;

import androidx.fragment.app.FragmentActivity;

public final class ViewModelProvider {
    private final FragmentActivity owner;

    public ViewModelProvider(FragmentActivity owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = owner.viewModels.get(modelClass);
        if (model == null) {
            try {
                // Only no-argument constructors work here, unlike AndroidX's default activity
                // factory, which also builds models that take the Application.
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            owner.viewModels.put(modelClass, model);
        }
        return (T) model;
    }
}
