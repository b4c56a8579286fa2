package app.helpers;

public final class NotBlankPredicate extends t6.g_2 implements s6.l_2 {
    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate();

    public NotBlankPredicate() {
        super(1);
    }

    /**
     * Returns a boxed Boolean; an argument that is not a String throws ClassCastException.
     */
    @Override
    public final Object f(Object o) {
        String str = (String) o;
        return !z6.f_2.isBlank(str);
    }
}
