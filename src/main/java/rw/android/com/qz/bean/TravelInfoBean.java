package rw.android.com.qz.bean;

/**
 * Answer of the travel service's myinfo call: status 1 = found (data.utype "0" = no card bound),
 * 2 = refused with info as the message, 3 = no card bound.
 */
public class TravelInfoBean {

    private int status;
    private String info;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String utype;

        public String getUtype() {
            return utype;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }
    }
}
