package rw.android.com.qz.model;

/**
 * Answer of calls whose data the app does not read (address save, card activation, payment
 * account change).
 */
public class GetVersionData {
}
