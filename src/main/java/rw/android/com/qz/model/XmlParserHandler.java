/*
 * Collects cities during a SAX parse: each city start tag starts a new CityModel, each city end
 * tag appends it to the list, and getDataList returns what has been gathered.
 */
package rw.android.com.qz.model;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import rw.android.com.qz.bean.CityModel;

/**
 * 城市数据的xml解析
 * 
 */
public class XmlParserHandler extends DefaultHandler {
	private List<CityModel> cityList= new ArrayList<>();
	CityModel cityModel = new CityModel();

	public XmlParserHandler() {
	}

	/**
	 * Returns the same list instance each time, so if the handler is reused for another parse, the
	 * new cities are added after the earlier ones.
	 */
	public List<CityModel> getDataList() {
		return cityList;
	}
	
	@Override  
	public void startDocument() {  
	
	}

	@Override
	public void startElement(String uri, String localName, String qName,Attributes attributes) {
		if (qName.equals("city")) {
			cityModel = new CityModel();
			// The name and zipcode are read by attribute position, so index 0 must be the name and
			// index 1 the zipcode; if either is missing, it is stored as null.
			cityModel.setName(attributes.getValue(0));
			cityModel.setZipcode(attributes.getValue(1));
			cityModel.setDistrictList(new ArrayList<>());
		}
	}
	
	@Override  
	public void characters(char[] ch, int start, int length) {  
	}  
	
	@Override  
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("city")) {
			cityList.add(cityModel);
		}
	}
}
