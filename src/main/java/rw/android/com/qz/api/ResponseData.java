/*
 * Holds a payload of type T and a token string, each set through its setter.
 */
package rw.android.com.qz.api;

public class ResponseData<T> {


    private T Data;
    private String Token;

    public void setData(T Data) {
        this.Data = Data;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
