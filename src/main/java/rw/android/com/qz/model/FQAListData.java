/*
 * Holds a pair of strings, CommonName and CommonContent, both null until set. The class is
 * Serializable, so an entry can be written with Java serialization.
 */
package rw.android.com.qz.model;

import java.io.Serializable;

public class FQAListData implements Serializable {

    private String CommonName;
    private String CommonContent;

    public String getCommonName() {
        return CommonName;
    }

    public void setCommonName(String CommonName) {
        this.CommonName = CommonName;
    }

    public String getCommonContent() {
        return CommonContent;
    }

    public void setCommonContent(String CommonContent) {
        this.CommonContent = CommonContent;
    }
}
