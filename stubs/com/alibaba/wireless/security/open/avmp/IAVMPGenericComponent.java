/* Stand-in for the Alibaba SecurityGuard / JAQ AVMP signing service (an outside service): a plain stand-in that lets
 * ApiService sign its requests; only the members this app calls. */
package com.alibaba.wireless.security.open.avmp;

public interface IAVMPGenericComponent {

    interface IAVMPGenericInstance {
    }
}
