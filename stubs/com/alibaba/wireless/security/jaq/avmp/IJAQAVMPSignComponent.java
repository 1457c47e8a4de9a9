/* Stand-in for the Alibaba SecurityGuard / JAQ AVMP signing service (an outside service): a plain stand-in that lets
 * ApiService sign its requests; only the members this app calls. */
package com.alibaba.wireless.security.jaq.avmp;

import com.alibaba.wireless.security.jaq.JAQException;

public interface IJAQAVMPSignComponent {

    boolean initialize() throws JAQException;

    byte[] avmpSign(int signType, byte[] input) throws JAQException;
}
