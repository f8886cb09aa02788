package graffiti.free.wifi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
