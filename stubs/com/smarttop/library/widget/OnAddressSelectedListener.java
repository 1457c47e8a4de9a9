/* Stand-in for com.smarttop:jd-address (not served for the support library): only the members this app calls. */
package com.smarttop.library.widget;

import com.smarttop.library.db.bean.City;
import com.smarttop.library.db.bean.County;
import com.smarttop.library.db.bean.Province;
import com.smarttop.library.db.bean.Street;

/** Receives the picked address; a level the data does not have comes as null. */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
