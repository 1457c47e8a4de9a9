/* Stand-in for com.smarttop:jd-address (not served for the support library): only the members this app calls. */
package com.smarttop.library.db.bean;

/** One county of the address data. */
public class County {
    public int id;
    public String name;

    public County() {
    }

    public County(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
