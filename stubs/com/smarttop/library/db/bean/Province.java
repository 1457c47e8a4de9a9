/* Stand-in for com.smarttop:jd-address (not served for the support library): only the members this app calls. */
package com.smarttop.library.db.bean;

/** One province of the address data. */
public class Province {
    public int id;
    public String name;

    public Province() {
    }

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
