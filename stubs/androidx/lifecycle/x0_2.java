// Stand-in for AndroidX's ViewModelProvider (renamed): one view model per class, kept in the host activity.
package androidx.lifecycle;

import androidx.fragment.app.q_2;

public final class x0_2 {
    private final q_2 owner;

    private x0_2(q_2 owner) {
        this.owner = owner;
    }

    public static x0_2 a(q_2 owner) {
        return new x0_2(owner);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T a(Class<T> modelClass) {
        ViewModel model = owner.viewModels.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            owner.viewModels.put(modelClass, model);
        }
        return (T) model;
    }
}
