package rw.android.com.qz.model;

/**
 * Answer of login. When is_agree is 0 the app shows data, the agreement notice:
 * content with a link over [start, start + length) that opens url.
 */
public class LoginData {

    private String UserGUID;
    private String Token;
    private int is_agree;
    private DataBean data;

    public String getUserGUID() {
        return UserGUID;
    }

    public String getToken() {
        return Token;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String url;
        private int start;
        private int length;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getStart() {
            return start;
        }

        public int getLength() {
            return length;
        }
    }
}
