/*
 * Serializable server envelope holding a payload, a success flag, a message and a numeric StrCode,
 * with getters and setters.
 */
package rw.android.com.qz.callback;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 5213230387175987834L;

    private T Data;// 返回的数据
    private boolean Result;// 成功或者失败
    private String Message;// 处理结果信息
    private int StrCode;


    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getStrCode() {
        return StrCode;
    }

    public void setStrCode(int strCode) {
        StrCode = strCode;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
