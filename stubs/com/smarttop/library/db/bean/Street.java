/* Stand-in for com.smarttop:jd-address (not served for the support library): only the members this app calls. */
package com.smarttop.library.db.bean;

/** One street of the address data. */
public class Street {
    public int id;
    public String name;

    public Street() {
    }

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
