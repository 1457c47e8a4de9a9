/*
 * Carries seven ticket-related text values as String fields, each read and written through its own
 * getter and setter with no checks or conversion; any field that is never set stays null.
 */
package rw.android.com.qz.model;

public class PiaowuInfoData {
    private String ticket_info;
    private String ticket_method;
    /**
     * The value is stored exactly as given; no URL parsing or checking happens in this class.
     */
    private String ticket_url;
    private String ticket_code;
    private String ticket_address;
    /**
     * The date is kept as raw text, and nothing here parses or checks its format, so callers that
     * need a real date must parse it themselves.
     */
    private String ticket_date;
    private String consumer_hotline;

    public String getTicket_info() {
        return ticket_info;
    }

    public void setTicket_info(String ticket_info) {
        this.ticket_info = ticket_info;
    }

    public String getTicket_method() {
        return ticket_method;
    }

    public void setTicket_method(String ticket_method) {
        this.ticket_method = ticket_method;
    }

    public String getTicket_url() {
        return ticket_url;
    }

    public void setTicket_url(String ticket_url) {
        this.ticket_url = ticket_url;
    }

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public String getTicket_address() {
        return ticket_address;
    }

    public void setTicket_address(String ticket_address) {
        this.ticket_address = ticket_address;
    }

    public String getTicket_date() {
        return ticket_date;
    }

    public void setTicket_date(String ticket_date) {
        this.ticket_date = ticket_date;
    }

    public String getConsumer_hotline() {
        return consumer_hotline;
    }

    public void setConsumer_hotline(String consumer_hotline) {
        this.consumer_hotline = consumer_hotline;
    }
}
