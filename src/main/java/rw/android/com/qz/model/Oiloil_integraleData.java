/*
 * Pairs a points value, kept as a string, with an integer status code.
 */
package rw.android.com.qz.model;

public class Oiloil_integraleData {

    private String integral;
    private int status;

    public String getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }
}
