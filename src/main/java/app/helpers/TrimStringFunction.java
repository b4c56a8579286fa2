package app.helpers;

public final class TrimStringFunction extends t6.g_2 implements s6.l_2 {
    public static final TrimStringFunction INSTANCE = new TrimStringFunction();

    public TrimStringFunction() {
        super(1);
    }

    /**
     * The argument is cast to String, so any other type throws ClassCastException.
     */
    @Override
    public final Object f(Object o) {
        String str = (String) o;
        return z6.i_2.W(str).toString();
    }
}
