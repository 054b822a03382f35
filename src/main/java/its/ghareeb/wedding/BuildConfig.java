package its.ghareeb.wedding;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
