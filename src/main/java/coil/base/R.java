package coil.base;

/**
 * R.
 * <p>
 * Provides resource IDs required in this library.
 */
public final class R {
    private R() {

    }

    public static final class id {
        private id() {}

        public static int coil_request_manager = 2131362604;
    }
}
