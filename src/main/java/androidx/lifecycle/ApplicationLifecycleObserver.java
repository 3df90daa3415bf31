package androidx.lifecycle;

/**
 * The app's process state (its own class, in this package): added to ProcessLifecycleOwner at
 * start-up, it tells whether the app is in the background and whether it has not been there yet
 * since the process started (a cold launch).
 */
public class ApplicationLifecycleObserver implements DefaultLifecycleObserver {

    public static final ApplicationLifecycleObserver SINGLETON = new ApplicationLifecycleObserver();

    /** True while no activity of the app is started. */
    public static volatile boolean isInBackground = false;

    private static volatile boolean wasInBackground = false;

    /** Cleared when the user leaves the app on purpose (to the login app, to an ad). */
    private volatile boolean canChangeIcon = true;

    public static boolean isColdLaunch() {
        return !wasInBackground;
    }

    public boolean getCanChangeIcon() {
        return canChangeIcon;
    }

    public void setCanChangeIcon(boolean canChangeIcon) {
        this.canChangeIcon = canChangeIcon;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        isInBackground = false;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        isInBackground = true;
        wasInBackground = true;
    }
}
