/*
 * Holds one string; the field is package-private, so classes in the same package can also access
 * it directly.
 */
package rw.android.com.qz.model;

public class Oiloil_indexData {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
