/* Stand-in for me.jessyan:autosize (not served for the support library): only the members this app calls. */
package me.jessyan.autosize;

/** The screen adaptation settings; this app only switches the library's logging. */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean log = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }
}
