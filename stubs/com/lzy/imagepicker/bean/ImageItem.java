/* Stand-in for com.lzy.imagepicker (not served for the support library): only the members this app uses. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
}
