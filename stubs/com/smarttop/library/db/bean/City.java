/* Stand-in for com.smarttop:jd-address (not served for the support library): only the members this app calls. */
package com.smarttop.library.db.bean;

/** One city of the address data. */
public class City {
    public int id;
    public String name;

    public City() {
    }

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
