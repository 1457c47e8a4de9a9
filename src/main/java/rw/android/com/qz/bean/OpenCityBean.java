/*
 * Empty bean with no fields or methods.
 */
package rw.android.com.qz.bean;

public class OpenCityBean {
}
