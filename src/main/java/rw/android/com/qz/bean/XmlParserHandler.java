/*
 * SAX handler that builds a province > city > district tree while the XML is read. Each province
 * element opens a new ProvinceModel and appends it to provinceList. Each city element is added to
 * the most recently opened province, and each district to the most recent city. provinceModel and
 * cityModel hold these current parents between callbacks. End tags are never handled.
 */
package rw.android.com.qz.bean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses province_data.xml: province > city > district elements, each with a "name" attribute and
 * an optional "zipcode" attribute, into a province > city > district tree.
 */
public class XmlParserHandler extends DefaultHandler {

    private List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    public XmlParserHandler() {
    }

    /**
     * Returns the live list that parsing fills, so it should be read once parsing has finished.
     */
    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Elements are matched by qName. The document must open a province before its cities and a
        // city before its districts, or provinceModel or cityModel is still null at the add calls
        // below.
        if (qName.equals("province")) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(attributes.getValue("name"));
            provinceModel.setCityList(new ArrayList<CityModel>());
            provinceList.add(provinceModel);
        } else if (qName.equals("city")) {
            cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
            // Attributes.getValue returns null when the zipcode attribute is absent, so zipcode
            // may be null.
            cityModel.setZipcode(attributes.getValue("zipcode"));
            cityModel.setDistrictList(new ArrayList<DistrictModel>());
            provinceModel.getCityList().add(cityModel);
        } else if (qName.equals("district")) {
            cityModel.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
